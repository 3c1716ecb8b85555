/*
 * Declares login checking and password update operations on a User.
 */
package com.dw.dao;

import com.dw.model.User;

public interface UserDao {

	public boolean isLogin(User user);  //判断登录是否成功  
	
	public int updateUserPassWord(User user);
	
}
