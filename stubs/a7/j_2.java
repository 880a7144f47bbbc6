package a7;

/**
 * Stand-in for Firebase's FirebaseRemoteConfigSettings (R8 name a7.j_2) and its Builder (b_2).
 */
public class j_2 {
    public long minimumFetchIntervalInSeconds;

    public static class b_2 {
        public long minimumFetchIntervalInSeconds;

        // setMinimumFetchIntervalInSeconds(seconds)
        public b_2 d(long seconds) {
            minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        // build()
        public j_2 c() {
            j_2 settings = new j_2();
            settings.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
            return settings;
        }
    }
}
