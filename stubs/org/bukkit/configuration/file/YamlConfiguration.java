// Stand-in for the Bukkit API: a configuration read from a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration cfg = new YamlConfiguration();
		try (Reader reader = Files.newBufferedReader(file.toPath())) {
			// An empty file leaves values null here; Bukkit gives empty.
			cfg.values = new Yaml().load(reader);
		} catch (IOException e) {
			System.out.println("Cannot load " + file + ": " + e);
		}
		return cfg;
	}

}
