/*
 * Builds and wires a graph of zl2 providers for one ad slot, taking its inputs from appModule,
 * adLoader, appContext and slotConfig. For each event kind, the constructor gathers listener
 * providers into a set with an xl2 builder and passes that set to an emitter. Later steps reuse
 * earlier emitters, so the order of assignments follows the dependencies between them. The
 * overriding methods either return one provider's value or, as f, g and h do, build new composite
 * objects from several emitter values on every call. All state lives in public final fields that
 * are set once in the constructor.
 */
package app.ads2;

import android.content.Context;
import android.view.View;

import java.util.Set;

import org.json.JSONObject;

/**
 * Facade for the Ads component.
 */
public final class AdsComponent4 extends su0 {

    /**
     * appModule and adLoader are read again after construction, because f, g and h pass them to
     * static jc0 and xb0 accessors instead of keeping those results in fields.
     */
    public final jc0 appModule;
    public final xb0 adLoader;
    /**
     * Created fresh for each component and passed to three factories, cl0, dl0 and wk0, so the
     * init, content and overlay listeners share this one ok0 instance.
     */
    public final ok0 signals;
    /**
     * Used only by the x31 init listener that the constructor builds.
     */
    public final v31 config;
    /**
     * h reads it directly for params, two settings values, the ad unit string and extras. The
     * constructor also wraps it in ij0, lj0 and kj0.
     */
    public final hj0 appContext;
    /**
     * The source of the slot-scoped providers built in the constructor. h reads it again through
     * b(), a() and f(...).
     */
    public final vu0 slotConfig;
    /**
     * Passed only to nk0, together with webViewProvider; the webView field below feeds im0, the
     * factory behind webViewProvider.
     */
    public final mk0 data;
    public final hm0 webView;
    /**
     * Not wrapped by ll2.b. SessionFactory2.a casts its signals provider to ij0, so
     * sessionProvider relies on this field holding an ij0.
     */
    public final zl2<com.google.android.gms.internal.ads.sp> adLoaderSettings;
    public final zl2 signalSourceProvider;
    public final zl2<st0<in0>> signalsInitListener;
    public final zl2<lw> loggerProvider;
    public final zl2<JSONObject> configJsonProvider;
    public final zl2<lh> configHandlerProvider;
    public final zl2<com.google.android.gms.internal.ads.oi> configObserverProvider;
    public final zl2<af0> configLoaderProvider;
    public final zl2<com.google.android.gms.internal.ads.pi> configListenerProvider;
    public final zl2<Set<st0<in0>>> configInitListeners;
    public final zl2<com.google.android.gms.internal.ads.bi> slotContextProvider;
    public final zl2<t31> slotStateProvider;
    public final zl2<st0<in0>> configInitListener;
    public final zl2<Set<st0<in0>>> initListeners;
    /**
     * Besides being returned by a(), it is passed to aw0 to build videoListenerProvider, and h
     * reads it for si0.
     */
    public final zl2<nn0> initEmitter;
    public final zl2<com.google.android.gms.internal.ads.fj> sharedListenerProvider;
    public final zl2<st0<nm0>> sharedLoadListener;
    public final zl2<ax1> appParamsProvider;
    public final zl2<com.google.android.gms.internal.ads.vp> appExtrasProvider;
    public final zl2<rx1> requestInfoProvider;
    public final zl2<View> slotViewProvider;
    public final zl2<com.google.android.gms.internal.ads.ni> compositeListenerProvider;
    public final zl2<st0<nm0>> compositeLoadListener;
    public final zl2<m51> sessionMonitorProvider;
    public final zl2<ub1> sessionProvider;
    public final zl2<st0<hn0>> sessionEventListener;
    public final zl2<st0<hn0>> sharedEventListener;
    public final zl2<st0<com.google.android.gms.internal.ads.cj>> sharedStateListener;
    public final zl2<Set<st0<com.google.android.gms.internal.ads.cj>>> stateListeners;
    public final zl2<com.google.android.gms.internal.ads.bj> stateEmitter;
    public final zl2<st0<hn0>> stateEventListener;
    public final zl2<st0<hn0>> compositeEventListener;
    public final zl2<Set<st0<hn0>>> configEventListeners;
    public final zl2<Set<st0<hn0>>> eventListeners;
    public final zl2<fn0> eventEmitter;
    public final zl2<nl0> eventTrackerProvider;
    public final zl2<Set<st0<nm0>>> trackerLoadListeners;
    public final zl2<m10> slotWebViewProvider;
    public final zl2<View> slotRootViewProvider;
    public final zl2<com.google.android.gms.internal.ads.mj> slotViewControllerProvider;
    public final zl2<st0<nm0>> slotLoadListener;
    public final zl2<Set<st0<nm0>>> loadListeners;
    public final zl2<vn0> loadEmitter;
    public final zl2<st0<zl>> sessionActionListener;
    public final zl2<st0<zl>> sharedActionListener;
    public final zl2<st0<zl>> compositeActionListener;
    public final zl2<Set<st0<zl>>> actionListeners;
    public final zl2<lm0> actionEmitter;
    public final zl2<cu0> statusReporterProvider;
    public final zl2<st0<cu0>> statusListener;
    public final zl2<Set<st0<cu0>>> statusListeners;
    public final zl2<au0> statusEmitter;
    public final zl2<st0<yt0>> sharedProgressListener;
    public final zl2<Set<st0<yt0>>> progressListeners;
    public final zl2<wt0> progressEmitter;
    public final zl2<st0<co0>> signalsContentListener;
    public final zl2<st0<co0>> compositeContentListener;
    public final zl2<xv0> contentTrackerProvider;
    public final zl2<st0<co0>> trackerContentListener;
    public final zl2<st0<co0>> slotContentListener;
    public final zl2<Set<st0<co0>>> contentListeners;
    public final zl2<ao0> contentEmitter;
    /**
     * Derived from loadEmitter through nj0. Its only consumers are the signals overlay listener
     * and h.
     */
    public final zl2<mj0> loadStateProvider;
    public final zl2<st0<r3.o_2>> signalsOverlayListener;
    public final zl2<st0<r3.o_2>> sharedOverlayListener;
    public final zl2<Set<st0<r3.o_2>>> configOverlayListeners;
    public final zl2<st0<r3.o_2>> trackerOverlayListener;
    public final zl2<Set<st0<r3.o_2>>> overlayListeners;
    public final zl2<vo0> overlayEmitter;
    public final zl2<Set<st0<com.google.android.gms.ads.h_2.a_2>>> appEventListeners;
    public final zl2<com.google.android.gms.internal.ads.jj> appEventEmitter;
    public final zl2<st0<hr0>> sessionDisplayListener;
    public final zl2<Set<st0<hr0>>> trackerDisplayListeners;
    public final zl2<Set<st0<hr0>>> displayListeners;
    public final zl2<fr0> displayEmitter;
    public final zl2<st0<dn0>> sharedResultListener;
    public final zl2<st0<dn0>> compositeResultListener;
    public final zl2<Set<st0<dn0>>> trackerResultListeners;
    public final zl2<Set<st0<dn0>>> resultListeners;
    /**
     * Assigned without ll2.b and passed as is to cn0, so rewardEmitter is built on top of the
     * result listeners.
     */
    public final zl2<zm0> resultEmitter;
    public final zl2<st0<rm0>> sessionRewardListener;
    public final zl2<Set<st0<rm0>>> rewardListeners;
    public final zl2<an0> rewardEmitter;
    public final zl2<zv0> videoListenerProvider;
    public final zl2<Set<st0<zv0>>> initVideoListeners;
    public final zl2<Set<st0<zv0>>> videoListeners;
    public final zl2<qt0> videoEmitter;
    public final zl2<mv0> mediaControllerProvider;
    public final zl2<Set<st0<qh>>> configMetadataListeners;
    public final zl2<Set<st0<qh>>> metadataListeners;
    public final zl2<com.google.android.gms.internal.ads.ij> metadataEmitter;
    public final zl2<b10> webViewProvider;
    public final zl2<com.google.android.gms.ads.internal.a_2> internalClientProvider;
    public final zl2<st0<cr0>> slotTrackingListener;
    public final zl2<Set<st0<cr0>>> trackingListeners;
    public final zl2<ar0> trackingEmitter;
    public final zl2<o31> aggregateProvider;

