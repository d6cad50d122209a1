/*
 * Handles three steps of the repair screen's work: recognizing a scanned code, picking one photo
 * and submitting the repair. Each server call goes through a Retrofit service, runs on the io
 * scheduler and reports on the main thread. Results reach screens as RepairDeviceScanEvent posts
 * on the default EventBus rather than as return values. Submitting is a chain: the photo is
 * uploaded first, and only a 200 upload starts the repair request, whose reply
 * RepairResultSubscriber handles. The picker config built in the constructor is shared with
 * GalleryPermissionCallback, which opens the picker once permissions are granted.
 */
package com.caldetra.fastcharge.commercial.repairsEquipment.service;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import rx.Observer;

import com.orhanobut.logger.Logger;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.ResultBean;
import com.caldetra.fastcharge.bean.TraderScanBean;
import com.caldetra.fastcharge.bean.UploadImageBean;
import com.caldetra.fastcharge.event.RepairDeviceScanEvent;
import com.caldetra.fastcharge.utils.ActivityAfreshEnterUtil;
import com.caldetra.fastcharge.utils.GetRequestInterface;
import com.caldetra.fastcharge.utils.GlideImageLoader;
import com.caldetra.fastcharge.utils.ProgressDialogUtils;
import com.caldetra.fastcharge.utils.RetrofitUtils;
import com.caldetra.fastcharge.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public final class RepairsEquipmentPresenter implements RepairsEquipmentService {


    @Override
    public final void submitRepair(final Context context, final String repairSn, final String repairInfo, String selectPhotoPath) {
        // The dialog shown here stays open across both requests. It is closed on a failed upload,
        // or later by RepairResultSubscriber once the repair reply ends.
        ProgressDialogUtils.showProgress(context, "提交报修", "请等待。。。。");
        GetRequestInterface request = RetrofitUtils.getInstance().create(GetRequestInterface.class);
        File file = new File(selectPhotoPath);
        // The file is sent as multipart part "file" with a wildcard image media type and its own
        // name. The second argument to senUploadImage is the literal "break".
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        rx.Observable<Response<UploadImageBean>> observable = request.senUploadImage(body, "break");

        Observer<Response<UploadImageBean>> uploadObserver = new Observer<Response<UploadImageBean>>() {
            @Override
            public final void onNext(Response<UploadImageBean> uploadImageBeanResponse) {
                // Any status other than 200 ends the chain here, so the dialog is closed before
                // the branch-specific message. On 200 it stays open for the second request.
                if (uploadImageBeanResponse.code() != 200) {
                    ProgressDialogUtils.dismissProgress();
                }
                switch (uploadImageBeanResponse.code()) {
                    case 200:
                        Map<String, String> map = new HashMap<>();
                        map.put("device_sn", repairSn);
                        map.put("description", repairInfo);
                        // The uploaded image's path is read from the first entry of the nested
                        // data list and sent as "images", together with the device serial and
                        // description.
                        map.put("images", uploadImageBeanResponse.body().getData().getData().get(0).getPath());
                        rx.Observable<Response<ResultBean>> repObservable = RetrofitUtils.getInstance().create(GetRequestInterface.class).
                                senRepairsRepair(map);
                        // A separate subscriber handles the repair reply, including dismissing the
                        // dialog and posting the result event.
                        Observer<Response<ResultBean>> resultSubscriber = new RepairResultSubscriber(RepairsEquipmentPresenter.this, context);
                        repObservable.subscribeOn(rx.schedulers.Schedulers.io())
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(resultSubscriber);
                        break;
                    // Unlike recognizeTrader, upload failures post no event; the user sees only
                    // the toast or the afreshEnter result.
                    case 201:
                        ToastUtils.show(uploadImageBeanResponse.body().getMessage());
                        break;
                    case 202:
                        ActivityAfreshEnterUtil.afreshEnter(context, uploadImageBeanResponse.body().getMessage());
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        break;
                    case 500:
                        // A 500 reply has no body, so the error body is logged instead. Reading it
                        // may throw IOException, which is printed and otherwise ignored.
                        try {
                            Logger.d("" + uploadImageBeanResponse.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        break;
                    default:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        break;
                }
            }

            @Override
            public final void onError(Throwable e) {
                ProgressDialogUtils.dismissProgress();
                Logger.d(e.toString());
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
            }

            @Override
            public final void onCompleted() {

            }
        };
        observable
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(uploadObserver);
    }


    @Override
    public final void recognizeTrader(final Context context, String scanResult) {
        ProgressDialogUtils.showProgress(context, "正在识别", "请等待。。。。");
        rx.Observable<Response<TraderScanBean>> observable = RetrofitUtils.getInstance().create(GetRequestInterface.class).senTraderScan(scanResult);
        Observer<Response<TraderScanBean>> subscriber = new Observer<Response<TraderScanBean>>() {
            @Override
            public final void onCompleted() {
                ProgressDialogUtils.dismissProgress();
            }

            @Override
            public final void onError(Throwable e) {
                // Failures post event 501, a code distinct from the status-derived 404 and 500, so
                // listeners can tell a failed call from a server error reply.
                Logger.d(e.toString());
                if (e instanceof UnknownHostException) {
                    ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                }
                EventBus.getDefault().post(new RepairDeviceScanEvent(501));
                ProgressDialogUtils.dismissProgress();
            }

            @Override
            public final void onNext(Response<TraderScanBean> traderScanBeanResponse) {
                // The status mapping matches RepairResultSubscriber, except that 200 posts code 2
                // with the device serial instead of 3.
                switch (traderScanBeanResponse.code()) {
                    case 200:
                        ToastUtils.show(traderScanBeanResponse.body().getMessage());
                        EventBus.getDefault().post(new RepairDeviceScanEvent(2, traderScanBeanResponse.body().getData().getDevice_sn()));
                        break;
                    case 201:
                        ToastUtils.show(traderScanBeanResponse.body().getMessage());
                        EventBus.getDefault().post(new RepairDeviceScanEvent(201));
                        break;
                    case 202:
                        ActivityAfreshEnterUtil.afreshEnter(context, traderScanBeanResponse.body().getMessage());
                        break;
                    case 404:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new RepairDeviceScanEvent(404));
                        break;
                    case 500:
                        try {
                            Logger.d("" + traderScanBeanResponse.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new RepairDeviceScanEvent(500));
                        break;
                    default:
                        ToastUtils.show(context.getResources().getString(R.string.Server_exception));
                        EventBus.getDefault().post(new RepairDeviceScanEvent(500));
                        break;
                }
            }
        };
        observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public final void selectImage(Context context) {
        // From Android 6.0, storage and camera permissions are granted at run time, so they are
        // requested first and context must be a FragmentActivity. Older versions open the picker
        // directly, with context cast to Activity.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            new RxPermissions((FragmentActivity) context).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new GalleryPermissionCallback(this, context));
        } else {
            com.yancy.gallerypick.config.GalleryPick.getInstance().setGalleryConfig(imagePicker);
            com.yancy.gallerypick.config.GalleryPick.getInstance().open((Activity) context);
        }
    }


    /**
     * Built once in the constructor and read by GalleryPermissionCallback, which is why it has
     * package access.
     */
    com.yancy.gallerypick.config.GalleryConfig imagePicker;
    /**
     * The same list is handed to the picker config as its path list, so it is cleared and refilled
     * in place, never replaced.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Field initializers run before the constructor body, so this listener and selectedPaths
     * already exist when the builder receives them.
     */
    com.yancy.gallerypick.inter.IHandlerCallBack imagePickListener = new com.yancy.gallerypick.inter.IHandlerCallBack() {
        @Override
        public final void onSuccess(List<String> paths) {
            // With multiSelect off, the first path is the chosen photo, and it is posted with
            // event code 0.
            selectedPaths.clear();
            for (String path : paths) {
                selectedPaths.add(path);
            }
            EventBus.getDefault().post(new RepairDeviceScanEvent(0, selectedPaths.get(0)));
        }

        // Start, cancel, finish and error do nothing, so cancelling the picker posts no event.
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

    public RepairsEquipmentPresenter() {
        // Configures single selection, no cropping and a camera entry, with thumbnails loaded
        // through GlideImageLoader. The file provider authority and file path are fixed strings
        // passed to the picker.
        com.yancy.gallerypick.config.GalleryConfig.Builder builder = new com.yancy.gallerypick.config.GalleryConfig.Builder();
        builder.imageLoader(new GlideImageLoader());
        builder.iHandlerCallBack(imagePickListener);
        builder.provider("com.caldetra.fastcharge.fileprovider");
        builder.pathList(selectedPaths);
        builder.multiSelect(false);
        builder.crop(false);
        builder.isShowCamera(true);
        builder.filePath("/Fastcharge/Gallery/Pictures");
        imagePicker = builder.build();
    }


}
