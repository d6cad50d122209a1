/*
 * Holds a list of strings.
 */
package com.caldetra.fastcharge.event;

import java.util.List;

public final class StringListWrapper {
    /**
     * Starts at 0, and the constructor never changes it.
     */
    public int state = 0;

    public List<String> items;

    public StringListWrapper(List<String> items) {
        this.items = items;
    }
}
