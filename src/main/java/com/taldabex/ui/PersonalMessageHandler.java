/*
 * Updates the personal page from messages posted by background work. Code 0 fills in the coin and
 * card balances. Codes 1 to 3 put counts on the unpaid, awaiting-receipt and awaiting-pickup order
 * sections. Code 4 reports a network failure and code 6 stores the user type. Other codes,
 * including 5, are ignored.
 */
package com.taldabex.ui;

import android.os.Handler;
import android.os.Message;

import com.pelvaro.bookshop.utils.AppConfig;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

final class PersonalMessageHandler extends Handler {
	private Activity_Personal personalActivity;
	PersonalMessageHandler (Activity_Personal activity_Personal) {
		super();
		this.personalActivity = activity_Personal;
	}
    public final void handleMessage(Message msg)
    {
      switch (msg.what)
      {
     
      case 0:
    	// The list comes from PersonalMemberInfoThread, which posts only non-empty lists, so get(0)
    	// exists.
    	List<HashMap<String, String>> infoList = (List<HashMap<String, String>>) msg.obj;
    	// ytcoin must be an integer string, since parseInt throws on decimals or empty text.
    	personalActivity.scoreText.setText("乐读币：" + Integer.parseInt(infoList.get(0).get("ytcoin"))+" ");
		if (infoList.get(0).get("balance").equals("0")){
			personalActivity.emoneyStoreText.setText("书卡：0 ");
		}else {
			DecimalFormat df=new DecimalFormat("#0.00");
			// The balance is kept in hundredths, so "1250" becomes 12.5 and shows as 12.50. Only
			// the exact string "0" skips formatting.
			double temp = (Double.parseDouble(infoList.get(0).get("balance")))/100;
			String totalFee = df.format(temp);
			personalActivity.emoneyStoreText.setText("书卡：" + totalFee +" ");
		}
		personalActivity.dismissLoading();
        return;
      case 1:
    	// The length check short-circuits before parseInt, so an empty count draws nothing. "0" is
    	// skipped too, while "3" shows a badge of 3.
    	if (msg.obj.toString().length()>0 && Integer.parseInt(msg.obj.toString())>0) {
    		personalActivity.showTipBottom(personalActivity.nopayOrderLayout, msg.obj.toString());
    	}
        return;
      case 2:
      	if (msg.obj.toString().length()>0 && Integer.parseInt(msg.obj.toString())>0) {
    		  personalActivity.showTipBottom(personalActivity.waitReceiveOrderLayout, msg.obj.toString());
      	}
          return;
      case 3:
        if (msg.obj.toString().length()>0 && Integer.parseInt(msg.obj.toString())>0) {
        	personalActivity.showTipBottom(personalActivity.waitPickupOrderLayout, msg.obj.toString());
        }
      	return;
      case 4:
    	personalActivity.dismissLoading();
    	personalActivity.showToast("网络故障，操作失败！");
        return;
      case 6:
      	// Code 6 may carry null, because PersonalVcodeThread posts without a null check.
      	String vcode = (String) msg.obj;
    	AppConfig.setUserType(vcode);
        return;
      default:
        break;
      }
      
    }
  }
