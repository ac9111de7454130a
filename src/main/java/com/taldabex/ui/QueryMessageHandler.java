/*
 * Shows the query records sent as message 3 in Activity_QueryMessageData: each map's QUERYTEXT and
 * CRETIME fill the row's data and date views, and the header greets the user code read back from
 * the userinfo preferences. Other message codes are ignored.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.SimpleAdapter;

import com.yuetaowang.R;

import java.util.List;
import java.util.Map;

final class QueryMessageHandler extends Handler {
	private Activity_QueryMessageData activity;
	QueryMessageHandler(Activity_QueryMessageData activity) {
		super();
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 3:
			List<Map<String,String>> querylist = (List<Map<String, String>>) msg.obj;
			// The list is made visible only once data arrives, and the adapter is kept on the
			// activity.
			this.activity.listView.setVisibility(View.VISIBLE);
			this.activity.adapter =new SimpleAdapter(this.activity, querylist, R.layout.adapter_item_querydata,
					new String[] { "QUERYTEXT", "CRETIME" }, new int[] { R.id.txt_data, R.id.txt_date });
			this.activity.listView.setAdapter(this.activity.adapter);	   
		    SharedPreferences sharedPreferences = this.activity.getSharedPreferences("userinfo", Context.MODE_PRIVATE); 
			String userCode = "";
			try {
				// If decryption throws, the greeting shows an empty user code.
				userCode = CryptoUtil.decrypt("supervisor", sharedPreferences.getString("UserCode", ""));
			} catch (Exception e) {
				e.printStackTrace();
			} 		
			// The greeting reads "Hello <user code>! Your query records".
			this.activity.infoText.setText("你好 "+userCode+"! 你的查询记录");
			break;
		}
	}
}
