/*
 * Runs the mysqlbinlog tool over one position range of a binary log file and extracts the event
 * time and connection id from its output. The constructor does all the work, so the getters only
 * return stored results. It throws if the tool fails or prints no matching line.
 */
package com.dw.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * 根据binlog日志的包含的字段来获取信息
 * 
 * */
public class GainTimeAndId {

	private int start;
	private int end;
	private String filename = "";
	private String time = "";
	private int connId = 0;
	
	public GainTimeAndId(int _start, int _end, String _filename){
		start = _start;
		end = _end;
		filename = _filename;
		init();
	}
	
	/**
	 * 命令：mysqlbinlog --no-defaults --start-position=106 
	 * --stop-position=212 binlog.000014；
	 * 意思：根据条件从binlog文件中抓取相对应的sql语句各条信息
	 * */
	private void init(){
		
		BufferedReader br = null;
		try{
			StringBuffer cmd = new StringBuffer();
			cmd.append("mysqlbinlog --no-defaults --start-position=");
			cmd.append(start);
			cmd.append(" --stop-position=");
			cmd.append(end);
			cmd.append(" " + System.getProperty("binlog.dir", "D:\\ProgramFiles\\mysql-5.6.24-winx64\\data\\"));
			cmd.append(filename);
			Process p = Runtime.getRuntime().exec(cmd.toString());
			br = new BufferedReader(new InputStreamReader(p.getInputStream()));
			String line = null;
			int index = - 1;
			while((line = br.readLine()) != null){
				// Only the first line containing thread_id is parsed, and the loop stops after it.
				index = line.indexOf("thread_id");
				if(index == -1){
					continue;
				}
				time = line.substring(1, 16);
				// The id runs from one character past thread_id up to the character before
				// exec_time=.
				connId = Integer.parseInt(line.substring(index+10, line.indexOf("exec_time=")-1).trim());
				break;
			}
			if(index == -1){
				throw new IllegalStateException("no thread_id from " + cmd);
			}
		}catch(Exception e){
			throw new RuntimeException(e);
		} finally{
			if(null != br){
				try{
					br.close();
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
	}
	
	public String getTime(){
		return this.time;
	}
	
	public int getConnId(){
		return this.connId;
	}
	
}
