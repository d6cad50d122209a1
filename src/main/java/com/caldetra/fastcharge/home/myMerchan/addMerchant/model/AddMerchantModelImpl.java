/*
 * Runs the add/edit-merchant screen: it shows hour-and-minute pickers for opening hours, fetches
 * the industry category list and caches it, opens a gallery for the cover image, and sends create
 * or update requests through RetrofitUtils. Network calls run on the io scheduler, and their
 * results are handled on the Android main thread. Fields shared between calls carry state from one
 * step to the next: the two picked times, the cached category list, and a flag set when a cover
 * image is picked, which updateShop checks. Picking an image therefore has to happen before
 * updateShop for the new cover to be uploaded.
 */
package com.caldetra.fastcharge.home.myMerchan.addMerchant.model;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.FragmentActivity;

import rx.Observer;

import com.orhanobut.logger.Logger;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.event.DistributionEvent;
import com.caldetra.fastcharge.event.LocationEvent;
import com.caldetra.fastcharge.bean.AddMerchantBean;
import com.caldetra.fastcharge.bean.ProfessionBean;
import com.caldetra.fastcharge.bean.ResultBean;
import com.caldetra.fastcharge.utils.ActivityAfreshEnterUtil;
import com.caldetra.fastcharge.utils.GetRequestInterface;
import com.caldetra.fastcharge.utils.GlideImageLoader;
import com.caldetra.fastcharge.utils.ProgressDialogUtils;
import com.caldetra.fastcharge.utils.RetrofitUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * Presenter for creating and editing a merchant. Results are never returned: they go out as
 * LocationEvent or DistributionEvent objects passed to EventBus.getDefault().post(...), and the constructor overload
 * chosen tells the receiver which result it is.
 */
public final class AddMerchantModelImpl implements AddMerchantModel {
    /**
     * 时间选择器
     */
    private com.bigkoo.pickerview.view.TimePickerView timePicker;
    /**
     * startDate is set by the first picker in the chain and endDate by the second; both are posted
     * together once the end time is confirmed.
     */
    Date startDate,endDate;

    /**
     * The cached category list; it stays null until a 200 response delivers one.
     */
    List<ProfessionBean.DataBean> professions;
    /**
     * Set in onCompleted once professions is non-null, so later loadProfessions calls reopen the
     * picker from the cache instead of calling the server again.
     */
    boolean professionsLoaded;

    /**
     * Set to true by pickCallback when the gallery returns a photo; updateShop uses it to choose
     * between the overload that uploads a cover and the one that does not.
     */
    boolean coverChanged;
   /**
    * Built once in the constructor and left package-private, so MerchantPermissionCallback can
    * read it when it opens the gallery after permission is granted.
    */
   com.yancy.gallerypick.config.GalleryConfig imagePicker;

    public AddMerchantModelImpl() {
        // Instance field initializers run before the constructor body, so pickCallback is already
        // assigned when it is passed to the builder below, even though it is declared after this
        // constructor.
        com.yancy.gallerypick.config.GalleryConfig.Builder builder = new com.yancy.gallerypick.config.GalleryConfig.Builder();

        builder.imageLoader(new GlideImageLoader());
        builder.iHandlerCallBack(pickCallback);
        builder.provider("com.caldetra.fastcharge.fileprovider");
        builder.crop(true);
        // Single selection means the success callback receives one path, which is why onSuccess
        // reads only index 0.
        builder.multiSelect(false);
        builder.crop(false);
        builder.isShowCamera(true);
        builder.filePath("/Fastcharge/Gallery/Pictures");
        imagePicker= builder.build();
    }

