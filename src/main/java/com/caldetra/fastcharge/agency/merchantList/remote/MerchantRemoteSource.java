/*
 * Contract for fetching an agency's merchant list and its later pages.
 */
package com.caldetra.fastcharge.agency.merchantList.remote;

import android.content.Context;

public interface MerchantRemoteSource {

	void loadMerchantList(Context context, int agencyId);

	void loadMoreMerchants(String nextPageUrl);
}
