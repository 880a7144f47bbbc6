/*
 * Each get() returns a new ProvidedObject; the module is never read.
 */
package app.ads2;

public final class XyFactory implements InstanceFactory {

    public XyFactory(ObjectModule module) { }

    @Override
    public final Object get() {
        return new ProvidedObject();
    }
}
