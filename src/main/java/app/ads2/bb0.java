/*
 * Builds one object graph from the jc0, db0, hj0, vu0 and gg0 passed in. The constructor chains
 * providers so that each consumes ones made before it, and it merges several groups of them into
 * set providers. j(), i() and d() each return a() from one finished provider (X0, S0 and N). h()
 * reads b, c, d, g and h directly and assembles an si0 and a vf0 by hand before calling pg0.b.
 * Many providers share inputs, notably i, u, A, q and the C/D pair, so changing one affects every
 * consumer that the constructor lists for it.
 */
package app.ads2;

import android.content.Context;
import android.view.View;

import java.util.Set;

import org.json.JSONObject;

public final class bb0 extends fg0 {
    /**
     * The jc0 given as appModule; h() reads its a0 and H providers to build the vf0.
     */
    public final jc0 g;
    /**
     * The db0 given as contextModule; h() reads its o, u, n and t providers.
     */
    public final db0 h;
    /**
     * One ok0 instance, shared by k, i0 and r0.
     */
    public final ok0 a;
    /**
     * Feeds i, w and x in the constructor, and h() calls its a(), b(), c() and d() directly.
     */
    public final hj0 b;
    /**
     * Feeds many constructor providers, and h() also calls its a() and b().
     */
    public final vu0 c;
    /**
     * Read only in h(), where d.a() supplies the int passed to pg0.b.
     */
    public final gg0 d;
    /**
     * e feeds only O0, and f feeds only N0.
     */
    public final mk0 e;
    public final hm0 f;
    public final zl2<com.google.android.gms.internal.ads.sp> i;
    public final zl2 j;
    public final zl2<st0<in0>> k;
    public final zl2<lw> l;
    public final zl2<JSONObject> m;
    public final zl2<lh> n;
    public final zl2<com.google.android.gms.internal.ads.oi> o;
    public final zl2<af0> p;
    public final zl2<com.google.android.gms.internal.ads.pi> q;
    public final zl2<Set<st0<in0>>> r;
    public final zl2<Set<st0<in0>>> s;
    public final zl2<nn0> t;
    public final zl2<com.google.android.gms.internal.ads.fj> u;
    public final zl2<st0<nm0>> v;
    public final zl2<ax1> w;
    public final zl2<com.google.android.gms.internal.ads.vp> x;
    public final zl2<rx1> y;
    public final zl2<View> z;
    public final zl2<com.google.android.gms.internal.ads.ni> A;
    public final zl2<st0<nm0>> B;
    public final zl2<m51> C;
    public final zl2<ub1> D;
    public final zl2<st0<hn0>> E;
    public final zl2<st0<hn0>> F;
    public final zl2<st0<com.google.android.gms.internal.ads.cj>> G;
    public final zl2<Set<st0<com.google.android.gms.internal.ads.cj>>> H;
    public final zl2<com.google.android.gms.internal.ads.bj> I;
    public final zl2<st0<hn0>> J;
    public final zl2<st0<hn0>> K;
    public final zl2<Set<st0<hn0>>> L;
    public final zl2<Set<st0<hn0>>> M;
    public final zl2<fn0> N;
    public final zl2<nl0> O;
    public final zl2<Set<st0<nm0>>> P;
    public final zl2<m10> Q;
    public final zl2<View> R;
    public final zl2<com.google.android.gms.internal.ads.mj> S;
    public final zl2<st0<nm0>> T;
    public final zl2<Set<st0<nm0>>> U;
    public final zl2<vn0> V;
    public final zl2<st0<zl>> W;
    public final zl2<st0<zl>> X;
    public final zl2<st0<zl>> Y;
    public final zl2<Set<st0<zl>>> Z;
    public final zl2<lm0> a0;
    public final zl2<cu0> b0;
    public final zl2<st0<cu0>> c0;
    public final zl2<Set<st0<cu0>>> d0;
    public final zl2<au0> e0;
    public final zl2<st0<yt0>> f0;
    public final zl2<Set<st0<yt0>>> g0;
    public final zl2<wt0> h0;
    public final zl2<st0<co0>> i0;
    public final zl2<st0<co0>> j0;
    public final zl2<com.google.android.gms.internal.ads.bi> k0;
    public final zl2<xv0> l0;
    public final zl2<st0<co0>> m0;
    public final zl2<st0<co0>> n0;
    public final zl2<Set<st0<co0>>> o0;
    public final zl2<ao0> p0;
    public final zl2<mj0> q0;
    public final zl2<st0<r3.o_2>> r0;
    public final zl2<st0<r3.o_2>> s0;
    public final zl2<st0<r3.o_2>> t0;
    public final zl2<Set<st0<r3.o_2>>> u0;
    public final zl2<vo0> v0;
    public final zl2<Set<st0<com.google.android.gms.ads.h_2.a_2>>> w0;
    public final zl2<com.google.android.gms.internal.ads.jj> x0;
    public final zl2<st0<hr0>> y0;
    public final zl2<Set<st0<hr0>>> z0;
    public final zl2<Set<st0<hr0>>> A0;
    public final zl2<fr0> B0;
    public final zl2<st0<dn0>> C0;
    public final zl2<st0<dn0>> D0;
    public final zl2<Set<st0<dn0>>> E0;
    public final zl2<Set<st0<dn0>>> F0;
    public final zl2<zm0> G0;
    public final zl2<st0<rm0>> H0;
    public final zl2<Set<st0<rm0>>> I0;
    public final zl2<an0> J0;
    public final zl2<Set<st0<qh>>> K0;
    public final zl2<Set<st0<qh>>> L0;
    public final zl2<com.google.android.gms.internal.ads.ij> M0;
    public final zl2<b10> N0;
    public final zl2<com.google.android.gms.ads.internal.a_2> O0;
    public final zl2<st0<cr0>> P0;
    public final zl2<Set<st0<cr0>>> Q0;
    public final zl2<ar0> R0;
    public final zl2<o31> S0;
    public final zl2<zv0> T0;
    public final zl2<Set<st0<zv0>>> U0;
    public final zl2<Set<st0<zv0>>> V0;
    public final zl2<qt0> W0;
    public final zl2<mv0> X0;

