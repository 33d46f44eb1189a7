/*
 * Bundles two OkHttp clients, two Retrofit instances and a Picasso image loader behind one object,
 * all configured through the nested Builder. The Builder routes each OkHttp setting into one or
 * both of two OkHttp builders according to the current ClientType, while Retrofit and Picasso
 * settings go straight to their own builders. build() hands the Builder to the private
 * constructor, which builds the general client, then a file client limited to HTTP/1.1, then one
 * Retrofit over each client from the same Retrofit settings, and finally Picasso with a downloader
 * that fetches through the file client. After that, the per-client getters take HTTP or FILE and
 * reject ALL, and the image methods build Picasso requests with fixed decode and scaling choices.
 */
package com.lorritor.support.rxintegration.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.RemoteViews;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import com.lorritor.support.rxintegration.mvp.RxApplication;
import com.lorritor.support.rxintegration.util.StringUtils;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.RequestHandler;
import com.squareup.picasso.StatsSnapshot;
import com.squareup.picasso.Target;
import com.squareup.picasso.Transformation;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.Proxy;
import java.net.ProxySelector;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.CertificatePinner;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.CookieJar;
import okhttp3.Dispatcher;
import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * All five fields are assigned once in the constructor and never reassigned, so every getter
 * reports the configuration that was in place when Builder.build() ran.
 */
public class HttpImageClient {
    /**
     * General-purpose client. It backs retrofit and every call or query made with ClientType.HTTP.
     */
    private OkHttpClient httpClient;
    /**
     * Client for file and image traffic. It is limited to HTTP/1.1 and carries one extra network
     * interceptor added in the constructor, and it backs fileRetrofit, the Picasso downloader and
     * every ClientType.FILE query.
     */
    private OkHttpClient fileClient;
    /**
     * Retrofit bound to httpClient. The Retrofit-level getters (base URL, converters, adapters,
     * callback executor) all read from this one.
     */
    private Retrofit retrofit;
    /**
     * Has the same base URL, converters and adapters as retrofit but issues calls through
     * fileClient. Only createFileService uses it.
     */
    private Retrofit fileRetrofit;
    /**
     * Picasso instance behind every image method. Its downloads go through fileClient.
     */
    private Picasso imageManager;


    /**
     * Order matters here: both OkHttp clients must exist before the Retrofit and Picasso instances
     * that wrap them. Any protocols set on the Builder for FILE or ALL are replaced by HTTP/1.1
     * alone for the file client.
     */
    private HttpImageClient(Builder builder) {
        httpClient = builder.httpBuilder.build();
        //文件客户端，固定使用 HTTP/1.1
        fileClient = builder.fileBuilder.protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .addNetworkInterceptor(new FileClientInterceptor())
                .build();
        // Both Retrofit instances come from the one shared Retrofit.Builder. client() replaces its
        // call factory, so this build captures httpClient before the next line rebinds the builder
        // to fileClient. Retrofit.build() throws IllegalStateException when no base URL was set,
        // so setBaseUrl must be called before Builder.build().
        retrofit = builder.retrofitBuilder.client(httpClient).build();
        fileRetrofit = builder.retrofitBuilder.client(fileClient).build();
        // Picasso fetches every image through OkHttpDownloader over fileClient. As a result, the
        // file client's interceptors, HTTP cache, proxy and timeouts also govern image loading.
        imageManager = builder.imageBuilder.downloader(new OkHttpDownloader(fileClient)).build();
    }

    /**
     * 对应 OkHttpClient 的所有属性进行配置
     */
    public static final class Builder {
        /**
         * Routing target for every OkHttp setter below. It defaults to ALL and stays in force
         * until setClientType changes it, so setClientType must be called before the setters it
         * should scope. A null value makes those switch statements throw NullPointerException.
         */
        private ClientType clientType = ClientType.ALL;
        /**
         * Shared by both Retrofit instances. It holds the base URL, converter and call adapter
         * factories, callback executor and eager-validation flag.
         */
        private Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        /**
         * These two builders collect settings for httpClient and fileClient respectively, and each
         * is built once in the outer constructor.
         */
        private OkHttpClient.Builder httpBuilder;
        private OkHttpClient.Builder fileBuilder;
        /**
         * Holds Picasso-only settings. The downloader is always supplied by the outer constructor
         * rather than through this Builder.
         */
        private Picasso.Builder imageBuilder;

        /**
         * The Context is used only to create the Picasso builder. Both OkHttp builders start from
         * OkHttp's defaults.
         */
        public Builder(Context context) {
            imageBuilder = new Picasso.Builder(context);
            httpBuilder = new OkHttpClient.Builder();
            fileBuilder = new OkHttpClient.Builder();
        }

        /**
         * Sets the executor service used by the image loader.
         */
        public Builder setExecutorService(ExecutorService service) {
            // Affects only Picasso's worker threads. The OkHttp clients keep their own
            // dispatchers, which setDispatcher controls.
            imageBuilder = imageBuilder.executor(service);
            return this;
        }

        /**
         * Configures this client to follow redirects.
         */
        public Builder setFollowRedirects(boolean followRedirects) {
            // Every OkHttp setter follows this switch: ALL writes the value into both builders,
            // while HTTP or FILE writes it into one. For example, after setClientType(FILE),
            // setFollowRedirects(false) leaves httpClient following redirects (OkHttp's default is
            // true) while fileClient stops.
            switch (clientType) {
                case ALL:
                    httpBuilder = httpBuilder.followRedirects(followRedirects);
                    fileBuilder = fileBuilder.followRedirects(followRedirects);
                    break;
                case HTTP:
                    httpBuilder = httpBuilder.followRedirects(followRedirects);
                    break;
                case FILE:
                    fileBuilder = fileBuilder.followRedirects(followRedirects);
                    break;
            }
            return this;
        }

        /**
         * Configures this client to follow SSL redirects.
         */
        public Builder setFollowSslRedirects(boolean followProtocolRedirects) {
            // Governs redirects that switch between HTTP and HTTPS. It only has an effect while
            // followRedirects is true for the same client.
            switch (clientType) {
                case ALL:
                    httpBuilder = httpBuilder.followSslRedirects(followProtocolRedirects);
                    fileBuilder = fileBuilder.followSslRedirects(followProtocolRedirects);
                    break;
                case HTTP:
                    httpBuilder = httpBuilder.followSslRedirects(followProtocolRedirects);
                    break;
                case FILE:
                    fileBuilder = fileBuilder.followSslRedirects(followProtocolRedirects);
                    break;
            }
            return this;
        }

