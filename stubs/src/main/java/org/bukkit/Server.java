// Stand-in for the Minecraft server: loads plugins/*.jar, then reads console lines.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	public final Map<String, Player> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	final Set<String> bans = new HashSet<>();
	final CommandSender console = new CommandSender() {};
	final List<JavaPlugin> plugins = new ArrayList<>();
	final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() { return pluginManager; }

	public void enable(JavaPlugin plugin) {
		plugins.add(plugin);
		plugin.onEnable();
	}

	public void console(String line) {
		String[] w = line.trim().split("\\s+");
		try {
			if (w[0].equals("login")) login(new Player(w[1], InetAddress.getByName(w[2]), Set.of(Arrays.copyOfRange(w, 3, w.length))));
			else if (w[0].equals("as")) command(players.get(w[1]), Arrays.copyOfRange(w, 2, w.length));
			else if (w[0].equals("stop")) plugins.forEach(JavaPlugin::onDisable);
			else command(console, w);
		} catch (Exception e) {
			System.out.println(e);
		}
	}

	void login(Player p) {
		PlayerLoginEvent e = new PlayerLoginEvent(p);
		// A banned address skips plugin listeners here; Bukkit still fires the event with the
		// refusal preset.
		if (bans.contains(p.address().getHostAddress())) e.disallow(null, "You are banned");
		else pluginManager.callEvent(e);
		if (e.message != null) p.kickPlayer(e.message);
		else {
			players.put(p.name(), p);
			System.out.println(p.name() + " joined");
			pluginManager.callEvent(new PlayerJoinEvent(p));
		}
	}

	void command(CommandSender sender, String[] w) {
		for (JavaPlugin plugin : plugins) {
			PluginCommand c = plugin.getCommand(w[0]);
			// Every plugin owning the label runs it; Bukkit sends the usage when onCommand returns
			// false.
			if (c != null) c.executor.onCommand(sender, c, w[0], Arrays.copyOfRange(w, 1, w.length));
		}
	}

	public static void main(String[] args) throws Exception {
		for (File jar : new File("plugins").listFiles((dir, n) -> n.endsWith(".jar"))) {
			ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
			String main = (String) new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml")).yml().get("main");
			Bukkit.server.enable((JavaPlugin) loader.loadClass(main).getConstructor().newInstance());
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = ""; !line.trim().equals("stop"); ) Bukkit.server.console(line = Objects.requireNonNullElse(in.readLine(), "stop"));
	}
}
