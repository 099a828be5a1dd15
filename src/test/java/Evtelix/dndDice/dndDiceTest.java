/*
 * Runs the dice plug-in inside the console server and checks the exact lines each player receives.
 * Before each test, start() clears the plug-in's static party and invite tables, builds a new
 * server around a byte buffer, and brings Alice, Bob and Carol online in that order. Broadcasts
 * therefore arrive in that order. Each test feeds command lines through type(), which returns only
 * the output of that batch. knights() sets up a common party. Most rolls use one-sided dice so
 * that the totals are fixed, and the fairness of real dice is checked statistically.
 */
package Evtelix.dndDice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.ConsoleServer;

/**
 * Runs the plug-in in the stand-in's console server, as the README starts it: Alice, Bob and Carol
 * join, type commands, and each test reads what every player was sent.
 */
class dndDiceTest {
	/**
	 * Receives every player's output, since each Player prints "[name] message" lines to the
	 * stream the server was given.
	 */
	private ByteArrayOutputStream sent;
	private ConsoleServer server;

	/**
	 * JUnit calls this before each test on a fresh instance, so the server and buffer are never
	 * shared between tests.
	 */
	@BeforeEach
	void start() throws Exception {
		// These tables are static, so without this reset they would carry parties and invites over
		// from the previous test's plug-in instance.
		dndDicePartyCalledMethods.allParties = new String[0][0];
		dndDicePartyCalledMethods.inviteList = new String[0][0];
		sent = new ByteArrayOutputStream();
		// The constructor also sets itself as the server behind the static Bukkit calls, replacing
		// the previous test's server.
		server = new ConsoleServer(new PrintStream(sent, true));
		// Join order fixes the order of broadcast lines, because the server keeps players in a
		// list and sends to them in turn.
		type("join Alice", "join Bob", "join Carol");
	}

	/** Types the lines into the server and gives back what the players were sent, a line a message. */
	private List<String> type(String... lines) throws Exception {
		// Clears earlier output so the result holds only this batch; this is why setup joins and
		// knights() leave nothing behind.
		sent.reset();
		// run also calls the plug-in's onDisable once the input runs out, so every call to type()
		// ends with that call.
		server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
		// Splits on line breaks, and sendMessage prints each \n-separated piece as its own line,
		// so one multi-line message becomes several entries.
		return sent.toString().lines().toList();
	}

	/** Alice leads Knights, Bob is its member, Carol is in no party. */
	private void knights() throws Exception {
		// Invite must come before join, because joining without an invite is refused.
		type("Alice /dndparty create Knights", "Alice /dndparty invite Bob", "Bob /dndparty join Knights");
	}

	@Test
	void startsAndRollsToThePartyOrElseToEveryone() throws Exception {
		// Each 1d1 die always shows 1, so 3d1+2 gives 3+2=5; Carol is in no party, so every online
		// player gets the roll.
		assertEquals(List.of("[Alice] Carol rolled 3d1+2: 3+2=5", "[Bob] Carol rolled 3d1+2: 3+2=5",
				"[Carol] Carol rolled 3d1+2: 3+2=5"), type("Carol /dndroll 3d1+2"));
		knights();
		// 2d1-1d1+3 traces to 2-1+3=4 and goes only to the Knights members, Alice and Bob.
		assertEquals(List.of("[Alice] <Party> Bob rolled 2d1-1d1+3: 2-1+3=4", "[Bob] <Party> Bob rolled 2d1-1d1+3: 2-1+3=4"),
				type("Bob /dndroll 2d1-1d1+3"));
	}

	@Test
	void partyRollReachesOnlineMembersOnly() throws Exception {
		knights();
		// quit prints nothing here, and Bob is removed from the player list, so Alice is the only
		// online member left to receive the party roll.
		assertEquals(List.of("[Carol] You are not in a party.", "[Alice] <Party> Alice rolled 1d1: 1=1"),
				type("Carol /dndroll party 1d1", "quit Bob", "Alice /dndroll party 1d1"));
	}

	@Test
	void publicRollReachesEveryone() throws Exception {
		knights();
		assertEquals(List.of("[Alice] Alice rolled 1d1: 1=1", "[Bob] Alice rolled 1d1: 1=1", "[Carol] Alice rolled 1d1: 1=1"),
				type("Alice /dndroll public 1d1"));
	}

