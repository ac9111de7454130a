/*
 * Runs on the Looper of the thread that built it and turns worker-thread results into
 * Activity_Personal_Account updates. Message 0 carries the member-info list that fills the coin
 * and book-card labels, message 3 reports a failed load with a network-failure toast, and message
 * 6 stores the user type through AppConfig.
 */
package com.taldabex.ui;

import android.os.Handler;
import android.os.Message;

import com.pelvaro.bookshop.utils.AppConfig;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

final class AccountHandler extends Handler {
    private Activity_Personal_Account activity;

    AccountHandler(Activity_Personal_Account activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        	case 0:
        		// Only the first map is read; LoadAccountDetailThread posts 0 only when its list
        		// is non-empty.
        		List<HashMap> list = (List<HashMap>) msg.obj;
        		String num = (String) list.get(0).get("ytcoin");
                activity.scoreText.setText("乐读币："+ Integer.parseInt(num)+" ");
    	    	if (((String)list.get(0).get("balance")).equals("0"))
    	    		activity.emoneyStoreText.setText("书卡："+0+" ");
    	    	else {
    	    		// The balance arrives in hundredths, so "1234" shows as 12.34 and "5" as 0.05;
    	    		// the exact string "0" skips parsing and shows a bare 0.
    	    		Double balance =  Double.parseDouble((String)list.get(0).get("balance"))/100;
    	    		String result = new DecimalFormat( "#0.00").format(balance);
    	    		activity.emoneyStoreText.setText("书卡："+ result+" ");
    	    	}
        		activity.dismissLoading();
                break;
            case 1:
                msg.obj.toString().length();
                break;
            case 2:
                msg.obj.toString().length();
                break;
            case 3:
            	activity.dismissLoading();
            	activity.showToast("网络故障，操作失败！");
            	break;
            case 6:
            	AppConfig.setUserType((String) msg.obj);
            	break;
        }
    }
}
