// Stand-in for the Bukkit API's PlayerBucketEvent: a player using a bucket on a block.
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerBucketEvent extends Event {
	private final Player player;
	private final Block blockClicked;
	private final Material bucket;

	protected PlayerBucketEvent(Type type, Player player, Block blockClicked, Material bucket) {
		super(type);
		this.player = player;
		this.blockClicked = blockClicked;
		this.bucket = bucket;
	}

	public Player getPlayer() {
		return player;
	}

	public Block getBlockClicked() {
		return blockClicked;
	}

	public Material getBucket() {
		return bucket;
	}
}
