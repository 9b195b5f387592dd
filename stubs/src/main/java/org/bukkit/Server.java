// Stand-in for the Bukkit API's Server: its online players, its plug-in manager, its broadcasts.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Server {
	private final PluginManager pluginManager = new PluginManager(this);
	private final List<Player> players = new ArrayList<Player>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public List<Player> getOnlinePlayers() {
		return players;
	}

	public Player getPlayer(String name) {
		for (Player player : players)
			if (player.getName().equals(name))
				return player;
		return null;
	}

	/** Sends the message to every online player and prints it on the console. */
	public int broadcastMessage(String message) {
		System.out.println("broadcast: " + message);
		for (Player player : players)
			player.sendMessage(message);
		return players.size();
	}
}
