// Stand-in for the server that hosts a Bukkit plug-in, not the real server. It loads the plug-in named
// by plugin.yml on the classpath, enables it, and reads lines from its input:
//   join <player>                      the player comes online
//   quit <player>                      a PlayerQuitEvent goes to the listeners, then the player goes offline
//   <player> /<command> [args...]      the online player runs the command
// Each message a player is sent is printed as "[player] message".
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ConsoleServer implements Server {
	public final JavaPlugin plugin;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final List<Player> players = new ArrayList<>();

	public ConsoleServer(PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		Bukkit.setServer(this);
		ClassLoader loader = ConsoleServer.class.getClassLoader();
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description);
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		new ConsoleServer(System.out).run(new BufferedReader(new InputStreamReader(System.in)));
	}

	/** Handles each line of input, then disables the plug-in. */
	public void run(BufferedReader in) throws IOException, ReflectiveOperationException {
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			String[] words = line.trim().split("\\s+");
			if (words.length == 2 && words[0].equals("join")) {
				players.add(new Player(words[1], out));
			} else if (words.length == 2 && words[0].equals("quit") && getPlayer(words[1]) != null) {
				Player quitter = getPlayer(words[1]);
				pluginManager.callEvent(new PlayerQuitEvent(quitter));
				players.remove(quitter);
			} else if (words.length > 1 && words[1].startsWith("/") && getPlayer(words[0]) != null) {
				String label = words[1].substring(1);
				PluginCommand command = plugin.getCommand(label);
				if (command == null) {
					getPlayer(words[0]).sendMessage("Unknown command.");
				} else {
					command.execute(getPlayer(words[0]), label, Arrays.copyOfRange(words, 2, words.length));
				}
			} else if (!line.isBlank()) {
				out.println("Unknown line (join <player>, quit <player> or <online player> /<command> [args...]): " + line);
			}
		}
		plugin.onDisable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Player getPlayer(String name) {
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	public Player[] getOnlinePlayers() {
		return players.toArray(new Player[0]);
	}

	public void broadcastMessage(String message) {
		for (Player player : players) {
			player.sendMessage(message);
		}
	}
}
