package com.caldetra.fastcharge.home.myMerchan.addMerchant.model;

import android.content.Context;

/**
 * Actions for the add and edit merchant screen. All return void because their results come back as
 * events.
 */
public interface AddMerchantModel {



    /**
     * type 0 picks the start time and then opens the end picker. type 1 picks only the end time.
     */
    void showTimePicker(final Context context,int type);

    void loadProfessions(final Context context);

    /**
     * 新建店铺
     * @param context
     * @param merchantImg
     * @param shopName
     * @param startTime
     * @param endTime
     * @param cateId
     * @param latitude
     * @param longitude
     * @param gpsAddress
     * @param address
     */
    void addShop(final Context context, final String merchantImg, final String shopName, final String startTime, final String endTime,final int cateId, final double latitude, final double longitude,final String gpsAddress, final String address);

    /**
     * 修改店铺
     * @param context
     * @param id
     * @param merchantImg
     * @param shopName
     * @param startTime
     * @param endTime
     * @param cateId
     * @param latitude
     * @param longitude
     * @param gpsAddress
     * @param address
     */
    void updateShop(final Context context, int id, final String merchantImg, final String shopName, final String startTime, final String endTime,final int cateId, final double latitude, final double longitude,final String gpsAddress, final String address);

    /**
     * context must be an Activity, and a FragmentActivity on Android 6.0 and later.
     */
    void pickImage(Context context);
}
