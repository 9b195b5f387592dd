// Stand-in for the Bukkit API's PlayerBucketFillEvent.
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class PlayerBucketFillEvent extends PlayerBucketEvent {
	/**
	 * Bukkit's constructor also takes the clicked block face and the item in hand.
	 */
	public PlayerBucketFillEvent(Player player, Block blockClicked, Material bucket) {
		super(Type.PLAYER_BUCKET_FILL, player, blockClicked, bucket);
	}
}
