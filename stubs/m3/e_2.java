package m3;

/**
 * Stand-in for Google Mobile Ads' NativeAdOptions (R8 name m3.e_2) and its Builder (a_2).
 */
public class e_2 {

    public static class a_2 {
        // build()
        public e_2 a() {
            return new e_2();
        }
    }
}
