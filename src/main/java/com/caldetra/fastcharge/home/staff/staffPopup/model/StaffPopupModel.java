/*
 * Declares a model type for the staff popup screen that has no members.
 */
package com.caldetra.fastcharge.home.staff.staffPopup.model;

public interface StaffPopupModel {
}
