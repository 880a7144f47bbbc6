/*
 * Wraps a single value of type V in a final field set once by the constructor.
 */
package app.ads2;

public final class ValueHolder<V> {
    public final V value;

    public ValueHolder(V value) {
        this.value = value;
    }
}
