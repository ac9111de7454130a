/*
 * Holds no state; its constructor takes an OrderCommitAdapter and ignores it.
 */
package com.taldabex.ui;

public final class AdapterHelper2 {
    protected AdapterHelper2(OrderCommitAdapter orderCommitAdapter) {
    }
}
