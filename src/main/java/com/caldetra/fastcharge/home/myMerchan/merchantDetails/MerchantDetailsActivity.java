/*
 * Screen that only supplies activity_merchant_details as its layout to BaseLogInActivity.
 */
package com.caldetra.fastcharge.home.myMerchan.merchantDetails;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.base.BaseLogInActivity;

public class MerchantDetailsActivity extends BaseLogInActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_details;
    }

}
