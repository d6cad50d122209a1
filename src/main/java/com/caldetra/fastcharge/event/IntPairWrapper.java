/*
 * Holds two ints set together by the caller.
 */
package com.caldetra.fastcharge.event;

public final class IntPairWrapper {
    public int first;
    public int second;

    public IntPairWrapper(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
