/*
 * Holds the JDBC connection to MySQL, built from config.yml values, and helpers for the coinsapi
 * table, which has one UUID column and one COINS column. connect must run before any query,
 * because con stays null until it succeeds. CoinsAPI uses playersExistst and createPlayer to find
 * and insert a player's row. playersExistst queries through Main.getCoinsMySQL() rather than this
 * instance's own field.
 */
package com.sytavel.coins;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class CoinsMySQL {

	public Connection con;

	public ConfigManager cm = new ConfigManager();

	public void connect() {
		if (!isConnected()) {
			try {
				con = DriverManager.getConnection("jdbc:mysql://" + cm.getHost() + ":" + cm.getPort() + "/" + cm.getDatabase(), cm.getUsername(), cm.getPassword());

				System.out.println("MySQL | Connected!");
			} catch (SQLException e) {
				System.out.println("MySQL | Can't Connect to MySQL: " + e);
			}
		}
	}

	public void disconnect() {
		if (isConnected())
			try {
				System.out.println("MySQL | Disconnected!");
				con.close();
			} catch (SQLException e) {
				System.out.println("MySQL | Can't disconnect from MySQL" + e);
			}
	}

	/**
	 * Only checks that a connection object was once created, not that it is still open.
	 */
	public boolean isConnected() {
		if (con != null)
			return true;
		return false;
	}

	public void update(String qry) {
		try {
			Statement st = con.createStatement();
			st.executeUpdate(qry);
			st.close();
		} catch (SQLException e) {
			System.out.println("MySQL: " + e);
		}
	}

	/**
	 * The Statement is left open because closing it would also close the returned ResultSet.
	 * Returns null on a SQL error.
	 */
	public ResultSet getResult(String qry) {
		ResultSet rs = null;
		try {
			Statement st = con.createStatement();
			rs = st.executeQuery(qry);
		} catch (SQLException e) {
			System.out.println("MySQL: " + e);
		}
		return rs;
	}

	public void createTable() {
		// The table declares no key, so the database itself accepts a second row for the same
		// UUID.
		update("CREATE TABLE IF NOT EXISTS coinsapi(UUID VARCHAR(100), COINS INT)");
	}

	public boolean playersExistst(String UUID) {
		try {
			PreparedStatement ps = Main.getCoinsMySQL().con.prepareStatement("SELECT * FROM coinsapi WHERE UUID=?");
			ps.setString(1, UUID);
			ResultSet rs = ps.executeQuery();
			if (rs.next())
				return rs.getString("UUID") != null;
			return false;
		} catch (SQLException e) {
			e.printStackTrace();

			return false;
		}
	}

	public void createPlayer(String UUID) {
		try {
			// A new row starts at 0 coins. MySQL converts the quoted '0' to the INT column.
			PreparedStatement ps = con.prepareStatement("INSERT INTO coinsapi (UUID, COINS) VALUES (?, '0')");
			ps.setString(1, UUID);
			ps.executeUpdate();
			ps.close();
		} catch (SQLException e) {
			System.out.println("MySQL: " + e);
		}
	}

}
