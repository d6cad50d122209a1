/*
 * Fetches the earnings order list, its following pages and order refunds over Retrofit with
 * RxJava, doing network work on the io scheduler and delivering results on the Android main
 * thread. None of the methods returns a result to the caller. Instead, each outcome is posted on
 * the default EventBus as a SubordinateOrderWrapper that carries a numeric type and the orderFlag
 * label, so the subscribing screen can tell which list the event belongs to. Types 0, 100 and 1
 * report success, 101 and 102 end a page load, and 201, 404, 500 and 501 report failures. Failures
 * in loadOrders and refundOrder also show a toast.
 */
package com.caldetra.fastcharge.commercial.earningsOrder.earningsOrderFragment.model;

import android.content.Context;

import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.ResultBean;
import com.caldetra.fastcharge.bean.TodaySubordinateOrderBean;
import com.caldetra.fastcharge.event.SubordinateOrderWrapper;
import com.caldetra.fastcharge.utils.ActivityAfreshEnterUtil;
import com.caldetra.fastcharge.utils.GetRequestInterface;
import com.caldetra.fastcharge.utils.ProgressDialogUtils;
import com.caldetra.fastcharge.utils.RetrofitUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * Holds no state of its own; each call builds its own service through RetrofitUtils and subscribes
 * independently of any other call.
 */
public final class OrderDataRepository implements OrderDataSource {

    /**
     * Requests the first page for the given label. Results arrive in onNext as a Retrofit
     * Response, so non-success HTTP statuses are inspected here rather than arriving as errors;
     * only transport failures reach onError.
     */
    @Override
    public void loadOrders(final Context context, final String orderFlag) {
        GetRequestInterface api = RetrofitUtils.getInstance().create(GetRequestInterface.class);

        Map<String, String> param = new HashMap<>();
        // The label selects the find_flag query value: '今日订单' sends today, '昨日订单' sends yesterday,
        // and '全部' or any other label sends an empty map. A null label throws NullPointerException
        // at the switch.
        switch (orderFlag){
            case "全部":

                break;
            case "今日订单":
                param.put("find_flag", "today");
                break;
            case "昨日订单":
                param.put("find_flag", "yesterday");
                break;
        }
        api.senTraderOrders(param).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<TodaySubordinateOrderBean>>() {
                    @Override
                    public void onNext(Response<TodaySubordinateOrderBean> todaySubordinateOrderBeanResponse) {
                        // The event type follows the status: 200 posts type 0 with the body, 201
                        // shows the server message and posts 201, 404 posts 404, and 500 or any
                        // unlisted status posts 500, so a 503, for example, reaches the screen as
                        // type 500.
                        switch (todaySubordinateOrderBeanResponse.code()) {

                            case 200://执行成功
                                EventBus.getDefault().post(new SubordinateOrderWrapper(0, todaySubordinateOrderBeanResponse.body(), orderFlag));
                                break;
                            case 201://请求执行失败
                                ToastUtils.show(todaySubordinateOrderBeanResponse.body().getMessage());
                                EventBus.getDefault().post(new SubordinateOrderWrapper(201, orderFlag));
                                break;
                            // A 202 hands the server message to ActivityAfreshEnterUtil and posts
                            // no event, so the screen receives no type for this request.
                            case 202://重新登录
                                ActivityAfreshEnterUtil.afreshEnter(context,todaySubordinateOrderBeanResponse.body().getMessage());
                                break;
                            case 500://内部服务器错误
                                // The error body is read only to log it; if reading it throws
                                // IOException, the exception is printed and the toast and event
                                // still follow.
                                try {
                                    Logger.d(todaySubordinateOrderBeanResponse.errorBody().string()+"");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                ToastUtils.show(context.getResources().getString(R.string.Server_exception));

                                EventBus.getDefault().post(new SubordinateOrderWrapper(500, orderFlag));
                                break;
                            case 404://404找不到
                                ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                                EventBus.getDefault().post(new SubordinateOrderWrapper(404, orderFlag));
                                break;
                            default:
                                ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                                EventBus.getDefault().post(new SubordinateOrderWrapper(500, orderFlag));
                                break;
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                            Logger.d(e.toString());
                            // An UnknownHostException shows the network message and any other
                            // failure shows the server message; both then post type 501.
                            if(e instanceof UnknownHostException){
                                ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                            }else{
                                ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                            }
                            EventBus.getDefault().post(new SubordinateOrderWrapper(501, orderFlag));
                    }
                });
    }

    /**
     * Fetches the page at a URL taken from the previous page's next_page_url. Rx delivers onNext
     * before onCompleted, so the screen first appends the page (type 100) and then ends the
     * loading footer (type 102); a failure posts only 101. The body is not wrapped in Response, so
     * no status codes are checked and no toast is shown here.
     */
    @Override
    public void loadMoreOrders(String orderUrl, final String orderFlag) {
        GetRequestInterface api = RetrofitUtils.getInstance().create(GetRequestInterface.class);
        api.senOrdersLoadData(orderUrl).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<TodaySubordinateOrderBean>() {
                    @Override
                    public void onNext(TodaySubordinateOrderBean todaySubordinateOrderBean) {
                        EventBus.getDefault().post(new SubordinateOrderWrapper(100, todaySubordinateOrderBean, orderFlag));
                    }

                    @Override
                    public void onCompleted() {
                        EventBus.getDefault().post(new SubordinateOrderWrapper(102, orderFlag));
                    }

                    @Override
                    public void onError(Throwable e) {
                        EventBus.getDefault().post(new SubordinateOrderWrapper(101, orderFlag));
                    }
                });
    }

