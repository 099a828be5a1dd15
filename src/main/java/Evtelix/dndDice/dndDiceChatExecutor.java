/*
 * Parses /dndchat arguments and hands them to the chat methods. The first argument picks the mode.
 * The remaining arguments are joined with single spaces into the message, and a missing message
 * shows help for that mode. Any other first word is taken as the start of a message and sent
 * through the default party-or-public route.
 */
package Evtelix.dndDice;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class dndDiceChatExecutor implements CommandExecutor {
    public dndDiceChatCalledMethods calledChatMethods = new dndDiceChatCalledMethods();
    /**
     * Overwritten on each command, so it only holds the sender of the current call.
     */
    CommandSender playerUser = null;
	boolean fail = false;

    public boolean onCommand(CommandSender sender, Command command,
                             String label, String[] args) {

        playerUser = sender;
        String chatString = "";
        String playerMessaged = "";

        if(args.length==0) {
            calledChatMethods.chatHelp(playerUser, "help");
            return true;
        } else if(args[0].equalsIgnoreCase("party")) {
            if(args.length>1) {
                chatString = args[1];
                for(int i=2; i<args.length; i++) {
                    chatString += " " + args[i];
                }
                calledChatMethods.chatParty(playerUser, chatString);
                return true;
            }
            calledChatMethods.chatHelp(playerUser, "party");
        } else if(args[0].equalsIgnoreCase("public")) {
            if(args.length>1) {
                chatString = args[1];
                for(int i=2; i<args.length; i++) {
                    chatString += " " + args[i];
                }
                calledChatMethods.chatPublic(playerUser, chatString);
                return true;
            }
            calledChatMethods.chatHelp(playerUser, "public");
        } else if(args[0].equalsIgnoreCase("player")) {
            // Needs both a name and at least one message word: "/dndchat player Alex" alone shows
            // help.
            if(args.length>2) {
                playerMessaged = args[1];
                chatString = args[2];
                for(int i=3; i<args.length; i++) {
                    chatString += " " + args[i];
                }
                calledChatMethods.chatPlayer(playerUser, playerMessaged, chatString);
                return true;
            }
            calledChatMethods.chatHelp(playerUser, "player");
        } else if(args[0].equalsIgnoreCase("help")) {
            if(args.length>1) {
                for(int i=1; i<args.length; i++) {
                    // Topic words are joined without spaces, so "help par ty" gives the topic
                    // "party".
                    chatString += args[i];
                }
                calledChatMethods.chatHelp(playerUser, chatString);
                return true;
            }
            calledChatMethods.chatHelp(playerUser, "help");
        } else {
            chatString = args[0];
            for(int i=1; i<args.length; i++) {
                chatString += " " + args[i];
            }
            calledChatMethods.chatDefault(playerUser, chatString);
            return true;
        }

		// Reached after the help fallbacks; true keeps Bukkit from printing the usage message.
		return true;

    }
}
