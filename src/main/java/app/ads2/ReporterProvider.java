/*
 * Each a() call reads the name from nameProvider. When kq.a.e() is true it returns a pw built from
 * a new qw and that name; otherwise it returns an i30 of the name.
 */
package app.ads2;

public final class ReporterProvider implements ml2 {
  public final zl2<String> nameProvider;
  public final zl2<ow> reporterProvider;

  public ReporterProvider(zl2<ow> reporterProvider, zl2<String> nameProvider) {
    this.reporterProvider = reporterProvider;
    this.nameProvider = nameProvider;
  }

  @Override
  public final Object a() {
    qw base = new qw();
    String name = this.nameProvider.a();
    return kq.a.e().booleanValue() ? new pw(base, name) : new i30(name);
  }
}
