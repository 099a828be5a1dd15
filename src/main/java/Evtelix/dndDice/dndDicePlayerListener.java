package Evtelix.dndDice;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * When a party leader logs off, leadership passes to the first online member after the leader, or
 * the party is disbanded if nobody can take over.
 */
public class dndDicePlayerListener implements Listener {
	public dndDicePartyCalledMethods calledPartyMethods = new  dndDicePartyCalledMethods();
	@EventHandler
	public	void onPlayerLogOff(PlayerQuitEvent event) {
		if (calledPartyMethods.checkIfPlayerUserInAParty(event.getPlayer(), event.getPlayer().getName()) == true) { 
			String playerParty = calledPartyMethods.checkWhatPartyPlayerIn(event.getPlayer(), event.getPlayer().getName());
			for (int i = 0; i < dndDicePartyCalledMethods.allParties.length; i++) { 
				// Only the quitter's own party row matters, and only if they lead it. Ordinary
				// members log off without any change to the party.
				if (dndDicePartyCalledMethods.allParties[i][0].equalsIgnoreCase(playerParty) && calledPartyMethods.checkIfPlayerIsLeader(event.getPlayer(), event.getPlayer().getName()) == true) { 
					// A row of two entries holds just the name and the leader.
					if (dndDicePartyCalledMethods.allParties[i].length <= 2) { //Party has no one else in it.
						calledPartyMethods.partyDisband(event.getPlayer());
						return;
					} else {
						for (int j = 2; j < dndDicePartyCalledMethods.allParties[i].length; j++) { //First entry is the party name, second is the leader. Start one after the leader.
							if (calledPartyMethods.checkIfPlayerOnline(event.getPlayer(), dndDicePartyCalledMethods.allParties[i][j]) == true) { //Find the next player available to become leader, and promote them.
								calledPartyMethods.partyPromote(event.getPlayer(), dndDicePartyCalledMethods.allParties[i][j]);
								return;
							} else {
								// Reached only on the last member, after every earlier one was
								// found offline.
								if (dndDicePartyCalledMethods.allParties[i].length - 1 == j) { //No one else is on to take over control.
									calledPartyMethods.partyDisband(event.getPlayer());
									return;
								}
							}
						}
					}
				}
			} //Else they don't have a leader that needs to be promoted.
		}
	}
}
