// Stand-in for the Minecraft server that loads this project's plug-ins: no world and no network.
// Started in a server folder, it loads every jar in ./plugins, enables each plug-in, then turns
// each console command into the event that a player or an entity would cause, and prints the
// outcome. "stop", or the end of input, disables the plug-ins and ends it.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EndermanPickupEvent;
import org.bukkit.event.entity.EndermanPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class Console {
	private static final String USAGE = "usage: perm <player> <node> | place <player> <MATERIAL> <x> <y> <z>"
			+ " | empty <player> <BUCKET_MATERIAL> <x> <y> <z> | fill <player> <x> <y> <z>"
			+ " | explode | prime | pickup | drop | stop";

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "%4$s: %5$s%6$s%n");
		Server server = new Server();
		PluginManager pm = server.getPluginManager();
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		if (jars != null)
			for (File jar : jars)
				pm.loadPlugin(jar);
		for (Plugin plugin : pm.getPlugins())
			pm.enablePlugin(plugin);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				System.out.println(run(server, line.trim().split("\\s+")));
			} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
				System.out.println(USAGE);
			}
		}
		pm.disablePlugins();
	}

	private static String run(Server server, String[] a) {
		PluginManager pm = server.getPluginManager();
		switch (a[0]) {
		case "perm":
			player(server, a[1]).addPermission(a[2]);
			return a[1] + " has " + a[2];
		case "place":
			Block placed = block(a, 3, Material.valueOf(a[2]).getId());
			pm.callEvent(new BlockPlaceEvent(placed, player(server, a[1])));
			return "block at " + placed.getLocation() + " is " + Material.getMaterial(placed.getTypeId());
		case "empty":
			Player player = player(server, a[1]);
			Material bucket = Material.valueOf(a[2]);
			player.setItemInHand(new ItemStack(bucket, 1));
			return outcome(pm, new PlayerBucketEmptyEvent(player, block(a, 3, 0), bucket)) + ", hand: " + player.getItemInHand();
		case "fill":
			return outcome(pm, new PlayerBucketFillEvent(player(server, a[1]), block(a, 2, 0), Material.BUCKET));
		case "explode":
			return outcome(pm, new EntityExplodeEvent());
		case "prime":
			return outcome(pm, new ExplosionPrimeEvent());
		case "pickup":
			return outcome(pm, new EndermanPickupEvent());
		case "drop":
			return outcome(pm, new EndermanPlaceEvent());
		}
		throw new IllegalArgumentException(a[0]);
	}

	/** The online player of that name; a player comes online when first named. */
	private static Player player(Server server, String name) {
		Player player = server.getPlayer(name);
		return player != null ? player : new Player(name, server);
	}

	private static Block block(String[] a, int at, int typeId) {
		return new Block(new Location(Double.parseDouble(a[at]), Double.parseDouble(a[at + 1]), Double.parseDouble(a[at + 2])), typeId);
	}

	private static String outcome(PluginManager pm, Event event) {
		pm.callEvent(event);
		return "cancelled: " + event.isCancelled();
	}
}
