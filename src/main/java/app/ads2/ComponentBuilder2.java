/*
 * Collects up to eight inputs through setters that each return this builder, then build() passes
 * them with fresh helper objects into a new kb0 tied to the app component. Six inputs go through
 * ul2.c first; observer and monitor are not checked.
 */
package app.ads2;

import com.google.android.gms.internal.ads.cp;

public final class ComponentBuilder2 implements rh0 {
    public final AppComponent2 appComponent;
    public yr0 requestConfig;
    public yl0 options;
    public ei1 dataSource;
    public oi0 scheduler;
    public rg0 registry;
    public ew0 factory;
    public qu1 observer;
    public cp monitor;

    /**
     * The holder argument is not stored.
     */
    public ComponentBuilder2(AppComponent2 appComponent, EmptyHolder holder) {
        this.appComponent = appComponent;
    }

    @Override
    public final rh0 h(oi0 scheduler) {
        this.scheduler = scheduler;
        return this;
    }

    @Override
    public final rh0 j(ei1 dataSource) {
        this.dataSource = dataSource;
        return this;
    }

    @Override
    public final rh0 k(rg0 registry) {
        this.registry = registry;
        return this;
    }

    /**
     * Declared to return ul0 rather than rh0, as is t, but it still returns this same builder.
     */
    @Override
    public final ul0 o(qu1 observer) {
        this.observer = observer;
        return this;
    }

    @Override
    public final rh0 p(ew0 factory) {
        this.factory = factory;
        return this;
    }

    @Override
    public final rh0 r(yl0 options) {
        this.options = options;
        return this;
    }

    @Override
    public final rh0 s(yr0 requestConfig) {
        this.requestConfig = requestConfig;
        return this;
    }

    @Override
    public final ul0 t(cp monitor) {
        this.monitor = monitor;
        return this;
    }

    @Override
    public final sh0 build() {
        // Each of the six required inputs goes to ul2.c with its class, in the same order as the
        // fields. observer and monitor may still be null when passed to kb0.
        ul2.c(requestConfig, yr0.class);
        ul2.c(options, yl0.class);
        ul2.c(dataSource, ei1.class);
        ul2.c(scheduler, oi0.class);
        ul2.c(registry, rg0.class);
        ul2.c(factory, ew0.class);
        // A new uj0, cy1, gl0, p61 and fy1 is created on every build, so two builds share none of
        // them. The two null arguments are passed as they stand.
        return new kb0(appComponent, registry, factory, new uj0(),
                new cy1(), new gl0(), new p61(), requestConfig, options,
                new fy1(), dataSource, scheduler, null, observer, monitor, null);
    }
}
