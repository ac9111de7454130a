package com.pelvaro.bookshop.utils;

/**
 * This class has no members and nothing uses it.
 */
public final class Placeholder {
}
