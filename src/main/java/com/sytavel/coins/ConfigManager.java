/*
 * Loads config.yml from the plugin's data folder once per instance and hands out its values as
 * strings. The database getters feed CoinsMySQL.connect. The message getters turn '&' into '§' so
 * that colour codes written in the file display in Minecraft.
 */
package com.sytavel.coins;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigManager {

	FileConfiguration cfg;

	public ConfigManager() {
		cfg = YamlConfiguration.loadConfiguration(new File(Main.getInstance().getDataFolder().getPath(), "config.yml"));
	}

	public String getUsername() {
		return cfg.getString("Username");
	}

	public String getPassword() {
		return cfg.getString("Password");
	}

	public String getDatabase() {
		return cfg.getString("Database");
	}

	public String getHost() {
		return cfg.getString("Host");
	}

	public String getPort() {
		return cfg.getString("Port");
	}

	public String getCoinsCommandMessage() {
		return cfg.getString("coinsmessage").replace('&', '§');
	}

	public String get(String path) {
		// If the key is missing, getString returns null and the replace call throws
		// NullPointerException.
		return cfg.getString(path).replace('&', '§');
	}

}
