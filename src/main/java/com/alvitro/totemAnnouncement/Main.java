/*
 * Plugin entry point that writes the default config, binds the totemannounce command to
 * CommandAdmin, and registers the death and totem listeners, each given this plugin for config and
 * logger access.
 */
package com.alvitro.totemAnnouncement;

import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {

    @Override
    public void onEnable() {
        saveDefaultConfig();
        // getCommand returns null when plugin.yml doesn't declare the command; this check avoids
        // an exception, so the listeners still register.
        if ( getCommand("totemannounce") != null) {
            this.getCommand("totemannounce").setExecutor(new CommandAdmin(this));
        } else {
            getLogger().severe("¡ERROR! The command 'totemannounce' is not defined in plugin.yml");
        }
        this.getServer().getPluginManager().registerEvents(new ClassDeath(this), this);
        this.getServer().getPluginManager().registerEvents(new ClassTotemPop(this), this);
        getLogger().info("Plugin TotemAnnouncement has been successfully enabled.");
    }

    @Override
    public void onDisable() {
        getLogger().info("Plugin TotemAnnouncement has been disabled.");
    }
}
