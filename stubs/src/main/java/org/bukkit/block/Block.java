// Stand-in for the Bukkit API's Block: a type id at a location.
package org.bukkit.block;

import org.bukkit.Location;

public class Block {
	private final Location location;
	private int typeId;

	public Block(Location location, int typeId) {
		this.location = location;
		this.typeId = typeId;
	}

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public Location getLocation() {
		return location;
	}
}
