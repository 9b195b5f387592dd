// Stand-in for the Bukkit API's EndermanPlaceEvent.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class EndermanPlaceEvent extends Event {
	public EndermanPlaceEvent() {
		super(Type.ENDERMAN_PLACE);
	}
}
