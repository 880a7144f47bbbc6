/*
 * Builds a graph of providers once in the constructor from its arguments, then hands out objects
 * resolved from that graph through the overridden accessors. For each element type, single
 * providers and set providers are merged by an xl2 builder into one combined set provider. That
 * combined set feeds one aggregate provider per type, such as nnProvider, fnProvider, vnProvider
 * or aoProvider. Later providers depend on earlier aggregates, so construction order encodes a
 * chain: fnProvider feeds nlProvider, nlProvider feeds the nm set behind vnProvider, and
 * vnProvider feeds mj0Provider and so voProvider. The h() and n() accessors assemble new objects
 * on every call from current provider values.
 */
package app.ads2;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.xm;

import java.util.Set;

import org.json.JSONObject;

import app.ads2.*;

/**
 * Wires the providers of an ad component and exposes the objects built from them.
 */
public final class AdsComponent2 extends t21 {
    /**
     * appModule and networkModule are read only through static jc0 and fc0 accessors, both in the
     * constructor and in h() and n().
     */
    public final jc0 appModule;
    public final fc0 networkModule;
    /**
     * Created by the component itself rather than passed in; signalsHelper is shared by cl0, dl0
     * and wk0, while sdkHelper is used only by x31.
     */
    public final ok0 signalsHelper;
    public final v31 sdkHelper;
    /**
     * Unlike the two modules, adConfig and adEnvironment are also called directly in h(), not only
     * through the providers built from them.
     */
    public final hj0 adConfig;
    public final u21 adEnvironment;
    /**
     * Both are fresh per component; store is handed only to nk0 and holder only to im0 in the
     * constructor.
     */
    public final mk0 store = new mk0();
    public final hm0 holder = new hm0();

    /**
     * Provider fields come in three shapes: single element providers (zl2 of st0), set providers
     * (zl2 of Set of st0), and aggregate providers built from one combined set, for example
     * nnProvider from inSetProvider2.
     */
    public final zl2<com.google.android.gms.internal.ads.sp> contextProvider;
    public final zl2<ax1> axProvider;
    public final zl2<com.google.android.gms.internal.ads.vp> vpProvider;
    public final zl2<rx1> rxProvider;
    public final zl2<JSONObject> jsonProvider;
    public final zl2<lh> lhProvider;
    public final zl2<com.google.android.gms.internal.ads.bi> biProvider;
    public final zl2<t31> t31Provider;
    public final zl2<com.google.android.gms.internal.ads.fj> fjProvider;
    public final zl2<com.google.android.gms.internal.ads.oi> oiProvider;
    public final zl2<lw> lwProvider;
    public final zl2<com.google.android.gms.internal.ads.pi> piProvider;
    /**
     * Set contributed by jf0 from piProvider; inSetProvider2 is the combined set that also takes
     * fc0.D, fc0.E and the two in signal providers.
     */
    public final zl2<Set<st0<in0>>> inSetProvider;
    public final zl2<nn0> nnProvider;

