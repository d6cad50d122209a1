/*
 * Opens a date-and-time picker for the start or end of a filter range and loads the device type
 * list from the server. Results go to subscribers on the default EventBus as DateListWrapper
 * objects rather than being returned. showTimePicker checks the picked time against the other end
 * of the range and posts it with index 0 for a start or 1 for an end. loadDeviceTypes runs the
 * request on an IO thread and, on the main thread, posts either the data or a status code.
 */
package com.caldetra.fastcharge.home.FiltrateProfit.presenter;

import android.content.Context;
import android.graphics.Color;

import rx.Observer;

import com.orhanobut.logger.Logger;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.DeviceTypeListBean;
import com.caldetra.fastcharge.event.DateListWrapper;
import com.caldetra.fastcharge.utils.GetRequestInterface;
import com.caldetra.fastcharge.utils.RetrofitUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class FiltrateProfitPresenter implements FiltrateProfitView {

		/**
		 * Rebuilt on every showTimePicker call; only the latest picker is kept.
		 */
		private com.bigkoo.pickerview.view.TimePickerView timePicker;

		@Override
		public final void showTimePicker(final Context context, final int type, final Date startDate, final Date endDate) {
				Calendar nowCalendar = Calendar.getInstance();
				//最大有效时间
				Calendar maxCalendar = Calendar.getInstance();
				// Fixed latest selectable time. The lower bound is the current moment, so past
				// times cannot be picked.
				maxCalendar.set(2069, 2, 28);
				String title = type == 1 ? "请选择开始时间" : "请选择结束时间";
				com.bigkoo.pickerview.builder.TimePickerBuilder builder = new com.bigkoo.pickerview.builder.TimePickerBuilder(context, new OnTimeSelectListener() {
						@Override
						public final void onTimeSelect(Date date, android.view.View v) {

								// type 1 picks a start and type 2 an end; any other type ignores
								// the selection. A rejected pick shows a toast and posts nothing.
								switch (type) {
										case 1:
												if (endDate == null) {
														EventBus.getDefault().post(new DateListWrapper(date, 0));
												} else {
														// A start equal to the end is refused, because
														// before is strict.
														if (date.before(endDate)) {
																EventBus.getDefault().post(new DateListWrapper(date, 0));
														} else {
																ToastUtils.show("结束时间不能低于开始时间");
														}
												}
												break;
										case 2:
												if (startDate == null) {
														EventBus.getDefault().post(new DateListWrapper(date, 1));
												} else {
														long result = date.getTime() - startDate.getTime();
														// The end must be at least one minute after the
														// start. For example, a start and end both at 10:00
														// differ by 0 ms, which is below 60000, so the pick
														// is refused. setType hides the seconds column, so
														// picks move in whole minutes.
														if (result < 60 * 1000 || !startDate.before(date)) {
																ToastUtils.show("结束时间不能低于开始时间");
																return;
														}
														EventBus.getDefault().post(new DateListWrapper(date, 1));
												}
												break;
										default:
								}
						}
				}).setType(new boolean[]{true, true, true, true, true, false});

				builder.setRangDate(nowCalendar, maxCalendar);
				timePicker = builder.setSubmitText("确定").setTitleText(title)
						.setTitleBgColor(context.getResources().getColor(R.color.colorWhite))
						.setSubmitColor(Color.parseColor("#FFFFC80B"))
						.setCancelColor(Color.parseColor("#FF999999"))
						.setSubCalSize(16)
						.setTitleColor(Color.parseColor("#FF333333"))
						.setTitleSize(18)
						.setTextColorCenter(Color.parseColor("#FFFFC80B"))
						.setContentTextSize(18)
						.setTextColorOut(Color.parseColor("#FF999999"))
						.setDividerColor(context.getResources().getColor(R.color.colorClear))
						.build();
				timePicker.show();
		}

		@Override
		public final void loadDeviceTypes(final Context context) {
				rx.Observable<Response<DeviceTypeListBean>> request =
						RetrofitUtils.getInstance().create(GetRequestInterface.class).senDeviceTypeList();
				Observer<Response<DeviceTypeListBean>> requestObserver = new Observer<Response<DeviceTypeListBean>>() {
						@Override
						public final void onNext(Response<DeviceTypeListBean> value) {
								// 200 posts the list. The other listed codes post a wrapper
								// holding just the code, so listeners learn the request ended,
								// except 202, which shows nothing and posts nothing.
								switch (value.code()) {
										case 200:
												EventBus.getDefault().post(new DateListWrapper(value.body().getData()));
												break;
										case 201:
												ToastUtils.show(value.body().getMessage());
												EventBus.getDefault().post(new DateListWrapper(201));
												break;
										case 202:
												break;
										case 404:
												ToastUtils.show(context.getResources().getString(R.string.Server_exception));
												EventBus.getDefault().post(new DateListWrapper(404));
												break;
										case 500:
												try {
														// For 500 the server's text is in errorBody, because
														// Retrofit leaves body null for non-2xx responses.
														// Reading it can throw IOException, which is only
														// printed.
														String result = value.errorBody().string();
														Logger.d(result + "");
												} catch (IOException e) {
														e.printStackTrace();
												}
												ToastUtils.show(context.getResources().getString(R.string.Server_exception));
												EventBus.getDefault().post(new DateListWrapper(500));
												break;
										// Codes not listed above, including 3xx and other 4xx, are
										// reported like a 500.
										default:
												ToastUtils.show(context.getResources().getString(R.string.Server_exception));
												EventBus.getDefault().post(new DateListWrapper(500));
												break;
								}
						}

						@Override
						public final void onCompleted() {
						}

						@Override
						public final void onError(Throwable e) {
								Logger.d(e + "");
								if (e instanceof UnknownHostException) {
										ToastUtils.show(context.getResources().getString(R.string.network_anomaly));
								} else {
										ToastUtils.show(context.getResources().getString(R.string.Server_exception));
								}
								EventBus.getDefault().post(new DateListWrapper(501));
						}
				};
				// subscribeOn moves the call off the UI thread. observeOn is needed because onNext
				// and onError show toasts, which must run on the main thread.
				request.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread()).subscribe(requestObserver);
		}
}
