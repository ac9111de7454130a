/*
 * Builds the return bill XML from the activity's items and starts SubmitQuitBillThread to send it.
 * The bill number comes from the first item's Onumber, while only items whose Status is "1" become
 * goods lines.
 */
package com.taldabex.ui;

import android.view.View;
import android.view.View.OnClickListener;

public final class SubmitQuitBillClickListener implements OnClickListener {
    private Activity_Good_Quit quit;

	    public SubmitQuitBillClickListener(Activity_Good_Quit quit) {
	    	this.quit=quit;
	    }

	    /* (non-Javadoc)
	     * @see android.view.View.OnClickListener#onClick(android.view.View)
	     */
	    @Override
	    public final void onClick(View v) {
	    	quit.showLoading();
	    	// With no items, no bill is built and no thread starts, although showLoading has
	    	// already run.
	    	int count = quit.items.size();
	    	if(count>0)
	    	{
	    		// the entered text goes into an XML attribute, so it is escaped first
	    		String promotion = quit.quitContentEdit.getText().toString().replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
	    		String result = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><dataexchange version=\"1.0\"><bill seq=\"1\" cost=\"0\" marketingcode=\"\" number=\""+quit.items.get(0).get("Onumber")+"\" promotion=\""+promotion+"\">";
	    		// cnt numbers only the included goods, so items with Status 1, 0, 1 get seq 1 and
	    		// 2.
	    		int cnt = 1;
	    		
	    		for(int i=0;i<count;i++)
	    		{
	    			if(quit.items.get(i).get("Status").equals("1"))
	    			{
	    			
	    			result = result+"<goods seq=\""+(cnt++)+"\" code=\""+quit.items.get(i).get("bcode")+"\" price=\""+quit.items.get(i).get("price")+"\" realprice=\""+quit.items.get(i).get("realprice")+"\" qty=\""+quit.items.get(i).get("qty")+"\" quitqty=\""+quit.items.get(i).get("quitqty")+"\" disc=\""+quit.items.get(i).get("disc")+"\"></goods>";
	    		}
	    		}
	    		result = result+"</bill></dataexchange>";
	    		
	    		SubmitQuitBillThread mst = new SubmitQuitBillThread(quit);
	    		// The whole document goes through escapeHtml before the thread gets it;
	    		// requestParam must be set before start().
	    		mst.requestParam = Activity_Good_Quit.escapeHtml(result);
	    		
	    		mst.start();
	    	}
	    	
	    }
}
