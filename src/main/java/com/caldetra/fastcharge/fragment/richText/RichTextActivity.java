/*
 * Shows one rich-text page in a WebView, picked by the "flag" intent extra, which also becomes the
 * title. initView maps the flag to a request key and fetches a RichTextBean through Retrofit on an
 * I/O thread. On the main thread it loads the matching HTML field into the WebView, or shows a
 * toast for other outcomes. The subscription is kept so that onDestroy can cancel it before it
 * tears down the WebView. The back arrow finishes the activity with its transition.
 */
package com.caldetra.fastcharge.fragment.richText;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

import rx.android.schedulers.AndroidSchedulers;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.bean.RichTextBean;
import com.caldetra.fastcharge.utils.ActivityAfreshEnterUtil;
import com.caldetra.fastcharge.utils.GetRequestInterface;
import com.caldetra.fastcharge.utils.RetrofitUtils;
import com.caldetra.fastcharge.utils.StringUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.io.IOException;
import java.net.UnknownHostException;

import retrofit2.Response;

public class RichTextActivity extends BaseActivity {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web)
    WebView web;

    /**
     * Request key passed to senCommon, set from the flag in initView.
     */
    private String requestType;
    /**
     * Held so onDestroy can stop a pending request before the WebView is destroyed.
     */
    private Subscription subscription;
    @Override
    public final int getLayoutId() {
        return R.layout.activity_rich_text;
    }

    @Override
    public final void initView() {
        // The same flag is read twice: here to pick the request key, and in onNext to pick which
        // data field to render. Both switches must list the same three titles.
        String flag = getIntent().getStringExtra("flag");
        tvTitle.setText(flag);
        switch (flag){
            case "快充吧小程序":
                requestType = "mini";
                break;
            case "故障说明":
                requestType = "break_explain";
                break;
            case "常见问题":
                requestType = "question";
                break;
        }
        // This only builds the request; nothing is sent until subscribe at the end of initView.
        Observable<Response<RichTextBean>> observable =   RetrofitUtils.getInstance()
                .create(GetRequestInterface.class).senCommon(requestType);
        Observer<Response<RichTextBean>> observer  = new Observer<Response<RichTextBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.d(e.toString());
                // A DNS failure, usually meaning no network, gets the network message; every other
                // error, such as a timeout or a parse failure, gets the server message.
                if (e instanceof UnknownHostException){
                    ToastUtils.show(activityContext.getResources().getString(R.string.network_anomaly));
                }else {
                    ToastUtils.show(activityContext.getResources().getString(R.string.Server_exception));
                }
            }
            @Override
            public void onNext(Response<RichTextBean> richTextBeanResponse) {
                // Any status not listed here is shown like a 500, leaving the WebView blank.
                switch (richTextBeanResponse.code()){
                    case 200:
                        switch (flag){
                            case "快充吧小程序":
                                // With null base and history URLs the HTML is loaded as inline
                                // UTF-8 data; each branch reads a different field of the same data
                                // object.
                                web.loadDataWithBaseURL(null, StringUtils.webPictureAdaptiveShow(richTextBeanResponse
                                        .body().getData().getOperation_content()), "text/html", "UTF-8", null);
                                break;
                            case "故障说明":
                                web.loadDataWithBaseURL(null, StringUtils.webPictureAdaptiveShow(richTextBeanResponse
                                        .body().getData().getBreak_explain()), "text/html", "UTF-8", null);
                                break;
                            case "常见问题":
                                web.loadDataWithBaseURL(null, StringUtils.webPictureAdaptiveShow(richTextBeanResponse
                                        .body().getData().getQuestion()), "text/html", "UTF-8", null);
                                break;
                        }
                        break;
                    case 202:
                        // 202 is a 2xx code to Retrofit, so body() holds the message handed to
                        // ActivityAfreshEnterUtil.afreshEnter; the page is not loaded.
                        ActivityAfreshEnterUtil.afreshEnter(activityContext,richTextBeanResponse.body().getMessage());
                        break;
                    case 201:
                        ToastUtils.show(richTextBeanResponse.body().getMessage());
                        break;
                    case 404:
                        ToastUtils.show(activityContext.getResources().getString(R.string.Server_exception));
                        break;
                    case 500:
                        try {
                            // For a 500, Retrofit leaves body() null, so the server text is read
                            // from errorBody. An IOException while reading is only printed, and
                            // the toast still follows.
                            Logger.d(richTextBeanResponse.errorBody().string()+"");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(activityContext.getResources().getString(R.string.Server_exception));
                        break;
                    default:
                        ToastUtils.show(activityContext.getResources().getString(R.string.Server_exception));
                        break;
                }
            }
        };
        // Network work runs on the I/O scheduler and callbacks run on the main thread, so onNext
        // and onError may touch views and show toasts.
        subscription = observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void onDestroy() {
        if (subscription != null) {
            // Unsubscribing first keeps a late onNext from calling loadDataWithBaseURL on the
            // WebView after it is nulled below.
            subscription.unsubscribe();
        }
        // The page is blanked, history cleared, the view detached from its parent and then
        // destroyed; web is null afterwards, so nothing may use it past this point.
        web.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null);
        web.clearHistory();
        ((ViewGroup) web.getParent()).removeView(web);
        web.destroy();
        web = null;
        super.onDestroy();
    }

    @OnClick(R.id.iv_return)
    public void onClick() {
        // Finishes the activity, running a shared-element exit transition when one is set.
        supportFinishAfterTransition();
    }
}
