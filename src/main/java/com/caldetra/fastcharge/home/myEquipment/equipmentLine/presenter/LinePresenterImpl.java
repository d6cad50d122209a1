/*
 * Forwards each call unchanged to the loader created in the constructor; nothing is returned, so
 * results reach the view only through the loader's EventBus posts.
 */
package com.caldetra.fastcharge.home.myEquipment.equipmentLine.presenter;

import android.content.Context;

import com.caldetra.fastcharge.home.myEquipment.equipmentLine.loader.EquipmentLineLoaderImpl;
import com.caldetra.fastcharge.home.myEquipment.equipmentLine.loader.LineLoader;

public final class LinePresenterImpl implements LinePresenter {

    private LineLoader loader;

    public LinePresenterImpl() {
        // The implementation is fixed here; no other loader can be injected.
        loader = new EquipmentLineLoaderImpl();
    }

    @Override
    public final void loadEquipmentLine(Context context, String flag, String name) {
        loader.loadEquipmentLine(context, flag, name);
    }

    @Override
    public final void loadEquipmentLineData(String flag, String name, String nextPageUrl) {
        loader.loadEquipmentLineData(flag, name, nextPageUrl);
    }

    @Override
    public final void loadEquipmentLinePage(Context context, String flag, String name, String label) {
        loader.loadEquipmentLinePage(context, flag, name, label);
    }
}
