package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase's FirebaseRemoteConfigSettings and its Builder.
 */
public class FirebaseRemoteConfigSettings {
    public long minimumFetchIntervalInSeconds;

    public static class Builder {
        /**
         * Defaults to 0 here, whereas the real builder defaults to twelve hours.
         */
        public long minimumFetchIntervalInSeconds;

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings();
            settings.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
            return settings;
        }
    }
}