	@Test
	void playerRollReachesTheSenderAndThatPlayer() throws Exception {
		// Names are matched ignoring case, so "alice" resolves to Alice herself, while Dave never
		// joined and is reported as not online.
		assertEquals(List.of("[Alice] <To Bob> You rolled 1d1: 1=1", "[Bob] <To you> Alice rolled 1d1: 1=1",
				"[Alice] That player is not online.", "[Alice] Use <private> to roll to yourself."),
				type("Alice /dndroll player Bob 1d1", "Alice /dndroll player Dave 1d1", "Alice /dndroll player alice 1d1"));
	}

	@Test
	void privateRollReachesTheSenderOnly() throws Exception {
		List<String> rolled = type("Alice /dndroll private 1d6");
		assertEquals(1, rolled.size());
		// The backreference \1 requires the total to equal the single die shown, which must be
		// between 1 and 6.
		assertTrue(rolled.get(0).matches("\\[Alice\\] <Private> You rolled 1d6: ([1-6])=\\1"), rolled.get(0));
		// Each die is fair and the dice of a term are summed: 1d3 gives 2 a third of the time, and
		// 100d2 keeps near 150 rather than spreading evenly over 100..200.
		long twos = type("Alice /dndroll private 1d3\n".repeat(1200)).stream().filter(line -> line.endsWith(": 2=2")).count();
		assertTrue(twos > 300 && twos < 500, twos + " twos in 1200 rolls of 1d3");
		for (String line : type("Alice /dndroll private 100d2\n".repeat(20))) {
			int total = Integer.parseInt(line.substring(line.lastIndexOf('=') + 1));
			// 100d2 has mean 150 and standard deviation 5, so 120..180 holds unless something is
			// badly wrong. An even spread over 100..200 would fall outside this band about 40% of
			// the time.
			assertTrue(total >= 120 && total <= 180, line);
		}
	}

	@Test
	void badDiceGetTheUsageOrTheirOwnMessage() throws Exception {
		List<String> usage = type("Alice /dndroll");
		// The bare command yields five usage lines, and each malformed spec below must reproduce
		// them exactly.
		assertEquals(5, usage.size());
		assertTrue(usage.get(0).startsWith("[Alice] General usage"));
		for (String dice : new String[] {"help", "d20", "1d8d6", "2d6+", "2x6", "1d4 extra"}) {
			assertEquals(usage, type("Alice /dndroll " + dice), dice);
		}
		// A lone constant such as -3 is accepted as a roll and prints the same value on both sides
		// of the equals sign.
		assertEquals(List.of("[Alice] You cannot have 0 a zero sided die.",
				"[Alice] The number of sides and dice must be less than or equal to 1000.",
				"[Alice] <Private> You rolled -3: -3=-3"),
				type("Alice /dndroll 2d0", "Alice /dndroll 1001d6", "Alice /dndroll private -3"));
	}

	@Test
	void createRefusesAPartyMemberAndATakenName() throws Exception {
		// "knights" counts as the taken name Knights, so party names are compared ignoring case.
		assertEquals(List.of("[Alice] The party Knights has been formed!", "[Alice] You are the party leader.",
				"[Alice] You are currently in a party.", "[Bob] That party exists already."),
				type("Alice /dndparty create Knights", "Alice /dndparty create Other", "Bob /dndparty create knights"));
	}

	@Test
	void inviteIsTheLeadersToAnotherOnlinePlayerOnce() throws Exception {
		knights();
		// "carol" is treated as a repeat of the invite already sent to Carol, so invites also
		// ignore case.
		assertEquals(List.of("[Bob] You are not the party leader.", "[Alice] That player is not online.",
				"[Alice] Invite someone other than yourself.  Make some friends.",
				"[Carol] Alice has invited you to the party Knights.", "[Alice] You invited Carol to your party.",
				"[Alice] You have already invited that player to the party."),
				type("Bob /dndparty invite Carol", "Alice /dndparty invite Dave", "Alice /dndparty invite Alice",
						"Alice /dndparty invite Carol", "Alice /dndparty invite carol"));
	}

