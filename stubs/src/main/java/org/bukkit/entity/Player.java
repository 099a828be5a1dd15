// Stand-in for the Bukkit server API, not the real server: an online player, whose messages are
// printed one line each, named after the player.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final PrintStream out;

	public Player(String name, PrintStream out) {
		this.name = name;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		for (String line : message.split("\n")) {
			out.println("[" + name + "] " + line);
		}
	}
}
