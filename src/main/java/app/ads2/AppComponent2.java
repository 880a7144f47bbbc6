/*
 * Builds a graph of providers in the constructor from the app, lc, a12, wc and ay module objects
 * and from providers assigned on earlier lines. The overridden methods then do one of two things:
 * return an instance taken from one of these providers, or create a new builder or subcomponent
 * object that receives this component as self. Static getters hand the same provider fields to
 * other classes. Every field is final and set once during construction, so the graph does not
 * change afterwards.
 */
package app.ads2;

import android.content.Context;

import com.google.android.gms.internal.ads.rp;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class AppComponent2 extends com.google.android.gms.internal.ads.ki {
    public final z90 appModule;
    /**
     * Alias of this that every builder and subcomponent factory method below passes to the object
     * it creates, in each case next to a null argument.
     */
    public final AppComponent2 self = this;
    public final zl2<ow> owProvider;
    public final zl2<String> stringProvider;
    public final zl2<i30> i30Provider;
    /**
     * d12Factory keeps the unwrapped f12 instance and d12Provider holds it after ll2.b. Only
     * d12Provider is passed on, to n12Provider.
     */
    public final zl2<d12> d12Factory;
    public final zl2<d12> d12Provider;
    public final zl2<Context> contextProvider;
    public final zl2<j30> j30Provider;
    public final zl2<p12> p12Provider;
    public final zl2<n12> n12Provider;
    public final zl2<u12> u12Provider;
    public final zl2<ThreadFactory> threadFactoryProvider;
    public final zl2<ScheduledExecutorService> scheduledExecutorProvider;
    public final zl2<h12> h12Provider;
    public final zl2<Executor> executorProvider;
    public final zl2<za2> za2Provider;
    /**
     * The event source feeds n61Provider, qoHolderProvider, bm1HolderProvider, rpProvider,
     * djProvider and the k() method through the local aliases eventProvider and eventProvider2.
     */
    public final zl2<n4.e_2> eventSourceProvider;
    public final zl2<com.google.android.gms.internal.ads.ik> ikProvider;
    public final zl2<com.google.android.gms.internal.ads.jk> jkInstanceProvider;
    public final zl2<com.google.android.gms.internal.ads.vl<com.google.android.gms.internal.ads.yp, com.google.android.gms.internal.ads.gm>> gmVlProvider;
    public final zl2<ri1> ri1Provider;
    public final zl2<WeakReference<Context>> weakContextProvider;
    public final zl2<String> secondStringProvider;
    public final zl2<h61> h61Provider;
    public final zl2<l61> l61Provider;
    public final zl2<yb1> yb1Provider;
    /**
     * contributedSetProvider is built by ea0 from yb1Provider. mergedSetProvider is what the xl2
     * builder returns after that provider is added, and dt0Provider reads only the merged one.
     */
    public final zl2<Set<st0<ft0>>> contributedSetProvider;
    public final zl2<Set<st0<ft0>>> mergedSetProvider;
    public final zl2<dt0> dt0Provider;
    public final zl2<com.google.android.gms.internal.ads.uk> ukProvider;
    public final zl2<com.google.android.gms.internal.ads.og> ogProvider;
    public final zl2<com.google.android.gms.internal.ads.kk> kkProvider;
    public final zl2<m81> m81Provider;
    public final zl2<com.google.android.gms.internal.ads.gl> glProvider;
    public final zl2<com.google.android.gms.internal.ads.wk> wkProvider;
    public final zl2<com.google.android.gms.internal.ads.al> alProvider;
    public final zl2<com.google.android.gms.internal.ads.fl> flProvider;
    public final zl2<com.google.android.gms.internal.ads.li> liProvider;
    /**
     * Wraps this component through nl2.b. It is handed to f0Provider and od0Provider, so both
     * depend on the component itself.
     */
    public final zl2<com.google.android.gms.internal.ads.ki> componentProvider;
    public final zl2<com.google.android.gms.internal.ads.c_2> c2Provider;
    public final zl2<q3.a_2> a2Provider;
    public final zl2<com.google.android.gms.internal.ads.tl> tlInstanceProvider;
    public final zl2<z12> z12InstanceProvider;
    public final zl2<c61> c61Provider;
    public final zl2<com.google.android.gms.internal.ads.ck> ckProvider;
    public final zl2<com.google.android.gms.internal.ads.zp<com.google.android.gms.internal.ads.dk>> zpProvider;
    public final zl2<y3.f0_2> f0Provider;
    public final zl2<y3.l_2> l2Provider;
    public final zl2<td1> td1Provider;
    public final zl2<com.google.android.gms.internal.ads.bh> bhProvider;
    public final zl2<n61> n61Provider;
    public final zl2<za2> secondZa2Provider;
    /**
     * Declared without a type argument. It is combined with the event source in lm1 to form
     * qoHolderProvider.
     */
    public final zl2 qoSourceProvider;
    public final zl2<hm1<com.google.android.gms.internal.ads.qo>> qoHolderProvider;
    public final zl2<fl1> fl1Provider;
    public final zl2<com.google.android.gms.internal.ads.zn> znProvider;
    public final zl2<hm1<bm1>> bm1HolderProvider;
    public final zl2<rp> rpProvider;
    public final zl2<h10> h10Provider;
    public final zl2<ux1> ux1Provider;
    public final zl2<xp> xpProvider;
    public final zl2<com.google.android.gms.internal.ads.vl<com.google.android.gms.internal.ads.yp, com.google.android.gms.internal.ads.fm>> fmVlProvider;
    public final zl2<od0> od0Provider;
    public final zl2<f00> f00Provider;
    public final zl2<ArrayDeque<nb1>> nb1QueueProvider;
    public final zl2<xy> xyProvider;
    public final zl2<com.google.android.gms.internal.ads.lc> lcProvider;
    public final zl2<y00> y00Provider;
    public final zl2<com.google.android.gms.internal.ads.dj> djProvider;
    public final zl2<ky1> ky1Provider;
    public final zl2<zy1> zy1Provider;
    public final zl2<s42> s42Provider;
    public final zl2<sh> shProvider;
    /**
     * Declared without a type argument and built last. In this class it is read only by
     * getVq1Provider.
     */
    public final zl2 vq1Provider;

    /**
     * Each provider is built from module objects or from fields and locals assigned on earlier
     * lines. A line can move only if everything it reads is still assigned before it, since
     * reading a final field or local before its assignment does not compile. The holder argument
     * is not read.
     */
    public AppComponent2(z90 appModule, lc0 lcModule, a12 a12Module, wc0 wcModule, ay1 ayModule, EmptyHolder holder) {
        this.appModule = appModule;
        // owProvider and several others are stored as constructed, while most providers pass
        // through ll2.b first. i30Provider is the only one that goes through yl2.b instead.
        this.owProvider = new oc0(lcModule);
        this.stringProvider = ll2.b(new StringProvider(appModule));
        this.i30Provider = yl2.b(new ad0(owProvider, stringProvider));
        // Every consumer of vz1 gets its own vz1.b() call, some cast to raw zl2 to fit the
        // constructor parameter. t12.b() is likewise called separately at each of its three uses.
        vz1 vzA = vz1.b();
        this.d12Factory = new f12((zl2) vzA, i30Provider);
        this.d12Provider = ll2.b(d12Factory);
        this.contextProvider = new ba0(appModule);
        this.j30Provider = new ka0(appModule);
        this.p12Provider = new q12(contextProvider, j30Provider);
        t12 tA = t12.b();
        // n12Provider needs d12Provider and p12Provider, and p12Provider in turn needs
        // contextProvider and j30Provider, so all four must be assigned before this line.
        this.n12Provider = ll2.b(new o12(d12Provider, tA, p12Provider));
        t12 tB = t12.b();
        this.u12Provider = new v12(tB, p12Provider);
        this.threadFactoryProvider = ll2.b(c02.b());
        this.scheduledExecutorProvider = ll2.b(new a02(threadFactoryProvider));
        // h12Provider combines n12Provider, u12Provider and the scheduled executor. It later feeds
        // yb1Provider directly, ckProvider, f0Provider and td1Provider through the hProvider
        // alias, and the g() method.
        this.h12Provider = ll2.b(new i12(n12Provider, u12Provider, scheduledExecutorProvider));
        this.executorProvider = ll2.b(pz1.b());
        this.za2Provider = ll2.b(rz1.b());
        this.eventSourceProvider = ll2.b(new by1(ayModule));
        this.ikProvider = ll2.b(z31.b());
        this.jkInstanceProvider = ll2.b(new a41(ikProvider));
        this.gmVlProvider = ll2.b(new ga0(appModule, jkInstanceProvider));
        vz1 vzB = vz1.b();
        this.ri1Provider = ll2.b(new si1((zl2) vzB));
        this.weakContextProvider = new ca0(appModule);
        // weakContext and the later locals riProvider, vlProvider, jkLocal, hProvider and
        // eventProvider copy fields into locals that the constructor arguments further down read.
        // They refer to the same provider objects as the fields.
        zl2<WeakReference<Context>> weakContext = this.weakContextProvider;
        this.secondStringProvider = ll2.b(new ia0(appModule));
        zl2<ri1> riProvider = this.ri1Provider;
        vz1 vzC = vz1.b();
        zl2<com.google.android.gms.internal.ads.vl<com.google.android.gms.internal.ads.yp, com.google.android.gms.internal.ads.gm>> vlProvider = this.gmVlProvider;
        t12 tC = t12.b();
        zl2<com.google.android.gms.internal.ads.jk> jkLocal = this.jkInstanceProvider;
        // h61Provider must exist before l61Provider, and later c61Provider, can be built.
        // yb1Provider shares secondStringProvider with l61Provider but takes h12Provider instead.
        this.h61Provider = ll2.b(new k61((zl2) vzC, i30Provider, p12Provider, tC));
        this.l61Provider = ll2.b(new m61(secondStringProvider, h61Provider));
        this.yb1Provider = ll2.b(new zb1(secondStringProvider, h12Provider));
        vz1 vzD = vz1.b();
        this.contributedSetProvider = ll2.b(new ea0(yb1Provider, (zl2) vzD));
        // The xl2 builder receives contributedSetProvider as its only added provider before c()
        // yields mergedSetProvider. The arguments 0 and 1 are passed as they stand.
        wl2 wiring = xl2.b(0, 1);
        wiring.b(contributedSetProvider);
        this.mergedSetProvider = wiring.c();
        // dt0Provider is passed into ukProvider below, so the set wiring has to finish before
        // ukProvider is built.
        this.dt0Provider = new et0(mergedSetProvider);
        vz1 vzE = vz1.b();
        zl2<h12> hProvider = this.h12Provider;
        zl2<n4.e_2> eventProvider = this.eventSourceProvider;
        zl2<com.google.android.gms.internal.ads.jk> jkProvider;
        // Writing jkProvider = jkLocal inside the argument list passes jkLocal to y71 and also
        // assigns the local, which liProvider and fmVlProvider read later. Dropping that
        // assignment leaves jkProvider unassigned, and those later lines fail to compile.
        this.ukProvider = ll2.b(new y71(executorProvider, contextProvider, weakContext, (zl2) vzE, jkProvider = jkLocal,
                scheduledExecutorProvider, l61Provider, j30Provider, dt0Provider));
        this.ogProvider = ll2.b(new nd0(wcModule));
        vz1 vzF = vz1.b();
        this.kkProvider = ll2.b(new e41((zl2) vzF));
        this.m81Provider = ll2.b(new j81(contextProvider, j30Provider));
        this.glProvider = ll2.b(new k81(contextProvider));
        this.wkProvider = ll2.b(new g81(contextProvider));
        this.alProvider = ll2.b(new h81(ukProvider, ikProvider));
        // flProvider draws on m81Provider, glProvider, wkProvider and alProvider, all assigned
        // just above. alProvider needs ukProvider, so ukProvider must come first.
        this.flProvider = ll2.b(new i81(m81Provider, glProvider, wkProvider, contextProvider, j30Provider, alProvider));
        // liProvider collects ukProvider, ogProvider, kkProvider and flProvider along with the
        // aliased jk, vl and ri providers. Within this class it is read only by m().
        this.liProvider = ll2.b(new vc0(contextProvider, j30Provider, jkProvider, vlProvider, riProvider,
                ukProvider, ogProvider, kkProvider, flProvider));
        // this is passed to nl2.b before the fields from the next line on are assigned.
        this.componentProvider = nl2.b(this);
        this.c2Provider = ll2.b(new da0(appModule));
        this.a2Provider = new mc0(lcModule);
        vz1 vzG = vz1.b();
        this.tlInstanceProvider = ll2.b(new md1(contextProvider, vzG));
        vz1 vzH = vz1.b();
        this.z12InstanceProvider = ll2.b(new a22((zl2) vzH, i30Provider));
        vz1 vzI = vz1.b();
        this.c61Provider = ll2.b(new d61(h61Provider, (zl2) vzI));
        // cdValue is passed into h21 as a plain value from bd0.a(), not as a provider.
        cd0 cdValue = bd0.a();
        zl2<z12> z12Provider;
        zl2<com.google.android.gms.internal.ads.tl> tlProvider;
        // tlProvider and z12Provider are assigned inside the argument list in the same way as
        // jkProvider. td1Provider reads tlProvider, and f0Provider reads z12Provider.
        this.ckProvider = ll2.b(new h21(
                contextProvider,
                executorProvider,
                c2Provider,
                j30Provider,
                a2Provider,
                cdValue,
                tlProvider = tlInstanceProvider,
                z12Provider = z12InstanceProvider,
                c61Provider,
                hProvider));
        vz1 vzJ = vz1.b();
        // zpProvider wraps ckProvider together with a vz1 value. It is what B() returns and what
        // f0Provider receives.
        this.zpProvider = ll2.b(new la0(ckProvider, vzJ));
        vz1 vzK = vz1.b();
        // f0Provider depends on componentProvider, zpProvider, c61Provider, hProvider and
        // z12Provider, so it must follow all of them. y() returns its instance.
        this.f0Provider = ll2.b(new y3.g0_2(componentProvider, contextProvider, c2Provider, zpProvider, vzK,
                scheduledExecutorProvider, c61Provider, hProvider, z12Provider, j30Provider));
        this.l2Provider = ll2.b(y3.n_2.b());
        // scheduledProvider aliases the scheduled executor so that djProvider can take it.
        zl2<ScheduledExecutorService> scheduledProvider = this.scheduledExecutorProvider;
        this.td1Provider = ll2.b(new ud1(contextProvider, tlProvider, i30Provider, c61Provider, hProvider));
        this.bhProvider = ll2.b(new aa0(appModule));
        zl2<n4.e_2> eventProvider2;
        // The inline assignment sets eventProvider2 to the same event source that n61Provider
        // receives. qoHolderProvider, bm1HolderProvider, rpProvider and djProvider read that
        // alias.
        this.n61Provider = ll2.b(new o61(eventProvider2 = eventProvider));
        this.secondZa2Provider = ll2.b(xz1.b());
        vz1 vzL = vz1.b();
        // qoSourceProvider and znProvider are stored without ll2.b, each built from its own vz1
        // value and contextProvider. Each is then paired with the event source to form
        // qoHolderProvider and bm1HolderProvider.
        this.qoSourceProvider = new sp1(vzL, contextProvider);
        this.qoHolderProvider = ll2.b(new lm1(qoSourceProvider, eventProvider2));
        this.fl1Provider = ll2.b(hl1.b());
        vz1 vzM = vz1.b();
        this.znProvider = new cm1(vzM, contextProvider);
        this.bm1HolderProvider = ll2.b(new km1(znProvider, eventProvider2));
        this.rpProvider = ll2.b(new mm1(eventProvider2));
        this.h10Provider = new xc0(contextProvider);
        this.ux1Provider = ll2.b(wx1.b());
        this.xpProvider = new nc0(lcModule);
        // fmVlProvider is the second vl provider from appModule, typed with fm rather than the gm
        // used by gmVlProvider. Both take the same jk provider.
        this.fmVlProvider = ll2.b(new fa0(appModule, jkProvider));
        this.od0Provider = new ha0(appModule, componentProvider);
        this.f00Provider = new ta0(contextProvider);
        this.nb1QueueProvider = ll2.b(pa0.a());
        this.xyProvider = new qc0(lcModule);
        this.lcProvider = ll2.b(new b12(a12Module, contextProvider, j30Provider));
        this.y00Provider = new rc0(lcModule);
        this.djProvider = new tg0(scheduledProvider, eventProvider2);
        this.ky1Provider = ll2.b(ny1.b());
        this.zy1Provider = ll2.b(bz1.b());
        this.s42Provider = ll2.b(new yc0(contextProvider));
        this.shProvider = ll2.b(uh.b());
        this.vq1Provider = ll2.b(new vq1(contextProvider));
    }

    /**
     * Each static accessor returns the named provider field of the given component unchanged,
     * typed as raw zl2 or, for appModule, z90.
     */
    public static z90 getAppModule(AppComponent2 component) {
        return component.appModule;
    }

    public static zl2 getContextProvider(AppComponent2 component) {
        return component.contextProvider;
    }

    public static zl2 getJ30Provider(AppComponent2 component) {
        return component.j30Provider;
    }

    public static zl2 getScheduledExecutorProvider(AppComponent2 component) {
        return component.scheduledExecutorProvider;
    }

    public static zl2 getH12Provider(AppComponent2 component) {
        return component.h12Provider;
    }

    public static zl2 getExecutorProvider(AppComponent2 component) {
        return component.executorProvider;
    }

    public static zl2 getZa2Provider(AppComponent2 component) {
        return component.za2Provider;
    }

    public static zl2 getEventSourceProvider(AppComponent2 component) {
        return component.eventSourceProvider;
    }

    public static zl2 getIkProvider(AppComponent2 component) {
        return component.ikProvider;
    }

    public static zl2 getJkInstanceProvider(AppComponent2 component) {
        return component.jkInstanceProvider;
    }

    public static zl2 getGmVlProvider(AppComponent2 component) {
        return component.gmVlProvider;
    }

    public static zl2 getRi1Provider(AppComponent2 component) {
        return component.ri1Provider;
    }

    public static zl2 getSecondStringProvider(AppComponent2 component) {
        return component.secondStringProvider;
    }

    public static zl2 getH61Provider(AppComponent2 component) {
        return component.h61Provider;
    }

    public static zl2 getUkProvider(AppComponent2 component) {
        return component.ukProvider;
    }

    public static zl2 getOgProvider(AppComponent2 component) {
        return component.ogProvider;
    }

    public static zl2 getKkProvider(AppComponent2 component) {
        return component.kkProvider;
    }

    public static zl2 getFlProvider(AppComponent2 component) {
        return component.flProvider;
    }

    public static zl2 getComponentProvider(AppComponent2 component) {
        return component.componentProvider;
    }

    public static zl2 getC2Provider(AppComponent2 component) {
        return component.c2Provider;
    }

    public static zl2 getA2Provider(AppComponent2 component) {
        return component.a2Provider;
    }

    public static zl2 getTlInstanceProvider(AppComponent2 component) {
        return component.tlInstanceProvider;
    }

    public static zl2 getZ12InstanceProvider(AppComponent2 component) {
        return component.z12InstanceProvider;
    }

    public static zl2 getC61Provider(AppComponent2 component) {
        return component.c61Provider;
    }

    public static zl2 getZpProvider(AppComponent2 component) {
        return component.zpProvider;
    }

    public static zl2 getBhProvider(AppComponent2 component) {
        return component.bhProvider;
    }

    public static zl2 getN61Provider(AppComponent2 component) {
        return component.n61Provider;
    }

    public static zl2 getSecondZa2Provider(AppComponent2 component) {
        return component.secondZa2Provider;
    }

    public static zl2 getQoHolderProvider(AppComponent2 component) {
        return component.qoHolderProvider;
    }

    public static zl2 getFl1Provider(AppComponent2 component) {
        return component.fl1Provider;
    }

    public static zl2 getBm1HolderProvider(AppComponent2 component) {
        return component.bm1HolderProvider;
    }

    public static zl2 getRpProvider(AppComponent2 component) {
        return component.rpProvider;
    }

    public static zl2 getH10Provider(AppComponent2 component) {
        return component.h10Provider;
    }

    public static zl2 getUx1Provider(AppComponent2 component) {
        return component.ux1Provider;
    }

    public static zl2 getXpProvider(AppComponent2 component) {
        return component.xpProvider;
    }

    public static zl2 getFmVlProvider(AppComponent2 component) {
        return component.fmVlProvider;
    }

    public static zl2 getOd0Provider(AppComponent2 component) {
        return component.od0Provider;
    }

    public static zl2 getF00Provider(AppComponent2 component) {
        return component.f00Provider;
    }

    public static zl2 getNb1QueueProvider(AppComponent2 component) {
        return component.nb1QueueProvider;
    }

    public static zl2 getXyProvider(AppComponent2 component) {
        return component.xyProvider;
    }

    public static zl2 getLcProvider(AppComponent2 component) {
        return component.lcProvider;
    }

    public static zl2 getY00Provider(AppComponent2 component) {
        return component.y00Provider;
    }

    public static zl2 getDjProvider(AppComponent2 component) {
        return component.djProvider;
    }

    public static zl2 getKy1Provider(AppComponent2 component) {
        return component.ky1Provider;
    }

    public static zl2 getZy1Provider(AppComponent2 component) {
        return component.zy1Provider;
    }

    public static zl2 getS42Provider(AppComponent2 component) {
        return component.s42Provider;
    }

    public static zl2 getShProvider(AppComponent2 component) {
        return component.shProvider;
    }

    public static zl2 getVq1Provider(AppComponent2 component) {
        return component.vq1Provider;
    }

    @Override
    public final bq1 b(hr1 hr) {
        // Creates a new za0 on every call, passing hr and null. The other factory methods below
        // differ only in passing null alone.
        return new za0(self, hr, null);
    }

    @Override
    public final h71 c() {
        return new tb0(self, null);
    }

    @Override
    public final h12 g() {
        // g() and the similar methods below return whatever the matching provider yields; none of
        // them creates anything here.
        return h12Provider.get();
    }

    @Override
    public final Executor h() {
        return executorProvider.get();
    }

    @Override
    public final ScheduledExecutorService i() {
        return scheduledExecutorProvider.get();
    }

    @Override
    public final za2 j() {
        return za2Provider.get();
    }

    @Override
    public final com.google.android.gms.internal.ads.dj k() {
        // Builds a new dj on every call from the current scheduler and event-source instances
        // rather than reading djProvider. djProvider is built at construction from the same two
        // providers.
        ScheduledExecutorService scheduler = scheduledExecutorProvider.get();
        n4.e_2 executor = eventSourceProvider.get();
        return new com.google.android.gms.internal.ads.dj(scheduler, executor);
    }

    @Override
    public final com.google.android.gms.internal.ads.jk l() {
        return jkInstanceProvider.get();
    }

    @Override
    public final com.google.android.gms.internal.ads.li m() {
        return liProvider.get();
    }

    @Override
    public final rh0 n() {
        // A fresh ComponentBuilder2 is returned on each call. Its build() passes six inputs to
        // ul2.c, so those setters are meant to run before build.
        return new ComponentBuilder2(self, null);
    }

    @Override
    public final st1 o() {
        return new lb0(self, null);
    }

    @Override
    public final wf0 p() {
        return new eb0(self, null);
    }

    @Override
    public final hg0 q() {
        return new cb0(self, null);
    }

    @Override
    public final hs1 r() {
        return new gb0(self, null);
    }

    @Override
    public final ov0 s() {
        return new wb0(self, null);
    }

    @Override
    public final av1 t() {
        return new yb0(self, null);
    }

    @Override
    public final jw0 u() {
        return new xa0(self, null);
    }

    @Override
    public final x21 v() {
        return new ec0(self, null);
    }

    @Override
    public final nw1 w() {
        return new ContextComponentBuilder(self, null);
    }

    @Override
    public final y3.p_2 x() {
        return new gc0(self, null);
    }

    @Override
    public final y3.f0_2 y() {
        return f0Provider.get();
    }

    @Override
    public final y3.l_2 z() {
        return l2Provider.get();
    }

    @Override
    public final td1 A() {
        return td1Provider.get();
    }

    @Override
    public final com.google.android.gms.internal.ads.zp<com.google.android.gms.internal.ads.dk> B() {
        return zpProvider.get();
    }

    @Override
    public final com.google.android.gms.internal.ads.fl C() {
        return flProvider.get();
    }
}
