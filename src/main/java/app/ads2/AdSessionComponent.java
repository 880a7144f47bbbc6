/*
 * Wires an ad session's object graph from the app, ad, session and view modules. The constructor
 * builds providers in dependency order, gathers the listener providers of each event kind into a
 * set, and hands each set to an emitter provider. Several sources are shared across kinds:
 * trackerProvider and viewTrackerProvider back listeners in many sets, the reporter pair backs
 * four, and compositeListenerProvider backs three sets plus the assembler. getAdConfig and
 * getSettings return the load emitter and the assembler from this graph. buildAdPresenter instead
 * reads session and view values straight from the modules on each call and adds a few provider
 * values.
 */
package app.ads2;

import android.view.View;

import java.util.Set;

import org.json.JSONObject;

/**
 * buildAdPresenter reads appComponent, adModule, sessionModule and viewModule directly; every
 * other field is a module or provider filled once in the constructor.
 */
public final class AdSessionComponent extends qf0 {
  public final AppComponent2 appComponent;
  public final fb0 adModule;
  public final SignalsHelper signalsHelper;
  public final hj0 sessionModule;
  public final rf0 viewModule;
  public final mk0 adsInternalModule;
  public final hm0 adsInternalHelperModule;
  /**
   * Taken by the signals source, JSON config, config holder, request info, view tracker, both
   * reporters, media emitter, app-event handler, lifecycle monitor, visibility emitter and
   * ads-internal dependency providers.
   */
  public final zl2<com.google.android.gms.internal.ads.sp> sessionConfigProvider;
  public final zl2 signalsSourceProvider;
  public final zl2<st0<in0>> signalsEventListenerProvider;
  public final zl2<lw> ownerStateProvider;
  public final zl2<JSONObject> jsonConfigProvider;
  public final zl2<lh> configHolderProvider;
  public final zl2<com.google.android.gms.internal.ads.oi> ownerEventProvider;
  public final zl2<af0> ownerFactoryProvider;
  public final zl2<com.google.android.gms.internal.ads.pi> compositeListenerProvider;
  public final zl2<Set<st0<in0>>> compositeEventListenersProvider;
  public final zl2<Set<st0<in0>>> eventListenersProvider;
  public final zl2<nn0> eventEmitterProvider;
  /**
   * Backs eight listener providers, one each in the click, impression, load, media, metadata,
   * close, overlay and failure sets, every one paired with AppComponent2.I; buildAdPresenter also
   * takes its value.
   */
  public final zl2<com.google.android.gms.internal.ads.fj> trackerProvider;
  public final zl2<st0<nm0>> trackerClickListenerProvider;
  public final zl2<ax1> sessionDataProvider;
  public final zl2<com.google.android.gms.internal.ads.vp> sessionExtrasProvider;
  public final zl2<rx1> requestInfoProvider;
  public final zl2<View> viewProvider;
  /**
   * Backs the view listener in the click, impression, load, open and failure sets.
   */
  public final zl2<com.google.android.gms.internal.ads.ni> viewTrackerProvider;
  public final zl2<st0<nm0>> viewClickListenerProvider;
  public final zl2<Set<st0<nm0>>> clickListenersProvider;
  public final zl2<vn0> clickEmitterProvider;
  /**
   * Always passed together with eventTrackerProvider; the pair backs the reporter listeners for
   * impressions, loads, rewards and requests.
   */
  public final zl2<m51> eventReporterProvider;
  public final zl2<ub1> eventTrackerProvider;
  public final zl2<st0<zl>> reporterImpressionListenerProvider;
  public final zl2<st0<zl>> trackerImpressionListenerProvider;
  public final zl2<st0<zl>> viewImpressionListenerProvider;
  public final zl2<Set<st0<zl>>> impressionListenersProvider;
  public final zl2<lm0> impressionEmitterProvider;
  public final zl2<st0<hn0>> reporterLoadListenerProvider;
  public final zl2<st0<hn0>> trackerLoadListenerProvider;
  public final zl2<st0<com.google.android.gms.internal.ads.cj>> trackerMediaListenerProvider;
  public final zl2<Set<st0<com.google.android.gms.internal.ads.cj>>> mediaListenersProvider;
  public final zl2<com.google.android.gms.internal.ads.bj> mediaEmitterProvider;
  public final zl2<st0<hn0>> mediaLoadListenerProvider;
  public final zl2<st0<hn0>> viewLoadListenerProvider;
  public final zl2<Set<st0<hn0>>> compositeLoadListenersProvider;
  public final zl2<Set<st0<hn0>>> loadListenersProvider;
  /**
   * Also an input to lifecycleMonitorProvider, and the value getAdConfig returns.
   */
  public final zl2<fn0> loadEmitterProvider;
  public final zl2<cu0> appEventHandlerProvider;
  public final zl2<st0<cu0>> appEventListenerProvider;
  public final zl2<Set<st0<cu0>>> appEventListenersProvider;
  public final zl2<au0> appEventEmitterProvider;
  public final zl2<st0<yt0>> trackerMetadataListenerProvider;
  public final zl2<Set<st0<yt0>>> metadataListenersProvider;
  public final zl2<wt0> metadataEmitterProvider;
  public final zl2<st0<oo0>> trackerCloseListenerProvider;
  public final zl2<st0<oo0>> mediaCloseListenerProvider;
  public final zl2<Set<st0<oo0>>> closeListenersProvider;
  /**
   * Also an input to lifecycleMonitorProvider, next to the load emitter.
   */
  public final zl2<lo0> closeEmitterProvider;
  /**
   * Joins sessionConfig with the load and close emitters, and through viewModule supplies the sets
   * added to the open and visibility listeners.
   */
  public final zl2<li0> lifecycleMonitorProvider;
  public final zl2<Set<st0<co0>>> lifecycleOpenListenersProvider;
  public final zl2<st0<co0>> signalsOpenListenerProvider;
  public final zl2<st0<co0>> viewOpenListenerProvider;
  public final zl2<Set<st0<co0>>> openListenersProvider;
  /**
   * Read by buildAdPresenter together with eventEmitterProvider.
   */
  public final zl2<ao0> openEmitterProvider;
  public final zl2<mj0> clickMonitorProvider;
  public final zl2<st0<r3.o_2>> signalsOverlayListenerProvider;
  public final zl2<st0<r3.o_2>> trackerOverlayListenerProvider;
  public final zl2<Set<st0<r3.o_2>>> overlayListenersProvider;
  public final zl2<vo0> overlayEmitterProvider;
  public final zl2<Set<st0<com.google.android.gms.ads.h_2.a_2>>> appEventCallbacksProvider;
  public final zl2<com.google.android.gms.internal.ads.jj> appEventCallbackEmitterProvider;
  public final zl2<st0<hr0>> reporterRewardListenerProvider;
  public final zl2<Set<st0<hr0>>> rewardListenersProvider;
  public final zl2<fr0> rewardEmitterProvider;
  public final zl2<st0<dn0>> trackerFailureListenerProvider;
  public final zl2<st0<dn0>> viewFailureListenerProvider;
  public final zl2<Set<st0<dn0>>> failureListenersProvider;
  public final zl2<zm0> failureEmitterProvider;
  public final zl2<st0<rm0>> reporterRequestListenerProvider;
  public final zl2<Set<st0<rm0>>> requestListenersProvider;
  public final zl2<an0> requestEmitterProvider;
  public final zl2<Set<st0<qh>>> lifecycleVisibilityListenersProvider;
  public final zl2<Set<st0<qh>>> compositeVisibilityListenersProvider;
  public final zl2<Set<st0<qh>>> visibilityListenersProvider;
  public final zl2<com.google.android.gms.internal.ads.ij> visibilityEmitterProvider;
  public final zl2<b10> adsInternalDependencyProvider;
  public final zl2<com.google.android.gms.ads.internal.a_2> adsInternalProvider;
  public final zl2<Set<st0<cr0>>> extraListenersProvider;
  public final zl2<ar0> extraEmitterProvider;
  /**
   * Returned by getSettings.
   */
  public final zl2<o31> assemblerProvider;

