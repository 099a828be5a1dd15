// Stand-in for the Bukkit server API, not the real server: the command an executor is called for.
package org.bukkit.command;

public class Command {
}