        /**
         * Sets the verifier used to confirm that response certificates apply to requested hostnames for HTTPS connections.
         */
        public Builder setHostnameVerifier(HostnameVerifier hostnameVerifier) {
            // Can be read back per client through hostnameVerifier(ClientType) once built.
            switch (clientType) {
                case ALL:
                    httpBuilder = httpBuilder.hostnameVerifier(hostnameVerifier);
                    fileBuilder = fileBuilder.hostnameVerifier(hostnameVerifier);
                    break;
                case HTTP:
                    httpBuilder = httpBuilder.hostnameVerifier(hostnameVerifier);
                    break;
                case FILE:
                    fileBuilder = fileBuilder.hostnameVerifier(hostnameVerifier);
                    break;
            }
            return this;
        }

        /**
         * Toggle the display of a debug indicator when Bitmaps are loaded from different sources.
         */
        public Builder setIndicatorsEnabled(boolean enabled) {
            // Picasso-only setting. The same flag can also be flipped after build through
            // setIndicatorsEnabled on the built instance.
            imageBuilder = imageBuilder.indicatorsEnabled(enabled);
            return this;
        }

        /**
         * Installs the given Picasso.Listener, which Picasso notifies when an image load fails.
         * ClientType has no effect on it.
         */
        public Builder setStrategy(Picasso.Listener strategy) {
            imageBuilder = imageBuilder.listener(strategy);
            return this;
        }

        /**
         * Toggle logging for debugging.
         */
        public Builder setLoggingEnabled(boolean enabled) {
            // Sets Picasso's logging before build. The built instance can change it later through
            // its own setLoggingEnabled.
            imageBuilder = imageBuilder.loggingEnabled(enabled);
            return this;
        }

        /**
         * Supplies Picasso's in-memory bitmap cache. The HTTP disk cache is separate and is set
         * through setCache.
         */
        public Builder setCachePolicy(com.squareup.picasso.Cache option) {
            imageBuilder = imageBuilder.memoryCache(option);
            return this;
        }

        /**
         * Configure the interval between pings when using a WebSocket.
         */
        public Builder setPingInterval(long interval, TimeUnit unit) {
            // Zero, OkHttp's default, disables pings. The value can be read back in milliseconds
            // through pingIntervalMillis(ClientType).
            switch (clientType) {
                case ALL:
                    httpBuilder = httpBuilder.pingInterval(interval, unit);
                    fileBuilder = fileBuilder.pingInterval(interval, unit);
                    break;
                case HTTP:
                    httpBuilder = httpBuilder.pingInterval(interval, unit);
                    break;
                case FILE:
                    fileBuilder = fileBuilder.pingInterval(interval, unit);
                    break;
            }
            return this;
        }

        /**
         * Configure the protocols used, ordered by preference.
         */
        public Builder setProtocols(List<Protocol> protocols) {
            // For FILE or ALL this value never reaches fileClient, because the constructor
            // overwrites the file builder's protocols with HTTP/1.1 alone. Only httpClient keeps
            // the list given here.
            switch (clientType) {
                case ALL:
                    httpBuilder = httpBuilder.protocols(protocols);
                    fileBuilder = fileBuilder.protocols(protocols);
                    break;
                case HTTP:
                    httpBuilder = httpBuilder.protocols(protocols);
                    break;
                case FILE:
                    fileBuilder = fileBuilder.protocols(protocols);
                    break;
            }
            return this;
        }

        /**
         * Sets the HTTP proxy that will be used by connections created by this client.
         */
        public Builder setProxy(Proxy proxy) {
            // A proxy set here takes precedence over any proxy selector set for the same client.
            switch (clientType) {
                case ALL:
                    httpBuilder = httpBuilder.proxy(proxy);
                    fileBuilder = fileBuilder.proxy(proxy);
                    break;
                case HTTP:
                    httpBuilder = httpBuilder.proxy(proxy);
                    break;
                case FILE:
                    fileBuilder = fileBuilder.proxy(proxy);
                    break;
            }
            return this;
        }

        /**
         * Sets the proxy authenticator to use.
         */
        public Builder setProxyAuthenticator(Authenticator proxyAuthenticator) {
            // Answers proxy authentication challenges; origin-server challenges go to
            // setAuthenticator instead.
            switch (clientType) {
                case ALL:
                    httpBuilder = httpBuilder.proxyAuthenticator(proxyAuthenticator);
                    fileBuilder = fileBuilder.proxyAuthenticator(proxyAuthenticator);
                    break;
                case HTTP:
                    httpBuilder = httpBuilder.proxyAuthenticator(proxyAuthenticator);
                    break;
                case FILE:
                    fileBuilder = fileBuilder.proxyAuthenticator(proxyAuthenticator);
                    break;
            }
            return this;
        }

        /**
         * Sets the proxy selector used to provide proxies.
         */
        public Builder setProxySelector(ProxySelector proxySelector) {
            switch (clientType) {
                case ALL:
                    httpBuilder = httpBuilder.proxySelector(proxySelector);
                    fileBuilder = fileBuilder.proxySelector(proxySelector);
                    break;
                case HTTP:
                    httpBuilder = httpBuilder.proxySelector(proxySelector);
                    break;
                case FILE:
                    fileBuilder = fileBuilder.proxySelector(proxySelector);
                    break;
            }
            return this;
        }

        /**
         * Sets the read timeout.
         */
        public Builder setReadTimeout(long timeout, TimeUnit unit) {
            // OkHttp stores the value in milliseconds, and zero means no timeout. It can be read
            // back through readTimeoutMillis(ClientType).
            switch (clientType) {
                case ALL:
                    httpBuilder = httpBuilder.readTimeout(timeout, unit);
                    fileBuilder = fileBuilder.readTimeout(timeout, unit);
                    break;
                case HTTP:
                    httpBuilder = httpBuilder.readTimeout(timeout, unit);
                    break;
                case FILE:
                    fileBuilder = fileBuilder.readTimeout(timeout, unit);
                    break;
            }
            return this;
        }

        /**
         * Registers a Picasso.RequestTransformer, which Picasso applies to each request before
         * submitting it. ClientType is ignored.
         */
        public Builder setSettings(Picasso.RequestTransformer policy) {
            imageBuilder = imageBuilder.requestTransformer(policy);
            return this;
        }

