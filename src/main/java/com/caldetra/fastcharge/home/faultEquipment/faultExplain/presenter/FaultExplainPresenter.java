/*
 * Turns the screen's source flag into one call on a loader that this presenter creates itself. Any
 * value the loader methods might return is not used here.
 */
package com.caldetra.fastcharge.home.faultEquipment.faultExplain.presenter;

import com.caldetra.fastcharge.home.faultEquipment.faultExplain.loader.FaultExplainLoader;
import com.caldetra.fastcharge.home.faultEquipment.faultExplain.loader.FaultExplainLoaderImpl;

public final class FaultExplainPresenter implements ExplainPresenter {

    private FaultExplainLoader model;

    public FaultExplainPresenter() {
        model = new FaultExplainLoaderImpl();
    }

    @Override
    public final void loadExplain(int flag) {
        // Flag 1 reloads, 2 loads and 3 loads the default explanations. Any other flag makes no
        // loader call.
        switch (flag) {
            case 1:
                model.reloadFaultExplain();
                break;
            case 2:
                model.loadFaultExplain();
                break;
            case 3:
                model.loadDefaultExplain();
                break;
        }
    }


}
