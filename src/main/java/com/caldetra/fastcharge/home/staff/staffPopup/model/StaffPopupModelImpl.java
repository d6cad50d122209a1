/*
 * Implements StaffPopupModel with an empty body, adding no behavior.
 */
package com.caldetra.fastcharge.home.staff.staffPopup.model;

public final class StaffPopupModelImpl implements StaffPopupModel {
}
