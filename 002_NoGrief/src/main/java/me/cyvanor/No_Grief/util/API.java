/*
 * Normalises the config. Each of the eight flags is read with a default of true and written back,
 * so a missing key is added as true while an existing value is kept. The result is then saved to
 * VAR.configFile.
 */
package me.cyvanor.No_Grief.util;

import org.bukkit.configuration.file.FileConfiguration;

public class API
{
	public static void checkConfig(FileConfiguration config)
	{
		// Any failure, including one during save, is logged as severe with its stack trace and not
		// rethrown, so the caller carries on with the config as it stands in memory.
		try
		{	
			config.set("mobs.Allow Explosions (creepers, primed tnt, fireballs)", config.getBoolean("mobs.Allow Explosions (creepers, primed tnt, fireballs)" , true));
			config.set("lava.Delete Lavabuckets", config.getBoolean("lava.Delete Lavabuckets" , true));
			config.set("water.Delete Waterbuckets", config.getBoolean("water.Delete Waterbuckets" , true));
			config.set("lava.Delete Lava", config.getBoolean("lava.Delete Lava" , true));
			config.set("water.Delete Water", config.getBoolean("water.Delete Water" , true));
			config.set("mobs.Endermen pickup/place blocks", config.getBoolean("mobs.Endermen pickup/place blocks" , true));
			config.set("blocks.Delete placed tnt", config.getBoolean("blocks.Delete placed tnt" , true));
			config.set("blocks.Delete placed fire", config.getBoolean("blocks.Delete placed fire" , true));
			config.save(VAR.configFile);
   } 
   catch (Exception e) 
   {
    VAR.log.severe("[No_Grief] An error occured checking the config file. Here is the error:\n");
    e.printStackTrace();
   }
	}
	
}
