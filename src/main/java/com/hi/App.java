/*
 * Sets up process-wide services once, when the application starts. It stores the application
 * context in a static field and builds and installs the shared HTTP client configuration. It then
 * initialises the Octopus SDK and Adjust attribution, and registers activity lifecycle callbacks.
 * The static context also acts as the guard, so all of this setup runs only while that field is
 * still null.
 */
package com.hi;

import app.core.OctopusSdk;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import app.main.common.AppLifecycleCallbacks;
import app.main.config.AppConfig;
import app.main.config.AppHttpInterceptor;
import app.net.http.HttpClient;
import app.net.http.HttpConfig;
import app.net.http.cache.CacheConfig;
import app.net.http.cookie.CookieConfig;
import app.net.http.interceptor.log.LogInterceptor;
import app.net.http.proxy.config.ProxyConfig;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;

import java.util.concurrent.TimeUnit;

public class App extends MultiDexApplication {

    /**
     * Holds the application context rather than an activity one, so callers of getContext do not
     * pin any screen. It is null until onCreate has run.
     */
    public static Context mContext;

    public static Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // A non-null context means setup already ran, so a repeated onCreate skips rebuilding the
        // client, the SDKs and the lifecycle callbacks.
        if (mContext == null) {
            mContext = getApplicationContext();

            HttpConfig.Builder httpConfig = HttpConfig.newBuilder();
            httpConfig.setCacheConfig(CacheConfig.newBuilder().build());
            httpConfig.setCookieConfig(CookieConfig.newBuilder(this).build());
            // The proxy address is read from AppConfig at this point, while the client
            // configuration is being built.
            httpConfig.setProxyConfig(ProxyConfig.newBuilder(AppConfig.get().proxyAddress).build());
            httpConfig.setConnectTimeout(60, TimeUnit.SECONDS);
            httpConfig.setReadTimeout(60, TimeUnit.SECONDS);
            httpConfig.addInterceptor(new LogInterceptor("KalleSample", false));
            httpConfig.addInterceptor(new AppHttpInterceptor(this));
            // Installs the finished configuration. The builder is not touched again after this
            // call.
            HttpClient.init(httpConfig.build());


            OctopusSdk sdk = OctopusSdk.getInstance();
            // The SDK receives the application context stored above, so mContext must be assigned
            // before this call.
            sdk.init(mContext, "YOUR_APP_ID", "YOUR_APP_SECRET", "YOUR_AGENT_NAME");

            //adjust注册
            AdjustConfig config = new AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION);
            Adjust.onCreate(config);
            // Registered inside the guard, so a second onCreate cannot add a duplicate lifecycle
            // listener.
            registerActivityLifecycleCallbacks(new AppLifecycleCallbacks());

        }



    }


}
