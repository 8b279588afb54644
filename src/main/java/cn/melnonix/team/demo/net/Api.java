package cn.melnonix.team.demo.net;

import android.content.Context;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.melnonix.team.menu.R;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit service for the recipe backend. Its address is the string resource
 * api_base, unless the system property api.base names another one.
 */
public class Api {

    private static Context appContext;
    private static String baseUrl;
    private static GankService gankService;

    /**
     * Called by every screen before it loads; the service is rebuilt only when the address
     * changes.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        String url = System.getProperty("api.base", appContext.getString(R.string.api_base));
        if (url.equals(baseUrl)) {
            return;
        }
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                String token = SharedPref.getInstance(appContext).getString("token", "");
                return chain.proceed(chain.request().newBuilder().header("token", token).build());
            }
        }).build();
        gankService = new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(GankService.class);
        baseUrl = url;
    }

    public static GankService getGankService() {
        return gankService;
    }
}
