/*
 * Keeps ban records in a YAML file, keyed under GebannteSpieler by the UUID that UUIDFetcher
 * returns for a player name. A record holds a full-ban flag, a chat-ban flag, an end time in epoch
 * milliseconds (-1 meaning permanent) and a reason. Every setter writes into the one configuration
 * loaded at class init and then saves the whole file, so later reads in the same run see the
 * change. The login listener and the ban command both go through these static methods.
 */
package me.ralvitor.ban;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class BanManager {
	
	/**
	 * The path is relative, so it resolves against the server's working directory.
	 */
	static File file = new File("plugins//UltraBan//bans.yml");
	static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	/**
	 * Clears both flags but leaves Ende and Grund in place; callers use it once a timed ban has
	 * run out.
	 */
	public static void resetUnbanBoolean(final String Name){
		cfg.set("GebannteSpieler." + UUIDFetcher.getUUID(Name) + ".Gebannt", false);
		cfg.set("GebannteSpieler." + UUIDFetcher.getUUID(Name) + ".ChatBan", false);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	public static void Unban(final String Name){
		final long current = java.lang.System.currentTimeMillis();
	
		cfg.set("GebannteSpieler." + UUIDFetcher.getUUID(Name) + ".Gebannt", false);
		cfg.set("GebannteSpieler." + UUIDFetcher.getUUID(Name) + ".ChatBan", false);
		// An end one millisecond in the past makes any end-time check treat the record as expired.
		cfg.set("GebannteSpieler." + UUIDFetcher.getUUID(Name) + ".Ende", current - 1);

		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	public static void ChatBan(final String Name, final long minuten, final String Grund) {
		final long current = java.lang.System.currentTimeMillis();
		// Minutes become milliseconds: 10080 minutes gives now plus 604800000 ms. A value of -1 is
		// then replaced by the permanent marker.
		long end = current + minuten * 60000;
		if(minuten == -1){
			end = -1l;
		}
		
		// The two flags are set as opposites, so a chat ban replaces any full ban.
		cfg.set("GebannteSpieler." + UUIDFetcher.getUUID(Name) + ".Gebannt", false);
		cfg.set("GebannteSpieler." + UUIDFetcher.getUUID(Name) + ".ChatBan", true);
		cfg.set("GebannteSpieler." + UUIDFetcher.getUUID(Name) + ".Ende", end);
		cfg.set("GebannteSpieler." + UUIDFetcher.getUUID(Name) + ".Grund", Grund);

		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	public static void Ban(final String Name, final long minuten, final String Grund) {
		final long current = java.lang.System.currentTimeMillis();
		long end = current + minuten * 60000;
		if(minuten == -1){
			end = -1l;
		}
		
		cfg.set("GebannteSpieler." + UUIDFetcher.getUUID(Name) + ".Gebannt", true);
		cfg.set("GebannteSpieler." + UUIDFetcher.getUUID(Name) + ".ChatBan", false);
		cfg.set("GebannteSpieler." + UUIDFetcher.getUUID(Name) + ".Ende", end);
		cfg.set("GebannteSpieler." + UUIDFetcher.getUUID(Name) + ".Grund", Grund);

		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	public static boolean isBanned(final String Name){
		
		if(cfg.getBoolean("GebannteSpieler." + UUIDFetcher.getUUID(Name) + ".Gebannt")) {
			return true;
		}
		return false;
	}
	
	public static boolean isChatBanned(final String Name){
		
		if(cfg.getBoolean("GebannteSpieler." + UUIDFetcher.getUUID(Name) + ".ChatBan")) {
			return true;
		}
		return false;
	}
	
	public static Long getEnde(final String Name) {

		long ende = -1l;

		// getLong gives 0 for a missing key, so the -1 start value is always overwritten.
		ende = cfg.getLong("GebannteSpieler." + UUIDFetcher.getUUID(Name) + ".Ende");
		return ende;

	}
	
	public static String getGrund(final String Name){
		
		// An absent reason yields null.
		final String Grund = (String) cfg.get("GebannteSpieler." + UUIDFetcher.getUUID(Name) + ".Grund");
		
		return Grund;
	}
	
	public static String  getVerbleibendeZeit(final String Name){
		final long current = java.lang.System.currentTimeMillis();
		final long end = getEnde(Name);
		
		//1000 ms  = 1 sek
		//60000 ms = 1 min
		//3600000 ms = 1 stunde
		//86400000 ms = 1 tag
		
		if(end == -1){
			return "§ePERMANENT";
		}
		// Repeated subtraction splits the rest into units. For example, 90061000 ms gives 90061 s,
		// which becomes 1 day 1 hour 1 minute 1 second. A past end leaves Millis negative, and
		// every field stays 0.
		long Millis = end - current;
		long sekunden = 0l;
		long minuten = 0l;
		long stunden = 0l;
		long tage = 0l;
		
		while(Millis >= 1000){
			Millis -= 1000;
			sekunden += 1;
		}		
		while(sekunden >= 60){
			sekunden -= 60;
			minuten += 1;
		}
		while(minuten >=60){
			minuten -=60;
			stunden += 1;
		}
		while(stunden >= (long) 24){
			stunden -= 24;
			tage += 1;
		}
		
		return "§e" + tage + " §6Tag(e) §e" + stunden + " §6Stunde(n) §e" + minuten + " §6Minute(n) §e" + sekunden + " §6Sekunde(n)";
		
	}
	
	

}
