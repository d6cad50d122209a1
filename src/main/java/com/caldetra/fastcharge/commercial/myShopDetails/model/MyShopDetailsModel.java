/*
 * Contract for loading one shop's details by its numeric id.
 */
package com.caldetra.fastcharge.commercial.myShopDetails.model;

import android.content.Context;

public interface MyShopDetailsModel {
    void loadDetails(Context context, int id);
}