        /**
         * Configure this client to retry or not when a connectivity problem is encountered.
         */
        public Builder setRetryOnConnectionFailure(boolean retryOnConnectionFailure) {
            // Scoped by ClientType like the other OkHttp settings. It can be read back through
            // retryOnConnectionFailure(ClientType).
            switch (clientType) {
                case ALL:
                    httpBuilder = httpBuilder.retryOnConnectionFailure(retryOnConnectionFailure);
                    fileBuilder = fileBuilder.retryOnConnectionFailure(retryOnConnectionFailure);
                    break;
                case HTTP:
                    httpBuilder = httpBuilder.retryOnConnectionFailure(retryOnConnectionFailure);
                    break;
                case FILE:
                    fileBuilder = fileBuilder.retryOnConnectionFailure(retryOnConnectionFailure);
                    break;
            }
            return this;
        }

        /**
         * Sets the socket factory used to create connections.
         */
        public Builder setSocketFactory(SocketFactory socketFactory) {
            switch (clientType) {
                case ALL:
                    httpBuilder = httpBuilder.socketFactory(socketFactory);
                    fileBuilder = fileBuilder.socketFactory(socketFactory);
                    break;
                case HTTP:
                    httpBuilder = httpBuilder.socketFactory(socketFactory);
                    break;
                case FILE:
                    fileBuilder = fileBuilder.socketFactory(socketFactory);
                    break;
            }
            return this;
        }

        /**
         * Sets the socket factory used to secure HTTPS connections.
         * It is much better to use {@link #setSslSocketFactory(javax.net.ssl.SSLSocketFactory, javax.net.ssl.X509TrustManager)}.
         */
        @Deprecated
        public Builder setSslSocketFactory(SSLSocketFactory sslSocketFactory) {
            // Single-argument form: OkHttp must derive the trust manager from the factory by
            // itself. The two-argument overload below passes it explicitly.
            switch (clientType) {
                case ALL:
                    httpBuilder = httpBuilder.sslSocketFactory(sslSocketFactory);
                    fileBuilder = fileBuilder.sslSocketFactory(sslSocketFactory);
                    break;
                case HTTP:
                    httpBuilder = httpBuilder.sslSocketFactory(sslSocketFactory);
                    break;
                case FILE:
                    fileBuilder = fileBuilder.sslSocketFactory(sslSocketFactory);
                    break;
            }
            return this;
        }

        /**
         * Sets the socket factory and trust manager used to secure HTTPS connections.
         */
        public Builder setSslSocketFactory(SSLSocketFactory sslSocketFactory, X509TrustManager trustManager) {
            // With ALL, both clients receive the same factory and trust manager instances.
            switch (clientType) {
                case ALL:
                    httpBuilder = httpBuilder.sslSocketFactory(sslSocketFactory, trustManager);
                    fileBuilder = fileBuilder.sslSocketFactory(sslSocketFactory, trustManager);
                    break;
                case HTTP:
                    httpBuilder = httpBuilder.sslSocketFactory(sslSocketFactory, trustManager);
                    break;
                case FILE:
                    fileBuilder = fileBuilder.sslSocketFactory(sslSocketFactory, trustManager);
                    break;
            }
            return this;
        }

        /**
         * When true, Retrofit eagerly validates methods.
         */
        public Builder setValidateEagerly(boolean validateEagerly) {
            // When true, Retrofit checks every method of an interface as soon as create is called,
            // so annotation errors surface at createService or createFileService rather than on
            // first use. The setting applies to both Retrofit instances.
            retrofitBuilder = retrofitBuilder.validateEagerly(validateEagerly);
            return this;
        }

        /**
         * Sets the write timeout.
         */
        public Builder setWriteTimeout(long writeTimeout, TimeUnit unit) {
            switch (clientType) {
                case ALL:
                    httpBuilder = httpBuilder.writeTimeout(writeTimeout, unit);
                    fileBuilder = fileBuilder.writeTimeout(writeTimeout, unit);
                    break;
                case HTTP:
                    httpBuilder = httpBuilder.writeTimeout(writeTimeout, unit);
                    break;
                case FILE:
                    fileBuilder = fileBuilder.writeTimeout(writeTimeout, unit);
                    break;
            }
            return this;
        }

        /**
         * Add a call adapter factory for supporting service method return types other than {@link Call}.
         */
        public Builder addCallAdapterFactory(CallAdapter.Factory factory) {
            // Applies to both Retrofit instances because they share this builder. Factories are
            // consulted in the order they were added.
            retrofitBuilder = retrofitBuilder.addCallAdapterFactory(factory);
            return this;
        }

        /**
         * Add a converter factory for serialization and deserialization of objects.
         */
        public Builder addConverterFactory(Converter.Factory factory) {
            // Retrofit asks each converter factory in turn and uses the first that handles a type.
            // Registration order therefore decides which converter wins for types several
            // factories accept.
            retrofitBuilder = retrofitBuilder.addConverterFactory(factory);
            return this;
        }

        /**
         * Adds an application interceptor.
         */
        public Builder addInterceptor(Interceptor interceptor) {
            // Application interceptors run once per call, outside redirects and retries. With ALL,
            // the same interceptor instance is shared by both clients.
            switch (clientType) {
                case ALL:
                    httpBuilder = httpBuilder.addInterceptor(interceptor);
                    fileBuilder = fileBuilder.addInterceptor(interceptor);
                    break;
                case HTTP:
                    httpBuilder = httpBuilder.addInterceptor(interceptor);
                    break;
                case FILE:
                    fileBuilder = fileBuilder.addInterceptor(interceptor);
                    break;
            }
            return this;
        }

        /**
         * Adds an interceptor that operates on the wire.
         */
        public Builder addNetworkInterceptor(Interceptor interceptor) {
            // Network interceptors see each request that goes on the wire, including redirects. On
            // fileClient, those added here sit ahead of the one the constructor appends, since
            // OkHttp keeps them in insertion order.
            switch (clientType) {
                case ALL:
                    httpBuilder = httpBuilder.addNetworkInterceptor(interceptor);
                    fileBuilder = fileBuilder.addNetworkInterceptor(interceptor);
                    break;
                case HTTP:
                    httpBuilder = httpBuilder.addNetworkInterceptor(interceptor);
                    break;
                case FILE:
                    fileBuilder = fileBuilder.addNetworkInterceptor(interceptor);
                    break;
            }
            return this;
        }

        public Builder setListener(RequestHandler listener) {
            // Adds a Picasso RequestHandler, which lets Picasso load request URIs that the handler
            // claims. ClientType is ignored.
            imageBuilder = imageBuilder.addRequestHandler(listener);
            return this;
        }

