/*
 * Static logging helpers that write messages to logcat or append timestamped lines to a file on
 * external storage. Every public method is gated by the public isOpenLog switch. The Exception
 * variants first turn the stack trace into text with getExceptionString.
 */
package com.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日志工具类
 */
public class DLog {

	public static boolean isOpenLog = true;// 默认打开日志

	private static String log_file ; //sd卡上的日志文件路径

	public static final String TAP = "myLog";

	public static void showLog(String msg) {
		DLog.showLog(TAP, msg);
	}

	public static void showLog(Exception e) {
		DLog.showLog(TAP, getExceptionString(e));
	}

	public static void showLog(String tag, Exception e) {
		DLog.showLog(tag, getExceptionString(e));
	}

	/**
	 * Logs at error level, the same as showELog.
	 */
	public static void showLog(String tag, String msg) {
		if (isOpenLog) {
			Log.e(tag, msg);
		}
	}

	public static void showELog(String tag, String msg) {
		if (isOpenLog) {
			Log.e(tag, msg);
		}
	}

	public static void i(String Tag, String msg) {
		if (isOpenLog) {
			Log.i(Tag, msg);
		}
	}

	/**
	 * 获取sd卡上的日志文件路径
	 */
	private static String getLogFilePath(){
		// The path is built on first use and cached after that.
		if(log_file == null){
			log_file = Environment.getExternalStorageDirectory().getAbsolutePath()
					+File.separatorChar+"lock.txt";
		}
		return log_file;
	}

	private static final SimpleDateFormat  sdf1=new  SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * 把日志内容追加到文件里
	 */
	private static void printLogToFile(String tag,String message){
		// Each entry is a single line: a marker, a yyyy-MM-dd HH:mm:ss timestamp, the tag and the
		// message, ending with "### " and a newline.
		StringBuffer sb=new StringBuffer();
		sb.append("  ###  "+sdf1.format(new Date())+"  tag:"+tag+"  message:"+message)
				.append("### \n");
		OutputStream os = null;
		try {
            // Append mode keeps earlier entries; the file is opened and closed once per entry.
            os = new FileOutputStream(getLogFilePath(),true);// 打开文件
            // The text is written as GBK bytes, so readers of the file must decode it as GBK.
            os.write(sb.toString().getBytes("GBK"));// 以GBK编码写入
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (os != null) {
					os.close();// 关闭文件输出流
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	public static String getExceptionString(Exception e) {
		StringBuilder sb = new StringBuilder();
		StackTraceElement[] ste;
		try {
			ste = e.getStackTrace();
			// A null or empty stack trace gives null rather than text.
			if (ste == null || ste.length <= 0)
				return null;
			sb.append("\r\n@@出现异常@@").append(e.toString() + "\r\n");
			for (int i = 0; i < ste.length; i++) {
				// Each frame becomes a line like "at ClassName(File.java:42) methodName".
				sb.append("at " + ste[i].getClassName() + "(")
						.append(ste[i].getFileName()).append(":" + ste[i].getLineNumber() + ") " + ste[i].getMethodName())
						.append("\r\n");
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// If building the text fails partway, whatever was appended so far is returned.
		return sb.toString();
	}

	/**
	 * 把日志存到文件
	 */
	public static void showLogAndFile(String tag, String msg) {
		if (isOpenLog) {
			printLogToFile(tag,msg);
		}
	}
}