    /**
     * Creates a new {@link AdsComponent4}.
     *
     * @param appModule     the {@link jc0}
     * @param adLoader      the {@link xb0}
     * @param appContext    the {@link hj0}
     * @param slotConfig    the slot-scoped {@link vu0}
     * @param sessionScope1 the {@link ac0}
     */
    public AdsComponent4(jc0 appModule,
                         xb0 adLoader,
                         hj0 appContext,
                         vu0 slotConfig,
                         ac0 sessionScope1) {
        this.appModule = appModule;
        this.adLoader = adLoader;
        this.signals = new ok0();
        this.config = new v31();
        this.appContext = appContext;
        this.slotConfig = slotConfig;
        this.data = new mk0();
        this.webView = new hm0();
        // Built first because fourteen constructor arguments below use it, including the one for
        // SessionFactory2. A final field cannot be read before it is assigned, so any factory that
        // uses it must come after this line.
        this.adLoaderSettings = new ij0(appContext);
        // Shared by signalsInitListener and signalsContentListener, and each of those also takes
        // the signals field.
        this.signalSourceProvider = ll2.b(new rl0(xb0.v(adLoader), this.adLoaderSettings, jc0.q0(appModule)));
        this.signalsInitListener = ll2.b(new cl0(this.signals, this.signalSourceProvider));
        this.loggerProvider = ll2.b(new if0(jc0.r0(appModule)));
        // Passed to hf0 and again to every config listener-set factory (jf0, gf0, lf0, kf0), each
        // time together with configListenerProvider.
        this.configJsonProvider = ll2.b(new pf0(this.adLoaderSettings));
        this.configHandlerProvider = ll2.b(new hf0(this.adLoaderSettings, jc0.F(appModule), this.configJsonProvider, uv0.b()));
        this.configObserverProvider = ll2.b(new bf0(xb0.s(adLoader), this.configHandlerProvider));
        this.configLoaderProvider = ll2.b(new ff0(this.configHandlerProvider, this.loggerProvider, (zl2) tz1.b()));
        // Combines the logger, observer and loader providers built just above. It feeds four
        // listener-set factories and the aggregate.
        this.configListenerProvider = ll2.b(new ef0(this.loggerProvider, this.configObserverProvider, jc0.I(appModule),
                this.configLoaderProvider, jc0.K(appModule)));
        this.configInitListeners = ll2.b(new jf0(this.configListenerProvider, (zl2) vz1.b(), this.configJsonProvider));
        // Forms the chain slotConfig to kv0 to u31 to x31. slotContextProvider is also reused
        // later by the content tracker yv0.
        this.slotContextProvider = new kv0(slotConfig);
        this.slotStateProvider = new u31(this.slotContextProvider);
        this.configInitListener = new x31(this.config, this.slotStateProvider);

        // Each set builder is sized with the number of single listeners, then the number of listener sets.
        wl2 initBuilder = xl2.b(2, 3);
        // Here the two a calls add single listeners (signalsInitListener, configInitListener) and
        // the three b calls add sets (two from adLoader plus configInitListeners), which gives
        // xl2.b(2, 3). Every builder below keeps the same match between its counts and its calls.
        initBuilder.b(xb0.z(adLoader));
        initBuilder.b(xb0.A(adLoader));
        initBuilder.a(this.signalsInitListener);
        initBuilder.b(this.configInitListeners);
        initBuilder.a(this.configInitListener);
        // The init emitter, and through aw0 the video path, are built from this finished set.
        this.initListeners = initBuilder.c();
        this.initEmitter = ll2.b(new on0(this.initListeners));

        // A single provider feeds seven per-kind adapters (qk0, tk0, xk0, pk0, bl0, vk0, sk0),
        // each paired with jc0.I(appModule). h also reads its value directly.
        this.sharedListenerProvider = ll2.b(yq0.b());
        this.sharedLoadListener = ll2.b(new qk0(this.sharedListenerProvider, jc0.I(appModule)));
        this.appParamsProvider = new lj0(appContext);
        this.appExtrasProvider = new kj0(appContext);
        this.requestInfoProvider = ll2.b(new sx1(jc0.Y(appModule), jc0.Z(appModule), this.adLoaderSettings,
                this.appExtrasProvider));
        this.slotViewProvider = new iv0(slotConfig);
        // Takes twelve inputs, including requestInfoProvider and slotViewProvider, which is why
        // both are built just before it. Five adapters (gk0, ik0, fk0, kk0, hk0) wrap it for the
        // load, event, action, content and result sets.
        this.compositeListenerProvider = ll2.b(new ve0(xb0.s(adLoader), (zl2) vz1.b(), jc0.I(appModule),
                jc0.G(appModule), this.appParamsProvider, this.adLoaderSettings, xb0.x(adLoader),
                this.requestInfoProvider, this.slotViewProvider, jc0.W(appModule), xb0.y(adLoader),
                jc0.l0(appModule)));
        this.compositeLoadListener = new gk0(this.compositeListenerProvider, (zl2) vz1.b());
        // The monitor and session providers are always used as a pair: al0, zk0, yk0 and rk0 each
        // take both, plus vz1.b().
        this.sessionMonitorProvider = ll2.b(new n51(xb0.s(adLoader), jc0.k0(appModule), jc0.a0(appModule),
                this.appParamsProvider, this.adLoaderSettings, jc0.Y(appModule)));
        // SessionFactory2.a casts its third argument to lj0 and its fourth to ij0.
        // appParamsProvider and adLoaderSettings, passed here, are exactly those types.
        this.sessionProvider = ll2.b(new SessionFactory2(xb0.s(adLoader), jc0.k0(appModule), this.appParamsProvider,
                this.adLoaderSettings, jc0.Y(appModule), jc0.H(appModule), xb0.t(adLoader)));
        this.sessionEventListener = ll2.b(new al0(this.sessionMonitorProvider, (zl2) vz1.b(), this.sessionProvider));
        this.sharedEventListener = ll2.b(new tk0(this.sharedListenerProvider, jc0.I(appModule)));
        this.sharedStateListener = ll2.b(new xk0(this.sharedListenerProvider, jc0.I(appModule)));

        // The state set is built before the event set because stateEmitter feeds
        // stateEventListener, which joins the event listeners.
        wl2 stateBuilder = xl2.b(1, 1);
        stateBuilder.b(xb0.J(adLoader));
        stateBuilder.a(this.sharedStateListener);
        this.stateListeners = stateBuilder.c();
        this.stateEmitter = ll2.b(new yo0(this.stateListeners, this.adLoaderSettings));
        this.stateEventListener = new oj0(this.stateEmitter, (zl2) vz1.b());
        this.compositeEventListener = new ik0(this.compositeListenerProvider, (zl2) vz1.b());
        this.configEventListeners = ll2.b(new gf0(this.configListenerProvider, (zl2) vz1.b(), this.configJsonProvider));

        wl2 eventBuilder = xl2.b(6, 3);
        eventBuilder.a(xb0.F(adLoader));
        eventBuilder.a(xb0.G(adLoader));
        eventBuilder.b(xb0.H(adLoader));
        eventBuilder.b(xb0.I(adLoader));
        eventBuilder.a(this.sessionEventListener);
        eventBuilder.a(this.sharedEventListener);
        eventBuilder.a(this.stateEventListener);
        eventBuilder.a(this.compositeEventListener);
        eventBuilder.b(this.configEventListeners);
        this.eventListeners = eventBuilder.c();
        this.eventEmitter = ll2.b(new gn0(this.eventListeners));
        // Wraps the finished event emitter. The slot trackers for load, display and result, and
        // also h, read it, so the event set must exist before those sets.
        this.eventTrackerProvider = ll2.b(new ol0(this.eventEmitter, this.adLoaderSettings, jc0.G(appModule),
                (zl2) vz1.b()));
        this.trackerLoadListeners = new dv0(slotConfig, this.eventTrackerProvider);
        this.slotWebViewProvider = new ev0(slotConfig, xb0.s(adLoader), xb0.u(adLoader));
        this.slotRootViewProvider = new xu0(slotConfig);
        this.slotViewControllerProvider = ll2.b(new bw0(this.slotWebViewProvider, xb0.s(adLoader), jc0.S(appModule),
                this.slotRootViewProvider, sv0.b()));
        this.slotLoadListener = new fv0(slotConfig, this.slotViewControllerProvider, (zl2) vz1.b());

        // Five singles (B, E, shared, composite, slot) and three sets (C, D,
        // trackerLoadListeners).
        wl2 loadBuilder = xl2.b(5, 3);
        loadBuilder.a(xb0.B(adLoader));
        loadBuilder.b(xb0.C(adLoader));
        loadBuilder.b(xb0.D(adLoader));
        loadBuilder.a(xb0.E(adLoader));
        loadBuilder.a(this.sharedLoadListener);
        loadBuilder.a(this.compositeLoadListener);
        loadBuilder.b(this.trackerLoadListeners);
        loadBuilder.a(this.slotLoadListener);
        this.loadListeners = loadBuilder.c();
        // loadEmitter later feeds loadStateProvider and the aggregate.
        this.loadEmitter = ll2.b(new wn0(this.loadListeners));
        this.sessionActionListener = ll2.b(new zk0(this.sessionMonitorProvider, (zl2) vz1.b(), this.sessionProvider));
        this.sharedActionListener = ll2.b(new pk0(this.sharedListenerProvider, jc0.I(appModule)));
        this.compositeActionListener = new fk0(this.compositeListenerProvider, (zl2) vz1.b());

        // Five singles (K, L and three local listeners) and two sets (M, N).
        wl2 actionBuilder = xl2.b(5, 2);
        actionBuilder.a(xb0.K(adLoader));
        actionBuilder.a(xb0.L(adLoader));
        actionBuilder.b(xb0.M(adLoader));
        actionBuilder.b(xb0.N(adLoader));
        actionBuilder.a(this.sessionActionListener);
        actionBuilder.a(this.sharedActionListener);
        actionBuilder.a(this.compositeActionListener);
        this.actionListeners = actionBuilder.c();
        this.actionEmitter = ll2.b(new mm0(this.actionListeners));
        // The status and progress sets below follow the one-single, one-set pattern, each adding
        // one adLoader set (O or P).
        this.statusReporterProvider = ll2.b(new du0(this.adLoaderSettings, jc0.Z(appModule)));
        this.statusListener = new ek0(this.statusReporterProvider, (zl2) vz1.b());

        wl2 statusBuilder = xl2.b(1, 1);
        statusBuilder.b(xb0.O(adLoader));
        statusBuilder.a(this.statusListener);
        this.statusListeners = statusBuilder.c();
        this.statusEmitter = ll2.b(new bu0(this.statusListeners));
        this.sharedProgressListener = ll2.b(new bl0(this.sharedListenerProvider, jc0.I(appModule)));

        wl2 progressBuilder = xl2.b(1, 1);
        progressBuilder.b(xb0.P(adLoader));
        progressBuilder.a(this.sharedProgressListener);
        this.progressListeners = progressBuilder.c();
        this.progressEmitter = ll2.b(new xt0(this.progressListeners));
        this.signalsContentListener = ll2.b(new dl0(this.signals, this.signalSourceProvider));
        this.compositeContentListener = new kk0(this.compositeListenerProvider, (zl2) vz1.b());
        this.contentTrackerProvider = ll2.b(new yv0(xb0.s(adLoader), this.slotContextProvider, this.adLoaderSettings,
                jc0.F(appModule), sv0.b()));
        this.trackerContentListener = new av0(slotConfig, this.contentTrackerProvider);
        this.slotContentListener = new zu0(slotConfig, xb0.v(adLoader), jc0.F(appModule), this.adLoaderSettings,
                xb0.u(adLoader));

        // Eight singles and three sets. The singles are Q, d, e and i plus four local listeners;
        // the sets are f, g and h from adLoader.
        wl2 contentBuilder = xl2.b(8, 3);
        contentBuilder.a(xb0.Q(adLoader));
        contentBuilder.a(xb0.d(adLoader));
        contentBuilder.a(xb0.e(adLoader));
        contentBuilder.b(xb0.f(adLoader));
        contentBuilder.b(xb0.g(adLoader));
        contentBuilder.b(xb0.h(adLoader));
        contentBuilder.a(xb0.i(adLoader));
        contentBuilder.a(this.signalsContentListener);
        contentBuilder.a(this.compositeContentListener);
        contentBuilder.a(this.trackerContentListener);
        contentBuilder.a(this.slotContentListener);
        this.contentListeners = contentBuilder.c();
        this.contentEmitter = ll2.b(new bo0(this.contentListeners));
        // Here the overlay path depends on the load path: loadStateProvider is derived from
        // loadEmitter and passed to wk0.
        this.loadStateProvider = ll2.b(new nj0(this.loadEmitter));
        this.signalsOverlayListener = new wk0(this.signals, this.loadStateProvider);
        this.sharedOverlayListener = ll2.b(new vk0(this.sharedListenerProvider, jc0.I(appModule)));
        this.configOverlayListeners = ll2.b(new lf0(this.configListenerProvider, (zl2) vz1.b(), this.configJsonProvider));
        this.trackerOverlayListener = new bv0(slotConfig, this.contentTrackerProvider);

        // Three singles (signals, shared, tracker) and two sets (adLoader's k and
        // configOverlayListeners).
        wl2 overlayBuilder = xl2.b(3, 2);
        overlayBuilder.b(xb0.k(adLoader));
        overlayBuilder.a(this.signalsOverlayListener);
        overlayBuilder.a(this.sharedOverlayListener);
        overlayBuilder.b(this.configOverlayListeners);
        overlayBuilder.a(this.trackerOverlayListener);
        this.overlayListeners = overlayBuilder.c();
        this.overlayEmitter = ll2.b(new wo0(this.overlayListeners));

        // Zero singles: the app-event set consists only of adLoader's l set.
        wl2 appEventBuilder = xl2.b(0, 1);
        appEventBuilder.b(xb0.l(adLoader));
        this.appEventListeners = appEventBuilder.c();
        this.appEventEmitter = ll2.b(new qu0(this.appEventListeners));
        this.sessionDisplayListener = ll2.b(new yk0(this.sessionMonitorProvider, (zl2) vz1.b(), this.sessionProvider));
        this.trackerDisplayListeners = new yu0(slotConfig, this.eventTrackerProvider);

        wl2 displayBuilder = xl2.b(1, 1);
        displayBuilder.a(this.sessionDisplayListener);
        displayBuilder.b(this.trackerDisplayListeners);
        this.displayListeners = displayBuilder.c();
        this.displayEmitter = ll2.b(new gr0(this.displayListeners));
        this.sharedResultListener = ll2.b(new sk0(this.sharedListenerProvider, jc0.I(appModule)));
        this.compositeResultListener = new hk0(this.compositeListenerProvider, (zl2) vz1.b());
        this.trackerResultListeners = new wu0(slotConfig, this.eventTrackerProvider);

        // Two singles (shared, composite) and two sets (adLoader's m and trackerResultListeners).
        wl2 resultBuilder = xl2.b(2, 2);
        resultBuilder.b(xb0.m(adLoader));
        resultBuilder.a(this.sharedResultListener);
        resultBuilder.a(this.compositeResultListener);
        resultBuilder.b(this.trackerResultListeners);
        this.resultListeners = resultBuilder.c();
        this.resultEmitter = new bn0(this.resultListeners);
        this.sessionRewardListener = ll2.b(new rk0(this.sessionMonitorProvider, (zl2) vz1.b(), this.sessionProvider));

        // Zero sets, so rewards come only from the session listener. rewardEmitter also takes
        // resultEmitter, so the result set is built first.
        wl2 rewardBuilder = xl2.b(1, 0);
        rewardBuilder.a(this.sessionRewardListener);
        this.rewardListeners = rewardBuilder.c();
        this.rewardEmitter = ll2.b(new cn0(this.resultEmitter, this.rewardListeners, (zl2) vz1.b(), jc0.G(appModule)));
        // The video listeners come only from initEmitter, through aw0 and then gv0.
        this.videoListenerProvider = ll2.b(new aw0(this.initEmitter));
        this.initVideoListeners = new gv0(this.videoListenerProvider);

        wl2 videoBuilder = xl2.b(0, 1);
        videoBuilder.b(this.initVideoListeners);
        this.videoListeners = videoBuilder.c();
        this.videoEmitter = ll2.b(new rt0(this.videoListeners));
        // Needs both the overlay and video emitters, so it is built after both.
        this.mediaControllerProvider = ll2.b(new nv0(this.overlayEmitter, this.videoEmitter));
        this.configMetadataListeners = ll2.b(new kf0(this.configListenerProvider, (zl2) vz1.b(), this.configJsonProvider));

        wl2 metadataBuilder = xl2.b(0, 2);
        metadataBuilder.b(xb0.o(adLoader));
        metadataBuilder.b(this.configMetadataListeners);
        this.metadataListeners = metadataBuilder.c();
        this.metadataEmitter = ll2.b(new ut0(xb0.v(adLoader), this.metadataListeners, this.adLoaderSettings));
        // Shares webView, context and settings with the other providers. internalClientProvider
        // then combines it with the data field.
        this.webViewProvider = ll2.b(new im0(this.webView, xb0.v(adLoader), jc0.F(appModule), this.adLoaderSettings,
                jc0.s0(appModule)));
        this.internalClientProvider = ll2.b(new nk0(this.data, xb0.v(adLoader), this.webViewProvider));
        this.slotTrackingListener = new hv0(slotConfig, jc0.I(appModule));

        wl2 trackingBuilder = xl2.b(1, 1);
        trackingBuilder.b(xb0.p(adLoader));
        trackingBuilder.a(this.slotTrackingListener);
        this.trackingListeners = trackingBuilder.c();
        this.trackingEmitter = ll2.b(new br0(this.trackingListeners));
        // Takes seventeen arguments, including six emitters built above (action, load, overlay,
        // metadata, tracking, progress), so all of them must be assigned before this line.
        this.aggregateProvider = ll2.b(new p31(this.actionEmitter, this.loadEmitter, xb0.n(adLoader),
                this.overlayEmitter, xb0.j(adLoader), jc0.I(appModule), this.metadataEmitter,
                this.configListenerProvider, this.internalClientProvider, this.webViewProvider, jc0.W(appModule),
                this.trackingEmitter, jc0.Y(appModule), jc0.Z(appModule), jc0.a0(appModule), jc0.H(appModule),
                this.progressEmitter));
    }

