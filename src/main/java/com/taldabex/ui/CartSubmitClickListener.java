package com.taldabex.ui;

import android.view.View;
import android.widget.Button;

/**
 * Builds a one-bill order XML from the cart and hands it to BillXmlParseThread.
 */
public final class CartSubmitClickListener implements View.OnClickListener {
	private Activity_cartshow activity;

	public CartSubmitClickListener(Activity_cartshow activity) {
		this.activity = activity;
	}

	/**
	 * editMode is set to "0" even when the tap is skipped because the loading dialog is already
	 * showing. With "0", the parse thread posts its rows as message 1.
	 */
	@Override
	public final void onClick(View v) {
		// 提交订单标记:0
		activity.editMode = "0";

		// 判断有无提交过,如果没有提交过，就提交处理，反之，略过此次提交
		if (activity.dialog.isShowing() == false) {

			activity.showLoading();

			// 隐藏完成按钮，显示编辑、提交按钮
			activity.editFinishButton.setVisibility(Button.GONE);
			activity.editButton.setVisibility(Button.VISIBLE);
			activity.commitButton.setVisibility(Button.VISIBLE);

			// 以订单顺序得到订单清单
			int rows = activity.items.size();
			// Goods are numbered from 1 and cnt is the row count. Example: two items give cnt="2"
			// with goods seq="1" and seq="2". Price, disc, cost and marketingcode are sent empty.
			String xmlString = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><dataexchange version=\"1.0\"><bill seq=\"1\" cost=\"0\" marketingcode=\"\" cnt=\""
					+ rows + "\" promotion=\"\">";
			for (int i = 0; i < rows; i++) {
				xmlString += "<goods seq=\"" + (i + 1) + "\" code=\""
						+ activity.items.get(i).get("bcode") + "\" price=\"\" disc=\"\" qty=\""
						+ activity.items.get(i).get("qty") + "\" cost=\"\" marketingcode=\"\"></goods>";
			}
			xmlString += "</bill></dataexchange>";

			BillXmlParseThread bxth = new BillXmlParseThread(activity);
			bxth.xml = xmlString;
			bxth.start();
		}

	}
}
