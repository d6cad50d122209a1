package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.FreeAccountBean;

import java.util.List;

/**
 * state always starts at 0; the list reference is kept as given, not copied.
 */
public final class FreeAccountListEvent {

    public int state = 0;
    public List<FreeAccountBean> items;

    public FreeAccountListEvent(List<FreeAccountBean> items) {
        this.items = items;
    }
}
