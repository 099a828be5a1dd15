/*
 * Carries out the /dndchat actions: party, public and private messages, help text and error
 * replies. The default send checks party membership through the party system and routes to party
 * or public chat. Party chat finds the sender's party row in the shared static party table and
 * sends to each online member. Every method returns true, so the caller never gets Bukkit's usage
 * reply.
 */
package Evtelix.dndDice;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class dndDiceChatCalledMethods {

    /**
     * Membership is read from the static party table, so this per-instance object sees the same
     * parties as the party command.
     */
    public dndDicePartyCalledMethods fromPartySystem = new dndDicePartyCalledMethods();

    public boolean chatDefault(CommandSender playerUser, String message) {
        // Membership alone picks the channel: a party member can't reach public chat this way and
        // must use chatPublic directly.
        if(fromPartySystem.checkIfPlayerUserInAParty(playerUser, playerUser.getName()) == true) {
            chatParty(playerUser, message);
        } else {
            chatPublic(playerUser, message);
        }
        return true;
    }

    public boolean chatParty(CommandSender playerUser, String message) {
        if(fromPartySystem.checkIfPlayerUserInAParty(playerUser, playerUser.getName()) == true) {
            String partyName = fromPartySystem.checkWhatPartyPlayerIn(playerUser, playerUser.getName());
            // Each row of allParties holds the party name at index 0 and member names from index 1
            // on.
            for(int i=0; i<dndDicePartyCalledMethods.allParties.length; i++) {
                if(dndDicePartyCalledMethods.allParties[i][0].equalsIgnoreCase(partyName)) {
                    // The sender is also a member, so they get their own message back as
                    // confirmation.
                    for(int j=1; j< dndDicePartyCalledMethods.allParties[i].length; j++) {
                        // Offline members are skipped, because getPlayer would not find them.
                        if(fromPartySystem.checkIfPlayerOnline(playerUser, dndDicePartyCalledMethods.allParties[i][j]) == true) {
                            Bukkit.getServer().getPlayer(dndDicePartyCalledMethods.allParties[i][j]).sendMessage(ChatColor.GREEN + "<Party> " + playerUser.getName() + " says: " + message);
                        }
                    }
                    // The first row matching the name ends the search, so a duplicate party name
                    // is never reached.
                    return true;
                }
            }
        }
        // Reached when the sender is in no party or no row matches the name found; this reason
        // goes to the party system's own failMessage.
        fromPartySystem.failMessage(playerUser, "playerUserNotInParty");
        return true;
    }

    public boolean chatPublic(CommandSender playerUser, String message) {
        Bukkit.getServer().broadcastMessage(playerUser.getName() + " says: " + message);
        return true;
    }

    public boolean chatPlayer(CommandSender playerUser, String playerMessaged, String message) {
        // Case is ignored, so "Steve" messaging "steve" is refused as messaging oneself.
        if(playerMessaged.equalsIgnoreCase(playerUser.getName())) {
            playerUser.sendMessage(ChatColor.RED + "Try talking to someone other than yourself for once.");
            return true;
        }
        if(fromPartySystem.checkIfPlayerOnline(playerUser, playerMessaged) == true) {
            // Both sides get a copy: the target sees "From", the sender sees "To".
            Bukkit.getServer().getPlayer(playerMessaged).sendMessage(ChatColor.BLUE + "<From " + playerUser.getName() + "> " + message);
            playerUser.sendMessage(ChatColor.BLUE + "<To " + playerMessaged + "> " + message);
            return true;
        } else {
            failMessage(playerUser, "notOnline");
            return true;
        }
    }

    public boolean chatHelp(CommandSender playerUser, String helpTopic) {
        if(helpTopic.equalsIgnoreCase("party")) {
            playerUser.sendMessage(ChatColor.LIGHT_PURPLE + "Party (Send message to party): /dndchat party <message> [OR, if in a party] /dndchat <message>");
        } else if(helpTopic.equalsIgnoreCase("public")) {
            playerUser.sendMessage(ChatColor.LIGHT_PURPLE + "Public (Send message to everyone): /dndchat public <message> [OR, if not in a party] /dndchat <message>");
        } else if(helpTopic.equalsIgnoreCase("player")) {
            playerUser.sendMessage(ChatColor.LIGHT_PURPLE + "Player (Send message to player): /dndchat player <playerName> <message>");
        } else {
            // Any unknown topic, including "help", falls through to the list of topics.
            playerUser.sendMessage(ChatColor.LIGHT_PURPLE + "Help: (Commands: party public player): /dndchat help <command>");
        }
        return true;
    }

    /**
     * Only "notInParty" and "notOnline" produce text; any other reason sends nothing but still
     * returns true.
     */
    public boolean failMessage(CommandSender playerUser, String reason) {
        if(reason.equals("notInParty")) {
            playerUser.sendMessage(ChatColor.RED + "You are not in a party.");
        } else if(reason.equals("notOnline")) {
            playerUser.sendMessage(ChatColor.RED + "That player is not online.");
        }
        return true;
    }

}
