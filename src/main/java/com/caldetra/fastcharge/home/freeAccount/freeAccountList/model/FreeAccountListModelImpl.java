/*
 * Builds three default FreeAccountBean entries on each call and posts them in a
 * FreeAccountListEvent on the default EventBus, so subscribers rather than the caller receive the
 * list.
 */
package com.caldetra.fastcharge.home.freeAccount.freeAccountList.model;

import com.caldetra.fastcharge.bean.FreeAccountBean;
import com.caldetra.fastcharge.event.FreeAccountListEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class FreeAccountListModelImpl implements FreeAccountListModel {

    @Override
    public void loadListItems() {
        List<FreeAccountBean> items = new ArrayList<>();
        items.add(new FreeAccountBean());
        items.add(new FreeAccountBean());
        items.add(new FreeAccountBean());

        EventBus.getDefault().post(new FreeAccountListEvent(items));
    }
}
