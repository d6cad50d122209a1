/*
 * Creates its own PedestalExpensesModelImpl when constructed and keeps it behind the model
 * interface; neither the presenter nor the model declares any operations yet.
 */
package com.caldetra.fastcharge.home.myEquipment.pedestalExpensesType.presenter;

import com.caldetra.fastcharge.home.myEquipment.pedestalExpensesType.model.PedestalExpensesModel;
import com.caldetra.fastcharge.home.myEquipment.pedestalExpensesType.model.PedestalExpensesModelImpl;

/**
 * 对应的 Presenter 实现类
 */
public final class PedestalExpensesPresenterImpl implements PedestalExpensesPresenter {
    private PedestalExpensesModel model;

    public PedestalExpensesPresenterImpl() {
        model = new PedestalExpensesModelImpl();
    }
}