	@Test
	void joinTakesAnInviteAndTellsTheMembers() throws Exception {
		// Carol holds a Knights invite but leads Rangers, which makes her join fail on membership
		// rather than on the invite.
		type("join Dave", "Alice /dndparty create Knights", "Alice /dndparty invite Bob", "Alice /dndparty invite Carol",
				"Carol /dndparty create Rangers");
		assertEquals(List.of("[Bob] That party doesn't exist.", "[Bob] You have not been invited to that party.",
				"[Dave] You have not been invited to that party.", "[Alice] Bob has joined the party.",
				"[Bob] You have joined the party Knights.", "[Carol] You must leave your current party before joining another."),
				type("Bob /dndparty join Nowhere", "Bob /dndparty join Rangers", "Dave /dndparty join Knights",
						"Bob /dndparty join Knights", "Carol /dndparty join Knights"));
	}

	@Test
	void aPlayerNamedLikeAPartyIsNotTakenForItsMember() throws Exception {
		// A party named Bob and a player named Bob must not be confused: the invite goes to the
		// player, and the join goes to the party.
		type("Alice /dndparty create Bob", "Alice /dndparty invite Bob");
		assertEquals(List.of("[Alice] Bob has joined the party.", "[Bob] You have joined the party Bob."),
				type("Bob /dndparty join Bob"));
	}

	@Test
	void kickIsTheLeadersAndTellsTheKickedAndTheMembers() throws Exception {
		knights();
		// The final members request proves that the kick really removed Bob.
		assertEquals(List.of("[Bob] You are not the party leader.", "[Alice] That player is not in a party.",
				"[Alice] Don't kick yourself.  That's just self destructive.", "[Bob] You have been kicked from the party.",
				"[Alice] Bob has been kicked from the party.", "[Alice] You kicked Bob from the party.",
				"[Bob] You are not in a party."),
				type("Bob /dndparty kick Alice", "Alice /dndparty kick Carol", "Alice /dndparty kick Alice",
						"Alice /dndparty kick Bob", "Bob /dndparty members"));
	}

	@Test
	void promoteSwapsTheLeaderWithTheMember() throws Exception {
		knights();
		type("Alice /dndparty invite Carol", "Carol /dndparty join Knights");
		// After the swap, the old leader is listed as an ordinary member ahead of Carol.
		assertEquals(List.of("[Bob] You have been promoted to party leader.", "[Alice] You are no longer the party leader.",
				"[Carol] Bob has been promoted to party leader.", "[Alice] Knights Members:", "[Alice] [Leader]: Bob",
				"[Alice] [Members]: Alice Carol"),
				type("Alice /dndparty promote Bob", "Alice /dndparty members"));
	}

	@Test
	void leaveHandsOnLeadershipOrDisbandsALoneLeadersParty() throws Exception {
		knights();
		type("Alice /dndparty invite Carol", "Carol /dndparty join Knights");
		assertEquals(List.of("[Alice] Carol has left the party.", "[Bob] Carol has left the party.",
				"[Carol] You have left the party Knights."), type("Carol /dndparty leave"));
		// When the leader leaves, leadership passes to the remaining member before the leave is
		// confirmed.
		assertEquals(List.of("[Bob] You have been promoted to party leader.", "[Alice] You are no longer the party leader.",
				"[Bob] Alice has left the party.", "[Alice] You have left the party Knights."), type("Alice /dndparty leave"));
		// A leader left alone disbands the party instead of leaving it.
		assertEquals(List.of("[Bob] The party Knights has been disbanded!"), type("Bob /dndparty leave"));
	}

	@Test
	void membersListsTheLeaderAndAnyMembers() throws Exception {
		knights();
		type("join Dave", "Carol /dndparty create Rangers");
		// Rangers has no members, so no [Members] line is printed for it.
		assertEquals(List.of("[Bob] Knights Members:", "[Bob] [Leader]: Alice", "[Bob] [Members]: Bob",
				"[Carol] Rangers Members:", "[Carol] [Leader]: Carol", "[Dave] You are not in a party."),
				type("Bob /dndparty members", "Carol /dndparty members", "Dave /dndparty members"));
	}

	@Test
	void disbandIsTheLeadersAndTakesThePartysInvites() throws Exception {
		knights();
		type("Alice /dndparty invite Carol");
		assertEquals(List.of("[Bob] You are not the party leader.", "[Alice] The party Knights has been disbanded!",
				"[Bob] The party Knights has been disbanded!"), type("Bob /dndparty disband", "Alice /dndparty disband"));
		type("Alice /dndparty create Knights");
		// Recreating Knights does not bring back Carol's earlier invite, so disbanding must have
		// removed it.
		assertEquals(List.of("[Carol] You have not been invited to that party."), type("Carol /dndparty join Knights"));
	}

