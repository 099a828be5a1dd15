/*
 * Bukkit plugin entry point: enabling creates the logger, registers the player listener and binds
 * the three dice commands to their executors.
 */
package Evtelix.dndDice;

import org.bukkit.plugin.java.JavaPlugin;

public class dndDice extends JavaPlugin {

	protected dndDiceLogger log;

	@Override
	public void onEnable() {

		this.log = new dndDiceLogger(this);

		getServer().getPluginManager().registerEvents(
				new dndDicePlayerListener(), this);
		// Each command must be declared in plugin.yml, or getCommand returns null here.
		getCommand("dndroll").setExecutor(new dndDiceRollExecutor());
		getCommand("dndparty").setExecutor(new dndDicePartyExecutor());
		getCommand("dndchat").setExecutor(new dndDiceChatExecutor());

	}

	@Override
	public void onDisable() {
	}



}
