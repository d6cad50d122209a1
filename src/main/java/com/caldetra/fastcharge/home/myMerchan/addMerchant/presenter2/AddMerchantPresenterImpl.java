/*
 * Implements the presenter by forwarding each call, with its arguments unchanged, to a single
 * model created along with the presenter. It holds no other state and adds no checks, so
 * validation and reporting of results happen in the model or in the caller.
 */
package com.caldetra.fastcharge.home.myMerchan.addMerchant.presenter2;

import android.content.Context;

import com.caldetra.fastcharge.home.myMerchan.addMerchant.model.AddMerchantModel;
import com.caldetra.fastcharge.home.myMerchan.addMerchant.model.AddMerchantModelImpl;

public final class AddMerchantPresenterImpl implements AddMerchantPresenter{

    /**
     * Created per presenter instance, so each screen that builds a presenter gets its own model.
     */
    private AddMerchantModel model = new AddMerchantModelImpl();

    @Override
    public final void selectPicture(Context context) {
        model.pickImage(context);
    }

    @Override
    public final void selectTime(Context context) {
        // The 0 is passed through as given, and this presenter offers no other way to open the
        // time picker.
        model.showTimePicker(context, 0);
    }

    @Override
    public final void selectType(Context context) {
        model.loadProfessions(context);
    }

    @Override
    public final void addMerchant(Context context, String imgUrl, String title, String startTime, String endTime, int cateId, double lat, double lon, String site, String detailSite) {
        model.addShop(context, imgUrl, title, startTime, endTime, cateId, lat, lon, site, detailSite);
    }

    @Override
    public final void updateMerchant(Context context, int merchantId, String imgUrl, String title, String startTime, String endTime, int cateId, double lat, double lon, String site, String detailSite) {
        model.updateShop(context, merchantId, imgUrl, title, startTime, endTime, cateId, lat, lon, site, detailSite);
    }

}
