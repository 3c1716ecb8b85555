/*
 * Holds one audit entry read from a binlog: the file name, the start and end positions, the
 * statement text, the user and the time, which Main prints in that last order.
 */
package com.dw.model;

public class BinlogModel {

	private String binlogName;
	private String info;
	private int startPos;
	private int endPos;
	private String user;
	private String time;

	public String getBinlogName() {
		return binlogName;
	}

	public void setBinlogName(String binlogName) {
		this.binlogName = binlogName;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public int getStartPos() {
		return startPos;
	}

	public void setStartPos(int startPos) {
		this.startPos = startPos;
	}

	public int getEndPos() {
		return endPos;
	}

	public void setEndPos(int endPos) {
		this.endPos = endPos;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	/**
	 * Kept as text; the tests expect six digits, a space, then hours, minutes and seconds, with
	 * the hour possibly space-padded.
	 */
	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

}
