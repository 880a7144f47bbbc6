package com.google.firebase.remoteconfig;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.google.firebase.FirebaseApp;

import a7.j_2;
import c5.i_2;

/**
 * Stand-in for Firebase's FirebaseRemoteConfig: fetchAndActivate GETs the key/values as one JSON
 * object from the backend stand-in (ApiUrls' base + "remoteConfig"), makes them the active values
 * and completes its task with whether they changed.
 */
public class FirebaseRemoteConfig {
    // getString's answer for a key that has no value
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    public j_2 settings;
    public Map<String, String> activeValues = new HashMap<>();

    // One remote config per FirebaseApp, which FirebaseApp.n must have initialised.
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

    // setConfigSettingsAsync(settings)
    public i_2<Void> r(j_2 settings) {
        this.settings = settings;
        i_2<Void> task = new i_2<>();
        task.setResult(null);
        return task;
    }

    // fetchAndActivate(): the fetch runs on its own thread
    public i_2<Boolean> h() {
        final i_2<Boolean> task = new i_2<>();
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
                    task.setException(e);
                }
            }
        }).start();
        return task;
    }

    // getString(key)
    public synchronized String k(String key) {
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
