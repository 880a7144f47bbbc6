package k3;

/**
 * Stand-in for Google Mobile Ads' AdRequest (R8 name k3.d_2) and its Builder (a_2).
 */
public class d_2 {

    public static class a_2 {
        // build()
        public d_2 c() {
            return new d_2();
        }
    }
}
