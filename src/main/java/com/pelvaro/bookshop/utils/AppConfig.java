/*
 * Holds the current user's id and type as process-wide static strings, both starting as "0"; any
 * caller can read or replace them, and the last write wins.
 */
package com.pelvaro.bookshop.utils;

/**
 *
 * @about : 全局变量类
 */
public final class AppConfig {

    private static String userId = "0";

    private static String userType = "0";
    
    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String userId) {
        AppConfig.userId = userId;
    }

    public static String getUserType() {
        return userType;
    }

    public static void setUserType(String userType) {
        AppConfig.userType = userType;
    }

}
