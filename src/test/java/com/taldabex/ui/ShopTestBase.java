package com.taldabex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.pelvaro.bookshop.utils.AppConfig;
import com.pelvaro.bookshop.utils.PasswordEncoder;

/**
 * Shared steps of the job tests: the stand-in shop server runs in this JVM, the app's worker
 * threads post to the main looper, and a test idles that looper until the screen it waits for
 * shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {
	static final String USER = "zhangsan";

	@BeforeClass
	public static void startServer() {
		stub.ShopServer.start();
	}

	/** The device's shared storage, where the app keeps its image cache, is mounted. */
	@Before
	public void mountStorage() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Environment.getExternalStorageDirectory().mkdirs();
	}

	/** Runs the main looper until the condition holds, for at most 20 seconds. */
	static void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			// the main looper's clock moves with real time, so frames (layout) and delayed
			// messages come due as they would on a device
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * Waits, without running the main looper, until a worker's reply (message {@code what}) is queued
	 * for the handler: the state a device is in when the user acts before the reply is handled.
	 */
	static void queued(Handler handler, int what) throws InterruptedException {
		for (int i = 0; i < 2000 && !handler.hasMessages(what); i++)
			Thread.sleep(10);
		assertTrue("message " + what + " queued", handler.hasMessages(what));
	}

	/** Waits until the screen started from {@code from} is of class {@code cls}, then creates it. */
	static <T extends Activity> T next(Activity from, Class<T> cls) {
		Intent[] started = new Intent[1];
		waitFor(cls.getSimpleName(), () -> {
			Intent intent = shadowOf(from).getNextStartedActivity();
			while (intent != null && started[0] == null) {
				if (intent.getComponent() != null
						&& intent.getComponent().getClassName().equals(cls.getName())) {
					started[0] = intent;
				} else {
					intent = shadowOf(from).getNextStartedActivity();
				}
			}
			return started[0] != null;
		});
		return Robolectric.buildActivity(cls, started[0]).setup().get();
	}

	static <T extends Activity> T open(Class<T> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	static <T extends Activity> T open(Class<T> cls) {
		return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
	}

	/** The saved login of the seed member, as LoginThread stores it. */
	static void loggedIn() throws Exception {
		as(USER);
	}

	/** Saves the login of {@code user} (password 123456) as LoginThread does. */
	static void as(String user) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// LoginThread sends the MD5 of the password and saves the MD5 of the name followed by it
		String vcode = PasswordEncoder.encode(user + PasswordEncoder.encode("123456"));
		app.getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit()
				.putString("UserCode", CryptoUtil.encrypt("supervisor", user))
				.putString("VCODE", vcode).commit();
		AppConfig.setUserId(vcode);
		AppConfig.setUserType("1");
	}

	/** No saved login: the state a fresh install or a logout leaves. */
	static void loggedOut() {
		RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit().clear().commit();
		AppConfig.setUserId("0");
	}

	/**
	 * Runs {@code steps} while every request for {@code what} (a SOAP method or a page; "*" for all)
	 * is lost on the network: the stand-in drops it unanswered.
	 */
	static void offline(String what, Runnable steps) {
		stub.ShopServer.unreachable = what;
		try {
			steps.run();
		} finally {
			stub.ShopServer.unreachable = null;
		}
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	static void toast(String text) {
		waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		assertNotNull("view " + id, view);
		assertEquals("view " + id + " shown", View.VISIBLE, view.getVisibility());
		view.performClick();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
