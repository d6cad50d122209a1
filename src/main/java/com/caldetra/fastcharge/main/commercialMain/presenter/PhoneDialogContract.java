package com.caldetra.fastcharge.main.commercialMain.presenter;

import android.content.Context;

public interface PhoneDialogContract
{
    /**
     * phone is shown as the number and appended to a tel: URI.
     */
    void showCallDialog(Context context, String phone);

    void loadTraderInfo(Context context);
}
