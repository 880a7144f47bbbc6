/*
 * Wires the provider graph that signals() reads from. The constructor creates one ValueSource per
 * field and hands each factory the sources it depends on. Data flows from the platform sources of
 * the AppComponent2 argument (context, clock, scheduler, work executor, storage settings) through
 * thirty-two signal sources into one signal collector, then into adRequestInfo and finally
 * initFuture. The listener, event source and storage sources form side branches that rejoin at
 * adRequestInfo and initFuture. Each factory is given field values at the moment it is created, so
 * a field must be assigned before any later statement passes it on.
 */
package app.ads2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.android.gms.internal.ads.cp;
import com.google.android.gms.internal.ads.vn;

import java.util.Map;
import java.util.Set;

/**
 * Every source is a public final field, so each is assigned exactly once, in the constructor, and
 * other code can read it afterwards.
 */
public final class AppComponent extends signals.SignalComponent {

    public final ValueSource<com.google.android.gms.internal.ads.g4_2> configProvider;
    public final ValueSource<String> userAgent;
    public final ValueSource<com.google.android.gms.internal.ads.f4_2> adRequestFactory;
    public final ValueSource<StageHandler> signalsProvider;
    public final ValueSource<StageHandler> rendererProvider;
    public final ValueSource<Map<com.google.android.gms.internal.ads.mq, StageHandler>> providersByType;
    public final ValueSource<SignalRegistry> signalRegistry;
    public final ValueSource<Set<ListenerWithExecutor<TaskListener>>> syncListeners;
    public final ValueSource<TimeSource> timerProvider;
    public final ValueSource<RequestStore> requestProvider;
    public final ValueSource requestInterceptors;
    public final ValueSource<RequestHandler> requestHandler;
    public final ValueSource signalProcessors;
    public final ValueSource<TickSource> clockProvider;
    public final ValueSource<TaskLabelLogger> taskLabelLogger;
    public final ValueSource<ListenerWithExecutor<TaskListener>> signalListener;
    public final ValueSource<com.google.android.gms.internal.ads.nk> eventMonitor;
    public final ValueSource<Set<ListenerWithExecutor<TaskListener>>> monitorListeners;
    public final ValueSource<SyncCounters> syncCountersProvider;
    public final ValueSource<TaskRunner> taskRunnerProvider;
    public final ValueSource<ListenerWithExecutor<TaskListener>> taskRunnerListener;
    public final ValueSource<Set<ListenerWithExecutor<TaskListener>>> allListeners;
    public final ValueSource listenerRegistry;
    public final ValueSource<EventSource> eventSourceProvider;
    public final ValueSource<DataStore> dataProvider;
    public final ValueSource<com.google.android.gms.internal.ads.ol> storageProvider;
    public final ValueSource<com.google.android.gms.internal.ads.il> storageManager;
    public final ValueSource<signals.Session> sessionProvider;
    public final ValueSource<Context> contextProvider;
    public final ValueSource<Context> appContext;
    public final ValueSource<ApplicationInfo> applicationInfo;
    public final ValueSource<String> packageName;
    public final ValueSource<PackageInfo> packageInfo;
    public final ValueSource<FutureResult<String>> stringFutureProvider;
    public final ValueSource<sdk.SdkInfo> sdkInfoProvider;
    public final ValueSource<RequestSpec> requestSpec;
    public final ValueSource<com.google.android.gms.internal.ads.ah> requestTracker;
    public final ValueSource<RequestContext> requestContext;
    public final ValueSource<String> stringProvider;
    public final ValueSource<com.google.android.gms.internal.ads.bq> connectivityMonitor;
    public final ValueSource<HardwareSignals> hardwareSignals;
    public final ValueSource<NetworkSignals> networkSignals;
    public final ValueSource<OsSignals> osSignals;
    public final ValueSource<Set<String>> stringSet;
    public final ValueSource<com.google.android.gms.internal.ads.io> buildInfoSignals;
    public final ValueSource<vn> settingsSignals;
    public final ValueSource<AppContextSignals> appContextSignals;
    public final ValueSource stringSetSignals;
    public final ValueSource<Bundle> bundleProvider;
    public final ValueSource<com.google.android.gms.internal.ads.jo> bundleSignals;
    public final ValueSource<com.google.android.gms.internal.ads.co> contextSignals;
    public final ValueSource<PackageSignals> packageSignals;
    public final ValueSource<SignalsModule> signalsModuleProvider;
    public final ValueSource<OptionSignals> optionSignals;
    public final ValueSource<com.google.android.gms.internal.ads.wn> timedSignals;
    public final ValueSource<com.google.android.gms.internal.ads.xn> contextInfoSignals;
    public final ValueSource<FutureResult<String>> adStringFutureProvider;
    public final ValueSource<AdStringSignals> adStringSignals;
    public final ValueSource<com.google.android.gms.internal.ads.no> versionSignals;
    public final ValueSource<com.google.android.gms.internal.ads.so> screenSignals;
    public final ValueSource<ExecutorSignals> executorSignals;
    public final ValueSource<com.google.android.gms.internal.ads.mo> storageSignals;
    public final ValueSource<RuntimeSignals> runtimeSignals;
    public final ValueSource<com.google.android.gms.internal.ads.go> flagSignals;
    public final ValueSource<ClockSignals> clockSignals;
    public final ValueSource<String> versionProvider;
    public final ValueSource<com.google.android.gms.internal.ads.in> adapterInfo;
    public final ValueSource<com.google.android.gms.internal.ads.ko> adapterSignals;
    public final ValueSource<com.google.android.gms.internal.ads.oo> deviceStateSignals;
    public final ValueSource<cp> rendererOptions;
    public final ValueSource<RendererSignals> rendererSignals;
    public final ValueSource<String> localeProvider;
    public final ValueSource<LocaleSignals> localeSignals;
    public final ValueSource<com.google.android.gms.internal.ads.ao> appSignals;
    public final ValueSource<com.google.android.gms.internal.ads.fo> memorySignals;
    public final ValueSource<AdapterVersionSignals> adapterVersionSignals;
    public final ValueSource<com.google.android.gms.internal.ads.do_> requestSignals;
    public final ValueSource<ContextSnapshotSignals> contextSnapshotSignals;
    public final ValueSource<Set<SignalSource<? extends Signal<Bundle>>>> signalSources;
    public final ValueSource<SignalCollector<Bundle>> signalCollector;
    public final ValueSource<com.google.android.gms.internal.ads.aj> adRequestInfo;
    public final ValueSource<FutureResult<signals.SignalResult>> initFuture;
    /**
     * The AppComponent2 that supplies the shared platform sources; the constructor reads those
     * through static AppComponent2 accessors on the argument, not through this field.
     */
    public final AppComponent2 component;

