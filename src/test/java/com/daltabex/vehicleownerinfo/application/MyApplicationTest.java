/*
 * Checks that MyApplication's start copies the ad ids served by BackendServer's remoteConfig
 * endpoint into its storage. It polls that storage while idling the main looper, then compares
 * three keys with remoteConfig.json read from disk.
 */
package com.daltabex.vehicleownerinfo.application;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import backend.BackendServer;

/**
 * MyApplication's start: remote config fetched from the backend stand-in stores the three ad ids in
 * the prefs that MyApplication reads its ad ids from.
 */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.ensureStarted();
    }

    @Test
    public void remoteConfigStoresTheAdIdsInPrefs() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // onCreate started the fetch off the main thread; its result is delivered on the main looper.
        for (int i = 0; i < 500 && MyApplication.getStorage(app).readString("tag_app_home_admob_id", null) == null; i++) {
            // At most 500 rounds of 20 ms each, about 10 seconds, ending once the home ad id
            // appears. Each idle delivers whatever the fetch has posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // The path is relative to the working folder. The endpoint serves this file after
        // replacing ${base} and ${host}, so the comparison holds only while the ad ids contain
        // neither.
        JSONObject served = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend/data/remoteConfig.json")), StandardCharsets.UTF_8));
        for (String key : new String[]{"tag_app_admob_banner_id", "tag_app_native_ad_admob_id", "tag_app_home_admob_id"}) {
            assertEquals(served.getString(key), MyApplication.getStorage(app).readString(key, null));
        }
    }
}
