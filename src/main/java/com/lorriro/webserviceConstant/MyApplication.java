/*
 * Sets up process-wide services when the app starts and hands out shared network clients. onCreate
 * runs its steps in a fixed order, from error handling and crash reporting through the Realm
 * database, SDKs and fonts to the saved locale and emoji support. Retrofit, the logging
 * interceptor and the Volley queue are created on first request and reused, while getOkHttpClient
 * builds a client per call; each path passes request URLs through ApiUrls.serverUrl. The static
 * instance and context are null until onCreate assigns them.
 */
package com.lorriro.webserviceConstant;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;

import com.crashlytics.android.core.CrashlyticsCore;
import com.facebook.appevents.AppEventsLogger;
import com.lorriro.Utils.FontOverride;
import com.lorriro.broadcastReceiver.NetworkChangeReceiver;
import com.myclasscampus.lorriro.R;

import app.storage.prefs.PrefsHelper;
import app.prefs.LanguagePrefs;
import app.realm.migration.RealmMigrationStep;
import lib.startup.init.AppInitializer;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.util.concurrent.TimeUnit;

import io.github.inflationx.viewpump.ViewPump;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyApplication extends Application {
    public static final String TAG = com.lorriro.webserviceConstant.MyApplication.class.getSimpleName();
    /**
     * Raised by addToRequestQueue for each request tagged "doUpload" in any letter case; it is
     * static, so the count spans the whole process.
     */
    public static int uploadCount = 0;
    /**
     * Assigned near the end of onCreate, after the image loader is set up, so getAppContext
     * returns null to anything that runs before that line.
     */
    private static Context appContext;
    private static com.lorriro.webserviceConstant.MyApplication instance;
    private static HttpLoggingInterceptor loggingInterceptor;
    public static AppEventsLogger appEventsLogger;
    private static Retrofit retrofit;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;
    private NetworkChangeReceiver networkChangeReceiver;

    public static Context getAppContext() {
        return com.lorriro.webserviceConstant.MyApplication.appContext;
    }

    public static synchronized HttpLoggingInterceptor getLoggingInterceptor() {
        if (com.lorriro.webserviceConstant.MyApplication.loggingInterceptor == null) {
            com.lorriro.webserviceConstant.MyApplication.loggingInterceptor = new HttpLoggingInterceptor();
            // Level BODY logs request and response lines, headers and bodies, so each call through
            // the client is written to the log in full.
            com.lorriro.webserviceConstant.MyApplication.loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        }
        return com.lorriro.webserviceConstant.MyApplication.loggingInterceptor;
    }

    public static synchronized com.lorriro.webserviceConstant.MyApplication getInstance() {

        return instance;
    }

    public static AppEventsLogger getAppEventsLogger() {

        return appEventsLogger;
    }

    /**
     * Built once and reused; the base URL passes through serverUrl, Gson converts bodies, and the
     * RxJava2 adapter lets service methods return RxJava types.
     */
    public static synchronized Retrofit getRetrofit() {
        if (com.lorriro.webserviceConstant.MyApplication.retrofit == null) {
            com.lorriro.webserviceConstant.MyApplication.retrofit = new Retrofit.Builder()
                    .baseUrl(ApiUrls.serverUrl("https://school.campus.example/api/"))
                    .client(com.lorriro.webserviceConstant.MyApplication.getOkHttpClient())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return com.lorriro.webserviceConstant.MyApplication.retrofit;
    }

    /**
     * Unlike the other getters this builds a new OkHttpClient on every call, with one-minute
     * connect and read timeouts.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        // Uses the platform's default certificate and hostname checks
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(1, TimeUnit.MINUTES);
        builder.readTimeout(1, TimeUnit.MINUTES);
        builder.addInterceptor(com.lorriro.webserviceConstant.MyApplication.getLoggingInterceptor());
        // Interceptors run in the order added, so the logging interceptor logs the request line
        // with the URL as it was before this interceptor rewrites it with serverUrl.
        builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(ApiUrls.serverUrl(chain.request().url().toString())).build()));
        return builder.build();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install loads the secondary dex files before code in them is needed, which is
        // why it runs here, ahead of onCreate.
        androidx.multidex.MultiDex.install(this);
    }

    private void initEmojiCompat() {
        // Use a downloadable font for EmojiCompat
        final androidx.core.provider.FontRequest fontRequest = new androidx.core.provider.FontRequest(
                "com.google.android.gms.fonts",
                "com.google.android.gms",
                "Noto Color Emoji Compat",
                R.array.com_google_android_gms_fonts_certs);

        final androidx.emoji2.text.EmojiCompat.Config config = new androidx.emoji2.text.FontRequestEmojiCompatConfig(getApplicationContext(), fontRequest);
        // Replace-all makes EmojiCompat draw every emoji it knows with the downloaded font, not
        // only those the system font lacks; with the indicator off, the green colour is not shown.
        config.setReplaceAll(true);
        config.setEmojiSpanIndicatorEnabled(false);
        config.setEmojiSpanIndicatorColor(Color.GREEN);
        // The load result is not acted upon
        config.registerInitCallback(new androidx.emoji2.text.EmojiCompat.InitCallback() {
            @Override
            public void onFailed(Throwable throwable) {
            }

            @Override
            public void onInitialized() {
            }

        });

        androidx.emoji2.text.EmojiCompat.init(config);
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // Ignore errors that RxJava cannot deliver
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(err -> {
        });
        // Crash reporting is registered through Fabric with the core explicitly enabled, early in
        // onCreate so failures in the later steps are reported.
        com.crashlytics.android.Crashlytics.Builder builder = new com.crashlytics.android.Crashlytics.Builder();
        CrashlyticsCore.Builder coreBuilder = new CrashlyticsCore.Builder();
        coreBuilder.disabled(false);
        builder.core(coreBuilder.build());
        io.fabric.sdk.android.Fabric.with(this, builder.build());

        networkChangeReceiver = new NetworkChangeReceiver();
        registerNetworkReceiver();
        androidx.multidex.MultiDex.install(this);

        AppInitializer.initialize(this);

        instance = this;

        // Realm.init must run before a RealmConfiguration.Builder is created, so it precedes the
        // configuration steps below.
        Realm.init(com.lorriro.webserviceConstant.MyApplication.this);

        RealmConfiguration.Builder getrealm = new RealmConfiguration.Builder();

        getrealm.name("lorriro2.realm");

        // A file written at a lower schema version is upgraded through RealmMigrationStep when
        // opened; the version must rise, with a matching migration step, whenever the stored model
        // changes.
        getrealm.schemaVersion(3);

        getrealm.migration(new RealmMigrationStep());

        Realm.setDefaultConfiguration(getrealm.build());

        StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
        // An empty builder installs a VM policy with no checks and no penalties, replacing any
        // earlier one.
        StrictMode.setVmPolicy(builder1.build());

        com.facebook.FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);

        com.vanniktech.emoji.EmojiManager.install(new com.vanniktech.emoji.google.GoogleEmojiProvider());
        appEventsLogger = AppEventsLogger.newLogger(com.lorriro.webserviceConstant.MyApplication.this);

        PrefsHelper.init(this);

        // The same font file is set twice: FontOverride is given the SERIF typeface, and the
        // Calligraphy interceptor in ViewPump applies it to inflated views unless a view names
        // another through R.attr.fontPath.
        FontOverride.setDefaultFont(getApplicationContext(),"SERIF","fonts/CircularStd_Medium.otf");
        ViewPump.Builder calligraphyBuilder = ViewPump.builder();
        calligraphyBuilder.addInterceptor(new CalligraphyInterceptor(
                new CalligraphyConfig.Builder().setDefaultFontPath("fonts/CircularStd_Medium.otf")
                        .setFontAttrId(R.attr.fontPath).build()));
        ViewPump.init(calligraphyBuilder.build());

        initImageLoader();

        appContext = getApplicationContext();

        LanguagePrefs languagePrefs = new LanguagePrefs(this);
        if (languagePrefs.isLangSet()){
            languagePrefs.setLocale(this,languagePrefs.getName());
        }

        initEmojiCompat();
    }

    /**
     * Sets the global Universal Image Loader configuration: grey placeholder while loading, memory
     * and disk caching, EXIF rotation, RGB_565 bitmaps at two bytes per pixel, three loader
     * threads and newest-request-first ordering.
     */
    private void initImageLoader() {
        com.nostra13.universalimageloader.core.DisplayImageOptions.Builder imageoption = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder();
        imageoption.showImageOnLoading(new ColorDrawable(Color.parseColor("#f0f0f0")));
        imageoption.resetViewBeforeLoading(true);
        imageoption.cacheInMemory(true);
        imageoption.cacheOnDisk(true);
        imageoption.considerExifParams(true);
        imageoption.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY_STRETCHED);
        imageoption.bitmapConfig(Bitmap.Config.RGB_565);

        com.nostra13.universalimageloader.core.DisplayImageOptions options = imageoption.build();

        int memoryCacheSize;

        ActivityManager ac = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // One eighth of the app's heap limit in bytes, e.g. a memory class of 256 MB gives 1048576
        // * 256 / 8 = 33554432 bytes, or 32 MB.
        memoryCacheSize = (1024 * 1024) * ac.getMemoryClass() / 8;

        // Disk cache files go under "jiecao/cache" on external storage and are named by the MD5 of
        // the image URI.
        File cacheDir = new File(Environment.getExternalStorageDirectory().getPath() + "/jiecao/cache");
        com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder configBuilder = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(this);
        configBuilder.threadPoolSize(3);
        configBuilder.threadPriority(3);
        configBuilder.denyCacheImageMultipleSizesInMemory();
        configBuilder.diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator());
        configBuilder.memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache(memoryCacheSize));
        configBuilder.memoryCacheSize(memoryCacheSize);
        configBuilder.diskCacheSize(50 * 1024 * 1024);
        configBuilder.tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO);
        configBuilder.diskCache(new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache(cacheDir));
        configBuilder.imageDownloader(new com.nostra13.universalimageloader.core.download.BaseImageDownloader(this, 5000, 30000));
        configBuilder.defaultDisplayImageOptions(options);

        com.nostra13.universalimageloader.core.ImageLoaderConfiguration config = configBuilder.build();

        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config);
    }

    private void registerNetworkReceiver() {
        // The receiver is registered for CONNECTIVITY_ACTION only on API 23 and above; on older
        // versions nothing is registered here.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            registerReceiver(networkChangeReceiver, new IntentFilter(
                    ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // onTerminate is not called on production devices, only in emulated processes, so the
        // receiver is normally not unregistered this way.
        unregisterNetworkReceiver();
    }

    protected void unregisterNetworkReceiver() {
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, as on versions below API 23, so that case is caught and printed.
            unregisterReceiver(networkChangeReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        if("doUpload".equalsIgnoreCase(tag)){
            uploadCount++;
        }
        // TextUtils.isEmpty treats null and "" alike, so untagged requests get the class name as
        // tag and can be cancelled together by it.
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public ImageLoader getImageLoader() {
        getRequestQueue();

        if (imageLoader == null) {
            imageLoader = new ImageLoader(requestQueue,
                    new com.lorriro.common.cache.DiskBitmapCache(getCacheDir(), 1000000));
        }

        return imageLoader;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // The HurlStack takes ApiUrls::serverUrl as its URL rewriter, so each Volley request
            // goes to the campus.server host when that property is set.
            requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(getApplicationContext(), new com.android.volley.toolbox.HurlStack(ApiUrls::serverUrl));
        }

        return requestQueue;
    }
}
