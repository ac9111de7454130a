/*
 * Main-thread handler for GoodDetailActivity that applies results posted by background work, keyed
 * by message.what. It shows the cover bitmap and the favourite and cart toasts, and stores the
 * cart count in the userinfo preferences. It also fills the promotion and price views and hands
 * the history and cart lists to the Data application object before opening the order page.
 * Finally, it builds the similar-goods gallery with its listeners and reopens the detail page from
 * a detail list. Every field it touches lives on the activity, which the posting threads share.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.pelvaro.bookshop.utils.Data;
import com.pelvaro.bookshop.utils.GalleryAdapter;
import com.yuetaowang.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 处理消息，更新UI
 */
final class GoodDetailMessageHandler extends Handler {
	/**
	 * This field is package-visible so the gallery listeners created here can reach the activity
	 * through the handler.
	 */
	GoodDetailActivity activity;

	GoodDetailMessageHandler(GoodDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 1: // 显示商品图片
			activity.coverView = (ImageView) activity
					.findViewById(R.id.GoodimageView);
			// obj must be a Bitmap. A null from a failed decode clears the image.
			Bitmap bitmap = (Bitmap) message.obj;
			activity.coverView.setImageBitmap(bitmap);
			break;

		case 2: // 收藏成功
			activity.showToast("收藏成功！");
			break;
		case 3: // 已经收藏
			activity.showToast("该品种已经收藏！");
			break;
		// obj is the new cart count as a String. It is committed synchronously before
		// refreshCartCount runs.
		case 4:
			// 更新购物车数量
			SharedPreferences.Editor editor = activity.getApplicationContext()
					.getSharedPreferences("userinfo", Context.MODE_PRIVATE)
					.edit();
			editor.putString("BaseCartCount", (String) message.obj);
			editor.commit();
			activity.refreshCartCount();
			activity.showToast("已加入购物车！");
			break;
		case 5:
			// obj has the form "info|price". For example, "0|25.00" hides the promotion line and
			// shows ￥25.00, while "X|20.00" shows X and ￥20.00. Text with no bar throws on arr[1].
			String[] arr = ((String) message.obj).split("\\|");
			if (arr[0].equals("0")) {
				activity.stockInfoView.setVisibility(View.GONE);
				activity.ytPriceView.setText("￥" + arr[1]);
			} else {
				activity.stockInfoView.setText("优惠信息：" + arr[0]);
				activity.ytPriceView.setText("￥" + arr[1]);
			}
			break;

		case 6:
			Intent intent = new Intent();
			Data data = (Data) activity.getApplication();
			data.setGoodsList(activity.historyList);
			data.setCartList(activity.cartList);
			data.setOrderSource("0");
			// The lists are handed to Data in every case, but the order page opens only when both
			// lists are non-empty. The order total is the first cart row's yxcost.
			if (activity.historyList.size() > 0
					&& activity.cartList.size() > 0) {
				data.setOrderTotal((String) ((HashMap) activity.cartList.get(0))
						.get("yxcost"));
				intent.setClass(activity.getApplicationContext(),
						Activity_Order_Commit.class);
				activity.startActivity(intent);
			}

			break;

		case 7: // 推荐相似商品
			GoodDetailActivity.loadImageUrls(activity);
			if (activity.productList.size() > 0) {
				activity.dataStore = new GalleryAdapter(activity.imageUrls,
						activity, activity.bitmapCache, activity.productList);
				activity.sameClassGallery.setAdapter(activity.dataStore);
				// Index 3 is only the starting selection. Both listeners reduce positions modulo
				// the product count, so any position maps to a product.
				activity.sameClassGallery.setSelection(3);
				activity.sameClassGallery
						.setOnItemClickListener(new GalleryItemClickListener(
								this));
				activity.sameClassGallery
						.setOnItemSelectedListener(new GalleryItemSelectedListener(
								this));
			}

			break;

		case 9:
			// obj is a list of at least six strings in this order: author, ISBN, title, publisher,
			// publication date, price.
			List detailList = (ArrayList) message.obj;
			activity.author = (String) detailList.get(0);
			activity.isbn = (String) detailList.get(1);
			activity.title = (String) detailList.get(2);
			activity.publisher = (String) detailList.get(3);
			activity.pubdate = (String) detailList.get(4);
			activity.price = (String) detailList.get(5);
			activity.promoInfo = "0";
			activity.promoPrice = "0";
			activity.shelfAddress = " 暂无陈列";
			// Only author gets a fallback. Any other null entry is passed on as a null extra.
			if (activity.author == null) {
				activity.author = "未知";
			}
			activity.qty = " 暂无陈列";
			intent = new Intent();
			// These are the same cstr* extra keys used elsewhere to open this page, e.g. cstrBcode
			// in GalleryItemClickListener.
			intent.putExtra("cstrISBN", activity.isbn);
			intent.putExtra("cstrTitle", activity.title);
			intent.putExtra("cstrBcode", activity.goodsCode);
			intent.putExtra("cstrPublisher", activity.publisher);
			intent.putExtra("cstrPubdate", activity.pubdate);
			intent.putExtra("cstrAuthor", activity.author);
			intent.putExtra("cstrPrice", activity.price);
			intent.putExtra("cstrQty", activity.qty);
			intent.putExtra("cstrAddress", activity.shelfAddress);
			activity.dismissLoading();
			intent.setClass(activity, GoodDetailActivity.class);
			activity.startActivity(intent);
			break;
		case 10:
			activity.showToast("网络故障，操作失败！");
			break;

		default:
			break;
		}
	}
}
