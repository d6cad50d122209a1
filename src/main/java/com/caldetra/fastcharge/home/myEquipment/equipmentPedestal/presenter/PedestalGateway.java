/*
 * View-facing contract for requesting first-page, next-page and label-filtered seat lists; every
 * method returns nothing, so results must come back another way.
 */
package com.caldetra.fastcharge.home.myEquipment.equipmentPedestal.presenter;

import android.content.Context;

public interface PedestalGateway {
  void loadSeatList(Context context, String type, String name);

  void loadMoreSeats(String type, String deviceName, String nextPageUrl);

  void loadFilteredSeatList(Context context, String type, String name, String label);
}
