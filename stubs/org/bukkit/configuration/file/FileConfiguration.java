// Stand-in for the Bukkit API: a configuration's values by their keys.
package org.bukkit.configuration.file;

import java.util.HashMap;
import java.util.Map;

public class FileConfiguration {

	protected Map<String, Object> values = new HashMap<>();

	/**
	 * Flat keys only here; Bukkit follows dotted paths into sections.
	 */
	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}

}
