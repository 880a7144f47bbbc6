/*
 * Declares two int-returning methods and one boolean-returning method for implementers to supply.
 */
package app.ads2;

public interface bd {
    int zza();

    int a();

    boolean c();
}