    /**
     * The statements below run in dependency order. Each factory captures the current value of the
     * fields passed to it, so moving a statement above the field it reads would give that factory
     * null. Of the module arguments, module feeds the config, string set and version factories.
     * systemModule feeds the context, time source and SDK info factories. uriModule feeds the app
     * context, request spec, request string and extras factories. eventSourceModule feeds the
     * monitor listener set.
     */
    public AppComponent(AppComponent2 dataComponent, signals.SignalConfig module,
                        TimeModule timeModule, EventSourceModule eventSourceModule,
                        UriModule uriModule, SystemModule systemModule,
                        SignalsModule signalsModule, cp rendererModule,
                        EmptyHolder emptyHolder) {
        super();
        this.component = dataComponent;
        // The data component's context source is the root input. ContextFactory adapts it through
        // systemModule, and packageName, appContext, connectivityMonitor and many signal factories
        // read the result.
        ValueSource supplier = AppComponent2.contextSource(dataComponent);
        this.contextProvider = new ContextFactory(systemModule, supplier);
        this.packageName = new PackageNameFactory(contextProvider);
        this.configProvider = CachedSource.of(new signals.ConfigFactory(module));
        // userAgent is read later by adRequestFactory, clockProvider, localeSignals and
        // adRequestInfo, so it is built early alongside configProvider.
        this.userAgent = CachedSource.of(UserAgentFactory.instance());
        ValueSource supplier3 = AppComponent2.contextSource(dataComponent);
        ValueSource supplier4 = AppComponent2.versionInfoSource(dataComponent);
        // adRequestFactory needs packageName, configProvider and userAgent, which is why those
        // three are built first; it also takes a fresh context source and the data component's
        // version info source.
        this.adRequestFactory = CachedSource.of(new AdRequestBuilderFactory(supplier3, this.packageName, supplier4, configProvider, this.userAgent));
        this.signalsProvider = CachedSource.of(SignalsHandlerFactory.instance());
        this.rendererProvider = CachedSource.of(RendererHandlerFactory.instance());
        // Sized for two entries, matching the SIGNALS and RENDERER keys put next. Each key maps to
        // its cached handler source, and signalRegistry combines this map with adRequestFactory.
        SourceMapBuilder mapBuilder = SourceMap.builder(2);
        mapBuilder.put(com.google.android.gms.internal.ads.mq.SIGNALS, signalsProvider);
        mapBuilder.put(com.google.android.gms.internal.ads.mq.RENDERER, rendererProvider);
        this.providersByType = mapBuilder.build();
        this.signalRegistry = new SignalRegistryFactory(adRequestFactory, providersByType);
        ExecutorSource emptySupplier = ExecutorSource.instance();
        // The raw ValueSource cast lets the shared ExecutorSource instance fill a parameter of a
        // different generic type. The compiler no longer checks that type, so a wrong source would
        // only fail when its value is used. The same cast recurs for several factories below.
        this.syncListeners = CachedSource.of(new SyncListenersFactory((ValueSource) emptySupplier, signalRegistry));
        ValueSource supplier5 = AppComponent2.clockSource(dataComponent);
        // timerProvider combines systemModule with the data component's clock source.
        // requestProvider, requestTracker, connectivityMonitor and timedSignals all read it, so it
        // must precede them.
        this.timerProvider = new TimeSourceFactory(systemModule, supplier5);
        ValueSource supplier6 = AppComponent2.requestStoreSource(dataComponent);
        this.requestProvider = CachedSource.of(new RequestStoreFactory(supplier6, timerProvider));
        // One element and no collections, matching the single interceptor added next. The
        // resulting set goes into requestHandler together with the request store and the scheduler
        // source.
        SetSourceBuilder builder = SetSource.builder(1, 0);
        builder.addElement(RequestInterceptorFactory.instance());
        this.requestInterceptors = builder.build();
        ValueSource supplier7 = AppComponent2.schedulerSource(dataComponent);
        this.requestHandler = CachedSource.of(new RequestHandlerFactory(requestProvider, requestInterceptors, supplier7));
        SetSourceBuilder builder4 = SetSource.builder(1, 0);
        builder4.addElement(SignalProcessorFactory.instance());
        this.signalProcessors = builder4.build();
        // clockProvider is derived from userAgent, so userAgent must be set before it.
        // taskLabelLogger then pairs clockProvider with the one-element signal processor set.
        this.clockProvider = CachedSource.of(new TickSourceFactory(userAgent));
        this.taskLabelLogger = CachedSource.of(new TaskLabelLoggerFactory(signalProcessors, clockProvider));
        ExecutorSource emptySupplier2 = ExecutorSource.instance();
        // signalListener joins requestHandler and taskLabelLogger with the shared executor source,
        // and becomes one of the two single listeners in allListeners.
        this.signalListener = CachedSource.of(new SignalListenerFactory(requestHandler, (ValueSource) emptySupplier2, taskLabelLogger));
        ValueSource supplier8 = AppComponent2.monitorConfigSource(dataComponent);
        ValueSource supplier9 = AppComponent2.handlerSource(dataComponent);
        // eventMonitor reads the data component's monitor configuration and handler sources.
        // monitorListeners then turns it, through eventSourceModule, into a listener set that is
        // not wrapped in CachedSource.
        this.eventMonitor = CachedSource.of(new EventMonitorFactory(supplier8, supplier9));
        ExecutorSource emptySupplier3 = ExecutorSource.instance();
        this.monitorListeners = new MonitorListenersFactory(eventSourceModule, eventMonitor, (ValueSource) emptySupplier3);
        this.syncCountersProvider = CachedSource.of(SyncCountersFactory.instance());
        // taskRunnerProvider must stay a TaskRunnerSource because TaskRunnerFactory casts its
        // argument back to that class; it reads the cached sync counters source.
        this.taskRunnerProvider = new TaskRunnerSource(syncCountersProvider);
        ExecutorSource emptySupplier4 = ExecutorSource.instance();
        this.taskRunnerListener = CachedSource.of(new TaskRunnerFactory(taskRunnerProvider, (ValueSource) emptySupplier4));
        // Sized for two single listeners and two listener sets, matching the four additions that
        // follow. syncListeners and monitorListeners join as collections; signalListener and
        // taskRunnerListener join as elements.
        SetSourceBuilder builder6 = SetSource.builder(2, 2);
        builder6.addCollection(syncListeners);
        builder6.addElement(signalListener);
        builder6.addCollection(monitorListeners);
        builder6.addElement(taskRunnerListener);
        this.allListeners = builder6.build();
        this.listenerRegistry = new ListenerRegistryFactory(allListeners);
        ExecutorSource emptySupplier5 = ExecutorSource.instance();
        ValueSource supplier10 = AppComponent2.workExecutorSource(dataComponent);
        // eventSourceProvider needs listenerRegistry, so the whole listener branch above must be
        // complete first. stringFutureProvider, adRequestInfo and initFuture read it later.
        this.eventSourceProvider = CachedSource.of(new EventSourceFactory(emptySupplier5, supplier10, listenerRegistry));
        ValueSource supplier11 = AppComponent2.contextSource(dataComponent);
        // dataProvider reads a fresh context source from the data component and is consumed only
        // by storageManager.
        this.dataProvider = new DataStoreFactory(supplier11);
        ValueSource supplier12 = AppComponent2.contextSource(dataComponent);
        ValueSource supplier13 = AppComponent2.settingsSource(dataComponent);
        StorageKeyFactory storageKeyFactory = StorageKeyFactories.instance();
        ValueSource supplier14 = AppComponent2.storageConfigSource(dataComponent);
        ValueSource supplier15 = AppComponent2.storageNameSource(dataComponent);
        ValueSource supplier16 = AppComponent2.storageVersionSource(dataComponent);
        StorageTimeFactory storageTimeFactory = StorageTimeFactories.instance();
        // storageProvider draws on the data component's context, settings, storage config, name
        // and version sources, plus the shared key and time factories. storageManager then
        // combines it with dataProvider and the work executor.
        this.storageProvider = new StorageFactory(supplier12, supplier13, storageKeyFactory, supplier14, supplier15, supplier16, storageTimeFactory);
        ValueSource supplier17 = AppComponent2.workExecutorSource(dataComponent);
        ExecutorSource emptySupplier6 = ExecutorSource.instance();
        this.storageManager = new StorageManagerFactory(supplier17, emptySupplier6, dataProvider, storageProvider);
        ExecutorSource emptySupplier7 = ExecutorSource.instance();
        // sessionProvider reads storageManager and is itself read by initFuture, so the storage
        // branch lies on the path to signals().
        this.sessionProvider = new signals.SessionSourceFactory((ValueSource) emptySupplier7, storageManager);
        // appContext adapts contextProvider through uriModule. applicationInfo reads appContext,
        // and packageInfo needs both, so the three are built in this order.
        this.appContext = CachedSource.of(new AppContextFactory(uriModule, contextProvider));
        this.applicationInfo = new ApplicationInfoFactory(appContext);
        this.packageInfo = CachedSource.of(new PackageInfoFactory(appContext, applicationInfo));
        // stringFutureProvider reads eventSourceProvider and appContext, and reaches adRequestInfo
        // through its local alias.
        this.stringFutureProvider = CachedSource.of(new StringFutureFactory(eventSourceProvider, appContext));
        ValueSource supplier18 = AppComponent2.clockSource(dataComponent);
        this.sdkInfoProvider = new SdkInfoFactory(systemModule, supplier18);
        this.requestSpec = new RequestSpecFactory(uriModule);
        ValueSource supplier19 = AppComponent2.schedulerSource(dataComponent);
        ValueSource<FutureResult<String>> stringFutureSupplier = this.stringFutureProvider;
        // requestTracker combines the scheduler source, timerProvider and requestSpec.
        // requestContext wraps it, and stringProvider and hardwareSignals both read
        // requestContext.
        this.requestTracker = CachedSource.of(new RequestTrackerFactory(supplier19, timerProvider, requestSpec));
        ValueSource supplier21 = AppComponent2.schedulerSource(dataComponent);
        ValueSource<signals.Session> sessionSupplier = this.sessionProvider;
        this.requestContext = CachedSource.of(new RequestContextFactory(supplier21, requestTracker));
        this.stringProvider = new RequestStringFactory(uriModule, requestContext);
        this.connectivityMonitor = CachedSource.of(new ConnectivityMonitorFactory(contextProvider, timerProvider));
        ValueSource supplier23 = AppComponent2.hardwareInfoSource(dataComponent);
        ValueSource<sdk.SdkInfo> sdkInfoSupplier = this.sdkInfoProvider;
        // hardwareSignals needs stringProvider, requestContext, connectivityMonitor and
        // requestSpec, so it is created only after all four; it also takes the data component's
        // hardware info source.
        this.hardwareSignals = new HardwareSignalsFactory(stringProvider, supplier23, requestContext, connectivityMonitor, requestSpec);
        ValueSource supplier25 = AppComponent2.networkSignalSource(dataComponent);
        ValueSource supplier26 = AppComponent2.clockSource(dataComponent);
        // The data component's network signal source is an input here, and the same accessor's
        // result is also added to the signal set as an entry of its own.
        this.networkSignals = new NetworkSignalsFactory(supplier25, requestSpec, contextProvider, supplier26);
        ValueSource supplier27 = AppComponent2.schedulerSource(dataComponent);
        this.osSignals = new OsSignalsFactory(supplier27, requestSpec);
        this.stringSet = CachedSource.of(new signals.StringSetFactory(module));
        // Local aliases taken from here on hold the same references as their fields; they are used
        // when filling the signal set and building adRequestInfo.
        ValueSource<String> packageNameSupplier = this.packageName;
        ExecutorSource emptySupplier8 = ExecutorSource.instance();
        ValueSource<EventSource> eventSourceSupplier = this.eventSourceProvider;
        // buildInfoSignals needs stringSet, which is derived from module just before it.
        this.buildInfoSignals = new BuildInfoSignalsFactory(emptySupplier8, contextProvider, stringSet);
        ExecutorSource emptySupplier9 = ExecutorSource.instance();
        ValueSource<com.google.android.gms.internal.ads.io> buildInfoSupplier = this.buildInfoSignals;
        ValueSource supplier30 = AppComponent2.adapterRegistrySource(dataComponent);
        ValueSource<OsSignals> osSupplier = this.osSignals;
        ValueSource supplier32 = AppComponent2.preferencesSource(dataComponent);
        ValueSource<NetworkSignals> netSupplier = this.networkSignals;
        ValueSource supplier34 = AppComponent2.cacheSource(dataComponent);
        ValueSource<HardwareSignals> hwSupplier = this.hardwareSignals;
        // settingsSignals reads the adapter registry, preferences and cache sources of the data
        // component through the shared executor source.
        this.settingsSignals = new SettingsSignalsFactory(emptySupplier9, supplier30, supplier32, supplier34);
        ExecutorSource emptySupplier10 = ExecutorSource.instance();
        this.appContextSignals = new AppContextSignalsFactory(appContext, emptySupplier10);
        this.stringSetSignals = new StringSetSignalsFactory(stringSet);
        this.bundleProvider = new ExtrasBundleFactory(uriModule);
        ExecutorSource emptySupplier11 = ExecutorSource.instance();
        this.bundleSignals = new BundleSignalsFactory(emptySupplier11, bundleProvider);
        ExecutorSource emptySupplier12 = ExecutorSource.instance();
        this.contextSignals = new ContextSignalsFactory(contextProvider, emptySupplier12);
        this.packageSignals = new PackageSignalsFactory(applicationInfo, packageInfo);
        ValueSource<PackageInfo> packageInfoSupplier = packageInfo;
        // signalsModuleProvider is a constant source of null, so optionSignals is built over a
        // null value rather than a SignalsModule object.
        this.signalsModuleProvider = ConstantSource.of(null);
        this.optionSignals = new OptionSignalsFactory(signalsModuleProvider);
        ExecutorSource emptySupplier13 = ExecutorSource.instance();
        ValueSource<ApplicationInfo> applicationInfoSupplier = applicationInfo;
        ValueSource supplier38 = AppComponent2.versionInfoSource(dataComponent);
        ValueSource<OptionSignals> optionSignalsSupplier = this.optionSignals;
        // timedSignals combines requestSpec, the version info source and timerProvider, the same
        // timer used by the request store and tracker.
        this.timedSignals = new TimedSignalsFactory(emptySupplier13, requestSpec, supplier38, timerProvider);
        ExecutorSource emptySupplier14 = ExecutorSource.instance();
        this.contextInfoSignals = new ContextInfoSignalsFactory(emptySupplier14, contextProvider);
        ValueSource supplier39 = AppComponent2.adStringSource(dataComponent);
        ExecutorSource emptySupplier15 = ExecutorSource.instance();
        ValueSource<com.google.android.gms.internal.ads.xn> contextInfoSupplier = this.contextInfoSignals;
        this.adStringFutureProvider = CachedSource.of(new AdStringFutureFactory(supplier39, contextProvider, emptySupplier15));
        ExecutorSource emptySupplier16 = ExecutorSource.instance();
        this.adStringSignals = new AdStringSignalsFactory(adStringFutureProvider, (ValueSource) emptySupplier16);
        ExecutorSource emptySupplier17 = ExecutorSource.instance();
        ValueSource supplier40 = AppComponent2.versionInfoSource(dataComponent);
        ValueSource<AdStringSignals> adStringSupplier = this.adStringSignals;
        this.versionSignals = new VersionSignalsFactory(emptySupplier17, contextProvider, supplier40);
        ExecutorSource emptySupplier18 = ExecutorSource.instance();
        this.screenSignals = new ScreenSignalsFactory(emptySupplier18, contextProvider);
        ExecutorSource emptySupplier19 = ExecutorSource.instance();
        ValueSource<com.google.android.gms.internal.ads.so> screenSupplier = this.screenSignals;
        this.executorSignals = new ExecutorSignalsFactory(emptySupplier19);
        ValueSource supplier41 = AppComponent2.storageSource(dataComponent);
        ValueSource<ExecutorSignals> executorSupplier = this.executorSignals;
        ExecutorSource emptySupplier20 = ExecutorSource.instance();
        ValueSource<com.google.android.gms.internal.ads.no> versionSupplier = this.versionSignals;
        this.storageSignals = new StorageSignalsFactory(supplier41, emptySupplier20, contextProvider);
        ExecutorSource emptySupplier21 = ExecutorSource.instance();
        this.runtimeSignals = new RuntimeSignalsFactory(emptySupplier21);
        ExecutorSource emptySupplier22 = ExecutorSource.instance();
        ValueSource<RuntimeSignals> runtimeSupplier = this.runtimeSignals;
        ValueSource supplier42 = AppComponent2.flagsSource(dataComponent);
        ValueSource<com.google.android.gms.internal.ads.mo> storageSupplier = this.storageSignals;
        this.flagSignals = new FlagSignalsFactory(emptySupplier22, supplier42);
        ExecutorSource emptySupplier23 = ExecutorSource.instance();
        ValueSource supplier43 = AppComponent2.clockSource(dataComponent);
        ValueSource<com.google.android.gms.internal.ads.go> flagSupplier = this.flagSignals;
        this.clockSignals = new ClockSignalsFactory((ValueSource) emptySupplier23, supplier43);
        // versionProvider comes from module and is shared by adapterSignals, appSignals and
        // adapterVersionSignals.
        this.versionProvider = CachedSource.of(new signals.VersionFactory(module));
        ValueSource supplier44 = AppComponent2.adapterRegistrySource(dataComponent);
        this.adapterInfo = CachedSource.of(new AdapterInfoFactory(supplier44));
        ExecutorSource emptySupplier24 = ExecutorSource.instance();
        ValueSource supplier45 = AppComponent2.workExecutorSource(dataComponent);
        ValueSource supplier46 = AppComponent2.mediationSource(dataComponent);
        ValueSource supplier47 = AppComponent2.adapterRegistrySource(dataComponent);
        AdapterSignalsFactory roInstance;
        // roInstance keeps this same source under its concrete type so it can be added to the
        // signal set directly.
        this.adapterSignals = roInstance = new AdapterSignalsFactory(emptySupplier24, supplier45,
                versionProvider, supplier46, appContext,
                requestSpec, adapterInfo, supplier47);
        ExecutorSource emptySupplier25 = ExecutorSource.instance();
        this.deviceStateSignals = new DeviceStateSignalsFactory(emptySupplier25, contextProvider);
        // rendererOptions is likewise a constant source of null, and rendererSignals reads only
        // that source.
        this.rendererOptions = ConstantSource.of(null);
        ValueSource<com.google.android.gms.internal.ads.oo> deviceStateSupplier = this.deviceStateSignals;
        this.rendererSignals = new RendererSignalsFactory(rendererOptions);
        this.localeProvider = CachedSource.of(LocaleFactory.instance());
        ValueSource<RendererSignals> rendererSupplier = this.rendererSignals;
        // localeSignals reads userAgent and localeProvider, both cached sources built earlier.
        this.localeSignals = new LocaleSignalsFactory(userAgent, localeProvider);
        ExecutorSource emptySupplier26 = ExecutorSource.instance();
        ValueSource<String> userAgentSupplier = this.userAgent;
        ValueSource supplier48 = AppComponent2.appInfoSource(dataComponent);
        ValueSource<LocaleSignals> localeSupplier = this.localeSignals;
        // appSignals combines the data component's app info source with requestSpec and
        // versionProvider.
        this.appSignals = new AppSignalsFactory(emptySupplier26, supplier48, requestSpec, versionProvider);
        ExecutorSource emptySupplier27 = ExecutorSource.instance();
        ValueSource supplier49 = AppComponent2.memoryInfoSource(dataComponent);
        ValueSource<com.google.android.gms.internal.ads.ao> appSupplier = this.appSignals;
        this.memorySignals = new MemorySignalsFactory(emptySupplier27, supplier49);
        ExecutorSource emptySupplier28 = ExecutorSource.instance();
        ValueSource supplier50 = AppComponent2.workExecutorSource(dataComponent);
        ValueSource supplier51 = AppComponent2.handlerSource(dataComponent);
        ValueSource<com.google.android.gms.internal.ads.fo> memorySupplier = this.memorySignals;
        // adapterVersionSignals reads the work executor, versionProvider, appContext, requestSpec
        // and the data component's handler source.
        this.adapterVersionSignals = new AdapterVersionSignalsFactory(emptySupplier28, supplier50,
                versionProvider, appContext, requestSpec, supplier51);
        ExecutorSource emptySupplier29 = ExecutorSource.instance();
        this.requestSignals = new RequestSignalsFactory(emptySupplier29, requestSpec);
        this.contextSnapshotSignals = new ContextSnapshotSignalsFactory(contextProvider);
        // Sized for 32 elements and no collections, matching the 32 addElement calls that follow.
        // Thirty of them come from this constructor; the network signal and extra signal entries
        // are taken straight from the data component.
        SetSourceBuilder builder11 = SetSource.builder(32, 0);
        builder11.addElement(hwSupplier);
        builder11.addElement(netSupplier);
        builder11.addElement(osSupplier);
        builder11.addElement(buildInfoSupplier);
        builder11.addElement(settingsSignals);
        builder11.addElement(appContextSignals);
        builder11.addElement(stringSetSignals);
        builder11.addElement(bundleSignals);
        builder11.addElement(contextSignals);
        builder11.addElement(packageSignals);
        builder11.addElement(optionSignalsSupplier);
        builder11.addElement(timedSignals);
        builder11.addElement(contextInfoSupplier);
        builder11.addElement(adStringSupplier);
        builder11.addElement(versionSupplier);
        builder11.addElement(AppComponent2.networkSignalSource(dataComponent));
        builder11.addElement(screenSupplier);
        builder11.addElement(AppComponent2.extraSignalSource(dataComponent));
        builder11.addElement(executorSupplier);
        builder11.addElement(storageSupplier);
        builder11.addElement(runtimeSupplier);
        builder11.addElement(flagSupplier);
        builder11.addElement(clockSignals);
        builder11.addElement(roInstance);
        builder11.addElement(deviceStateSupplier);
        builder11.addElement(rendererSupplier);
        builder11.addElement(localeSupplier);
        builder11.addElement(appSupplier);
        builder11.addElement(memorySupplier);
        builder11.addElement(adapterVersionSignals);
        builder11.addElement(requestSignals);
        builder11.addElement(contextSnapshotSignals);
        this.signalSources = builder11.build();
        ExecutorSource emptySupplier30 = ExecutorSource.instance();
        // signalCollector is the only reader of signalSources in this class; it gathers the Bundle
        // signals of every source through the shared executor source.
        this.signalCollector = new SignalCollectorFactory<>((ValueSource) emptySupplier30, signalSources);
        ValueSource supplier52 = AppComponent2.versionInfoSource(dataComponent);
        RequestTimeFactory requestTimeFactory = RequestTimeFactory.instance();
        // adRequestInfo joins ten inputs: event source, version info, application info, package
        // name, request time, package info, string future, SDK info, user agent and the signal
        // collector. Each of these sources is therefore on the signals() path.
        this.adRequestInfo = new AdRequestInfoFactory(eventSourceSupplier, supplier52,
                applicationInfoSupplier, packageNameSupplier, requestTimeFactory,
                packageInfoSupplier, stringFutureSupplier, sdkInfoSupplier,
                userAgentSupplier, signalCollector);
        // The last link: initFuture combines eventSourceProvider, sessionProvider and
        // adRequestInfo, making it the single source that signals() reads.
        this.initFuture = CachedSource.of(new signals.SignalResultFactory(eventSourceSupplier, sessionSupplier, adRequestInfo));
    }

    @Override
    public final FutureResult<signals.SignalResult> signals() {
        // All building of the result is delegated to the initFuture chain set up in the
        // constructor.
        return initFuture.get();
    }
}
