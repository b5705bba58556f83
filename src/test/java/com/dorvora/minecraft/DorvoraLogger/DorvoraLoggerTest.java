/*
 * Runs the DorvoraLogger plugin against the Bukkit stubs and checks what it writes to the
 * "Minecraft" logger. Before each test, a logger filter starts copying messages into lines, and
 * the plugin is loaded through plugin.yml on a fresh Server and enabled. check then clears lines,
 * dispatches one event through the PluginManager and compares the whole list in order. This way
 * Server.broadcast output, prefixed with its permission in brackets, is checked alongside the
 * plain log line.
 */
package com.dorvora.minecraft.DorvoraLogger;

import static org.bukkit.Material.*;
import static org.bukkit.event.block.Action.*;
import static org.bukkit.event.entity.EntityDamageEvent.DamageCause.*;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Test;

public class DorvoraLoggerTest {

    /**
     * A new list per test, since JUnit 4 creates a fresh instance for each test method.
     */
    private final List<String> lines = new ArrayList<>();
    private final Player steve = new Player("Steve", new Location(new World("world"), 1, 2, 3));
    /**
     * Differs from Steve in world as well as name; the bed case expects Alex's click to be logged
     * and Steve's not.
     */
    private final Player alex = new Player("Alex", new Location(new World("world_nether"), 4, 5, 6));
    private PluginManager manager;
    private JavaPlugin plugin;

    @Before
    public void enable() throws Exception {
        // The filter returns the result of add, which is true for an ArrayList, so records still
        // get published. setFilter also replaces the previous test's filter, which held the old
        // list.
        Logger.getLogger("Minecraft").setFilter(record -> lines.add(record.getMessage()));
        // A fresh Server means an empty listener map, so handlers from earlier tests don't also
        // fire.
        manager = new Server().getPluginManager();
        plugin = manager.loadPlugin();
    }

    private void check(Event event, String... expected) throws Exception {
        // Clearing drops the enable message; with no expected strings, the assertion requires that
        // nothing was logged.
        lines.clear();
        manager.callEvent(event);
        assertEquals(Arrays.asList(expected), lines);
    }

    private static String steve(String action) {
        // Location holds doubles, so 1, 2, 3 print as 1.0, 2.0, 3.0.
        return "Steve " + action + " at ([world] 1.0, 2.0, 3.0)";
    }

    private PlayerInteractEvent click(Action action, Material block) {
        return new PlayerInteractEvent(steve, action, new Block(block));
    }

    @Test
    public void loadsThroughPluginYml() throws Exception {
        // There is no check call here, so lines still holds the enable message from enable() ahead
        // of the disable message.
        manager.disablePlugin(plugin);
        assertEquals(Arrays.asList("DorvoraLogger has been enabled.", "DorvoraLogger has been disabled."), lines);
    }

    @Test
    public void logsBuckets() throws Exception {
        check(new PlayerBucketEmptyEvent(steve, LAVA_BUCKET), steve("dumped lava"), "[bukkit.broadcast.admin] Steve dumped lava");
        check(new PlayerBucketEmptyEvent(steve, WATER_BUCKET), steve("dumped water"));
        check(new PlayerBucketEmptyEvent(steve, CHEST));
    }

    @Test
    public void logsPortals() throws Exception {
        check(new PlayerChangedWorldEvent(steve), steve("used a portal"));
    }

    @Test
    public void logsInteractions() throws Exception {
        check(click(PHYSICAL, STONE_PLATE), steve("activated a switch"));
        check(click(LEFT_CLICK_BLOCK, LEVER), steve("activated a switch"));
        check(click(RIGHT_CLICK_BLOCK, WOODEN_DOOR), steve("activated a door"));
        check(click(RIGHT_CLICK_BLOCK, CHEST), steve("opened a chest"));
        check(new PlayerInteractEvent(alex, RIGHT_CLICK_BLOCK, new Block(BED_BLOCK)),
                "Alex blew up a bed at ([world_nether] 4.0, 5.0, 6.0)", "[bukkit.broadcast.admin] Alex blew up a bed");
        check(click(RIGHT_CLICK_BLOCK, BED_BLOCK));
        check(click(LEFT_CLICK_BLOCK, CHEST));
        // Right-clicking air gives a null block, which must log nothing rather than throw.
        check(new PlayerInteractEvent(steve, RIGHT_CLICK_AIR, null));
    }

    @Test
    public void logsFire() throws Exception {
        check(new BlockIgniteEvent(steve), steve("started a fire"), "[bukkit.broadcast.admin] Steve started a fire");
        check(new BlockIgniteEvent(null));
    }

    @Test
    public void logsTnt() throws Exception {
        check(new BlockPlaceEvent(new Block(TNT), steve), steve("placed TNT"), "[bukkit.broadcast.admin] Steve placed TNT");
        check(new BlockPlaceEvent(new Block(CHEST), steve));
    }

    @Test
    public void logsFights() throws Exception {
        check(new EntityDamageByEntityEvent(steve, alex, ENTITY_ATTACK), steve("attacked Alex"));
        check(new EntityDamageByEntityEvent(steve, alex, PROJECTILE));
    }

    @Test
    public void logsArrows() throws Exception {
        check(new ProjectileHitEvent(new Projectile(EntityType.ARROW, steve)), steve("shot an arrow"));
        check(new ProjectileHitEvent(new Projectile(EntityType.ARROW, null)));
    }

    @Test
    public void logsDeaths() throws Exception {
        check(new EntityDeathEvent(steve), steve("died"));
        // The lambda is an Entity of type ARROW, so this is a non-player death.
        check(new EntityDeathEvent(() -> EntityType.ARROW));
    }

    @Test
    public void logsQuits() throws Exception {
        check(new PlayerQuitEvent(steve), steve("quit"));
    }

    @Test
    public void logsBrokenBlocks() throws Exception {
        check(new BlockBreakEvent(new Block(CHEST), steve), steve("broke a chest"));
        check(new BlockBreakEvent(new Block(WOODEN_DOOR), steve), steve("broke a door"));
        check(new BlockBreakEvent(new Block(TNT), steve));
    }
}
