/*
 * Abstracts starting a trader-info load that needs an Android Context.
 */
package com.caldetra.fastcharge.main.commercialMain.model;

import android.content.Context;

public interface TraderInfoContract
{
    void load(Context context);
}
