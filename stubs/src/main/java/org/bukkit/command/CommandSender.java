// Stand-in for Bukkit's CommandSender; as is, the console.
package org.bukkit.command;

import net.md_5.bungee.api.ChatColor;

public interface CommandSender {
	default boolean hasPermission(String permission) { return true; }
	default void sendMessage(String message) { System.out.println(ChatColor.stripColor(message)); }
}
