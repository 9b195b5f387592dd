// Stand-in for the Bukkit API's Material: only the materials this project and the server use.
package org.bukkit;

public enum Material {
	AIR(0), STATIONARY_WATER(9), LAVA(10), STATIONARY_LAVA(11), TNT(46), FIRE(51),
	BUCKET(325), WATER_BUCKET(326), LAVA_BUCKET(327);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public static Material getMaterial(int id) {
		for (Material material : values())
			if (material.id == id)
				return material;
		return null;
	}
}
