/*
 * Shows a promotion screen whose fill-in sections start hidden and whose QR image is drawn from a
 * URL. onCreate binds the views and attaches the show and submit listeners to the two buttons. It
 * then decrypts the stored user code and hands it to a PromotionUserIdThread, which runs in the
 * background. showQrCode is public and renders any non-empty text into the img_promotion
 * ImageView. The handler field is created with this activity on the main thread, so messages sent
 * to it are handled there.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.yuetaowang.R;

import java.util.Hashtable;

public class Activity_promotion extends BaseActivity {
	TextView qrCodeView;
	TextView fromUserView;
	LinearLayout fillButtonLayout;
	LinearLayout fillPersonLayout;
	LinearLayout myPersonLayout;
	EditText myPersonEdit;

	private Button fillPersonButton;
	private Button fillButton;

	Handler handler = new PromotionHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_promotion);
		qrCodeView = (TextView) findViewById(R.id.textView1);
		fromUserView = (TextView) findViewById(R.id.tv_fromuser);

		fillPersonButton=(Button)findViewById(R.id.btn_fill_person);
		fillButton=(Button)findViewById(R.id.btn_fill);
		fillButtonLayout=(LinearLayout)findViewById(R.id.layout_fill_button);
		fillPersonLayout=(LinearLayout)findViewById(R.id.layout_fill_person);
		myPersonLayout=(LinearLayout)findViewById(R.id.layout_my_person);
		myPersonEdit=(EditText)findViewById(R.id.edt_myperson);


		// All three layouts start GONE, and nothing in onCreate shows them again.
		fillButtonLayout.setVisibility(View.GONE);
		fillPersonLayout.setVisibility(View.GONE);
		myPersonLayout.setVisibility(View.GONE);

		fillPersonButton.setOnClickListener(new PromotionShowClickListener(this));
		fillButton.setOnClickListener(new PromotionSubmitClickListener(this));

		SharedPreferences sharedPreferences = getApplicationContext()
				.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		String regStrUName = "";
		// If decryption throws, the exception is printed and the thread is started with an empty
		// user code.
		try {
			regStrUName = CryptoUtil.decrypt("supervisor", sharedPreferences.getString(
					"UserCode", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}

		PromotionUserIdThread t = new PromotionUserIdThread(this);
		// userCode is assigned before start() so that run sees the value. Assigning it after start
		// would race with the thread.
		t.userCode=regStrUName;
		t.start();


	}

	public final void showQrCode(String url) {
		try {
			// The null test comes first so that equals and length are never called on null. An
			// empty URL leaves the ImageView unchanged.
			if (null != url && !"".equals(url) && url.length() > 0) {
				Hashtable hst = new Hashtable();
				hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
				QRCodeWriter barCodeWriter = new QRCodeWriter();
				// Encodes into a fixed 300 by 300 matrix with UTF-8 text encoding, so non-ASCII
				// characters in the URL are kept.
				BitMatrix bm = barCodeWriter.encode(url, BarcodeFormat.QR_CODE,
						300, 300, hst);
				int[] data = new int[300 * 300];
				for (int y = 0; y < 300; y++) {
					for (int x = 0; x < 300; x++) {
						// Pixels are packed row by row: the pixel at column x, row y goes to index
						// y*300+x, so x=5, y=2 gives index 605. Set bits become opaque black and
						// clear bits opaque white.
						if (bm.get(x, y))
							data[y * 300 + x] = 0xff000000;
						else
							data[y * 300 + x] = 0xffffffff;
					}
				}

				Bitmap bitmap = Bitmap.createBitmap(300, 300,
						Bitmap.Config.ARGB_8888);
				// The stride of 300 equals the row width used when filling data, so rows line up
				// with the matrix.
				bitmap.setPixels(data, 0, 300, 0, 0, 300, 300);
				ImageView img=(ImageView)findViewById(R.id.img_promotion);
				img.setImageBitmap(bitmap);
			}
		} catch (WriterException e) {
			// An encoding failure is only printed, and the previous image stays on screen.
			e.printStackTrace();
		}
	}


}