	@Test
	void partyHelpShowsASubcommandOrTheOverview() throws Exception {
		// A subcommand with no argument shows its own help, and an unknown one shows the overview.
		assertEquals(List.of("[Alice] Invite [Party Leader Only] (Invites Player to Party): /dndparty invite <PlayerName>",
				"[Alice] Create (Makes a New Party): /dndparty create <PartyName>",
				"[Alice] Help (Commands: create;disband;invite;kick;join;leave;promote;members): /dndparty help <Command>"),
				type("Alice /dndparty help invite", "Alice /dndparty create", "Alice /dndparty dance"));
	}

	@Test
	void chatGoesToThePartyOrElseToEveryone() throws Exception {
		knights();
		assertEquals(List.of("[Alice] <Party> Bob says: hi team", "[Bob] <Party> Bob says: hi team",
				"[Alice] Carol says: hello all", "[Bob] Carol says: hello all", "[Carol] Carol says: hello all"),
				type("Bob /dndchat hi team", "Carol /dndchat hello all"));
	}

	@Test
	void partyChatNeedsAParty() throws Exception {
		knights();
		assertEquals(List.of("[Alice] <Party> Alice says: to arms", "[Bob] <Party> Alice says: to arms",
				"[Carol] You are not in a party."), type("Alice /dndchat party to arms", "Carol /dndchat party hi"));
	}

	@Test
	void publicChatReachesEveryone() throws Exception {
		knights();
		assertEquals(List.of("[Alice] Alice says: hello there", "[Bob] Alice says: hello there",
				"[Carol] Alice says: hello there"), type("Alice /dndchat public hello there"));
	}

	@Test
	void playerChatReachesAnotherOnlinePlayer() throws Exception {
		// The recipient's line is printed before the sender's confirmation.
		assertEquals(List.of("[Bob] <From Alice> psst hey", "[Alice] <To Bob> psst hey",
				"[Alice] Try talking to someone other than yourself for once.", "[Alice] That player is not online."),
				type("Alice /dndchat player Bob psst hey", "Alice /dndchat player alice me", "Alice /dndchat player Dave hey"));
	}

	@Test
	void chatHelpShowsASubcommandOrTheOverview() throws Exception {
		// "player Bob" with no message shows the player help, and no arguments at all shows the
		// overview.
		assertEquals(List.of("[Alice] Party (Send message to party): /dndchat party <message> [OR, if in a party] /dndchat <message>",
				"[Alice] Player (Send message to player): /dndchat player <playerName> <message>",
				"[Alice] Help: (Commands: party public player): /dndchat help <command>"),
				type("Alice /dndchat help party", "Alice /dndchat player Bob", "Alice /dndchat"));
	}

	@Test
	void aLeaderWhoQuitsHandsOnToTheNextOnlineMemberOrDisbands() throws Exception {
		knights();
		type("Alice /dndparty invite Carol", "Carol /dndparty join Knights");
		// Bob leaves first, so Carol is the next online member and takes over. Alice is still
		// online while her quit is handled, so she still receives her own demotion.
		assertEquals(List.of("[Carol] You have been promoted to party leader.", "[Alice] You are no longer the party leader."),
				type("quit Bob", "quit Alice"));
		assertEquals(List.of("[Carol] The party Knights has been disbanded!"), type("quit Carol"));
		// Bob rejoins as a new Player with no party, and his one-man party disbands when he quits.
		type("join Bob", "Bob /dndparty create Solo");
		assertEquals(List.of("[Bob] The party Solo has been disbanded!"), type("quit Bob"));
	}

	@Test
	void loggerPrefixesTheNameAndVersionFromPluginYml() {
		List<String> logged = new ArrayList<>();
		Handler handler = new Handler() {
			public void publish(LogRecord record) {
				logged.add(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		};
		// Bukkit.getLogger returns this same "Minecraft" logger, so the handler captures what the
		// plug-in logs.
		Logger.getLogger("Minecraft").addHandler(handler);
		((dndDice) server.plugin).log.info("text");
		// The handler is removed before the assertion so it does not stay on the shared logger for
		// later tests.
		Logger.getLogger("Minecraft").removeHandler(handler);
		assertEquals(List.of("[dndDice v1.0]: text"), logged);
	}
}
