/*
 * Supplies a new ll on each a() call. It is built from the static r30.a, the value of
 * settingsProvider, and dependencyProvider passed through ll2.c.
 */
package app.ads2;

public final class BundleProvider implements ml2<com.google.android.gms.internal.ads.ll> {
  public final zl2<za2> serviceProvider;

  public final zl2<ha1> settingsProvider;

  public final zl2<com.google.android.gms.internal.ads.ol> dependencyProvider;

  public BundleProvider(zl2<za2> serviceProvider, zl2<ha1> settingsProvider, zl2<com.google.android.gms.internal.ads.ol> dependencyProvider) {
    this.serviceProvider = serviceProvider;
    this.settingsProvider = settingsProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public final com.google.android.gms.internal.ads.ll a() {
    za2 service = r30.a;
    ul2.b(service);
    // settingsProvider is cast to ia1 before its a() is called, so any other zl2 implementation
    // throws ClassCastException here.
    return new com.google.android.gms.internal.ads.ll(service, ((ia1) this.settingsProvider).a(), ll2.c(this.dependencyProvider));
  }
}
