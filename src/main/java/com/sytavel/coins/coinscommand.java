/*
 * Handles the coins command, for players only. With no arguments it shows the sender's own balance
 * through the coinsmessage template. With one or two arguments and coins.admin it only prints help
 * or usage lines. With three arguments it sets, adds or removes an amount for an online player,
 * then replies with a message from config.yml. It returns false on every path, so Bukkit also
 * shows the command's usage text.
 */
package com.sytavel.coins;

import com.sytavel.coins.API.CoinsAPI;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class coinscommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Console and other non-player senders get no reply at all.
		if (sender instanceof Player) {

			Player player = (Player) sender;

			// A new ConfigManager reads config.yml again on every command, so edited messages
			// apply without a restart.
			ConfigManager cm = new ConfigManager();

			if (args.length == 0) {
				// E.g. coinsmessage "&aCoins: %coins%" with a balance of 40 sends "§aCoins: 40". A
				// player's first call inserts a row at 0, and a failed lookup shows -1.
				player.sendMessage(cm.getCoinsCommandMessage().replace("%coins%", String.valueOf(new CoinsAPI(player.getUniqueId().toString()).getCoins())));
			} else if (args.length == 1) {
				// Senders without coins.admin get no message for any argument count above zero.
				if (player.hasPermission("coins.admin")) {
					if (args[0].equalsIgnoreCase("help")) {
						player.sendMessage("§8---===§6CoinsAPI§8===---");
						player.sendMessage("§a/coins §7- gets your Coins");
						player.sendMessage("§a/coins set [amount] [player] §7- sets the coins of a player");
						player.sendMessage("§a/coins add [amount] [player] §7- adds coins of a player");
						player.sendMessage("§a/coins remove [amount] [player] §7- remove coins of a player");
						player.sendMessage("§8---===§6CoinsAPI§8===---");
					} else if (args[0].equalsIgnoreCase("set")) {
						player.sendMessage("§cYou must specify a amount and a player");
						player.sendMessage("§c/coins set [amount] [player]");
					} else if (args[0].equalsIgnoreCase("add")) {
						player.sendMessage("§cYou must specify a amount and a player");
						player.sendMessage("§c/coins add [amount] [player]");
					} else if (args[0].equalsIgnoreCase("remove")) {
						player.sendMessage("§cYou must specify a amount and a player");
						player.sendMessage("§c/coins remove [amount] [player]");
					} else if (args[0].equalsIgnoreCase("set")) {
						player.sendMessage("§cYou must specify a player");
						player.sendMessage("§c/coins get [player]");
					} else {
						player.sendMessage("§c/coins help");
					}
				}
			} else if (args.length == 2) {
				// Two arguments can never complete a change, because an amount and a player are
				// both needed.
				if (player.hasPermission("coins.admin")) {

				if(args[0].equalsIgnoreCase("set")){
					player.sendMessage("§cYou must specify a amount and a player");
					player.sendMessage("§c/coins set [amount] [player]");
				}else if(args[0].equalsIgnoreCase("add")){
					player.sendMessage("§cYou must specify a amount and a player");
					player.sendMessage("§c/coins add [amount] [player]");
				}else if(args[0].equalsIgnoreCase("remove")){
					player.sendMessage("§cYou must specify a amount and a player");
					player.sendMessage("§c/coins remove [amount] [player]");
				}else{
					player.sendMessage("§c/coins help");
				}

				}
			} else if (args.length == 3) {
				if (player.hasPermission("coins.admin")) {
				if(args[0].equalsIgnoreCase("set")){
					// This check guarantees that Integer.valueOf below cannot throw. E.g. "abc",
					// or "3000000000" (outside int range), goes to the noint message instead.
					if (isInt(args[1])) {
						// The target is looked up by name among online players. An offline name
						// gets the playernotonline message and nothing is written.
						if (Bukkit.getPlayer(args[2]) != null) {
						// The row key comes from UUIDFetcher.getUUID for the same name, turned
						// into a string to match the UUID column.
						new CoinsAPI(UUIDFetcher.getUUID(args[2]).toString()).setCoins(Integer.valueOf(args[1]));
						player.sendMessage(cm.get("coinsset"));
						} else {
							player.sendMessage(cm.get("playernotonline"));
						}
					} else {
						player.sendMessage(cm.get("noint"));
					}
				}else if(args[0].equalsIgnoreCase("add")){
					if (isInt(args[1])) {
						if (Bukkit.getPlayer(args[2]) != null) {
						new CoinsAPI(UUIDFetcher.getUUID(args[2]).toString()).addCoins(Integer.valueOf(args[1]));
						player.sendMessage(cm.get("coinsadd"));
						} else {
							player.sendMessage(cm.get("playernotonline"));
						}
					} else {
						player.sendMessage(cm.get("noint"));
					}
				}else if(args[0].equalsIgnoreCase("remove")){
					if (isInt(args[1])) {
						if (Bukkit.getPlayer(args[2]) != null) {
						// Subtracts from the stored balance, e.g. 100 held and "remove 30" leaves
						// 70.
						new CoinsAPI(UUIDFetcher.getUUID(args[2]).toString()).removeCoins(Integer.valueOf(args[1]));
						player.sendMessage(cm.get("coinsremove"));
						} else {
							player.sendMessage(cm.get("playernotonline"));
						}
					} else {
						player.sendMessage(cm.get("noint"));
					}
				}else{
					player.sendMessage("§c/coins help");
				}
			}
			}

		}

		// Returning false makes Bukkit print the command's usage text, even after a successful
		// change.
		return false;
	}

	// true if the argument parses as an int
	private boolean isInt(String value) {
		try {
			// Accepts whatever Integer.valueOf accepts, e.g. "-5" and "+5" both pass, so negative
			// amounts reach set, add and remove.
			Integer.valueOf(value);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
