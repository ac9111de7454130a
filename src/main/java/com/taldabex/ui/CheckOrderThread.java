/*
 * Asks the server whether cart stock covers the bill XML. A "true" reply posts case 10 to open
 * order commit, any other reply goes to case 11 as warning text, and a null reply posts nothing.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class CheckOrderThread extends Thread
{
	String userCode;
	String goodsXml; 				
	private Activity_cartshow activity;

	CheckOrderThread(Activity_cartshow activity)
	{
		this.activity = activity;
	}

	public final void run()
	{
		String result=new ShopApiClient().getCartEnoughFlag(userCode, goodsXml);
		if(result!=null){
			if(result.equals("true")){
				activity.handler.sendEmptyMessage(10);
			}else{
				activity.handler.obtainMessage(11, result).sendToTarget();
			}
		}
	}
}
