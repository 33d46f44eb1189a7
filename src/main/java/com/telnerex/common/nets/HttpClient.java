/*
 * Holds one lazily built Retrofit ApiService per backend base URL from
 * BaseApplication.environment, plus a download service that reports progress. Each getter builds
 * its service on first use and caches it in a field of the single enum instance, and resetServices
 * clears the cached services so the next getter call rebuilds them. The default, Micro, SaaS and
 * open-platform services come from createService with auth interceptor, token authenticator,
 * monitoring, Stetho and a disk cache; the basic service is a bare client. Both kinds parse JSON
 * with the shared Gson from getGson, while the progress service uses its own lenient Gson.
 */
package com.telnerex.common.nets;

import com.renvitec.tools.json.adapter.DoubleDefaultAdapter;
import com.renvitec.tools.json.adapter.IntegerDefaultAdapter;
import com.renvitec.tools.json.adapter.LongDefaultAdapter;
import android.os.Looper;
import android.util.Log;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.renvitec.tools.log.XLog;
import com.telnerex.common.base.AuthInterceptor;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.base.TokenAuthenticator;
import com.telnerex.common.utils.ContextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * INSTANCE is the only value, so every caller shares the same cached services and Gson.
 */
public enum HttpClient
{
    INSTANCE;

    private ApiService basicService;
    private ApiService defaultService;
    private ApiService microService;
    private ApiService saasService;
    private ApiService openPlatformService;
    private ApiService progressService;
    /**
     * Handler the cached progressService was built for; calling getProgressService with a
     * different handler forces a rebuild.
     */
    private ProgressHandler currentProgressHandler;

    private Gson gson;
    /**
     * Static and shared by every progress listener, so each callback overwrites this one object
     * before handing it to its handler.
     */
    private static ProgressBean progressInfo = new ProgressBean();

    /**
     * Builds a cookie scoped to the URL's host and encoded path.
     */
    private Cookie buildCookie(HttpUrl url, String name, String value)
    {
        return new Cookie.Builder().domain(url.host()).path(url.encodedPath()).name(name).value(value).build();
    }

    /**
     * Uses one timeout for read, write and connect; httpName names the cache subdirectory,
     * cacheSize is its limit in bytes and arg is the base URL. AuthInterceptor and the monitor are
     * application interceptors, run in the order added, while Stetho as a network interceptor sees
     * the request as it goes to the network.
     */
    private ApiService createService(long timeOut, TimeUnit timeUnit, String httpName, long cacheSize, String arg)
    {
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(timeOut, timeUnit)
                .writeTimeout(timeOut, timeUnit)
                .connectTimeout(timeOut, timeUnit)
                .addInterceptor(new AuthInterceptor())
                .authenticator(new TokenAuthenticator())
                .addInterceptor(new com.renvitec.net_ui.MonitorHttpInterceptor(BaseApplication.getInstance()))
                .addNetworkInterceptor(new StethoInterceptor())
                .cache(new Cache(ContextUtils.getCacheDirectory(BaseApplication.getInstance(), httpName), cacheSize))
                .build();
        return new Retrofit.Builder()
                .baseUrl(arg)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .build().create(ApiService.class);
    }

