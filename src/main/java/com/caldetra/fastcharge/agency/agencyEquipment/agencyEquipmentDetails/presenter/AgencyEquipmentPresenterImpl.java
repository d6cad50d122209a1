/*
 * Passes each presenter call straight to an AgencyEquipmentModel with the same arguments. The
 * presenter holds no other state and every method returns void, so results are not returned
 * through this class. A caller gets results only through whatever the model does after the call.
 */
package com.caldetra.fastcharge.agency.agencyEquipment.agencyEquipmentDetails.presenter;

import android.content.Context;

import java.util.List;

import com.caldetra.fastcharge.agency.agencyEquipment.agencyEquipmentDetails.model.AgencyEquipmentModel;
import com.caldetra.fastcharge.agency.agencyEquipment.agencyEquipmentDetails.model.AgencyEquipmentModelImpl;

public final class AgencyEquipmentPresenterImpl implements AgencyEquipmentPresenter {
  private AgencyEquipmentModel model;

  /**
   * Each presenter builds its own AgencyEquipmentModelImpl, so each fragment that creates a
   * presenter gets its own model instance.
   */
  public AgencyEquipmentPresenterImpl() {
    this.model = new AgencyEquipmentModelImpl();
  }

  @Override
  public final void requestDeviceListFiltered(final Context context, final String name, final int targetId, final String label) {
    this.model.requestDeviceListFiltered(context, name, targetId, label);
  }
  
  @Override
  public final void requestDeviceListByText(final Context context, final String name, final String label) {
    this.model.requestDeviceListByText(context, name, label);
  }
  
  @Override
  public final void requestDeviceListByType(final Context context, final String name, final int targetId) {
    this.model.requestDeviceListByType(context, name, targetId);
  }
  
  /**
   * Unlike the other requests, paging passes no Context; the model gets only the name and the full
   * next-page URL from the previous response.
   */
  @Override
  public final void loadDeviceListData(final String name, final String nextPageUrl) {
    this.model.loadDeviceListData(name, nextPageUrl);
  }
  
  @Override
  public final void requestDeviceList(final Context context, final String name) {
    this.model.requestDeviceList(context, name);
  }
  
  @Override
  public final void allotDevice(final Context context, final String action, final List<Integer> ids, final int targetId, final String name, final String mode) {
    this.model.allotDevice(context, action, ids, targetId, name, mode);
  }
}
