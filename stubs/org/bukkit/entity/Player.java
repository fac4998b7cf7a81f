// Stand-in for the Bukkit API: an online player, made by the host with a name and whether it is an operator;
// an operator holds every permission. It keeps the messages it is sent.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	public final String name;
	public final List<String> messages = new ArrayList<>();
	private final boolean op;

	public Player(String name, boolean op) {
		this.name = name;
		this.op = op;
		Bukkit.players.put(name, this);
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	/**
	 * Op alone decides here; Bukkit also weighs granted permissions.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

}