        /**
         * Sets the authenticator used to respond to challenges from the origin server. Use {@link #setProxyAuthenticator} to set the authenticator for proxy servers.
         */
        public Builder setAuthenticator(Authenticator authenticator) {
            // Handles 401 challenges from the origin server. Proxy 407 challenges go to the
            // authenticator from setProxyAuthenticator.
            switch (clientType) {
                case ALL:
                    httpBuilder = httpBuilder.authenticator(authenticator);
                    fileBuilder = fileBuilder.authenticator(authenticator);
                    break;
                case HTTP:
                    httpBuilder = httpBuilder.authenticator(authenticator);
                    break;
                case FILE:
                    fileBuilder = fileBuilder.authenticator(authenticator);
                    break;
            }
            return this;
        }

        /**
         * Set the API base URL.
         */
        public Builder setBaseUrl(String baseUrl) {
            // Retrofit parses the string here and throws IllegalArgumentException for an invalid
            // URL. It also rejects a base URL whose path does not end in '/'; the same rule holds
            // for the HttpUrl overload below.
            retrofitBuilder = retrofitBuilder.baseUrl(baseUrl);
            return this;
        }

        /**
         * Set the API base URL.
         */
        public Builder setBaseUrl(HttpUrl baseUrl) {
            retrofitBuilder = retrofitBuilder.baseUrl(baseUrl);
            return this;
        }

        /**
         * Create the {@link HttpImageClient} instance using the configured values.
         */
        public HttpImageClient build() {
            // Hands this Builder to the private constructor, where the clients, Retrofit instances
            // and Picasso are built in order.
            return new HttpImageClient(this);
        }

        /**
         * Set client type
         */
        public Builder setClientType(ClientType clientType) {
            // Affects only setters called after this one; values already routed stay where they
            // were. For example, setConnectTimeout(5, SECONDS), then setClientType(HTTP), then
            // setReadTimeout(30, SECONDS) gives both clients the 5-second connect timeout but only
            // httpClient the 30-second read timeout.
            this.clientType = clientType;
            return this;
        }

        /**
         * Sets the response cache to be used to read and write cached responses.
         */
        public Builder setCache(Cache cache) {
            // Sets the HTTP disk cache. With ALL, both clients share the one Cache instance, so
            // Picasso's image downloads and API responses are stored in the same place.
            switch (clientType) {
                case ALL:
                    httpBuilder = httpBuilder.cache(cache);
                    fileBuilder = fileBuilder.cache(cache);
                    break;
                case HTTP:
                    httpBuilder = httpBuilder.cache(cache);
                    break;
                case FILE:
                    fileBuilder = fileBuilder.cache(cache);
                    break;
            }
            return this;
        }

        /**
         * The HTTP client used for requests.
         */
        public Builder setCallFactory(Call.Factory callFactory) {
            retrofitBuilder = retrofitBuilder.callFactory(callFactory);
            return this;
        }

        /**
         * The executor used for Retrofit callbacks.
         */
        public Builder setCallbackExecutor(Executor callbackExecutor) {
            // Sets the executor that delivers Retrofit Call callbacks, shared by both Retrofit
            // instances. When it is unset, Retrofit on Android uses the main thread.
            retrofitBuilder = retrofitBuilder.callbackExecutor(callbackExecutor);
            return this;
        }

        /**
         * Sets the certificate pinner that constrains which certificates are trusted.
         */
        public Builder setCertificatePinner(CertificatePinner certificatePinner) {
            // Pins apply per host for the selected clients. A pin mismatch makes the connection
            // fail.
            switch (clientType) {
                case ALL:
                    httpBuilder = httpBuilder.certificatePinner(certificatePinner);
                    fileBuilder = fileBuilder.certificatePinner(certificatePinner);
                    break;
                case HTTP:
                    httpBuilder = httpBuilder.certificatePinner(certificatePinner);
                    break;
                case FILE:
                    fileBuilder = fileBuilder.certificatePinner(certificatePinner);
                    break;
            }
            return this;
        }

        /**
         * Sets the connect timeout for new connections.
         */
        public Builder setConnectTimeout(long connectTimeout, TimeUnit unit) {
            // Can be read back later, in milliseconds, through connectTimeoutMillis(ClientType).
            switch (clientType) {
                case ALL:
                    httpBuilder = httpBuilder.connectTimeout(connectTimeout, unit);
                    fileBuilder = fileBuilder.connectTimeout(connectTimeout, unit);
                    break;
                case HTTP:
                    httpBuilder = httpBuilder.connectTimeout(connectTimeout, unit);
                    break;
                case FILE:
                    fileBuilder = fileBuilder.connectTimeout(connectTimeout, unit);
                    break;
            }
            return this;
        }

        /**
         * Sets the connection pool used to recycle HTTP and HTTPS connections.
         */
        public Builder setConnectionPool(ConnectionPool connectionPool) {
            // With ALL, both clients share one pool and its idle-connection limits.
            switch (clientType) {
                case ALL:
                    httpBuilder = httpBuilder.connectionPool(connectionPool);
                    fileBuilder = fileBuilder.connectionPool(connectionPool);
                    break;
                case HTTP:
                    httpBuilder = httpBuilder.connectionPool(connectionPool);
                    break;
                case FILE:
                    fileBuilder = fileBuilder.connectionPool(connectionPool);
                    break;
            }
            return this;
        }

        /**
         * Sets the connection specs used by this client.
         */
        public Builder setConnectionSpecs(List<ConnectionSpec> connectionSpecs) {
            switch (clientType) {
                case ALL:
                    httpBuilder = httpBuilder.connectionSpecs(connectionSpecs);
                    fileBuilder = fileBuilder.connectionSpecs(connectionSpecs);
                    break;
                case HTTP:
                    httpBuilder = httpBuilder.connectionSpecs(connectionSpecs);
                    break;
                case FILE:
                    fileBuilder = fileBuilder.connectionSpecs(connectionSpecs);
                    break;
            }
            return this;
        }

        /**
         * Sets the cookie jar used to read cookies from and write cookies to.
         */
        public Builder setCookieJar(CookieJar cookieJar) {

            // With ALL, both clients read and write the same jar, so cookies set by a response on
            // either client are sent on matching requests from the other.
            switch (clientType) {
                case ALL:
                    httpBuilder = httpBuilder.cookieJar(cookieJar);
                    fileBuilder = fileBuilder.cookieJar(cookieJar);
                    break;
                case HTTP:
                    httpBuilder = httpBuilder.cookieJar(cookieJar);
                    break;
                case FILE:
                    fileBuilder = fileBuilder.cookieJar(cookieJar);
                    break;
            }
            return this;
        }

