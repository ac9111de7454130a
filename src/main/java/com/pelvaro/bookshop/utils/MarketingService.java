/*
 * Wraps several remote web-service operations. Each public method clears the two shared lists,
 * fills parallel parameter names and values, and hands them to SoapClient. Where a result is
 * needed, it walks the returned XML with a pull parser or gives the stream to BookXmlParser.
 * getMarketingInfo and sendMessage go through SoapClient.post; the rest use callService. Because
 * the lists are shared fields, calls on one instance must not overlap across threads.
 */
package com.pelvaro.bookshop.utils;

import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 *
 * @about : 拓展业务
 */
public final class MarketingService {

    /**
     * Parameter names, matched by index to m_paramValues; both are refilled from empty on every
     * call.
     */
    private ArrayList m_paramNames = new ArrayList();

    private ArrayList m_paramValues = new ArrayList();

    public MarketingService() {
    }

    /**
     * 调用analysisMarketingInfo服务并返回分析结果
     * 
     * @param sourceData
     *            待分析的数据
     * @return 分析结果
     */
    public String getMarketingInfo(String sourceData) {
        InputStream stream = null;
        String tag = "";
        String methodName = "analysisMarketingInfo";
        // Cleared first so parameters from the previous call don't leak into this request.
        m_paramNames.clear();
        m_paramValues.clear();
        
        m_paramNames.add("sourceData");
        m_paramValues.add(sourceData);

        stream = SoapClient.post(methodName, m_paramNames,
                m_paramValues);

        XmlPullParser xmlParser = Xml.newPullParser();

        try {
            xmlParser.setInput(stream, "UTF-8");
            int evtType = xmlParser.getEventType();

            // Only START_TAG events are inspected; every other event just advances the parser.
            while (evtType != XmlPullParser.END_DOCUMENT) {
                switch (evtType) {
                case XmlPullParser.START_TAG:

                    String tagName = xmlParser.getName();
                    if (tagName.equalsIgnoreCase("NewDataSet")) {
                    } else if (tagName
                            .equalsIgnoreCase("analysisMarketingInfoResult")) {
                        // Steps onto the element's content; for an empty element the next event is
                        // END_TAG, getText returns null, and null is returned.
                        xmlParser.next();
                        tag = xmlParser.getText();
                    }
                    break;
                }
                evtType = xmlParser.next();
            }

            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tag;
    }

    /**
     * 调用sendMessage服务，向指定号码发送信息
     * 
     * @param isbn
     *            信息编号
     * @param phoneNumber
     *            接收号码
     * @return 服务返回的结果，默认为"false"
     */
    public String sendMessage(String isbn, String phoneNumber) {
        InputStream stream = null;

        // Default answer when the reply has no sendMessageResult element or cannot be parsed.
        String tag = "false";
        String methodName = "sendMessage";

        m_paramNames.clear();
        m_paramValues.clear();

        // Names and values are added in the same order, since they are paired by position.
        m_paramNames.add("msgid");
        m_paramNames.add("sendto");

        m_paramValues.add(isbn);
        m_paramValues.add(phoneNumber);

        stream = SoapClient.post(methodName, m_paramNames,
                m_paramValues);

        XmlPullParser xmlParser = Xml.newPullParser();

        try {
            xmlParser.setInput(stream, "UTF-8");
            int evtType = xmlParser.getEventType();

            while (evtType != XmlPullParser.END_DOCUMENT) {
                switch (evtType) {
                case XmlPullParser.START_TAG:

                    String tagName = xmlParser.getName();

                    if (tagName.equalsIgnoreCase("NewDataSet")) {
                    } else if (tagName.equalsIgnoreCase("sendMessageResult")) {
                        xmlParser.next();
                        tag = xmlParser.getText();
                    }
                    break;
                }
                evtType = xmlParser.next();
            }

            stream.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return tag;
    }

    /**
     * 注册移动客户端用户信息
     * 
     * @param userCode
     * @param password
     * @param phone
     * @param payPswd
     */
    public String registerAppUser(String userCode, String password, String phone,
            String payPswd) {
        InputStream stream = null;
        // Stays null unless an isregister element is found, so callers must handle null.
        String tag = null;
        String methodName = "InsertAppNewRegister";
        m_paramNames.clear();
        m_paramValues.clear();

        m_paramNames.add("USERCODE");
        m_paramNames.add("PWS");
        m_paramNames.add("TelePhone");
        m_paramNames.add("PAYPSWD");

        m_paramValues.add(userCode);
        m_paramValues.add(password);
        m_paramValues.add(phone);
        m_paramValues.add(payPswd);

        // Unlike the two methods above, registration goes through callService rather than post.
        stream = SoapClient.callService(methodName, m_paramNames,
                m_paramValues);

        XmlPullParser xmlParser = Xml.newPullParser();

        try {
            xmlParser.setInput(stream, "UTF-8");
            int evtType = xmlParser.getEventType();

            while (evtType != XmlPullParser.END_DOCUMENT) {
                switch (evtType) {
                case XmlPullParser.START_TAG:

                    String tagName = xmlParser.getName();
                    // Only the isregister element matters here; if several appear, the last one's
                    // text wins.
                    if (tagName.equalsIgnoreCase("isregister")) {
                        xmlParser.next();
                        tag = xmlParser.getText();
                    }
                    break;
                }
                evtType = xmlParser.next();
            }

            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tag;
    }

    /**
     * 插入登录用户的运营商、本机号码和IMSI
     * 
     * @param AppProviderCode
     * @param PhoneNo
     * @param Imsi
     */
    public void insertLoginInfo(String AppProviderCode, String PhoneNo,
            String Imsi) {
        m_paramNames.clear();
        m_paramValues.clear();

        m_paramNames.add("ProvidersName");
        m_paramNames.add("NativePhoneNumber");
        m_paramNames.add("IMSI");

        m_paramValues.add(AppProviderCode);
        m_paramValues.add(PhoneNo);
        m_paramValues.add(Imsi);

        // The reply is not read.
        SoapClient.callService("InsertLoginInfo", m_paramNames, m_paramValues);
    }

    /**
     * 通过ISBN号查询商品信息
     * 
     * @param isbn
     * @return
     */
    @SuppressWarnings("unchecked")
    public List listCargoByIsbn(String isbn) {
        InputStream stream = null;
        String methodName = "selectAllCargoInforQuery";
        m_paramNames.clear();
        m_paramValues.clear();

        m_paramNames.add("ISBN");

        m_paramValues.add(isbn);

        stream = SoapClient.callService(methodName, m_paramNames,
                m_paramValues);
        // The whole reply stream goes to BookXmlParser, which builds the returned list.
        return BookXmlParser.parseNewDataSet(stream);
    }

    /**
     * 插入查询相关数据(用户编号，IMSI码，查询内容)
     * 
     * @param userCode
     * @param imsi
     * @param queryText
     */
    public void insertQueryData(String userCode, String imsi, String queryText) {
        m_paramNames.clear();
        m_paramValues.clear();

        m_paramNames.add("UserCode");
        m_paramNames.add("IMSI");
        m_paramNames.add("QueryText");

        // Values follow the order of the names above: user code, IMSI, query text.
        m_paramValues.add(userCode);
        m_paramValues.add(imsi);
        m_paramValues.add(queryText);

        // The reply is not read.
        SoapClient.callService("InsertAppQueryData", m_paramNames,
                m_paramValues);
    }

    /**
     * 查询用户的查询记录(QUERYTEXT, CRETIME)
     * 
     * @param userCode
     * @return
     */
    public List listQueryData(String userCode) {
        m_paramNames.clear();
        m_paramValues.clear();

        m_paramNames.add("UserCode");

        m_paramValues.add(userCode);

        // Same flow as listCargoByIsbn, keyed by user code instead of ISBN.
        InputStream stream = SoapClient.callService("selectAppQueryData",
                m_paramNames, m_paramValues);
        return BookXmlParser.parseNewDataSet(stream);
    }

}
