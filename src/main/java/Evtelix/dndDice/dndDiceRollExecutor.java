package Evtelix.dndDice;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Handles /dndroll. It parses dice text such as 2d6+3, rolls it, and sends the result to the
 * party, to everyone, to one player, or only to the roller.
 */
public class dndDiceRollExecutor implements CommandExecutor {
	public dndDicePartyCalledMethods fromPartySystem = new dndDicePartyCalledMethods();
	CommandSender roller = null;
	boolean fail = false;
	int[] dice = new int[0];
	int[] diceResults = new int[0];
	int modifier = 0;
	String playerInput = "";
	String diceString = "";
	int totalValue = 0;
	String tempNumOfDice = "";
	String tempNumOfSides = "";
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// The executor instance is reused for every command, so all per-roll fields are reset
		// here. Otherwise the dice, results and fail flag of the last roll would carry over.
		roller = sender;
		playerInput = "";
		diceString = "";
		totalValue = 0;
		tempNumOfDice = "";
		tempNumOfSides = "";
		modifier = 0;
		dice = new int[0];
		diceResults = new int[0];
		fail = false;
		
		if (args.length == 0) {//If the user just tries to roll without adding anything.
			failMessage();
			return true;
			//If they typed in something. Defaults to public or player party.
		} else if (args.length == 1) { //args[0] must be the player input, or help.
			if (args[0].equals("help")) {
				failMessage();
				return true;
			} else {
				playerInput = args[0];
				makeDice();
				// Each step returns true whatever happens. fail is the only sign that a message
				// was already sent and the roll must stop.
				if (fail == true) return true;
				rollDice();
				if (fail == true) return true;
				diceString();
				if (fail == true) return true;
			}	
			
			// Default target: the roller's party if they have one, otherwise a public broadcast.
			if (fromPartySystem.checkIfPlayerUserInAParty(roller, roller.getName()) == true) {
				String partyName = fromPartySystem.checkWhatPartyPlayerIn(roller, roller.getName());
				for (int i = 0; i < dndDicePartyCalledMethods.allParties.length; i++) {
					if (dndDicePartyCalledMethods.allParties[i][0].equals(partyName)) { 
						// Starting at 1 includes the leader, and the roller also gets their own
						// result. Each offline member sends the roller a separate not-online
						// message.
						for (int j = 1; j < dndDicePartyCalledMethods.allParties[i].length; j++) { 
							if (fromPartySystem.checkIfPlayerOnline(roller, dndDicePartyCalledMethods.allParties[i][j]) == true) {
								Bukkit.getPlayer(dndDicePartyCalledMethods.allParties[i][j]).sendMessage(ChatColor.GREEN + "<Party> " + roller.getName() + " rolled " + playerInput + ": " + diceString + "=" + totalValue);			
							} else {
								fromPartySystem.failMessage(roller, "playerNotOnline");
							}
						}
						return true;
					}
				}
				return true;
			} else {
				Bukkit.broadcastMessage(ChatColor.GRAY + roller.getName() + " rolled " + playerInput + ": " + diceString + "=" + totalValue);
				return true;
			}
		} else if (args.length == 2 && args[0].equals("party")) {
			playerInput = args[1];
			// Membership is checked before parsing, so a non-member gets the party error rather
			// than a parse error.
			if (fromPartySystem.checkIfPlayerUserInAParty(roller, roller.getName()) == true) {
				makeDice();
				if (fail == true) return true;
				rollDice();
				if (fail == true) return true;
				diceString();
				if (fail == true) return true;
			} else {
				fromPartySystem.failMessage(roller, "playerUserNotInParty");
				return true;
			}
			
			String partyName = fromPartySystem.checkWhatPartyPlayerIn(roller, roller.getName());
			for (int i = 0; i < dndDicePartyCalledMethods.allParties.length; i++) {
				if (dndDicePartyCalledMethods.allParties[i][0].equals(partyName)) { 
					// Unlike the default route, offline members are skipped silently here.
					for (int j = 1; j < dndDicePartyCalledMethods.allParties[i].length; j++) { 
						if (fromPartySystem.checkIfPlayerOnline(roller, dndDicePartyCalledMethods.allParties[i][j]) == true) {
							Bukkit.getPlayer(dndDicePartyCalledMethods.allParties[i][j]).sendMessage(ChatColor.GREEN + "<Party> " + roller.getName() + " rolled " + playerInput + ": " + diceString + "=" + totalValue);			
						}
					}
					return true;
				}
			}
			return true;
		} else if (args.length == 2 && args[0].equals("public")) {
			playerInput = args[1];
			makeDice();
			if (fail == true) return true;
			rollDice();
			if (fail == true) return true;
			diceString();
			if (fail == true) return true;
			
			Bukkit.broadcastMessage(ChatColor.GRAY + roller.getName() + " rolled " + playerInput + ": " + diceString + "=" + totalValue);
			return true;
		} else if (args.length == 3 && args[0].equals("player")) {
			playerInput = args[2];
			// The target is checked before the self test and before rolling, so no dice are rolled
			// for a message that cannot be delivered.
			if (fromPartySystem.checkIfPlayerOnline(roller, args[1]) == false) { //If the player isn't online then they can't receive the dice roll.
				fromPartySystem.failMessage(roller, "playerNotOnline");
				return true;
			}
			
			if (args[1].equalsIgnoreCase(roller.getName())) { //Can't send to self.
				roller.sendMessage(ChatColor.RED + "Use <private> to roll to yourself.");
				return true;
			}
			
			makeDice();
			if (fail == true) return true;
			rollDice();
			if (fail == true) return true;
			diceString();
			if (fail == true) return true;
			
			roller.sendMessage(ChatColor.BLUE + "<To " + args[1] + "> You rolled " + playerInput + ": " + diceString + "=" + totalValue);
			Bukkit.getPlayer(args[1]).sendMessage(ChatColor.BLUE + "<To you> " + roller.getName() + " rolled " + playerInput + ": " + diceString + "=" + totalValue);
			return true;
		} else if (args.length == 2 && args[0].equals("private")) {
			playerInput = args[1];
			makeDice();
			if (fail == true) return true;
			rollDice();
			if (fail == true) return true;
			diceString();
			if (fail == true) return true;
			
			roller.sendMessage(ChatColor.BLUE + "<Private> You rolled " + playerInput + ": " + diceString + "=" + totalValue);
			return true;
		} else {
			failMessage();
			return true;
		}
	}
	
	//Anyone of these dice would fail: 1d8d6, 12d-8d7d3, d8, 1d, d, d8+, d8-, etc.
	public boolean makeDice() {
		// Builds dice as pairs [count, sides], with a negative count for a term after '-', and
		// sums plain numbers into modifier. Example: "2d6-1d4+3" gives dice = [2, 6, -1, 4] and
		// modifier = 3. A term is stored only when the following sign or the last character closes
		// it.
		boolean dReceived = false;
		for (int i = 0; i < playerInput.length(); i++) { //Will parse through the characters and confirm they are positive integers or allowed characters.
			if (playerInput.charAt(i) == '+') {
				if (i == 0) { //If + is the first character, then it should fail. Mandating a number systematically made this impossible.
					failMessage();
					return true;
				}
				//If you are at the end, it should fail. + without a number after it is invalid.
				if ((playerInput.length() - 1) == i) {
					failMessage();
					return true;
				}
				//If it is going to be a + sign, then a d should have been sent, which should send out the # of sides. If there wasn't that, then it's an error.
				if (dReceived == true && tempNumOfSides.equals("")) {
					failMessage();
					return true;
				}
				
				if (!tempNumOfSides.equals("")) { //If either side has a number and has a d in front of it.
					if (tempNumOfSides.equals("0")) { //A zero is not allowed as a side number.
						roller.sendMessage(ChatColor.RED + "You cannot have 0 a zero sided die.");
						fail = true;
						return true;
					}
					// Capping both at 1000, a negative count too, keeps a term to at most 1000 draws and
					// its total to at most 1,000,000.
					if ((Integer.parseInt(tempNumOfSides) > 1000) || (Math.abs(Integer.parseInt(tempNumOfDice)) > 1000)) { //number of sides cannot be above 1000 to allow this to run.
						roller.sendMessage(ChatColor.RED + "The number of sides and dice must be less than or equal to 1000.");
						fail = true;
						return true;
					}
					//Grow the dice array by two to hold the number of dice and the number of sides.
					dice = Arrays.copyOf(dice, dice.length + 2);			
					dice[dice.length - 2] = Integer.parseInt(tempNumOfDice);
					dice[dice.length - 1] = Integer.parseInt(tempNumOfSides);
					//reset those for the next dice.
					tempNumOfDice = "";
					tempNumOfSides = "";
					//reset the d part
					dReceived = false;
				} else { //The number is a modifier.
					if (tempNumOfDice.equals("") || tempNumOfDice.equals("-")) { //Someone is either trying to do ++, or -+ without a char after it.
						failMessage();
						return true;
					}
					modifier += Integer.parseInt(tempNumOfDice);
					tempNumOfDice = "";
				}
			} else if (playerInput.charAt(i) == '-') {
				//Same error as the +, if it's the last one
				if ((playerInput.length() - 1) == i) {
					failMessage();
					return true;
				}
						//If it is going to be a - sign, then a d should have been sent, which should send out the # of sides. If there wasn't that, then it's an error.
						if (dReceived == true && tempNumOfSides.equals("")) {
							failMessage();
							return true;
						}
						
						if (!tempNumOfSides.equals("")) { //If either side has a number and has a d in front of it.
							if (tempNumOfSides.equals("0")) { //A zero is not allowed as a side number.
								roller.sendMessage(ChatColor.RED + "You cannot have 0 a zero sided die.");
								fail = true;
								return true;
							}
							if ((Integer.parseInt(tempNumOfSides) > 1000) || (Math.abs(Integer.parseInt(tempNumOfDice)) > 1000)) { //number of sides cannot be above 1000 to allow this to run.
								roller.sendMessage(ChatColor.RED + "The number of sides and dice must be less than or equal to 1000.");
								fail = true;
								return true;
							}
							//Grow the dice array by two to hold the number of dice and the number of sides.
							dice = Arrays.copyOf(dice, dice.length + 2);
							dice[dice.length - 2] = Integer.parseInt(tempNumOfDice);
							dice[dice.length - 1] = Integer.parseInt(tempNumOfSides);
							//reset those for the next dice, but this time make them a negative number. The next number and d combination will be negative.
							tempNumOfDice = "-";
							tempNumOfSides = "";
							//reset the d part
							dReceived = false;
						} else { //It is just a modifier. So I am taking the current worth and adding the change.
							if (tempNumOfDice.equals("-")) { //If you sent --
								failMessage();
								return true;
							} else if (tempNumOfDice.equals("")) { //If it is just a negative number, then start it with a minus sign.
								// Unlike '+', '-' may come first: "-3" gives modifier -3, and
								// "-1d4" gives a negative term.
								tempNumOfDice = "-";
							} else {
								if (tempNumOfDice.equals("")) {
									failMessage();
									return true;
								}
								modifier += Integer.parseInt(tempNumOfDice);
								tempNumOfDice = "-";
							}
						}	
			} else if (playerInput.charAt(i) == 'd') {
				if (i == 0) { //If d is the first character, then something is wrong. Needs a number before it.
					failMessage();
					return true;
				}
				if ((playerInput.length() - 1) == i) {
					failMessage();
					return true;
				}
				if (tempNumOfSides.equals("")) {
				} else {
					failMessage();
					return true;
				}
				// A 'd' needs a count before it. "-" alone counts as no count, so "-d6" fails.
				if (tempNumOfDice.equals("") || tempNumOfDice.equals("-")) {
					failMessage();
					return true;
				}
				// A second 'd' before the term closes, as in 1d8d6, fails.
				if (dReceived == true) {
					failMessage();
					return true;
				}

				if (tempNumOfDice.equals("")) {
					failMessage();
					return true;
				}
				dReceived = true;
			} else if (Character.isDigit(playerInput.charAt(i))) { //Isdigit returns only positive numbers no - sign. This does add some error catching as it would fail all letters, decimals, etc.
				// A number of more than nine digits may not fit an int, so it is refused before parsing.
				if ((dReceived ? tempNumOfSides : tempNumOfDice.replace("-", "")).length() >= 9) {
					failMessage();
					return true;
				}
				
				// The last character is handled on its own because no sign follows it to close the
				// final term.
				if (dReceived == true && !((playerInput.length() - 1) == i)) { //This is the # of sides. No + at the end.
					tempNumOfSides += playerInput.charAt(i);
				} else if (!((playerInput.length() - 1) == i)) { //This is the # of dice or modifier. Checks if it is the last character. No + at the end.
					tempNumOfDice += playerInput.charAt(i);

				} else if (dReceived == true && ((playerInput.length() - 1) == i)) { //This is # of sides and it's the last character in the list.
					tempNumOfSides += playerInput.charAt(i);
					//There may be too many dice being rolled.
					if (tempNumOfSides.equals("0")) { //A zero is not allowed as a side number.
						roller.sendMessage(ChatColor.RED + "You cannot have 0 a zero sided die.");
						fail = true;
						return true;
					}
					// tempNumOfDice is non-empty here because the 'd' check required a count.
					if ((Integer.parseInt(tempNumOfSides) > 1000) || (Math.abs(Integer.parseInt(tempNumOfDice)) > 1000)) { //number of sides cannot be above 1000 to allow this to run.
						roller.sendMessage(ChatColor.RED + "The number of sides and dice must be less than or equal to 1000.");
						fail = true;
						return true;
					}
					//Grow the dice array by two to hold the number of dice and the number of sides.
					dice = Arrays.copyOf(dice, dice.length + 2);			
					dice[dice.length - 2] = Integer.parseInt(tempNumOfDice);
					dice[dice.length - 1] = Integer.parseInt(tempNumOfSides);
					//reset those for the next dice.
					tempNumOfDice = "";
					tempNumOfSides = "";
					//reset the d part
					dReceived = false;
				} else if ((playerInput.length() - 1) == i){ //# or #d# ends with a number, and a modifier is at the end.
					tempNumOfDice += playerInput.charAt(i);
					modifier += Integer.parseInt(tempNumOfDice); //Adds it to the modifier.
					tempNumOfDice = "";
				} else {
					failMessage();
					return true;
				}
			} else { //It is a character thats not allowed.
				failMessage();
				return true;
			}
		}
		return true;
	}
	
	public boolean rollDice() {
		//go through the dice array two entries at a time: number of dice, then number of sides.
		for (int i = 0; i < dice.length; i++, i++) {
			diceResults = Arrays.copyOf(diceResults, diceResults.length + 1); //adds 1 number at a time into the array for the number of dice rolled.
			// One draw of 1..sides per die, summed. For 2d6: two draws of 1..6 give 2..12. The
			// absolute value counts the dice of a negative term.
			for (int j = 0; j < Math.abs(dice[i]); j++) {
				diceResults[diceResults.length - 1] += 1 + (int) (Math.random() * dice[i + 1]); //Random number.
			}
			// For example, -1d4 yields -1..-4 and lowers the total.
			if (dice[i] < 0) { //If the number of dice is negative, change the rolled number to negative.
				diceResults[diceResults.length - 1] = diceResults[diceResults.length - 1] * -1;
			}
			totalValue += diceResults[diceResults.length - 1];
		} 
		// The modifier is added once, after all terms.
		totalValue += modifier;
		return true;
	}
	
	public boolean diceString() {
		// diceResults holds one entry per term, in input order.
		for (int i = 0; i < diceResults.length; i++) {
			if (i == 0) {                   //Only do the first time.
				diceString = "" + diceResults[i];
			} else if (i > 0) { //Starts with the second number in the array.
				// Non-negative results need an explicit '+'. Example: results [7, -3] with
				// modifier 3 give "7-3+3".
				if (diceResults[i] >= 0) { //If it is positive.
					diceString += "+" + diceResults[i];
				} else { //The minus sign is added automatically for the negative numbers when turned into a string.
					diceString += diceResults[i]; 
				}
			}
		}
		
		if (modifier > 0) {
			// With no dice, the text is "5" rather than "+5".
			if (diceString.length() == 0) { //Only a modifier.
				diceString = modifier + "";
				return true;
			} else { //Modifier is positive, needs a + before it.
				diceString += "+" + modifier;
				return true;
			}
		} else if (modifier < 0) { //Modifier is negative, the minus sign comes with it.
			diceString += modifier;
			return true;
		} else if (modifier == 0 && diceResults.length == 0) { //There is no modifier and no numbers, so the whole number is 0.
			diceString += modifier; //Player will just see 0.
		}
		return true;
	}
	/**
	 * Prints usage and sets fail, so the caller's next fail check stops the roll. It returns true
	 * like the other steps.
	 */
	public boolean failMessage() {	
		roller.sendMessage(ChatColor.LIGHT_PURPLE + "General usage (defaults to party if in a party, otherwise public): /dndroll <diceWithModifier>, i.e. /dndroll 2d6+3");
		roller.sendMessage(ChatColor.LIGHT_PURPLE + "Party usage: /dndroll party <diceWithModifier>");
		roller.sendMessage(ChatColor.LIGHT_PURPLE + "Public usage: /dndroll public <diceWithModifier>");
		roller.sendMessage(ChatColor.LIGHT_PURPLE + "Player usage: /dndroll player <playerName> <diceWithModifier>");
		roller.sendMessage(ChatColor.LIGHT_PURPLE + "Private usage: /dndroll private <diceWithModifier>");
		fail = true;
		return true;
	}
}
