/*
 * Sends the agency device requests through a Retrofit GetRequestInterface and turns each reply
 * into EventBus events instead of return values. The four list fetches differ only in their query
 * arguments and share the same reply handling: they show a toast for each failure they handle and
 * post an AgencyEquipmentItem for each handled code except 202, which goes to
 * ActivityAfreshEnterUtil. allotDevice wraps its submission in a progress dialog and, on success,
 * posts refresh events for other screens rather than an item. loadDeviceListData is the paging
 * call and reports only through its own status events, with no toasts. Each request runs on the io
 * scheduler and delivers its callbacks on the Android main thread, so every toast and post happens
 * there.
 */
package com.caldetra.fastcharge.agency.agencyEquipment.agencyEquipmentDetails.model;

import android.content.Context;

import rx.Observable;

import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.AgentListEvent;
import com.caldetra.fastcharge.event.AgencyEquipmentItem;
import com.caldetra.fastcharge.event.DistributionEvent;
import com.caldetra.fastcharge.event.EquipmentResultEvent;
import com.caldetra.fastcharge.event.ShopRefreshEvent;
import com.caldetra.fastcharge.bean.AgencyEquipmentContentBean;
import com.caldetra.fastcharge.bean.ResultBean;
import com.caldetra.fastcharge.utils.ActivityAfreshEnterUtil;
import com.caldetra.fastcharge.utils.GetRequestInterface;
import com.caldetra.fastcharge.utils.ProgressDialogUtils;
import com.caldetra.fastcharge.utils.RetrofitUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * Each request reports back only by posting events on the default EventBus, tagged with the
 * caller's typeName. The first AgencyEquipmentItem argument is a status: 0 for success, 201, 404
 * and 500 echo the HTTP code, 501 means no response arrived, and 100/101/102 are used for paging.
 */
public final class AgencyEquipmentModelImpl implements AgencyEquipmentModel {
    /**
     * Fetches the device list for typeName. The result arrives as an AgencyEquipmentItem event, not
     * as a return value.
     */
    @Override
    public void requestDeviceList(final Context context, final String typeName) {
        // The request is only built here; nothing is sent until the subscribe call at the end of
        // the method.
        GetRequestInterface api = RetrofitUtils.getInstance().create(GetRequestInterface.class);
        Observable<Response<AgencyEquipmentContentBean>> observable = api.senAgencyDeviceList(0, typeName);
        // This is a raw Observer, so onNext receives Object and has to cast it back to a Response.
        // onCompleted needs no work because each outcome is already reported from onNext or
        // onError.
        Observer subscriber = new Observer() {
            @Override
            public void onCompleted() {

            }

            // onError covers failures where no HTTP response arrived. An UnknownHostException,
            // meaning the host name could not be resolved, gets the network message and anything
            // else gets the server message. Both paths end with a 501 event, so the screen is not
            // left waiting.
            @Override
            public void onError(Throwable e) {
                Logger.d(e.toString());
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                EventBus.getDefault().post(new AgencyEquipmentItem(501, typeName));
            }

            @Override
            public void onNext(Object result) {
                // This unchecked cast holds because the observable built above emits
                // Response<AgencyEquipmentContentBean>.
                Response<AgencyEquipmentContentBean> response = (Response<AgencyEquipmentContentBean>) result;
                int code = response.code();
                // Codes not listed here, such as 401 or 403, produce no toast and no event, so a
                // screen waiting for an event for typeName gets nothing.
                switch (code) {
                    case 200:
                        // Only 200 puts the parsed body on the event, with status 0. For example,
                        // a 200 reply for typeName "x" posts AgencyEquipmentItem(0, "x", body).
                        EventBus.getDefault().post(new AgencyEquipmentItem(0, typeName, response.body()));
                        break;
                    case 201:
                        // A 201 reply is read as a parsed body whose message is shown to the user.
                        // The event that follows carries only the status and no data.
                        ToastUtils.show(response.body().getMessage());
                        EventBus.getDefault().post(new AgencyEquipmentItem(201, typeName));
                        break;
                    case 202:
                        // 202 passes the server message to ActivityAfreshEnterUtil and posts no
                        // event, so listeners for typeName get nothing for this request.
                        ActivityAfreshEnterUtil.afreshEnter(context, response.body().getMessage());
                        break;
                    case 500:
                        // For 500 the payload is in errorBody(), and reading it with string() only
                        // feeds the log. An IOException while reading is printed and then ignored,
                        // so the toast and the 500 event still go out.
                        try {
                            Logger.d(response.errorBody().string() + "");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new AgencyEquipmentItem(500, typeName));
                        break;
                    // 404 shows the user the same server message as 500, but the event keeps 404
                    // so listeners can tell the two apart.
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new AgencyEquipmentItem(404, typeName));
                        break;
                }
            }
        };
        // Subscribing starts the request. The call runs on the io scheduler, and every callback,
        // including the toasts and EventBus posts, runs on the Android main thread.
        observable
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Handles replies exactly like requestDeviceList, including posting nothing for unlisted
     * codes. Only the request differs: it passes keyword, which is the text parameter of the
     * interface method.
     */
    @Override
    public void requestDeviceListByText(final Context context, final String typeName, final String keyword) {
        GetRequestInterface api = RetrofitUtils.getInstance().create(GetRequestInterface.class);
        Observable<Response<AgencyEquipmentContentBean>> observable = api.senAgencyDeviceList(0, typeName, keyword);
        Observer subscriber = new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.d(e.toString());
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                EventBus.getDefault().post(new AgencyEquipmentItem(501, typeName));
            }

