package com.alvitro.totemAnnouncement;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityResurrectEvent;

/**
 * Broadcasts an announcement when a totem of undying saves a player.
 */
public class ClassTotemPop implements Listener {

    private final Main plugin;

    public ClassTotemPop(Main plugin) {
        this.plugin = plugin;
    }

    /**
     * The server fires this whenever a living entity would die, cancelled when it holds no totem.
     */
    @EventHandler(ignoreCancelled = true)
    public void onTotemPop(EntityResurrectEvent e) {
        // Read on every event rather than cached, so a reload applies to the next pop.
        String msg = plugin.getConfig().getString("totem-message");

        // Non-player entities and a missing or empty message produce no broadcast.
        if (e.getEntity() instanceof Player player && msg != null && !msg.isEmpty()) {
            msg = msg.replace("%player%", player.getName());
            plugin.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', msg));
        }
    }
}
