// Stand-in for the Bukkit API's Event. Every event this project handles can be cancelled, so the
// stand-in keeps that state here rather than in a Cancellable interface.
package org.bukkit.event;

public class Event {
	public enum Type {
		BLOCK_PLACE, PLAYER_BUCKET_EMPTY, PLAYER_BUCKET_FILL, ENTITY_EXPLODE, EXPLOSION_PRIME, ENDERMAN_PICKUP, ENDERMAN_PLACE
	}

	/** Listeners run from Lowest to Monitor. */
	public enum Priority {
		Lowest, Low, Normal, High, Highest, Monitor
	}

	private final Type type;
	private boolean cancelled;

	protected Event(Type type) {
		this.type = type;
	}

	public Type getType() {
		return type;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
