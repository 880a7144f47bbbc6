/*
 * Wires an ad component's object graph. The constructor builds every InstanceSource from the app,
 * context and request modules plus a view registry and a network client, and each factory receives
 * sources assigned above it. Listener entries from the context module and from internal producers
 * (tracker, signal collector, event relay, controller, token) are merged by SourceSetBuilder into
 * one set per event kind, and each set drives its own emitter. The emitters, network state and
 * view holder feed a renderer, a render pipeline and finally an AdManager. The AdManager's source
 * is a DelegatingSource that is bound last, because several of its inputs need it. After
 * construction, the accessors read the finished sources, and managerContext assembles a
 * ManagerContext from module values on each call.
 */
package app.ads2;

import android.view.View;

import com.google.android.gms.internal.ads.oj;

import java.util.Set;

import org.json.JSONObject;

public final class AdsComponent3 extends BaseAdsComponent {
    /**
     * contextModule, viewRegistry and networkClient are read again by managerContext() after
     * construction, so they are kept as fields.
     */
    public final ContextModule contextModule;
    public final AppComponent2 appModule;
    public final ViewRegistry viewRegistry;
    public final NetworkClient networkClient;
    /**
     * One SignalsModule is created with the instance and shared by the token click entry, the
     * token open entry and the bridge overlay entry factories.
     */
    public final SignalsModule signalsHelper = new SignalsModule();