    /**
     * Returns initEmitter's value. c, d, e, i, j and k below follow the same pattern of reading
     * one provider.
     */
    @Override
    public final nn0 a() {
        return initEmitter.a();
    }

    @Override
    public final lm0 c() {
        return actionEmitter.a();
    }

    @Override
    public final fn0 d() {
        return eventEmitter.a();
    }

    @Override
    public final au0 e() {
        return statusEmitter.a();
    }

    /**
     * Builds a new en on every call from ten values in a fixed order: action, progress, event,
     * load, content, adLoader's j value cast to jr0, overlay, app event, display and reward.
     */
    @Override
    public final com.google.android.gms.internal.ads.en f() {
        return new com.google.android.gms.internal.ads.en(actionEmitter.a(), progressEmitter.a(), eventEmitter.a(),
                loadEmitter.a(), contentEmitter.a(), (jr0) xb0.j(adLoader).a(), overlayEmitter.a(),
                appEventEmitter.a(), displayEmitter.a(), rewardEmitter.a());
    }

    @Override
    public final ph1 g() {
        // Passes to ph1 the same ten values in the same order as f.
        return new ph1(actionEmitter.a(), progressEmitter.a(), eventEmitter.a(), loadEmitter.a(), contentEmitter.a(),
                (jr0) xb0.j(adLoader).a(), overlayEmitter.a(), appEventEmitter.a(), displayEmitter.a(),
                rewardEmitter.a());
    }

