package calvano.zjc.com.client_android_calvano.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;

import java.io.IOException;

import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.constant.Constants;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The client of the HOST backend that sends the signed-in user's token. Every client's base URL
 * keeps its host unless the system property "api.host" (e.g. http://127.0.0.1:8080) names
 * another one, which then replaces the scheme and host of both backends.
 */
public class Api {
    private static Api instance;
    public final ApiService service = create(Constants.HOST, true);

    public static synchronized Api getInstance() {
        if (instance == null) {
            instance = new Api();
        }
        return instance;
    }

    /**
     * Answers are the app's beans. A Result<...> answer's wrapper (the HTTP response, its socket
     * and certificates) is left out field by field: Gson reads none of the platform's or the
     * HTTP library's own fields.
     */
    private static final ExclusionStrategy PLATFORM_FIELDS = new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getDeclaringClass().getName().matches("(java|javax|jdk|sun|okhttp3|retrofit2)\\..*");
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    };

    static ApiService create(String host, final boolean withToken) {
        String setting = System.getProperty("api.host");
        if (setting != null) {
            host = setting + host.substring(host.indexOf('/', "http://".length()));
        }
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (withToken) {
            client.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    return chain.proceed(request.newBuilder()
                            .url(request.url().newBuilder().addQueryParameter("access_token", App.getToken()).build())
                            .build());
                }
            });
        }
        return new Retrofit.Builder()
                .baseUrl(host)
                .client(client.build())
                // Calls' callbacks run on the main thread, as Retrofit does on Android.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setExclusionStrategies(PLATFORM_FIELDS).create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
