// Stand-in for Bukkit's JavaPlugin: a plug-in's main class, which the stand-in server enables.
package org.bukkit.plugin.java;

import org.bukkit.command.PluginCommand;

import standin.Server;

public abstract class JavaPlugin {

	public void onEnable() {
	}

	public PluginCommand getCommand(String name) {
		return Server.commands.get(name);
	}
}
