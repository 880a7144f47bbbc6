package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for Firebase's FirebaseApp: initialisation keeps the application context. A new
 * application (a new process) gets a new FirebaseApp, and with it a new remote config.
 */
public class FirebaseApp {
    public static FirebaseApp instance;
    public Context context;
    public com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;

    /**
     * Needs no google-services options, unlike the real call, which returns null without them.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new FirebaseApp();
            instance.context = context.getApplicationContext();
        }
        return instance;
    }
}
