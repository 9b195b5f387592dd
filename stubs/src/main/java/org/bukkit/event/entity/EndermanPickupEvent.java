// Stand-in for the Bukkit API's EndermanPickupEvent.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class EndermanPickupEvent extends Event {
	public EndermanPickupEvent() {
		super(Type.ENDERMAN_PICKUP);
	}
}
