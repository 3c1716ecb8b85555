/*
 * Checks and changes credentials in table user over one connection that DbConn opens when the
 * object is built and that both methods share.
 */
package com.dw.dao.impl;

import com.dw.dao.UserDao;
import com.dw.model.User;
import com.dw.util.DbConn;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class UserDaoImpl implements UserDao{

	private Connection conn = DbConn.getConn();

	public boolean isLogin(User user){
		String sql = "SELECT 1 FROM user WHERE username = ? AND password = ?";
		try {
			PreparedStatement psmt = conn.prepareStatement(sql);
			psmt.setString(1, user.getUsername());
			psmt.setString(2, user.getPassword());
			// True when at least one row matches both the name and the password.
			return psmt.executeQuery().next();
		} catch (SQLException e) {
			// A failed query is printed and reported as false, the same answer as a wrong
			// password.
			e.printStackTrace();
		}
		return false;
	}

	public int updateUserPassWord(User user){
		String sql = "UPDATE user SET password = ? WHERE username = ?";
		try {
			PreparedStatement psmt = conn.prepareStatement(sql);
			psmt.setString(1, user.getPassword());
			psmt.setString(2, user.getUsername());
			// Returns the count of changed rows, 0 when no row has that username.
			return psmt.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return 0;
	}

}
