/*
 * Starts the address cascade when a province is picked. It shows the loading indicator, stores the
 * province code and launches a CityListThread with that code.
 */
package com.taldabex.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.TextView;

import com.yuetaowang.R;

final class ProvinceSelectedListener implements OnItemSelectedListener {
    private AddressMessageHandler handler;

	    ProvinceSelectedListener(AddressMessageHandler messageHandler) {
            handler = messageHandler;
	    }

	    /*
	     * (non-Javadoc)
	     *
	     * @see android.widget.AdapterView.OnItemSelectedListener#onItemSelected(
         *      android.widget.AdapterView, android.view.View, int, long)
	     */
	    @Override
	    public final void onItemSelected(AdapterView<?> parent, final View view, final int position,
	            final long id) {
	    	TextView myTextView = (TextView) view;
	        myTextView.setTextColor(handler.activity.getResources().getColor(R.color.red));
	        myTextView.setTextSize(15.0f);
	        
	        // 显示progressBar
    	    handler.activity.showLoading();
	        handler.activity.province = ((AreaItem) handler.activity.provinceSpinner.getSelectedItem()).getCode();
			CityListThread mst = new CityListThread(handler.activity);
			// provinceCode equals the value just stored in province.
			mst.provinceCode = ((AreaItem) handler.activity.provinceSpinner.getSelectedItem()).getCode();
			mst.start();
	        

	    }

	    @Override
	    public final void onNothingSelected(final AdapterView<?> parent) {
	    }
}
