/*
 * Opens GoodDetailActivity for the tapped row and passes the row's txt_Bcode text, with the "书号："
 * label removed, as the cstrBcode extra. The code is also kept in selectedBcode.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.yuetaowang.R;

//ListView中某项被选中的监听器  
final class ClassResultItemClickListener implements AdapterView.OnItemClickListener 
{	
	private QueryActivityClass activity;
	
	ClassResultItemClickListener(QueryActivityClass activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		try
		{
			// Cleared first, so a row whose text cannot be read leaves an empty code. The empty
			// catch then drops the failure without opening anything.
			this.activity.selectedBcode = "";

			TextView txt = (TextView)view.findViewById(R.id.txt_Bcode);		
			this.activity.selectedBcode = ((String) txt.getText()).replace("书号：", "");

			Intent intent = new Intent();
			intent.putExtra("cstrBcode", this.activity.selectedBcode);
	        intent.setClass(this.activity.getApplicationContext(), GoodDetailActivity.class);
			    	        
			this.activity.startActivity(intent);
		}
		catch(Exception e)
		{
			
		}
	}
}
