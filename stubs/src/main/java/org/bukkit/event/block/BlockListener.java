// Stand-in for the Bukkit API's BlockListener.
package org.bukkit.event.block;

import org.bukkit.event.Listener;

public class BlockListener implements Listener {
	public void onBlockPlace(BlockPlaceEvent event) {
	}
}
