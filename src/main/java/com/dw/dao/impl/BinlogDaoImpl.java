/*
 * Collects the statements written to the server's current binary log, each with its user and time.
 * It reads the active log file name over the DbConn connection, then lists that file's events and
 * keeps Query events other than BEGIN. For each kept event, GainTimeAndId reads the time and
 * connection id, and DbConn2 maps the id to a user name over the second connection.
 */
package com.dw.dao.impl;

import com.dw.model.BinlogModel;
import com.dw.util.DbConn;
import com.dw.util.DbConn2;
import com.dw.util.GainTimeAndId;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class BinlogDaoImpl{

	private Connection conn = DbConn.getConn();
	private Connection conn2 = DbConn2.getConn();
	
	public ArrayList<BinlogModel> findAuditInfo(){
		ArrayList<BinlogModel> binlogModels = new ArrayList<BinlogModel>();
		String binlogName = null;
		String sql = "SHOW MASTER STATUS";
		String sql1 = "SHOW BINLOG EVENTS IN ?";
		PreparedStatement psmt;
		try {
			psmt = conn.prepareStatement(sql);
			ResultSet rs = psmt.executeQuery();
			// With no row returned, binlogName stays null for the next statement.
			while(rs.next()){
				binlogName = rs.getString("File");
			}
			psmt.close();
			psmt = conn.prepareStatement(sql1);
			psmt.setString(1, binlogName);
			ResultSet rs1 = psmt.executeQuery();
			GainTimeAndId gainTimeAndId = null;
			while(rs1.next()){
				BinlogModel binlogModel = new BinlogModel();
				if(rs1.getString("Event_type").equals("Query") && 
						!rs1.getString("Info").equals("BEGIN")){
					binlogModel.setBinlogName(rs1.getString("Log_name"));
					binlogModel.setInfo(rs1.getString("Info"));
					binlogModel.setStartPos(rs1.getInt("Pos"));
					binlogModel.setEndPos(rs1.getInt("End_log_pos"));
					// Starts one external process per kept event.
					gainTimeAndId = new GainTimeAndId(binlogModel.getStartPos(),
							binlogModel.getEndPos(), binlogModel.getBinlogName());
					binlogModel.setUser(DbConn2.findNameByConnId(
							gainTimeAndId.getConnId(),conn2));
					binlogModel.setTime(gainTimeAndId.getTime());
					binlogModels.add(binlogModel);
				}
			}
			psmt.close();
			return binlogModels;
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}
	
}
