/*
 * Returns the string from source.d() as an Object after first passing it to ul2.b.
 */
package app.ads2;

public final class StringProvider implements Provider {
    public final z90 source;

    public StringProvider(z90 source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        String s = source.d();
        ul2.b(s);
        return s;
    }
}
