/*
 * Opens the connection to the application database; db.url, db.user and db.password set it.
 */
package com.dw.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class DbConn {

	static final String URL = "jdbc:mysql://localhost:3306/dw";

	public static Connection getConn(){
		return getConn(System.getProperty("db.url", URL));
	}

	static Connection getConn(String url){
		try {
			return DriverManager.getConnection(url, System.getProperty("db.user", "dw"),
					System.getProperty("db.password", "dw"));
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

}
