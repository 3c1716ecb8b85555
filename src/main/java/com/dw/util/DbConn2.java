/*
 * The second connection, to the database that holds table accesslog (setting db2.url), which the
 * server fills at every login with the connection id and its user.
 */
package com.dw.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DbConn2 {

	public static Connection getConn(){
		return DbConn.getConn(System.getProperty("db2.url", DbConn.URL));
	}

	public static String findNameByConnId(int connId, Connection conn){
		try (PreparedStatement psmt = conn.prepareStatement("SELECT user FROM accesslog WHERE id = ?")) {
			psmt.setInt(1, connId);
			ResultSet rs = psmt.executeQuery();
			if(rs.next()){
				return rs.getString("user");
			}
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
		return null;
	}

}
