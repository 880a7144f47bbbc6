/*
 * Each a() call takes a fresh value from source and wraps it in a new zd0; nothing is kept between
 * calls.
 */
package app.ads2;

public final class WrapperProvider implements ml2 {
  public final zl2<com.google.android.gms.internal.ads.fl> source;

  public WrapperProvider(zl2<com.google.android.gms.internal.ads.fl> source) {
    this.source = source;
  }

  @Override
  public final Object a() {
    return new zd0(this.source.a());
  }
}
