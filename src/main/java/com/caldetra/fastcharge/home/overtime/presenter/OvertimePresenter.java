/*
 * Presenter contract for the overtime screen; it declares no methods.
 */
package com.caldetra.fastcharge.home.overtime.presenter;

public interface OvertimePresenter {
}
