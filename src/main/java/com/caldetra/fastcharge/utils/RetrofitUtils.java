/*
 * Builds one Retrofit instance on first use and shares it for the app's API interfaces. Its OkHttp
 * client adds the saved Authorization header to each request, Gson parses the bodies and calls
 * come back as RxJava observables. Callers get service implementations through
 * getInstance().create(...).
 */
package com.caldetra.fastcharge.utils;

import android.content.Context;
import android.text.TextUtils;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.base.MyApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 名称：RetrofitUtils
 * 简介：Retrofit单例，地址取自 base_url，请求头带上登录保存的 Authorization
 */
public class RetrofitUtils {

    private static RetrofitUtils mRetrofitUtils;
    private Retrofit retrofit;

    /**
     * The constructor is private, so getInstance() is the only way to build one. The base URL is
     * read from resources once, here.
     */
    private RetrofitUtils() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // 每次请求时读取，退出登录或重新登录后立即生效
                        String authorization = MyApplication.getContext()
                                .getSharedPreferences(SharedPreferencesUtils.PREFS_NAME, Context.MODE_PRIVATE)
                                .getString("Authorization", "");
                        Request request = chain.request();
                        // With no saved token the request goes out unchanged, so logged-out calls
                        // carry no Authorization header. header() replaces any existing value
                        // rather than adding a second one.
                        if (!TextUtils.isEmpty(authorization)) {
                            request = request.newBuilder().header("Authorization", authorization).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(MyApplication.getContext().getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static RetrofitUtils getInstance() {
        if (mRetrofitUtils == null) {
            mRetrofitUtils = new RetrofitUtils();
        }
        return mRetrofitUtils;
    }

    /**
     * Each call returns a new proxy for the interface, and all of them share this client and base
     * URL.
     */
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
