/*
 * Maps a player name to its UUID through Bukkit.getPlayer, or null when none is found.
 */
package com.sytavel.coins;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class UUIDFetcher {

	public static UUID getUUID(String name) {
		Player player = Bukkit.getPlayer(name);
		return player == null ? null : player.getUniqueId();
	}

}
