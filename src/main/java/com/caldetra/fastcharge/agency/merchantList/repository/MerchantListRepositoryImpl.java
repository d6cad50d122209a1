/*
 * Passes each merchant-list request straight to a remote source and keeps no cache or other state
 * of its own.
 */
package com.caldetra.fastcharge.agency.merchantList.repository;

import android.content.Context;

import com.caldetra.fastcharge.agency.merchantList.remote.MerchantRemoteSource;
import com.caldetra.fastcharge.agency.merchantList.remote.MerchantRemoteSourceImpl;

public final class MerchantListRepositoryImpl implements MerchantListRepository {
	private MerchantRemoteSource remoteSource;

	public MerchantListRepositoryImpl() {
		// Each repository builds its own remote source; results still arrive only through
		// EventBus, never through this object.
		this.remoteSource = new MerchantRemoteSourceImpl();
	}

	@Override
	public final void loadMerchantList(Context context, int agencyId) {
		remoteSource.loadMerchantList(context, agencyId);
	}

	@Override
	public final void loadMoreMerchants(final String nextPageUrl) {
		remoteSource.loadMoreMerchants(nextPageUrl);
	}
}