    /**
     * Built from rl0 and read by both cl0 for the in set and dl0 for the co set, each paired with
     * signalsHelper.
     */
    public final zl2 sessionProvider;
    public final zl2<st0<in0>> inSignalsProvider;
    public final zl2<st0<in0>> inSignalsProvider2;
    public final zl2<Set<st0<in0>>> inSetProvider2;
    public final zl2<af0> afProvider;
    public final zl2<st0<nm0>> nmSignalsProvider;
    public final zl2<st0<nm0>> nmSignalsProvider2;
    public final zl2<st0<nm0>> nmSignalsProvider3;
    public final zl2<Set<st0<nm0>>> nmSetProvider;
    public final zl2<Set<st0<nm0>>> nmSetProvider2;
    public final zl2<nl0> nlProvider;
    public final zl2<View> viewProvider;
    public final zl2<com.google.android.gms.internal.ads.ni> niProvider;
    public final zl2<m51> m51Provider;
    public final zl2<ub1> ub1Provider;
    public final zl2<st0<hn0>> hnSignalsProvider;
    public final zl2<st0<hn0>> hnSignalsProvider2;
    public final zl2<st0<com.google.android.gms.internal.ads.cj>> cjSignalsProvider;
    public final zl2<Set<st0<com.google.android.gms.internal.ads.cj>>> cjSetProvider;
    public final zl2<com.google.android.gms.internal.ads.bj> bjProvider;
    public final zl2<st0<hn0>> hnSignalsProvider3;
    public final zl2<st0<hn0>> hnSignalsProvider4;
    public final zl2<Set<st0<hn0>>> hnSetProvider;
    public final zl2<Set<st0<hn0>>> hnSetProvider2;
    public final zl2<fn0> fnProvider;
    public final zl2<m10> m10Provider;
    public final zl2<View> viewProvider2;
    public final zl2<com.google.android.gms.internal.ads.mj> mjProvider;
    public final zl2<xv0> xvProvider;
    public final zl2<mj0> mj0Provider;
    public final zl2<st0<zl>> zlSignalsProvider;
    public final zl2<st0<zl>> zlSignalsProvider2;
    public final zl2<st0<zl>> zlSignalsProvider3;
    public final zl2<Set<st0<zl>>> zlSetProvider;
    public final zl2<lm0> lmProvider;
    public final zl2<cu0> cuProvider;
    public final zl2<st0<cu0>> cuSignalsProvider;
    public final zl2<Set<st0<cu0>>> cuSetProvider;
    public final zl2<au0> auProvider;
    public final zl2<st0<yt0>> ytSignalsProvider;
    public final zl2<Set<st0<yt0>>> ytSetProvider;
    public final zl2<wt0> wtProvider;
    public final zl2<st0<co0>> coSignalsProvider;
    public final zl2<st0<co0>> coSignalsProvider2;
    public final zl2<st0<co0>> coSignalsProvider3;
    public final zl2<st0<co0>> coSignalsProvider4;
    public final zl2<Set<st0<co0>>> coSetProvider;
    public final zl2<ao0> aoProvider;
    public final zl2<st0<r3.o_2>> r3SignalsProvider;
    public final zl2<st0<r3.o_2>> r3SignalsProvider2;
    public final zl2<Set<st0<r3.o_2>>> r3PartSetProvider;
    public final zl2<st0<r3.o_2>> r3SignalsProvider3;
    public final zl2<Set<st0<r3.o_2>>> r3SetProvider;
    public final zl2<vo0> voProvider;
    public final zl2<vn0> vnProvider;
    public final zl2<st0<hr0>> hrSignalsProvider;
    public final zl2<Set<st0<hr0>>> hrPartSetProvider;
    public final zl2<Set<st0<hr0>>> hrSetProvider;
    public final zl2<fr0> frProvider;
    public final zl2<st0<dn0>> dnSignalsProvider;
    public final zl2<st0<dn0>> dnSignalsProvider2;
    public final zl2<Set<st0<dn0>>> dnPartSetProvider;
    public final zl2<Set<st0<dn0>>> dnSetProvider;
    public final zl2<zm0> zmProvider;
    public final zl2<st0<rm0>> rmSignalsProvider;
    public final zl2<Set<st0<rm0>>> rmSetProvider;
    public final zl2<an0> anProvider;
    public final zl2<zv0> zvProvider;
    public final zl2<Set<st0<zv0>>> zvSetProvider;
    public final zl2<Set<st0<zv0>>> zvSetProvider2;
    public final zl2<qt0> qtProvider;
    public final zl2<mv0> mvProvider;
    public final zl2<com.google.android.gms.internal.ads.ek> ektProvider;
    public final zl2<st0<rt>> rtSignalsProvider;
    public final zl2<Set<st0<rt>>> rtSetProvider;
    public final zl2<hu0> huProvider;
    public final zl2<Set<st0<qh>>> qhPartSetProvider;
    public final zl2<Set<st0<qh>>> qhSetProvider;
    public final zl2<com.google.android.gms.internal.ads.ij> ijProvider;
    public final zl2<b10> b10Provider;
    public final zl2<com.google.android.gms.ads.internal.a_2> internalProvider;
    public final zl2<st0<cr0>> crSignalsProvider;
    public final zl2<Set<st0<cr0>>> crSetProvider;
    public final zl2<ar0> arProvider;
    public final zl2<o31> o31Provider;
    public final zl2<xm> xmProvider;
    public final zl2<Set<st0<com.google.android.gms.ads.h_2.a_2>>> adSetProvider;
    public final zl2<com.google.android.gms.internal.ads.jj> jjProvider;

