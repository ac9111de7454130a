package com.pelvaro.bookshop.utils;

import android.app.Application;

import com.taldabex.ui.OrderCommitHandler;
import com.taldabex.ui.RefundSuccessHandler;

import java.util.List;

public class Data extends Application {
	private String apkName;
	private String bookCode = "0";
	private String bookDescription;
	private String bookDiscount;
	private String bookImage;
	private String bookPrice;
	private String bookPubDate;
	private String bookPublisher;
	private String bookStock;
	private String bookTitle;
	private String downloadUrl;
	private List featureList;
	private List hotList;
	private OrderCommitHandler subPage = null;
	private RefundSuccessHandler detailPage = null;
	private List recommendList;
	private List bannerList;
	private List sectionList;
	private String sortOrder= "0";
	private List topList;
	private String version;
	
	public final String getApkName() {
		return apkName;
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
	
	public final String getDownloadUrl() {
		return downloadUrl;
	}
	
	public final List getFeatureList() {
		return featureList;
	}
	
	public final List getHotList() {
		return hotList;
	}
	
	public final String getSortOrder() {
		return sortOrder;
	}
	
	public final List getRecommendList() {
		return recommendList;
	}
	
	public final List getBannerList() {
		return bannerList;
	}
	
	public final List getSectionList() {
		return sectionList;
	}
	
	public final List getTopList() {
		return topList;
	}
	
	public final String getVersion() {
		return version;
	}
	
	public void onCreate(){
		super.onCreate();
	}
	
	public final void setApkName(String name) {
		this.apkName = name;
	}
	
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
	
	public final void setDownloadUrl(String url) {
		this.downloadUrl = url;
	}
	
	public final void setFeatureList(List list) {
		this.featureList = list;
	}
	
	public final void setHotList(List list) {
		this.hotList = list;
	}
	
	public final void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}
	
	public final void setRecommendList(List list) {
		this.recommendList = list;
	}
	
	public final void setBannerList(List list) {
		this.bannerList = list;
	}
	
	public final void setSectionList(List list) {
		this.sectionList = list;
	}
	
	public final void setTopList(List list) {
		this.topList = list;
	}
	
	public final void setVersion(String version) {
		this.version = version;
	}
	
	public final void setDetailPage(RefundSuccessHandler conpage) {
		this.detailPage = conpage;
	}
	
	public final RefundSuccessHandler getDetailPage() {
		return detailPage;
	}
	
	public final void setSubPage(OrderCommitHandler conpage) {
		this.subPage = conpage;
	}
	
	public final OrderCommitHandler getSubPage() {
		return subPage;
	}
}
