/*
 * Sends four kinds of device request for a shop through the Retrofit interface from RetrofitUtils.
 * Outcomes are reported as EventBus events and toasts rather than return values, so callers must
 * be registered for LoadResultEvent (and, after an unbind, the other events) before calling. Each
 * request runs on the RxJava io scheduler, and its callbacks run on the Android main thread. Every
 * callback branches on the HTTP status: 200 carries the parsed body, 201 shows the body's message,
 * 202 passes that message to ActivityAfreshEnterUtil.afreshEnter, and 404 or 500 show the
 * server-exception text. Other codes are ignored.
 */
package com.caldetra.fastcharge.home.myEquipment.unbundleEquipment.model;

import android.content.Context;

import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.EquipmentLineBean;
import com.caldetra.fastcharge.bean.EquipmentTitleBean;
import com.caldetra.fastcharge.bean.ResultBean;
import com.caldetra.fastcharge.event.DistributionEvent;
import com.caldetra.fastcharge.event.LoadResultEvent;
import com.caldetra.fastcharge.event.ShopRefreshEvent;
import com.caldetra.fastcharge.event.StatisticsDetailsWrapper;
import com.caldetra.fastcharge.utils.ActivityAfreshEnterUtil;
import com.caldetra.fastcharge.utils.GetRequestInterface;
import com.caldetra.fastcharge.utils.ProgressDialogUtils;
import com.caldetra.fastcharge.utils.RetrofitUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * 对应的 Service 实现类
 */
public final class UnbundleEquipmentServiceImpl implements UnbundleEquipmentService{
    /**
     * Requests senDeviceCount for shopId, sent as a string. On 200 it posts a LoadResultEvent
     * wrapping the EquipmentTitleBean. Every other handled path posts LoadResultEvent(2), except
     * 202 and unlisted codes, which post nothing.
     */
    @Override
    public void loadDeviceCount(final Context context, int shopId) {
        //配置请开始接口参数
        rx.Observable<Response<EquipmentTitleBean>> reposObservable = RetrofitUtils.getInstance().
                create(GetRequestInterface.class).
                senDeviceCount(String.valueOf(shopId));
        //后台线程请求，主线程回调
        reposObservable.subscribeOn(rx.schedulers.Schedulers.io()).
                observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                    }

                    // With Retrofit's Response wrapper, HTTP error codes reach onNext. onError
                    // sees only failures to get a usable response, such as I/O, timeout or
                    // body-conversion errors. UnknownHostException, raised when the host name
                    // cannot be resolved (commonly with no connectivity), gets the network
                    // message; anything else gets the server-exception one.
                    @Override
                    public void onError(Throwable e) {
                        Logger.d(e.toString());
                        if(e instanceof UnknownHostException){
                            ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                        }else {
                            ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        }
                        // Every failure path in this method posts this same LoadResultEvent(2), so
                        // subscribers cannot tell network errors from error replies.
                        EventBus.getDefault().post(new LoadResultEvent(2));
                    }

