/*
 * Cancels every entity explosion, explosion priming, and enderman block pickup or placement, with
 * no permission check or broadcast; main registers this one instance for these four event types.
 */
package me.cyvanor.No_Grief;

import org.bukkit.event.entity.EndermanPickupEvent;
import org.bukkit.event.entity.EndermanPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntityListener;
import org.bukkit.event.entity.ExplosionPrimeEvent;

public class entitylistener extends EntityListener {
	//Listens for any explosions from entities
	public void onEntityExplode(EntityExplodeEvent event){
		event.setCancelled(true);
	}
	public void onEndermanPickup(EndermanPickupEvent event){
		event.setCancelled(true);
	}
	public void onEndermanPlace(EndermanPlaceEvent event){
		event.setCancelled(true);
	}
	//Listens for any explosion action being reported 
	public void onExplosionPrime(ExplosionPrimeEvent event){
		// Cancelling at priming stops the explosion before it goes off.
		event.setCancelled(true);
	}
}