    /**
     * Builds a new object graph on every call from appContext, adLoader and slotConfig values. It
     * then hands that graph to lv0.b together with the load state, jc0.w0's value cast to s42, and
     * the reward emitter value.
     */
    @Override
    public final com.google.android.gms.internal.ads.kj h() {
        // params, both settings reads, the tracker listener set and slotInfo each go through ul2.b
        // right after they are read, before they are used.
        ax1 params = appContext.a();
        ul2.b(params);
        com.google.android.gms.internal.ads.sp settings = appContext.b();
        ul2.b(settings);
        nn0 initEvents = initEmitter.a();
        ao0 contentEvents = contentEmitter.a();
        // adLoader's r provider is used twice: once here through o() for the scheduler, and again
        // in ls0.b for the listener set.
        iu1 scheduler = xb0.r(adLoader).o();
        // appContext.b() is read a second time for the fm0 formatter, separately from the settings
        // passed to si0.
        com.google.android.gms.internal.ads.sp formatterSettings = appContext.b();
        ul2.b(formatterSettings);
        String adUnit = appContext.d();
        be1 requestOptions = (be1) xb0.w(adLoader).a();
        com.google.android.gms.internal.ads.vp extras = appContext.c();
        fm0 formatter = new fm0(formatterSettings, adUnit, requestOptions, extras);
        com.google.android.gms.internal.ads.fj sharedListener = sharedListenerProvider.a();
        // A two-slot builder: g gets ls0's value built from adLoader's r provider, and f gets
        // adLoader's q provider. fo0.c wraps the built set for si0.
        com.google.android.gms.internal.ads.zs listenerSetBuilder = com.google.android.gms.internal.ads.at.t(2);
        listenerSetBuilder.g(ls0.b(xb0.r(adLoader)));
        listenerSetBuilder.f(xb0.q(adLoader));
        eo0 listenerCollection = fo0.c(listenerSetBuilder.h());
        si0 adComponents = new si0(params, settings, initEvents, contentEvents, scheduler, formatter, sharedListener,
                listenerCollection);
        // The Context comes from adLoader's v provider, by casting that provider's raw value.
        Context context = (Context) xb0.v(adLoader).a();
        com.google.android.gms.internal.ads.bi slotContext = slotConfig.b();
        // A second two-slot builder in the same shape: g gets slotConfig's tracker listeners built
        // from eventTrackerProvider, and f gets vu0.h of the slot view controller. it0 wraps the
        // built set.
        com.google.android.gms.internal.ads.zs trackerSetBuilder = com.google.android.gms.internal.ads.at.t(2);
        Set<st0<jt0>> trackerListeners = slotConfig.f(eventTrackerProvider.a());
        ul2.b(trackerListeners);
        trackerSetBuilder.g(trackerListeners);
        trackerSetBuilder.f(vu0.h(slotViewControllerProvider.a()));
        com.google.android.gms.internal.ads.at trackerListenerSet = trackerSetBuilder.h();
        it0 trackerEmitter = new it0(trackerListenerSet);
        com.google.android.gms.internal.ads.lj slotInfo = slotConfig.a();
        ul2.b(slotInfo);
        return lv0.b(adComponents, context, slotContext, trackerEmitter, slotInfo, loadStateProvider.a(),
                (s42) jc0.w0(appModule).a(), rewardEmitter.a());
    }

    @Override
    public final vo0 i() {
        return overlayEmitter.a();
    }

    @Override
    public final mv0 j() {
        return mediaControllerProvider.a();
    }

    @Override
    public final o31 k() {
        return aggregateProvider.a();
    }
}
