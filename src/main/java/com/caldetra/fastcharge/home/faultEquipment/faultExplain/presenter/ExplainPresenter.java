/*
 * Contract for asking the explanation screen's content to load, chosen by a numeric source flag.
 */
package com.caldetra.fastcharge.home.faultEquipment.faultExplain.presenter;

public interface ExplainPresenter {

    void loadExplain(int flag);
}
