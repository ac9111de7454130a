package com.taldabex.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ListView;

import com.yuetaowang.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Phone list of the shop; each row dials its number.
 */
public class Activity_manager_telephone_call extends BaseActivity {
	List<HashMap<String, String>> contacts = new ArrayList<HashMap<String, String>>();
	LayoutInflater inflater;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manager_telephone_call);
		// No service call returns contacts; these are the numbers the "联系客服" alert names.
		addContact("示例书店客服中心", "012-34567890");
		addContact("示例书店业务专线", "012-34567891");
		((ListView) findViewById(R.id.lst_telephone)).setAdapter(new TelephoneAdapter(this));
		((Button) findViewById(R.id.btn_close)).setOnClickListener(new CloseClickListener(this));
	}

	private void addContact(String name, String telephone) {
		HashMap<String, String> contact = new HashMap<String, String>();
		contact.put("cname", name);
		contact.put("telephone", telephone);
		contacts.add(contact);
	}
}
