/*
 * JUnit tests that drive the compiled plug-in through the stub server. Each test enables it, fires
 * Bukkit events through the plug-in manager, and checks what the listeners left behind: block type
 * ids, cancel flags, the item in hand, broadcasts read by the onlooker, kicks, and log lines
 * caught from the Minecraft logger. Permission nodes are granted with addPermission, so each grief
 * case is run both without and with the node that lets it pass.
 */
package me.cyvanor.No_Grief;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EndermanPickupEvent;
import org.bukkit.event.entity.EndermanPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Loads this part from target/classes by its plugin.yml, as the server loads its jar. */
public class mainTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Holds the raw message of every record published to the Minecraft logger while the handler is
	 * attached, so assertions compare exact, unformatted strings.
	 */
	private final List<String> log = new ArrayList<String>();
	private final Handler logHandler = new Handler() {
		public void publish(LogRecord record) {
			log.add(record.getMessage());
		}

		public void flush() {
		}

		public void close() {
		}
	};
	/**
	 * JUnit 4 builds a new test-class instance per test method, so every test gets its own server,
	 * players, listener registrations and broadcasts.
	 */
	private final Server server = new Server();
	private final PluginManager pm = server.getPluginManager();
	/**
	 * Created before any griefer, so it is online for every broadcast, and assertUndone reads the
	 * last one it received.
	 */
	private final Player onlooker = new Player("onlooker", server);
	/**
	 * Every block in these tests sits at this one location, so a broadcast can be matched by
	 * place.toString().
	 */
	private final Location place = new Location(1, 64, 2);

	@Before
	public void catchLog() {
		// Attached before enable runs so its start-up lines are caught; the logger is global,
		// which is why the handler is removed again after each test.
		Logger.getLogger("Minecraft").addHandler(logHandler);
	}

	@After
	public void releaseLog() {
		Logger.getLogger("Minecraft").removeHandler(logHandler);
	}

	/**
	 * Reads plugin.yml and classes from target/classes, so the main code and its resources must be
	 * built first; each call loads a new plug-in instance.
	 */
	private Plugin enable() throws Exception {
		Plugin plugin = pm.loadPlugin(new File("target/classes"));
		pm.enablePlugin(plugin);
		return plugin;
	}

	/**
	 * Returns the same event so a caller can read isCancelled after every listener has run.
	 */
	private <E extends Event> E call(E event) {
		pm.callEvent(event);
		return event;
	}

	/**
	 * The listener may rewrite the block's type id, so the block is returned to be checked
	 * afterwards; placing TNT (46) without its node should leave 0.
	 */
	private Block place(Player player, int typeId) {
		Block block = new Block(place, typeId);
		call(new BlockPlaceEvent(block, player));
		return block;
	}

	/**
	 * Both checks depend on the onlooker still being online to receive the broadcast, and on the
	 * griefer having been kicked.
	 */
	private void assertUndone(Player player, String what) {
		String broadcast = onlooker.getMessages().get(onlooker.getMessages().size() - 1);
		assertTrue(what, broadcast.contains(player.getName()) && broadcast.contains(place.toString()));
		assertFalse(what, player.isOnline());
	}

	@Test
	public void startLogsWhetherPermissionsIsLoadedAndStopLogsDisabled() throws Exception {
		// Enabling and disabling right away, with no Permissions plug-in loaded, must log the
		// fallback to OP permissions.
		pm.disablePlugin(enable());
		assertTrue(log.contains("|    Is Now Enabled   |"));
		assertTrue(log.contains("[No_Grief] Permssions Plugin not detected. Reverting to default OP permssions"));
		assertTrue(log.contains("|   Is Now Disabled   |"));

		// A plugin.yml whose main class is the stub JavaPlugin stands for a permissions plug-in
		// that does nothing; it is registered under the name Permissions.
		Files.write(tmp.newFile("plugin.yml").toPath(), "name: Permissions\nmain: org.bukkit.plugin.java.JavaPlugin\n".getBytes());
		pm.loadPlugin(tmp.getRoot());
		// A fresh instance from target/classes is enabled after Permissions is loaded, so this
		// time it must log the detection line.
		enable();
		assertTrue(log.contains("[No_Grief] Permssions Plugin Detected"));
	}

	@Test
	public void griefBlocksTurnToAirWithBroadcastAndKickUnlessTheNodeIsHeld() throws Exception {
		enable();
		Material[] placed = { Material.TNT, Material.LAVA, Material.STATIONARY_LAVA, Material.FIRE };
		// Parallel to placed: both lava ids are guarded by the same nogrief.lava node.
		String[] nodes = { "nogrief.tnt", "nogrief.lava", "nogrief.lava", "nogrief.fire" };
		for (int i = 0; i < placed.length; i++) {
			Player griefer = new Player("griefer" + i, server);
			// Without the node the placed block must become air, id 0.
			assertEquals(placed[i].name(), 0, place(griefer, placed[i].getId()).getTypeId());
			assertUndone(griefer, placed[i].name());

			Player trusted = new Player("trusted" + i, server);
			trusted.addPermission(nodes[i]);
			assertEquals(placed[i].name(), placed[i].getId(), place(trusted, placed[i].getId()).getTypeId());
			assertTrue(trusted.isOnline());
		}
		// Stationary water (9) is not guarded, so the onlooker keeps it and stays online without
		// holding any node.
		assertEquals(Material.STATIONARY_WATER.getId(), place(onlooker, Material.STATIONARY_WATER.getId()).getTypeId());
		assertTrue(onlooker.isOnline());
	}

	@Test
	public void lavaBucketIsCancelledAndEmptiedUnlessTheNodeIsHeld() throws Exception {
		enable();
		Player griefer = new Player("griefer", server);
		// The griefer starts with nothing in hand, so after the cancelled event the hand must hold
		// exactly one empty bucket set by the listener.
		assertTrue(call(new PlayerBucketEmptyEvent(griefer, new Block(place, 0), Material.LAVA_BUCKET)).isCancelled());
		assertEquals(Material.BUCKET, griefer.getItemInHand().getType());
		assertEquals(1, griefer.getItemInHand().getAmount());
		assertUndone(griefer, "lava bucket");

		// A water bucket passes without a node, and a lava bucket passes once nogrief.lava is
		// held.
		assertFalse(call(new PlayerBucketEmptyEvent(onlooker, new Block(place, 0), Material.WATER_BUCKET)).isCancelled());
		onlooker.addPermission("nogrief.lava");
		assertFalse(call(new PlayerBucketEmptyEvent(onlooker, new Block(place, 0), Material.LAVA_BUCKET)).isCancelled());
		assertTrue(onlooker.isOnline());
	}

	@Test
	public void fillingAnEmptyBucketBroadcastsAWarning() throws Exception {
		enable();
		// An event whose bucket is already a lava bucket gives no broadcast; only Material.BUCKET
		// below gives one.
		call(new PlayerBucketFillEvent(onlooker, new Block(place, 0), Material.LAVA_BUCKET));
		assertTrue(onlooker.getMessages().isEmpty());
		call(new PlayerBucketFillEvent(onlooker, new Block(place, 0), Material.BUCKET));
		assertEquals(1, onlooker.getMessages().size());
		// Pattern.quote is needed because the location text holds braces and dots, which are regex
		// syntax.
		assertTrue(onlooker.getMessages().get(0).matches(".*Warning.*onlooker.*filled a bucket.*" + Pattern.quote(place.toString())));
	}

	@Test
	public void entityEventsAreCancelled() throws Exception {
		enable();
		// No player or permission is involved, so all four entity events must come back cancelled.
		assertTrue(call(new EntityExplodeEvent()).isCancelled());
		assertTrue(call(new ExplosionPrimeEvent()).isCancelled());
		assertTrue(call(new EndermanPickupEvent()).isCancelled());
		assertTrue(call(new EndermanPlaceEvent()).isCancelled());
	}
}
