/*
 * Records selected player actions on a Minecraft server in the server log, with the player's
 * coordinates, and sends the riskier ones to admins. onEnable registers the plugin as its own
 * listener, so each event handler runs when its event fires. Each handler filters by entity type,
 * block material, click action or world, then calls logInfo with a short phrase and a broadcast
 * flag. logInfo is the only place that formats the message, writes it to the log and, if the flag
 * is set, broadcasts it.
 */
package com.dorvora.minecraft.DorvoraLogger;

import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class DorvoraLogger extends JavaPlugin implements Listener {

    /**
     * Looked up by the name Minecraft rather than through the plugin's own logger, and used only
     * through logInfo and the enable and disable messages.
     */
    Logger log = Logger.getLogger("Minecraft");

    public void onEnable() {
        // Without this call none of the @EventHandler methods below are invoked, because the
        // plugin object is both the listener and its owning plugin.
        this.getServer().getPluginManager().registerEvents(this, this);
        log.info("DorvoraLogger has been enabled.");
    }

    public void onDisable() {
        log.info("DorvoraLogger has been disabled.");
    }

    @EventHandler
    public void playerDumpedBucket(PlayerBucketEmptyEvent event) {
        Material bucket = event.getBucket();
        // Lava dumps are logged and broadcast, water dumps are only logged, and any other bucket
        // is ignored.
        if (bucket == Material.LAVA_BUCKET) {
            logInfo(event.getPlayer(), "dumped lava", true);
        } else if (bucket == Material.WATER_BUCKET) {
            logInfo(event.getPlayer(), "dumped water", false);
        }
    }
    
    @EventHandler 
    public void playerTeleported(PlayerChangedWorldEvent event) {
        logInfo(event.getPlayer(), "used a portal", false);
    }
    
    @EventHandler
    public void playerInteracted(PlayerInteractEvent event) {
        // Clicks on air have no clicked block, so returning here keeps getClickedBlock from being
        // dereferenced below.
        if (!event.hasBlock()) {
            return;
        }
        
        Material block = event.getClickedBlock().getType();
        Action action = event.getAction();
        
        // switches, pressure plates
        // physical interactions
        if (action == Action.PHYSICAL) {
            // PHYSICAL means the player triggered the block by stepping on it, so only these three
            // materials count.
            if (block == Material.WOOD_PLATE || block == Material.STONE_PLATE || block == Material.DETECTOR_RAIL) {
                logInfo(event.getPlayer(), "activated a switch", false);
            }
        }
        
        // left or right clicks
        // switches and door
        if (action == Action.RIGHT_CLICK_BLOCK || action == Action.LEFT_CLICK_BLOCK) {
            // levers, buttons
            if (block == Material.LEVER || block == Material.STONE_BUTTON) {
                logInfo(event.getPlayer(), "activated a switch", false);
            }
            // doors
            else if (block == Material.WOODEN_DOOR || block == Material.TRAP_DOOR) {
                logInfo(event.getPlayer(), "activated a door", false);
            }
        }
        
        // This test is separate from the left-or-right test above, so left clicks on chests or
        // beds are never logged.
        if (action == Action.RIGHT_CLICK_BLOCK) {
            // chests
            if (block == Material.CHEST) {
                logInfo(event.getPlayer(), "opened a chest", false);
            }
            // nether blowups
            else if (block == Material.BED_BLOCK) {
                Player player = event.getPlayer();
                String worldName = player.getWorld().getName();
                // The world name must equal world_nether exactly, so a nether world with any other
                // name is not matched.
                if (worldName.equals("world_nether")) {
                    logInfo(player, "blew up a bed", true);
                }
            }
        }
    }
    
    @EventHandler
    public void playerStartedFire(BlockIgniteEvent event) {
        Player player = event.getPlayer();
        // Ignitions that have no igniting player return null here and are skipped.
        if (player != null) {
            logInfo(player, "started a fire", true);
        }
    }
    
    @EventHandler
    public void playerPlacedBlock(BlockPlaceEvent event) {
        Player player = event.getPlayer();
        if (player != null) {
            Material block = event.getBlockPlaced().getType();
            if (block == Material.TNT) {
                logInfo(player, "placed TNT", true);
            }
        }
    }
    
    @EventHandler
    public void playerAttacked(EntityDamageByEntityEvent event) {
        Entity attacker = event.getDamager();
        EntityDamageEvent.DamageCause cause = event.getCause();
        
        // Both the victim and the damager must be players, and ENTITY_ATTACK limits this to direct
        // hits, which makes both Player casts valid.
        if (event.getEntityType() == EntityType.PLAYER && attacker.getType() == EntityType.PLAYER) {
            if (cause == EntityDamageEvent.DamageCause.ENTITY_ATTACK) {
                logInfo((Player) attacker, "attacked " + ((Player) event.getEntity()).getDisplayName(), false);
            }
        }
    }
    
    @EventHandler 
    public void arrowHitEvent(ProjectileHitEvent event) {
        // The shooter is checked for null before its type, and the log fires when the arrow lands,
        // not when it is shot.
        if (event.getEntityType() == EntityType.ARROW && event.getEntity().getShooter() != null
                && event.getEntity().getShooter().getType() == EntityType.PLAYER) {
            logInfo((Player) event.getEntity().getShooter(), "shot an arrow", false);
        }
    }
    
    @EventHandler
    public void playerDied(EntityDeathEvent event) {
        if (event.getEntityType() == EntityType.PLAYER) {
            logInfo((Player) event.getEntity(), "died", false);
        }
    }
    
    @EventHandler
    public void playerQuit(PlayerQuitEvent event) {
        logInfo(event.getPlayer(), "quit", false);
    }
    
    @EventHandler
    public void blockBreak(BlockBreakEvent event) {
        Material block = event.getBlock().getType();
        if (block == Material.CHEST) {
            logInfo(event.getPlayer(), "broke a chest", false);
        } else if (block == Material.WOODEN_DOOR) {
            logInfo(event.getPlayer(), "broke a door", false);
        }
    }

    /**
     * The location is appended only to the log line, so the broadcast carries the bare message.
     * Example: a player shown as Ann at 10.5, 64.0, -3.2 in world logs "Ann placed TNT at ([world]
     * 10.5, 64.0, -3.2)". The position is always the player's own, not that of the affected block.
     */
    private void logInfo(Player player, String event, boolean broadcast) {
        Location loc = player.getLocation();
        String message = player.getDisplayName() + " " + event;

        log.info(message + " at ([" + loc.getWorld().getName() + "] " + loc.getX() + ", " + loc.getY() + ", " + loc.getZ() + ")");

        if (broadcast) {
            // Only senders holding the bukkit.broadcast.admin permission receive this message.
            this.getServer().broadcast(message, "bukkit.broadcast.admin");
        }
    }
}