    /**
     * Shows a progress dialog, then asks the server to refund orderId; the dialog is dismissed in
     * onError or onCompleted, whichever ends the stream.
     */
    @Override
    public void refundOrder(final Context context, final String orderFlag, int orderId) {
        ProgressDialogUtils.showProgress(context, "正在退款", "请等待。。。。");
        GetRequestInterface api = RetrofitUtils.getInstance().create(GetRequestInterface.class);
        api.senTraderOrdersRefund(orderId).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ResultBean>>() {
                    @Override
                    public void onNext(Response<ResultBean> responseResponse) {
                        // A successful refund posts type 1 once for each of the three labels, so
                        // every screen listening for any of them reloads; orderFlag is used only
                        // for the failure events below.
                        switch (responseResponse.code()) {
                            case 200://执行成功
                                ToastUtils.show(responseResponse.body().getMessage());
                                EventBus.getDefault().post(new SubordinateOrderWrapper(1, "全部"));
                                EventBus.getDefault().post(new SubordinateOrderWrapper(1, "今日订单"));
                                EventBus.getDefault().post(new SubordinateOrderWrapper(1, "昨日订单"));
                            break;
                            case 201://请求执行失败
                                ToastUtils.show(responseResponse.body().getMessage());
                                EventBus.getDefault().post(new SubordinateOrderWrapper(201, orderFlag));
                                break;
                            case 202://重新登录
                                ActivityAfreshEnterUtil.afreshEnter(context,responseResponse.body().getMessage());
                                break;
                            case 500://内部服务器错误
                                try {
                                    Logger.d(responseResponse.errorBody().string()+"");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                ToastUtils.show(context.getResources().getString(R.string.Server_exception));

                                EventBus.getDefault().post(new SubordinateOrderWrapper(500, orderFlag));
                                break;
                            case 404://404找不到
                                ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                                EventBus.getDefault().post(new SubordinateOrderWrapper(404, orderFlag));
                                break;
                            default:
                                ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                                EventBus.getDefault().post(new SubordinateOrderWrapper(500, orderFlag));
                                break;
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Logger.d(e.toString());
                        if(e instanceof UnknownHostException){
                            ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                        }else{
                            ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        }
                        EventBus.getDefault().post(new SubordinateOrderWrapper(501, orderFlag));
                        ProgressDialogUtils.dismissProgress();
                    }

                    @Override
                    public void onCompleted() {
                        ProgressDialogUtils.dismissProgress();
                    }
                });

    }


}