        /**
         * Toggle debug logging on all requests.
         */
        @Deprecated
        public Builder setDebugLoggingEnabled(boolean enabled) {
            // Deprecated Picasso debugging toggle, applied before build. The built instance has
            // setDebugLoggingEnabled for later changes.
            imageBuilder = imageBuilder.debugging(enabled);
            return this;
        }

        /**
         * Set the global default Bitmap config used for image decoding.
         */
        public Builder setBitmapConfig(Bitmap.Config config) {
            // Sets the default decode config for requests that set none. The display methods here
            // always set ARGB_8888 and prefetchImage sets RGB_565, so this default does not reach
            // them.
            imageBuilder = imageBuilder.defaultBitmapConfig(config);
            return this;
        }

        /**
         * Sets the dispatcher used to execute asynchronous requests.
         */
        public Builder setDispatcher(Dispatcher dispatcher) {
            // With ALL, one Dispatcher and its concurrent-request limits cover the asynchronous
            // calls of both clients.
            switch (clientType) {
                case ALL:
                    httpBuilder = httpBuilder.dispatcher(dispatcher);
                    fileBuilder = fileBuilder.dispatcher(dispatcher);
                    break;
                case HTTP:
                    httpBuilder = httpBuilder.dispatcher(dispatcher);
                    break;
                case FILE:
                    fileBuilder = fileBuilder.dispatcher(dispatcher);
                    break;
            }
            return this;
        }

        /**
         * Sets the DNS service used to lookup IP addresses for hostnames.
         */
        public Builder setDns(Dns dns) {
            // Replaces hostname lookup for the selected clients. Image downloads use fileClient's
            // resolver.
            switch (clientType) {
                case ALL:
                    httpBuilder = httpBuilder.dns(dns);
                    fileBuilder = fileBuilder.dns(dns);
                    break;
                case HTTP:
                    httpBuilder = httpBuilder.dns(dns);
                    break;
                case FILE:
                    fileBuilder = fileBuilder.dns(dns);
                    break;
            }
            return this;
        }
    }

    /**
     * Selects which OkHttp client a setting or query addresses: HTTP for httpClient, FILE for
     * fileClient, ALL for both. The Builder accepts all three values, while the getters on the
     * built instance accept only HTTP or FILE.
     */
    public enum ClientType {
        ALL, HTTP, FILE
    }

    /**
     * Each per-client getter in this class follows this switch. ALL falls to the default branch
     * and throws IllegalArgumentException because one return value cannot describe two clients
     * that may differ, and null throws NullPointerException from the switch itself.
     */
    public boolean followSslRedirects(ClientType clientType) {
        switch (clientType) {
            case HTTP:
                return httpClient.followSslRedirects();
            case FILE:
                return fileClient.followSslRedirects();
            default:
                throw new IllegalArgumentException("一次只能返回特定的一种客户端的 followSslRedirects 信息!");
        }
    }

    /**
     * Returns a snapshot of Picasso's cache and download counters at the moment of the call. Later
     * activity does not update it.
     */
    public StatsSnapshot getStatsSnapshot() {
        return imageManager.getSnapshot();
    }

    public HostnameVerifier hostnameVerifier(ClientType clientType) {
        switch (clientType) {
            case HTTP:
                return httpClient.hostnameVerifier();
            case FILE:
                return fileClient.hostnameVerifier();
            default:
                throw new IllegalArgumentException("一次只能返回特定的一种客户端的 HostnameVerifier 对象!");
        }
    }

    public List<Interceptor> interceptors(ClientType clientType) {
        switch (clientType) {
            case HTTP:
                return httpClient.interceptors();
            case FILE:
                return fileClient.interceptors();
            default:
                throw new IllegalArgumentException("一次只能返回特定的一种客户端的 interceptors 信息!");
        }
    }

    /**
     * The invalidate overloads drop any memory-cached bitmap for the given key, so the next load
     * decodes again. The HTTP disk cache on fileClient is not cleared and may still serve the
     * bytes.
     */
    public void invalidate(Uri uri) {
        imageManager.invalidate(uri);
    }

    public void invalidate(File file) {
        imageManager.invalidate(file);
    }

    public void invalidate(String path) {
        imageManager.invalidate(path);
    }

    @Deprecated
    public boolean isLoggingEnabled() {
        return imageManager.isLoggingEnabled();
    }

    public boolean isIndicatorsEnabled() {
        return imageManager.areIndicatorsEnabled();
    }

    /**
     * The load methods return a RequestCreator that has not been submitted; nothing is fetched
     * until the caller calls into or fetch on it. Picasso rejects a resource id of 0 with
     * IllegalArgumentException.
     */
    public RequestCreator loadResource(int resId) {
        return imageManager.load(resId);
    }

    public RequestCreator loadUri(Uri uri) {
        return imageManager.load(uri);
    }

    public RequestCreator loadFile(File file) {
        return imageManager.load(file);
    }

    /**
     * The display and prefetch methods in this class load their URLs through this method.
     */
    public RequestCreator loadPath(String path) {
        return imageManager.load(path);
    }

    /**
     * Trace: displayImage(url, view) passes a null Transformation array to
     * displayImageWithTransforms. That calls displayImageWithDrawables with null placeholder and
     * error drawables, which calls displayImageWithDrawableOptions with cache true. The image is
     * therefore decoded ARGB_8888, fitted and center-cropped, with no placeholder or error image.
     */
    public void displayImage(String url, ImageView imageView) {
        displayImageWithTransforms(url, imageView, null);
    }

    /**
     * Resource-id variant: 0 means no placeholder or error image, since 0 is never a valid Android
     * resource id. The url goes to loadPath unchanged.
     */
    public void displayImageWithOptions(String url, ImageView imageView,
                                        @DrawableRes int placeholderImage,
                                        @DrawableRes int errorImage, boolean cache, Transformation... transformations) {
        // fit() defers loading until the ImageView has been measured and then resizes to its
        // bounds, and centerCrop crops to fill them. fit() only works with an ImageView target,
        // which into(imageView) always supplies here.
        RequestCreator creator = loadPath(url).config(Bitmap.Config.ARGB_8888).fit().centerCrop();
        if (placeholderImage != 0) {
            creator = creator.placeholder(placeholderImage);
        }
        if (errorImage != 0) {
            creator = creator.error(errorImage);
        }
        // Transformations are applied in array order after the resize and crop, each receiving the
        // previous one's output. A null or empty array skips this step.
        if (transformations != null && transformations.length > 0) {
            for (Transformation transformation : transformations) {
                creator = creator.transform(transformation);
            }
        }
        // With cache false, Picasso neither reads the bitmap from its memory cache nor stores the
        // result there. The HTTP cache in fileClient is unaffected.
        if (!cache) {
            creator = creator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
        }
        // into() returns at once and loads asynchronously. It first cancels any earlier request
        // for the same ImageView, so rebinding a recycled view drops the stale load.
        creator.into(imageView);
    }

