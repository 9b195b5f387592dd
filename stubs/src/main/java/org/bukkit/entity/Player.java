// Stand-in for the Bukkit API's Player: online from its creation until it is kicked.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Server;
import org.bukkit.inventory.ItemStack;

public class Player {
	private final String name;
	private final Server server;
	private final Set<String> permissions = new HashSet<String>();
	private final List<String> messages = new ArrayList<String>();
	private ItemStack itemInHand;

	public Player(String name, Server server) {
		this.name = name;
		this.server = server;
		server.getOnlinePlayers().add(this);
	}

	public String getName() {
		return name;
	}

	public Server getServer() {
		return server;
	}

	/** Grants a permission node; a player holds none until granted. */
	public void addPermission(String node) {
		permissions.add(node);
	}

	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	/** The messages this player has read. */
	public List<String> getMessages() {
		return messages;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

	public boolean isOnline() {
		return server.getOnlinePlayers().contains(this);
	}

	public void kickPlayer(String message) {
		server.getOnlinePlayers().remove(this);
		System.out.println("kick " + name + ": " + message);
	}
}
