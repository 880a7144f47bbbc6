/*
 * Runs a one-time static setup on first class load: it sets TYPE_URL to the Tink type URL for
 * AesSivKey, passes a new wx to kw.e and, only when yb2.a() returns false, a new ux with true to
 * kw.c.
 */
package app.ads2;

import java.security.GeneralSecurityException;

public final class AesSivRegistration {
  public static final String TYPE_URL;

  static {
    new com.google.android.gms.internal.ads.ux();
    TYPE_URL = "type.googleapis.com/google.crypto.tink.AesSivKey";
    com.google.android.gms.internal.ads.h00.D();

    com.google.android.gms.internal.ads.h00.D();
    try {
      com.google.android.gms.internal.ads.kw.e(new com.google.android.gms.internal.ads.wx());
      if (!yb2.a()) {
        com.google.android.gms.internal.ads.kw.c(new com.google.android.gms.internal.ads.ux(), true);
      }
    } catch (GeneralSecurityException e) {
      // A GeneralSecurityException aborts class initialization, so every later use of the class
      // fails.
      throw new ExceptionInInitializerError(e);
    }
  }
}
