package com.pelvaro.bookshop.utils;

/**
 * This class has no members; in these files it is only instantiated by the constructors of
 * MarketingService and ShopApiClient.
 */
public final class Placeholder {
}
