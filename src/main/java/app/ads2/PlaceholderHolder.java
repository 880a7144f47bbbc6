/*
 * Empty final class with no fields or methods; instances carry no state.
 */
package app.ads2;

public final class PlaceholderHolder {
}
