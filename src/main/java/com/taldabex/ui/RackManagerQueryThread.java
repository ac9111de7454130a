/*
 * Looks up the rack managers for code on a background thread and stores the reply string on the
 * activity. A null reply sends code 10, a non-empty string sends 2, and an empty string sends
 * nothing.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.ShopApiClient;

final class RackManagerQueryThread extends Thread
{
	String code;
	private Activity_CallManager manager;
	
	RackManagerQueryThread(Activity_CallManager manager)
	{
		this.manager = manager;
	}

	public final void run()
	{
		ShopApiClient client = new ShopApiClient();
		manager.rackManagerCodes = client.getRackManagers(code);
		if(manager.rackManagerCodes==null){
			manager.handler.sendEmptyMessage(10);
		}else{
			if(manager.rackManagerCodes.length()>0){
				manager.handler.sendEmptyMessage(2);
			}
		}
	}
}
