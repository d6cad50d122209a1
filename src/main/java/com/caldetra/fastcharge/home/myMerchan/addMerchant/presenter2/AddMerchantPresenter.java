/*
 * Declares the actions an add-or-edit merchant screen can ask for: opening pickers for a picture,
 * business hours and category, and submitting either a new merchant or changes to one identified
 * by merchantId.
 */
package com.caldetra.fastcharge.home.myMerchan.addMerchant.presenter2;

import android.content.Context;

public interface AddMerchantPresenter {

    public void selectPicture(Context context);

    public void selectTime(Context context);

    public void selectType(Context context);

    public void addMerchant(Context context, String imgUrl, String title, String startTime, String endTime, int cateId, double lat, double lon,
                            String site, String detailSite);

    public void updateMerchant(Context context, int merchantId, String imgUrl, String title, String startTime, String endTime, int cateId, double lat,
                               double lon, String site, String detailSite);
}