    /**
     * Receives the gallery result; only onSuccess does anything, while start, cancel, finish and
     * error are ignored and leave coverChanged as it was.
     */
    com.yancy.gallerypick.inter.IHandlerCallBack pickCallback=new com.yancy.gallerypick.inter.IHandlerCallBack() {
        @Override
        public final void onSuccess(List<String> photoList) {
            coverChanged=true;
            // A LocationEvent built from a single String carries the chosen image path; receivers
            // tell it apart from the other results by which constructor was used.
            EventBus.getDefault().post(new LocationEvent(photoList.get(0)));
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onError() {
        }
    };

    @Override
    public final void showTimePicker(final Context context,final int type){
        // Type 0 means the start time; any other value gives the end-time title.
        final String title=type==0?"请选择开始时间":"请选择结束时间";
        // Each call builds a new picker and overwrites timePicker. The six setType flags follow
        // the library's year, month, day, hour, minute, second order, so only the hour and minute
        // wheels are shown.
        timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, android.view.View v) {
                // The pickers are chained: confirming the start time (type 0) opens a second
                // picker with type 1, and only the end selection posts a result. For example,
                // choosing 09:00 and then 18:00 posts one LocationEvent(startDate=09:00,
                // endDate=18:00); a type other than 0 or 1 records nothing when confirmed.
                switch (type){
                    case 0:
                        startDate=date;
                        showTimePicker(context,1);
                        break;
                    case 1:
                        endDate=date;
                        EventBus.getDefault().post(new LocationEvent(startDate,endDate));
                        break;

                }
            }
        })
                .setType(new boolean[]{false,false,false,true,true,false})
                .setSubmitText("确定")
                .setTitleText(title).setTitleBgColor(context.getResources().getColor(R.color.colorWhite))
                .setSubmitColor(Color.parseColor("#FFFFC80B"))
                .setCancelColor(Color.parseColor("#FF999999"))
                .setSubCalSize(16).setTitleColor(Color.parseColor("#FF333333"))
                .setTitleSize(18).setTextColorCenter(Color.parseColor("#FFFFC80B"))
                .setContentTextSize(18).setTextColorOut(Color.parseColor("#FF999999"))
                .setDividerColor(context.getResources().getColor(R.color.colorClear))
                .build();
        timePicker.show();
    }

    /**
     * 加载行业类型数据
     *
     * @param context
     */
    @Override
    public final void loadProfessions(final Context context) {
        // The first call, and every call after a failed fetch, goes to the network; once a list
        // has been cached, the picker opens straight away with no dialog.
        if (!professionsLoaded) {
            // The dialog is closed in onCompleted on the normal path, or in onError if the call
            // fails.
            ProgressDialogUtils.showProgress(context, "正在加载", "请等待。。。。");
            RetrofitUtils.getInstance().create(GetRequestInterface.class).senMyShopCate()
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onNext(Object o) {
                            // A raw Observer is used, so each emission has to be cast back to the
                            // Retrofit response type.
                            Response<ProfessionBean> response = (Response<ProfessionBean>) o;
                            // Status codes not listed here are shown like a 500. The dialog is
                            // closed by onCompleted.
                            switch (response.code()) {
                                case 200:
                                    // Stores the list before showing the picker, so onCompleted
                                    // sees it as non-null and marks the cache as loaded.
                                    professions=response.body().getData();
                                    showProfessionPicker(context,professions);
                                    break;
                                case 201:
                                    // 201 is a 2xx code, so Retrofit fills body() and the server's
                                    // message can be shown directly.
                                    ToastUtils.show(response.body().getMessage());
                                    break;
                                case 202:
                                    // For 202 the server message is handed to
                                    // ActivityAfreshEnterUtil together with the context.
                                    ActivityAfreshEnterUtil.afreshEnter(context,response.body().getMessage());
                                    break;
                                case 500:
                                    try {
                                        // For a non-2xx code such as 500, Retrofit leaves body()
                                        // null and puts the payload in errorBody(), so it is
                                        // logged from there; reading it can throw IOException.
                                        Logger.d(response.errorBody().string() + "");
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                                    break;
                                case 404:
                                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                                    break;
                                default:
                                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                                    break;
                            }
                        }

                        @Override
                        public void onCompleted() {
                            // The flag becomes true only once a list has been received. onError
                            // does not touch the flag.
                            professionsLoaded=professions!=null;
                            ProgressDialogUtils.dismissProgress();
                        }

                        @Override
                        public void onError(Throwable t) {
                            Logger.d(t.toString());
                            //返回具体异常信息
                            if (t instanceof UnknownHostException) {
                                ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                            } else {
                                ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                            }
                            // Closes the dialog here as well, because onCompleted is not called
                            // after onError.
                            ProgressDialogUtils.dismissProgress();
                        }
                    });
        } else {
            // Reuses the cached list, so no progress dialog is shown and no request is sent.
            showProfessionPicker(context,professions);
        }
    }

    /**
     * 创建商铺请求
     * @param context
     * @param merchantImg
     * @param shopName
     * @param startTime
     * @param endTime
     * @param cateId
     * @param latitude
     * @param longitude
     * @param gpsAddress
     * @param address
     */
    @Override
    public final void addShop(final Context context, final String merchantImg, final String shopName, final String startTime, final String endTime,final int cateId, final double latitude, final double longitude,final String gpsAddress, final String address) {
        // Closed in onCompleted or onError, in the same way as in loadProfessions.
        ProgressDialogUtils.showProgress(context, "正在提交", "请等待。。。。");
        GetRequestInterface getRequestInterface = RetrofitUtils.getInstance().create(GetRequestInterface.class);
        // merchantImg is used as a local file path; creating a shop always sends a cover.
        File file = new File(merchantImg);
        RequestBody image = RequestBody.create(MediaType.parse("image/*"), file);
        // The image goes in a multipart form field named "cover", with the file's own name as the
        // file name.
        MultipartBody.Part part =  MultipartBody.Part.createFormData("cover", file.getName(), image);
        getRequestInterface.senAddShop(part,shopName,startTime,endTime,cateId,latitude,longitude,gpsAddress,address)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        Response<AddMerchantBean> response = (Response<AddMerchantBean>) o;
                        switch (response.code()) {
                            case 200:
                                // On success, the new shop's id goes out in an int LocationEvent,
                                // followed by DistributionEvent(3); the order of these two posts
                                // is fixed here.
                                EventBus.getDefault().post(new LocationEvent(response.body().getData().getId()));
                                EventBus.getDefault().post(new DistributionEvent(3));
                                break;
                            case 201:
                                ToastUtils.show(response.body().getMessage());
                                break;
                            case 202:
                                ActivityAfreshEnterUtil.afreshEnter(context,response.body().getMessage());
                                break;
                            case 500:
                                try {
                                    // Only the 500 branch logs the error body; 404 and any other
                                    // code just show the generic server-exception toast.
                                    Logger.d(response.errorBody().string() + "");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                                break;
                            case 404:
                                ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                                break;
                            default:
                                ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                                break;
                        }
                    }

                    @Override
                    public void onCompleted() {
                        ProgressDialogUtils.dismissProgress();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The Throwable is logged before it is sorted into the network-problem or
                        // server-exception toast.
                        Logger.d(t.toString());
                        //返回具体异常信息
                        if (t instanceof UnknownHostException) {
                            ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                        } else {
                            ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        }
                        ProgressDialogUtils.dismissProgress();
                    }
                });
    }

    /**
     * 修改商铺
     * @param context
     * @param id
     * @param merchantImg
     * @param shopName
     * @param startTime
     * @param endTime
     * @param cateId
     * @param latitude
     * @param longitude
     * @param gpsAddress
     * @param address
     */
    @Override
    public final void updateShop(final Context context, int id, final String merchantImg, final String shopName, final String startTime, final String endTime,final int cateId, final double latitude, final double longitude,final String gpsAddress, final String address) {
        ProgressDialogUtils.showProgress(context, "正在提交", "请等待。。。。");
        GetRequestInterface getRequestInterface = RetrofitUtils.getInstance().create(GetRequestInterface.class);
        // The multipart part is built up front, but it is only sent on the coverChanged branch
        // below.
        File file = new File(merchantImg);
        RequestBody image = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part =  MultipartBody.Part.createFormData("cover", file.getName(), image);
        rx.Observable<Response<ResultBean>> obs;
        // If no new image was picked, the overload without the part is used, so the update carries
        // only the text, time, category and location fields.
        if (coverChanged){
            obs=getRequestInterface.senUpdateShop(id,part,shopName,startTime,endTime,cateId,latitude,longitude,gpsAddress,address);
        }else{
            obs=getRequestInterface.senUpdateShop(id,shopName,startTime,endTime,cateId,latitude,longitude,gpsAddress,address);
        }
        // Both branches give the same Observable type, so one subscriber handles either request.
        obs.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        Response<ResultBean> response = (Response<ResultBean>) o;
                        switch (response.code()) {
                            case 200:
                                // A successful update posts the no-argument LocationEvent, whereas
                                // addShop posts one that carries the new id; receivers rely on
                                // this to tell the two apart.
                                EventBus.getDefault().post(new LocationEvent());
                                EventBus.getDefault().post(new DistributionEvent(3));
                                break;
                            case 201:
                                ToastUtils.show(response.body().getMessage());
                                break;
                            case 202:
                                ActivityAfreshEnterUtil.afreshEnter(context,response.body().getMessage());
                                break;
                            case 500:
                                try {
                                    Logger.d(response.errorBody().string() + "");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                                break;
                            case 404:
                                ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                                break;
                            default:
                                ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                                break;
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // The dialog is closed here on the success path and in onError on the
                        // failure path.
                        ProgressDialogUtils.dismissProgress();
                    }

                    @Override
                    public void onError(Throwable t) {
                        Logger.d(t.toString());
                        //返回具体异常信息
                        if (t instanceof UnknownHostException) {
                            ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                        } else {
                            ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        }
                        ProgressDialogUtils.dismissProgress();
                    }
                });
    }

    /**
     * 自定义滚轮数据的行业类型选择器
     */
    final void showProfessionPicker(final Context context, final List<ProfessionBean.DataBean> bean) {
        // labels and ids are parallel lists built in the same loop, so one wheel index selects the
        // matching entry in both.
        final List<String> labels = new ArrayList<>();
        final List<Integer> ids=new ArrayList<>();
        // An empty list gives a picker with no rows.
        for (int i = 0; i < bean.size(); i++) {
            labels.add(bean.get(i).getName());
            ids.add(bean.get(i).getId());
        }


        com.bigkoo.pickerview.view.OptionsPickerView pvNoLinkOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, android.view.View v) {
                // options1 is the selected row of the single wheel. For example, with entries
                // [(name A, id 5), (name B, id 8)], picking the second row gives options1 = 1 and
                // posts LocationEvent("B", 8); options2 and options3 are not read.
                EventBus.getDefault().post(new LocationEvent(labels.get(options1),ids.get(options1)));
            }
        })
                .setTitleText("请选择行业类型")

                .setSubmitText("确定")
                .setTitleBgColor(context.getResources().getColor(R.color.colorWhite))
                .setSubmitColor(Color.parseColor("#FFFFC80B"))
                .setCancelColor(Color.parseColor("#FF999999"))
                .setSubCalSize(16).setTitleColor(Color.parseColor("#FF333333"))
                .setTitleSize(18).setTextColorCenter(Color.parseColor("#FFFFC80B"))
                .setContentTextSize(18).setTextColorOut(Color.parseColor("#FF999999"))
                .setDividerColor(context.getResources().getColor(R.color.colorClear))
                .build();
        // Passing only one list makes the picker show a single column.
        pvNoLinkOptions.setPicker(labels);
        pvNoLinkOptions.show();
    }

    /**
     * 选择图片
     * @param context
     */
    @Override
    public final void pickImage(Context context) {
        // From API 23 (M) on, storage and camera permissions must be granted at runtime before the
        // gallery opens; on older versions they are granted at install, so the gallery opens
        // directly. The context must be a FragmentActivity on the first branch and an Activity on
        // the second, or the casts throw.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
            // Requesting several permissions in one call gives a single Boolean, which is true
            // only if every permission was granted; MerchantPermissionCallback acts on that value.
            new com.tbruyelle.rxpermissions2.RxPermissions((FragmentActivity) context)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA)
                    .subscribe(new MerchantPermissionCallback(this,context));
        }else {
            // The config has to be set on the shared GalleryPick instance before open, so the
            // picker uses imagePicker's settings and reports back to pickCallback.
            com.yancy.gallerypick.config.GalleryPick.getInstance().setGalleryConfig(imagePicker);
            com.yancy.gallerypick.config.GalleryPick.getInstance().open((Activity) context);
        }
    }
}
