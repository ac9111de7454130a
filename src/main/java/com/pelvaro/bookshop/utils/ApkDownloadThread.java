/*
 * Downloads the update APK into the Download folder on external storage on a background thread,
 * taking the URL, file name and cancel flag from the shared UpdateChecker and writing progress
 * back to it. Each read of up to 1024 bytes updates upch.progress and sends handler message 1, and
 * the end of the stream sends message 2. The progress dialog is dismissed after a normal finish,
 * after unmounted storage and after a caught I/O error.
 */
package com.pelvaro.bookshop.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

final class ApkDownloadThread extends Thread{
	
	ApkDownloadThread(UpdateChecker upch){
		this.upch = upch;
	}

	private UpdateChecker upch;
	
	public final void run() {
		try {
			// Nothing is downloaded unless external storage is mounted, but the dialog is still
			// dismissed at the end of run.
			if (Environment.getExternalStorageState().equals("mounted")) {
				String rootPath = Environment.getExternalStorageDirectory() + "/";
				upch.apkDir = rootPath + "Download";
				URL url = new URL(upch.downloadUrl);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.connect();
				int length = conn.getContentLength();
				InputStream is = conn.getInputStream();
				File file = new File(upch.apkDir); //创建文件对象
				if (!file.exists()) { //判断欲写入的文件目录是否存在，不存在则新建
					file.mkdir();
				}
				File apkFile = new File(upch.apkDir, upch.apkFileName); //新建文件
				// Refuses a file name that resolves outside the Download folder, such as ../x.apk,
				// before any bytes are written.
				if (!isInsideDir(file, apkFile)) {
					is.close();
					throw new IOException("Invalid file name: " + upch.apkFileName);
				}
				FileOutputStream fos = null;
				try {
					fos = new FileOutputStream(apkFile); //得到文件输出流
					int count = 0;
					byte buf[] = new byte[1024]; //创建数据缓冲
					// The cancel flag is checked only after a chunk is written, so cancelling
					// leaves the bytes written so far in the file and sends no message 2.
					do {
						int numRead = is.read(buf);
						count += Math.max(numRead, 0); // 结束时的 -1 不计入
						//得到下载进度（长度未知时为 -1，进度不计）
						if (length > 0) {
							// Example: 512000 of 1024000 bytes read gives (int)(0.5 * 100) = 50.
							upch.progress = (int) (((float) count / length) * 100);
						}
						//更新进度条
						upch.handler.sendEmptyMessage(1);
						if (numRead <= 0) {
							//下载完成后
							upch.handler.sendEmptyMessage(2);
							break;
						}
						fos.write(buf, 0, numRead); //写入文件
					} while (!upch.cancelled); //若用户取消下载
				} finally {
					if (fos != null) {
						fos.close(); //关闭文件输出流
					}
					is.close();  //关闭流
				}
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		upch.progressDialog.dismiss(); //关闭窗口
	}
	
	private static boolean isInsideDir(File dir, File file) throws IOException {
		String base = dir.getCanonicalPath();
		String target = file.getCanonicalPath();
		// Adding the separator stops a sibling folder such as /sdcard/Download2/a.apk from passing
		// as inside /sdcard/Download.
		return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
	}
	
}
