/*
 * Uploads past daily log files from one directory and then deletes them. startUpload spawns a
 * thread running UploadTask; uploadLogs calls the synchronized uploadOldLogs, which sends the
 * newest file not dated today through the DataReporter. It then deletes that file and every older
 * one.
 */
package unnamed;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogFileManager {

	public File file = null;
	public DataReporter listener = null;

	public LogFileManager(String path, DataReporter listener) {
		this.file = new File(path);
		this.listener = listener;
	}

	private synchronized void uploadOldLogs() throws JSONException {
		if (file == null) {
			return;
		}
		if (!file.exists() || !file.isDirectory()
				|| file.list().length == 0) {
			return;
		}

		List<String> filenames = new ArrayList<String>();
		for (String name : file.list()) {
			filenames.add(name);
		}
		// Names of the yyyyMMdd.log form sort chronologically, so the last entry is the newest.
		Collections.sort(filenames);

		String lastfile = filenames.get(filenames.size() - 1);
		int nlogs = filenames.size();
		Date date = Calendar.getInstance().getTime();
		// Today's file may still be written to, so it is skipped. With files A < B < today,
		// lastfile becomes B and nlogs becomes 2.
		if (lastfile.equals(new SimpleDateFormat("yyyyMMdd").format(date) 
				+ ".log")) {
			if (filenames.size() < 2) {
				return;
			} else {
				lastfile = filenames.get(filenames.size() - 2);
				nlogs--;
			}
		}

		String text = wrapError(TextFileReader.readFile(file.getAbsolutePath(), lastfile));  //lastfile 是个 yyyyMMdd.log 的文件名， 这里读取数据
		// On a failed upload the count drops by one, so the file just read survives. In the
		// example only A is deleted instead of A and B.
		if (!listener.logCollect(text))
			nlogs--;

		// Deletes the first nlogs sorted names, which are the oldest ones.
		for (int i = 0; i < nlogs; i++) { // delete all the olds
			File file = new File(this.file, filenames.get(i));
			file.delete();
		}
	}


	/**
	 * Builds {"type":"id","error":packet}, or returns an empty string if building fails.
	 */
	public static String wrapError(String packet) {
		JSONObject json = new JSONObject();
		try {
			json.put("type", "id");
			json.put("error", packet);
		} catch (Exception e) {
			return "";
		}
		return json.toString();
	}

	public static void uploadLogs(LogFileManager logfile) throws JSONException {
		logfile.uploadOldLogs();
	}

	public final void startUpload() {
		Thread uploadThread = new Thread(new UploadTask(this));  // 创建上传日志的线程类
		uploadThread.start();  // 启动上传日志的线程
	}
}
