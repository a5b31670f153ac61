/*
 * Exercises the plugin through console lines: start() clears old files, starts the local IP
 * services, captures standard output and enables the plugin once, so all tests share one server,
 * its players and the record file. run() feeds each line to the server, then returns and clears
 * all output since its previous call.
 */
package me.garbero.plugin;

import static org.junit.Assert.*;

import java.io.*;
import java.util.Arrays;

import me.garbero.plugin.executors.GarbeRo;
import me.garbero.plugin.utils.FileManager;

import org.apache.commons.io.FileUtils;
import org.bukkit.Bukkit;
import org.junit.*;

public class MainTest
{
	static ByteArrayOutputStream out = new ByteArrayOutputStream();
	static String enabled;

	@BeforeClass
	public static void start() throws IOException
	{
		// With no folder left from earlier runs, the record file starts empty, and the
		// blocked-times count of 2 checked below depends on that.
		FileUtils.deleteDirectory(new File("plugins"));
		stubs.IpServices.start(0);
		System.setOut(new PrintStream(out, true));
		Bukkit.getServer().enable(new Main());
		enabled = run();
	}

	static String run(String... consoleLines)
	{
		Arrays.asList(consoleLines).forEach(Bukkit.getServer()::console);
		String s = out.toString();
		out.reset();
		return s;
	}

	@Test
	public void enablesAndDisables()
	{
		assertEquals("The plugin GarbeRo v1.0 got enabled!\n", enabled);
		assertEquals("The plugin GarbeRo v1.0 got disabled!\n", run("stop"));
	}

	@Test
	public void refusesAListedAddressAndRecordsItOnce() throws IOException
	{
		assertTrue(run("login Mal 203.0.113.7", "login Mal 203.0.113.7").endsWith(
				"Mal: [GarbeRo] 203.0.113.7 is a listed VPN\nVPN of Hostco in Amsterdam, North Holland, Netherlands (NL)\n"));
		// Two refusals give blocked-times 2, yet the address is logged only once.
		assertTrue(FileUtils.readFileToString(FileManager.file, "UTF-8").contains("Mal\n  blocked-times: 2\n  logged: [203.0.113.7 (VPN)]\n"));
	}

	@Test
	public void letsInCleanPrivateAndBypassingPlayers()
	{
		// Al's address is not listed, Bo's private address prints an error but still joins, and
		// Cy's listed address is let through by garbero.bypass.
		assertEquals("Al joined\n[Error] 192.168.1.5 is a private address\nBo joined\nCy joined\n",
				run("login Al 192.0.2.1", "login Bo 192.168.1.5", "login Cy 203.0.113.7 garbero.bypass"));
		// Port 1 sends HTTP requests where the services are not listening; Di must still join, and
		// the previous port is put back afterwards.
		String port = System.setProperty("http.proxyPort", "1");
		String failed = run("login Di 192.0.2.9");
		System.setProperty("http.proxyPort", port);
		assertEquals("Di joined\n", failed);
	}

	@Test
	public void infoShowsTheRecord()
	{
		assertTrue(run("login Tru 198.51.100.23", "login Tru 192.0.2.2", "GarbeRo info Tru").endsWith("Tru\nblocked times: 1\nregistered blocked ip's:\n[198.51.100.23 (Proxy)]\n"));
	}

	@Test
	public void kickStrikesLightningAndKicks()
	{
		// Lowercase eve finds Eve because the server's player map ignores case.
		assertTrue(run("login Eve 192.0.2.3", "GarbeRo kick eve go away").endsWith("Lightning at Location[x=0.0, y=64.0, z=0.0]\nKicked Eve: [GarbeRo] go away\n"));
	}

	@Test
	public void banPlayerStrikesLightningAndBans()
	{
		run("login Os 192.0.2.4");
		((GarbeRo) Main.getInstance().getCommand("GarbeRo").executor).banPlayer(Bukkit.getPlayer("Os"), "192.0.2.4", "");
		// banPlayer printed the lightning line before this run, and run() returns all output since
		// its last call; Ot is then refused by the server's ban on the same address.
		assertEquals("Lightning at Location[x=0.0, y=64.0, z=0.0]\nKicked Ot: You are banned\n", run("login Ot 192.0.2.4"));
	}

	@Test
	public void commandAnswersUsageHelpAndRefusals()
	{
		assertTrue(run("GarbeRo info", "GarbeRo kick Al", "GarbeRo info X", "GarbeRo x")
				.matches("Usage: .* info .*\nUsage: .* kick .*\nThat is not a player\n-=.*\n.*\n.*\n"));
		assertEquals("to Al: You are not permitted to perform this command! (GarbeRo.admin)\n", run("as Al GarbeRo info Al"));
	}
}