    /**
     * Providers are wired in dependency order. The fields are final, so moving an assignment
     * below its first use fails to compile.
     */
    public AdsComponent2(jc0 app, fc0 net, hj0 ads, u21 env, ac0 nul) {
        this.appModule = app;
        this.networkModule = net;
        this.signalsHelper = new ok0();
        this.sdkHelper = new v31();
        this.adConfig = ads;
        this.adEnvironment = env;
        // contextProvider, axProvider and vpProvider all derive from the same ads argument;
        // contextProvider reaches rl0, pf0, hf0 and many later providers.
        this.contextProvider = new ij0(ads);
        this.sessionProvider = ll2.b(new rl0(fc0.y(net), this.contextProvider, jc0.q0(app)));
        this.inSignalsProvider = ll2.b(new cl0(signalsHelper, sessionProvider));
        this.lwProvider = ll2.b(new if0(jc0.r0(app)));
        // jsonProvider feeds hf0 here and each of jf0, gf0, lf0 and kf0, which also take
        // piProvider, so lhProvider, afProvider and piProvider must exist before those four set
        // providers.
        this.jsonProvider = ll2.b(new pf0(this.contextProvider));
        this.lhProvider = ll2.b(new hf0(this.contextProvider, jc0.F(app), this.jsonProvider, fc0.z(net)));
        this.oiProvider = ll2.b(new bf0(fc0.u(net), this.lhProvider));
        this.afProvider = ll2.b(new ff0(this.lhProvider, this.lwProvider, tz1.b()));
        // piProvider combines lwProvider, oiProvider and afProvider; it is the common source of
        // the in, hn, r3 and qh set providers built by jf0, gf0, lf0 and kf0.
        this.piProvider = ll2.b(new ef0(this.lwProvider, this.oiProvider, jc0.I(app), this.afProvider, jc0.K(app)));
        this.inSetProvider = ll2.b(new jf0(this.piProvider, vz1.b(), this.jsonProvider));
        // biProvider comes straight from env and is also read by u31 and yv0.
        this.biProvider = new kv0(env);
        this.t31Provider = new u31(this.biProvider);
        this.inSignalsProvider2 = new x31(this.sdkHelper, this.t31Provider);
        // Set builder sized by the number of single providers and of collection providers.
        wl2 adapterBuilder = xl2.b(2, 3);
        // The first argument of xl2.b matches the a() calls (inSignalsProvider,
        // inSignalsProvider2) and the second the b() calls (fc0.D, fc0.E, inSetProvider), giving
        // xl2.b(2, 3); every builder below keeps the same pairing, so adding a provider means
        // raising the matching count.
        adapterBuilder.b(fc0.D(net));
        adapterBuilder.b(fc0.E(net));
        adapterBuilder.a(this.inSignalsProvider);
        adapterBuilder.b(this.inSetProvider);
        adapterBuilder.a(this.inSignalsProvider2);
        // c() yields the combined in set, the only input of on0 and so of nnProvider, which a(),
        // h() and aw0 read.
        this.inSetProvider2 = adapterBuilder.c();
        this.nnProvider = ll2.b(new on0(this.inSetProvider2));
        // fjProvider takes no component input; it is paired with jc0.I(app) in each of qk0, tk0,
        // xk0, pk0, bl0, vk0 and sk0, one signal provider per element type.
        this.fjProvider = ll2.b(yq0.b());
        this.nmSignalsProvider = ll2.b(new qk0(this.fjProvider, jc0.I(app)));
        this.axProvider = new lj0(ads);
        this.vpProvider = new kj0(ads);
        this.rxProvider = ll2.b(new sx1(jc0.Y(app), jc0.Z(app), this.contextProvider, this.vpProvider));
        this.viewProvider = new iv0(env);
        // niProvider takes twelve inputs from both modules and the ad config, and is the shared
        // source of gk0, ik0, fk0, kk0 and hk0, each also given vz1.b().
        this.niProvider = ll2.b(new ve0(fc0.u(net), vz1.b(), jc0.I(app), jc0.G(app), this.axProvider, this.contextProvider, fc0.B(net), this.rxProvider, this.viewProvider, jc0.W(app), fc0.C(net), jc0.l0(app)));
        this.nmSignalsProvider2 = new gk0(this.niProvider, vz1.b());
        // m51Provider and ub1Provider are used together: al0, zk0, yk0 and rk0 each take
        // m51Provider, vz1.b() and ub1Provider in that order.
        this.m51Provider = ll2.b(new n51(fc0.u(net), jc0.k0(app), jc0.a0(app), this.axProvider, this.contextProvider, jc0.Y(app)));
        this.ub1Provider = ll2.b(new vb1(fc0.u(net), jc0.k0(app), this.axProvider, this.contextProvider, jc0.Y(app), jc0.H(app), fc0.x(net)));
        this.hnSignalsProvider = ll2.b(new al0(this.m51Provider, vz1.b(), this.ub1Provider));
        this.hnSignalsProvider2 = ll2.b(new tk0(this.fjProvider, jc0.I(app)));
        this.cjSignalsProvider = ll2.b(new xk0(this.fjProvider, jc0.I(app)));
        // One a() call for cjSignalsProvider and one b() call for fc0.N give xl2.b(1, 1); the
        // combined set feeds yo0 and through it bjProvider and hnSignalsProvider3.
        wl2 cjAdapter = xl2.b(1, 1);
        cjAdapter.b(fc0.N(net));
        cjAdapter.a(this.cjSignalsProvider);
        this.cjSetProvider = cjAdapter.c();
        this.bjProvider = ll2.b(new yo0(this.cjSetProvider, this.contextProvider));
        this.hnSignalsProvider3 = new oj0(this.bjProvider, vz1.b());
        this.hnSignalsProvider4 = new ik0(this.niProvider, vz1.b());
        this.hnSetProvider = ll2.b(new gf0(this.piProvider, vz1.b(), this.jsonProvider));
        // The hn set gathers six single providers (fc0.J, fc0.K and hnSignalsProvider through
        // hnSignalsProvider4) and three sets (fc0.L, fc0.M, hnSetProvider).
        wl2 fnAdapter = xl2.b(6, 3);
        fnAdapter.a(fc0.J(net));
        fnAdapter.a(fc0.K(net));
        fnAdapter.b(fc0.L(net));
        fnAdapter.b(fc0.M(net));
        fnAdapter.a(this.hnSignalsProvider);
        fnAdapter.a(this.hnSignalsProvider2);
        fnAdapter.a(this.hnSignalsProvider3);
        fnAdapter.a(this.hnSignalsProvider4);
        fnAdapter.b(this.hnSetProvider);
        this.hnSetProvider2 = fnAdapter.c();
        // fnProvider must exist before nlProvider, and nlProvider before the nm, hr and dn sets
        // built from it by dv0, yu0 and wu0, which is why the hn chain is wired ahead of the nm
        // chain.
        this.fnProvider = ll2.b(new gn0(this.hnSetProvider2));
        this.nlProvider = ll2.b(new ol0(this.fnProvider, this.contextProvider, jc0.G(app), vz1.b()));
        // Like av0, zu0, bv0, yu0, wu0, cv0 and hv0 later, these take env first, so environment
        // values reach the nm, co, r3, hr, dn, rt and cr sets.
        this.nmSetProvider = new dv0(env, this.nlProvider);
        this.m10Provider = new ev0(env, fc0.u(net), fc0.v(net));
        this.viewProvider2 = new xu0(env);
        this.mjProvider = ll2.b(new bw0(this.m10Provider, fc0.u(net), jc0.S(app), this.viewProvider2, fc0.w(net)));
        this.nmSignalsProvider3 = new fv0(env, this.mjProvider, vz1.b());
        // Five a() calls (fc0.F, fc0.I and the three nm signal providers) and three b() calls
        // (fc0.G, fc0.H, nmSetProvider).
        wl2 vnAdapter = xl2.b(5, 3);
        vnAdapter.a(fc0.F(net));
        vnAdapter.b(fc0.G(net));
        vnAdapter.b(fc0.H(net));
        vnAdapter.a(fc0.I(net));
        vnAdapter.a(this.nmSignalsProvider);
        vnAdapter.a(this.nmSignalsProvider2);
        vnAdapter.b(this.nmSetProvider);
        vnAdapter.a(this.nmSignalsProvider3);
        this.nmSetProvider2 = vnAdapter.c();
        // vnProvider is read by b(), n(), nj0, r21, p31 and ah1, so the mj0, ekt, o31 and xm
        // providers all trail it.
        this.vnProvider = ll2.b(new wn0(this.nmSetProvider2));
        this.zlSignalsProvider = ll2.b(new zk0(this.m51Provider, vz1.b(), this.ub1Provider));
        this.zlSignalsProvider2 = ll2.b(new pk0(this.fjProvider, jc0.I(app)));
        this.zlSignalsProvider3 = new fk0(this.niProvider, vz1.b());
        wl2 lmAdapter = xl2.b(5, 2);
        lmAdapter.a(fc0.O(net));
        lmAdapter.a(fc0.P(net));
        lmAdapter.b(fc0.Q(net));
        lmAdapter.b(fc0.S(net));
        lmAdapter.a(this.zlSignalsProvider);
        lmAdapter.a(this.zlSignalsProvider2);
        lmAdapter.a(this.zlSignalsProvider3);
        this.zlSetProvider = lmAdapter.c();
        // lmProvider comes from the zl set alone and is the first argument of both p31 and ah1.
        this.lmProvider = ll2.b(new mm0(this.zlSetProvider));
        // cuProvider feeds ek0, which becomes the single a() entry of cuAdapter next to the b()
        // entry fc0.T.
        this.cuProvider = ll2.b(new du0(this.contextProvider, jc0.Z(app)));
        this.cuSignalsProvider = new ek0(this.cuProvider, vz1.b());
        wl2 cuAdapter = xl2.b(1, 1);
        cuAdapter.b(fc0.T(net));
        cuAdapter.a(this.cuSignalsProvider);
        this.cuSetProvider = cuAdapter.c();
        this.auProvider = ll2.b(new bu0(this.cuSetProvider));
        this.ytSignalsProvider = ll2.b(new bl0(this.fjProvider, jc0.I(app)));
        wl2 ytAdapter = xl2.b(1, 1);
        ytAdapter.b(fc0.c(net));
        ytAdapter.a(this.ytSignalsProvider);
        this.ytSetProvider = ytAdapter.c();
        this.wtProvider = ll2.b(new xt0(this.ytSetProvider));
        // Reuses signalsHelper and sessionProvider, the same pair given to cl0 for the in set.
        this.coSignalsProvider = ll2.b(new dl0(this.signalsHelper, this.sessionProvider));
        this.coSignalsProvider2 = new kk0(this.niProvider, vz1.b());
        // xvProvider is shared by av0 for the co set and bv0 for the r3 set, so it precedes both.
        this.xvProvider = ll2.b(new yv0(fc0.u(net), this.biProvider, this.contextProvider, jc0.F(app), fc0.w(net)));
        this.coSignalsProvider3 = new av0(env, this.xvProvider);
        this.coSignalsProvider4 = new zu0(env, fc0.y(net), jc0.F(app), this.contextProvider, fc0.v(net));
        // The largest builder: eight a() calls (fc0.d, fc0.e, fc0.f, fc0.j and the four co signal
        // providers) and three b() calls (fc0.g, fc0.h, fc0.i).
        wl2 coAdapter = xl2.b(8, 3);
        coAdapter.a(fc0.d(net));
        coAdapter.a(fc0.e(net));
        coAdapter.a(fc0.f(net));
        coAdapter.b(fc0.g(net));
        coAdapter.b(fc0.h(net));
        coAdapter.b(fc0.i(net));
        coAdapter.a(fc0.j(net));
        coAdapter.a(this.coSignalsProvider);
        coAdapter.a(this.coSignalsProvider2);
        coAdapter.a(this.coSignalsProvider3);
        coAdapter.a(this.coSignalsProvider4);
        this.coSetProvider = coAdapter.c();
        this.aoProvider = ll2.b(new bo0(this.coSetProvider));
        // mj0Provider depends on vnProvider and feeds wk0, so voProvider, and in turn mvProvider,
        // p31 and ah1, rest on the nm chain.
        this.mj0Provider = ll2.b(new nj0(this.vnProvider));
        this.r3SignalsProvider = new wk0(this.signalsHelper, this.mj0Provider);
        this.r3SignalsProvider2 = ll2.b(new vk0(this.fjProvider, jc0.I(app)));
        this.r3PartSetProvider = ll2.b(new lf0(this.piProvider, vz1.b(), this.jsonProvider));
        this.r3SignalsProvider3 = new bv0(env, this.xvProvider);
        wl2 r3Adapter = xl2.b(3, 2);
        r3Adapter.b(fc0.l(net));
        r3Adapter.a(this.r3SignalsProvider);
        r3Adapter.a(this.r3SignalsProvider2);
        r3Adapter.b(this.r3PartSetProvider);
        r3Adapter.a(this.r3SignalsProvider3);
        this.r3SetProvider = r3Adapter.c();
        this.voProvider = ll2.b(new wo0(this.r3SetProvider));
        // No single providers and one set, fc0.m, whose combined result is the only input of qu0.
        wl2 adAdapter = xl2.b(0, 1);
        adAdapter.b(fc0.m(net));
        this.adSetProvider = adAdapter.c();
        this.jjProvider = ll2.b(new qu0(this.adSetProvider));
        this.hrSignalsProvider = ll2.b(new yk0(this.m51Provider, vz1.b(), this.ub1Provider));
        this.hrPartSetProvider = new yu0(env, this.nlProvider);
        wl2 hrAdapter = xl2.b(1, 1);
        hrAdapter.a(this.hrSignalsProvider);
        hrAdapter.b(this.hrPartSetProvider);
        this.hrSetProvider = hrAdapter.c();
        this.frProvider = ll2.b(new gr0(this.hrSetProvider));
        this.dnSignalsProvider = ll2.b(new sk0(this.fjProvider, jc0.I(app)));
        this.dnSignalsProvider2 = new hk0(this.niProvider, vz1.b());
        this.dnPartSetProvider = new wu0(env, this.nlProvider);
        wl2 dnAdapter = xl2.b(2, 2);
        dnAdapter.b(fc0.n(net));
        dnAdapter.a(this.dnSignalsProvider);
        dnAdapter.a(this.dnSignalsProvider2);
        dnAdapter.b(this.dnPartSetProvider);
        this.dnSetProvider = dnAdapter.c();
        // zmProvider is assigned without ll2.b and is read only by cn0 below.
        this.zmProvider = new bn0(this.dnSetProvider);
        this.rmSignalsProvider = ll2.b(new rk0(this.m51Provider, vz1.b(), this.ub1Provider));
        wl2 rmAdapter = xl2.b(1, 0);
        rmAdapter.a(this.rmSignalsProvider);
        this.rmSetProvider = rmAdapter.c();
        this.anProvider = ll2.b(new cn0(this.zmProvider, this.rmSetProvider, vz1.b(), jc0.G(app)));
        // zvProvider reads nnProvider, so the in chain reaches qtProvider and, together with
        // voProvider, mvProvider.
        this.zvProvider = ll2.b(new aw0(this.nnProvider));
        this.zvSetProvider = new gv0(this.zvProvider);
        wl2 zvAdapter = xl2.b(0, 1);
        zvAdapter.b(this.zvSetProvider);
        this.zvSetProvider2 = zvAdapter.c();
        this.qtProvider = ll2.b(new rt0(this.zvSetProvider2));
        this.mvProvider = ll2.b(new nv0(this.voProvider, this.qtProvider));
        // ektProvider combines vnProvider with the context and reaches huProvider through cv0 and
        // the rt set.
        this.ektProvider = ll2.b(new r21(this.vnProvider, this.contextProvider));
        this.rtSignalsProvider = new cv0(env, this.ektProvider);
        wl2 rtAdapter = xl2.b(1, 0);
        rtAdapter.a(this.rtSignalsProvider);
        this.rtSetProvider = rtAdapter.c();
        this.huProvider = ll2.b(new iu0(this.rtSetProvider));
        this.qhPartSetProvider = ll2.b(new kf0(this.piProvider, vz1.b(), this.jsonProvider));
        wl2 qhAdapter = xl2.b(0, 2);
        qhAdapter.b(fc0.p(net));
        qhAdapter.b(this.qhPartSetProvider);
        this.qhSetProvider = qhAdapter.c();
        this.ijProvider = ll2.b(new ut0(fc0.y(net), this.qhSetProvider, this.contextProvider));
        // b10Provider is read by nk0 and by p31, so it must come before both internalProvider and
        // o31Provider.
        this.b10Provider = ll2.b(new im0(this.holder, fc0.y(net), jc0.F(app), this.contextProvider, jc0.s0(app)));
        this.internalProvider = ll2.b(new nk0(this.store, fc0.y(net), this.b10Provider));
        this.crSignalsProvider = new hv0(env, jc0.I(app));
        wl2 crAdapter = xl2.b(1, 1);
        crAdapter.b(fc0.q(net));
        crAdapter.a(this.crSignalsProvider);
        this.crSetProvider = crAdapter.c();
        this.arProvider = ll2.b(new br0(this.crSetProvider));
        // Takes seventeen inputs and comes late because it needs the lm, vn, vo, ij, pi, internal,
        // b10, ar and wt providers already set.
        this.o31Provider = ll2.b(new p31(this.lmProvider, this.vnProvider, fc0.o(net), this.voProvider, fc0.k(net), jc0.I(app), this.ijProvider, this.piProvider, this.internalProvider, this.b10Provider, jc0.W(app), this.arProvider, jc0.Y(app), jc0.Z(app), jc0.a0(app), jc0.H(app), this.wtProvider));
        // ah1 takes the same eleven inputs, in the same order, that n() passes to oh1, but here as
        // providers rather than resolved values.
        this.xmProvider = ll2.b(new ah1(this.lmProvider, this.wtProvider, this.fnProvider, this.vnProvider, this.aoProvider, this.anProvider, fc0.k(net), this.jjProvider, this.voProvider, this.huProvider, this.frProvider));
    }

