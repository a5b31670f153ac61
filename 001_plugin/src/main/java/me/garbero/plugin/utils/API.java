/*
 * Sends the address to a remote HTTP service and parses its JSON reply. A positive check fills
 * public static fields that the login listener reads right afterwards. Those fields therefore
 * describe only the most recent flagged lookup.
 */
package me.garbero.plugin.utils;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.Charset;

import org.apache.commons.io.IOUtils;
import org.bukkit.Bukkit;
import org.json.JSONException;
import org.json.JSONObject;

public class API
{
	private static JSONObject json;
	public static String isocode, country, region, city, isp, type, message;
	public static int proxy;

	// Asks the remote checker about the address; an isProxy value of 1 or more marks it as blocked
	public static boolean IPCheck(String ip)
	{

		try
		{
			// On a network or parse failure the method returns false, so the login is allowed.
			json = new JSONObject(IOUtils.toString(new URL("http://ipchecker.example/ip/checker.php?ip=" + ip), Charset.forName("UTF-8")));
			
		}
		catch (JSONException |IOException e1)
		{
			e1.printStackTrace();
			return false;
		}

		proxy = json.getInt("isProxy");

		if (proxy >= 1)
		{
			isocode = json.getString("Country-Code");
			country = json.getString("Country");
			region = json.getString("Region");
			city = json.getString("City");
			isp = json.getString("ISP");
			type = json.getString("Type");
			message = json.getString("Message");
			return true;
		}else if(proxy == -1){
			Bukkit.getConsoleSender().sendMessage("§c[Error] "+json.getString("Message"));
		}
		
		return false;
	}

}
