/*
 * Final, memberless implementation that OvertimeActivity creates in initView.
 */
package com.caldetra.fastcharge.home.overtime.presenter;

public final class OvertimePresenterImpl implements OvertimePresenter {
}
