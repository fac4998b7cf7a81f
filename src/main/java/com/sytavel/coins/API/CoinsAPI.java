/*
 * Reads and changes one player's coin balance in the coinsapi table through the CoinsMySQL
 * connection that Main holds when the object is built. Every method first checks that a row exists
 * for the UUID. If none exists it inserts one and calls itself again, but only once the new row
 * can be found. addCoins and removeCoins read the balance with getCoins and then write it with
 * setCoins, as two separate statements.
 */
package com.sytavel.coins.API;

import com.sytavel.coins.CoinsMySQL;
import com.sytavel.coins.Main;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class CoinsAPI {

	String UUID;
	CoinsMySQL coinsMySQL;

	public CoinsAPI(String UUID) {
		this.UUID = UUID;
		this.coinsMySQL = Main.getCoinsMySQL();
	}

	public int getCoins() {
		if (coinsMySQL.playersExistst(UUID)) {
			try {
				PreparedStatement ps = coinsMySQL.con.prepareStatement("SELECT * FROM coinsapi WHERE UUID=?");
				ps.setString(1, UUID);
				ResultSet rs = ps.executeQuery();
				if (rs.next())
					if (rs.getString("UUID") != null)
						return rs.getInt("COINS");
				// Reached when the query returns no row or the row's UUID is null, so -1 signals
				// "no balance", the same as a SQL error.
				return -1;
			} catch (SQLException e) {
				e.printStackTrace();

				return -1;
			}
		} else {
			coinsMySQL.createPlayer(UUID);
			// The recursive call runs only if the insert succeeded, so a failing insert returns -1
			// instead of looping.
			return coinsMySQL.playersExistst(UUID) ? getCoins() : -1;
		}
	}

	public void setCoins(int Amount) {
		if (coinsMySQL.playersExistst(UUID)) {
			try {
				PreparedStatement ps = coinsMySQL.con.prepareStatement("UPDATE coinsapi SET COINS=? WHERE UUID=?");
				ps.setInt(1, Amount);
				ps.setString(2, UUID);
				ps.executeUpdate();
				ps.close();
			} catch (SQLException e) {
				System.out.println("MySQL: " + e);
			}
		} else {
			coinsMySQL.createPlayer(UUID);
			if (coinsMySQL.playersExistst(UUID))
				setCoins(Amount);
		}
	}

	public void addCoins(int Amount) {
		if (coinsMySQL.playersExistst(UUID)) {
			// The new total is computed here, e.g. 50 held plus 20 gives 70, and then written as
			// an absolute value.
			Amount += getCoins();
			setCoins(Amount);
		} else {
			coinsMySQL.createPlayer(UUID);
			if (coinsMySQL.playersExistst(UUID))
				addCoins(Amount);
		}
	}

	public void removeCoins(int Amount) {
		if (coinsMySQL.playersExistst(UUID)) {
			// The difference is written as is, even below zero, e.g. 10 held minus 25 stores -15.
			Amount = getCoins() - Amount;
			setCoins(Amount);
		} else {
			coinsMySQL.createPlayer(UUID);
			if (coinsMySQL.playersExistst(UUID))
				removeCoins(Amount);
		}
	}

}
