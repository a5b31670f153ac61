// Stand-in for Bukkit's FileConfiguration, dotted paths into nested YAML maps.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.apache.commons.io.FileUtils;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	final Map<String, Object> root = new LinkedHashMap<>();

	Object get(String path) {
		Object o = root;
		for (String key : path.split("\\.")) o = o instanceof Map<?, ?> m ? m.get(key) : null;
		return o;
	}

	public String getString(String path) { return Objects.toString(get(path), null); }
	public int getInt(String path) { return get(path) instanceof Number n ? n.intValue() : 0; }
	/**
	 * Elements are copied as they are; Bukkit's converts or drops non-strings.
	 */
	public List<String> getStringList(String path) { return new ArrayList<>(get(path) instanceof List l ? l : List.of()); }

	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> m = root;
		for (int i = 0; i < keys.length - 1; i++) m = (Map<String, Object>) m.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
		// A null value is stored; Bukkit's set removes the key.
		m.put(keys[keys.length - 1], value);
	}

	// No defaults are set on it to copy.
	public FileConfiguration options() { return this; }
	public FileConfiguration copyDefaults(boolean copy) { return this; }

	public void save(File file) throws IOException { FileUtils.writeStringToFile(file, new Yaml().dump(root), "UTF-8"); }

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration c = new YamlConfiguration();
		try (InputStream in = new FileInputStream(file)) {
			c.load(in);
		} catch (IOException absent) {
		}
		return c;
	}

	// Adds the keys not set yet.
	public void load(InputStream in) {
		Map<String, Object> m = new Yaml().load(in);
		if (m != null) m.forEach(root::putIfAbsent);
	}
}
