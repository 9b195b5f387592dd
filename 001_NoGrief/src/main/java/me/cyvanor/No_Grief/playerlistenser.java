package me.cyvanor.No_Grief;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.inventory.ItemStack;

/**
 * Blocks emptying a lava bucket for players without nogrief.lava, and announces bucket fills.
 * Water buckets can be emptied freely.
 */
public class playerlistenser extends PlayerListener {
	//Listens for emptying of a bucket of lava/water
	public void onPlayerBucketEmpty(PlayerBucketEmptyEvent event){
		final Player player = event.getPlayer();
		// The announced location is that of the clicked block.
		final Server server = player.getServer();
		final String playername = player.getName();
		//If the bucket emptied is lava then we pick this piece of code
		if (event.getBucket() == Material.LAVA_BUCKET){
			//detect if player does not have permssion nodes
			if (!player.hasPermission("nogrief.lava")){
				//Nulifies the bucket emptying
				event.setCancelled(true);
				//Broadcasts that lava has removed
				server.broadcastMessage(ChatColor.GREEN + "[No_Grief] No_Grief has successfully deleted placed " + ChatColor.RED + "Lava " + ChatColor.GREEN + "by " + ChatColor.YELLOW + playername + " " + ChatColor.GREEN + "at " + ChatColor.BLUE + event.getBlockClicked().getLocation());
				//Changes the buckets on player to just normal bukccets
				player.setItemInHand(null);
				// The hand is cleared and then given one empty bucket. The held lava bucket is
				// taken even though the emptying was cancelled.
				player.setItemInHand(new ItemStack(Material.BUCKET, 1));
				//Kicks the player
				player.kickPlayer("[No_Grief] No_Grief detected the placing of lava by this account");
			}
		}
	}
	//Listens for the filling of a bucket with water/lava 
	public void onPlayerBucketFill(PlayerBucketFillEvent event){
		// The server-wide warning is sent only when the event's bucket is a plain empty bucket,
		// and it has no permission check.
		final Player player = event.getPlayer();
		final Server server = player.getServer();
		final String playername = player.getName();
		//This part of detects when lava/water fills a bucket 
		if (event.getBucket() == Material.BUCKET){
			//Broadcasts a warning to the server
			server.broadcastMessage(ChatColor.GREEN + "[No_Grief]" + ChatColor.RED + "Warning : " + ChatColor.YELLOW + playername + ChatColor.RED + " has filled a bucket with lava/water at " + ChatColor.BLUE + event.getBlockClicked().getLocation());
		}
	}
}
