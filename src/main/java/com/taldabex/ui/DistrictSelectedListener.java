/*
 * Last step of the province, city and district chain: on selection it colours the shown item red
 * at size 15 and stores the district code in the activity's country field, starting no further
 * lookup.
 */
package com.taldabex.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.TextView;

import com.yuetaowang.R;

final class DistrictSelectedListener implements OnItemSelectedListener {
    private AddressMessageHandler handler;

	    DistrictSelectedListener(AddressMessageHandler messageHandler) {
	        handler = messageHandler;
	    }

	    /* (non-Javadoc)
	     * @see android.widget.AdapterView.OnItemSelectedListener#onItemSelected(android.widget.AdapterView, android.view.View, int, long)
	     */
	    @Override
	    public final void onItemSelected(AdapterView<?> parent, final View view, final int position,
	            final long id) {
	    	TextView myTextView = (TextView) view;
	        myTextView.setTextColor(handler.activity.getResources().getColor(R.color.red));
	        myTextView.setTextSize(15.0f);
	        
	        // Reading getSelectedItem instead of the position gives the same AreaItem; its code,
	        // not its display name, is kept and logged.
	        handler.activity.country = ((AreaItem) handler.activity.countrySpinner.getSelectedItem()).getCode();
	        Activity_InsertPersonalAddress.printLog(handler.activity.country);
	    }
	    
	    @Override
	    public final void onNothingSelected(final AdapterView<?> parent) {
	    }
}