    /**
     * Same as displayImageWithOptions with the memory cache enabled.
     */
    public void displayImageWithPlaceholders(String url, ImageView imageView,
                                             @DrawableRes int placeholderImage,
                                             @DrawableRes int errorImage, Transformation... transformations) {
        displayImageWithOptions(url, imageView, placeholderImage, errorImage, true, transformations);
    }

    /**
     * Drawable variant: a null drawable means no placeholder or error image. Apart from the
     * StringUtils.emptyIfNull step on the url, the steps mirror the resource-id variant.
     */
    public void displayImageWithDrawableOptions(String url, ImageView imageView,
                                                Drawable placeholderImage,
                                                Drawable errorImage, boolean cache, Transformation... transformations) {
        RequestCreator creator = loadPath(StringUtils.emptyIfNull(url)).config(Bitmap.Config.ARGB_8888).fit().centerCrop();
        if (placeholderImage != null) {
            creator = creator.placeholder(placeholderImage);
        }
        if (errorImage != null) {
            creator = creator.error(errorImage);
        }
        if (transformations != null && transformations.length > 0) {
            for (Transformation transformation : transformations) {
                creator = creator.transform(transformation);
            }
        }
        if (!cache) {
            creator = creator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
        }
        creator.into(imageView);
    }

    /**
     * Convenience entry with the memory cache on. It is reached from displayImageWithTransforms
     * and, through that, from displayImage.
     */
    public void displayImageWithDrawables(String url, ImageView imageView,
                                          Drawable placeholderImage,
                                          Drawable errorImage, Transformation... transformations) {
        displayImageWithDrawableOptions(url, imageView, placeholderImage, errorImage, true, transformations);
    }

    /**
     * Calling with no transformations yields an empty array, while displayImage passes null.
     * displayImageWithDrawableOptions skips the transform loop in both cases.
     */
    public void displayImageWithTransforms(String url, ImageView imageView, Transformation... transformations) {
        displayImageWithDrawables(url, imageView, null, null, transformations);
    }

    public List<Interceptor> networkInterceptors(ClientType clientType) {
        switch (clientType) {
            case HTTP:
                return httpClient.networkInterceptors();
            case FILE:
                return fileClient.networkInterceptors();
            default:
                throw new IllegalArgumentException("一次只能返回特定的一种客户端的 networkInterceptors 信息!");
        }
    }

    /**
     * Returns a raw OkHttp Call on the chosen client that has not yet been executed. With FILE,
     * the call goes through fileClient's HTTP/1.1 setting and its extra network interceptor.
     */
    public Call newCall(ClientType clientType, Request request) {
        switch (clientType) {
            case HTTP:
                return httpClient.newCall(request);
            case FILE:
                return fileClient.newCall(request);
            default:
                throw new IllegalArgumentException("一次只能返回特定的一种客户端的 Call 对象!");
        }
    }

    /**
     * OkHttp starts connecting as soon as this returns. Pings follow the chosen client's ping
     * interval.
     */
    public WebSocket newWebSocket(ClientType clientType, Request request, WebSocketListener listener) {
        switch (clientType) {
            case HTTP:
                return httpClient.newWebSocket(request, listener);
            case FILE:
                return fileClient.newWebSocket(request, listener);
            default:
                throw new IllegalArgumentException("一次只能返回特定的一种客户端的 WebSocket 对象!");
        }
    }

    /**
     * This Retrofit lookup and the ones below use retrofit, which was built from the same
     * factories as fileRetrofit.
     */
    public CallAdapter<?, ?> nextCallAdapter(CallAdapter.Factory skipPast, Type returnType, Annotation[] annotations) {
        return retrofit.nextCallAdapter(skipPast, returnType, annotations);
    }

    public <T> Converter<T, RequestBody> nextRequestBodyConverter(Converter.Factory skipPast, Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations) {
        return retrofit.nextRequestBodyConverter(skipPast, type, parameterAnnotations, methodAnnotations);
    }

    public <T> Converter<ResponseBody, T> nextResponseBodyConverter(Converter.Factory skipPast, Type type, Annotation[] annotations) {
        return retrofit.nextResponseBodyConverter(skipPast, type, annotations);
    }

    /**
     * Holds Picasso requests carrying this tag until resumeTag or cancelTag is called for it.
     */
    public void pauseTag(Object tag) {
        imageManager.pauseTag(tag);
    }

