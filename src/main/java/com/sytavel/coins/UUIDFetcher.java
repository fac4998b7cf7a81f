package com.sytavel.coins;

import java.util.UUID;

import org.bukkit.Bukkit;

public class UUIDFetcher {

	public static UUID getUUID(String name) {
		return Bukkit.getPlayer(name).getUniqueId();
	}

}