    // Builds each provider from the modules and the providers set up before it.
    public bb0(jc0 appModule, db0 contextModule, hj0 hostSource, vu0 viewModule, gg0 networkModule,
               ac0 ignored) {
        // Order matters throughout. Every field is final and is read by later constructor lines,
        // so a provider must be assigned before any line that passes it on, or the constructor
        // fails to compile.
        this.g = appModule;
        this.h = contextModule;
        this.a = new ok0();
        this.b = hostSource;
        this.c = viewModule;
        this.d = networkModule;
        this.e = new mk0();
        this.f = new hm0();
        // i is a plain, unwrapped provider over hostSource, passed on to j, m, n, y, A, C, D, I,
        // O, b0, l0, n0, M0 and N0.
        this.i = new ij0(hostSource);
        this.j = ll2.b(new rl0(db0.t(contextModule), this.i, jc0.q0(appModule)));
        this.k = ll2.b(new cl0(this.a, this.j));
        this.l = ll2.b(new if0(jc0.r0(appModule)));
        this.m = ll2.b(new pf0(this.i));
        // The chain runs from m to n to o, and n with l gives p. q then combines l, o, p and two
        // app-module pieces, and it is reused by r, L, K0 and S0.
        this.n = ll2.b(new hf0(this.i, jc0.F(appModule), this.m, mg0.b()));
        this.o = ll2.b(new bf0(db0.p(contextModule), this.n));
        this.p = ll2.b(new ff0(this.n, this.l, (zl2) tz1.b()));
        this.q = ll2.b(new ef0(this.l, this.o, jc0.I(appModule), this.p, jc0.K(appModule)));
        this.r = ll2.b(new jf0(this.q, (zl2) vz1.b(), this.m));
        // In each xl2.b call the first count equals the a(...) calls that follow and the second
        // equals the b(...) calls, here one and three. Keep both counts in step when adding or
        // removing an entry.
        wl2 builder = xl2.b(1, 3);
        builder.b(db0.x(contextModule));
        builder.b(db0.y(contextModule));
        builder.a(this.k);
        builder.b(this.r);
        // s merges two context-module collections with k and r. It feeds t, which h() reads and
        // which also starts the chain T0, U0, V0, W0.
        this.s = builder.c();
        this.t = ll2.b(new on0(this.s));
        // u is shared by v, F, G, X, f0, s0 and C0, each paired with jc0.I(appModule), and h()
        // reads it directly.
        this.u = ll2.b(yq0.b());
        this.v = ll2.b(new qk0(this.u, jc0.I(appModule)));
        this.w = new lj0(hostSource);
        this.x = new kj0(hostSource);
        this.y = ll2.b(new sx1(jc0.Y(appModule), jc0.Z(appModule), this.i, this.x));
        this.z = new iv0(viewModule);
        // A takes twelve inputs in a fixed order, and B, K, Y, j0 and D0 each wrap it with
        // vz1.b().
        this.A = ll2.b(new ve0(db0.p(contextModule), (zl2) vz1.b(), jc0.I(appModule), jc0.G(appModule), this.w,
                this.i, db0.v(contextModule), this.y, this.z, jc0.W(appModule), db0.w(contextModule),
                jc0.l0(appModule)));
        this.B = new gk0(this.A, (zl2) vz1.b());
        // C and D share most inputs and are always used together, as C, vz1.b(), D, in E, W, y0
        // and H0.
        this.C = ll2.b(new n51(db0.p(contextModule), jc0.k0(appModule), jc0.a0(appModule), this.w, this.i,
                jc0.Y(appModule)));
        this.D = ll2.b(new vb1(db0.p(contextModule), jc0.k0(appModule), this.w, this.i, jc0.Y(appModule),
                jc0.H(appModule), db0.q(contextModule)));
        this.E = ll2.b(new al0(this.C, (zl2) vz1.b(), this.D));
        this.F = ll2.b(new tk0(this.u, jc0.I(appModule)));
        this.G = ll2.b(new xk0(this.u, jc0.I(appModule)));
        builder = xl2.b(1, 1);
        builder.b(db0.G(contextModule));
        builder.a(this.G);
        this.H = builder.c();
        this.I = ll2.b(new yo0(this.H, this.i));
        this.J = new oj0(this.I, (zl2) vz1.b());
        this.K = new ik0(this.A, (zl2) vz1.b());
        this.L = ll2.b(new gf0(this.q, (zl2) vz1.b(), this.m));
        // This list has six single and three collection entries. The merged set M becomes N, which
        // d() returns, and N with i becomes O.
        builder = xl2.b(6, 3);
        builder.a(db0.C(contextModule));
        builder.a(db0.D(contextModule));
        builder.b(db0.E(contextModule));
        builder.b(db0.F(contextModule));
        builder.a(this.E);
        builder.a(this.F);
        builder.a(this.J);
        builder.a(this.K);
        builder.b(this.L);
        this.M = builder.c();
        this.N = ll2.b(new gn0(this.M));
        this.O = ll2.b(new ol0(this.N, this.i, jc0.G(appModule), (zl2) vz1.b()));
        // O feeds three view-module providers, P, z0 and E0, which join three different sets
        // below.
        this.P = new dv0(viewModule, this.O);
        this.Q = new ev0(viewModule, db0.p(contextModule), db0.s(contextModule));
        this.R = new xu0(viewModule);
        // S combines Q, R and kg0.b() with context and app pieces, and T wraps it for the U set.
        this.S = ll2.b(new bw0(this.Q, db0.p(contextModule), jc0.S(appModule), this.R, kg0.b()));
        this.T = new fv0(viewModule, this.S, (zl2) vz1.b());
        builder = xl2.b(4, 3);
        builder.a(db0.z(contextModule));
        builder.b(db0.A(contextModule));
        builder.b(db0.B(contextModule));
        builder.a(this.v);
        builder.a(this.B);
        builder.b(this.P);
        builder.a(this.T);
        this.U = builder.c();
        // V, built from the U set, is read by q0 and by S0.
        this.V = ll2.b(new wn0(this.U));
        this.W = ll2.b(new zk0(this.C, (zl2) vz1.b(), this.D));
        this.X = ll2.b(new pk0(this.u, jc0.I(appModule)));
        this.Y = new fk0(this.A, (zl2) vz1.b());
        builder = xl2.b(5, 2);
        builder.a(db0.H(contextModule));
        builder.a(db0.I(contextModule));
        builder.b(db0.J(contextModule));
        builder.b(db0.K(contextModule));
        builder.a(this.W);
        builder.a(this.X);
        builder.a(this.Y);
        this.Z = builder.c();
        // a0 merges five single and two collection entries and is the first argument to S0.
        this.a0 = ll2.b(new mm0(this.Z));
        this.b0 = ll2.b(new du0(this.i, jc0.Z(appModule)));
        this.c0 = new ek0(this.b0, (zl2) vz1.b());
        builder = xl2.b(1, 1);
        builder.b(db0.L(contextModule));
        builder.a(this.c0);
        this.d0 = builder.c();
        this.e0 = ll2.b(new bu0(this.d0));
        this.f0 = ll2.b(new bl0(this.u, jc0.I(appModule)));
        builder = xl2.b(1, 1);
        builder.b(db0.M(contextModule));
        builder.a(this.f0);
        this.g0 = builder.c();
        // h0, built from the g0 set, is the last argument to S0.
        this.h0 = ll2.b(new xt0(this.g0));
        this.i0 = ll2.b(new dl0(this.a, this.j));
        this.j0 = new kk0(this.A, (zl2) vz1.b());
        this.k0 = new kv0(viewModule);
        this.l0 = ll2.b(new yv0(db0.p(contextModule), this.k0, this.i, jc0.F(appModule), kg0.b()));
        this.m0 = new av0(viewModule, this.l0);
        this.n0 = new zu0(viewModule, db0.t(contextModule), jc0.F(appModule), this.i, db0.s(contextModule));
        // This is the largest list, with eight single and three collection entries. Its set o0
        // becomes p0, which h() reads as extraListeners.
        builder = xl2.b(8, 3);
        builder.a(db0.N(contextModule));
        builder.a(db0.O(contextModule));
        builder.a(db0.b(contextModule));
        builder.b(db0.c(contextModule));
        builder.b(db0.d(contextModule));
        builder.b(db0.e(contextModule));
        builder.a(db0.f(contextModule));
        builder.a(this.i0);
        builder.a(this.j0);
        builder.a(this.m0);
        builder.a(this.n0);
        this.o0 = builder.c();
        this.p0 = ll2.b(new bo0(this.o0));
        this.q0 = ll2.b(new nj0(this.V));
        // r0 pairs the shared ok0 a with q0, which is derived from V.
        this.r0 = new wk0(this.a, this.q0);
        this.s0 = ll2.b(new vk0(this.u, jc0.I(appModule)));
        this.t0 = new bv0(viewModule, this.l0);
        // u0 becomes v0, which both S0 and X0 read.
        builder = xl2.b(3, 1);
        builder.b(db0.h(contextModule));
        builder.a(this.r0);
        builder.a(this.s0);
        builder.a(this.t0);
        this.u0 = builder.c();
        this.v0 = ll2.b(new wo0(this.u0));
        // The counts are zero single entries and one collection, matching the lone b(...) call.
        builder = xl2.b(0, 1);
        builder.b(db0.i(contextModule));
        this.w0 = builder.c();
        this.x0 = ll2.b(new qu0(this.w0));
        this.y0 = ll2.b(new yk0(this.C, (zl2) vz1.b(), this.D));
        this.z0 = new yu0(viewModule, this.O);
        builder = xl2.b(1, 1);
        builder.a(this.y0);
        builder.b(this.z0);
        this.A0 = builder.c();
        this.B0 = ll2.b(new gr0(this.A0));
        this.C0 = ll2.b(new sk0(this.u, jc0.I(appModule)));
        this.D0 = new hk0(this.A, (zl2) vz1.b());
        this.E0 = new wu0(viewModule, this.O);
        builder = xl2.b(2, 2);
        builder.b(db0.j(contextModule));
        builder.a(this.C0);
        builder.a(this.D0);
        builder.b(this.E0);
        this.F0 = builder.c();
        // G0 is the only set consumer here not passed through ll2.b. J0 takes it together with I0,
        // which is built from H0 alone.
        this.G0 = new bn0(this.F0);
        this.H0 = ll2.b(new rk0(this.C, (zl2) vz1.b(), this.D));
        builder = xl2.b(1, 0);
        builder.a(this.H0);
        this.I0 = builder.c();
        this.J0 = ll2.b(new cn0(this.G0, this.I0, (zl2) vz1.b(), jc0.G(appModule)));
        this.K0 = ll2.b(new kf0(this.q, (zl2) vz1.b(), this.m));
        builder = xl2.b(0, 2);
        builder.b(db0.l(contextModule));
        builder.b(this.K0);
        this.L0 = builder.c();
        this.M0 = ll2.b(new ut0(db0.t(contextModule), this.L0, this.i));
        // N0 uses f and feeds O0 together with e, and both then go to S0 along with M0.
        this.N0 = ll2.b(new im0(this.f, db0.t(contextModule), jc0.F(appModule), this.i, jc0.s0(appModule)));
        this.O0 = ll2.b(new nk0(this.e, db0.t(contextModule), this.N0));
        this.P0 = new hv0(viewModule, jc0.I(appModule));
        builder = xl2.b(1, 1);
        builder.b(db0.m(contextModule));
        builder.a(this.P0);
        this.Q0 = builder.c();
        this.R0 = ll2.b(new br0(this.Q0));
        // S0 takes seventeen inputs in a fixed order and comes after every provider it reads; i()
        // returns S0.a().
        this.S0 = ll2.b(new p31(this.a0, this.V, db0.k(contextModule), this.v0, db0.g(contextModule),
                jc0.I(appModule), this.M0, this.q, this.O0, this.N0, jc0.W(appModule), this.R0,
                jc0.Y(appModule), jc0.Z(appModule), jc0.a0(appModule), jc0.H(appModule), this.h0));
        this.T0 = ll2.b(new aw0(this.t));
        this.U0 = new gv0(this.T0);
        builder = xl2.b(0, 1);
        builder.b(this.U0);
        this.V0 = builder.c();
        this.W0 = ll2.b(new rt0(this.V0));
        // X0 joins v0 with the W0 chain begun from t, and j() returns X0.a().
        this.X0 = ll2.b(new nv0(this.v0, this.W0));
    }

