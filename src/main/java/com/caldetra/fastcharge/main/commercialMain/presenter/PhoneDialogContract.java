package com.caldetra.fastcharge.main.commercialMain.presenter;

import android.content.Context;

public interface PhoneDialogContract
{
    /**
     * message is shown as the number and appended to a tel: URI.
     */
    void showCallDialog(Context mContext, String message);

    void loadTraderInfo(Context context);
}
