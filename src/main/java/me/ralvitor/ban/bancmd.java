/*
 * Handles the ban command for players who hold the ban permission. The first argument names the
 * target, and the second picks a reason number from a menu. Options 1, 3 and 4 ban permanently,
 * option 2 bans for seven days, and option 4 also needs an extra permission. An active ban blocks
 * a new one. Otherwise the record is saved, the target is kicked if online, and staff with the
 * notify permission are told.
 */
package me.ralvitor.ban;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class bancmd implements CommandExecutor{


	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Console and other non-player senders get false, so nothing can be banned from there.
		if(!(sender instanceof Player)){
			return false;
		}
		Player p = (Player) sender;
		
		
		if(p.hasPermission("system.ban")){
			
			// With no option given, the reason menu is shown instead; past this point, at least
			// two arguments are present.
			if(args.length == 0 || args.length == 1){
				p.sendMessage(System.Prefix + "§e§lBan");
				p.sendMessage(System.Prefix + "§7Hacking §8- §e1");
				p.sendMessage(System.Prefix + "§7Bugusing §8- §e2");
				p.sendMessage(System.Prefix + "§7Banumgehung §8- §e3");
				p.sendMessage(System.Prefix + "§7Hausverbot §8- §e4");
				return false;
			}
			if(p.hasPermission("system.ban")){
				

				
				// A ban whose end has passed is cleared first, as at login, so that it can be given anew.
				long end = BanManager.getEnde(args[0]);
				if(BanManager.isBanned(args[0]) && end != -1 && end <= java.lang.System.currentTimeMillis()){
					BanManager.resetUnbanBoolean(args[0]);
				}
				
				
				if(args[1].equalsIgnoreCase("1")){
				
					final String Ban = args[0];
					
					// After the expiry reset above, a set flag means the ban is still active or
					// permanent.
					if(!BanManager.isBanned(Ban)){
						BanManager.Ban(Ban, -1l, "Hacking");
						
						String targetName = args [0]; 
					    // The lookup uses the exact name. An offline target is only recorded and
					    // meets the ban at its next login.
					    if (Bukkit.getPlayerExact(targetName) != null) { 
					      Player target = Bukkit.getPlayerExact(targetName); 
					      target.kickPlayer("§7Du wurdest §cPERMANENT §7gebannt. \n\nGrund: §4§lHacking"); 
					       
					    }
						
						// Only holders of the notify permission hear about the ban.
						for(Player all : Bukkit.getOnlinePlayers()){
							if(all.hasPermission("system.ban.benarichtigung")){
								all.sendMessage(System.Prefix + p.getDisplayName() + " §7hat §c" + Ban + " §7gebannt wegen §eHacking");
							}
						}
					}else{
						p.sendMessage(System.Prefix + "§c" + Ban + " §7ist schon gebannt");
					}
					
				}
				
				
				if(args[1].equalsIgnoreCase("2")){
					
					final String Ban = args[0];
					
					if(!BanManager.isBanned(Ban)){
						// 10080 minutes is seven days.
						BanManager.Ban(Ban, 10080L, "Bugusing");
						
						String targetName = args [0]; 
					    if (Bukkit.getPlayerExact(targetName) != null) { 
					      Player target = Bukkit.getPlayerExact(targetName); 
					      // The remaining time is read back from the record just saved, so it
					      // shows close to seven days.
					      target.kickPlayer("§7Du wurdest §cTEMPORÄR §7gebannt. \n\nGrund: §c§lBugusing \n§7verbleibende Zeit: §e" + BanManager.getVerbleibendeZeit(targetName)); 
					       
					    }
						
						for(Player all : Bukkit.getOnlinePlayers()){
							if(all.hasPermission("system.ban.benarichtigung")){
								all.sendMessage(System.Prefix + p.getDisplayName() + " §7hat §e" + Ban + " §7gebannt wegen §cBugusing");
							}
						}
					}else{
						p.sendMessage(System.Prefix + "§c" + Ban + " §7ist schon gebannt");
					}
					
				}
				
				
				if(args[1].equalsIgnoreCase("3")){
					
					final String Ban = args[0];
					
					if(!BanManager.isBanned(Ban)){
						BanManager.Ban(Ban, -1l, "Banumgehung");
						
						String targetName = args [0]; 
					    if (Bukkit.getPlayerExact(targetName) != null) { 
					      Player target = Bukkit.getPlayerExact(targetName); 
					      target.kickPlayer("§7Du wurdest §cPERMANENT §7gebannt. \n\nGrund: §4Banumgehung"); 
					       
					    }
						
						for(Player all : Bukkit.getOnlinePlayers()){
							if(all.hasPermission("system.ban.benarichtigung")){
								all.sendMessage(System.Prefix + p.getDisplayName() + " §7hat §c" + Ban + " §7gebannt wegen §4Banumgehung");
							}
						}
					}else{
						p.sendMessage(System.Prefix + "§c" + Ban + " §7ist schon gebannt");
					}
					
				}
				
				// The house-ban option needs a second permission on top of system.ban.
				if(p.hasPermission("system.extrem")) {
					
				
					if(args[1].equalsIgnoreCase("4")){
						
						final String Ban = args[0];
						
						if(!BanManager.isBanned(Ban)){
							BanManager.Ban(Ban, -1l, "Hausverbot");
							
							String targetName = args [0]; 
						    if (Bukkit.getPlayerExact(targetName) != null) { 
						      Player target = Bukkit.getPlayerExact(targetName); 
						      target.kickPlayer("§7Du wurdest §c§lPERMANENT §7gebannt. \n\nGrund: §4§lHAUSVERBOT"); 
						       
						    }
							
							for(Player all : Bukkit.getOnlinePlayers()){
								if(all.hasPermission("system.ban.benarichtigung")){
									all.sendMessage(System.Prefix + p.getDisplayName() + " §7hat §c" + Ban + " §7gebannt wegen §4§lHAUSVERBOT");
								}
							}
						}else{
							p.sendMessage(System.Prefix + "§c" + Ban + " §7ist schon gebannt");
						}
						
					}
				
				}
				

				
			}
			
			
		}
		
		
		
		
		
		
		
		
		
		// Every player sender past the menu ends here, including one with an unknown option
		// number, which matches no branch and gets no message.
		return true;
	}

}
