package Evtelix.dndDice;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Routes each /party subcommand to the shared party methods. A wrong argument count shows help for
 * that subcommand instead of acting.
 */
public class dndDicePartyExecutor implements CommandExecutor {
	public dndDicePartyCalledMethods calledPartyMethods = new  dndDicePartyCalledMethods();
	CommandSender playerUser = null;
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {		
		// Kept in a field, so it only ever holds the sender of the latest command.
		playerUser = sender;

		// A bare command shows the general help page.
		if (args.length < 1) {      //If the user didn't type anything else
			calledPartyMethods.partyHelp(playerUser, "help");
		} else if (args[0].equalsIgnoreCase("create")) {
			if (args.length == 2) {
				calledPartyMethods.partyCreate(playerUser, args[1]);
			} else { //Else user didn't type the name of the party right.
				calledPartyMethods.partyHelp(playerUser, args[0]);
			}
		} else if (args[0].equalsIgnoreCase("disband")) {
			if (args.length == 1) {
				calledPartyMethods.partyDisband(playerUser);
			} else { //Else user typed extra arguments.
				calledPartyMethods.partyHelp(playerUser, args[0]);
			}
		} else if (args[0].equalsIgnoreCase("invite")) {
			if (args.length == 2) {
				calledPartyMethods.partyInvite(playerUser, args[1]);
			} else { //Else user didn't type the name of the player right.
				calledPartyMethods.partyHelp(playerUser, args[0]);
			}
		} else if (args[0].equalsIgnoreCase("kick")) {
			if (args.length == 2) {
				calledPartyMethods.partyKick(playerUser, args[1]);
			} else { //Else user didn't type the name of the player right.
				calledPartyMethods.partyHelp(playerUser, args[0]);
			}
		} else if (args[0].equalsIgnoreCase("join")) {
			if (args.length == 2) {
				calledPartyMethods.partyJoin(playerUser, args[1]);
			} else { //Else user didn't type the name of the party right.
				calledPartyMethods.partyHelp(playerUser, args[0]);
			}
		} else if (args[0].equalsIgnoreCase("leave")) {
			if (args.length == 1) {
				calledPartyMethods.partyLeave(playerUser);
			} else { //Else user typed extra arguments.
				calledPartyMethods.partyHelp(playerUser, args[0]);
			}
		} else if (args[0].equalsIgnoreCase("promote")) {
			if (args.length == 2) {
				calledPartyMethods.partyPromote(playerUser, args[1]);
			} else { //Else user didn't type the name of the player right.
				calledPartyMethods.partyHelp(playerUser, args[0]);
			}
		} else if (args[0].equalsIgnoreCase("members")) {
			if (args.length == 1) {
				calledPartyMethods.partyMembers(playerUser);
			} else {
				calledPartyMethods.partyHelp(playerUser, args[0]);
			}
		} else if (args[0].equalsIgnoreCase("help")) {
			// "help <topic>" passes the topic through. Plain "help" or extra words fall back to
			// "help".
			if (args.length == 2) {
				calledPartyMethods.partyHelp(playerUser, args[1]);
			} else {
				calledPartyMethods.partyHelp(playerUser, args[0]);
			}
		} else {
			// An unknown subcommand gets the general help page rather than an error.
			calledPartyMethods.partyHelp(playerUser, "help");
		}
		
		// Always true, so Bukkit never prints the plugin.yml usage text; every mistake is reported
		// through partyHelp.
		return true;
	}
}
