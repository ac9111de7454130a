package com.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.taldabex.ui.Activity_CallManager;
import com.taldabex.ui.QueryActivityBcode;
import com.yuetaowang.R;

/**
 * Device stand-in for the camera barcode scanner: the code the camera would read is typed into a
 * field. On OK, when started for a result it returns RESULT_OK with extra "result"; otherwise it
 * opens QueryActivityBcode (ScanType "1") or Activity_CallManager (any other ScanType) with extra
 * "testIntent".
 */
public class CaptureActivity extends Activity implements View.OnClickListener {
	private EditText codeEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.capture);
		String title = getIntent().getStringExtra("ScanTitle");
		if (title != null)
			setTitle(title);
		codeEdit = (EditText) findViewById(R.id.edit_capture_code);
		Button okButton = (Button) findViewById(R.id.btn_capture_ok);
		okButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String code = codeEdit.getText().toString();
		if (getCallingActivity() != null) {
			setResult(RESULT_OK, new Intent().putExtra("result", code));
		} else {
			Intent intent = new Intent(this, "1".equals(getIntent().getStringExtra("ScanType"))
					? QueryActivityBcode.class : Activity_CallManager.class);
			intent.putExtra("testIntent", code);
			startActivity(intent);
		}
		finish();
	}
}