    @Override
    public final mv0 j() {
        return X0.a();
    }

    @Override
    public final o31 i() {
        return S0.a();
    }

    @Override
    public final fn0 d() {
        return N.a();
    }

    // Resolves the dependencies and hands them to pg0.
    @Override
    public final com.google.android.gms.internal.ads.ri h() {
        // b.a() is read here and again for the handler, and b.b() is read twice. Each read goes to
        // ul2.b on its own rather than being reused.
        ax1 executor = b.a();
        ul2.b(executor);
        com.google.android.gms.internal.ads.sp adsContext = b.b();
        ul2.b(adsContext);
        // listeners comes from t, built on the s set, and extraListeners comes from p0, built on
        // the o0 set.
        nn0 listeners = t.a();
        ao0 extraListeners = p0.a();
        iu1 config = db0.o(this.h).o();
        com.google.android.gms.internal.ads.sp requestContext = b.b();
        ul2.b(requestContext);
        String identifier = b.d();
        // The cast throws ClassCastException if this provider yields anything but a be1.
        be1 settings = (be1) db0.u(this.h).a();
        com.google.android.gms.internal.ads.vp params = b.c();
        // details combines the second b.b() read, b.d(), settings and b.c(), in that argument
        // order.
        fm0 details = new fm0(requestContext, identifier, settings, params);
        com.google.android.gms.internal.ads.fj tracker = u.a();
        // at.t(2) is sized for the two entries that g and f add before h() builds the value that
        // fo0.c wraps.
        com.google.android.gms.internal.ads.zs builder = com.google.android.gms.internal.ads.at.t(2);
        builder.g(ls0.b(db0.o(this.h)));
        builder.f(db0.n(this.h));
        eo0 collected = fo0.c(builder.h());
        // Eight values go in this order. tracker is read from the same u provider that feeds v, F,
        // G and other constructor entries.
        si0 source = new si0(executor, adsContext, listeners, extraListeners, config, details, tracker, collected);
        Context context = (Context) db0.t(this.h).a();
        com.google.android.gms.internal.ads.bi viewState = this.c.b();
        int code = d.a();
        c61 delegate = (c61) jc0.a0(g).a();
        ax1 callbackExecutor = b.a();
        ul2.b(callbackExecutor);
        h12 scheduler = (h12) jc0.H(g).a();
        // handler takes jc0.a0 and jc0.H of the app module, the same providers that feed C, D and
        // S0, together with the second executor read.
        vf0 handler = new vf0(delegate, callbackExecutor, scheduler);
        com.google.android.gms.internal.ads.lj layout = this.c.a();
        ul2.b(layout);
        // J0.a() is taken last, after all the other arguments are ready.
        return pg0.b(source, context, viewState, code, handler, layout, J0.a());
    }
}
