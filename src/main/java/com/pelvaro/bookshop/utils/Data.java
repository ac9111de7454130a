/*
 * Holds state shared across the app as an Application subclass: the details of one chosen book,
 * several product lists, the cart, order values and two UI handlers. Screens write values through
 * the setters and read them through the getters. Because the Application object lives as long as
 * the process, values stay across activities until they are overwritten. Nothing is checked or
 * copied: each setter stores the given reference and each getter returns it, so a list changed by
 * one caller is seen by all. Values are null until set, except bookCode and orderSource, which
 * start as "0".
 */
package com.pelvaro.bookshop.utils;

import android.app.Application;

import com.taldabex.ui.OrderCommitHandler;
import com.taldabex.ui.RefundSuccessHandler;

import java.util.List;

public class Data extends Application {
	private String memberPayAmount;
	/**
	 * Starts as "0" rather than null, so reading it before setBookInfo yields "0".
	 */
	private String bookCode = "0";
	private String bookDescription;
	private String bookDiscount;
	private String bookImage;
	private String bookPrice;
	private String bookPubDate;
	private String bookPublisher;
	private String bookStock;
	private String bookTitle;
	private String orderTotal;
	private List cartList;
	private List hotList;
	/**
	 * Null until setOrderCommitHandler runs, so callers of the getter must expect null.
	 */
	private OrderCommitHandler orderCommitHandler = null;
	private RefundSuccessHandler refundHandler = null;
	private List recommendList;
	private List bannerList;
	private List goodsList;
	/**
	 * Also starts as "0" and is changed only by setOrderSource.
	 */
	private String orderSource= "0";
	private List topList;
	private String marketingInfo;
	
	public final String getMemberPayAmount() {
		return memberPayAmount;
	}
	
	public final String getBookCode() {
		return bookCode;
	}
	
	public final String getBookDescription() {
		return bookDescription;
	}
	
	public final String getBookDiscount() {
		return bookDiscount;
	}
	
	public final String getBookImage() {
		return bookImage;
	}
	
	public final String getBookPrice() {
		return bookPrice;
	}
	
	public final String getBookPubDate() {
		return bookPubDate;
	}
	
	public final String getBookPublisher() {
		return bookPublisher;
	}
	
	public final String getBookStock() {
		return bookStock;
	}
	
	public final String getBookTitle() {
		return bookTitle;
	}
	
	public final String getOrderTotal() {
		return orderTotal;
	}
	
	public final List getCartList() {
		return cartList;
	}
	
	public final List getHotList() {
		return hotList;
	}
	
	public final String getOrderSource() {
		return orderSource;
	}
	
	public final List getRecommendList() {
		return recommendList;
	}
	
	public final List getBannerList() {
		return bannerList;
	}
	
	public final List getGoodsList() {
		return goodsList;
	}
	
	public final List getTopList() {
		return topList;
	}
	
	public final String getMarketingInfo() {
		return marketingInfo;
	}
	
	/**
	 * Adds nothing to the base Application startup; fields get their first values from their
	 * declarations.
	 */
	public void onCreate(){
		super.onCreate();
	}
	
	public final void setMemberPayAmount(String amount) {
		this.memberPayAmount = amount;
	}
	
	/**
	 * All nine book fields are replaced together. Every argument is a String, so swapping two
	 * arguments still compiles but stores values in the wrong fields.
	 */
	public final void setBookInfo(String bookCode, String bookTitle, String bookPrice, String bookPublisher, String bookPubDate, String bookImage, String bookDescription, String bookDiscount, String bookStock) {
		this.bookCode = bookCode;
		this.bookTitle = bookTitle;
		this.bookPrice = bookPrice;
		this.bookPublisher = bookPublisher;
		this.bookPubDate = bookPubDate;
		this.bookImage = bookImage;
		this.bookDescription = bookDescription;
		this.bookDiscount = bookDiscount;
		this.bookStock = bookStock;
	}
	
	public final void setOrderTotal(String total) {
		this.orderTotal = total;
	}
	
	public final void setCartList(List list) {
		this.cartList = list;
	}
	
	public final void setHotList(List list) {
		this.hotList = list;
	}
	
	public final void setOrderSource(String orderSource) {
		this.orderSource = orderSource;
	}
	
	public final void setRecommendList(List list) {
		this.recommendList = list;
	}
	
	public final void setBannerList(List list) {
		this.bannerList = list;
	}
	
	public final void setGoodsList(List list) {
		this.goodsList = list;
	}
	
	public final void setTopList(List list) {
		this.topList = list;
	}
	
	public final void setMarketingInfo(String marketingInfo) {
		this.marketingInfo = marketingInfo;
	}
	
	public final void setRefundHandler(RefundSuccessHandler handler) {
		this.refundHandler = handler;
	}
	
	public final RefundSuccessHandler getRefundHandler() {
		return refundHandler;
	}
	
	public final void setOrderCommitHandler(OrderCommitHandler handler) {
		this.orderCommitHandler = handler;
	}
	
	public final OrderCommitHandler getOrderCommitHandler() {
		return orderCommitHandler;
	}
}
