/*
 * Plugin entry point. On enable it stores itself, writes the default config, connects to MySQL,
 * creates the table and registers the coins command. Other classes reach the plugin and the
 * connection through its static getters.
 */
package com.sytavel.coins;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	private static Main instance;

	public static CoinsMySQL coinsMySQL;

	public void onEnable() {
		// Must be set before CoinsMySQL is built, because its ConfigManager calls
		// Main.getInstance().
		instance = this;

		saveDefaultConfig();

		coinsMySQL = new CoinsMySQL();
		coinsMySQL.connect();
		coinsMySQL.createTable();

		getCommand("coins").setExecutor(new coinscommand());

	}

	public void onDisable() {
		coinsMySQL.disconnect();
	}

	public static Main getInstance() {
		return instance;
	}

	public static CoinsMySQL getCoinsMySQL() {
		return coinsMySQL;
	}

}
