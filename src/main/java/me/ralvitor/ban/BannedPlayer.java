/*
 * Checks each login against the ban records and refuses a player whose full ban is permanent or
 * still running. The refusal shows the reason and, for a timed ban, the remaining time. Chat bans
 * are not checked here.
 */
package me.ralvitor.ban;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class BannedPlayer implements Listener {
	
	@EventHandler
	public void onLogin(PlayerLoginEvent e){
		Player p = e.getPlayer();
		
		if(BanManager.isBanned(p.getName())){
			long current = java.lang.System.currentTimeMillis();
			long end = BanManager.getEnde(p.getName());
			if(end== -1l){
				e.disallow(null, "§7Du wurdest §cPERMANENT §7gebannt. \n\nGrund: §c" + BanManager.getGrund(p.getName()) + "\n" + "\n" + "\n" + "§7Zu unrecht §cgebannt §7? \n" + "§7Dann join auf unseren Teamspeak!\n"
						+ "Oder stell einen entbannungantrag auf unserem Forum");
			}else if(current < end){
				e.disallow(null, "§7Du wurdest §cTEMPORÄR §7gebannt. \n\nGrund: §c" + BanManager.getGrund(p.getName()) + " \n§7verbleibende Zeit: §e" + BanManager.getVerbleibendeZeit(p.getName()) + "\n" + "\n" + "\n" + "§7Zu unrecht §cgebannt §7? \n" + "§7Dann join auf unseren Teamspeak!\n"
						+ "Oder stell einen entbannungantrag auf unserem Forum");
			}else{
				// The end has passed, so the flags are cleared and the login goes ahead.
				BanManager.resetUnbanBoolean(p.getName());
			}
		}
	}

}
