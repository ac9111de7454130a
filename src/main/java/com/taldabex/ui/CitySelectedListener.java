/*
 * Reacts to a city choice on the insert-address screen. It styles the shown item, stores the city
 * code on the activity and starts a DistrictListThread for that code.
 */
package com.taldabex.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.TextView;

import com.yuetaowang.R;

final class CitySelectedListener implements OnItemSelectedListener {
    private AddressMessageHandler handler;

	    CitySelectedListener(AddressMessageHandler messageHandler) {
	        handler = messageHandler;
	    }

	    /* (non-Javadoc)
	     * @see android.widget.AdapterView.OnItemSelectedListener#onItemSelected(android.widget.AdapterView, android.view.View, int, long)
	     */
	    @Override
	    public final void onItemSelected(AdapterView<?> parent, final View view, final int position,
	            final long id) {
	    	// The view is the spinner's selected-item view, which is a TextView because the
	    	// adapter uses simple_spinner_item.
	    	TextView myTextView = (TextView) view;
	        myTextView.setTextColor(handler.activity.getResources().getColor(R.color.red));
	        myTextView.setTextSize(15.0f);
	        
	        handler.activity.city = ((AreaItem) handler.activity.citySpinner.getSelectedItem()).getCode();
	        Activity_InsertPersonalAddress.printLog(handler.activity.city);
	        
	        DistrictListThread mst2 = new DistrictListThread(handler.activity);
	        // The thread receives the same code just stored in city; the item is read from the
	        // spinner, so position and id go unused.
	        mst2.userCode = ((AreaItem) handler.activity.citySpinner.getSelectedItem()).getCode();
			mst2.start();
	    }
	    
	    @Override
	    public final void onNothingSelected(final AdapterView<?> parent) {
	    }
}
