package com.google.firebase.remoteconfig;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

/**
 * Stand-in for Firebase's FirebaseRemoteConfig: fetchAndActivate GETs the key/values as one JSON
 * object from the backend stand-in (ApiUrls' base + "remoteConfig"), makes them the active values
 * and completes its task with whether they changed.
 */
public class FirebaseRemoteConfig {
    // getString's answer for a key that has no value
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    public FirebaseRemoteConfigSettings settings;
    public Map<String, String> activeValues = new HashMap<>();

    // One remote config per FirebaseApp, which FirebaseApp.initializeApp must have initialised.
    public static FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.instance;
        if (app == null) {
            throw new IllegalStateException("FirebaseApp is not initialized");
        }
        synchronized (app) {
            if (app.remoteConfig == null) {
                app.remoteConfig = new FirebaseRemoteConfig();
            }
            return app.remoteConfig;
        }
    }

    /**
     * The stored settings are never read, so every fetchAndActivate goes to the network; the real
     * one honours the minimum fetch interval and may answer from its cache.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        Task<Void> task = new Task<>();
        task.setResult(null);
        return task;
    }

    // the fetch runs on its own thread
    public Task<Boolean> fetchAndActivate() {
        final Task<Boolean> task = new Task<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, String> fetched = fetch(utils.ApiUrls.remoteConfigUrl());
                    boolean changed;
                    synchronized (FirebaseRemoteConfig.this) {
                        changed = !fetched.equals(activeValues);
                        activeValues = fetched;
                    }
                    task.setResult(changed);
                } catch (Exception e) {
                    // Failures reach the task as whatever exception was thrown, not as the real
                    // FirebaseRemoteConfigException types.
                    task.setException(e);
                }
            }
        }).start();
        return task;
    }

    public synchronized String getString(String key) {
        String value = activeValues.get(key);
        return value == null ? DEFAULT_VALUE_FOR_STRING : value;
    }

    /**
     * GETs the JSON object at url and returns its members as strings.
     */
    public static Map<String, String> fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("remote config fetch failed: HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
            }
            JSONObject json = new JSONObject(body.toString("UTF-8"));
            Map<String, String> values = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                values.put(key, json.getString(key));
            }
            return values;
        } finally {
            connection.disconnect();
        }
    }
}
