/*
 * Declares the calls the equipment screen uses: first-page device lists, optionally narrowed by a
 * target id, a label or both, next-page loading by URL, and submitting device ids with an action
 * and mode.
 */
package com.caldetra.fastcharge.agency.agencyEquipment.agencyEquipmentDetails.presenter;

import android.content.Context;

import java.util.List;

public interface AgencyEquipmentPresenter {
  void requestDeviceList(Context context, String name);
  
  void requestDeviceListByType(Context context, String name, int targetId);
  
  void requestDeviceListFiltered(Context context, String name, int targetId, String label);
  
  void requestDeviceListByText(Context context, String name, String label);

  void allotDevice(Context context, String action, List<Integer> ids, int targetId, String name, String mode);

  void loadDeviceListData(String name, String nextPageUrl);
}
