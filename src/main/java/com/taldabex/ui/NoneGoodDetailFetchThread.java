/*
 * Fallback product lookup run on a background thread. It calls the selectNoneGoodDetailInfo SOAP
 * service with barcode as BCODE and collects the text of seven recognised XML elements in reply
 * order. OrderDetailHandler starts it when the primary lookup returns an empty list, after setting
 * barcode from the activity's goodsCode. The list comes back as message what 5. Unlike
 * GoodDetailFetchThread, it does not match QTY or frname.
 */
package com.taldabex.ui;

import android.os.Message;
import android.util.Xml;

import com.pelvaro.bookshop.utils.SoapClient;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

final class NoneGoodDetailFetchThread extends Thread {
    private Activity_Order_DetailInfo activity;
    /**
     * Assigned by the caller before start(); run() reads it once.
     */
    String barcode;
    NoneGoodDetailFetchThread(Activity_Order_DetailInfo activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        List<String> orderDetailList = new ArrayList<String>();
        ArrayList<String> args = new ArrayList<String>();
        ArrayList<Object> vals = new ArrayList<Object>();
        args.add("BCODE");
        vals.add(this.barcode);

        InputStream is = SoapClient.callService("selectNoneGoodDetailInfo", args, vals);
        XmlPullParser pullParser = Xml.newPullParser();
        try {
            pullParser.setInput(is, "UTF-8");
            int event = pullParser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    default:
                        break;
                    case XmlPullParser.START_TAG:
                        String tag = pullParser.getName();
                        // Wrapper element; it is skipped, as are tags not listed here.
                        if (tag.equalsIgnoreCase("NewDataSet"))
                        {
                            break;
                        } else if (tag.equalsIgnoreCase("bcode")) {
                            // Moves onto the text event so getText() returns the element's
                            // content; one entry is added per matched element.
                            pullParser.next();
                            orderDetailList.add(pullParser.getText());
                            break;
                        } else if (tag.equalsIgnoreCase("ISBN"))
                        {
                            pullParser.next();
                            orderDetailList.add(pullParser.getText());
                            break;
                        } else if (tag.equalsIgnoreCase("TITLE"))
                        {
                            pullParser.next();
                            orderDetailList.add(pullParser.getText());
                            break;
                        } else if (tag.equalsIgnoreCase("NAME"))
                        {
                            pullParser.next();
                            orderDetailList.add(pullParser.getText());
                            break;
                        } else if (tag.equalsIgnoreCase("PUBDATE"))
                        {
                            pullParser.next();
                            orderDetailList.add(pullParser.getText());
                            break;
                        } else if (tag.equalsIgnoreCase("PRICE"))
                        {
                            pullParser.next();
                            orderDetailList.add(pullParser.getText());
                            break;
                        } else if (tag.equalsIgnoreCase("AUTHOR"))
                        {
                            pullParser.next();
                            orderDetailList.add(pullParser.getText());
                            break;
                        }
                }
                // After a match this advances past the text already read; the loop runs until
                // END_DOCUMENT.
                event = pullParser.next();
            }
            // List order is reply order; with all seven tags present, the handler's case 5 reads
            // indices 1 to 6 and ignores index 0.
            Message msg = this.activity.handler.obtainMessage(5, orderDetailList);
            msg.sendToTarget();
            is.close();
        } catch (Exception e) {
            // On a failure before sending, no what 5 arrives and the error is only printed.
            e.printStackTrace();
        }
    }
}
