// Stand-in for the Bukkit API's EntityListener.
package org.bukkit.event.entity;

import org.bukkit.event.Listener;

public class EntityListener implements Listener {
	public void onEntityExplode(EntityExplodeEvent event) {
	}

	public void onExplosionPrime(ExplosionPrimeEvent event) {
	}

	public void onEndermanPickup(EndermanPickupEvent event) {
	}

	public void onEndermanPlace(EndermanPlaceEvent event) {
	}
}