    @Override
    public final nn0 a() {
        return nnProvider.a();
    }

    @Override
    public final vn0 b() {
        return vnProvider.a();
    }

    @Override
    public final lm0 c() {
        return lmProvider.a();
    }

    @Override
    public final fn0 d() {
        return fnProvider.a();
    }

    @Override
    public final com.google.android.gms.internal.ads.fk h() {
        // Values from adConfig.a(), adConfig.b() and adEnvironment.a(), and the set from
        // adEnvironment.f, each go through ul2.b before use; adConfig.b() is read three times,
        // once for si0, once for fm0 and once as the ninth argument of v21.b.
        ax1 axValue = adConfig.a();
        ul2.b(axValue);
        com.google.android.gms.internal.ads.sp spValue = adConfig.b();
        ul2.b(spValue);
        nn0 nnValue = nnProvider.a();
        ao0 aoValue = aoProvider.a();
        iu1 iuValue = fc0.t(networkModule).o();
        com.google.android.gms.internal.ads.sp spValue2 = adConfig.b();
        ul2.b(spValue2);
        String configValue = adConfig.d();
        be1 beValue = (be1) fc0.A(networkModule).a();
        com.google.android.gms.internal.ads.vp vpValue = adConfig.c();
        // fm0 combines the second sp value with adConfig.d(), the be1 cast from
        // fc0.A(networkModule).a() and adConfig.c().
        fm0 fmValue = new fm0(spValue2, configValue, beValue, vpValue);
        com.google.android.gms.internal.ads.fj fjValue = fjProvider.a();
        // This builder merges ls0.b over fc0.t(networkModule) with fc0.s(networkModule); fo0.c
        // turns the result into eoValue, the last of the eight si0 arguments.
        com.google.android.gms.internal.ads.zs builder = com.google.android.gms.internal.ads.at.t(2);
        builder.g(ls0.b(fc0.t(networkModule)));
        builder.f(fc0.s(networkModule));
        eo0 eoValue = fo0.c(builder.h());
        si0 siValue = new si0(axValue, spValue, nnValue, aoValue, iuValue, fmValue, fjValue, eoValue);
        // The casts here and below on fc0.A, fc0.o and jc0.w0 values throw ClassCastException on
        // this call if those providers yield another type.
        Context context = (Context) fc0.y(networkModule).a();
        com.google.android.gms.internal.ads.bi biValue = adEnvironment.b();
        com.google.android.gms.internal.ads.lj ljValue = adEnvironment.a();
        ul2.b(ljValue);
        com.google.android.gms.internal.ads.zs builder2 = com.google.android.gms.internal.ads.at.t(2);
        // adEnvironment.f receives the current nl value; its set is merged with vu0.h over the mj
        // value to form the at value that it0 wraps.
        Set<st0<jt0>> set = adEnvironment.f(nlProvider.a());
        ul2.b(set);
        builder2.g(set);
        builder2.f(vu0.h(mjProvider.a()));
        com.google.android.gms.internal.ads.at atValue = builder2.h();
        it0 itValue = new it0(atValue);
        an0 anValue = anProvider.a();
        io0 ioValue = (io0) fc0.o(networkModule).a();
        mj0 mjValue = mj0Provider.a();
        com.google.android.gms.internal.ads.sp spValue3 = adConfig.b();
        ul2.b(spValue3);
        return v21.b(siValue, context, biValue, ljValue, itValue, anValue, ioValue, mjValue, spValue3, (s42) jc0.w0(appModule).a());
    }

    @Override
    public final vo0 i() {
        return voProvider.a();
    }

    @Override
    public final mv0 j() {
        return mvProvider.a();
    }

    @Override
    public final hu0 k() {
        return huProvider.a();
    }

    @Override
    public final o31 l() {
        return o31Provider.a();
    }

    @Override
    public final xm m() {
        return xmProvider.a();
    }

    @Override
    public final oh1 n() {
        // Returns a new oh1 on each call rather than reusing xmProvider; fc0.k(networkModule).a()
        // is cast to jr0 to match the seventh argument.
        return new oh1(lmProvider.a(), wtProvider.a(), fnProvider.a(), vnProvider.a(), aoProvider.a(), anProvider.a(), (jr0) fc0.k(networkModule).a(), jjProvider.a(), voProvider.a(), huProvider.a(), frProvider.a());
    }

}
