/*
 * Builds the Retrofit client once, on the first getInstance call, and gives out its ApiService.
 * The lock on getInstance stops two threads from building two clients. The constructor reads the
 * base address, adds the converters and the RxJava2 call adapter, and keeps the created service.
 * Later calls return that same instance.
 */
package com.ralronix.app.jinrirong.config;

import com.ralronix.app.R;
import com.ralronix.app.jinrirong.MyApplication;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The one client of the server. Its address is the base_url setting, or the system property
 * app.base_url when that is set.
 */
public class RetrofitHelper {
    private static RetrofitHelper sInstance;
    private final ApiService mService;

    private RetrofitHelper() {
        // Scalars is added before Gson, so Retrofit asks it first. It handles plain String and
        // primitive bodies and leaves other types to Gson.
        mService = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static synchronized RetrofitHelper getInstance() {
        if (sInstance == null) {
            sInstance = new RetrofitHelper();
        }
        return sInstance;
    }

    public static String getBaseUrl() {
        // The address is read only while the client is built. Setting the property after the first
        // getInstance call does not move the client.
        return System.getProperty("app.base_url", MyApplication.getContext().getString(R.string.base_url));
    }

    public ApiService getService() {
        return mService;
    }
}
