package p3;

/**
 * Stand-in for Google Mobile Ads' OnInitializationCompleteListener (R8 name p3.c_2).
 */
public interface c_2 {
    // onInitializationComplete(status)
    void a(b_2 status);
}
