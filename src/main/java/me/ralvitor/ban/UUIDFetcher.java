package me.ralvitor.ban;

import java.util.UUID;

import org.bukkit.Bukkit;

/**
 * The server looks the name up itself, so a player has the same UUID online and offline.
 */
public class UUIDFetcher {

	public static UUID getUUID(final String Name){
		return Bukkit.getOfflinePlayer(Name).getUniqueId();
	}

}
