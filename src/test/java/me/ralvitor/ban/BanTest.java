/*
 * Exercises the ban plug-in end to end: run captures what is printed while Server starts and
 * replays console lines, and each test checks that text or the state BanManager keeps. Some tests
 * call BanManager directly, to set up bans that no command makes, such as ones with length 0 or
 * -1, or to read and write its static cfg.
 */
package me.ralvitor.ban;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Server;

/**
 * Each test starts the stand-in server, which loads the plug-in from plugin.yml, and plays console
 * lines. The bans persist across tests, so each test bans its own names.
 */
class BanTest {

	/** BanManager reads bans.yml once, at first use, so it must be gone before that. */
	@BeforeAll
	static void noBansYet() throws Exception {
		Files.deleteIfExists(Path.of("plugins/UltraBan/bans.yml"));
	}

	/** What the console prints while the server starts and plays the lines. */
	static String run(String... lines) throws Exception {
		// Everything the server prints goes to System.out, so it is swapped for a buffer, and the
		// finally restores it even if a line throws.
		PrintStream console = java.lang.System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		java.lang.System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			// Start clears the online players, so each test's players must join in the same run.
			Server.start();
			for (String line : lines) {
				Server.run(line);
			}
		} finally {
			java.lang.System.setOut(console);
		}
		return out.toString("UTF-8");
	}

	@Test
	void loadsAndListsTheReasons() throws Exception {
		String out = run("join Admin system.ban", "Admin /ban Someone");
		assertTrue(out.startsWith("[console] §8------- §eUltraBan §8-------"), out);
		assertTrue(out.contains("[Admin] §7§7Hacking §8- §e1\n[Admin] §7§7Bugusing §8- §e2\n[Admin] §7§7Banumgehung §8- §e3\n[Admin] §7§7Hausverbot §8- §e4\n[Admin] /ban <name> <number>"), out);
	}

	@Test
	void permanentBanKicksNotifiesRefusesAndIsNotRepeated() throws Exception {
		// Hacker is banned by reason 1 and kicked, then refused on rejoining, and the second /ban
		// is turned down.
		String out = run("join Admin system.ban", "join Mod system.ban.benarichtigung", "join Hacker", "Admin /ban Hacker 1", "join Hacker", "Admin /ban Hacker 1");
		assertTrue(out.contains("[kick Hacker] §7Du wurdest §cPERMANENT §7gebannt. \n\nGrund: §4§lHacking"), out);
		assertTrue(out.contains("[Mod] §7Admin §7hat §cHacker §7gebannt wegen §eHacking"), out);
		assertTrue(out.contains("[refused Hacker] §7Du wurdest §cPERMANENT §7gebannt. \n\nGrund: §cHacking"), out);
		assertTrue(out.contains("[Admin] §7§cHacker §7ist schon gebannt"), out);
		// Admin lacks system.ban.benarichtigung, so Admin must not get the notice that Mod gets.
		assertFalse(out.contains("[Admin] §7Admin"), out);
		YamlConfiguration saved = YamlConfiguration.loadConfiguration(BanManager.file);
		assertTrue(saved.getBoolean("GebannteSpieler." + UUIDFetcher.getUUID("Hacker") + ".Gebannt"));
		assertFalse(saved.getBoolean("GebannteSpieler." + UUIDFetcher.getUUID("Admin") + ".Gebannt"));
	}

	@Test
	void temporaryBanRefusesWithTheRemainingTime() throws Exception {
		// A length-0 ban counts as run out, so the /ban that follows still takes effect.
		BanManager.Ban("Bugger", 0, "Test");
		String out = run("join Admin system.ban", "Admin /ban Bugger 2", "join Bugger");
		assertTrue(out.contains("[refused Bugger] §7Du wurdest §cTEMPORÄR §7gebannt. \n\nGrund: §cBugusing \n§7verbleibende Zeit: §e§e6 §6Tag(e) §e23 §6Stunde(n) §e59 §6Minute(n)"), out);
	}

	@Test
	void reasonFourNeedsExtremAndBanNeedsTheBanPermission() throws Exception {
		// Reason 4 without system.extrem and /ban without system.ban must both fail; the state is
		// checked below.
		run("join Admin system.ban", "Admin /ban Guest 4", "join User", "User /ban Guest 1");
		// A sender that is not a Player must not ban either.
		Server.commands.get("ban").execute(message -> {}, "ban", new String[] {"Guest", "1"});
		assertFalse(BanManager.isBanned("Guest"));
		String out = run("join Admin system.ban system.extrem", "join Guest", "Admin /ban Guest 4");
		assertTrue(out.contains("[kick Guest] §7Du wurdest §c§lPERMANENT §7gebannt. \n\nGrund: §4§lHAUSVERBOT"), out);
		assertEquals("Hausverbot", BanManager.getGrund("Guest"));
	}

	@Test
	void passedBanUnbanAndChatBanLetTheLoginThrough() throws Exception {
		// A length-0 ban has passed by login, Unban lifts the -1 ban, and a chat ban refuses no
		// login.
		BanManager.Ban("Expired", 0, "Test");
		BanManager.Ban("Pardoned", -1, "Test");
		BanManager.Unban("Pardoned");
		BanManager.ChatBan("Chatter", 10, "Spam");
		String out = run("join Expired", "join Pardoned", "join Chatter");
		assertFalse(out.contains("[refused"), out);
		assertFalse(BanManager.isBanned("Expired"));
		assertTrue(BanManager.isChatBanned("Chatter"));
		assertFalse(BanManager.isBanned("Chatter"));
		assertEquals("Spam", BanManager.getGrund("Chatter"));
	}

	/** The remaining time, with half a second to spare, for an end that many milliseconds ahead. */
	static String remaining(long millis) {
		// Ende is written straight into BanManager.cfg, so the end time is exact.
		BanManager.cfg.set("GebannteSpieler." + UUIDFetcher.getUUID("Timed") + ".Ende", java.lang.System.currentTimeMillis() + millis);
		return BanManager.getVerbleibendeZeit("Timed");
	}

	@Test
	void remainingTimeCarriesWholeUnits() {
		// 60_500 ms holds 60 whole seconds, which carry to 1 minute and 0 seconds.
		assertTrue(remaining(60_500).endsWith("§e0 §6Stunde(n) §e1 §6Minute(n) §e0 §6Sekunde(n)"));
		assertTrue(remaining(3_600_500).endsWith("§e1 §6Stunde(n) §e0 §6Minute(n) §e0 §6Sekunde(n)"));
		assertEquals("§e1 §6Tag(e) §e0 §6Stunde(n) §e0 §6Minute(n) §e0 §6Sekunde(n)", remaining(86_400_500));
		// 90_061_500 = 86_400_000 + 3_600_000 + 60_000 + 1_000 + 500, so one of each unit.
		assertEquals("§e1 §6Tag(e) §e1 §6Stunde(n) §e1 §6Minute(n) §e1 §6Sekunde(n)", remaining(90_061_500));
		// An end already past gives zeros, not negative parts.
		assertEquals("§e0 §6Tag(e) §e0 §6Stunde(n) §e0 §6Minute(n) §e0 §6Sekunde(n)", remaining(-5_000));
	}
}
