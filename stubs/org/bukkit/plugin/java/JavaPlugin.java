// Stand-in for the Bukkit API: a plugin, described by the plugin.yml on its class path.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	/**
	 * Read on construction, so a plain new works here; Bukkit's own JavaPlugin throws unless its
	 * plugin class loader loads it.
	 */
	private final Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
	private final Map<String, PluginCommand> commands = new HashMap<>();

	public void onEnable() {
	}

	public void onDisable() {
	}

	public File getDataFolder() {
		return new File("plugins", (String) description.get("name"));
	}

	public void saveDefaultConfig() {
		File config = new File(getDataFolder(), "config.yml");
		if (!config.exists()) {
			try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
				getDataFolder().mkdirs();
				Files.copy(in, config.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public PluginCommand getCommand(String name) {
		if (!((Map<?, ?>) description.get("commands")).containsKey(name))
			return null;
		return commands.computeIfAbsent(name, n -> new PluginCommand());
	}

}
