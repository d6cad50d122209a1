/*
 * Each of the three methods builds a list of five FaultExplainBean objects made with the
 * no-argument constructor and posts it on the default EventBus in a FaultExplainListWrapper, so
 * subscribers get the same list shape whichever method is called.
 */
package com.caldetra.fastcharge.home.faultEquipment.faultExplain.loader;

import com.caldetra.fastcharge.event.FaultExplainListWrapper;
import com.caldetra.fastcharge.bean.FaultExplainBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class FaultExplainLoaderImpl implements FaultExplainLoader {

    @Override
    public final void  loadFaultExplain() {
        List<FaultExplainBean> data = new ArrayList<>();
        data.add(new FaultExplainBean());
        data.add(new FaultExplainBean());
        data.add(new FaultExplainBean());
        data.add(new FaultExplainBean());
        data.add(new FaultExplainBean());
        // Nothing is returned; the list reaches callers only through subscribers of
        // FaultExplainListWrapper on the default bus.
        EventBus.getDefault().post(new FaultExplainListWrapper(data));
    }

    @Override
    public final void  reloadFaultExplain() {
        List<FaultExplainBean> data = new ArrayList<>();
        data.add(new FaultExplainBean());
        data.add(new FaultExplainBean());
        data.add(new FaultExplainBean());
        data.add(new FaultExplainBean());
        data.add(new FaultExplainBean());
        // Reload posts a new list rather than changing the earlier one.
        EventBus.getDefault().post(new FaultExplainListWrapper(data));
    }

    @Override
    public final void loadDefaultExplain() {
        List<FaultExplainBean> data = new ArrayList<>();
        data.add(new FaultExplainBean());
        data.add(new FaultExplainBean());
        data.add(new FaultExplainBean());
        data.add(new FaultExplainBean());
        data.add(new FaultExplainBean());
        // The default list has the same five entries as the other two methods.
        EventBus.getDefault().post(new FaultExplainListWrapper(data));
    }

}
