/*
 * Plug-in entry point. onEnable fills the shared VAR.config from VAR.configFile and passes it to
 * API.checkConfig. It then subscribes three listener objects at Highest priority: the block one to
 * placing, the player one to both bucket events, and the entity one to the two explosion and two
 * enderman events. onEnable and onDisable each log one status line.
 */
package me.cyvanor.No_Grief;

import me.cyvanor.No_Grief.util.API;
import me.cyvanor.No_Grief.util.VAR;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Event;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

	/**
	 * Reads the settings before registering the listeners, which read VAR.config on every event.
	 */
	public class main extends JavaPlugin {
		//Setup listeners
		private final blocklistener bl = new blocklistener();
		private final playerlistenser pl = new playerlistenser();
		private final entitylistener el = new entitylistener();

		public void onDisable() {
			VAR.log.info("[No_Grief] Is Now Disabled");
		}
		public void onEnable() {
			final PluginManager pm = getServer().getPluginManager();

			//Settings: missing flags are saved as true
			VAR.config = YamlConfiguration.loadConfiguration(VAR.configFile);
			API.checkConfig(VAR.config);

			//Event listeners
			pm.registerEvent(Event.Type.BLOCK_PLACE, bl, Event.Priority.Highest, this);
			// The same player listener is registered once for each bucket event type it handles.
			pm.registerEvent(Event.Type.PLAYER_BUCKET_EMPTY, pl, Event.Priority.Highest, this);
			pm.registerEvent(Event.Type.PLAYER_BUCKET_FILL, pl, Event.Priority.Highest, this);
			pm.registerEvent(Event.Type.ENDERMAN_PICKUP, el, Event.Priority.Highest, this);
			pm.registerEvent(Event.Type.ENDERMAN_PLACE, el, Event.Priority.Highest, this);
			pm.registerEvent(Event.Type.ENTITY_EXPLODE, el, Event.Priority.Highest, this);
			pm.registerEvent(Event.Type.EXPLOSION_PRIME, el, Event.Priority.Highest, this);

			VAR.log.info("[No_Grief] Is Now Enabled");
		}
	}