    /**
     * Each InstanceSource field is assigned exactly once in the constructor, in dependency order.
     * Some hold a factory directly, some a ScopedSources.cached wrapper, the merged sets a
     * SourceSetBuilder result, and adManagerProvider a DelegatingSource.
     */
    public final InstanceSource<AdRequest> adRequestProvider;
    /**
     * adConfigProvider is the most widely shared input. It goes to the overlay, session, token,
     * request info, controller, signal collector and publisher, status emitter, reporting
     * listener, presenter, request summary, both visibility sources, renderer and component
     * summary.
     */
    public final InstanceSource<com.google.android.gms.internal.ads.sp> adConfigProvider;
    public final InstanceSource<JSONObject> jsonConfigProvider;
    public final InstanceSource<Overlay> overlayProvider;
    public final InstanceSource<OverlayState> overlayStateProvider;
    public final InstanceSource<JSONObject> jsonProvider;
    public final InstanceSource<AdSession> sessionProvider;
    public final InstanceSource<com.google.android.gms.internal.ads.oi> sessionTrackerProvider;
    public final InstanceSource<AdEventLogger> eventLoggerProvider;
    public final InstanceSource<com.google.android.gms.internal.ads.pi> trackerProvider;
    /**
     * The tracker's own click entries, merged into set2Provider together with the context-module
     * click sets and the token entry.
     */
    public final InstanceSource<Set<ListenerEntry<ClickListener>>> setProvider;
    /**
     * Raw-typed; the click token entry and the open token entry both take this same source.
     */
    public final InstanceSource tokenProvider;
    public final InstanceSource<ListenerEntry<ClickListener>> tokenClickEntryProvider;
    public final InstanceSource<Set<ListenerEntry<ClickListener>>> set2Provider;
    public final InstanceSource<ClickEmitter> clickEmitterProvider;
    /**
     * Feeds a relay entry into the impression, load, lifecycle, status, state, overlay and display
     * sets, each paired with its own executorSource lookup, and is also passed to the presenter.
     */
    public final InstanceSource<com.google.android.gms.internal.ads.fj> eventRelayProvider;
    public final InstanceSource<ListenerEntry<ImpressionListener>> relayImpressionEntryProvider;
    public final InstanceSource<AdUnit> adUnitProvider;
    public final InstanceSource<com.google.android.gms.internal.ads.vp> requestParamsProvider;
    public final InstanceSource<RequestInfo> requestInfoProvider;
    public final InstanceSource<View> viewProvider;
    /**
     * Supplies entries to the impression, load, lifecycle, open and display sets.
     */
    public final InstanceSource<com.google.android.gms.internal.ads.ni> controllerProvider;
    public final InstanceSource<ListenerEntry<ImpressionListener>> controllerImpressionEntryProvider;
    public final InstanceSource<Set<ListenerEntry<ImpressionListener>>> impressionEntriesProvider;
    public final InstanceSource<ImpressionEmitter> impressionEmitterProvider;
    /**
     * The collector and the publisher are always passed together to the collector-based load,
     * lifecycle, render and request entries.
     */
    public final InstanceSource<SignalCollector> signalCollectorProvider;
    public final InstanceSource<SignalPublisher> signalPublisherProvider;
    public final InstanceSource<ListenerEntry<LoadListener>> collectorLoadEntryProvider;
    public final InstanceSource<ListenerEntry<LoadListener>> relayLoadEntryProvider;
    public final InstanceSource<ListenerEntry<LoadListener>> controllerLoadEntryProvider;
    public final InstanceSource<Set<ListenerEntry<LoadListener>>> loadEntriesProvider;
    public final InstanceSource<LoadEmitter> loadEmitterProvider;
    public final InstanceSource<Set<ListenerEntry<LifecycleListener>>> trackerLifecycleEntriesProvider;
    public final InstanceSource<ListenerEntry<LifecycleListener>> collectorLifecycleEntryProvider;
    public final InstanceSource<ListenerEntry<LifecycleListener>> relayLifecycleEntryProvider;
    public final InstanceSource<ListenerEntry<com.google.android.gms.internal.ads.cj>> relayStatusEntryProvider;
    public final InstanceSource<com.google.android.gms.internal.ads.nn> statusSourceProvider;
    public final InstanceSource<ListenerEntry<com.google.android.gms.internal.ads.cj>> sourceStatusEntryProvider;
    public final InstanceSource<Set<ListenerEntry<com.google.android.gms.internal.ads.cj>>> statusEntriesProvider;
    public final InstanceSource<com.google.android.gms.internal.ads.bj> statusEmitterProvider;
    public final InstanceSource<ListenerEntry<LifecycleListener>> statusLifecycleEntryProvider;
    public final InstanceSource<ListenerEntry<LifecycleListener>> controllerLifecycleEntryProvider;
    /**
     * Reads viewRegistry through AdViewHolderFactory, while managerContext() calls
     * viewRegistry.viewHolder() directly instead of using this source.
     */
    public final InstanceSource<AdViewHolder> viewHolderProvider;
    public final InstanceSource<ViewOverlayBinder> viewOverlayBinderProvider;
    public final InstanceSource<ListenerEntry<LifecycleListener>> binderLifecycleEntryProvider;
    public final InstanceSource<Set<ListenerEntry<LifecycleListener>>> lifecycleEntriesProvider;
    public final InstanceSource<LifecycleEmitter> lifecycleEmitterProvider;
    public final InstanceSource<ReportingListener> reportingListenerProvider;
    public final InstanceSource<ListenerEntry<ReportingListener>> reportingEntryProvider;
    public final InstanceSource<Set<ListenerEntry<ReportingListener>>> reportingEntriesProvider;
    public final InstanceSource<ReportingEmitter> reportingEmitterProvider;
    public final InstanceSource<ListenerEntry<StateListener>> relayStateEntryProvider;
    public final InstanceSource<Set<ListenerEntry<StateListener>>> stateEntriesProvider;
    public final InstanceSource<StateEmitter> stateEmitterProvider;
    public final InstanceSource<ListenerEntry<OpenListener>> tokenOpenEntryProvider;
    public final InstanceSource<ListenerEntry<OpenListener>> controllerOpenEntryProvider;
    public final InstanceSource<Set<ListenerEntry<OpenListener>>> openEntriesProvider;
    public final InstanceSource<OpenEmitter> openEmitterProvider;
    public final InstanceSource<ImpressionBridge> impressionBridgeProvider;
    public final InstanceSource<ListenerEntry<adsupport.OverlayListener>> bridgeOverlayEntryProvider;
    public final InstanceSource<ListenerEntry<adsupport.OverlayListener>> relayOverlayEntryProvider;
    public final InstanceSource<Set<ListenerEntry<adsupport.OverlayListener>>> overlayEntriesProvider;
    public final InstanceSource<OverlayEmitter> overlayEmitterProvider;
    public final InstanceSource<Set<ListenerEntry<com.google.android.gms.ads.h_2.a_2>>> appEventEntriesProvider;
    public final InstanceSource<com.google.android.gms.internal.ads.jj> appEventEmitterProvider;
    public final InstanceSource<ListenerEntry<RenderListener>> collectorRenderEntryProvider;
    public final InstanceSource<Set<ListenerEntry<RenderListener>>> renderEntriesProvider;
    public final InstanceSource<RenderEmitter> renderEmitterProvider;
    public final InstanceSource<ListenerEntry<DisplayListener>> relayDisplayEntryProvider;
    public final InstanceSource<ListenerEntry<DisplayListener>> controllerDisplayEntryProvider;
    public final InstanceSource<Set<ListenerEntry<DisplayListener>>> displayEntriesProvider;
    public final InstanceSource<DisplayEmitter> displayEmitterProvider;
    public final InstanceSource<ListenerEntry<RequestListener>> collectorRequestEntryProvider;
    public final InstanceSource<Set<ListenerEntry<RequestListener>>> requestEntriesProvider;
    public final InstanceSource<DisplayRequestEmitter> displayRequestEmitterProvider;
    public final InstanceSource<String> stringProvider;
    public final InstanceSource<RequestSummary> requestSummaryProvider;
    public final InstanceSource<Set<ListenerEntry<GestureListener>>> gestureEntriesProvider;
    public final InstanceSource<GestureEmitter> gestureEmitterProvider;
    public final InstanceSource<AdPresenter> presenterProvider;
    public final InstanceSource<com.google.android.gms.internal.ads.dk> networkStateProvider;
    public final InstanceSource<NetworkMonitor> networkMonitorProvider;
    public final InstanceSource<Set<ListenerEntry<VisibilityListener>>> trackerVisibilityEntriesProvider;
    public final InstanceSource<Set<ListenerEntry<VisibilityListener>>> visibilityEntriesProvider;
    public final InstanceSource<com.google.android.gms.internal.ads.ij> visibilityEmitterProvider;
    public final InstanceSource<com.google.android.gms.internal.ads.nj> rendererProvider;
    public final InstanceSource<RendererBinding> rendererBindingProvider;
    /**
     * A second AdSession source, separate from sessionProvider. It is built only from the session
     * context and SessionDefaults, without ad config or the JSON payload, and feeds
     * sessionObserverProvider.
     */
    public final InstanceSource<AdSession> networkSessionProvider;
    public final InstanceSource<SessionObserver> sessionObserverProvider;
    public final InstanceSource<com.google.android.gms.internal.ads.sj> sessionLinkProvider;
    public final InstanceSource<com.google.android.gms.internal.ads.tj> networkLinkProvider;
    public final InstanceSource<oj> viewHolderLinkProvider;
    public final InstanceSource<ViewRenderer> viewRendererProvider;
    public final InstanceSource<RenderPipeline> renderPipelineProvider;
    /**
     * Holds a DelegatingSource whose delegate is set only at the end of the constructor.
     */
    public final InstanceSource<AdManager> adManagerProvider;
    public final InstanceSource<com.google.android.gms.internal.ads.ak> managerHookProvider;
    public final InstanceSource<com.google.android.gms.internal.ads.zj> managerCallbackProvider;
    public final InstanceSource<com.google.android.gms.internal.ads.bk> managerListenerProvider;
    public final InstanceSource<com.google.android.gms.internal.ads.yj> managerObserverProvider;
    public final InstanceSource<ManagerSession> managerSessionProvider;
    public final InstanceSource<ViewContext> viewContextProvider;
    public final InstanceSource<ComponentSummary> componentSummaryProvider;
    /**
     * A second source of the same type as visibilityEmitterProvider. It is built from the app
     * context and ad config alone, with no listener set, and it feeds observerLinkProvider.
     */
    public final InstanceSource<com.google.android.gms.internal.ads.ij> contextVisibilityProvider;
    public final InstanceSource<ObserverLink> observerLinkProvider;
    public final InstanceSource<StateSummary> stateSummaryProvider;

