package app.ads2;

import com.google.android.gms.internal.ads.p10;

/**
 * Scores a codec: 1 for the preferred one, 0 for any other.
 */
public final class CodecPriorityScorer implements dg2 {
  public static final dg2 INSTANCE = new CodecPriorityScorer();

  /**
   * Returns whether the given codec is the preferred one.
   * @param o the {@link com.google.android.gms.internal.ads.qs} codec to check
   * @return 1 if preferred, otherwise 0
   */
  @Override
  public final int a(Object o) {
    // A non-qs argument throws ClassCastException. The prefix match is case-sensitive, and a null
    // name throws NullPointerException.
    com.google.android.gms.internal.ads.qs directFactory = (com.google.android.gms.internal.ads.qs) o;
    int level = p10.d;
    return directFactory.a.startsWith("OMX.google") ? 1 : 0;
  }
}
