/*
 * Empty class; its constructor accepts an OrderDetailAdapter and ignores it.
 */
package com.taldabex.ui;

public final class AdapterHelper {
    protected AdapterHelper(OrderDetailAdapter adapter) {}
}
