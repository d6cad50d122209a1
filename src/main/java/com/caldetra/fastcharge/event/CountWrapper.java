/*
 * Holds one int status chosen by the caller.
 */
package com.caldetra.fastcharge.event;

public final class CountWrapper {

    public int status;

    public CountWrapper(int status) {
        this.status = status;
    }
}
