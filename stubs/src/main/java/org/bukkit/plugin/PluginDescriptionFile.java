// Stand-in for Bukkit's PluginDescriptionFile, from plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public record PluginDescriptionFile(Map<String, Object> yml) {
	/**
	 * Unlike Bukkit, required keys go unchecked here.
	 */
	public PluginDescriptionFile(InputStream in) { this(new Yaml().<Map<String, Object>>load(in)); }
	public String getName() { return (String) yml.get("name"); }
	public String getFullName() { return getName() + " v" + yml.get("version"); }
}
