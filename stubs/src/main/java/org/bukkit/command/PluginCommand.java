// Stand-in for Bukkit's PluginCommand.
package org.bukkit.command;

public class PluginCommand implements Command {
	final String name;
	/**
	 * Null until set, unlike Bukkit's plugin default.
	 */
	public CommandExecutor executor;

	public PluginCommand(String name) { this.name = name; }
	public String getName() { return name; }
	public void setExecutor(CommandExecutor executor) { this.executor = executor; }
}
