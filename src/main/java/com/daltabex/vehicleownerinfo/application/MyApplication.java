/*
 * Sets up process-wide state when the app starts. On the main thread it records itself as
 * appInstance, opens preference storage and reads the banner type and method into statics, so both
 * are set before any activity runs. A background task then reads the stored ad unit ids with
 * defaults and starts Mobile Ads, Firebase and a remote config fetch. Newly activated config
 * writes three ad ids to storage, and because the reads come before the fetch, those values take
 * effect on the next launch.
 */
package com.daltabex.vehicleownerinfo.application;

import android.os.AsyncTask;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.daltabex.vehicleownerinfo.R;

import app.ads.AdBannerView;
import app.ads.AdLog;
import app.ads.SlideshowPrefReader;
import app.ads.SlideshowPrefWriter;

import app.license.ComponentLocator;

import androidx.multidex.MultiDexApplication;

import utils.AppContextProvider;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends MultiDexApplication implements ComponentLocator.ComponentProvider {
    /**
     * Read under the application's lock; volatile as well, so a write is seen by other threads.
     */
    public volatile ComponentLocator component;
    /**
     * bannerAdId stays null and the other two stay empty until the background task reads storage.
     */
    public String bannerAdId, nativeAdId = "", homeAdId = "";
    // How often each screen was opened since the app started; each screen increments its own.
    public static int bikeBrandsOpenCount, bikeModelDetailsOpenCount, licenseNewScreenCount, bikeModelsScreenCount, trendingPersonsOpenCount,
            vehicleDetailsOpenCount, bikeVariantDetailsScreenCount, carBrandsScreenCount, carModelDetailsOpenCount, carModelsOpenCount, carVariantDetailsOpenCount,
            challanScreenCount, licenseScreenCount, resaleResultOpenCount, counterU, counterV, counterW, counterX,
            licenseDetailsOpenCount, resaleCalculatorOpenCount;
    /**
     * Opened in onCreate; the background task reads ad ids from it and applyRemoteConfig writes
     * them.
     */
    public SlideshowPrefWriter storage;
    public FirebaseRemoteConfig remoteConfig;
    public static MyApplication instance;
    /**
     * The object the platform created, set in onCreate; getInstance returns null before that.
     */
    public static MyApplication appInstance;
    /**
     * Activities build a banner per screen when bannerMethod is "0" and use the shared bannerAd
     * otherwise.
     */
    public static String configValue, bannerMethod, bannerType;
    /**
     * Shared banner whose root view activities detach when bannerMethod is not "0"; it is not
     * assigned here.
     */
    public AdBannerView bannerAd;

    public static SlideshowPrefWriter getStorage(MyApplication instance) {
        return instance.storage;
    }

    public static FirebaseRemoteConfig getRemoteConfig(MyApplication instance) {
        return instance.remoteConfig;
    }

    public static FirebaseRemoteConfig setRemoteConfig(MyApplication instance, FirebaseRemoteConfig remoteConfig) {
        instance.remoteConfig = remoteConfig;
        return instance.remoteConfig;
    }

    public static MyApplication getInstance() {
        return appInstance;
    }

    public static synchronized MyApplication getOrCreateInstance() {
        if (instance == null) {
            instance = new MyApplication();
        }
        return instance;
    }

    @Override
    public ComponentLocator getComponent() {
        synchronized (MyApplication.this) {
            return component;
        }
    }

    /**
     * Writes under the same three keys the startup task reads, so the new ids are read on the next
     * start.
     */
    public void applyRemoteConfig() {
        storage.writeString("tag_app_admob_banner_id", remoteConfig.getString("tag_app_admob_banner_id"));
        storage.writeString("tag_app_native_ad_admob_id", remoteConfig.getString("tag_app_native_ad_admob_id"));
        storage.writeString("tag_app_home_admob_id", remoteConfig.getString("tag_app_home_admob_id"));
    }

    /**
     * Runs only when AdLog debug logging is on; it is called from the Mobile Ads init listener, so
     * it applies to ad requests made after initialization.
     */
    public void setupTestDevices() {
        if (AdLog.debugEnabled) {
            List<String> testDevices = new ArrayList<>();
            testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
            testDevices.add(getString(R.string.test_device_ashush));
            testDevices.add(getString(R.string.test_moto_rola));
            testDevices.add(getString(R.string.test_vivo));
            RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDevices).build();
            MobileAds.setRequestConfiguration(configuration);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextProvider.init(this);
        appInstance = this;
        storage = SlideshowPrefWriter.open(this);
        // Read synchronously, before the background task starts, so activities see non-null
        // values.
        bannerType = SlideshowPrefReader.open(this).readString("pref_admob_banner_type", "0");
        bannerMethod = SlideshowPrefReader.open(this).readString("pref_admob_banner_method", "0");
        // The heavy setup runs on a background thread so it does not block the first screen.
        AsyncTask.execute(new Runnable() {

            @Override
            public void run() {
                try {
                    // Each try block is separate, so a failure in one step still lets the later
                    // steps run.
                    bannerAdId = getStorage(MyApplication.this).readString("tag_app_admob_banner_id", "ca-app-pub-3940256099942544/6300978111");
                    nativeAdId = getStorage(MyApplication.this).readString("tag_app_native_ad_admob_id", "ca-app-pub-3940256099942544/2247696110");
                    homeAdId = getStorage(MyApplication.this).readString("tag_app_home_admob_id", "ca-app-pub-3940256099942544/1033173712");
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                try {
                    MobileAds.initialize(MyApplication.this, new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus status) {
                            AdLog.logDebug("AdmobInitialise", " : " + MobileAds.getRequestConfiguration().toString());
                            setupTestDevices();
                        }
                    });
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                try {
                    FirebaseApp.initializeApp(MyApplication.this);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                try {
                    setRemoteConfig(MyApplication.this, FirebaseRemoteConfig.getInstance());
                    // With a two-second minimum interval, almost every launch fetches again
                    // instead of using the cached config.
                    FirebaseRemoteConfigSettings remoteConfigSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(2L).build();
                    getRemoteConfig(MyApplication.this).setConfigSettingsAsync(remoteConfigSettings);
                    getRemoteConfig(MyApplication.this).fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {

                        @Override
                        public void onComplete(Task<Boolean> task) {
                            if (task.isSuccessful()) {
                                // True only when newly fetched values were activated; false when
                                // the active values were already current.
                                boolean updated = task.getResult();
                                AdLog.logDebug("RemoteConfige", "Config params updated: " + updated);
                                if (updated) {
                                    applyRemoteConfig();
                                }
                            }
                        }
                    });
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        });
    }
}
