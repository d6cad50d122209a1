/*
 * Fetches merchant pages over Retrofit and reports each outcome as a MerchantEvent on the default
 * EventBus instead of returning values. Each request runs on the RxJava io scheduler and is
 * observed on the Android main thread, so the observers can show toasts and use the Context
 * directly. The first-page request turns the HTTP status into a toast or re-entry action plus a
 * numeric event code. The next-page request only signals data, completion or failure. Callers must
 * be registered on the bus to see any result.
 */
package com.caldetra.fastcharge.agency.merchantList.remote;

import android.content.Context;

import rx.Observable;
import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.MerchantListBean;
import com.caldetra.fastcharge.event.MerchantEvent;
import com.caldetra.fastcharge.utils.ActivityAfreshEnterUtil;
import com.caldetra.fastcharge.utils.GetRequestInterface;
import com.caldetra.fastcharge.utils.RetrofitUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.io.IOException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public final class MerchantRemoteSourceImpl implements MerchantRemoteSource {

	public MerchantRemoteSourceImpl() {
	}

	@Override
	public final void loadMerchantList(final Context context, int agencyId) {
		// The result is wrapped in Response so that the status code can be read in onNext instead
		// of arriving as an error.
		Observable<Response<MerchantListBean>> requestObservable = RetrofitUtils.getInstance().create(GetRequestInterface.class).senAgencyShop(agencyId);
		Observer requestObserver = new Observer() {
			@Override
			public final void onNext(Object o) {
				Response<MerchantListBean> t = (Response<MerchantListBean>) o;
				// 200, 201, 202, 404 and 500 are handled, and any other status is treated as a
				// server failure, so listeners always get an event.
				switch (t.code()) {
					case 200:
						EventBus.getDefault().post(new MerchantEvent(0, t.body()));
						break;
					case 201:
						ToastUtils.show(t.body().getMessage());
						EventBus.getDefault().post(new MerchantEvent(201));
						break;
					case 202:
						// Status 202 passes the server message to ActivityAfreshEnterUtil and is
						// reported with code 500, so subscribers treat it like a server failure.
						ActivityAfreshEnterUtil.afreshEnter(context, t.body().getMessage());
						EventBus.getDefault().post(new MerchantEvent(500));
						break;
					case 404:
						ToastUtils.show(context.getResources().getString(R.string.Server_exception));
						EventBus.getDefault().post(new MerchantEvent(404));
						break;
					case 500:
						try {
							// The error body is only logged; reading it can throw IOException,
							// which is printed and does not stop the toast and event below.
							Logger.d(t.errorBody().string() + "");
						} catch (IOException e) {
							e.printStackTrace();
						}
						ToastUtils.show(context.getResources().getString(R.string.Server_exception));
						EventBus.getDefault().post(new MerchantEvent(500));
						break;
					default:
						ToastUtils.show(context.getResources().getString(R.string.Server_exception));
						EventBus.getDefault().post(new MerchantEvent(500));
						break;
				}
			}

			@Override
			public final void onCompleted() {
			}

			@Override
			public final void onError(Throwable e) {
				Logger.d(e.toString());
				if (e instanceof UnknownHostException) {
					ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
				} else {
					ToastUtils.show(context.getResources().getString(R.string.Server_exception));
				}
				// Transport failures, such as an unknown host, all share code 501, whichever toast
				// was shown.
				EventBus.getDefault().post(new MerchantEvent(501));
			}
		};
		requestObservable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(requestObserver);
	}

	@Override
	public final void loadMoreMerchants(final String nextPageUrl) {
		// This call emits the bean itself, so a non-2xx status reaches onError rather than onNext.
		Observable<MerchantListBean> nextPageRequest = RetrofitUtils.getInstance().create(GetRequestInterface.class).senAgencyShopLoadData(nextPageUrl);
		Observer observer = new Observer() {
			@Override
			public void onNext(Object o) {
				MerchantListBean page = (MerchantListBean) o;
				// Code 100 carries the page; on success onCompleted follows and posts 102, so
				// subscribers get 100 and then 102.
				EventBus.getDefault().post(new MerchantEvent(100, page));
			}

			@Override
			public void onCompleted() {
				EventBus.getDefault().post(new MerchantEvent(102));
			}

			@Override
			public void onError(Throwable e) {
				// A failure posts only 101, because onCompleted is not called after onError.
				EventBus.getDefault().post(new MerchantEvent(101));
			}
		};
		nextPageRequest.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
	}
}
