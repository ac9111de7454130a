/*
 * Holds the state of an app-update flow shared with helper threads, dialog listeners and
 * UpdateHandler. checkUpdate and checkUpdateSilently each start a version-check thread. A
 * confirmed prompt leads to startDownload, which shows a progress dialog and starts the APK
 * download thread, and installApk hands the saved file to an activity that views package archives.
 */
package com.pelvaro.bookshop.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.taldabex.ui.BaseActivity;
import com.yuetaowang.R;

import java.io.File;

public final class UpdateChecker extends BaseActivity {

	static int installedVersionCode = 0;
	Context context;
	String downloadUrl;
	int progress;
	String apkDir;
	String apkFileName;
	Dialog progressDialog;
	ProgressBar progressBar;
	boolean cancelled = false;
	String latestVersion = "0";
	/**
	 * UpdateHandler uses Handler's no-argument constructor, which binds to the creating thread's
	 * looper, so this object must be built on a thread that has one.
	 */
	Handler handler = new UpdateHandler(this);

	public UpdateChecker(Context context) {
		this.context = context;
	}

	/**
	 * Queries a fixed package name rather than the caller's, and returns 0 if it is not installed.
	 */
	static int getVersionCode(Context context) {
		int versionCode = 0;
		try {
			versionCode = context.getPackageManager().getPackageInfo(
					"com.yuetaowang", 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	void showUpdateDialog() {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.context);
		AlertDialog dialog;
		dialogBuilder.setTitle(R.string.soft_update_title);
		dialogBuilder.setMessage(R.string.soft_update_info);
		dialogBuilder.setPositiveButton(R.string.soft_update_updatebtn,
				new UpdateConfirmListener(this));
		dialogBuilder.setNegativeButton(R.string.soft_update_later,
				new DismissClickListener(this));
		dialog = dialogBuilder.create();
		dialog.show();
	}

	void installApk() {
		File apkFile = new File(apkDir, apkFileName);
		// Does nothing when the file is missing.
		if (apkFile.exists()) {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setDataAndType(Uri.parse("file://" + apkFile.toString()),
					"application/vnd.android.package-archive");
			this.context.startActivity(i);
		}
	}

	void startDownload() {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.context);
		AlertDialog dialog;
		dialogBuilder.setTitle(R.string.soft_updating);
		View view = LayoutInflater.from(this.context).inflate(
				R.layout.softupdate_progress, null);
		// Assigned before the download thread starts, so progress messages handled by
		// UpdateHandler find a bar.
		progressBar = (ProgressBar) view.findViewById(R.id.update_progress);
		dialogBuilder.setView(view);
		dialogBuilder.setNegativeButton(R.string.soft_update_cancel,
				new CancelDownloadListener(this));
		dialog = dialogBuilder.create();
		progressDialog = dialog;
		dialog.show();
		ApkDownloadThread downloader = new ApkDownloadThread(this);
		downloader.start();
	}

	public final void checkUpdate() {
		VersionCheckThread checkThread = new VersionCheckThread(this);
		checkThread.start();
	}

	public final void checkUpdateSilently() {
		VersionCheckFallbackThread checkThread = new VersionCheckFallbackThread(this);
		checkThread.start();
	}
}
