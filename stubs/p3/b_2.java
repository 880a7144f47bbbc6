package p3;

/**
 * Stand-in for Google Mobile Ads' InitializationStatus (R8 name p3.b_2).
 */
public class b_2 {
}
