package Evtelix.dndDice;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

/**
 * Party state lives in two static jagged arrays shared by every instance. Each allParties row is
 * {partyName, leader, member, ...}, and each inviteList row is {partyName, invitee, ...}. All name
 * lookups ignore case. Every public command method returns true on every path.
 */
public class dndDicePartyCalledMethods {
	/*Class variables for protecting and passing party information*/
	String[] party = new String[0];
	String[] invite = new String[0];
	/**
	 * Static, so parties and invites are seen by every instance of this class.
	 */
	static String[][] allParties = new String[0][0];
	static String[][] inviteList = new String[0][0];
	
	
	/**************************************************************
	*party creating method.
	*checks if the playerUser is already in a party and creates a 
	*new party name with the playerUser as leader at index [1].
	**************************************************************/
	public boolean partyCreate(CommandSender playerUser,String partyName){
		String playerName = playerUser.getName();
		/**checks if playerUser is in a party and if the party name exists.
		* creates new party if player isn't in a party and party doesn't exist**/
		if(!checkIfPlayerUserNotInParty(playerUser,playerName)){
			failMessage(playerUser,"playerUserInAParty");
			return true;
			
		}else if(!checkIfPartyDoesntExist(playerUser,partyName)){
			failMessage(playerUser,"partyExists");
			return true;
			
		}else{
			
			// Grow by one slot. copyOf keeps the existing row references and appends a null, which
			// is filled next.
			allParties = Arrays.copyOf(allParties,allParties.length+1);
			// The new row has length 2: slot 0 is the party name and slot 1 is the leader. Members
			// are appended after index 1.
			allParties[allParties.length - 1] = Arrays.copyOf(party,party.length + 2);
			allParties[allParties.length - 1][0] = partyName;
			allParties[allParties.length - 1][1] = playerName;
			playerUser.sendMessage(ChatColor.DARK_GREEN+"The party "+partyName+" has been formed!");
			playerUser.sendMessage(ChatColor.DARK_GREEN+"You are the party leader.");
			Bukkit.getLogger().info(ChatColor.DARK_GREEN+"The party "+partyName+" has been formed!");
			Bukkit.getLogger().info(ChatColor.DARK_GREEN+playerName+" is the party leader.");
			return true;
		}
	}
	
	
	
	/*****************************************************************************
	*Method for disbanding the player's party.
	*determines their party, then messages all online members of the disbanding.
	******************************************************************************/
	public boolean partyDisband(CommandSender playerUser){
		
		/*checks if player is in a party and if they are the party leader, then
		 * removes the party from allParties and any invite list for that party
		 * by overwriting each entry with the one at the next index and cutting
		 * off the end of the array*/
		if(!checkIfPlayerUserInAParty(playerUser,playerUser.getName())){
			failMessage(playerUser,"playerUserNotInParty");
			return true;
		}else{
			// Looked up before the leader check. Past the in-a-party check, this always names a
			// real party.
			String partyToDisband = checkWhatPartyPlayerIn(playerUser,playerUser.getName());
			if(!checkIfPlayerIsLeader(playerUser,playerUser.getName())){
				failMessage(playerUser,"notPartyLeader");
				return true;
			}else{
				outerloop:
				for(int i = 0; i<allParties.length; i++){
					if(partyToDisband.equalsIgnoreCase(allParties[i][0])){
						//message online party members
						for(int l=1;l<allParties[i].length;l++){
							// Index 0 is the party name, so messaging starts at 1 to reach the
							// leader and members.
							if(checkIfPlayerOnline(playerUser,allParties[i][l])){
								Bukkit.getServer().getPlayer(allParties[i][l]).sendMessage(ChatColor.DARK_GREEN+"The party "+partyToDisband+" has been disbanded!");
							}
						}
						//log to console that the party was disbanded
						Bukkit.getLogger().info(ChatColor.DARK_GREEN+"The party "+partyToDisband+" has been disbanded!");
						// Remove row i by shifting later rows down one and dropping the last slot.
						// For example, rows {A, B, C} with B removed become {A, C, C}, then {A,
						// C}.
						if(allParties.length != 1){
							//shift all values after allParties[i] back by 1
							for(int k=i;k<allParties.length-1;k++){
								allParties[k] = allParties[k+1];
							}
							//erase the last item of the array
							allParties = Arrays.copyOf(allParties, allParties.length-1);
						}else{
							//erase the entire array
							// The only party is being removed, so allParties becomes empty.
							allParties = Arrays.copyOf(allParties, 0);
						}
						//if the inviteList is empty, exit loop after deleting party name from allParties[][]
						if(inviteList.length == 0){
							// The party row is already gone and indexes have shifted, so the outer
							// scan must stop here.
							break outerloop;
						}else{
							//loop to search through remaining parties that have been invited for the deleted party
							for(int m=0; m<inviteList.length;m++){
								//check if the partyName is found in one of the parties that was invited
								if(partyToDisband.equalsIgnoreCase(inviteList[m][0])){
									//shift all values after inviteList[m] back by 1
									for(int n=m;n<inviteList.length-1;n++){
										// Same shift-and-truncate removal as for allParties,
										// applied to the invite row of the disbanded party.
										inviteList[n] = inviteList[n+1];
									}
									//erase the last item of the array
									inviteList = Arrays.copyOf(inviteList, inviteList.length-1);
								}
							}
							// Only one party matches the name, so the outer scan ends after it.
							break outerloop;
						}
					}
				}
			}
		}
		return true;
	}
	
	
	