  /**
   * Each provider must be created after every provider passed to it. A final field read before it
   * is assigned fails to compile, so a wrong order is caught. SignalsHelper, mk0 and hm0
   * are built here rather than passed in.
   */
  public AdSessionComponent(AppComponent2 appComponent, fb0 adModule, hj0 sessionModule, rf0 viewModule, final EmptyHolder emptyHolder) {
    this.appComponent = appComponent;
    this.adModule = adModule;
    this.signalsHelper = new SignalsHelper();
    this.sessionModule = sessionModule;
    this.viewModule = viewModule;
    this.adsInternalModule = new mk0();
    this.adsInternalHelperModule = new hm0();
    // Comes first because most providers below take it. Unlike most providers here it is not
    // passed through ll2.b, and neither are the other sessionModule and viewModule providers.
    this.sessionConfigProvider = new ij0(sessionModule);
    // The same fb0.s(adModule) value also feeds the visibility emitter and both ads-internal
    // providers.
    this.signalsSourceProvider = ll2.b(new rl0(fb0.s(adModule), this.sessionConfigProvider, AppComponent2.q0(appComponent)));
    // signalsHelper and signalsSourceProvider are shared with the open listener built later, and
    // signalsHelper also goes to the overlay listener.
    this.signalsEventListenerProvider = ll2.b(new cl0(this.signalsHelper, this.signalsSourceProvider));
    this.ownerStateProvider = ll2.b(new if0(AppComponent2.r0(appComponent)));
    this.jsonConfigProvider = ll2.b(new pf0(this.sessionConfigProvider));
    // Needs jsonConfigProvider, so the line above has to stay before it.
    this.configHolderProvider = ll2.b(new hf0(this.sessionConfigProvider, AppComponent2.F(appComponent), this.jsonConfigProvider, bg0.b()));
    this.ownerEventProvider = ll2.b(new bf0(fb0.p(adModule), this.configHolderProvider));
    this.ownerFactoryProvider = ll2.b(new ff0(this.configHolderProvider, this.ownerStateProvider, (zl2) tz1.b()));
    // Takes owner state, owner event and owner factory, so those three come first. Its value is
    // split by event kind in the composite event, load and visibility providers and also goes to
    // the assembler.
    this.compositeListenerProvider = ll2.b(new ef0(this.ownerStateProvider, this.ownerEventProvider, AppComponent2.I(appComponent), this.ownerFactoryProvider, AppComponent2.K(appComponent)));
    this.compositeEventListenersProvider = ll2.b(new jf0(this.compositeListenerProvider, (zl2) vz1.b(), this.jsonConfigProvider));
    // The two counts passed to xl2.b equal the number of a and b calls that follow, here one and
    // three. Adding or removing a source means changing the matching count.
    wl2 eventListenersBuilder = xl2.b(1, 3);
    eventListenersBuilder.b(fb0.w(adModule));
    eventListenersBuilder.b(fb0.x(adModule));
    // A source typed as one listener goes through a and a source typed as a set goes through b, as
    // with the signals listener here and the composite set below.
    eventListenersBuilder.a(this.signalsEventListenerProvider);
    eventListenersBuilder.b(this.compositeEventListenersProvider);
    this.eventListenersProvider = eventListenersBuilder.c();
    // Fed only by the combined event set; buildAdPresenter takes its value.
    this.eventEmitterProvider = ll2.b(new on0(this.eventListenersProvider));
    this.trackerProvider = ll2.b(yq0.b());
    this.trackerClickListenerProvider = ll2.b(new qk0(this.trackerProvider, AppComponent2.I(appComponent)));
    this.sessionDataProvider = new lj0(sessionModule);
    this.sessionExtrasProvider = new kj0(sessionModule);
    // Needs sessionExtrasProvider from the line above.
    this.requestInfoProvider = ll2.b(new sx1(AppComponent2.Y(appComponent), AppComponent2.Z(appComponent), this.sessionConfigProvider, this.sessionExtrasProvider));
    this.viewProvider = new sf0(viewModule);
    // Takes twelve inputs, including sessionData, sessionConfig, requestInfo and view, so those
    // four providers must already exist.
    this.viewTrackerProvider = ll2.b(new ve0(fb0.p(adModule), (zl2) vz1.b(), AppComponent2.I(appComponent), AppComponent2.G(appComponent), this.sessionDataProvider, this.sessionConfigProvider, fb0.u(adModule), this.requestInfoProvider, this.viewProvider, AppComponent2.W(appComponent), fb0.v(adModule), AppComponent2.l0(appComponent)));
    this.viewClickListenerProvider = new gk0(this.viewTrackerProvider, (zl2) vz1.b());
    // Counts 3 and 2: fb0.y, the tracker listener and the view listener go through a; fb0.z and
    // fb0.A go through b.
    wl2 clickListenersBuilder = xl2.b(3, 2);
    clickListenersBuilder.a(fb0.y(adModule));
    clickListenersBuilder.b(fb0.z(adModule));
    clickListenersBuilder.b(fb0.A(adModule));
    clickListenersBuilder.a(this.trackerClickListenerProvider);
    clickListenersBuilder.a(this.viewClickListenerProvider);
    this.clickListenersProvider = clickListenersBuilder.c();
    // clickMonitorProvider later takes this emitter, so it must exist before the overlay
    // listeners.
    this.clickEmitterProvider = ll2.b(new wn0(this.clickListenersProvider));
    this.eventReporterProvider = ll2.b(new n51(fb0.p(adModule), AppComponent2.k0(appComponent), AppComponent2.a0(appComponent), this.sessionDataProvider, this.sessionConfigProvider, AppComponent2.Y(appComponent)));
    this.eventTrackerProvider = ll2.b(new vb1(fb0.p(adModule), AppComponent2.k0(appComponent), this.sessionDataProvider, this.sessionConfigProvider, AppComponent2.Y(appComponent), AppComponent2.H(appComponent), fb0.q(adModule)));
    this.reporterImpressionListenerProvider = ll2.b(new zk0(this.eventReporterProvider, (zl2) vz1.b(), this.eventTrackerProvider));
    this.trackerImpressionListenerProvider = ll2.b(new pk0(this.trackerProvider, AppComponent2.I(appComponent)));
    this.viewImpressionListenerProvider = new fk0(this.viewTrackerProvider, (zl2) vz1.b());
    // Counts 5 and 2: fb0.B, fb0.C and the reporter, tracker and view listeners go through a;
    // fb0.D and fb0.E go through b.
    wl2 impressionListenersBuilder = xl2.b(5, 2);
    impressionListenersBuilder.a(fb0.B(adModule));
    impressionListenersBuilder.a(fb0.C(adModule));
    impressionListenersBuilder.b(fb0.D(adModule));
    impressionListenersBuilder.b(fb0.E(adModule));
    impressionListenersBuilder.a(this.reporterImpressionListenerProvider);
    impressionListenersBuilder.a(this.trackerImpressionListenerProvider);
    impressionListenersBuilder.a(this.viewImpressionListenerProvider);
    this.impressionListenersProvider = impressionListenersBuilder.c();
    this.impressionEmitterProvider = ll2.b(new mm0(this.impressionListenersProvider));
    this.reporterLoadListenerProvider = ll2.b(new al0(this.eventReporterProvider, (zl2) vz1.b(), this.eventTrackerProvider));
    this.trackerLoadListenerProvider = ll2.b(new tk0(this.trackerProvider, AppComponent2.I(appComponent)));
    this.trackerMediaListenerProvider = ll2.b(new xk0(this.trackerProvider, AppComponent2.I(appComponent)));
    // The emitter built from this set also takes sessionConfig and in turn backs the media load
    // and media close listeners, so it comes before both.
    wl2 mediaListenersBuilder = xl2.b(1, 1);
    mediaListenersBuilder.b(fb0.J(adModule));
    mediaListenersBuilder.a(this.trackerMediaListenerProvider);
    this.mediaListenersProvider = mediaListenersBuilder.c();
    this.mediaEmitterProvider = ll2.b(new yo0(this.mediaListenersProvider, this.sessionConfigProvider));
    this.mediaLoadListenerProvider = new oj0(this.mediaEmitterProvider, (zl2) vz1.b());
    this.viewLoadListenerProvider = new ik0(this.viewTrackerProvider, (zl2) vz1.b());
    this.compositeLoadListenersProvider = ll2.b(new gf0(this.compositeListenerProvider, (zl2) vz1.b(), this.jsonConfigProvider));
    // Counts 6 and 3, nine sources in all: fb0.F, fb0.G and the reporter, tracker, media and view
    // listeners go through a; fb0.H, fb0.I and the composite set go through b.
    wl2 loadListenersBuilder = xl2.b(6, 3);
    loadListenersBuilder.a(fb0.F(adModule));
    loadListenersBuilder.a(fb0.G(adModule));
    loadListenersBuilder.b(fb0.H(adModule));
    loadListenersBuilder.b(fb0.I(adModule));
    loadListenersBuilder.a(this.reporterLoadListenerProvider);
    loadListenersBuilder.a(this.trackerLoadListenerProvider);
    loadListenersBuilder.a(this.mediaLoadListenerProvider);
    loadListenersBuilder.a(this.viewLoadListenerProvider);
    loadListenersBuilder.b(this.compositeLoadListenersProvider);
    this.loadListenersProvider = loadListenersBuilder.c();
    // Must exist before lifecycleMonitorProvider, which takes it.
    this.loadEmitterProvider = ll2.b(new gn0(this.loadListenersProvider));
    this.appEventHandlerProvider = ll2.b(new du0(this.sessionConfigProvider, AppComponent2.Z(appComponent)));
    this.appEventListenerProvider = new ek0(this.appEventHandlerProvider, (zl2) vz1.b());
    wl2 appEventListenersBuilder = xl2.b(1, 1);
    appEventListenersBuilder.b(fb0.K(adModule));
    appEventListenersBuilder.a(this.appEventListenerProvider);
    this.appEventListenersProvider = appEventListenersBuilder.c();
    this.appEventEmitterProvider = ll2.b(new bu0(this.appEventListenersProvider));
    this.trackerMetadataListenerProvider = ll2.b(new bl0(this.trackerProvider, AppComponent2.I(appComponent)));
    wl2 metadataListenersBuilder = xl2.b(1, 1);
    metadataListenersBuilder.b(fb0.L(adModule));
    metadataListenersBuilder.a(this.trackerMetadataListenerProvider);
    this.metadataListenersProvider = metadataListenersBuilder.c();
    this.metadataEmitterProvider = ll2.b(new xt0(this.metadataListenersProvider));
    this.trackerCloseListenerProvider = ll2.b(new uk0(this.trackerProvider, AppComponent2.I(appComponent)));
    this.mediaCloseListenerProvider = new pj0(this.mediaEmitterProvider, (zl2) vz1.b());
    // Counts 2 and 1: the tracker and media listeners go through a and fb0.f through b.
    wl2 closeListenersBuilder = xl2.b(2, 1);
    closeListenersBuilder.b(fb0.f(adModule));
    closeListenersBuilder.a(this.trackerCloseListenerProvider);
    closeListenersBuilder.a(this.mediaCloseListenerProvider);
    this.closeListenersProvider = closeListenersBuilder.c();
    this.closeEmitterProvider = ll2.b(new no0(this.closeListenersProvider));
    // Needs both the load and close emitters, so it follows them. The open and visibility sets
    // then reach it through viewModule.
    this.lifecycleMonitorProvider = ll2.b(new mi0(this.sessionConfigProvider, this.loadEmitterProvider, this.closeEmitterProvider));
    this.lifecycleOpenListenersProvider = new tf0(viewModule, this.lifecycleMonitorProvider);
    this.signalsOpenListenerProvider = ll2.b(new dl0(this.signalsHelper, this.signalsSourceProvider));
    this.viewOpenListenerProvider = new kk0(this.viewTrackerProvider, (zl2) vz1.b());
    // Counts 6 and 4, ten sources: fb0.M, fb0.N, fb0.O, fb0.e, the signals listener and the view
    // listener go through a; fb0.b, fb0.c, fb0.d and the lifecycle set go through b.
    wl2 openListenersBuilder = xl2.b(6, 4);
    openListenersBuilder.a(fb0.M(adModule));
    openListenersBuilder.a(fb0.N(adModule));
    openListenersBuilder.a(fb0.O(adModule));
    openListenersBuilder.b(fb0.b(adModule));
    openListenersBuilder.b(fb0.c(adModule));
    openListenersBuilder.b(fb0.d(adModule));
    openListenersBuilder.a(fb0.e(adModule));
    openListenersBuilder.b(this.lifecycleOpenListenersProvider);
    openListenersBuilder.a(this.signalsOpenListenerProvider);
    openListenersBuilder.a(this.viewOpenListenerProvider);
    this.openListenersProvider = openListenersBuilder.c();
    this.openEmitterProvider = ll2.b(new bo0(this.openListenersProvider));
    // Takes the click emitter; the signals overlay listener on the next line takes this monitor.
    this.clickMonitorProvider = ll2.b(new nj0(this.clickEmitterProvider));
    this.signalsOverlayListenerProvider = new wk0(this.signalsHelper, this.clickMonitorProvider);
    this.trackerOverlayListenerProvider = ll2.b(new vk0(this.trackerProvider, AppComponent2.I(appComponent)));
    wl2 overlayListenersBuilder = xl2.b(2, 1);
    overlayListenersBuilder.b(fb0.h(adModule));
    overlayListenersBuilder.a(this.signalsOverlayListenerProvider);
    overlayListenersBuilder.a(this.trackerOverlayListenerProvider);
    this.overlayListenersProvider = overlayListenersBuilder.c();
    this.overlayEmitterProvider = ll2.b(new wo0(this.overlayListenersProvider));
    // Counts 0 and 1: the only source is the fb0.i set.
    wl2 appEventCallbacksBuilder = xl2.b(0, 1);
    appEventCallbacksBuilder.b(fb0.i(adModule));
    this.appEventCallbacksProvider = appEventCallbacksBuilder.c();
    this.appEventCallbackEmitterProvider = ll2.b(new qu0(this.appEventCallbacksProvider));
    this.reporterRewardListenerProvider = ll2.b(new yk0(this.eventReporterProvider, (zl2) vz1.b(), this.eventTrackerProvider));
    // Counts 1 and 0: the reporter listener is the only reward source.
    wl2 rewardListenersBuilder = xl2.b(1, 0);
    rewardListenersBuilder.a(this.reporterRewardListenerProvider);
    this.rewardListenersProvider = rewardListenersBuilder.c();
    this.rewardEmitterProvider = ll2.b(new gr0(this.rewardListenersProvider));
    this.trackerFailureListenerProvider = ll2.b(new sk0(this.trackerProvider, AppComponent2.I(appComponent)));
    this.viewFailureListenerProvider = new hk0(this.viewTrackerProvider, (zl2) vz1.b());
    wl2 failureListenersBuilder = xl2.b(2, 1);
    failureListenersBuilder.b(fb0.j(adModule));
    failureListenersBuilder.a(this.trackerFailureListenerProvider);
    failureListenersBuilder.a(this.viewFailureListenerProvider);
    this.failureListenersProvider = failureListenersBuilder.c();
    // Used without ll2.b and passed into requestEmitterProvider, which also takes the request set,
    // vz1.b() and AppComponent2.G.
    this.failureEmitterProvider = new bn0(this.failureListenersProvider);
    this.reporterRequestListenerProvider = ll2.b(new rk0(this.eventReporterProvider, (zl2) vz1.b(), this.eventTrackerProvider));
    wl2 requestListenersBuilder = xl2.b(1, 0);
    requestListenersBuilder.a(this.reporterRequestListenerProvider);
    this.requestListenersProvider = requestListenersBuilder.c();
    this.requestEmitterProvider = ll2.b(new cn0(this.failureEmitterProvider, this.requestListenersProvider, (zl2) vz1.b(), AppComponent2.G(appComponent)));
    this.lifecycleVisibilityListenersProvider = new uf0(viewModule, this.lifecycleMonitorProvider);
    this.compositeVisibilityListenersProvider = ll2.b(new kf0(this.compositeListenerProvider, (zl2) vz1.b(), this.jsonConfigProvider));
    // Counts 0 and 3: all three sources are sets, from fb0.l, the lifecycle monitor and the
    // composite listener.
    wl2 visibilityListenersBuilder = xl2.b(0, 3);
    visibilityListenersBuilder.b(fb0.l(adModule));
    visibilityListenersBuilder.b(this.lifecycleVisibilityListenersProvider);
    visibilityListenersBuilder.b(this.compositeVisibilityListenersProvider);
    this.visibilityListenersProvider = visibilityListenersBuilder.c();
    this.visibilityEmitterProvider = ll2.b(new ut0(fb0.s(adModule), this.visibilityListenersProvider, this.sessionConfigProvider));
    // Uses the hm0 created at the start of the constructor; the next line needs this provider
    // together with mk0.
    this.adsInternalDependencyProvider = ll2.b(new im0(this.adsInternalHelperModule, fb0.s(adModule), AppComponent2.F(appComponent), this.sessionConfigProvider, AppComponent2.s0(appComponent)));
    this.adsInternalProvider = ll2.b(new nk0(this.adsInternalModule, fb0.s(adModule), this.adsInternalDependencyProvider));
    // Counts 0 and 1: fb0.m(adModule) is the only source.
    wl2 extraListenersBuilder = xl2.b(0, 1);
    extraListenersBuilder.b(fb0.m(adModule));
    this.extraListenersProvider = extraListenersBuilder.c();
    this.extraEmitterProvider = ll2.b(new br0(this.extraListenersProvider));
    // Built last because it takes emitters and providers from across the whole graph. Moving it
    // earlier fails to compile.
    this.assemblerProvider = ll2.b(new p31(this.impressionEmitterProvider, this.clickEmitterProvider, fb0.k(adModule), this.overlayEmitterProvider, fb0.g(adModule), AppComponent2.I(appComponent), this.visibilityEmitterProvider, this.compositeListenerProvider, this.adsInternalProvider, this.adsInternalDependencyProvider, AppComponent2.W(appComponent), this.extraEmitterProvider, AppComponent2.Y(appComponent), AppComponent2.Z(appComponent), AppComponent2.a0(appComponent), AppComponent2.H(appComponent), this.metadataEmitterProvider));
  }

