// Stand-in for the Bukkit server API, not the real server: what a running server offers a plug-in.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {
	PluginManager getPluginManager();

	/** The online player of that name, in any case; null if none. */
	Player getPlayer(String name);

	Player[] getOnlinePlayers();

	/** Sends the message to every online player. */
	void broadcastMessage(String message);
}
