// Stand-in for the Bukkit API's EntityExplodeEvent.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class EntityExplodeEvent extends Event {
	public EntityExplodeEvent() {
		super(Type.ENTITY_EXPLODE);
	}
}
