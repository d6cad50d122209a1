/*
 * Declares the calls the unbundle-equipment screen makes on its presenter; each takes a Context
 * and a shop id and returns void, so any result must reach the caller by another path.
 */
package com.caldetra.fastcharge.home.myEquipment.unbundleEquipment.presenter;

import android.content.Context;

import java.util.List;

public interface UnbundleApi {

    void loadTitles(Context context, int id);

    void loadLines(Context context, int id, String type);

    void searchLines(Context context, int id, String type, String sn);

    void unbindLines(Context context, int id, List<Integer> lineIds);

}