                    @Override
                    public void onNext(Object result) {
                        // The raw Observer hands onNext an Object, so the Response cast and the
                        // bean casts below are unchecked at compile time; a body of another type
                        // would fail with ClassCastException.
                        Response response = (Response) result;
                        int resultCode = response.code();
                        // Retrofit parses a body only for 2xx codes. So 201 and 202 can read
                        // getMessage from the bean, while 404 and 500 have a null body and use a
                        // string resource or errorBody instead.
                        switch (resultCode) {
                            case 200:
                                EventBus.getDefault().post(new LoadResultEvent((EquipmentTitleBean)response.body()));
                                break;
                            case 201:
                                ToastUtils.show(((EquipmentTitleBean)response.body()).getMessage());
                                EventBus.getDefault().post(new LoadResultEvent(2));
                                break;
                            case 202:
                                // 202 posts no LoadResultEvent, so a subscriber gets no reply for
                                // this request; control passes to afreshEnter with the server's
                                // message.
                                ActivityAfreshEnterUtil.afreshEnter(context, ((EquipmentTitleBean)response.body()).getMessage());
                                break;
                            case 404:
                                ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                                EventBus.getDefault().post(new LoadResultEvent(2));
                                break;
                            case 500:
                                // errorBody().string() reads the raw error stream for the log. It
                                // can be read only once and can throw IOException; if it throws,
                                // the toast and event below still run.
                                try {
                                    Logger.d("" + response.errorBody().string());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                                EventBus.getDefault().post(new LoadResultEvent(2));
                                break;
                            // Any other status, for example 401 or 503, is dropped silently: no
                            // toast and no event.
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Fetches the list for one resourceType of the shop through the map overload of
     * senDeviceListLine. Status handling is the same as in loadDeviceCount, but the 200 event
     * carries an EquipmentLineBean.
     */
    @Override
    public void loadDeviceLines(final Context context, int shopId, String resourceType) {
        // The query map is String to String, so the id is converted here. shop_id carries the
        // shopId argument, and no_page is always "1".
        Map<String, String> map = new HashMap<>();
        map.put("shop_id", String.valueOf(shopId));
        map.put("type", resourceType);
        map.put("no_page", "1");
        //配置请开始接口参数
        rx.Observable<Response<EquipmentLineBean>> reposObservable = RetrofitUtils.getInstance().
                create(GetRequestInterface.class).
                senDeviceListLine(map);
        //后台线程请求，主线程回调
        reposObservable.subscribeOn(rx.schedulers.Schedulers.io()).
                observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(e.toString());
                        if(e instanceof UnknownHostException){
                            ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                        }else {
                            ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        }
                        EventBus.getDefault().post(new LoadResultEvent(2));
                    }

                    @Override
                    public void onNext(Object result) {
                        Response response = (Response) result;
                        int resultCode = response.code();
                        switch (resultCode) {
                            case 200:
                                // Both loaders post LoadResultEvent on 200; they differ only in
                                // the type of bean wrapped.
                                EventBus.getDefault().post(new LoadResultEvent((EquipmentLineBean)response.body()));
                                break;
                            case 201:
                                ToastUtils.show(((EquipmentLineBean)response.body()).getMessage());
                                EventBus.getDefault().post(new LoadResultEvent(2));
                                break;
                            case 202:
                                ActivityAfreshEnterUtil.afreshEnter(context, ((EquipmentLineBean)response.body()).getMessage());
                                break;
                            case 404:
                                ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                                EventBus.getDefault().post(new LoadResultEvent(2));
                                break;
                            case 500:
                                try {
                                    Logger.d("" + response.errorBody().string());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                                EventBus.getDefault().post(new LoadResultEvent(2));
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Sends the shop id, resourceType and sn as separate arguments instead of a map, and
     * without no_page. Callback handling matches loadDeviceLines.
     */
    @Override
    public void loadFilteredDeviceLines(final Context context, int shopId, String resourceType, String sn) {
        //配置请开始接口参数
        rx.Observable<Response<EquipmentLineBean>> reposObservable = RetrofitUtils.getInstance().
                create(GetRequestInterface.class).
                senDeviceListLine(String.valueOf(shopId), resourceType,sn);
        //后台线程请求，主线程回调
        reposObservable.subscribeOn(rx.schedulers.Schedulers.io()).
                observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(e.toString());
                        if(e instanceof UnknownHostException){
                            ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                        }else {
                            ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        }
                        EventBus.getDefault().post(new LoadResultEvent(2));
                    }

                    @Override
                    public void onNext(Object result) {
                        Response response = (Response) result;
                        int resultCode = response.code();
                        switch (resultCode) {
                            case 200:
                                // On 200 subscribers get the same event type and bean as from
                                // loadDeviceLines, so the event alone does not show whether the
                                // list was filtered by sn.
                                EventBus.getDefault().post(new LoadResultEvent((EquipmentLineBean)response.body()));
                                break;
                            case 201:
                                ToastUtils.show(((EquipmentLineBean)response.body()).getMessage());
                                EventBus.getDefault().post(new LoadResultEvent(2));
                                break;
                            case 202:
                                ActivityAfreshEnterUtil.afreshEnter(context, ((EquipmentLineBean)response.body()).getMessage());
                                break;
                            case 404:
                                ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                                EventBus.getDefault().post(new LoadResultEvent(2));
                                break;
                            case 500:
                                try {
                                    Logger.d("" + response.errorBody().string());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                                EventBus.getDefault().post(new LoadResultEvent(2));
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Sends deviceIds and shopId to senTenantAllot, with the literal "back" as its first argument,
     * behind a progress dialog that the callbacks must close. Unlike the loaders, failure events
     * carry the HTTP status (201, 404, 500), or 501 when no response arrived, while success posts
     * LoadResultEvent(2).
     */
    @Override
    public void unbindDevices(final Context context, int shopId, List<Integer> deviceIds) {
        // Shown on the caller's thread before subscribing. onCompleted and onError both dismiss
        // it, and RxJava ends each stream with exactly one of them, so it closes on every outcome
        // that reaches a callback.
        ProgressDialogUtils.showProgress(context, "正在解除绑定", "请等待。。。。");
        //配置请开始接口参数
        rx.Observable<Response<ResultBean>> reposObservable = RetrofitUtils.getInstance().
                create(GetRequestInterface.class).
                senTenantAllot("back", deviceIds, shopId);
        //后台线程请求，主线程回调
        reposObservable.subscribeOn(rx.schedulers.Schedulers.io()).
                observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        ProgressDialogUtils.dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(e.toString());
                        if(e instanceof UnknownHostException){
                            ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                        }else {
                            ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        }
                        // Transport failures post 501 here, while server replies below post their
                        // own status codes, so subscribers can tell the two apart.
                        EventBus.getDefault().post(new LoadResultEvent(501));
                        ProgressDialogUtils.dismissProgress();
                    }

                    @Override
                    public void onNext(Object result) {
                        Response response = (Response) result;
                        int resultCode = response.code();
                        switch (resultCode) {
                            // On success the server's message is toasted, then four events are
                            // posted in this order: DistributionEvent(3), ShopRefreshEvent(1),
                            // StatisticsDetailsWrapper(1), LoadResultEvent(2).
                            case 200:
                                ToastUtils.show(((ResultBean)response.body()).getMessage());
                                EventBus.getDefault().post(new DistributionEvent(3));
                                EventBus.getDefault().post(new ShopRefreshEvent(1));
                                EventBus.getDefault().post(new StatisticsDetailsWrapper(1));
                                EventBus.getDefault().post(new LoadResultEvent(2));
                                break;
                            case 201:
                                ToastUtils.show(((ResultBean)response.body()).getMessage());
                                // Unlike in the loaders, 201 is reported with its own code rather
                                // than 2.
                                EventBus.getDefault().post(new LoadResultEvent(201));
                                break;
                            case 202:
                                // As in the loaders, 202 posts no event; onCompleted still closes
                                // the dialog afterwards.
                                ActivityAfreshEnterUtil.afreshEnter(context, ((ResultBean)response.body()).getMessage());
                                break;
                            case 404:
                                ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                                EventBus.getDefault().post(new LoadResultEvent(404));
                                break;
                            case 500:
                                try {
                                    Logger.d("" + response.errorBody().string());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                                // 500 is passed on as its own code, after the raw error body has
                                // been logged as in the loaders.
                                EventBus.getDefault().post(new LoadResultEvent(500));
                                break;
                            default:
                                break;
                        }
                    }
                });
    }
}