    /**
     * Built without auth interceptor, authenticator, cache or Stetho, with 120 s read and write
     * timeouts; HttpRequest sends raw downloads and basic uploads here.
     */
    public ApiService getBasicService()
    {
        if (basicService == null)
        {
            OkHttpClient client = new OkHttpClient.Builder()
                    .readTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new com.renvitec.net_ui.MonitorHttpInterceptor(BaseApplication.getInstance()))
                    .build();
            basicService = new Retrofit.Builder()
                    .baseUrl(BaseApplication.environment.httpUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(getGson()))
                    .build()
                    .create(ApiService.class);
        }
        return basicService;
    }

    /**
     * Built once and reused for every service except the progress one.
     */
    public Gson getGson()
    {
        if (gson == null)
        {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapterFactory(new TypeAdapterFactory()
            {
                @Override
                public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type)
                {
                    // Returning null tells Gson this factory does not handle the type, so all
                    // non-String types fall through to the other adapters.
                    if (type.getRawType() != String.class)
                    {
                        return null;
                    }
                    return (TypeAdapter<T>) new TypeAdapter<String>()
                    {
                        @Override
                        public String read(JsonReader in) throws IOException
                        {
                            // A JSON null read into a String becomes an empty string, so
                            // {"name":null} parses to name == "" and parsed strings are never
                            // null.
                            if (in.peek() == JsonToken.NULL)
                            {
                                in.nextNull();
                                return "";
                            }
                            return in.nextString();
                        }

                        @Override
                        public void write(JsonWriter out, String value) throws IOException
                        {
                            // Writing keeps null as JSON null; only reading replaces it.
                            if (value == null)
                            {
                                out.nullValue();
                            }
                            else
                            {
                                out.value(value);
                            }
                        }
                    };
                }
            });
            // Boxed and primitive types are registered separately because Gson looks up adapters
            // registered this way by exact type.
            gsonBuilder.registerTypeAdapter(Integer.class, new IntegerDefaultAdapter());
            gsonBuilder.registerTypeAdapter(int.class, new IntegerDefaultAdapter());
            gsonBuilder.registerTypeAdapter(Long.class, new LongDefaultAdapter());
            gsonBuilder.registerTypeAdapter(long.class, new LongDefaultAdapter());
            gsonBuilder.registerTypeAdapter(Double.class, new DoubleDefaultAdapter());
            gsonBuilder.registerTypeAdapter(double.class, new DoubleDefaultAdapter());
            gson = gsonBuilder.create();
        }
        return gson;
    }

    /**
     * 15 s timeouts and a 10 * 1024 * 1024 = 10,485,760 byte cache in its own "micro_okhttp"
     * directory, against the microUrl base.
     */
    public ApiService getMicroService()
    {
        if (microService == null)
            microService = createService(15, TimeUnit.SECONDS, "micro_okhttp", 10 * 1024 * 1024, BaseApplication.environment.microUrl);
        return microService;
    }

    /**
     * Same settings as the Micro service but cached under "open_OKHttp" and aimed at openUrl.
     */
    public ApiService getOpenPlatformService()
    {
        if (openPlatformService == null)
            openPlatformService = createService(15, TimeUnit.SECONDS, "open_OKHttp", 10 * 1024 * 1024, BaseApplication.environment
                    .openUrl);
        return openPlatformService;
    }

    /**
     * Same settings as the Micro service but cached under "saas_okhttp" and aimed at saasUrl.
     */
    public ApiService getSaasService()
    {
        if (saasService == null)
            saasService = createService(15, TimeUnit.SECONDS, "saas_okhttp", 10 * 1024 * 1024, BaseApplication.environment
                    .saasUrl);
        return saasService;
    }

    public ApiService getDefaultService()
    {
        if (defaultService == null)
        {
            XLog.d("HttpClient", "BaseApplication.get() =="+ BaseApplication.getInstance() +";BaseApplication.environment=="+ BaseApplication.environment);
            // The default service gets the largest cache: 30 * 1024 * 1024 = 31,457,280 bytes.
            defaultService = createService(15, TimeUnit.SECONDS, "okhttp", 30 * 1024 * 1024, BaseApplication.environment.httpUrl);
        }
        return defaultService;
    }

    public ApiService getProgressService(final ProgressHandler progressHandler)
    {
        // The listener captures the handler, so a handler that differs by reference rebuilds the
        // service, while passing the same handler again reuses it.
        if (progressService == null || currentProgressHandler != progressHandler)
        {
            final ProgressListener progressListener = new ProgressListener()
            {
                @Override
                public void onProgress(long bytesRead, long contentLength, boolean done)
                {
                    Log.e("--listener", Looper.myLooper() + "");
                    // The percentage uses integer division: 512 of 2048 bytes logs 25%.
                    Log.e("--progress:", String.format("%d%% done\n", (100 * bytesRead) / contentLength));
                    // A null handler still yields a working service; progress is then only logged.
                    if (progressHandler == null)
                        return;
                    progressInfo.setBytesRead(bytesRead);
                    progressInfo.setContentLength(contentLength);
                    progressInfo.setDone(done);
                    progressHandler.sendProgress(progressInfo);
                }
            };

            Retrofit.Builder builder = new Retrofit.Builder().baseUrl(BaseApplication.environment.httpUrl);
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder().addNetworkInterceptor(new Interceptor()
            {
                @Override
                public Response intercept(Chain chain) throws IOException
                {
                    Request request = chain.request();
                    // Wraps a present body in ProgressResponseBody with the listener; a response
                    // without a body is returned unchanged.
                    Response response = chain.proceed(request);
                    if (response.body() == null)
                        return response;
                    return response.newBuilder()
                            .body(new ProgressResponseBody(response.body(), progressListener))
                            .build();
                }
            });
            Retrofit retrofit = builder.client(httpClient
                    .readTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .build())
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                    .build();
            progressService = retrofit.create(ApiService.class);
            currentProgressHandler = progressHandler;
        }
        return progressService;
    }

    /**
     * The next getter call rebuilds each service with the current environment URLs; gson and
     * currentProgressHandler are kept, but a null progressService alone forces a rebuild.
     */
    public void resetServices()
    {
        defaultService = null;
        microService = null;
        saasService = null;
        openPlatformService = null;
        basicService = null;
        progressService = null;
    }
}
