/*
 * getInstance hands out the cached service and rebuilds the OkHttp client and the service only
 * when Constant.BASE_UCAPI_URL() no longer equals baseUrl; being synchronized, it updates instance
 * and baseUrl together. Every call passes through rewrite, which reads server_url and the login
 * state again for each request.
 */
package com.renvenia.jiaozie.mvp.network;

import com.renvenia.jiaozie.MyApplication;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.helper.StorageUserHelper;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 唯一的 RetrofitInterface。基地址为 Constant.BASE_UCAPI_URL()，随 IS_TEST 变化时重建。
 * 登录后每个请求带上令牌（请求头与 Cookie，名为 Constant.TOKEN_TAG()）。
 * 设置系统属性 server_url（如 http://127.0.0.1:8089/）时，所有请求的 scheme、host、port 改为该地址，路径与参数不变。
 */
public class RetrofitClient {
    private static RetrofitInterface instance;
    private static String baseUrl;

    public static synchronized RetrofitInterface getInstance() {
        String url = Constant.BASE_UCAPI_URL();
        if (instance == null || !url.equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .addInterceptor(chain -> chain.proceed(rewrite(chain.request())))
                    .build();
            instance = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(RetrofitInterface.class);
            baseUrl = url;
        }
        return instance;
    }

    private static Request rewrite(Request request) {
        Request.Builder builder = request.newBuilder();
        String server = System.getProperty("server_url");
        HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (target != null) {
            builder.url(request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build());
        }
        MyApplication app = MyApplication.getInstance();
        // The token is read per request, so logging in or out takes effect without rebuilding the
        // client. header replaces any header of that name, while addHeader appends this Cookie
        // beside any Cookie already on the request.
        if (app != null && app.isLogin()) {
            String token = StorageUserHelper.getInstance().getUser().getData();
            builder.header(Constant.TOKEN_TAG(), token).addHeader("Cookie", Constant.TOKEN_TAG() + "=" + token);
        }
        return builder.build();
    }
}