            @Override
            public void onNext(Object result) {
                Response<AgencyEquipmentContentBean> response = (Response<AgencyEquipmentContentBean>) result;
                int code = response.code();
                switch (code) {
                    case 200:
                        EventBus.getDefault().post(new AgencyEquipmentItem(0, typeName, response.body()));
                        break;
                    case 201:
                        ToastUtils.show(response.body().getMessage());
                        EventBus.getDefault().post(new AgencyEquipmentItem(201, typeName));
                        break;
                    case 202:
                        ActivityAfreshEnterUtil.afreshEnter(context, response.body().getMessage());
                        break;
                    case 500:
                        try {
                            Logger.d(response.errorBody().string() + "");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new AgencyEquipmentItem(500, typeName));
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new AgencyEquipmentItem(404, typeName));
                        break;
                }
            }
        };
        observable
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Handles results exactly like requestDeviceList. Only the request differs, adding targetId.
     */
    @Override
    public void requestDeviceListByType(final Context context, final String typeName, final int targetId) {
        GetRequestInterface api = RetrofitUtils.getInstance().create(GetRequestInterface.class);
        // senAgencyDeviceList is overloaded. The int targetId picks this variant, separate from
        // the String keyword variant used by requestDeviceListByText.
        Observable<Response<AgencyEquipmentContentBean>> observable = api.senAgencyDeviceList(0, typeName, targetId);
        Observer subscriber = new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.d(e.toString());
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                EventBus.getDefault().post(new AgencyEquipmentItem(501, typeName));
            }

            @Override
            public void onNext(Object result) {
                Response<AgencyEquipmentContentBean> response = (Response<AgencyEquipmentContentBean>) result;
                int code = response.code();
                switch (code) {
                    case 200:
                        EventBus.getDefault().post(new AgencyEquipmentItem(0, typeName, response.body()));
                        break;
                    case 201:
                        ToastUtils.show(response.body().getMessage());
                        EventBus.getDefault().post(new AgencyEquipmentItem(201, typeName));
                        break;
                    case 202:
                        ActivityAfreshEnterUtil.afreshEnter(context, response.body().getMessage());
                        break;
                    case 500:
                        try {
                            Logger.d(response.errorBody().string() + "");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new AgencyEquipmentItem(500, typeName));
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new AgencyEquipmentItem(404, typeName));
                        break;
                }
            }
        };
        observable
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Handles results exactly like requestDeviceList. Only the request differs, adding targetId
     * and text.
     */
    @Override
    public void requestDeviceListFiltered(final Context context, final String typeName, final int targetId, final String text) {
        GetRequestInterface api = RetrofitUtils.getInstance().create(GetRequestInterface.class);
        // This overload sends both targetId and text, combining the arguments of the type-based
        // and text-based lookups.
        Observable<Response<AgencyEquipmentContentBean>> observable = api.senAgencyDeviceList(0, typeName, targetId, text);
        Observer subscriber = new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.d(e.toString());
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                EventBus.getDefault().post(new AgencyEquipmentItem(501, typeName));
            }

            @Override
            public void onNext(Object result) {
                Response<AgencyEquipmentContentBean> response = (Response<AgencyEquipmentContentBean>) result;
                int code = response.code();
                switch (code) {
                    case 200:
                        EventBus.getDefault().post(new AgencyEquipmentItem(0, typeName, response.body()));
                        break;
                    case 201:
                        ToastUtils.show(response.body().getMessage());
                        EventBus.getDefault().post(new AgencyEquipmentItem(201, typeName));
                        break;
                    case 202:
                        ActivityAfreshEnterUtil.afreshEnter(context, response.body().getMessage());
                        break;
                    case 500:
                        try {
                            Logger.d(response.errorBody().string() + "");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new AgencyEquipmentItem(500, typeName));
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new AgencyEquipmentItem(404, typeName));
                        break;
                }
            }
        };
        observable
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Submits deviceIds for targetId. mode must be "分配设备", "回收设备" or "铺货". It picks both the
     * endpoint and the refresh events posted on success.
     */
    @Override
    public void allotDevice(final Context context, String action, List<Integer> deviceIds, int targetId, final String typeName, final String mode) {
        // The dialog is shown before the request is built. onCompleted and onError below are the
        // only places that dismiss it.
        ProgressDialogUtils.showProgress(context, "正在提交", "请等待。。。。");
        GetRequestInterface api = RetrofitUtils.getInstance().create(GetRequestInterface.class);
        Observable<Response<ResultBean>> observable;
        // The first two mode values share senAgencyAllot, while 铺货 uses senTenantAllot. Any other
        // value throws IllegalStateException to the caller before a request exists, so nothing is
        // sent and no event is posted.
        switch (mode) {
            case "分配设备":
            case "回收设备":
                observable = api.senAgencyAllot(action, deviceIds, targetId);
                break;
            case "铺货":
                observable = api.senTenantAllot(action, deviceIds, targetId);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + mode);
        }
        Observer subscriber = new Observer() {
            @Override
            public void onCompleted() {
                // onCompleted runs after onNext, so the dialog stays up until the reply has been
                // handled and its toast shown.
                ProgressDialogUtils.dismissProgress();
            }

            @Override
            public void onError(Throwable e) {
                // The dialog is dismissed here as well because Rx calls onError instead of
                // onCompleted. The 501 event uses the same status as the list fetches.
                ProgressDialogUtils.dismissProgress();
                Logger.d(e.toString());
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                org.greenrobot.eventbus.EventBus.getDefault().post(new AgencyEquipmentItem(501, typeName));
            }

            @Override
            public void onNext(Object result) {
                // This unchecked cast holds because the allot observables emit
                // Response<ResultBean>.
                Response<ResultBean> response = (Response<ResultBean>) result;
                int code = response.code();
                switch (code) {
                    case 200:
                        // On success no AgencyEquipmentItem is posted; the mode instead picks
                        // which refresh events go out. For example, mode 铺货 posts
                        // EquipmentResultEvent(1), ShopRefreshEvent(1) and DistributionEvent(1),
                        // while the other two modes post EquipmentResultEvent(1) and
                        // AgentListEvent(2).
                        switch (mode) {
                            case "分配设备":
                            case "回收设备":
                                org.greenrobot.eventbus.EventBus.getDefault().post(new EquipmentResultEvent(1));
                                org.greenrobot.eventbus.EventBus.getDefault().post(new AgentListEvent(2));
                                break;
                            case "铺货":
                                org.greenrobot.eventbus.EventBus.getDefault().post(new EquipmentResultEvent(1));
                                org.greenrobot.eventbus.EventBus.getDefault().post(new ShopRefreshEvent(1));
                                org.greenrobot.eventbus.EventBus.getDefault().post(new DistributionEvent(1));
                                break;
                        }
                        // In both success branches the server message toast comes after the events
                        // have been posted.
                        ToastUtils.show(response.body().getMessage());
                        break;
                    // The replies other than 200 are handled as in the list fetches, with the 201,
                    // 500 and 404 events tagged by the typeName passed in.
                    case 201:
                        ToastUtils.show(response.body().getMessage());
                        org.greenrobot.eventbus.EventBus.getDefault().post(new AgencyEquipmentItem(201, typeName));
                        break;
                    case 202:
                        ActivityAfreshEnterUtil.afreshEnter(context, response.body().getMessage());
                        break;
                    case 500:
                        try {
                            Logger.d(response.errorBody().string() + "");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        org.greenrobot.eventbus.EventBus.getDefault().post(new AgencyEquipmentItem(500, typeName));
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        org.greenrobot.eventbus.EventBus.getDefault().post(new AgencyEquipmentItem(404, typeName));
                        break;
                }
            }
        };
        // Subscribing sends the submission. It uses the same threading as the list fetches, so the
        // dialog is dismissed on the main thread.
        observable
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Fetches one more page. Only nextPageUrl is sent to the server, and typeName is used only to
     * tag the events.
     */
    @Override
    public void loadDeviceListData(final String typeName, String nextPageUrl) {
        // Unlike the other methods, this one takes no Context, so it cannot show toasts or resolve
        // string resources.
        GetRequestInterface api = RetrofitUtils.getInstance().create(GetRequestInterface.class);
        // The observable carries the bean itself rather than a Response, so no status code is
        // checked here and failures only reach onError.
        Observable<AgencyEquipmentContentBean> observable = api.senAgencyDeviceListLoadData(nextPageUrl);
        Observer subscriber = new Observer() {
            @Override
            public void onCompleted() {
                // Rx calls onCompleted after the last onNext and never after onError. A successful
                // page therefore yields 100 and then 102, while a failed one yields only 101.
                EventBus.getDefault().post(new AgencyEquipmentItem(102, typeName));
            }

            @Override
            public void onError(Throwable e) {
                // Nothing is logged or toasted, so 101 is the only sign that a page failed to
                // load.
                EventBus.getDefault().post(new AgencyEquipmentItem(101, typeName));
            }

            @Override
            public void onNext(Object result) {
                // This cast holds because the observable above emits AgencyEquipmentContentBean
                // directly, not wrapped in a Response.
                AgencyEquipmentContentBean response = (AgencyEquipmentContentBean) result;
                // 100 carries the bean of the fetched page for the listener. It is the only paging
                // status that carries data.
                EventBus.getDefault().post(new AgencyEquipmentItem(100, typeName, response));
            }
        };
        observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