    /**
     * Adds a scroll listener that pauses image requests with the given tag while scrolling
     * and resumes them when the list is idle.
     *
     * @param recyclerView The recycler view to attach scroll listener.
     * @param tag          The tag used to track requests.
     */
    public void attachScrollListener(RecyclerView recyclerView, final Object tag) {
        // Each call registers a new listener, and none is removed here, so attaching twice to one
        // list pauses and resumes the tag twice per state change. Only requests given the same tag
        // through RequestCreator.tag are affected.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int scrollState) {
                // Any non-idle state, dragging or settling, pauses the tag, and returning to idle
                // resumes it.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    imageManager.resumeTag(tag);
                } else {
                    imageManager.pauseTag(tag);
                }
            }
        });
    }

    /**
     * OkHttp reports 0 when pings are disabled.
     */
    public int pingIntervalMillis(ClientType clientType) {
        switch (clientType) {
            case HTTP:
                return httpClient.pingIntervalMillis();
            case FILE:
                return fileClient.pingIntervalMillis();
            default:
                throw new IllegalArgumentException("一次只能返回特定的一种客户端的 ping 间隔信息!");
        }
    }

    public boolean isDebugEnabled() {
        return imageManager.isDebugging();
    }

    public List<Protocol> protocols(ClientType clientType) {
        switch (clientType) {
            case HTTP:
                return httpClient.protocols();
            case FILE:
                return fileClient.protocols();
            default:
                throw new IllegalArgumentException("一次只能返回特定的一种客户端的 protocols 信息!");
        }
    }

    public Authenticator authenticator(ClientType clientType) {
        switch (clientType) {
            case HTTP:
                return httpClient.authenticator();
            case FILE:
                return fileClient.authenticator();
            default:
                throw new IllegalArgumentException("一次只能返回特定的一种客户端的 Authenticator 对象!");
        }
    }

    public Proxy proxy(ClientType clientType) {
        switch (clientType) {
            case HTTP:
                return httpClient.proxy();
            case FILE:
                return fileClient.proxy();
            default:
                throw new IllegalArgumentException("一次只能返回特定的一种客户端的 Proxy 对象!");
        }
    }

    /**
     * Returns the base URL shared by both Retrofit instances, read from retrofit.
     */
    public HttpUrl getBaseUrl() {
        return retrofit.baseUrl();
    }

    public Authenticator proxyAuthenticator(ClientType clientType) {
        switch (clientType) {
            case HTTP:
                return httpClient.proxyAuthenticator();
            case FILE:
                return fileClient.proxyAuthenticator();
            default:
                throw new IllegalArgumentException("一次只能返回特定的一种客户端的 Authenticator 对象!");
        }
    }

    /**
     * Defaults to cache false, so the prefetched bitmap is not kept in Picasso's memory cache. Any
     * benefit then comes from the HTTP cache on fileClient, if one was set with setCache.
     */
    public void prefetchImage(String uriOrPath) {
        prefetchImage(uriOrPath, false);
    }

    public ProxySelector proxySelector(ClientType clientType) {
        switch (clientType) {
            case HTTP:
                return httpClient.proxySelector();
            case FILE:
                return fileClient.proxySelector();
            default:
                throw new IllegalArgumentException("一次只能返回特定的一种客户端的 ProxySelector 对象!");
        }
    }

    public void prefetchImage(String uriOrPath, boolean cache) {
        // RGB_565 uses 2 bytes per pixel against ARGB_8888's 4 and drops alpha. A 1000x1000 image
        // therefore takes about 2 MB instead of 4 MB. No fit or crop is applied, since fetch has
        // no view to size against.
        RequestCreator creator = loadPath(uriOrPath).config(Bitmap.Config.RGB_565);
        if (!cache) {
            creator = creator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
        }
        // fetch() runs the request in the background with no target and delivers nothing to the
        // caller.
        creator.fetch();
    }

    /**
     * Reports the read timeout in milliseconds, where 0 means no timeout.
     */
    public int readTimeoutMillis(ClientType clientType) {
        switch (clientType) {
            case HTTP:
                return httpClient.readTimeoutMillis();
            case FILE:
                return fileClient.readTimeoutMillis();
            default:
                throw new IllegalArgumentException("一次只能返回特定的一种客户端的读取超时信息!");
        }
    }

    /**
     * Returns the Cache set for that client, or null when none was set.
     */
    public Cache cache(ClientType clientType) {
        switch (clientType) {
            case HTTP:
                return httpClient.cache();
            case FILE:
                return fileClient.cache();
            default:
                throw new IllegalArgumentException("一次只能返回特定的一种客户端的 Cache 对象!");
        }
    }

    public <T> Converter<T, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations) {
        return retrofit.requestBodyConverter(type, parameterAnnotations, methodAnnotations);
    }

    public CallAdapter<?, ?> callAdapter(Type returnType, Annotation[] annotations) {
        return retrofit.callAdapter(returnType, annotations);
    }

    public <T> Converter<ResponseBody, T> responseBodyConverter(Type type, Annotation[] annotations) {
        return retrofit.responseBodyConverter(type, annotations);
    }

    /**
     * The returned list includes Retrofit's built-in factories alongside those added through the
     * Builder.
     */
    public List<CallAdapter.Factory> getCallAdapterFactories() {
        return retrofit.callAdapterFactories();
    }

    public void resumeTag(Object tag) {
        imageManager.resumeTag(tag);
    }

    /**
     * Reports retrofit's call factory, which the constructor's client() call set to httpClient.
     */
    public Call.Factory getCallFactory() {
        return retrofit.callFactory();
    }

    public boolean retryOnConnectionFailure(ClientType clientType) {
        switch (clientType) {
            case HTTP:
                return httpClient.retryOnConnectionFailure();
            case FILE:
                return fileClient.retryOnConnectionFailure();
            default:
                throw new IllegalArgumentException("一次只能返回特定的一种客户端的 retryOnConnectionFailure 信息!");
        }
    }

    public Executor getCallbackExecutor() {
        return retrofit.callbackExecutor();
    }

    /**
     * Toggle logging for debugging.
     *
     * @param enabled
     */
    @Deprecated
    public void setLoggingEnabled(boolean enabled) {
        // Changes Picasso's logging on the live instance, unlike Builder.setLoggingEnabled, which
        // applies before build.
        imageManager.setLoggingEnabled(enabled);
    }

    /**
     * Cancel any existing requests for the specified {@link ImageView} target.
     *
     * @param view
     */
    public void cancelRequest(ImageView view) {
        // Call this when a view is recycled or detached so a pending load does not arrive later.
        // It also cancels a load still waiting on fit() for that view.
        imageManager.cancelRequest(view);
    }

    /**
     * Toggle the display of a debug indicator when Bitmaps are loaded from different sources.
     *
     * @param enabled
     */
    public void setIndicatorsEnabled(boolean enabled) {
        // Flips the source-indicator overlay on the live Picasso instance.
        imageManager.setIndicatorsEnabled(enabled);
    }

    public void displayIntoRemoteViews(RemoteViews views, int id) {
        imageManager.cancelRequest(views, id);
    }

    /**
     * Toggle debug logging on all requests.
     *
     * @param enabled
     */
    public void setDebugLoggingEnabled(boolean enabled) {
        imageManager.setDebugging(enabled);
    }

    public void addTransformation(Target transformation) {
        imageManager.cancelRequest(transformation);
    }

    /**
     * Shuts down the image loader.
     */
    public void shutdown() {
        // Stops Picasso's dispatcher and executor, after which the image methods should not be
        // used. OkHttpDownloader.shutdown does nothing, so both OkHttp clients stay usable for
        // Retrofit and raw calls.
        imageManager.shutdown();
    }

    /**
     * Cancel any existing requests with the given tag.
     *
     * @param tag
     */
    public void cancelTag(Object tag) {
        // Cancels both running and paused requests that carry the tag.
        imageManager.cancelTag(tag);
    }

    public SocketFactory socketFactory(ClientType clientType) {
        switch (clientType) {
            case HTTP:
                return httpClient.socketFactory();
            case FILE:
                return fileClient.socketFactory();
            default:
                throw new IllegalArgumentException("一次只能返回特定的一种客户端的 SocketFactory 对象!");
        }
    }

    public CertificatePinner certificatePinner(ClientType clientType) {
        switch (clientType) {
            case HTTP:
                return httpClient.certificatePinner();
            case FILE:
                return fileClient.certificatePinner();
            default:
                throw new IllegalArgumentException("一次只能返回特定的一种客户端的 CertificatePinner 对象!");
        }
    }

    public SSLSocketFactory sslSocketFactory(ClientType clientType) {
        switch (clientType) {
            case HTTP:
                return httpClient.sslSocketFactory();
            case FILE:
                return fileClient.sslSocketFactory();
            default:
                throw new IllegalArgumentException("一次只能返回特定的一种客户端的 SSLSocketFactory 对象!");
        }
    }

    public int connectTimeoutMillis(ClientType clientType) {
        switch (clientType) {
            case HTTP:
                return httpClient.connectTimeoutMillis();
            case FILE:
                return fileClient.connectTimeoutMillis();
            default:
                throw new IllegalArgumentException("一次只能返回特定的一种客户端的连接超时信息!");
        }
    }

    public <T> Converter<T, String> stringConverter(Type type, Annotation[] annotations) {
        return retrofit.stringConverter(type, annotations);
    }

    public ConnectionPool connectionPool(ClientType clientType) {
        switch (clientType) {
            case HTTP:
                return httpClient.connectionPool();
            case FILE:
                return fileClient.connectionPool();
            default:
                throw new IllegalArgumentException("一次只能返回特定的一种客户端的 ConnectionPool 对象!");
        }
    }

    /**
     * Reports the write timeout in milliseconds, where 0 means no timeout.
     */
    public int writeTimeoutMillis(ClientType clientType) {
        switch (clientType) {
            case HTTP:
                return httpClient.writeTimeoutMillis();
            case FILE:
                return fileClient.writeTimeoutMillis();
            default:
                throw new IllegalArgumentException("一次只能返回特定的一种客户端的写入超时信息!");
        }
    }

    public List<ConnectionSpec> connectionSpecs(ClientType clientType) {
        switch (clientType) {
            case HTTP:
                return httpClient.connectionSpecs();
            case FILE:
                return fileClient.connectionSpecs();
            default:
                throw new IllegalArgumentException("一次只能返回特定的一种客户端的 connectionSpecs 信息!");
        }
    }

    public List<Converter.Factory> getConverterFactories() {
        return retrofit.converterFactories();
    }

    public CookieJar cookieJar(ClientType clientType) {
        switch (clientType) {
            case HTTP:
                return httpClient.cookieJar();
            case FILE:
                return fileClient.cookieJar();
            default:
                throw new IllegalArgumentException("一次只能返回特定的一种客户端的 CookieJar 对象!");
        }
    }

    /**
     * Calls made through services created here run on httpClient.
     */
    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * Accepts the same service interfaces as createService, but calls run on fileClient with
     * HTTP/1.1 and its extra network interceptor. Relative paths resolve against the same base
     * URL.
     */
    public <T> T createFileService(Class<T> service) {
        return fileRetrofit.create(service);
    }

    public Dispatcher dispatcher(ClientType clientType) {
        switch (clientType) {
            case HTTP:
                return httpClient.dispatcher();
            case FILE:
                return fileClient.dispatcher();
            default:
                throw new IllegalArgumentException("一次只能返回特定的一种客户端的 Dispatcher 对象!");
        }
    }

    public Dns dns(ClientType clientType) {
        switch (clientType) {
            case HTTP:
                return httpClient.dns();
            case FILE:
                return fileClient.dns();
            default:
                throw new IllegalArgumentException("一次只能返回特定的一种客户端的 Dns 对象!");
        }
    }

    public boolean followRedirects(ClientType clientType) {
        switch (clientType) {
            case HTTP:
                return httpClient.followRedirects();
            case FILE:
                return fileClient.followRedirects();
            default:
                throw new IllegalArgumentException("一次只能返回特定的一种客户端的 followRedirects 信息!");
        }
    }

    /**
     * Bridges Picasso's Downloader interface to OkHttp. Picasso calls load on one of its worker
     * threads and reads the returned stream.
     */
    private static final class OkHttpDownloader implements Downloader {
        /**
         * Holds the fileClient passed in by the outer constructor; every image download goes
         * through it.
         */
        private OkHttpClient client;

        OkHttpDownloader(OkHttpClient client) {
            this.client = client;
        }

        @Override
        public Downloader.Response load(Uri uri, int networkPolicy) throws IOException {
            // networkPolicy is a bit set where 0 means no restriction. In that case the request
            // keeps an empty CacheControl and HTTP caching behaves normally.
            CacheControl.Builder builder = new CacheControl.Builder();
            if (networkPolicy != 0) {
                // Offline-only takes precedence over the other flags. onlyIfCached makes OkHttp
                // answer from its cache, or with a 504 response, without touching the network.
                if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
                    builder.onlyIfCached();
                } else {
                    // Example: NetworkPolicy.NO_CACHE alone is not offline-only and disables disk
                    // reads, so noCache is set, while writing stays allowed and noStore is not.
                    // The image is fetched from the network and may still be stored.
                    if (!NetworkPolicy.shouldReadFromDiskCache(networkPolicy)) {
                        builder.noCache();
                    }
                    if (!NetworkPolicy.shouldWriteToDiskCache(networkPolicy)) {
                        builder.noStore();
                    }
                }
            }

            Request request = new Request.Builder().cacheControl(builder.build()).url(uri.toString()).build();
            // execute() blocks the Picasso worker thread until the response headers arrive.
            // Connection failures reach Picasso as IOException.
            okhttp3.Response response = client.newCall(request).execute();
            // The body stream is handed over still open for Picasso to read. OkHttp's
            // contentLength is -1 when the response states no length.
            return new Downloader.Response(response.body().byteStream(), false, response.body().contentLength());
        }

        /**
         * Nothing is released here. The OkHttpClient belongs to the outer HttpImageClient and is
         * shared with fileRetrofit, so it stays open when Picasso shuts down.
         */
        @Override
        public void shutdown() {
        }
    }
}
