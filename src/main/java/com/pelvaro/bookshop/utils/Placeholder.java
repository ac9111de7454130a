package com.pelvaro.bookshop.utils;

/**
 * This class has no members; in these files it is only instantiated by MarketingService's
 * constructor.
 */
public final class Placeholder {
}
