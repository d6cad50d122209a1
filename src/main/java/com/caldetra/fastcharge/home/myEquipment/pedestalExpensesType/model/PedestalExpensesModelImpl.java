package com.caldetra.fastcharge.home.myEquipment.pedestalExpensesType.model;

/**
 * 对应的 Model 的实现类
 */
public final class PedestalExpensesModelImpl implements PedestalExpensesModel{
}
