/*
 * Builds a fixed list of seven option strings on each call and posts it in a StringListWrapper on
 * the default EventBus, so subscribers receive the result rather than the caller.
 */
package com.caldetra.fastcharge.home.freeAccount.freeAccountAudit.model;

import com.caldetra.fastcharge.event.StringListWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class AuditModelImpl implements AuditModel {

    @Override
    public void loadAuditOptions() {
        List<String> items = new ArrayList<>();
        items.add("1小时内免费");
        items.add("1.5小时内免费");
        items.add("2小时内免费");
        items.add("3小时内免费");
        items.add("4小时内免费");
        items.add("10小时内免费");
        items.add("24小时内免费");

        // Nothing is returned, so a screen sees these options only if it is registered on the bus
        // before this post.
        EventBus.getDefault().post(new StringListWrapper(items));
    }
}
