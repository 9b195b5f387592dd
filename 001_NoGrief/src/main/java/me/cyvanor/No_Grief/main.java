/*
 * Plugin entry point: on enable it logs a banner, registers the three listener instances for block
 * placing, bucket use, enderman and explosion events at Highest priority, then logs whether a
 * plugin named Permissions is loaded; on disable it only logs a banner.
 */
package me.cyvanor.No_Grief;

import java.util.logging.Logger;

import org.bukkit.event.Event;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

	public class main extends JavaPlugin {
		//Setup listeners
		private final blocklistener bl = new blocklistener();
		/**
		 * Each listener is created once with the plugin and reused for every event type registered
		 * to it: el handles four types, pl two.
		 */
		private final playerlistenser pl = new playerlistenser();
		private final entitylistener el = new entitylistener();
		//Setup Logger
		Logger log = Logger.getLogger("Minecraft");

		public void onDisable() {
			log.info("=-=-=-=-=-=-=-=-=-=-=-=");
			log.info("|    No_Grief v3.0    |");
			log.info("|   Is Now Disabled   |");
			log.info("=-=-=-=-=-=-=-=-=-=-=-=");
		}
		public void onEnable() {
			final PluginManager pm = getServer().getPluginManager();

			log.info("=-=-=-=-=-=-=-=-=-=-=-=");
			log.info("|    No_Grief v3.0    |");
			log.info("|    Is Now Enabled   |");
			log.info("=-=-=-=-=-=-=-=-=-=-=-=");

			//Event listeners
			//BlockPlace Event
			pm.registerEvent(Event.Type.BLOCK_PLACE, bl, Event.Priority.Highest, this);
			//Lava
			pm.registerEvent(Event.Type.PLAYER_BUCKET_EMPTY, pl, Event.Priority.Highest, this);
			// Filling a bucket only triggers a broadcast warning in pl; it never cancels the
			// event.
			pm.registerEvent(Event.Type.PLAYER_BUCKET_FILL, pl, Event.Priority.Highest, this);
			//Enderman Events
			pm.registerEvent(Event.Type.ENDERMAN_PICKUP, el, Event.Priority.Highest, this);
			pm.registerEvent(Event.Type.ENDERMAN_PLACE, el, Event.Priority.Highest, this);
			//Explosion Events
			pm.registerEvent(Event.Type.ENTITY_EXPLODE, el, Event.Priority.Highest, this);
			pm.registerEvent(Event.Type.EXPLOSION_PRIME, el, Event.Priority.Highest, this);

			//From here onwards we try to detect permissions
			Cheack4Permissions();
		}
		//Method to Cheack for permissions plugin
		private void Cheack4Permissions() {
			// This only logs the result; the listeners call Player.hasPermission either way.
			if (getServer().getPluginManager().getPlugin("Permissions") != null)
				log.info("[No_Grief] Permssions Plugin Detected");
			else
				log.info("[No_Grief] Permssions Plugin not detected. Reverting to default OP permssions");
		}  
	}
