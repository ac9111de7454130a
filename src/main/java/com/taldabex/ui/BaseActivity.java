/*
 * Common base for the app's activities. It holds the five bottom tab buttons, which subclasses
 * bind in their own onCreate, plus one badge view, a reused toast and a progress dialog. Static
 * helpers check for a Wi-Fi or mobile connection and open HTTP connections with a six-second
 * connect timeout. Instance helpers show the loading dialog, badges, toasts and alerts. The
 * lifecycle overrides only call through to Activity, except onBackPressed, which cancels the toast
 * first.
 */
package com.taldabex.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RadioButton;
import android.widget.Toast;

import com.pelvaro.bookshop.utils.BadgeView;
import com.yuetaowang.R;

import java.net.HttpURLConnection;
import java.net.URL;

public abstract class BaseActivity extends Activity {
	public RadioButton homeTab;
	public RadioButton classTab;
	public RadioButton cartTab;
	public RadioButton userTab;
	public RadioButton moreTab;
	/**
	 * Refers only to the most recent badge, because each showTip call replaces it with a new
	 * BadgeView.
	 */
	public BadgeView tipView;
	private Toast toast;

	/**
	 * Shared by showLoading and dismissLoading. Only one dialog is tracked at a time.
	 */
	public ProgressDialog dialog = null;

	/**
	 * Returns true only if some network is CONNECTED and is TYPE_WIFI or TYPE_MOBILE. Other
	 * connected types, or no ConnectivityManager, give false.
	 */
	public static boolean isNetworkConnected(Context context) {
		// flag is never set to true, so falling through the loop returns false.
		boolean flag = false;
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			// Checks every network, not just the active one, so a connected Wi-Fi or mobile entry
			// anywhere in the array is enough.
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null)
				for (int i = 0; i < info.length; i++)
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						if (info[i].getType() == ConnectivityManager.TYPE_WIFI) {
							return true;
						}
						if (info[i].getType() == ConnectivityManager.TYPE_MOBILE) {
							return true;
						}
					}
		}
		return flag;
	}

	/**
	 * Returns null if the URL is malformed or opening fails, so callers must check the result. The
	 * connection is configured but not yet connected, which leaves the request method and any
	 * output settings to the caller.
	 */
	public static HttpURLConnection openConnection(String strUrl) {
		HttpURLConnection conn = null;
		try {
			URL url = new URL(strUrl);
			conn = (HttpURLConnection) url.openConnection();
			// 6 * 1000 ms is 6 seconds for the connect phase only. No read timeout is set here.
			conn.setConnectTimeout(6 * 1000);
			conn.setDoInput(true);
			conn.setUseCaches(false);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return conn;
	}

	public static void printLog(String message) {
		System.out.println(message);
	}

	public final void showTipView(View view, String text) {
		// A new badge is made on every call. Earlier badges are not hidden here, and the field now
		// points only at this one.
		tipView = new BadgeView(this, view);
		tipView.setText(text);
		tipView.setPosition(BadgeView.POSITION_TOP_RIGHT);
		// 设置提示提颜色
		tipView.setTextColor(Color.WHITE);
		// 设置显示气泡的背景颜色
		tipView.resetColor(Color.RED);
		// 设置提示提的字体大小
		tipView.setTextSize(12);
		// 设置距离父控件左边的距离
		tipView.resetMargins(0, 0);
		tipView.toggle();

	}

	public final void showLoading() {
		// The previous dialog is cancelled before being replaced, so repeated calls do not stack
		// dialogs.
		if (dialog != null)
			dialog.cancel();
		dialog = new ProgressDialog(this);
		Drawable drawable = getResources().getDrawable(R.drawable.loading_animation);
		dialog.setIndeterminateDrawable(drawable);
		dialog.setIndeterminate(true);
		// Being cancelable lets the back key close the dialog. Closing it does not stop any work
		// already running.
		dialog.setCancelable(true);
		dialog.setMessage("请稍候，正在努力加载......");
		dialog.show();
	}

	public final void showTipBottom(View view, String text) {
		tipView = new BadgeView(this, view);
		tipView.setText(text);
		tipView.setPosition(BadgeView.POSITION_CENTER);
		// 设置提示提颜色
		tipView.setTextColor(Color.WHITE);
		// 设置显示气泡的背景颜色
		tipView.resetColor(Color.RED);
		// 设置提示提的字体大小
		tipView.setTextSize(12);
		// 设置距离父控件左边的距离
		tipView.resetMargins(0, 0);
		tipView.toggle();
	}



	public final void showTipShake(View view, String text) {
		tipView = new BadgeView(this, view);
		tipView.setText(text);
		tipView.setPosition(BadgeView.POSITION_TOP_RIGHT);
		// 设置提示提颜色
		tipView.setTextColor(Color.WHITE);
		// 设置显示气泡的背景颜色
		tipView.resetColor(Color.RED);
		// 设置提示提的字体大小
		tipView.setTextSize(12);
		// 设置距离父控件左边的距离
		tipView.resetMargins(0, 0);
		// Slides the badge in from 100 pixels left of its final position to that position over one
		// second, bouncing at the end.
		TranslateAnimation mAnimationTranslate = new TranslateAnimation(-100,
				0, 0, 0);
		mAnimationTranslate.setInterpolator(new BounceInterpolator());
		mAnimationTranslate.setDuration(1000);

		tipView.toggle(mAnimationTranslate, null);

	}

	public final void showToast(String message) {
		// One Toast is reused: later messages replace the text of the current toast instead of
		// queuing new ones.
		if (toast == null) {
			toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
		} else {
			toast.setText(message);
			toast.setDuration(Toast.LENGTH_SHORT);
		}
		toast.show();

	}

	public final void showAlert(String title, String message) {
		new AlertDialog.Builder(this).setTitle(title).setMessage(message)
				.setPositiveButton("确定", new AlertConfirmListener(this))
				.show();
	}

	@Override
	public void onBackPressed() {
		// Cancels a showing toast so that it does not stay on screen after this activity closes.
		if (toast != null) {
			toast.cancel();
		}
		super.onBackPressed();
	}

	public final void dismissLoading() {
		// Does nothing if showLoading was never called.
		if (dialog != null)
			dialog.cancel();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
