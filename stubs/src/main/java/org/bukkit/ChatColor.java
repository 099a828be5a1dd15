// Stand-in for the Bukkit server API, not the real server: the console shows no colours, so each
// colour adds nothing to the text it stands in.
package org.bukkit;

public enum ChatColor {
	GREEN, RED, BLUE, LIGHT_PURPLE, DARK_GREEN, GRAY;

	@Override
	public String toString() {
		return "";
	}
}
