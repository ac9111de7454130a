/*
 * Feedback screen that shows a list of suggestions and, on demand, a form for sending a new one.
 * onCreate shows the loading dialog and binds the bottom tab bar and the form views. It starts
 * with only the list visible and wires the show-form, hide-form, exit and submit listeners. It
 * then decrypts the stored user code into userCode. If a Wi-Fi or mobile network is connected, it
 * starts a SuggestListLoader; otherwise it shows a toast and dismisses the dialog.
 */
package com.taldabex.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.yuetaowang.R;

import java.util.List;
import java.util.regex.Pattern;

public class Activity_suggest extends BaseActivity {
	protected List items;

	Button suggestButton;
	Button backButton;
	Button commitButton;
	Button exitButton;
	EditText titleEdit;
	EditText emailEdit;
	EditText telEdit;
	EditText contentEdit;

	String pageIndex;

	ListView suggestListView;

	LayoutInflater inflater;

	String userCode;
	String userContent;
	String userEmail;
	String userName;
	String userTel;
	String userTitle;
	String sessionId;

	Handler handler = new SuggestHandler(this);

	// Checks that the text looks like an e-mail address
	static boolean checkEmail(Activity_suggest activity, String email) {
		return Pattern.compile("\\w+@(\\w+\\.)+[a-z]{2,3}").matcher(email).matches();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_suggest);
		// Only the no-network branch below dismisses this dialog. On the other branch it is still
		// showing when onCreate returns.
		showLoading();
		homeTab = (RadioButton) findViewById(R.id.radiobtn_home);
		classTab = (RadioButton) findViewById(R.id.radiobtn_class);
		cartTab = (RadioButton) findViewById(R.id.radiobtn_cart);
		userTab = (RadioButton) findViewById(R.id.radiobtn_user);
		moreTab = (RadioButton) findViewById(R.id.radiobtn_more);
		suggestButton = (Button) findViewById(R.id.btn_suggest);
		backButton=(Button)findViewById(R.id.btn_suggest_back);
		commitButton=(Button)findViewById(R.id.btn_suggestcommit);
		exitButton=(Button)findViewById(R.id.btn_suggest_exit);

		suggestListView = (ListView) findViewById(R.id.lst_suggest);
		emailEdit=(EditText)findViewById(R.id.edit_suggest_email);
		telEdit=(EditText)findViewById(R.id.edit_suggest_tel);
		titleEdit=(EditText)findViewById(R.id.edit_suggest_title);
		contentEdit=(EditText)findViewById(R.id.edit_suggest_content);

		// Starting state: the list is visible, and the form fields and the back and commit buttons
		// are hidden until the show-form listener runs.
		suggestListView.setVisibility(View.VISIBLE);
		backButton.setVisibility(View.GONE);
		commitButton.setVisibility(View.GONE);
		emailEdit.setVisibility(View.GONE);
		telEdit.setVisibility(View.GONE);
		titleEdit.setVisibility(View.GONE);
		contentEdit.setVisibility(View.GONE);

		BackToMainListener hl = new BackToMainListener(this);
		homeTab.setOnClickListener(hl);

		ClassClickListener cl = new ClassClickListener(this);
		classTab.setOnClickListener(cl);

		CartClickListener catl = new CartClickListener(this);
		cartTab.setOnClickListener(catl);

		PersonalClickListener pl = new PersonalClickListener(this);
		userTab.setOnClickListener(pl);

		MoreClickListener ml = new MoreClickListener(this);
		moreTab.setOnClickListener(ml);

		suggestButton.setOnClickListener(new SuggestShowFormListener(this));
		backButton.setOnClickListener(new SuggestHideFormListener(this));
		exitButton.setOnClickListener(new SuggestBackListener(this));
		commitButton.setOnClickListener(new SuggestSubmitClickListener(this));

		// The list is loaded and suggestions are sent under the decrypted login name.
		try {
			// If decryption throws, userCode stays null rather than empty, because the field has
			// no initial value.
			userCode = CryptoUtil.decrypt("supervisor", getSharedPreferences("userinfo", MODE_PRIVATE).getString("UserCode", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// isNetworkConnected counts only connected Wi-Fi or mobile networks, so any other kind of
		// connection also takes the toast branch.
		if (!isNetworkConnected(getApplicationContext())) {
			showToast("没有检查到网络,请核对你的网络连接！");
			dismissLoading();
		} else {
			new SuggestListLoader(this).start();
		}

	}
}
