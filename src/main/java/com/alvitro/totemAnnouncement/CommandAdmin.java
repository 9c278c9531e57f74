/*
 * Handles the admin command: exactly one argument equal to reload, in any letter case, rereads the
 * plugin configuration and confirms to the sender, while every other argument list is refused.
 */
package com.alvitro.totemAnnouncement;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Runs /totemannounce reload; returning false makes the server show the usage from plugin.yml.
 */
public class CommandAdmin implements CommandExecutor {

    private final Main plugin;

    public CommandAdmin(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
            // Totem announcements read the message from the configuration on each event, so the
            // new text applies from the next pop.
            plugin.reloadConfig();
            sender.sendMessage(ChatColor.GREEN + "TotemAnnouncement configuration reloaded.");
            return true;
        }
        return false;
    }
}
