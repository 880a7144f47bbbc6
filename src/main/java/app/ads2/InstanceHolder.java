/*
 * Exposes one SignalsSupplier, created at class initialization and returned by every getInstance
 * call.
 */
package app.ads2;

public final class InstanceHolder {
  public static final SignalsSupplier INSTANCE = new SignalsSupplier();

  public static SignalsSupplier getInstance() {
    return INSTANCE;
  }
}
