/*
 * Logs each stream error and turns it into a toast; completion and emitted values produce no
 * visible effect.
 */
package com.caldetra.fastcharge.utils;

import rx.Observer;

import com.orhanobut.logger.Logger;

import java.net.UnknownHostException;

import retrofit2.Response;

public class ApiObserver<T, D> implements Observer<T> {
    @Override
    public void onError(Throwable e) {
        Logger.d(e.toString());
        // A failed host lookup gets the network message, and every other error gets the generic
        // one.
        if(e instanceof UnknownHostException) {
            ToastUtils.show("您手机的网络似乎不太顺畅哦~");
        }else {
            ToastUtils.show("系统视乎开小差了~");
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(T data) {
        Response<T> response = (Response<T>) data;
    }
}
