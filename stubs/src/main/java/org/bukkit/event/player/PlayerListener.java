// Stand-in for the Bukkit API's PlayerListener.
package org.bukkit.event.player;

import org.bukkit.event.Listener;

public class PlayerListener implements Listener {
	public void onPlayerBucketEmpty(PlayerBucketEmptyEvent event) {
	}

	public void onPlayerBucketFill(PlayerBucketFillEvent event) {
	}
}
