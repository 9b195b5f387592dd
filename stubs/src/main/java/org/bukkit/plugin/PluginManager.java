// Stand-in for the Bukkit API's PluginManager: loads plug-ins by their plugin.yml and hands each
// event to the listeners registered for its type, in priority order.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
	private static class Registration {
		final Event.Type type;
		final Listener listener;
		final Event.Priority priority;

		Registration(Event.Type type, Listener listener, Event.Priority priority) {
			this.type = type;
			this.listener = listener;
			this.priority = priority;
		}
	}

	private final Server server;
	private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();
	private final List<Registration> registrations = new ArrayList<Registration>();

	public PluginManager(Server server) {
		this.server = server;
	}

	/** Loads the plug-in in a jar, or in a folder of classes, named by the plugin.yml there. */
	public Plugin loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.initialize(server);
		plugins.put((String) description.get("name"), plugin);
		return plugin;
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public Collection<Plugin> getPlugins() {
		return plugins.values();
	}

	public void enablePlugin(Plugin plugin) {
		plugin.onEnable();
	}

	public void disablePlugin(Plugin plugin) {
		plugin.onDisable();
	}

	public void disablePlugins() {
		for (Plugin plugin : plugins.values())
			disablePlugin(plugin);
	}

	public void registerEvent(Event.Type type, Listener listener, Event.Priority priority, Plugin plugin) {
		registrations.add(new Registration(type, listener, priority));
		registrations.sort(Comparator.comparing((Registration r) -> r.priority));
	}

	public void callEvent(Event event) {
		for (Registration r : registrations)
			if (r.type == event.getType())
				dispatch(r.listener, event);
	}

	/** Hands the event to the listener's handler named after the event: onBlockPlace for a BlockPlaceEvent. */
	private static void dispatch(Listener listener, Event event) {
		String name = event.getClass().getSimpleName();
		try {
			listener.getClass().getMethod("on" + name.substring(0, name.length() - "Event".length()), event.getClass()).invoke(listener, event);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
