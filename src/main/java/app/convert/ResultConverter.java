/*
 * Names ResultBase as a result converter without adding any members of its own.
 */
package app.convert;

public interface ResultConverter<R> extends ResultBase<R> {
}
