/*
 * Runs on the UI side of the insert-address screen, turning numbered messages into dialogs,
 * navigation and spinner contents. Cases 2, 3 and 4 each build an AreaItem list for the province,
 * city or district spinner. Each also attaches the listener that drives the next level: the
 * province listener starts a CityListThread, the city listener starts a DistrictListThread, and
 * the district listener only records the chosen code. All three listeners reach the activity's
 * spinners and fields through this handler's activity field. The loading indicator that the
 * province listener shows is dismissed here in cases 0 and 4.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class AddressMessageHandler extends Handler {
    /**
     * Package-private so the three spinner listeners can read the spinners and write the selected
     * codes through the handler.
     */
    Activity_InsertPersonalAddress activity;

	    AddressMessageHandler(Activity_InsertPersonalAddress activity) {
	    	 this.activity  = activity;
	    }

	    /*
	     * (non-Javadoc)
	     * @see android.os.Handler#handleMessage(android.os.Message)
	     */
	    @SuppressWarnings("unchecked")
		@Override
	    public final void handleMessage(Message msg) {
	        // msg.what selects the action; codes not listed reach default and change nothing.
	        switch (msg.what) {
                case 0:
                    // The add result counts as success only when its text is "true"; any other
                    // value skips the alert and the navigation, but loading is still dismissed
                    // below.
                    if(msg.obj.toString().equals("true"))
                    {
                        activity.showAlert("提示", "添加成功！");
                        // An addressStatus of "1" opens the commit-address screen and any other
                        // value opens the personal address list; FLAG_ACTIVITY_NO_HISTORY keeps
                        // the started screen out of the back stack once the user leaves it.
                        if(activity.addressStatus.equals("1")){
                            Intent intent = new Intent();
                            intent.setClass(activity.getApplicationContext(), Activity_Commit_Address_Show.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            activity.startActivity(intent);
                        }
                        else{
                            Intent intent=new Intent();
                            intent.setClass(activity.getApplicationContext(), Activity_PersonalAddress.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            activity.startActivity(intent);
                        }
                    }
                    activity.dismissLoading();
                    break;
                case 1:
                    // Uses the same "true" text test as case 0 but, unlike it, leaves the loading
                    // indicator as it is.
                    if(msg.obj.toString().equals("true"))
                    {
                        activity.showAlert("提示", "更新成功！");
                    }
                    else{
                        activity.showAlert("提示", "更新失败！");
                    }
                    break;
                case 2:
                    final List<AreaItem> spinnerItems = new ArrayList<AreaItem>();
                    // Each province map supplies AreaCode and AreaName; an empty list gives an
                    // empty spinner.
                    for (int i = 0, len = activity.provinces.size(); i < len; i++) {
                        spinnerItems.add(new AreaItem(activity,activity.provinces.get(i).get("AreaCode"),
                                activity.provinces.get(i).get("AreaName")));
                    }

                    // 新建适配器
                    final ArrayAdapter<AreaItem> provinceSpinnerAdapter = new ArrayAdapter<AreaItem>(activity.getBaseContext(),
                                    android.R.layout.simple_spinner_item, spinnerItems);
                    provinceSpinnerAdapter
                            .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    activity.provinceSpinner.setPrompt("请选择省份");
                    // Android spinners report their initial selection after layout, so setting
                    // this adapter selects the first province and starts the city lookup without
                    // any user action.
                    activity.provinceSpinner.setAdapter(provinceSpinnerAdapter);
                    activity.provinceSpinner.setOnItemSelectedListener(new ProvinceSelectedListener(this));
                    break;
                case 3:
                    final List<AreaItem> cityItems = new ArrayList<>();
                    for (int i = 0, len = activity.cities.size(); i < len; i++) {
                        cityItems.add(new AreaItem(activity,activity.cities.get(i).get("AreaCode"),
                                activity.cities.get(i).get("AreaName")));
                    }

                    // 新建适配器
                    final ArrayAdapter<AreaItem> citySpinnerAdapter = new ArrayAdapter<>(activity.getBaseContext(),
                            android.R.layout.simple_spinner_item, cityItems);
                    citySpinnerAdapter
                            .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    activity.citySpinner.setPrompt("请选择城市");
                    activity.citySpinner.setAdapter(citySpinnerAdapter);
                    activity.citySpinner.setOnItemSelectedListener(new CitySelectedListener(this));
                    break;
                case 4:
                    List<AreaItem> countrySpinnerItems = new ArrayList<>();
                    // Unlike cases 2 and 3, the district rows arrive in msg.obj itself; this cast
                    // is why the method suppresses unchecked warnings.
                    List<HashMap<String, String>> countryItems = (List<HashMap<String, String>>) msg.obj;
                    for (int i = 0, len = countryItems.size(); i < len; i++) {
                        countrySpinnerItems.add(new AreaItem(activity,countryItems.get(i).get("AreaCode"),
                                countryItems.get(i).get("AreaName")));
                    }

                    // 新建适配器
                    final ArrayAdapter<AreaItem> countrySpinnerAdapter = new ArrayAdapter<>(activity.getBaseContext(),
                            android.R.layout.simple_spinner_item, countrySpinnerItems);
                    countrySpinnerAdapter
                            .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    activity.countrySpinner.setPrompt("请选择城市");
                    activity.countrySpinner.setAdapter(countrySpinnerAdapter);
                    activity.countrySpinner.setOnItemSelectedListener(new DistrictSelectedListener(this));
                    // The district list is the last step of the chain that a province selection
                    // starts, so loading ends here.
                    activity.dismissLoading();
                    break;
	            case 10:
	            	activity.showToast("网络故障，操作失败！");
	            	break;
                default:
                    break;
	        }
	    }
}
