/*
 * Looks up one product on a background thread. run() calls the selectGoodDetailInfo SOAP service
 * with productId as BCODE, walks the XML reply with a pull parser and collects the text of each
 * recognised element. The list reaches the activity's handler as message what 3.
 * OrderDetailHandler reads its entries by index and, when the list is empty, starts
 * NoneGoodDetailFetchThread instead. Callers set productId before start().
 */
package com.taldabex.ui;

import android.os.Message;
import android.util.Xml;

import com.pelvaro.bookshop.utils.SoapClient;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

final class GoodDetailFetchThread extends Thread {
    private Activity_Order_DetailInfo activity;
    /**
     * Read once in run(), so it must be assigned before start() or null is passed as BCODE.
     */
    String productId;

    GoodDetailFetchThread(Activity_Order_DetailInfo activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        List<String> orderDetailList = new ArrayList<String>();
        ArrayList<String> args = new ArrayList<String>();
        ArrayList<Object> vals = new ArrayList<Object>();
        args.add("BCODE");
        vals.add(this.productId);
        InputStream is = SoapClient.callService("selectGoodDetailInfo", args, vals);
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
                        // The wrapper element carries no field, so it is skipped like any
                        // unrecognised tag.
                        if (tag.equalsIgnoreCase("NewDataSet")) {
                            break;
                        } else if (tag.equalsIgnoreCase("bcode")) {
                            // next() steps onto the element's text so getText() reads its content;
                            // each matched element adds exactly one entry.
                            pullParser.next();
                            orderDetailList.add(pullParser.getText());
                            break;
                        } else if (tag.equalsIgnoreCase("ISBN")) {
                            pullParser.next();
                            orderDetailList.add(pullParser.getText());
                            break;
                        } else if (tag.equalsIgnoreCase("TITLE")) {
                            pullParser.next();
                            orderDetailList.add(pullParser.getText());
                            break;
                        } else if (tag.equalsIgnoreCase("NAME")) {
                            pullParser.next();
                            orderDetailList.add(pullParser.getText());
                            break;
                        } else if (tag.equalsIgnoreCase("PUBDATE")) {
                            pullParser.next();
                            orderDetailList.add(pullParser.getText());
                            break;
                        } else if (tag.equalsIgnoreCase("PRICE")) {
                            pullParser.next();
                            orderDetailList.add(pullParser.getText());
                            break;
                        } else if (tag.equalsIgnoreCase("QTY")) {
                            pullParser.next();
                            orderDetailList.add(pullParser.getText());
                            break;
                        } else if (tag.equalsIgnoreCase("AUTHOR")) {
                            pullParser.next();
                            orderDetailList.add(pullParser.getText());
                            break;
                        } else if (tag.equalsIgnoreCase("frname")) {
                            pullParser.next();
                            orderDetailList.add(pullParser.getText());
                            break;
                        }
                }
                // After a match this advances past the text already read; the loop runs until
                // END_DOCUMENT.
                event = pullParser.next();
            }
            // Entries keep the order the tags appear in the reply, not the order of the checks
            // above; a reply with all nine tags gives indices 0 to 8, which the handler maps to
            // fields.
            Message msg = this.activity.handler.obtainMessage(3, orderDetailList);
            msg.sendToTarget();
            is.close();
        } catch (Exception e) {
            // A failure before the message is sent means this lookup gets no what 3 reply; the
            // error is only printed.
            e.printStackTrace();
        }
    }
}