  /**
   * Returns the load emitter value, which fans out to the nine load sources gathered in the
   * constructor.
   */
  @Override
  public final fn0 getAdConfig() {
    return this.loadEmitterProvider.a();
  }

  /**
   * Each call reads values from sessionModule, viewModule and two appComponent providers. It
   * groups the session values into an si0, passes the view values as separate arguments, and hands
   * them with a vf0 to eg0.b.
   */
  @Override
  public final dg0 buildAdPresenter() {
    // Each value read from sessionModule.a() or b() goes through ul2.b right after being read,
    // here and in the later reads.
    ax1 sessionData = this.sessionModule.a();
    ul2.b(sessionData);
    com.google.android.gms.internal.ads.sp sessionConfig = this.sessionModule.b();
    ul2.b(sessionConfig);
    nn0 eventEmitter = this.eventEmitterProvider.a();
    ao0 openEmitter = this.openEmitterProvider.a();
    // fb0.o(adModule) is used twice: o() gives the module state here, and ls0.b wraps it for the
    // events builder.
    iu1 moduleState = fb0.o(this.adModule).o();
    // Read again rather than reusing sessionConfig; it goes into fm0 with the name, the request
    // envelope from fb0.t and the extras.
    com.google.android.gms.internal.ads.sp formatConfig = this.sessionModule.b();
    ul2.b(formatConfig);
    String sessionName = this.sessionModule.d();
    be1 requestEnvelope = (be1) fb0.t(this.adModule).a();
    com.google.android.gms.internal.ads.vp sessionExtras = this.sessionModule.c();
    fm0 formatInfo = new fm0(formatConfig, sessionName, requestEnvelope, sessionExtras);
    com.google.android.gms.internal.ads.fj tracker = this.trackerProvider.a();
    // The builder gets two sources, ls0.b over fb0.o(adModule) and fb0.n(adModule), and fo0.c
    // turns the result into the events passed to si0.
    com.google.android.gms.internal.ads.zs eventsBuilder = com.google.android.gms.internal.ads.at.t(2);
    eventsBuilder.g(ls0.b(fb0.o(this.adModule)));
    eventsBuilder.f(fb0.n(this.adModule));
    eo0 events = fo0.c(eventsBuilder.h());
    si0 sessionInfo = new si0(sessionData, sessionConfig, eventEmitter, openEmitter, moduleState, formatInfo, tracker, events);
    // eg0.b takes these six values by position after sessionInfo. The two booleans share a type,
    // so swapping them still compiles, and their order must be kept by hand.
    View view = this.viewModule.b();
    com.google.android.gms.internal.ads.bi viewConfig = this.viewModule.a();
    com.google.android.gms.internal.ads.tp viewSize = this.viewModule.c();
    int viewFlags = this.viewModule.d();
    boolean primaryOption = this.viewModule.e();
    boolean secondaryOption = this.viewModule.f();
    // Casts the values from AppComponent2.a0 and H to c61 and h12; a provider of another type
    // throws ClassCastException here.
    c61 loadManager = (c61) AppComponent2.a0(this.appComponent).a();
    // Session data is read from sessionModule again for the vf0 passed last.
    ax1 currentSessionData = this.sessionModule.a();
    ul2.b(currentSessionData);
    h12 requestFactory = (h12) AppComponent2.H(this.appComponent).a();
    return eg0.b(sessionInfo, view, viewConfig, viewSize, viewFlags, primaryOption, secondaryOption, new vf0(loadManager, currentSessionData, requestFactory));
  }

  /**
   * Returns the assembler value, built from seventeen inputs, mostly emitters created in the
   * constructor.
   */
  @Override
  public final o31 getSettings() {
    return this.assemblerProvider.a();
  }
}
