// Stand-in for the Bukkit API: the static calls that the plug-in makes, answered by the stand-in server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

import standin.Server;

public final class Bukkit {

	public static PluginManager getPluginManager() {
		return Server.pluginManager;
	}

	public static CommandSender getConsoleSender() {
		return message -> System.out.println("[console] " + message);
	}

	public static Player getPlayerExact(String name) {
		return Server.players.get(name);
	}

	public static Collection<Player> getOnlinePlayers() {
		return Server.players.values();
	}

	public static OfflinePlayer getOfflinePlayer(String name) {
		return new OfflinePlayer(name);
	}
}
