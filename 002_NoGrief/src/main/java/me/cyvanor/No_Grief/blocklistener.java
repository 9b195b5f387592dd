/*
 * Removes griefing blocks as soon as a player places them, using flags in the shared VAR.config.
 * onBlockPlace compares the placed block's id with TNT, lava, stationary lava, fire and stationary
 * water. On a match whose flag is true, it turns the block to air, broadcasts the player's name
 * and the block location, then kicks the player. The placement event itself is not cancelled; the
 * block is overwritten instead.
 */
package me.cyvanor.No_Grief;

import me.cyvanor.No_Grief.util.VAR;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockListener;
import org.bukkit.event.block.BlockPlaceEvent;

public class blocklistener extends BlockListener {

	/**
	 * Each check reads the block's id again, so once a branch has set it to air the later checks
	 * cannot match, and at most one branch runs for each placement.
	 */
	public void onBlockPlace(BlockPlaceEvent event) {
	    Block block = event.getBlock();
	    Player player = event.getPlayer();
	    Server server = player.getServer();
	    String playername = player.getName();
	    
	    	if (block.getTypeId() == Material.TNT.getId() && VAR.config.getBoolean("blocks.Delete placed tnt") == true)
		    {
	    		// Clearing to air has to happen before the later checks, which depend on the
	    		// changed id to be skipped.
	    		block.setTypeId(Material.AIR.getId());
		    	server.broadcastMessage(ChatColor.GREEN + "[No_Grief]"
		    			+ " No_Grief has successfully deleted placed "
		    			+ ChatColor.RED + "TNT "
		    			+ ChatColor.GREEN + "by "
		    			+ ChatColor.YELLOW + playername + " "
		    			+ ChatColor.GREEN + "at "
		    			+ ChatColor.BLUE + block.getLocation());
		    	// The kick follows the broadcast. Unlike bucket use, block placement has no
		    	// permission check, so every player is handled the same way when the flag is true.
		    	player.kickPlayer("[No_Grief] No_Grief detected the placing of tnt by this account");
		    	
		    }
	    	
	    	// Flowing and stationary lava both report as lava and share the "lava.Delete Lava"
	    	// flag, so turning it off stops both.
	    	if (block.getTypeId() == Material.LAVA.getId() && VAR.config.getBoolean("lava.Delete Lava") == true)
		    {
	    		block.setTypeId(Material.AIR.getId());
		    	server.broadcastMessage(ChatColor.GREEN + "[No_Grief]"
		    			+ " No_Grief has successfully deleted placed "
		    			+ ChatColor.RED + "Lava "
		    			+ ChatColor.GREEN + "by "
		    			+ ChatColor.YELLOW + playername + " "
		    			+ ChatColor.GREEN + "at "
		    			+ ChatColor.BLUE + block.getLocation());
		    	player.kickPlayer("[No_Grief] No_Grief detected the placing of lava by this account");
		    	
		    }
	    	if (block.getTypeId() == Material.STATIONARY_LAVA.getId() && VAR.config.getBoolean("lava.Delete Lava") == true)
		    {
	    		block.setTypeId(Material.AIR.getId());
		    	server.broadcastMessage(ChatColor.GREEN + "[No_Grief]"
		    			+ " No_Grief has successfully deleted placed "
		    			+ ChatColor.RED + "Lava "
		    			+ ChatColor.GREEN + "by "
		    			+ ChatColor.YELLOW + playername + " "
		    			+ ChatColor.GREEN + "at "
		    			+ ChatColor.BLUE + block.getLocation());
		    	player.kickPlayer("[No_Grief] No_Grief detected the placing of lava by this account");
		    	
		    }
	    	
	    	if (block.getTypeId() == Material.FIRE.getId() && VAR.config.getBoolean("blocks.Delete placed fire") == true)
		    {
	    		block.setTypeId(Material.AIR.getId());
		    	server.broadcastMessage(ChatColor.GREEN + "[No_Grief]"
		    			+ " No_Grief has successfully deleted placed "
		    			+ ChatColor.RED + "Fire "
		    			+ ChatColor.GREEN + "by "
		    			+ ChatColor.YELLOW + playername + " "
		    			+ ChatColor.GREEN + "at "
		    			+ ChatColor.BLUE + block.getLocation());
		    	player.kickPlayer("[No_Grief] No_Grief detected the placing of fire by this account");
		    	
		    }
	    	
	    	// This branch tests only the stationary water id, under the water.Delete Water flag.
	    	if (block.getTypeId() == Material.STATIONARY_WATER.getId() && VAR.config.getBoolean("water.Delete Water") == true)
		    {
	    		block.setTypeId(Material.AIR.getId());
		    	server.broadcastMessage(ChatColor.GREEN + "[No_Grief]"
		    			+ " No_Grief has successfully deleted placed "
		    			+ ChatColor.RED + "Water "
		    			+ ChatColor.GREEN + "by "
		    			+ ChatColor.YELLOW + playername + " "
		    			+ ChatColor.GREEN + "at "
		    			+ ChatColor.BLUE + block.getLocation());
		    	player.kickPlayer("[No_Grief] No_Grief detected the placing of water by this account");
		    	
		    }
	    }
	
}
