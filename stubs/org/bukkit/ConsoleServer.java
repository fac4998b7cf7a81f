// Stand-in for a Bukkit server: loads and enables the plugin that plugin.yml names as main, takes the players
// online from its arguments (Steve:op Alex: Steve is an operator), runs each line "<player> /<command> <args...>"
// of standard input as that player, prints what a player is sent as "[<player>] <message>", and disables the
// plugin at the end of input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer {

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
		Map<String, Object> description = new Yaml().load(ConsoleServer.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		for (String arg : args)
			new Player(arg.split(":")[0], arg.endsWith(":op"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			if (line.isBlank())
				continue;
			String[] words = line.trim().split("\\s+");
			Player player = Bukkit.getPlayer(words[0]);
			String label = words.length > 1 ? words[1].substring(1) : "";
			PluginCommand command = plugin.getCommand(label);
			if (player == null) {
				out.println(words[0] + " is not online");
			} else if (command == null) {
				out.println("Unknown command: /" + label);
			} else {
				command.execute(player, label, Arrays.copyOfRange(words, 2, words.length));
				for (String message : player.messages)
					out.println("[" + player.name + "] " + message);
				player.messages.clear();
			}
		}
		plugin.onDisable();
	}

}
