package com.caldetra.fastcharge.home.myEquipment.pedestalExpensesType.presenter;

/**
 * 对应的 Presenter
 */
public interface PedestalExpensesPresenter {
}
