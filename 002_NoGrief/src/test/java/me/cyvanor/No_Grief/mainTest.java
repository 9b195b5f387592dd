/*
 * JUnit tests for the configurable plug-in. Each test points VAR.configFile at a temporary folder,
 * enables the compiled plug-in through the stub server, fires events, and checks block ids, cancel
 * flags, broadcasts, kicks and log lines. Flags written into the live VAR.config change what the
 * listeners do on the next event, and bucket checks can also be passed with a permission node.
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

import me.cyvanor.No_Grief.util.VAR;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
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
	/**
	 * Each dot separates a section from a key, so lava.Delete Lava is the key Delete Lava inside
	 * section lava; spaces and parentheses are part of the keys.
	 */
	private static final String[] FLAGS = { "mobs.Allow Explosions (creepers, primed tnt, fireballs)", "lava.Delete Lavabuckets",
			"water.Delete Waterbuckets", "lava.Delete Lava", "water.Delete Water", "mobs.Endermen pickup/place blocks",
			"blocks.Delete placed tnt", "blocks.Delete placed fire" };

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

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
	private final Server server = new Server();
	private final PluginManager pm = server.getPluginManager();
	private final Player onlooker = new Player("onlooker", server);
	private final Location place = new Location(1, 64, 2);

	@Before
	public void setUp() {
		Logger.getLogger("Minecraft").addHandler(logHandler);
		// VAR.configFile is static, so it is re-pointed before every enable; the No_Grief folder
		// does not exist yet, so each test starts with no settings file.
		VAR.configFile = new File(tmp.getRoot(), "No_Grief/config.yml");
	}

	@After
	public void releaseLog() {
		Logger.getLogger("Minecraft").removeHandler(logHandler);
	}

	private Plugin enable() throws Exception {
		Plugin plugin = pm.loadPlugin(new File("target/classes"));
		pm.enablePlugin(plugin);
		return plugin;
	}

	private <E extends Event> E call(E event) {
		pm.callEvent(event);
		return event;
	}

	private Block place(Player player, int typeId) {
		Block block = new Block(place, typeId);
		call(new BlockPlaceEvent(block, player));
		return block;
	}

	private void assertUndone(Player player, String what) {
		String broadcast = onlooker.getMessages().get(onlooker.getMessages().size() - 1);
		assertTrue(what, broadcast.contains(player.getName()) && broadcast.contains(place.toString()));
		assertFalse(what, player.isOnline());
	}

	@Test
	public void startSavesMissingFlagsAsTrueKeepsStoredOnesAndStopLogsDisabled() throws Exception {
		// The parent folder must exist before Files.write; only Delete Lava is stored, as false.
		VAR.configFile.getParentFile().mkdirs();
		Files.write(VAR.configFile.toPath(), "lava:\n  Delete Lava: false\n".getBytes());
		Plugin plugin = enable();
		assertTrue(log.contains("[No_Grief] Is Now Enabled"));
		FileConfiguration saved = YamlConfiguration.loadConfiguration(VAR.configFile);
		for (String flag : FLAGS) {
			// Every flag is expected true except the one written false, and the default is the
			// opposite: for blocks.Delete placed tnt stored is true and the default false, so it
			// passes only if true was saved.
			boolean stored = !flag.equals("lava.Delete Lava");
			assertEquals(flag, stored, saved.getBoolean(flag, !stored));
		}
		// Delete Lava stayed false, so placing lava (10) keeps its id.
		assertEquals(Material.LAVA.getId(), place(onlooker, Material.LAVA.getId()).getTypeId());

		pm.disablePlugin(plugin);
		assertTrue(log.contains("[No_Grief] Is Now Disabled"));
	}

	@Test
	public void unsavableSettingsAreLoggedAndStillApply() throws Exception {
		// newFile makes a plain file, so a config.yml beneath it cannot be written.
		VAR.configFile = new File(tmp.newFile("not-a-folder"), "config.yml");
		enable();
		assertTrue(log.contains("[No_Grief] An error occured checking the config file. Here is the error:\n"));
		// TNT is still removed, so the flags act as true in memory even when saving fails.
		assertEquals(0, place(onlooker, Material.TNT.getId()).getTypeId());
	}

	@Test
	public void griefBlocksTurnToAirWithBroadcastAndKickWhileTheirFlagIsTrue() throws Exception {
		enable();
		Material[] placed = { Material.TNT, Material.LAVA, Material.STATIONARY_LAVA, Material.FIRE, Material.STATIONARY_WATER };
		// Parallel to placed: both lava ids share Delete Lava, and water is removed as well while
		// its flag is true.
		String[] flags = { "blocks.Delete placed tnt", "lava.Delete Lava", "lava.Delete Lava", "blocks.Delete placed fire", "water.Delete Water" };
		for (int i = 0; i < placed.length; i++) {
			Player griefer = new Player("griefer" + i, server);
			assertEquals(0, place(griefer, placed[i].getId()).getTypeId());
			assertUndone(griefer, flags[i]);
		}
		for (int i = 0; i < placed.length; i++) {
			// The flag is set on the live VAR.config with no reload; the value at index 2 is
			// already false, because it shares the flag set at index 1.
			VAR.config.set(flags[i], false);
			assertEquals(flags[i], placed[i].getId(), place(onlooker, placed[i].getId()).getTypeId());
		}
		// Once its flag is false, no placement in the second loop kicks the onlooker.
		assertTrue(onlooker.isOnline());
	}

	@Test
	public void bucketsAreCancelledAndEmptiedUnlessTheNodeIsHeldOrTheFlagIsOff() throws Exception {
		enable();
		Material[] buckets = { Material.LAVA_BUCKET, Material.WATER_BUCKET };
		// nodes[i] lets a player empty buckets[i] while flags[i] is still true; setting flags[i]
		// false lets anyone through.
		String[] nodes = { "nogrief.lava.bucket", "nogrief.water.bucket" };
		String[] flags = { "lava.Delete Lavabuckets", "water.Delete Waterbuckets" };
		for (int i = 0; i < buckets.length; i++) {
			Player griefer = new Player("griefer" + i, server);
			assertTrue(call(new PlayerBucketEmptyEvent(griefer, new Block(place, 0), buckets[i])).isCancelled());
			assertEquals(Material.BUCKET, griefer.getItemInHand().getType());
			assertEquals(1, griefer.getItemInHand().getAmount());
			assertUndone(griefer, buckets[i].name());

			Player trusted = new Player("trusted" + i, server);
			trusted.addPermission(nodes[i]);
			// The trusted player passes by the node while the flag is still true; only after that
			// is the flag turned off for the onlooker, who has no node.
			assertFalse(call(new PlayerBucketEmptyEvent(trusted, new Block(place, 0), buckets[i])).isCancelled());
			VAR.config.set(flags[i], false);
			assertFalse(call(new PlayerBucketEmptyEvent(onlooker, new Block(place, 0), buckets[i])).isCancelled());
		}
		assertTrue(onlooker.isOnline());
	}

	@Test
	public void fillingABucketBroadcastsAWarning() throws Exception {
		enable();
		call(new PlayerBucketFillEvent(onlooker, new Block(place, 0), Material.BUCKET));
		// The onlooker's only message is the warning broadcast, since it holds no other messages.
		assertEquals(1, onlooker.getMessages().size());
		assertTrue(onlooker.getMessages().get(0).matches(".*Warning.*onlooker.*filled a bucket.*" + Pattern.quote(place.toString())));
	}

	@Test
	public void entityEventsAreCancelledWhileTheirFlagIsTrue() throws Exception {
		enable();
		// The same event objects are fired again in the second loop.
		Event[] events = { new EntityExplodeEvent(), new ExplosionPrimeEvent(), new EndermanPickupEvent(), new EndermanPlaceEvent() };
		for (Event event : events)
			assertTrue(event.getType().name(), call(event).isCancelled());
		// After these three flags are turned off, none of the four events may be cancelled.
		for (String flag : new String[] { FLAGS[0], "blocks.Delete placed tnt", "mobs.Endermen pickup/place blocks" })
			VAR.config.set(flag, false);
		for (Event event : events) {
			// Each event kept its cancelled state from the first loop, so it is reset before being
			// fired again.
			event.setCancelled(false);
			assertFalse(event.getType().name(), call(event).isCancelled());
		}
	}
}
