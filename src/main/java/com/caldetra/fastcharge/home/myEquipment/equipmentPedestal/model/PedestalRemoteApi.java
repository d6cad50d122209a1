/*
 * Model-side contract for loading a device's seat list: the first page by type and name, a later
 * page by URL, or a label-filtered first page.
 */
package com.caldetra.fastcharge.home.myEquipment.equipmentPedestal.model;

import android.content.Context;

public interface PedestalRemoteApi {
  void loadSeatList(Context context, String type, String name);

  void loadMoreSeats(String type, String deviceName, String nextPageUrl);

  void loadFilteredSeatList(Context context, String type, String name, String label);
}
