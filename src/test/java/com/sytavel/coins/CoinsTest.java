/*
 * Drives the coins command and CoinsAPI end to end. Before each test the plugin is enabled and
 * every balance is deleted, and after it the plugin is disabled. The run helper executes one
 * command line as a player and returns only the replies that line produced.
 */
package com.sytavel.coins;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.sytavel.coins.API.CoinsAPI;

// Runs against the MariaDB that .ci/run starts, through the plugin as the stand-in host loads it.
public class CoinsTest {

	/**
	 * JUnit makes a new instance for each test, so these are built anew each time; each Player
	 * adds itself to the shared online list, Steve as an operator, Alex not, and Bob never.
	 */
	Main main = new Main();
	Player steve = new Player("Steve", true);
	Player alex = new Player("Alex", false);

	@BeforeEach
	public void enable() {
		main.onEnable();
		// Every test starts with no balances; two tests drop the table, and onEnable makes it
		// again, as the last test checks.
		Main.getCoinsMySQL().update("DELETE FROM coinsapi");
	}

	@AfterEach
	public void disable() {
		// Also runs after the last test has already disabled the plugin, so a second onDisable
		// must not fail.
		main.onDisable();
	}

	// the messages that the player is sent for the command line
	String run(Player player, String line) {
		player.messages.clear();
		// An empty line must give no arguments, since splitting an empty string gives one empty
		// argument.
		main.getCommand("coins").execute(player, "coins", line.isEmpty() ? new String[0] : line.split(" "));
		return String.join("\n", player.messages);
	}

	@Test
	public void coinsShowsWhatAnOperatorSetsAddsAndRemoves() {
		assertEquals("§6You have §e0 §6Coins", run(alex, ""));
		assertEquals("§aThe coins have been set", run(steve, "set 50 Alex"));
		assertEquals("§6You have §e50 §6Coins", run(alex, ""));
		assertEquals("§aThe coins have been added", run(steve, "add 5 Alex"));
		// 55 is the 50 that was set plus the 5 added; removing 20 then leaves 35.
		assertEquals("§6You have §e55 §6Coins", run(alex, ""));
		assertEquals("§aThe coins have been removed", run(steve, "remove 20 Alex"));
		assertEquals("§6You have §e35 §6Coins", run(alex, ""));
	}

	@Test
	public void mistakesGetTheirReplies() {
		assertEquals("§cThe amount must be a number", run(steve, "add x Alex"));
		assertEquals("§cThis player is not online", run(steve, "set 5 Bob"));
		assertNull(UUIDFetcher.getUUID("Bob"));
		assertEquals("§cYou must specify a amount and a player\n§c/coins set [amount] [player]", run(steve, "set"));
		assertEquals("§cYou must specify a amount and a player\n§c/coins add [amount] [player]", run(steve, "add"));
		assertEquals("§cYou must specify a amount and a player\n§c/coins remove [amount] [player]", run(steve, "remove"));
		assertEquals("§c/coins help", run(steve, "give"));
		assertTrue(run(steve, "help").contains("§a/coins add [amount] [player] §7- adds coins of a player"));
		// Alex is no operator, so he gets no reply and his balance stays 0.
		assertEquals("", run(alex, "set 5 Alex"));
		assertEquals(0, new CoinsAPI(alex.getUniqueId().toString()).getCoins());
	}

	@Test
	public void apiStoresNewUUIDsAndChangesTheirCoins() {
		String got = UUID.randomUUID().toString(), set = UUID.randomUUID().toString();
		String added = UUID.randomUUID().toString(), removed = UUID.randomUUID().toString();
		// Reading a UUID never seen adds a row for it with 0 coins.
		assertEquals(0, new CoinsAPI(got).getCoins());
		assertTrue(Main.getCoinsMySQL().playersExistst(got));
		new CoinsAPI(set).setCoins(10);
		new CoinsAPI(added).addCoins(7);
		new CoinsAPI(removed).removeCoins(3);
		assertEquals(10, new CoinsAPI(set).getCoins());
		assertEquals(7, new CoinsAPI(added).getCoins());
		// Removing from an empty balance goes below zero rather than stopping at 0.
		assertEquals(-3, new CoinsAPI(removed).getCoins());
		// a failing database must not make the calls recurse without end
		Main.getCoinsMySQL().update("DROP TABLE coinsapi");
		// With the table gone getCoins gives -1, and addCoins only has to return without throwing.
		assertEquals(-1, new CoinsAPI(got).getCoins());
		new CoinsAPI(added).addCoins(1);
	}

	@Test
	public void enableLeavesConfigAndTableAndDisableCloses() throws Exception {
		// Dropped while the connection is still open, so onEnable below must recreate both the
		// table and the config file.
		Main.getCoinsMySQL().update("DROP TABLE coinsapi");
		main.onDisable();
		new File(main.getDataFolder(), "config.yml").delete();
		main.onEnable();
		assertTrue(new File(main.getDataFolder(), "config.yml").isFile());
		assertNotNull(Main.getCoinsMySQL().getResult("SELECT * FROM coinsapi"));
		main.onDisable();
		assertTrue(Main.getCoinsMySQL().con.isClosed());
	}

}
