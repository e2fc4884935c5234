// Stand-in for Bukkit's Player: an online player with its permissions; what it is sent prints on the console.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

import standin.Server;

public class Player extends OfflinePlayer implements CommandSender {

	private final List<String> permissions;

	public Player(String name, List<String> permissions) {
		super(name);
		this.permissions = permissions;
	}

	public String getDisplayName() {
		return getName();
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + getName() + "] " + message);
	}

	public void kickPlayer(String message) {
		Server.players.remove(getName());
		System.out.println("[kick " + getName() + "] " + message);
	}
}
