package me.cyvanor.No_Grief;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockListener;
import org.bukkit.event.block.BlockPlaceEvent;

/**
 * Undoes TNT, lava or fire placed by a player lacking the matching nogrief node. Flowing and
 * stationary lava share nogrief.lava. The block becomes air (id 0), every player on the server
 * gets a message naming the placer and the location, and then the placer is kicked.
 */
public class blocklistener extends BlockListener {
	//Listens for placed TNT, lava and fire
	public void onBlockPlace(BlockPlaceEvent event) {
		// Each branch re-reads the block type. Once a branch sets the block to air, no later
		// branch can match it, so at most one action runs per placement.
		final Block block = event.getBlock();
		final Player player = event.getPlayer();
		// The message goes through the server, so all online players see it, not just the
		// offender.
		final Server server = player.getServer();
		String playername = player.getName();
		//Part 1 of Detection block code
		//detects if TNT was placed
		if (block.getTypeId() == Material.TNT.getId()){
			//Part 2, Permissions Cheack
			if (!player.hasPermission("nogrief.tnt")){
				if (!player.hasPermission("nogrief.tnt")){
					//Part 3, Undo placed TNT
					block.setTypeId(Material.AIR.getId());
					//Part 4, Broadcast, returns message if TNT was deleted 
					server.broadcastMessage(ChatColor.GREEN + "[No_Grief] No_Grief has successfully deleted placed " + ChatColor.RED + "TNT " + ChatColor.GREEN + "by " + ChatColor.YELLOW + playername + " " + ChatColor.GREEN + "at " + ChatColor.BLUE + block.getLocation());
					//Part 5, kicks player
					player.kickPlayer("[No_Grief] No_Grief detected the placing of tnt by this account");
				}
			}
		}
		//Part 1 of Detection block code
		//detects if Lava was placed
		if (block.getTypeId() == Material.LAVA.getId()){
			//Part 2, Permissions Cheack
			if (!player.hasPermission("nogrief.lava")){
				if (!player.hasPermission("nogrief.lava")){
					//Part 3, Undo placed Lava
					block.setTypeId(Material.AIR.getId());
					//Part 4, Broadcast, returns message if Lava was deleted 
					server.broadcastMessage(ChatColor.GREEN + "[No_Grief] No_Grief has successfully deleted placed " + ChatColor.RED + "Lava " + ChatColor.GREEN + "by " + ChatColor.YELLOW + playername + " " + ChatColor.GREEN + "at " + ChatColor.BLUE + block.getLocation());
					//Part 5, kicks player
					player.kickPlayer("[No_Grief] No_Grief detected the placing of lava by this account");
				}
			}
		}
		//Part 1 of Detection block code
		//detects if Stationary Lava was placed
		if (block.getTypeId() == Material.STATIONARY_LAVA.getId()){
			//Part 2, Permissions Cheack
			if (!player.hasPermission("nogrief.lava")){
				// Stationary lava uses the same node, message and kick as flowing lava, so
				// granting nogrief.lava allows both.
				if (!player.hasPermission("nogrief.lava")){
					//Part 3, Undo placed lava
					block.setTypeId(Material.AIR.getId());
					//Part 4, Broadcast, returns message if Stationary Lava was deleted 
					server.broadcastMessage(ChatColor.GREEN + "[No_Grief] No_Grief has successfully deleted placed " + ChatColor.RED + "Lava " + ChatColor.GREEN + "by " + ChatColor.YELLOW + playername + " " + ChatColor.GREEN + "at " + ChatColor.BLUE + block.getLocation());
					//Part 5, kicks player
					player.kickPlayer("[No_Grief] No_Grief detected the placing of lava by this account");
				}
			}
		}
		//Part 1 of Detection block code
		//detects if Fire was placed
		if (block.getTypeId() == Material.FIRE.getId()){
			//Part 2, Permissions Cheack
			if (!player.hasPermission("nogrief.fire")){
				if (!player.hasPermission("nogrief.fire")){
					//Part 3, Undo placed Fire
					block.setTypeId(Material.AIR.getId());
					//Part 4, Broadcast, returns message if Fire was deleted 
					server.broadcastMessage(ChatColor.GREEN + "[No_Grief] No_Grief has successfully deleted placed " + ChatColor.RED + "Fire " + ChatColor.GREEN + "by " + ChatColor.YELLOW + playername + " " + ChatColor.GREEN + "at " + ChatColor.BLUE + block.getLocation());
					//Part 5, kicks player
					player.kickPlayer("[No_Grief] No_Grief detected the placing of fire by this account");
				}
			}
		}
	}
}
