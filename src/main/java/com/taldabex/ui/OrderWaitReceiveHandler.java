/*
 * Turns codes posted by background work into steps on the awaiting-receipt screen, running on the
 * thread that built it. Code 0 decrypts the stored user code and starts the order-loading thread.
 * The later codes adjust the list view, the loading indicator and toasts.
 */
package com.taldabex.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * UI-thread handler for the awaiting-receipt screen. Each code starts a load, reports a receipt
 * or its failure, binds the list, or hides it.
 */
final class OrderWaitReceiveHandler extends Handler {
	private Activity_Order_Wait_Receive receiveActivity;
	OrderWaitReceiveHandler(Activity_Order_Wait_Receive receiveActivity) {
		super();
		this.receiveActivity = receiveActivity;
	}
	public final void handleMessage(Message msg)
    {
      SharedPreferences sp;
	  String userCode;  
	  // A fixed key passed to CryptoUtil.decrypt for the stored user code.
	  String safe = "supervisor";
      switch (msg.what)
      {
      // Starts loading the orders with the decrypted user code. The code is empty if decrypting
      // throws.
      case 0: 
        sp = receiveActivity.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
      
        userCode = "";
		try {
			userCode =  CryptoUtil.decrypt(safe, sp.getString("UserCode", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}
        // userCode is set before start so the worker reads it. An empty code is still passed on.
        LoadReceiveOrdersThread loadOrders = new LoadReceiveOrdersThread(receiveActivity);
        loadOrders.userCode = userCode;
		loadOrders.start();
        return;
      case 1:
     
    	// After a confirmed receipt, this starts the details thread, then at once clears the
    	// loading indicator and shows "receipt succeeded" without waiting for the thread.
    	LoadReceiveOrderDetailsThread loadDetailOrders = new LoadReceiveOrderDetailsThread(receiveActivity);
	    loadDetailOrders.start();
	    
	    receiveActivity.dismissLoading();
        receiveActivity.showToast("收货成功！");
        return;
      case 2:
        // Only the size of the first entry decides. With any keys, a fresh
        // WaitReceiveOrderListAdapter is bound; with none, the list is hidden. The loading
        // indicator is dismissed either way.
        if (receiveActivity.orderList.get(0).size() > 0) {
			receiveActivity.orderListView
				.setAdapter(new WaitReceiveOrderListAdapter(receiveActivity));
        } else if (receiveActivity.orderList.get(0).size() == 0) {
			receiveActivity.orderListView.setVisibility(View.GONE);

		}
        receiveActivity.dismissLoading();
        return;
      case 3: 
    	  receiveActivity.orderListView.setVisibility(View.GONE);
          receiveActivity.dismissLoading();
          return;
      case 4:
          receiveActivity.dismissLoading();
          receiveActivity.showToast("收货失败！");
          return;
      default:
        break;
      }
      
    }
  }
