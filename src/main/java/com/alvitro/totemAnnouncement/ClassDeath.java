/*
 * Listens for player deaths and, when the config's death-alert flag is on and death-message is
 * non-empty, replaces the broadcast death message with that text after %player% substitution and &
 * colour-code translation. Every death, whatever the flag, goes through onPlayerDeathLog, which
 * writes to the server log and adds an entry with world and block coordinates to logs.yml in the
 * plugin data folder.
 */
package com.alvitro.totemAnnouncement;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class ClassDeath implements Listener {

    private final Main plugin;

    public ClassDeath(Main plugin) {
        this.plugin = plugin;
    }

    /**
     * HIGHEST runs after lower-priority listeners, so the message set here overrides theirs.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerDeath(PlayerDeathEvent e) {
        Player player = e.getEntity();
        String msg = plugin.getConfig().getString("death-message");
        boolean deathAlert = plugin.getConfig().getBoolean("death-alert");

        // The flag only decides whether the message is replaced; both branches log the death.
        if (deathAlert) {
            // A missing or empty message leaves the server's default death message in place.
            if (msg != null && !msg.isEmpty()) {
                msg = msg.replace("%player%", player.getName());
                e.setDeathMessage(ChatColor.translateAlternateColorCodes('&', msg));
            }
            onPlayerDeathLog(player);
        } else
            onPlayerDeathLog(player);
    }

    private void onPlayerDeathLog(Player player) {
        String worldName = player.getWorld().getName();
        int x = player.getLocation().getBlockX();
        int y = player.getLocation().getBlockY();
        int z = player.getLocation().getBlockZ();
        // For example, a player at block 12, 64, -30 gives "12, 64, -30".
        String coords = x + ", " + y + ", " + z;

        plugin.getLogger().info("DEATH: " + player.getName() + " in " + worldName + " (" + coords + ")");

        File logFile = new File(plugin.getDataFolder(), "logs.yml");
        // The whole file is reloaded and rewritten on each death, so entries from earlier deaths
        // are kept.
        YamlConfiguration logConfig = YamlConfiguration.loadConfiguration(logFile);
        // One entry per death, keyed by player name and timestamp
        final String path = "deaths." + player.getName() + "." + System.currentTimeMillis();

        logConfig.set(path + ".world", worldName);
        logConfig.set(path + ".coords", coords);

        try {
            // A failed save loses only this entry; the death event itself is unaffected.
            logConfig.save(logFile);
        } catch (IOException ex) {
            plugin.getLogger().severe("Could not save death log for " + player.getName());
            ex.printStackTrace();
        }
    }
}
