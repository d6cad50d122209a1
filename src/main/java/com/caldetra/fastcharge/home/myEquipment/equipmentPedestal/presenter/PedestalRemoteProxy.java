/*
 * Adapts PedestalGateway to the model's PedestalRemoteApi by forwarding each call, with the same
 * arguments, to one PedestalRemoteSource created with the proxy. It adds no logic, threading or
 * state of its own. Results still come back only as events on the EventBus.
 */
package com.caldetra.fastcharge.home.myEquipment.equipmentPedestal.presenter;

import android.content.Context;

import com.caldetra.fastcharge.home.myEquipment.equipmentPedestal.model.PedestalRemoteApi;
import com.caldetra.fastcharge.home.myEquipment.equipmentPedestal.model.PedestalRemoteSource;

public final class PedestalRemoteProxy implements PedestalGateway {
    private PedestalRemoteApi remoteApi = new PedestalRemoteSource();

    @Override
    public final void loadSeatList(Context context, String type, String name) {
        remoteApi.loadSeatList(context, type, name);
    }

    @Override
    public final void loadMoreSeats(String type, String deviceName, String nextPageUrl) {
        remoteApi.loadMoreSeats(type, deviceName, nextPageUrl);
    }

    @Override
    public final void loadFilteredSeatList(Context context, String type, String name, String label) {
        remoteApi.loadFilteredSeatList(context, type, name, label);
    }
}