	/***************************************************************
	*Method to invite a player to the playerUser's party
	*first checks to make sure the playerUser is in a party.  Checks
	*to make sure the playerUser is the leader of their party.  Checks
	*to see if the target playerUser is online, and if that player has 
	*already been invited.  Otherwise, adds that playerUser to invite list
	*for the given party.
	****************************************************************/
	public boolean partyInvite(CommandSender playerUser,String playerName){
		//checks if player is in a party, if they are the party leader, if any players
		//are invited to the party, if player online, if player already invited, and then adds 
		//player to invite list.
		if(!checkIfPlayerUserInAParty(playerUser,playerUser.getName())){
			failMessage(playerUser,"playerUserNotInParty");
			return true;
		}else{
			// The invite row is keyed by the leader's party name, not by the leader's player name.
			String userParty = checkWhatPartyPlayerIn(playerUser,playerUser.getName());
			if(!checkIfPlayerIsLeader(playerUser,playerUser.getName())){
				failMessage(playerUser,"notPartyLeader");
				return true;
			}else{
				// The online check happens first, so the getPlayer calls below resolve to an
				// online player.
				if(!checkIfPlayerOnline(playerUser,playerName)){
					failMessage(playerUser,"playerNotOnline");
					return true;
				}else{
					if(playerUser.getName().equalsIgnoreCase(playerName)){
						playerUser.sendMessage(ChatColor.RED+"Invite someone other than yourself.  Make some friends.");
						return true;
					}else{
						//if the inviteList is empty continue on to add player like normal
						if(inviteList.length == 0){
							// With no invite rows at all, a new row {userParty, playerName} is
							// built the same way partyCreate builds a party row.
							inviteList = Arrays.copyOf(inviteList, inviteList.length+1);
							inviteList[inviteList.length-1] = Arrays.copyOf(invite, invite.length+2);
							inviteList[inviteList.length-1][0] = userParty;
							inviteList[inviteList.length-1][1] = playerName;
							Bukkit.getServer().getPlayer(playerName).sendMessage(ChatColor.BLUE+playerUser.getName()+" has invited you to the party "+userParty+".");
							playerUser.sendMessage(ChatColor.DARK_GREEN+"You invited "+playerName+" to your party.");
							return true;
							
						}else{
							//if the inviteList isn't empty scan through the list to see if the player is already invited
							for(int i=0;i<inviteList.length;i++){
								// There is at most one invite row per party name. Invitees for a
								// party are appended to that row.
								if(userParty.equalsIgnoreCase(inviteList[i][0])){
									for(int j=1;j<inviteList[i].length;j++){
										// Invitees start at index 1, since index 0 holds the party
										// name.
										if(playerName.equalsIgnoreCase(inviteList[i][j])){
											failMessage(playerUser,"alreadyInvited");
											return true;
										}
										
									}
									//adds player to a party already invited
									// Grow the existing invite row by one and put the new invitee
									// in the last slot.
									inviteList[i] = Arrays.copyOf(inviteList[i],inviteList[i].length+1);
									inviteList[i][inviteList[i].length-1] = playerName;
									Bukkit.getServer().getPlayer(playerName).sendMessage(ChatColor.BLUE+playerUser.getName()+" has invited you to the party "+userParty+".");
									playerUser.sendMessage(ChatColor.DARK_GREEN+"You invited "+playerName+" to your party.");
									return true;	
								}
							}
							//if inviteList is not empty and no matching party names are found, creates new party invite list.
							// No invite row exists yet for this party, so append a new {userParty,
							// playerName} row.
							inviteList = Arrays.copyOf(inviteList, inviteList.length+1);
							inviteList[inviteList.length-1] = Arrays.copyOf(invite, invite.length+2);
							inviteList[inviteList.length-1][0] = userParty;
							inviteList[inviteList.length-1][1] = playerName;
							Bukkit.getServer().getPlayer(playerName).sendMessage(ChatColor.BLUE+playerUser.getName()+" has invited you to the party "+userParty+".");
							playerUser.sendMessage(ChatColor.DARK_GREEN+"You invited "+playerName+" to your party.");
							return true;
						}
					}
				}
			}
		}
	}
	
	
	
