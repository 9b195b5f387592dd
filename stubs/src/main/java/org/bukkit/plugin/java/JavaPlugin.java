// Stand-in for the Bukkit API's JavaPlugin. It is not abstract here, so that a plugin.yml naming it
// as its main class stands for a plug-in that does nothing, such as a permissions plug-in.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {
	private Server server;

	/** Called by the server when it loads the plug-in. */
	public final void initialize(Server server) {
		this.server = server;
	}

	public Server getServer() {
		return server;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
