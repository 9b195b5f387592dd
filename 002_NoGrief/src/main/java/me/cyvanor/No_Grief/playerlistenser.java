/*
 * Watches bucket use. Emptying a lava or water bucket is cancelled when the player lacks the
 * matching nogrief permission and the matching delete flag is true. The act is then announced, the
 * held bucket is swapped for one empty bucket, and the player is kicked. Filling a bucket is only
 * announced.
 */
package me.cyvanor.No_Grief;

import me.cyvanor.No_Grief.util.VAR;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.inventory.ItemStack;

public class playerlistenser extends PlayerListener {
    public void onPlayerBucketEmpty(PlayerBucketEmptyEvent event)
    {
        Player player = event.getPlayer();
        Server server = player.getServer();
	    String playername = player.getName();
	   // Permission is tested before the flag, so players holding nogrief.lava.bucket skip this
	   // branch whatever the config says.
	   if (event.getBucket() == Material.LAVA_BUCKET && player.hasPermission("nogrief.lava.bucket") == false)
	   {
		   if (VAR.config.getBoolean("lava.Delete Lavabuckets") == true)
		   {
                 event.setCancelled(true);
                 server.broadcastMessage(ChatColor.GREEN + "[No_Grief]"
			    			+ " No_Grief has successfully deleted placed "
			    			+ ChatColor.RED + "Lava "
			    			+ ChatColor.GREEN + "by "
			    			+ ChatColor.YELLOW + playername + " "
			    			+ ChatColor.GREEN + "at "
			    			+ ChatColor.BLUE + event.getBlockClicked().getLocation());
					// The hand is cleared and then given a single empty bucket, so the player
					// keeps a bucket but loses its contents even though the empty was cancelled.
					player.setItemInHand(null);
					player.setItemInHand(new ItemStack (Material.BUCKET , 1));
                 player.kickPlayer("[No_Grief] No_Grief detected the placing of lava by this account");

		   }
	   }
	   if (event.getBucket() == Material.WATER_BUCKET && player.hasPermission("nogrief.water.bucket") == false)
	   {
		   if (VAR.config.getBoolean("water.Delete Waterbuckets") == true)
		   {
                 event.setCancelled(true);
                 server.broadcastMessage(ChatColor.GREEN + "[No_Grief]"
			    			+ " No_Grief has successfully deleted placed "
						    + ChatColor.RED + "Water "
				    		+ ChatColor.GREEN + "by "
				    		+ ChatColor.YELLOW + playername + " "
				    		+ ChatColor.GREEN + "at "
				    		+ ChatColor.BLUE + event.getBlockClicked().getLocation());
					player.setItemInHand(null);
					player.setItemInHand(new ItemStack (Material.BUCKET , 1));
                 player.kickPlayer("[No_Grief] No_Grief detected the placing of water by this account");

		   }
	   }
    }
    public void onPlayerBucketFill(PlayerBucketFillEvent event)
    {
    	Player player = event.getPlayer();
        Server server = player.getServer();
	    String playername = player.getName();
	    
    		// Runs on every fill event, with no config or permission check, and the filled content
    		// is not inspected.
    		server.broadcastMessage(ChatColor.GREEN + "[No_Grief]"
	    			+ ChatColor.RED +"Warning : "
	    			+ ChatColor.YELLOW + playername
	    			+ ChatColor.RED + " has filled a bucket with lava/water"
	    			+ " at "
	    			+ ChatColor.BLUE + event.getBlockClicked().getLocation());
    }
}
