package com.taldabex.ui;

import android.widget.Adapter;
import android.widget.Gallery;
import android.widget.TextView;

import org.junit.Test;

import com.yuetaowang.R;

/**
 * The start command (README): launches Activity_splash against the stand-in server, lets it go on
 * to the home screen and prints what that screen shows. Not a test: run it with -Dtest=StartApp.
 */
public class StartApp extends ShopTestBase {
	@Test
	public void start() {
		Activity_splash splash = open(Activity_splash.class);
		MainActivity home = next(splash, MainActivity.class);
		waitFor("home galleries", () -> home.secondGallery.getAdapter() != null
				&& home.thirdGallery.getAdapter() != null && home.promotionGallery.getAdapter() != null);
		StringBuilder out = new StringBuilder("\n==== 首页 (MainActivity) ====\n");
		out.append("banner: ").append(home.adImageUrls).append('\n');
		print(out, "推荐 (gallerysecond)", home.secondGallery, home.firstProductList.size());
		print(out, "排行 (gallerythird)", home.thirdGallery, home.secondProductList.size());
		print(out, "特价 (gallerytejia)", home.promotionGallery, home.thirdProductList.size());
		out.append("cart badge: ").append(home.tipView == null ? "(none)" : home.tipView.getText()).append('\n');
		System.out.println(out);
	}

	private static void print(StringBuilder out, String name, Gallery gallery, int count) {
		// the gallery adapters count endlessly (positions wrap), so the list size bounds the loop
		out.append(name).append(":\n");
		Adapter adapter = gallery.getAdapter();
		for (int i = 0; i < count; i++) {
			android.view.View row = adapter.getView(i, null, gallery);
			out.append("  ").append(((TextView) row.findViewById(R.id.text)).getText()).append("  ")
					.append(((TextView) row.findViewById(R.id.gallery_price)).getText()).append('\n');
		}
	}
}
