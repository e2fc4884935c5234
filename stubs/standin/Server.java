// The stand-in server: loads the plug-in from plugin.yml, enables it, then plays console lines:
// "join <name> [permission ...]", "<name> /<command> [argument ...]" and "quit <name>".
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public static PluginManager pluginManager;
	public static final Map<String, PluginCommand> commands = new HashMap<>();
	public static final Map<String, Player> players = new LinkedHashMap<>();

	public static void main(String[] args) throws Exception {
		start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			run(line);
		}
	}

	/** Starts anew: no player online, and the plug-in enabled from plugin.yml. */
	@SuppressWarnings("unchecked")
	public static void start() throws ReflectiveOperationException {
		pluginManager = new PluginManager();
		players.clear();
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, command) -> commands.put(name, new PluginCommand(command.get("usage"))));
		((JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance()).onEnable();
	}

	public static void run(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split("\\s+");
		if (words.length < 2) {
			return;
		}
		if (words[0].equals("join")) {
			// Permissions are exactly the words after the name; no default or operator permissions
			// are granted as on Bukkit.
			Player player = new Player(words[1], List.of(words).subList(2, words.length));
			PlayerLoginEvent event = new PlayerLoginEvent(player);
			pluginManager.callEvent(event);
			if (event.getResult() == PlayerLoginEvent.Result.ALLOWED) {
				players.put(words[1], player);
			} else {
				System.out.println("[refused " + words[1] + "] " + event.getKickMessage());
			}
		} else if (words[0].equals("quit")) {
			players.remove(words[1]);
		} else if (players.containsKey(words[0]) && words[1].startsWith("/")) {
			String label = words[1].substring(1);
			PluginCommand command = commands.get(label);
			if (command == null) {
				// Bukkit's reply to an unknown command is longer than this.
				players.get(words[0]).sendMessage("Unknown command.");
			} else {
				command.execute(players.get(words[0]), label, Arrays.copyOfRange(words, 2, words.length));
			}
		}
	}
}
