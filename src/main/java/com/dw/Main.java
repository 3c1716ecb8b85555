/*
 * Command-line entry point that either prints each audit entry from BinlogDaoImpl as a
 * tab-separated time, user and info line, or checks a name and password through UserDaoImpl and,
 * for passwd, then changes that user's password.
 */
package com.dw;

import com.dw.dao.UserDao;
import com.dw.dao.impl.BinlogDaoImpl;
import com.dw.dao.impl.UserDaoImpl;
import com.dw.model.BinlogModel;
import com.dw.model.User;

public class Main {

	public static void main(String[] args){
		String cmd = args.length > 0 ? args[0] : "";
		if(cmd.equals("audit") && args.length == 1){
			for(BinlogModel m : new BinlogDaoImpl().findAuditInfo()){
				System.out.println(m.getTime() + "\t" + m.getUser() + "\t" + m.getInfo());
			}
		}else if(cmd.equals("login") && args.length == 3 || cmd.equals("passwd") && args.length == 4){
			UserDao userDao = new UserDaoImpl();
			User user = new User();
			user.setUsername(args[1]);
			user.setPassword(args[2]);
			boolean login = userDao.isLogin(user);
			System.out.println(login ? "login ok" : "login failed");
			if(login && args.length == 4){
				// The change happens only after the old password matched.
				user.setPassword(args[3]);
				System.out.println(userDao.updateUserPassWord(user) + " row(s) changed");
			}
		}else{
			System.out.println("usage: audit | login NAME PASSWORD | passwd NAME PASSWORD NEWPASSWORD");
		}
	}

}
