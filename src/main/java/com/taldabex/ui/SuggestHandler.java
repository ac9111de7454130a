package com.taldabex.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.SimpleAdapter;

/**
 * 0 = list loaded, 1 = no suggestions yet, 2 = submit reply, 10 = network failure.
 */
final class SuggestHandler extends Handler {
	private Activity_suggest activity;

	SuggestHandler(Activity_suggest activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// Each row shows the suggestion and the shop's reply.
			this.activity.suggestListView.setAdapter(new SimpleAdapter(this.activity, this.activity.items,
					android.R.layout.simple_list_item_2, new String[] { "content", "Report" },
					new int[] { android.R.id.text1, android.R.id.text2 }));
			this.activity.dismissLoading();
			break;
		case 1:
			this.activity.dismissLoading();
			break;
		case 2:
			if (msg.obj.toString().equals("true")) {
				this.activity.showToast("提交成功！");
				// Back to the list, which is loaded again with the new suggestion.
				this.activity.backButton.performClick();
				new SuggestListLoader(this.activity).start();
			} else {
				this.activity.showToast("提交失败！");
			}
			break;
		case 10:
			this.activity.showToast("网络故障，操作失败！");
			this.activity.dismissLoading();
			break;
		}
	}
}
