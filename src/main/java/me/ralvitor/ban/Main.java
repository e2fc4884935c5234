/*
 * Plugin entry point: enabling it wires the ban command executor and the login listener, records
 * the start time and prints a banner to the console.
 */
package me.ralvitor.ban;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	public static long serverStart;
	public static String isBanned;
	public static String Ban;
	
	public void onEnable(){
		getCommand("ban").setExecutor(new bancmd());
		
		
		Bukkit.getPluginManager().registerEvents(new BannedPlayer(), this);
		
		
		serverStart = java.lang.System.currentTimeMillis();
		
		Bukkit.getConsoleSender().sendMessage("§8------- §eUltraBan §8-------");
		Bukkit.getConsoleSender().sendMessage("§7Dev : §eSampleDev");
		Bukkit.getConsoleSender().sendMessage("§8------- §eUltraBan §8-------");
		
		
	}

}
