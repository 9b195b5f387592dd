/*
 * Cancels entity events whenever their matching flag in VAR.config is true: explosions, endermen
 * picking up or placing blocks, and explosion priming. No handler checks which entity caused the
 * event, so a true flag cancels every such event.
 */
package me.cyvanor.No_Grief;

import me.cyvanor.No_Grief.util.VAR;

import org.bukkit.event.entity.EndermanPickupEvent;
import org.bukkit.event.entity.EndermanPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntityListener;
import org.bukkit.event.entity.ExplosionPrimeEvent;

public class entitylistener extends EntityListener
{
    public void onEntityExplode(EntityExplodeEvent event)
    {
		if (VAR.config.getBoolean("mobs.Allow Explosions (creepers, primed tnt, fireballs)") == true)
	    {
		    event.setCancelled(true);
	    }
    }
    
    public void onEndermanPickup(EndermanPickupEvent event)
    {
		if (VAR.config.getBoolean("mobs.Endermen pickup/place blocks") == true)
	    {
		    event.setCancelled(true);
	    }
    }
    public void onEndermanPlace(EndermanPlaceEvent event)
    {
		if (VAR.config.getBoolean("mobs.Endermen pickup/place blocks") == true)
	    {
		    event.setCancelled(true);
	    }
    }
    /**
     * Priming is governed by the placed-TNT flag, not the explosions flag, so with it true every
     * prime event is cancelled whatever its source.
     */
    public void onExplosionPrime(ExplosionPrimeEvent event)
    {
		if (VAR.config.getBoolean("blocks.Delete placed tnt") == true)
	    {
		    event.setCancelled(true);
	    }
    }
}
