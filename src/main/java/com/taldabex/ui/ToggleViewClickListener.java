/*
 * Toggles the description area on the detail screen. When the web view is showing, it hides the
 * view and its bottom layout and shows the down arrow; otherwise it shows both and the up arrow.
 */
package com.taldabex.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 展开/收起详情单击事件
 */
public final class ToggleViewClickListener implements OnClickListener {
	private GoodDetailActivity activity;

	public ToggleViewClickListener(GoodDetailActivity activityParam) {
		activity = activityParam;
	}

	@Override
	public final void onClick(View v) {
		// isShown() is also false when a parent view is hidden, so in that case a tap expands the
		// area.
		if (activity.contentWebView.isShown()) {
			activity.contentWebView.setVisibility(View.GONE);
			activity.contextDownImage.setVisibility(View.VISIBLE);
			activity.contextUpImage.setVisibility(View.GONE);
			activity.bottomWebviewLayout.setVisibility(View.GONE);
		} else {
			activity.contentWebView.setVisibility(View.VISIBLE);
			activity.bottomWebviewLayout.setVisibility(View.VISIBLE);
			activity.contextDownImage.setVisibility(View.GONE);
			activity.contextUpImage.setVisibility(View.VISIBLE);
		}
	}
}
