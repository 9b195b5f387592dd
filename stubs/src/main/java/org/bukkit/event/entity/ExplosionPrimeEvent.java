// Stand-in for the Bukkit API's ExplosionPrimeEvent.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class ExplosionPrimeEvent extends Event {
	public ExplosionPrimeEvent() {
		super(Type.EXPLOSION_PRIME);
	}
}
