// Stand-in for Bukkit's CommandSender: whoever a message is sent to.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);
}