	/** * Method to kick a player from the playerUser's party
	****************************************************************/
	public boolean partyKick(CommandSender playerUser,String playerName){
		//first checks to make sure the playerUser is in a party.
		if(!checkIfPlayerUserInAParty(playerUser,playerUser.getName())){
			failMessage(playerUser,"playerUserNotInParty");
			return true;
		}else{
			//checks to see if the playerUser is the leader of their party.
			if(!checkIfPlayerIsLeader(playerUser,playerUser.getName())){
				failMessage(playerUser,"notPartyLeader");
				return true;
			}else{
				//checks if player to kick is in a party
				if(!checkIfPlayerInAParty(playerUser,playerName)){
					failMessage(playerUser,"playerNotInParty");
					return true;
				}else{
					//gets the playerUser's party name, and the playerName's party name
					String userParty = checkWhatPartyPlayerIn(playerUser,playerUser.getName());
					String playerParty = checkWhatPartyPlayerIn(playerUser,playerName);
					//checks if the playerUser and playerName are in the same party
					if(!userParty.equalsIgnoreCase(playerParty)){
						failMessage(playerUser,"playerNotInParty");
						return true;
					}else{
						for(int i=0;i<allParties.length;i++){//seaches allParties to find party name of the playerUser
							if(userParty.equalsIgnoreCase(allParties[i][0])){
								//checks if the playerUser is trying to kick themself
								if(allParties[i][1].equalsIgnoreCase(playerName)){
									playerUser.sendMessage(ChatColor.RED+"Don't kick yourself.  That's just self destructive.");
									return true;
								}else{
									//scans through the party members for the playerUser's party and removes the named player.
									for(int j=2;j<allParties[i].length;j++){
										if(playerName.equalsIgnoreCase(allParties[i][j])){
											//if statement for checking of the player being removed is the last in the list
											if(allParties[i].length-1 != j){
												for(int k=j;k<allParties[i].length-1;k++){
													allParties[i][k] = allParties[i][k+1];
												}
												
											}
											//removes the last entry for allParties[]
											allParties[i] = Arrays.copyOf(allParties[i],allParties[i].length-1);
											//checks if the player who got kicked is online, if so inform them, otherwise not needed.
											if(checkIfPlayerOnline(playerUser,playerName)){
												Bukkit.getServer().getPlayer(playerName).sendMessage(ChatColor.DARK_GREEN+"You have been kicked from the party.");
											}
											// The broadcast starts at 1, so the leader doing the
											// kick is included.
											for(int l=1;l<allParties[i].length;l++){
												if(checkIfPlayerOnline(playerUser,allParties[i][l])){
													Bukkit.getServer().getPlayer(allParties[i][l]).sendMessage(ChatColor.DARK_GREEN+playerName+" has been kicked from the party.");
												}
											}
											//informs the playerUser that the playerName has been kicked.
											playerUser.sendMessage(ChatColor.DARK_GREEN+"You kicked "+playerName+" from the party.");
											return true;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return true;
	}
	
	
	
	/****************************************************************************
	*method for having playerUser join a party.
	*first checks that the playerUser isn't in the party they are joining already
	*second checks that there are parties to join before searching them, if none
	*the playerUser is informed.
	*then checks that the party exists that they're trying to join already before
	*searching the allParties list.
	*then checks if the playerUser has been invited to any party
	*******************************************************************************/
	public boolean partyJoin(CommandSender playerUser,String partyName){
		//checks if the player is already in the party they're trying to join
		if(partyName.equalsIgnoreCase(checkWhatPartyPlayerIn(playerUser,playerUser.getName()))){
			playerUser.sendMessage(ChatColor.RED+"You are already in that party.");
			return true;
		}else{
			if(allParties.length == 0){
				failMessage(playerUser,"partyDoesntExist");
				return true;
			}else{
				//checks that the party exists already
				checkIfPartyExists(playerUser,partyName);
				if(!checkIfPartyExists(playerUser,partyName)){
					failMessage(playerUser,"partyDoesntExist");
					return true;
				}else{
					String playerName = playerUser.getName();
					//checks the playerUser has been invited to any party
					if(inviteList.length == 0){
						failMessage(playerUser,"notInvited");
						return true;
					}else{
						//checks if the player joining is already in another party
						if(checkIfPlayerUserInAParty(playerUser,playerName)){
							playerUser.sendMessage(ChatColor.RED+"You must leave your current party before joining another.");
							return true;
						}else{
							for(int i=0;i<inviteList.length;i++){
								//searches through invite list until it finds party name
								if(partyName.equalsIgnoreCase(inviteList[i][0])){
									//if playerName is found in the partyName's invite list the playerUser is added to the party,
									//and removed from the invite list.
									for(int j=1;j<inviteList[i].length;j++){
										if(playerName.equalsIgnoreCase(inviteList[i][j])){
											
											for(int k=0;k<allParties.length;k++){
												//Searches allParties for playerName's inviteList party in order to join
												if(partyName.equalsIgnoreCase(allParties[k][0])){
													//adds playerUser to the end of the allParties list
													// Append the joiner to the end of the party row.
													allParties[k] = Arrays.copyOf(allParties[k],allParties[k].length + 1);
													allParties[k][allParties[k].length - 1] = playerName;
													//removing the playerUser from the party invite list
													//if the list is greater than one in length and not the last list item in the array
													if(inviteList[i].length-1 != j){
														//bumps all the remaining items up by one index
														for(int m=j;m<inviteList[i].length-1;m++){
															inviteList[i][m] = inviteList[i][m+1];
														}
													}
													//if the inviteList for partyName only had 1 item in it, shrink inviteList
													if(inviteList[i].length == 1){
														inviteList = Arrays.copyOf(inviteList,inviteList.length-1);
													//no need to delete the array because there's more than just once entry in the invite list
													}else if(inviteList[i].length > 1){
														inviteList[i] = Arrays.copyOf(inviteList[i],inviteList[i].length-1);
													}
													
													//searches through the allParties list of the party the playerUser joined
													//and messages the online players they've joined the party.
													for(int l=1;l<allParties[k].length-1;l++){
														if(checkIfPlayerOnline(playerUser,allParties[k][l])){
															Bukkit.getServer().getPlayer(allParties[k][l]).sendMessage(ChatColor.DARK_GREEN+playerName+" has joined the party.");
														}
													}
													playerUser.sendMessage(ChatColor.DARK_GREEN+"You have joined the party "+partyName+".");
													// Returns, so the "notInvited" message below is
													// skipped after a successful join.
													return true;
												}
											}
											
										}
									}
								}
							}
							// Reached when the party has no invite row, or its row does not contain
							// the player.
							failMessage(playerUser,"notInvited");
						}
					}
				}
			}
		}
		return true;
	}
	
	
	
	/********************************************************************
	*method for having playerUser leave their current party.
	*first checks to see that the playerUser is in a party, then searches
	*for their party name, if found, removes them from their party and
	*informs the remaining members.
	*********************************************************************/
	public boolean partyLeave(CommandSender playerUser){
		// Every path below leaves the user out of the party, by removal, or by disbanding when
		// they are alone.
		if(!checkIfPlayerUserInAParty(playerUser,playerUser.getName())){
			failMessage(playerUser,"playerUserNotInParty");
			return true;
		}else{
			String partyName = checkWhatPartyPlayerIn(playerUser,playerUser.getName());
			for(int i=0;i<allParties.length;i++){
				if(allParties[i][0].equalsIgnoreCase(partyName)){//find party name immediately, iterate through members
					// A leader with at least one member first hands leadership to the member at
					// index 2. partyPromote swaps the old leader into that slot, so the removal
					// loop below, which starts at index 2, then finds the user.
					if(checkIfPlayerIsLeader(playerUser,playerUser.getName()) && allParties[i].length > 2){//if there's more then promote 2nd player
						partyPromote(playerUser,allParties[i][2]);
					}else{
						//if there isn't a next party member in the allParties[i] list deletes the party completely
						if(allParties[i].length == 2){
							partyDisband(playerUser);
							return true;
						}
					}
					// The search starts at 2. By this point the user is never in the leader slot
					// unless the party was disbanded.
					for(int j=2;j<allParties[i].length;j++){//iterate until playerUser is found
						if(allParties[i][j].equalsIgnoreCase(playerUser.getName())){//shift all values up by one index from that position
							for(int k=j;k<allParties[i].length-1;k++){//shift items down from the index until the end of the array
								allParties[i][k] = allParties[i][k+1];
							
							}
							//cut off end of array
							allParties[i] = Arrays.copyOf(allParties[i],allParties[i].length-1);
							//message online members
							for(int l=1;l<allParties[i].length;l++){
								if(checkIfPlayerOnline(playerUser,allParties[i][l])){
									Bukkit.getServer().getPlayer(allParties[i][l]).sendMessage(ChatColor.DARK_GREEN+playerUser.getName()+" has left the party.");
								}
							}
							// playerUser may have disconnected, so the confirmation is only sent
							// when they are online.
							if(checkIfPlayerOnline(playerUser,playerUser.getName())){
								playerUser.sendMessage(ChatColor.DARK_GREEN+"You have left the party "+partyName+".");
							}
							
							// A name appears at most once in a row, so stop after the first
							// removal.
							break;
						}
						
					}
				}
			}
		}
		return true;
	}	
	
	
	
	/*****************************************************************************
	*method for promoting a new party leader
	*checks for error states in this order:
	*playerUser is in a party
	*playerUser is the leader
	*named player is in a party
	*player name doesn't match playerUser
	*playerUser is in the same party as named player
	*then promotes the selected party member to leader
	******************************************************************************/
	public boolean partyPromote(CommandSender playerUser, String playerName){
		//checks if the playerUser currently in a party
		if(!checkIfPlayerUserInAParty(playerUser,playerUser.getName())){
			failMessage(playerUser,"playerUserNotInParty");
			return true;
		}else{
			//checks if the playerUser is the leader of their party
			if(!checkIfPlayerIsLeader(playerUser,playerUser.getName())){
				failMessage(playerUser,"notPartyLeader");
				return true;
			}else{
				// Read before the swap below, so it still names the party the user leads.
				String partyNameUser = checkWhatPartyPlayerIn(playerUser,playerUser.getName());
				//checks if player being promoted is in a party
				if(!checkIfPlayerInAParty(playerUser,playerName)){
					failMessage(playerUser,"playerNotInParty");
					return true;
				}else{
					//checks if the playerUser is trying to promote themself
					if(playerUser.getName().equalsIgnoreCase(playerName)){
						playerUser.sendMessage(ChatColor.RED+"You cannot promote yourself.  Chill that ego down.");
						return true;
					}else{
						//gets the party name that the named player is in
						String partyNamePlayer = checkWhatPartyPlayerIn(playerUser,playerName);
						//checks if the two players are in the same party
						if(!partyNameUser.equalsIgnoreCase(partyNamePlayer)){
							failMessage(playerUser,"playerNotInParty");
							return true;
						}else{
							//open allParties party loop to find where the party is and search party members for named player
							for(int i=0;i<allParties.length;i++){
								if(partyNameUser.equalsIgnoreCase(allParties[i][0])){
									//iterate through the list of party members searching for matching player named for a promotion
									for(int j=2;j<allParties[i].length;j++){
										//when match is made for the named party member, promote them to party leader
										if(playerName.equalsIgnoreCase(allParties[i][j])){
											//swap places in the array, put named player as leader and playerUser as a group member
											allParties[i][1] = allParties[i][j];
											allParties[i][j] = playerUser.getName();
											//message the players in the same party letting them know of the promotion
											for(int k=1;k<allParties[i].length;k++){
												//makes sure that the player is online to message them
												if(checkIfPlayerOnline(playerUser,allParties[i][k])){
													if(allParties[i][k].equalsIgnoreCase(playerName)){
														Bukkit.getPlayer(playerName).sendMessage(ChatColor.DARK_GREEN+"You have been promoted to party leader.");
													}else if(allParties[i][k].equalsIgnoreCase(playerUser.getName())){
														// The old leader is sent a message only when they
														// are online.
														if(checkIfPlayerOnline(playerUser,playerUser.getName())){
															playerUser.sendMessage(ChatColor.DARK_GREEN+"You are no longer the party leader.");
														}
													}else{
														Bukkit.getPlayer(allParties[i][k]).sendMessage(ChatColor.DARK_GREEN+playerName+" has been promoted to party leader.");
													}
												}
											}
											Bukkit.getLogger().info(ChatColor.DARK_GREEN+playerName+" is now the party leader of "+partyNamePlayer+".");
											return true;
										}
									}
								}
							}
							//named player wasn't found among the members of the playerUser's party
							failMessage(playerUser,"playerNotInParty");
							return true;
						}
					}
					
				}
			}
		}
	}
	
	
	
	/****************************************************************
	*method for displaying the playerUser's current party members.
	*first checks that the playerUser is in a party, then searches
	*for their party name, then displays the party members to them.
	****************************************************************/
	public boolean partyMembers(CommandSender playerUser){
		if(!checkIfPlayerUserInAParty(playerUser,playerUser.getName())){
			failMessage(playerUser,"playerUserNotInParty");
			return true;
		}else{
			String partyName = checkWhatPartyPlayerIn(playerUser,playerUser.getName());
			// An empty list stays empty if no row matches the party name.
			String partyMemberList = "";
			
			for(int i=0;i<allParties.length;i++){
				if(allParties[i][0].equalsIgnoreCase(partyName)){
					partyMemberList = "[Leader]: "+allParties[i][1];
					// The "[Members]" line is added only when there is someone besides the leader.
					if(allParties[i].length > 2){
						partyMemberList += "\n[Members]:";
					}
					for(int j=2;j<allParties[i].length;j++){
						partyMemberList += " "+allParties[i][j];
					}
					playerUser.sendMessage(ChatColor.DARK_GREEN+partyName+" Members:\n"+partyMemberList);
					break;
				}
				
			}
		}
		return true;
	}
	
	
	
	/**************************************************************************
	*method for displaying the playerUser's help menu
	*to give guidance on how to use the /dndparty commands
	**************************************************************************/
	public boolean partyHelp(CommandSender playerUser, String helpCommand){
		// The match is exact and case-sensitive. Any other value, including an unknown command,
		// shows the overview line.
		if(helpCommand.equals("create")){
			playerUser.sendMessage(ChatColor.LIGHT_PURPLE+"Create (Makes a New Party): /dndparty create <PartyName>");
			return true;
		}else if(helpCommand.equals("disband")){
			playerUser.sendMessage(ChatColor.LIGHT_PURPLE+"Disband [Party Leader Only] (Destroys Current Party): /dndparty disband");
			return true;
		}else if(helpCommand.equals("invite")){
			playerUser.sendMessage(ChatColor.LIGHT_PURPLE+"Invite [Party Leader Only] (Invites Player to Party): /dndparty invite <PlayerName>");
			return true;
		}else if(helpCommand.equals("kick")){
			playerUser.sendMessage(ChatColor.LIGHT_PURPLE+"Kick [Party Leader Only] (Removes Party Member): /dndparty kick <PlayerName>");
			return true;
		}else if(helpCommand.equals("join")){
			playerUser.sendMessage(ChatColor.LIGHT_PURPLE+"Join [Must be invited] (Join a Party): /dndparty join <PartyName>");
			return true;
		}else if(helpCommand.equals("leave")){
			playerUser.sendMessage(ChatColor.LIGHT_PURPLE+"Leave (Leave Current Party): /dndparty leave");
			return true;
		}else if(helpCommand.equals("promote")){
			playerUser.sendMessage(ChatColor.LIGHT_PURPLE+"Promote [Party Leader Only] (Promotes Party Member to Leader): /dndparty promote <PlayerName>");
			return true;
		}else if(helpCommand.equals("members")){
			playerUser.sendMessage(ChatColor.LIGHT_PURPLE+"Members (Display Current Party List): /dndparty members");
			return true;
		}else{
			playerUser.sendMessage(ChatColor.LIGHT_PURPLE+"Help (Commands: create;disband;invite;kick;join;leave;promote;members): /dndparty help <Command>");
			return true;
		}
	}
	
	
	
	/************************************************************************************************************************************
	*method for checking if a party exists
	*******************************************************************************/
	public boolean checkIfPartyExists(CommandSender playerUser,String partyName){
		//checks if the party name exists already, if so return true
		//if no party exists
		if(allParties.length == 0){
			return false;
		}else{//if a party exists
			for(int i=0;i<allParties.length;i++){
				//if the playerUser enters in a partyname that matches a given name, return true
				if(partyName.equalsIgnoreCase(allParties[i][0])){
					return true;
				}
			}
			return false;
		}	
	}
	
	
	
	/****************************************************************************
	*method for checking if a party doesn't exist
	****************************************************************************/
	public boolean checkIfPartyDoesntExist(CommandSender playerUser,String partyName){
		//checks if the party name exists already, if so return false
		//if no party exists
		if(allParties.length == 0){
			return true;
		}else{//if a party exists
			for(int i=0;i<allParties.length;i++){
				//if the playerUser enters in a partyname that matches a given name, return false
				if(partyName.equalsIgnoreCase(allParties[i][0])){
					return false;
				}
			}
			return true;
		}
	}
	
	
	
	/****************************************************************************************************************************************
	*method for checking if a the playerUser is currently part of a party
	******************************************************************************/
	public boolean checkIfPlayerUserNotInParty(CommandSender playerUser,String playerName){
		//checks the array to see if the playerUser is part of a party or not
		if(allParties.length == 0){
			return true;
		}else{
			for(int i=0;i<allParties.length;i++){
				//scan through each party for the playerUser name
				for(int j=1;j<allParties[i].length;j++){
					//if the playerUser has a party name return false
					if(playerName.equalsIgnoreCase(allParties[i][j])){
						return false;
					}
				}
			}
			return true;
		}
	}
	
	
	
	/********************************************************************************
	*method for checking if a the playerUser is currently part of a party
	********************************************************************************/
	public boolean checkIfPlayerUserInAParty(CommandSender playerUser,String playerName){
		//checks the array to see if the playerUser is part of a party or not
		if(allParties.length == 0){
			return false;
		}else{
			for(int i=0;i<allParties.length;i++){
				//scan through each party for the playerUser name
				for(int j=1;j<allParties[i].length;j++){
					//if the playerUser has a party name return true
					if(playerName.equalsIgnoreCase(allParties[i][j])){
						return true;
					}
				}
			}
			return false;
		}
		
	}
	
	
	/****************************************************************************************************************************************
	*method for checking if a specific playerName is currently part of a party
	******************************************************************************/
	public boolean checkIfPlayerNotInParty(CommandSender playerUser,String playerName){
		//checks the array to see if the playerUser is part of a party or not
		if(allParties.length == 0){
			return true;
		}else{
			for(int i=0;i<allParties.length;i++){
				//scan through each party for the playerUser name
				for(int j=1;j<allParties[i].length;j++){
					//if the playerUser has a party name return false
					if(playerName.equalsIgnoreCase(allParties[i][j])){
						return false;
					}
				}
			}
			return true;
		}
	}
	
	
	
	/****************************************************************************************************************************************
	*method for checking if a specific playerName is currently part of a party
	******************************************************************************/
	public boolean checkIfPlayerInAParty(CommandSender playerUser,String playerName){
		//checks the array to see if the playerUser is part of a party or not
		if(allParties.length == 0){
			return false;
		}else{
			for(int i=0;i<allParties.length;i++){
				//scan through each party for the playerUser name
				for(int j=1;j<allParties[i].length;j++){
					//if the playerUser has a party name return true
					if(playerName.equalsIgnoreCase(allParties[i][j])){
						return true;
					}
				}
			}
			return false;
		}
	}
	
	
	
	/*************************************************************************************************************************************
	*method for checking what party a specific playerName is in
	**************************************************************************************************************************************/
	public String checkWhatPartyPlayerIn(CommandSender playerUser,String playerName){
		//checks the array to see party name that the playerUser is a part of
		String partyName = "No Party";
		
		if(allParties.length == 0){
			partyName = "No Party";
			return partyName;
		}else{
			for(int i=0;i<allParties.length;i++){
				//scan through each party for the playerUser name, from the leader at index 1
				for(int j=1;j<allParties[i].length;j++){
					//if the playerUser has a party name return that party name
					if(playerName.equalsIgnoreCase(allParties[i][j])){
						//'i' is the index point for that party's name
						partyName = allParties[i][0];
						return partyName;
					}
				}
			}
			return partyName;
		}
	}
	
	
	
	/*************************************************************************************************************************************
	*method for checking if a specific playerName is the leader of the party
	**************************************************************************************************************************************/
	public boolean checkIfPlayerIsLeader(CommandSender playerUser, String playerName){
		//checks if the named player is the leader of their party
		for(int i=0;i<allParties.length;i++){
			// Only slot 1 of each row is checked. A name that is a member but not a leader
			// anywhere returns false.
			if(playerName.equalsIgnoreCase(allParties[i][1])){
				return true;
			}
		}
		return false;
	}
	
	
	
	/*************************************************************************************************************************************
	*method for checking if a specific playerName is currently online
	**************************************************************************************************************************************/
	public boolean checkIfPlayerOnline(CommandSender playerUser, String playerName){
		//checks if the named player is online
		for(int i=0;i<Bukkit.getServer().getOnlinePlayers().length;i++){
			if(playerName.equalsIgnoreCase(Bukkit.getServer().getOnlinePlayers()[i].getName())){
				return true;
			}
		}
		return false;
	}
	
	
	
	/***************************************************************************************************************************************
	*method for messaging a playerUser the reason their party command has failed
	****************************************************************************************************************************************/
	public boolean failMessage(CommandSender playerUser, String reason){
		/*Errors messages for indicating that a party command has failed and why*/
		if(reason.equals("alreadyInvited")){
			playerUser.sendMessage(ChatColor.RED+"You have already invited that player to the party.");
		}if(reason.equals("playerUserInAParty")){
			playerUser.sendMessage(ChatColor.RED+"You are currently in a party.");
		}if(reason.equals("playerUserNotInParty")){
			playerUser.sendMessage(ChatColor.RED+"You are not in a party.");
		}if(reason.equals("inAParty")){
			playerUser.sendMessage(ChatColor.RED+"That player is currently in a party.");
		}if(reason.equals("notInvited")){
			playerUser.sendMessage(ChatColor.RED+"You have not been invited to that party.");
		}if(reason.equals("partyExists")){
			playerUser.sendMessage(ChatColor.RED+"That party exists already.");
		}if(reason.equals("partyDoesntExist")){
			playerUser.sendMessage(ChatColor.RED+"That party doesn't exist.");
		}if(reason.equals("playerInParty")){
			playerUser.sendMessage(ChatColor.RED+"That player is in a party already.");
		}if(reason.equals("playerNotInParty")){
			playerUser.sendMessage(ChatColor.RED+"That player is not in a party.");
		}if(reason.equals("notPartyLeader")){
			playerUser.sendMessage(ChatColor.RED+"You are not the party leader.");
		}if(reason.equals("playerNotOnline")){
			playerUser.sendMessage(ChatColor.RED+"That player is not online.");
		}
		return true;
	}
	
}
