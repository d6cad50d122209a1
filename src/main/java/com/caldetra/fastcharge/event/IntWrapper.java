/*
 * Holds one int value chosen by the caller.
 */
package com.caldetra.fastcharge.event;

public final class IntWrapper {
    public int value;

    public IntWrapper(int value) {
        this.value = value;
    }
}
