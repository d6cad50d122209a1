package com.caldetra.fastcharge.home.myEquipment.pedestalExpensesType.model;

/**
 * 对应的 Model
 */
public interface PedestalExpensesModel {
}
