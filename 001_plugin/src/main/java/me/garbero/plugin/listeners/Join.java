/*
 * On each login by a player lacking garbero.bypass, the connecting address goes to API.IPCheck. A
 * flagged address gets its player record updated and the login refused with the configured
 * kick-message. Before refusal, the message's placeholders are filled from the lookup. The handler
 * relies on IPCheck having just set API's static fields, and it shares FileManager.cfg with the
 * info command.
 */
package me.garbero.plugin.listeners;

import java.util.List;

import me.garbero.plugin.Main;
import me.garbero.plugin.utils.API;
import me.garbero.plugin.utils.FileManager;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class Join implements Listener 
{

	/**
	 * Instance fields, overwritten on every login instead of held per event.
	 */
	String kickmessage, ip;

	/**
	 * Captures the shared static configuration when the listener is constructed, which is the same
	 * object FileManager saves.
	 */
	FileConfiguration c = FileManager.cfg;

	@EventHandler
	public void onJoin(PlayerLoginEvent e)
	{
		Player p = e.getPlayer();
		ip = e.getAddress().getHostAddress();
		if (!p.hasPermission("garbero.bypass"))
		{


			if (API.IPCheck(ip))
			{

				// Each %name% placeholder takes the matching field IPCheck just filled, and the
				// literal "/n" becomes a line break. The codes written with & then turn into
				// colours.
				kickmessage = ChatColor.translateAlternateColorCodes('&',
						Main.getInstance().getConfig().getString("kick-message")
								.replaceAll("%isocode%", API.isocode)
								.replaceAll("%country%", API.country)
								.replaceAll("%region%", API.region)
								.replaceAll("%city%", API.city)
								.replaceAll("%isp%", API.isp)
								.replaceAll("%type%", API.type)
								.replaceAll("%message%", API.message)
								.replaceAll("/n", "\n")
						);

				setData(p, ip);

				e.disallow(PlayerLoginEvent.Result.KICK_OTHER, kickmessage);
			}
			else
			{
				e.allow();
			}
		}
	}

	public void setData(Player p, String ip)
	{
		c.set(p.getUniqueId() + ".name", p.getName());
		// getInt yields 0 for a missing key, so the first block stores 1.
		c.set(p.getUniqueId() + ".blocked-times", c.getInt(p.getUniqueId() + ".blocked-times") + 1);

		List<String> ips = c.getStringList(p.getUniqueId() + ".logged");

		if (!ips.contains(ip + " (" + API.type + ")"))
		{
			ips.add(ip + " (" + API.type + ")");
			c.set(p.getUniqueId() + ".logged", ips);
		}
		FileManager.saveCfg();
	}
}
