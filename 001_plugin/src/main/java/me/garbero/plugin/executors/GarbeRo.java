/*
 * Handles the GarbeRo admin command. After a permission check it routes the first argument either
 * to an info lookup or to a kick. The info lookup reads the per-player record that the login
 * listener writes into FileManager.cfg under the player's UUID. The kick strikes lightning at the
 * target before disconnecting them. No argument or an unknown one prints the help lines.
 */
package me.garbero.plugin.executors;

import java.util.List;

import me.garbero.plugin.Main;
import me.garbero.plugin.utils.FileManager;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GarbeRo implements CommandExecutor
{
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{

		// The permission check runs before the command name is compared. Every path returns true,
		// so Bukkit never falls back to printing a usage message.
		if (!sender.hasPermission("garbero.admin"))
		{
			sender.sendMessage("§cYou are not permitted to perform this command! (GarbeRo.admin)");
			return true;
		}

		if (cmd.getName().equalsIgnoreCase("GarbeRo"))
		{
			if (args.length == 0)
			{
				help(sender);
				return true;
			}
			if (args[0].equalsIgnoreCase("info"))
			{
				if (args.length == 1)
				{
					sender.sendMessage("§cUsage: /GarbeRo info [player]");
					return true;
				}
				Player target = Bukkit.getPlayer(args[1]);
				if (target == null)
				{
					sender.sendMessage("§cThat is not a player");
					return true;
				}

				// A player who was never blocked has no keys, so the reply shows a null name, 0
				// blocked times and an empty list [].
				String name = FileManager.cfg.getString(target.getUniqueId() + ".name");
				int blocked = FileManager.cfg.getInt(target.getUniqueId() + ".blocked-times");
				List<String> ips = FileManager.cfg.getStringList(target.getUniqueId() + ".logged");

				sender.sendMessage(
						"§c\n-=-=-=-=- Registered Information -=-=-=-=-=- \n" +
								"§cName: §4" + name + "\n" +
								"§cblocked times: §4" + blocked + "\n" +
								"§cregistered blocked ip's:§c\n" + ips);

			}
			else if (args[0].equalsIgnoreCase("kick"))
			{
				// A kick needs a target and at least one message word, so "/GarbeRo kick Steve"
				// only prints usage.
				if ((args.length == 1) || (args.length == 2))
				{
					sender.sendMessage("§cUsage: /GarbeRo kick [player] [message]");
					return true;
				}

				Player target = Bukkit.getPlayer(args[1]);
				if (target == null)
				{
					sender.sendMessage("§cThat is not a player");
					return true;
				}

				StringBuilder builder = new StringBuilder();

				// Joins args from index 2 with spaces. For example, {kick, Steve, go, away} gives
				// "go away" after trim.
				for (int i = 2; i < args.length; i++)
					builder.append(args[i]).append(" ");
				String message = builder.toString().trim();

				kickPlayer(target, message);
			}
			else
			{
				help(sender);
			}
		}

		return true;
	}

	private void help(CommandSender sender)
	{
		sender.sendMessage("§9-=-=-=-=- §7information§9 -=-=-=-=-");
		sender.sendMessage("§9/GarbeRo §7Info [Player]");
		sender.sendMessage("§9/GarbeRo §7Kick [Player]");
	}

	public void kickPlayer(Player p, String message)
	{
		Location loc = p.getLocation();
		p.getWorld().strikeLightning(loc);
		p.kickPlayer("§c[" + Main.getInstance().getDescription().getName() + "] " + message);
	}

	/**
	 * Strikes lightning at the player and bans the given address through the server's IP ban list.
	 * The player supplies only the strike location.
	 */
	public void banPlayer(Player p, String ip, String message)
	{
		Location loc = p.getLocation();
		p.getWorld().strikeLightning(loc);
		Bukkit.banIP(ip);
	}
}