    @Override
    public final AdManager adManager() {
        return adManagerProvider.get();
    }

    @Override
    public final ManagerContext managerContext() {
        ContextEnvironment environment = ContextModule.environmentSource(contextModule).get();
        Checks.checkNotNull(environment);

        AdViewHolder viewHolder = viewRegistry.viewHolder();
        Checks.checkNotNull(viewHolder);

        com.google.android.gms.internal.ads.dk networkState = networkClient.networkState();
        Checks.checkNotNull(networkState);

        LazyValue managerSession = ScopedSources.lazy(managerSessionProvider);

        return new ManagerContext(environment, viewHolder, networkState, managerSession);
    }

    @Override
    public final ComponentSummary componentSummary() {
        return componentSummaryProvider.get();
    }

    @Override
    public final ObserverLink observerLink() {
        return observerLinkProvider.get();
    }

    @Override
    public final StateSummary stateSummary() {
        return stateSummaryProvider.get();
    }

    @Override
    public final ClickEmitter clickEmitter() {
        throw null;
    }

    @Override
    public final AdPipeline adPipeline() {
        throw null;
    }

    @Override
    public final com.google.android.gms.internal.ads.en adConfiguration() {
        throw null;
    }

    /**
     * Builds every source in a fixed order, with each factory receiving fields assigned above it.
     * Moving a field's assignment below a line that reads it would pass that factory null.
     * Module-derived sources are fetched through static accessors, such as
     * AppComponent2.executorSource, and the same accessor is called again for each factory that
     * needs it rather than stored once.
     */
    public AdsComponent3(
            AppComponent2 appModule,
            ContextModule contextModule,
            AdRequestModule requestModule,
            ViewRegistry viewRegistry,
            NetworkClient networkClient,
            EmptyHolder emptyHolder) {
        this.appModule = appModule;
        this.contextModule = contextModule;
        this.viewRegistry = viewRegistry;
        this.networkClient = networkClient;

        // The AdRequest source comes from the app module's request settings and later feeds the
        // event logger and the tracker.
        InstanceSource provider0 = AppComponent2.requestSettingsSource(appModule);
        adRequestProvider = ScopedSources.cached(new AdRequestFactory(provider0));

        AdConfigFactory adConfigFactory;
        // Assigned to both the field and a typed local holding the same object. Most factories get
        // the field; AdRendererFactory gets adConfigFactory. jsonConfigFactory,
        // overlayStateFactory, networkStateFactory, rendererBindingFactory and viewContextFactory
        // follow the same pattern for the renderer or AdManagerFactory.
        adConfigProvider = adConfigFactory = new AdConfigFactory(requestModule);

        JsonConfigFactory jsonConfigFactory;
        jsonConfigProvider = jsonConfigFactory = new JsonConfigFactory(networkClient);

        // Starts a chain. Ad config and JSON config make the overlay; the overlay plus
        // networkClient make the overlay state; that state makes the JSON payload, which the
        // session and the tracker click, lifecycle and visibility entries read.
        overlayProvider = ScopedSources.cached(new OverlayFactory(adConfigProvider, jsonConfigProvider));

        OverlayStateFactory overlayStateFactory;
        overlayStateProvider = overlayStateFactory = new OverlayStateFactory(networkClient, overlayProvider);

        jsonProvider = ScopedSources.cached(new JsonPayloadFactory(networkClient, overlayStateProvider));

        InstanceSource provider1 = AppComponent2.sessionContextSource(appModule);
        SessionDefaults sessionDefaults = SessionDefaults.instance();
        // The session combines ad config, session context, the JSON payload and SessionDefaults.
        // The session tracker and the event logger both consume it, and the tracker below takes
        // both of those in turn.
        sessionProvider = ScopedSources.cached(new AdSessionFactory(adConfigProvider, provider1, jsonProvider, sessionDefaults));

        InstanceSource provider3 = ContextModule.contextSource(contextModule);
        sessionTrackerProvider = ScopedSources.cached(new SessionTrackerFactory(provider3, sessionProvider));

        LoggerDefaults loggerDefaults = LoggerDefaults.instance();
        // LoggerDefaults is cast to a raw InstanceSource to fit the factory parameter; every
        // DefaultSource.instance() passed below gets the same cast.
        eventLoggerProvider = ScopedSources.cached(new AdEventLoggerFactory(sessionProvider, adRequestProvider, (InstanceSource) loggerDefaults));

        InstanceSource provider4 = AppComponent2.executorSource(appModule);

        InstanceSource provider5 = AppComponent2.workerSource(appModule);

        InstanceSource provider6;
        // The tracker takes the request, session tracker, an executor, the logger and a worker. It
        // is also held as provider6 for the renderer and reused through trackerLocal for the
        // visibility entries.
        trackerProvider = provider6 = ScopedSources.cached(new AdTrackerFactory(adRequestProvider, sessionTrackerProvider, provider4, eventLoggerProvider, provider5));

        DefaultSource defaultSource = DefaultSource.instance();
        // Tracker click entries pair the tracker with a DefaultSource and the JSON payload; the
        // tracker lifecycle and visibility entries repeat this three-input pattern.
        setProvider = ScopedSources.cached(new TrackerClickEntriesFactory(trackerProvider, (InstanceSource) defaultSource, jsonProvider));

        InstanceSource provider7 = ContextModule.appContextSource(contextModule);

        InstanceSource provider8 = AppComponent2.tokenSettingsSource(appModule);

        // The token comes from app context, ad config and token settings; tokenLocal later passes
        // the same source to the open entry.
        tokenProvider = ScopedSources.cached(new TokenFactory(provider7, adConfigProvider, provider8));

        tokenClickEntryProvider = ScopedSources.cached(new TokenClickEntryFactory(signalsHelper, tokenProvider));

        // Sets are sized as (individual sources, collection sources)
        SourceSetBuilder builder1 = SourceSetFactory.builder(1, 3);
        builder1.addCollection(ContextModule.clickListenersSource(contextModule));
        builder1.addCollection(ContextModule.extraClickListenersSource(contextModule));
        builder1.addCollection(setProvider);
        builder1.add(tokenClickEntryProvider);
        // Here one add and three addCollection calls match the (1, 3) sizing. Every builder below
        // keeps its counts equal to its calls; for example, the lifecycle builder has seven add
        // and three addCollection calls for (7, 3).
        set2Provider = builder1.build();

        // The click emitter reads only the merged set and is later given to the presenter as
        // clickEmitterLocal.
        clickEmitterProvider = ScopedSources.cached(new ClickEmitterFactory(set2Provider));

        eventRelayProvider = ScopedSources.cached(EventRelayFactory.instance());

        InstanceSource provider9 = AppComponent2.executorSource(appModule);

        relayImpressionEntryProvider = ScopedSources.cached(new RelayImpressionEntryFactory(eventRelayProvider, provider9));

        // adUnitProvider and requestParamsProvider are bare factories over requestModule, not
        // wrapped in ScopedSources.cached. They reappear below under the locals adUnitLocal,
        // provider19, requestParamsLocal and requestParamsLocal2.
        adUnitProvider = new AdUnitFactory(requestModule);

        requestParamsProvider = new RequestParamsFactory(requestModule);

        InstanceSource provider10 = AppComponent2.timingSource(appModule);

        InstanceSource<AdUnit> adUnitLocal = adUnitProvider;
        InstanceSource provider11 = AppComponent2.reportingSource(appModule);

        InstanceSource<ListenerEntry<ImpressionListener>> impressionLocal = relayImpressionEntryProvider;

        // Request info combines timing, reporting, ad config and request params, and feeds only
        // the controller.
        requestInfoProvider = ScopedSources.cached(new RequestInfoFactory(provider10, provider11, adConfigProvider, requestParamsProvider));

        // viewProvider reads viewRegistry through AdViewFactory and is used only by the
        // controller.
        viewProvider = new AdViewFactory(viewRegistry);

        InstanceSource provider12 = ContextModule.contextSource(contextModule);

        DefaultSource defaultSource2 = DefaultSource.instance();

        InstanceSource provider13 = AppComponent2.executorSource(appModule);

        InstanceSource provider14 = AppComponent2.schedulerSource(appModule);

        InstanceSource provider15 = ContextModule.controllerOptionsSource(contextModule);

        InstanceSource provider16 = AppComponent2.appInfoSource(appModule);

        InstanceSource provider17 = ContextModule.controllerExtrasSource(contextModule);

        InstanceSource provider18 = AppComponent2.controllerSettingsSource(appModule);

        InstanceSource<ClickEmitter> clickEmitterLocal = clickEmitterProvider;

        InstanceSource<com.google.android.gms.internal.ads.vp> requestParamsLocal = requestParamsProvider;

        InstanceSource tokenLocal = tokenProvider;

        InstanceSource<OverlayState> overlayStateLocal = overlayStateProvider;

        InstanceSource<AdUnit> provider19;
        // The assignment provider19 = adUnitLocal sits inside the argument list. It passes
        // adUnitProvider to the controller and leaves provider19 holding it for the signal
        // collector, publisher and presenter. The controller takes twelve inputs, including ad
        // config, request info and the view.
        controllerProvider = ScopedSources.cached(new AdControllerFactory(provider12, (InstanceSource) defaultSource2, provider13, provider14,
                provider19 = adUnitLocal,
                adConfigProvider, provider15, requestInfoProvider, viewProvider, provider16, provider17,
                provider18));

        DefaultSource defaultSource3 = DefaultSource.instance();
        // Unlike the relay impression entry, this controller entry is not wrapped in
        // ScopedSources.cached.
        controllerImpressionEntryProvider = new ControllerImpressionEntryFactory(controllerProvider, (InstanceSource) defaultSource3);

        SourceSetBuilder builder6 = SourceSetFactory.builder(3, 2);
        builder6.add(ContextModule.impressionListenerSource(contextModule));
        builder6.addCollection(ContextModule.impressionListenersSource(contextModule));
        builder6.addCollection(ContextModule.extraImpressionListenersSource(contextModule));
        builder6.add(impressionLocal);
        builder6.add(controllerImpressionEntryProvider);
        // The impression set holds the context module's single listener, its two listener
        // collections, the relay entry and the controller entry, for (3, 2).
        impressionEntriesProvider = builder6.build();

        // Reused through impressionEmitterLocal and impressionEmitterLocal2 by the impression
        // bridge and by both summaries.
        impressionEmitterProvider = ScopedSources.cached(new ImpressionEmitterFactory(impressionEntriesProvider));

        InstanceSource provider20 = ContextModule.contextSource(contextModule);
        InstanceSource provider21 = AppComponent2.signalSettingsSource(appModule);
        InstanceSource provider22 = AppComponent2.signalExecutorSource(appModule);
        InstanceSource provider23 = AppComponent2.timingSource(appModule);

        InstanceSource<com.google.android.gms.internal.ads.ni> controllerLocal = controllerProvider;

        // The collector takes context, signal settings, the signal executor, ad unit, ad config
        // and timing. collectorLocal keeps it for the load, lifecycle, render and request entries.
        signalCollectorProvider = ScopedSources.cached(new SignalCollectorFactory(provider20, provider21, provider22, provider19, adConfigProvider, provider23));

        InstanceSource provider25 = ContextModule.contextSource(contextModule);
        InstanceSource provider26 = AppComponent2.signalSettingsSource(appModule);
        InstanceSource provider27 = AppComponent2.timingSource(appModule);
        InstanceSource provider28 = AppComponent2.publisherSettingsSource(appModule);
        InstanceSource provider29 = ContextModule.publisherOptionsSource(contextModule);

        InstanceSource<SignalCollector> collectorLocal = signalCollectorProvider;
        // The publisher does not take the collector. It reads the same signal settings and timing,
        // plus publisher settings from both modules.
        signalPublisherProvider = ScopedSources.cached(new SignalPublisherFactory(provider25, provider26, provider19, adConfigProvider, provider27, provider28, provider29));

        DefaultSource defaultSource4 = DefaultSource.instance();
        collectorLoadEntryProvider = ScopedSources.cached(new CollectorLoadEntryFactory(collectorLocal, (InstanceSource) defaultSource4, signalPublisherProvider));

        InstanceSource provider31 = AppComponent2.executorSource(appModule);
        relayLoadEntryProvider = ScopedSources.cached(new RelayLoadEntryFactory(eventRelayProvider, provider31));

        DefaultSource defaultSource5 = DefaultSource.instance();
        controllerLoadEntryProvider = new ControllerLoadEntryFactory(controllerLocal, (InstanceSource) defaultSource5);


        InstanceSource<ImpressionEmitter> impressionEmitterLocal = impressionEmitterProvider;
        SourceSetBuilder builder12 = SourceSetFactory.builder(5, 2);
        builder12.add(ContextModule.loadListenerSource(contextModule));
        builder12.add(ContextModule.secondLoadListenerSource(contextModule));
        builder12.addCollection(ContextModule.loadListenersSource(contextModule));
        builder12.addCollection(ContextModule.extraLoadListenersSource(contextModule));
        builder12.add(collectorLoadEntryProvider);
        builder12.add(relayLoadEntryProvider);
        builder12.add(controllerLoadEntryProvider);

        // The load set holds two single context listeners and two context collections, then the
        // collector, relay and controller entries, for (5, 2).
        loadEntriesProvider = builder12.build();

        InstanceSource provider33;
        // provider33 holds the same load emitter for AdRendererFactory, and loadEmitterLocal holds
        // it for the two summaries.
        loadEmitterProvider = provider33 = ScopedSources.cached(new LoadEmitterFactory(loadEntriesProvider));

        DefaultSource defaultSource6 = DefaultSource.instance();
        // Tracker lifecycle entries form a collection, so the lifecycle builder takes them with
        // addCollection.
        trackerLifecycleEntriesProvider = ScopedSources.cached(new TrackerLifecycleEntriesFactory(trackerProvider, (InstanceSource) defaultSource6, jsonProvider));

        DefaultSource defaultSource7 = DefaultSource.instance();
        collectorLifecycleEntryProvider = ScopedSources.cached(new CollectorLifecycleEntryFactory(collectorLocal, (InstanceSource) defaultSource7, signalPublisherProvider));

        InstanceSource provider34 = AppComponent2.executorSource(appModule);
        relayLifecycleEntryProvider = ScopedSources.cached(new RelayLifecycleEntryFactory(eventRelayProvider, provider34));

        InstanceSource provider35 = AppComponent2.executorSource(appModule);
        InstanceSource<LoadEmitter> loadEmitterLocal = loadEmitterProvider;
        relayStatusEntryProvider = ScopedSources.cached(new RelayStatusEntryFactory(eventRelayProvider, provider35));

        InstanceSource provider37;
        // provider37 passes the status source on to AdManagerFactory, and
        // sourceStatusEntryProvider wraps it as a status entry.
        statusSourceProvider = provider37 = ScopedSources.cached(StatusSourceFactory.instance());

        InstanceSource<JSONObject> jsonLocal = jsonProvider;


        DefaultSource defaultSource8 = DefaultSource.instance();
        InstanceSource<com.google.android.gms.internal.ads.pi> trackerLocal = trackerProvider;
        sourceStatusEntryProvider = new SourceStatusEntryFactory(statusSourceProvider, (InstanceSource) defaultSource8);

        SourceSetBuilder builder20 = SourceSetFactory.builder(2, 1);
        builder20.addCollection(ContextModule.statusListenersSource(contextModule));
        builder20.add(relayStatusEntryProvider);
        builder20.add(sourceStatusEntryProvider);
        statusEntriesProvider = builder20.build();

        // The status emitter, built from this set and ad config, is itself wrapped as a lifecycle
        // entry just below, so status events also appear in the lifecycle set.
        statusEmitterProvider = ScopedSources.cached(new StatusEmitterFactory(statusEntriesProvider, adConfigProvider));

        DefaultSource defaultSource9 = DefaultSource.instance();
        statusLifecycleEntryProvider = new StatusLifecycleEntryFactory(statusEmitterProvider, (InstanceSource) defaultSource9);

        DefaultSource defaultSource10 = DefaultSource.instance();
        controllerLifecycleEntryProvider = new ControllerLifecycleEntryFactory(controllerLocal, (InstanceSource) defaultSource10);

        AdViewHolderFactory viewHolderFactory = new AdViewHolderFactory(viewRegistry);
        AdViewHolderFactory viewHolderFactory1 = viewHolderFactory;
        // viewHolderFactory, viewHolderFactory1 and viewHolderProvider are the same object. The
        // renderer gets the first, AdManagerFactory the second, and every other factory the field.
        viewHolderProvider = viewHolderFactory;

        // The binder joins the view holder with overlay state, and its lifecycle entry also takes
        // networkClient directly.
        viewOverlayBinderProvider = ScopedSources.cached(new ViewOverlayBinderFactory(viewHolderProvider, overlayStateLocal));

        binderLifecycleEntryProvider = new BinderLifecycleEntryFactory(networkClient, viewOverlayBinderProvider);

        SourceSetBuilder builder24 = SourceSetFactory.builder(7, 3);
        builder24.add(ContextModule.lifecycleListenerSource(contextModule));
        builder24.add(ContextModule.secondLifecycleListenerSource(contextModule));
        builder24.addCollection(ContextModule.lifecycleListenersSource(contextModule));
        builder24.addCollection(ContextModule.extraLifecycleListenersSource(contextModule));
        builder24.addCollection(trackerLifecycleEntriesProvider);
        builder24.add(collectorLifecycleEntryProvider);
        builder24.add(relayLifecycleEntryProvider);
        builder24.add(statusLifecycleEntryProvider);
        builder24.add(controllerLifecycleEntryProvider);
        builder24.add(binderLifecycleEntryProvider);
        // The largest set: context singletons and collections, the tracker collection, then the
        // collector, relay, status, controller and binder entries.
        lifecycleEntriesProvider = builder24.build();

        InstanceSource provider38;
        // provider38 hands this lifecycle emitter to the renderer.
        lifecycleEmitterProvider = provider38 = ScopedSources.cached(new LifecycleEmitterFactory(lifecycleEntriesProvider));

        InstanceSource provider39 = AppComponent2.reportingSource(appModule);

        reportingListenerProvider = ScopedSources.cached(new ReportingListenerFactory(adConfigProvider, provider39));

        DefaultSource defaultSource11 = DefaultSource.instance();
        reportingEntryProvider = new ReportingEntryFactory(reportingListenerProvider, (InstanceSource) defaultSource11);

        SourceSetBuilder builder35 = SourceSetFactory.builder(1, 1);
        builder35.addCollection(ContextModule.reportingListenersSource(contextModule));
        builder35.add(reportingEntryProvider);
        // The reporting set holds the context module's collection plus one entry wrapping the
        // reporting listener, which is built from ad config and reporting settings.
        reportingEntriesProvider = builder35.build();

        reportingEmitterProvider = ScopedSources.cached(new ReportingEmitterFactory(reportingEntriesProvider));

        InstanceSource provider40 = AppComponent2.executorSource(appModule);
        relayStateEntryProvider = ScopedSources.cached(new RelayStateEntryFactory(eventRelayProvider, provider40));

        SourceSetBuilder builder38 = SourceSetFactory.builder(1, 1);
        builder38.addCollection(ContextModule.stateListenersSource(contextModule));
        builder38.add(relayStateEntryProvider);
        stateEntriesProvider = builder38.build();

        InstanceSource provider41;
        // provider41 passes the state emitter to the renderer, and stateEmitterProvider also goes
        // to the state summary.
        stateEmitterProvider = provider41 = ScopedSources.cached(new StateEmitterFactory(stateEntriesProvider));

        // Uses the same signalsHelper and token as the click entry, so both the click and the open
        // sets carry a token-based entry.
        tokenOpenEntryProvider = ScopedSources.cached(new TokenOpenEntryFactory(signalsHelper, tokenLocal));

        DefaultSource defaultSource12 = DefaultSource.instance();
        controllerOpenEntryProvider = new ControllerOpenEntryFactory(controllerLocal, (InstanceSource) defaultSource12);

        SourceSetBuilder builder41 = SourceSetFactory.builder(6, 3);
        builder41.add(ContextModule.openListenerSource(contextModule));
        builder41.add(ContextModule.secondOpenListenerSource(contextModule));
        builder41.add(ContextModule.thirdOpenListenerSource(contextModule));
        builder41.addCollection(ContextModule.openListenersSource(contextModule));
        builder41.addCollection(ContextModule.secondOpenListenersSource(contextModule));
        builder41.addCollection(ContextModule.thirdOpenListenersSource(contextModule));
        builder41.add(ContextModule.fourthOpenListenerSource(contextModule));
        builder41.add(tokenOpenEntryProvider);
        builder41.add(controllerOpenEntryProvider);
        // The open set holds four single context listeners and three context collections, then the
        // token and controller entries, for (6, 3).
        openEntriesProvider = builder41.build();

        openEmitterProvider = ScopedSources.cached(new OpenEmitterFactory(openEntriesProvider));

        InstanceSource<ImpressionEmitter> impressionEmitterLocal2;
        // The impression bridge is built on the impression emitter and then wrapped as an overlay
        // entry, so the overlay set holds an entry derived from the impression emitter.
        impressionBridgeProvider = ScopedSources.cached(new ImpressionBridgeFactory(impressionEmitterLocal2 = impressionEmitterLocal));

        bridgeOverlayEntryProvider = new BridgeOverlayEntryFactory(signalsHelper, impressionBridgeProvider);

        InstanceSource provider43 = AppComponent2.executorSource(appModule);

        relayOverlayEntryProvider = ScopedSources.cached(new RelayOverlayEntryFactory(eventRelayProvider, provider43));

        SourceSetBuilder builder51 = SourceSetFactory.builder(2, 1);
        builder51.addCollection(ContextModule.overlayListenersSource(contextModule));
        builder51.add(bridgeOverlayEntryProvider);
        builder51.add(relayOverlayEntryProvider);
        overlayEntriesProvider = builder51.build();

        // The overlay emitter goes to both summaries.
        overlayEmitterProvider = ScopedSources.cached(new OverlayEmitterFactory(overlayEntriesProvider));

        SourceSetBuilder builder55 = SourceSetFactory.builder(0, 1);
        builder55.addCollection(ContextModule.appEventListenersSource(contextModule));
        // App events come only from the context module, with no individual source and one
        // collection, hence (0, 1).
        appEventEntriesProvider = builder55.build();

        appEventEmitterProvider = ScopedSources.cached(new AppEventEmitterFactory(appEventEntriesProvider));


        DefaultSource defaultSource13 = DefaultSource.instance();

        InstanceSource<SignalCollector> collectorLocal2;
        // collectorLocal2 is assigned inline and reused for the request entry. The render and
        // request sets each hold just this one collector-based entry.
        collectorRenderEntryProvider = ScopedSources.cached(new CollectorRenderEntryFactory(collectorLocal2 = collectorLocal, (InstanceSource) defaultSource13, signalPublisherProvider));

        SourceSetBuilder builder57 = SourceSetFactory.builder(1, 0);
        builder57.add(collectorRenderEntryProvider);
        renderEntriesProvider = builder57.build();

        renderEmitterProvider = ScopedSources.cached(new RenderEmitterFactory(renderEntriesProvider));

        InstanceSource provider45 = AppComponent2.executorSource(appModule);
        relayDisplayEntryProvider = ScopedSources.cached(new RelayDisplayEntryFactory(eventRelayProvider, provider45));

        DefaultSource defaultSource14 = DefaultSource.instance();
        controllerDisplayEntryProvider = new ControllerDisplayEntryFactory(controllerLocal, (InstanceSource) defaultSource14);

        SourceSetBuilder builder59 = SourceSetFactory.builder(2, 1);
        builder59.addCollection(ContextModule.displayListenersSource(contextModule));
        builder59.add(relayDisplayEntryProvider);
        builder59.add(controllerDisplayEntryProvider);
        displayEntriesProvider = builder59.build();

        // A bare factory, not wrapped in ScopedSources.cached, used only by the display-request
        // emitter.
        displayEmitterProvider = new DisplayEmitterFactory(displayEntriesProvider);

        DefaultSource defaultSource15 = DefaultSource.instance();
        collectorRequestEntryProvider = ScopedSources.cached(new CollectorRequestEntryFactory(collectorLocal2, (InstanceSource) defaultSource15, signalPublisherProvider));

        SourceSetBuilder builder63 = SourceSetFactory.builder(1, 0);
        builder63.add(collectorRequestEntryProvider);
        requestEntriesProvider = builder63.build();

        DefaultSource defaultSource16 = DefaultSource.instance();
        InstanceSource provider46 = AppComponent2.schedulerSource(appModule);
        // Combines the display emitter, the request set, a DefaultSource and a scheduler.
        displayRequestEmitterProvider = ScopedSources.cached(new DisplayRequestEmitterFactory(displayEmitterProvider, requestEntriesProvider, (InstanceSource) defaultSource16, provider46));

        // Reads requestModule and is shared by the request summary and by the manager hook,
        // callback and listener.
        stringProvider = new RequestStringFactory(requestModule);

        InstanceSource provider47 = ContextModule.formatSettingsSource(contextModule);

        InstanceSource<com.google.android.gms.internal.ads.vp> requestParamsLocal2;
        // Combines ad config, the request string, format settings and request params; the
        // presenter consumes it.
        requestSummaryProvider = new RequestSummaryFactory(adConfigProvider, stringProvider, provider47, requestParamsLocal2 = requestParamsLocal);

        SourceSetBuilder builder65 = SourceSetFactory.builder(1, 1);
        builder65.addCollection(ContextModule.gestureListenersSource(contextModule));
        builder65.add(ContextModule.gestureListenerSource(contextModule));
        // Here the collection is added before the single listener. The order of add and
        // addCollection varies across builders, while the counts always match the sizing.
        gestureEntriesProvider = builder65.build();

        gestureEmitterProvider = new GestureEmitterFactory(gestureEntriesProvider);

        InstanceSource provider49 = ContextModule.presenterSettingsSource(contextModule);

        // The presenter takes ad unit, ad config, the click and open emitters, presenter settings,
        // the request summary, the event relay and the gesture emitter. It is bare, and
        // presenterFactory also goes to AdManagerFactory.
        AdPresenterFactory presenterFactory = new AdPresenterFactory(provider19, adConfigProvider, clickEmitterLocal, openEmitterProvider, provider49, requestSummaryProvider, eventRelayProvider, gestureEmitterProvider);
        presenterProvider = presenterFactory;

        NetworkStateFactory networkStateFactory;
        // One object over networkClient, used by the monitor, both links and the renderer.
        networkStateProvider = networkStateFactory = new NetworkStateFactory(networkClient);

        InstanceSource provider50 = AppComponent2.workerSource(appModule);

        InstanceSource provider51;
        // The network monitor pairs network state with a worker and reaches the renderer as
        // provider51.
        networkMonitorProvider = provider51 = ScopedSources.cached(new NetworkMonitorFactory(networkStateProvider, provider50));

        DefaultSource defaultSource17 = DefaultSource.instance();

        // Reuses trackerLocal and jsonLocal, the same tracker and payload sources as the click and
        // lifecycle entries.
        trackerVisibilityEntriesProvider = ScopedSources.cached(new TrackerVisibilityEntriesFactory(trackerLocal, (InstanceSource) defaultSource17, jsonLocal));

        SourceSetBuilder builder68 = SourceSetFactory.builder(0, 2);
        builder68.addCollection(ContextModule.visibilityListenersSource(contextModule));
        builder68.addCollection(trackerVisibilityEntriesProvider);
        // No individual entries, only the context collection and the tracker's collection, for (0,
        // 2).
        visibilityEntriesProvider = builder68.build();

        InstanceSource provider52 = ContextModule.appContextSource(contextModule);

        InstanceSource provider53;
        // provider53 passes the visibility emitter to the renderer.
        visibilityEmitterProvider = provider53 = ScopedSources.cached(new VisibilityEmitterFactory(provider52, visibilityEntriesProvider, adConfigProvider));

        InstanceSource provider54 = ContextModule.appContextSource(contextModule);
        InstanceSource provider55 = ContextModule.rendererSettingsSource(contextModule);

        InstanceSource provider56 = AppComponent2.appInfoSource(appModule);

        InstanceSource provider57 = AppComponent2.sessionContextSource(appModule);

        InstanceSource provider58 = ContextModule.viewSettingsSource(contextModule);

        InstanceSource provider59 = AppComponent2.workerSource(appModule);

        InstanceSource provider60 = AppComponent2.reportingSource(appModule);

        // The renderer gathers seventeen inputs, among them the lifecycle, load and state
        // emitters, the tracker, the network monitor and the visibility emitter, so it comes after
        // all of them. It is handed on through the renderer binding.
        rendererProvider = ScopedSources.cached(new AdRendererFactory(provider54, provider55, jsonConfigFactory, networkStateFactory, viewHolderFactory, provider56, provider38, provider33, provider41, adConfigFactory, provider57, provider58, provider6, provider51, provider59, provider53, provider60));

        RendererBindingFactory rendererBindingFactory;
        // The binding wraps networkClient with the renderer and goes to both the session link and
        // AdManagerFactory.
        rendererBindingProvider = rendererBindingFactory = new RendererBindingFactory(networkClient, rendererProvider);

        InstanceSource provider61 = AppComponent2.sessionContextSource(appModule);
        SessionDefaults sessionDefaults1 = SessionDefaults.instance();
        networkSessionProvider = ScopedSources.cached(new NetworkSessionFactory(provider61, sessionDefaults1));

        InstanceSource provider62 = AppComponent2.executorSource(appModule);

        InstanceSource provider63 = ContextModule.appContextSource(contextModule);

        InstanceSource provider64 = AppComponent2.workerSource(appModule);

        // Shared by the session link and the observer link.
        sessionObserverProvider = ScopedSources.cached(new SessionObserverFactory(networkSessionProvider, provider62, provider63, provider64));

        InstanceSource provider65 = ContextModule.linkSettingsSource(contextModule);
        // The session and network links each read linkSettingsSource. The session link also takes
        // network state, the session observer and the renderer binding.
        sessionLinkProvider = new SessionLinkFactory(provider65, networkStateProvider, sessionObserverProvider, rendererBindingProvider);

        InstanceSource provider66 = ContextModule.linkSettingsSource(contextModule);
        networkLinkProvider = new NetworkLinkFactory(provider66, networkStateProvider);

        viewHolderLinkProvider = new ViewHolderLinkFactory(viewHolderProvider);

        InstanceSource provider67;
        // provider67 hands this view renderer to AdManagerFactory; its only input is the view
        // holder link.
        viewRendererProvider = provider67 = ScopedSources.cached(new ViewRendererFactory(viewHolderLinkProvider));

        InstanceSource provider68 = ContextModule.pipelineSettingsSource(contextModule);

        InstanceSource provider69 = ContextModule.viewSettingsSource(contextModule);

        InstanceSource provider70 = AppComponent2.executorSource(appModule);

        DefaultSource defaultSource18 = DefaultSource.instance();
        // The pipeline is bare and reaches the manager twice: through managerSessionProvider and
        // directly as pipelineFactory.
        RenderPipelineFactory pipelineFactory = new RenderPipelineFactory(provider68, provider69, overlayStateLocal, viewHolderProvider, sessionLinkProvider, networkLinkProvider, provider70, (InstanceSource) defaultSource18, viewRendererProvider);
        renderPipelineProvider = pipelineFactory;

        // The manager's factory depends on sources that need the manager itself, so it is bound afterwards
        adManagerProvider = new DelegatingSource<>();

        InstanceSource provider71;
        // This source and the next four manager-side sources receive adManagerProvider before it
        // has a delegate. They are then passed into AdManagerFactory themselves as provider71 to
        // provider74 and provider76.
        managerHookProvider = provider71 = ScopedSources.cached(new ManagerHookFactory(stringProvider, adManagerProvider, viewHolderProvider));

        InstanceSource provider72;
        managerCallbackProvider = provider72 = ScopedSources.cached(new ManagerCallbackFactory(stringProvider, adManagerProvider, viewHolderProvider));

        InstanceSource provider73;
        managerListenerProvider = provider73 = ScopedSources.cached(new ManagerListenerFactory(stringProvider, adManagerProvider, viewHolderProvider));

        InstanceSource provider74;
        managerObserverProvider = provider74 = ScopedSources.cached(new ManagerObserverFactory(adManagerProvider, viewHolderProvider));
        InstanceSource provider75 = ContextModule.contextSource(contextModule);

        InstanceSource provider76;
        // Takes context, view holder, pipeline and adManagerProvider. provider76 passes it to
        // AdManagerFactory, and managerContext() wraps it with ScopedSources.lazy.
        managerSessionProvider = provider76 = ScopedSources.cached(new ManagerSessionFactory(provider75, viewHolderProvider, renderPipelineProvider, adManagerProvider));

        InstanceSource provider77 = ContextModule.contextSource(contextModule);
        InstanceSource provider78 = ContextModule.viewSettingsSource(contextModule);

        ViewContextFactory viewContextFactory;
        // Reads viewRegistry, context and view settings, and goes to AdManagerFactory.
        viewContextProvider = viewContextFactory = new ViewContextFactory(viewRegistry, provider77, provider78);

        InstanceSource provider79 = AppComponent2.executorSource(appModule);
        InstanceSource provider80 = ContextModule.rendererSettingsSource(contextModule);
        InstanceSource provider81 = AppComponent2.appInfoSource(appModule);
        InstanceSource provider82 = AppComponent2.sessionContextSource(appModule);
        InstanceSource provider83 = ContextModule.contextSource(contextModule);
        InstanceSource provider84 = AppComponent2.managerSettingsSource(appModule);
        // setDelegate binds the cached AdManagerFactory, with its nineteen inputs, into the
        // DelegatingSource created earlier. From here on, adManagerProvider has a delegate, which
        // adManager() and the five manager-side sources reach through it.
        DelegatingSource.setDelegate(adManagerProvider, ScopedSources.cached(new AdManagerFactory(presenterFactory, provider79, viewHolderFactory1, rendererBindingFactory, pipelineFactory, overlayStateFactory, provider80, provider71, provider72, provider73, provider74, provider76, viewContextFactory, provider81, provider82, provider83, provider67, provider37, provider84)));

        InstanceSource provider85 = ContextModule.summarySettingsSource(contextModule);

        InstanceSource provider86 = ContextModule.summaryExtrasSource(contextModule);

        // The component summary draws on the load and impression emitters, summary settings and
        // extras, the overlay emitter, ad config and request params.
        componentSummaryProvider = ScopedSources.cached(new ComponentSummaryFactory(loadEmitterLocal, impressionEmitterLocal2, provider85, overlayEmitterProvider, provider86, adConfigProvider, requestParamsLocal2));

        InstanceSource provider87 = ContextModule.appContextSource(contextModule);
        contextVisibilityProvider = ScopedSources.cached(new ContextVisibilityFactory(provider87, adConfigProvider));

        InstanceSource provider88 = AppComponent2.executorSource(appModule);
        observerLinkProvider = ScopedSources.cached(new ObserverLinkFactory(provider88, sessionObserverProvider, contextVisibilityProvider));

        InstanceSource provider89 = ContextModule.summarySettingsSource(contextModule);
        InstanceSource provider90 = ContextModule.summaryExtrasSource(contextModule);

        // Uses the same emitters, settings and extras as the component summary, but takes the
        // state emitter in place of ad config and request params. Each summary reads
        // summarySettingsSource and summaryExtrasSource through its own call.
        stateSummaryProvider = ScopedSources.cached(new StateSummaryFactory(loadEmitterLocal, impressionEmitterLocal2, provider89, overlayEmitterProvider, provider90, stateEmitterProvider));

    }
}
