/*
 * Runs against the live database: before each test, user tester gets a fresh row whose password is
 * unique to the run, then login, password change and the audit listing of that insert are checked.
 */
package com.dw;

import static org.junit.Assert.*;

import com.dw.dao.UserDao;
import com.dw.dao.impl.BinlogDaoImpl;
import com.dw.dao.impl.UserDaoImpl;
import com.dw.model.BinlogModel;
import com.dw.model.User;
import com.dw.util.DbConn;
import com.dw.util.GainTimeAndId;

import java.sql.Connection;
import java.sql.PreparedStatement;
import org.junit.Before;
import org.junit.Test;

public class DwTest {

	private UserDao userDao = new UserDaoImpl();
	/**
	 * nanoTime makes the password unique, so the audit test can find this run's insert by its
	 * text.
	 */
	private String password = "pw" + System.nanoTime();

	private static User user(String username, String password){
		User user = new User();
		user.setUsername(username);
		user.setPassword(password);
		return user;
	}

	@Before
	public void addUser() throws Exception {
		Connection conn = DbConn.getConn();
		// Deleting first lets reruns insert again without a duplicate row.
		conn.createStatement().executeUpdate("DELETE FROM user WHERE username = 'tester'");
		PreparedStatement psmt = conn.prepareStatement("INSERT INTO user VALUES('tester', ?)");
		psmt.setString(1, password);
		psmt.executeUpdate();
		conn.close();
	}

	@Test
	public void login(){
		assertTrue(userDao.isLogin(user("tester", password)));
		// Expects case-sensitive matching, so pw followed by digits fails as PW followed by
		// digits.
		assertFalse(userDao.isLogin(user("tester", password.toUpperCase())));
	}

	@Test
	public void updatePassword(){
		assertEquals(1, userDao.updateUserPassWord(user("tester", "new")));
		assertTrue(userDao.isLogin(user("tester", "new")));
		assertEquals(0, userDao.updateUserPassWord(user("nobody", "new")));
	}

	@Test
	public void audit(){
		boolean found = false;
		for(BinlogModel m : new BinlogDaoImpl().findAuditInfo()){
			// GTID and COMMIT xid entries must not appear in the listing.
			assertFalse(m.getInfo(), m.getInfo().matches("(BEGIN )?GTID.*|COMMIT /\\* xid=.*"));
			if(m.getInfo().contains(password)){
				found = true;
				assertEquals("dw@localhost", m.getUser());
				assertTrue(m.getTime(), m.getTime().matches("\\d{6} [ \\d]\\d:\\d\\d:\\d\\d"));
			}
		}
		assertTrue(found);
	}

	@Test(expected = RuntimeException.class)
	public void missingBinlog(){
		// A binlog name that does not exist must make the constructor throw RuntimeException.
		new GainTimeAndId(4, 100, "missing-bin.000001");
	}

}
