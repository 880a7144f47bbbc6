/*
 * Declares a two-type converter that adds no members and takes everything from ResultConverter for
 * R.
 */
package app.convert;

public interface Converter<T, R> extends ResultConverter<R> {
}
