/*
 * Holds one int value chosen by the caller.
 */
package com.caldetra.fastcharge.event;

public final class FlagWrapper {
    public int value;

    public FlagWrapper(int value) {
        this.value = value;
    }
}
