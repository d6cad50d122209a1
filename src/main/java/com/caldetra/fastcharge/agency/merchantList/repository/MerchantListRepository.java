/*
 * Facade contract the screen uses to request merchant list pages.
 */
package com.caldetra.fastcharge.agency.merchantList.repository;

import android.content.Context;

public interface MerchantListRepository {

	void loadMerchantList(Context context, int agencyId);

	void loadMoreMerchants(String nextPageUrl);
}
