/*
 * Runs on the looper of the thread that created it and applies the results that worker threads
 * post for the cart activity, keyed by msg.what. The list cases switch the cart between read-only,
 * edit and empty views. The detail cases fill the activity's good* fields from index-based lists
 * and open GoodDetailActivity. The remaining cases handle bill building, the user type, order
 * commit and stock warnings.
 */
package com.taldabex.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pelvaro.bookshop.utils.AppConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class CartHandler extends Handler
{
	/**
	 * Read by CartItemClickListener to reach the activity and its dialog.
	 */
	Activity_cartshow activity;
	CartHandler(Activity_cartshow context){
		this.activity = context;
	}
	public final void handleMessage(Message msg)
	{
		Intent i;
		switch (msg.what) {
		case 1:
			// The same list backs the adapter, the item click listener and activity.cartRows.
			activity.cartRows=((List)msg.obj);
			activity.cartListView.setAdapter(new CartShowAdapter(activity, (List)msg.obj));
			activity.cartListView
					.setOnItemClickListener(new CartItemClickListener(this, (List)msg.obj));
			// The edit and commit buttons are shown only when the activity's item list is
			// non-empty; otherwise they keep their current visibility.
			if(activity.items!=null&&activity.items.size()>0){
				activity.editButton.setVisibility(View.VISIBLE);
				activity.commitButton.setVisibility(View.VISIBLE);
			}
			activity.dismissLoading();
			// Clears the flag that RemoveClickListener sets, so the next decrease is allowed.
			activity.busyFlag="0";
			break;
		case 0:
			int i1 = 0;
			List items2 = (List)msg.obj;
			int itemsCount = items2.size();
			// The bill header's cnt is the row count, and each goods element gets seq 1..n with
			// that row's bcode and qty, while the price fields stay empty. For example, two rows
			// give cnt="2" with goods seq="1" and seq="2".
			String cartrows="<?xml version=\"1.0\" encoding=\"UTF-8\"?><dataexchange version=\"1.0\"><bill seq=\"1\" cost=\"0\" marketingcode=\"\" cnt=\""+itemsCount+"\" promotion=\"\">";
			while (i1 < itemsCount) {
				cartrows=cartrows+"<goods seq=\""+(i1+1)+"\" code=\""+((HashMap)items2.get(i1)).get("bcode")+"\" price=\"\" disc=\"\" qty=\""+((HashMap)items2.get(i1)).get("qty")+"\" cost=\"\" marketingcode=\"\"></goods>";
				i1++;
				}
			cartrows=cartrows+"</bill></dataexchange>";
			BillXmlParseThread billXmlParseThread = new BillXmlParseThread(activity);
			billXmlParseThread.xml = cartrows;
			billXmlParseThread.start();
			break;
		case 2:
			List items3 = (List)msg.obj;
			// An empty list keeps the current adapter and count, but still ends the loading state.
			if(items3.size()>0){
				activity.refreshCartCount();
			    activity.cartListView
				.setAdapter(new CartEditAdapter(activity, items3));
			}
			activity.dismissLoading();
			activity.busyFlag="0";
			break;
		// Case 8 refreshes the count and hides the list and the bottom bar; case 9 only swaps the
		// buttons for the empty-cart layout.
		case 8:
			activity.refreshCartCount();
			activity.cartListView.setVisibility(View.GONE);
			activity.bottomItemView.setVisibility(View.GONE);
			activity.emptyCartLayout.setVisibility(View.VISIBLE);
			activity.editButton.setVisibility(View.GONE);
			activity.commitButton.setVisibility(View.GONE);
			activity.editFinishButton.setVisibility(View.GONE);
			activity.dismissLoading();
			break;
		case 9:
			activity.emptyCartLayout.setVisibility(View.VISIBLE);
			activity.editButton.setVisibility(View.GONE);
			activity.commitButton.setVisibility(View.GONE);
			activity.editFinishButton.setVisibility(View.GONE);
			activity.dismissLoading();
			break;
		case 3:
			ArrayList<String> items = (ArrayList)msg.obj;
			// 数据为空时改用另一个线程查询商品详情
			if(items.size()==0){
				CartNoneGoodDetailThread fallbackThread= new CartNoneGoodDetailThread(activity);
				fallbackThread.barcode = activity.goodBarcode;
				fallbackThread.start();	
			}else {
			// 配置跳转活动的参数
			activity.goodIsbn = items.get(3);
			// Indices follow the reply's tag order: 1 address, 2 author, 3 ISBN, 4 title, 5
			// publisher, 6 pubdate, 7 price, 8 qty. The list therefore needs at least nine
			// entries, or get throws IndexOutOfBoundsException.
			activity.goodPublisher = items.get(5);
			activity.goodPubdate = items.get(6);
			activity.goodAddress = items.get(1);
			activity.goodAuthor = items.get(2);
			activity.goodTitle = items.get(4);
			activity.goodPrice = items.get(7);
			activity.goodQty = items.get(8);
			// Only the author gets a default; the other fields are passed on as they are, null
			// included.
			if(activity.goodAuthor==null){
				activity.goodAuthor="未知";
			}
			// 进入商品活动
			activity.dismissLoading();
			i = new Intent();
			i.putExtra("cstrISBN", activity.goodIsbn);	
			i.putExtra("cstrTitle", activity.goodTitle);	
			i.putExtra("cstrBcode", activity.goodBarcode);	
			i.putExtra("cstrPublisher", activity.goodPublisher);
			i.putExtra("cstrPubdate", activity.goodPubdate);
			i.putExtra("cstrAuthor", activity.goodAuthor);
			i.putExtra("cstrPrice", activity.goodPrice);
			i.putExtra("cstrAddress", activity.goodAddress);
			i.putExtra("cstrQty", activity.goodQty);
			i.setClass(activity, GoodDetailActivity.class);
			activity.startActivity(i);							
			}
			break;
		case 5:
			ArrayList<String> items2i = (ArrayList)msg.obj;
			// 判断数据是否为空
			if(items2i.size()==0){
				activity.dismissLoading();
			}else {
			// 配置跳转活动的参数
			activity.goodIsbn = items2i.get(2);
			// Fallback lists use another layout: 1 author, 2 ISBN, 3 title, 4 publisher, 5
			// pubdate, 6 price. They need at least seven entries, and address and qty get
			// placeholder text.
			activity.goodPublisher = items2i.get(4);
			activity.goodPubdate = items2i.get(5);
			activity.goodAuthor = items2i.get(1);
			activity.goodTitle = items2i.get(3);
			activity.goodPrice = items2i.get(6);
			activity.goodAddress = " 暂无陈列";
			if(activity.goodAuthor==null){
				activity.goodAuthor="未知";
			}
			activity.goodQty = " 暂无陈列";			
			// 进入商品活动
			activity.dismissLoading();
			i = new Intent();
			i.putExtra("cstrISBN", activity.goodIsbn);	
			i.putExtra("cstrTitle", activity.goodTitle);	
			i.putExtra("cstrBcode", activity.goodBarcode);	
			i.putExtra("cstrPublisher", activity.goodPublisher);
			i.putExtra("cstrPubdate", activity.goodPubdate);
			i.putExtra("cstrAuthor", activity.goodAuthor);
			i.putExtra("cstrPrice", activity.goodPrice);
			i.putExtra("cstrQty", activity.goodQty);
			i.putExtra("cstrAddress", activity.goodAddress);
			i.setClass(activity, GoodDetailActivity.class);
			activity.startActivity(i);							
			}
			break;
		case 6:
			// msg.obj is the string FetchDataThread got from fetchVcode.
			AppConfig.setUserType((String)msg.obj);
			break;
		case 10:
			i=new Intent();
			i.setClass(activity.getApplicationContext(), Activity_Order_Commit.class);
			activity.startActivity(i);
			break;
		case 11:
			// msg.obj is the non-"true" reply from CheckOrderThread, inserted into the
			// stock-shortage message.
			activity.showToast("品种： "+msg.obj+" 存数不够，请修改数量！");
			break;
		default:
		}
	}
}
