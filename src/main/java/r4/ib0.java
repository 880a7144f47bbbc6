/*
 * Assembles a dependency graph of providers and serves objects built from it through the
 * overridden accessors of vg0. The constructor takes a root component (jc0), a parent component
 * (kb0) and modules, and creates every zl2 field in dependency order. Later providers take earlier
 * fields as inputs. The accessors call a() on those fields, or build an object directly from the
 * modules and both components, which the class keeps as g and h. The helper l() assembles the ao0
 * listener value; f(), g() and h() all call it.
 */
package r4;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class ib0 extends vg0 {
    /**
     * Kept after construction because accessors read root-component values through it, for example
     * jc0.I(this.g) in h() and jc0.D(this.g) in l().
     */
    public final jc0 g;
    /**
     * Kept after construction because accessors read parent-component values through it, for
     * example kb0.l(this.h) in f() and kb0.C(this.h) in h().
     */
    public final kb0 h;
    /**
     * Created inside the constructor rather than passed in, and shared as an input by the k, m0
     * and o0 providers.
     */
    public final ok0 a;
    public final v31 b;
    /**
     * Also read directly by h() and l(), outside the providers, through d(), b(), a(), c() and
     * e().
     */
    public final bh0 c;
    /**
     * Also read directly by h() and l(), which call a(), b(), c() and d() on it instead of going
     * through the i, z, A and K0 providers.
     */
    public final hj0 d;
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
    public final zl2<com.google.android.gms.internal.ads.bi> s;
    public final zl2<t31> t;
    public final zl2<st0<in0>> u;
    public final zl2<Set<st0<in0>>> v;
    public final zl2<nn0> w;
    public final zl2<com.google.android.gms.internal.ads.fj> x;
    public final zl2<st0<nm0>> y;
    public final zl2<ax1> z;
    public final zl2<com.google.android.gms.internal.ads.vp> A;
    public final zl2<rx1> B;
    public final zl2<View> C;
    public final zl2<com.google.android.gms.internal.ads.ni> D;
    public final zl2<st0<nm0>> E;
    public final zl2<Set<st0<nm0>>> F;
    public final zl2<vn0> G;
    public final zl2<m51> H;
    public final zl2<ub1> I;
    public final zl2<st0<zl>> J;
    public final zl2<st0<zl>> K;
    public final zl2<st0<zl>> L;
    public final zl2<Set<st0<zl>>> M;
    public final zl2<lm0> N;
    public final zl2<com.google.android.gms.internal.ads.si> O;
    public final zl2<st0<hn0>> P;
    public final zl2<st0<hn0>> Q;
    public final zl2<st0<hn0>> R;
    public final zl2<st0<com.google.android.gms.internal.ads.cj>> S;
    public final zl2<Set<st0<com.google.android.gms.internal.ads.cj>>> T;
    public final zl2<com.google.android.gms.internal.ads.bj> U;
    public final zl2<st0<hn0>> V;
    public final zl2<st0<hn0>> W;
    public final zl2<Set<st0<hn0>>> X;
    public final zl2<Set<st0<hn0>>> Y;
    public final zl2<fn0> Z;
    public final zl2<cu0> a0;
    public final zl2<st0<cu0>> b0;
    public final zl2<Set<st0<cu0>>> c0;
    public final zl2<au0> d0;
    public final zl2<st0<yt0>> e0;
    public final zl2<Set<st0<yt0>>> f0;
    public final zl2<wt0> g0;
    public final zl2<st0<oo0>> h0;
    public final zl2<st0<oo0>> i0;
    public final zl2<Set<st0<oo0>>> j0;
    public final zl2<lo0> k0;
    public final zl2<li0> l0;
    public final zl2<st0<co0>> m0;
    public final zl2<mj0> n0;
    public final zl2<st0<r3.o_2>> o0;
    public final zl2<st0<r3.o_2>> p0;
    public final zl2<Set<st0<r3.o_2>>> q0;
    public final zl2<vo0> r0;
    public final zl2<Set<st0<com.google.android.gms.ads.h_2.a_2>>> s0;
    public final zl2<com.google.android.gms.internal.ads.jj> t0;
    public final zl2<st0<hr0>> u0;
    public final zl2<Set<st0<hr0>>> v0;
    public final zl2<fr0> w0;
    public final zl2<st0<dn0>> x0;
    public final zl2<st0<dn0>> y0;
    public final zl2<Set<st0<dn0>>> z0;
    public final zl2<zm0> A0;
    public final zl2<st0<rm0>> B0;
    public final zl2<Set<st0<rm0>>> C0;
    public final zl2<an0> D0;
    public final zl2<Set<st0<co0>>> E0;
    public final zl2<st0<co0>> F0;
    public final zl2<st0<co0>> G0;
    public final zl2<st0<co0>> H0;
    public final zl2<Set<st0<co0>>> I0;
    public final zl2<ao0> J0;
    public final zl2<String> K0;
    public final zl2<fm0> L0;
    public final zl2<Set<st0<go0>>> M0;
    public final zl2<eo0> N0;
    public final zl2<si0> O0;
    public final zl2<com.google.android.gms.internal.ads.tp> P0;
    public final zl2<com.google.android.gms.internal.ads.ti> Q0;
    public final zl2<com.google.android.gms.internal.ads.kn> R0;
    public final zl2 S0;
    public final zl2<ug0> T0;
    public final zl2<Set<st0<qh>>> U0;
    public final zl2<m10> V0;
    public final zl2<qi0> W0;
    public final zl2<st0<qh>> X0;
    public final zl2<Set<st0<qh>>> Y0;
    public final zl2<Set<st0<qh>>> Z0;
    public final zl2<com.google.android.gms.internal.ads.ij> a1;
    public final zl2<b10> b1;
    public final zl2<com.google.android.gms.ads.internal.a_2> c1;
    public final zl2<st0<cr0>> d1;
    public final zl2<Set<st0<cr0>>> e1;
    public final zl2<ar0> f1;
    public final zl2<o31> g1;

    /**
     * Field assignment order matters here: each provider receives the values of fields already
     * assigned. Referencing a field before its assignment line would pass null, because final
     * fields start unset. For example, j needs i, which is assigned on the line before it.
     */
    public ib0(jc0 rootComponent, kb0 parentComponent, hj0 dependencyModule, bh0 module, ac0 extraModule) {
        this.g = rootComponent;
        this.h = parentComponent;
        this.a = new ok0();
        this.b = new v31();
        this.c = module;
        this.d = dependencyModule;
        this.e = new mk0();
        this.f = new hm0();
        this.i = new ij0(dependencyModule);
        // j feeds both k and m0, so each of those gets the same j instance.
        this.j = ll2.b(new rl0(kb0.I(parentComponent), this.i, jc0.q0(rootComponent)));
        this.k = ll2.b(new cl0(this.a, this.j));
        this.l = ll2.b(new if0(jc0.r0(rootComponent)));
        this.m = ll2.b(new pf0(this.i));
        // n combines i with m, so m must be assigned before this line.
        this.n = ll2.b(new hf0(this.i, jc0.F(rootComponent), this.m, yh0.b()));
        this.o = ll2.b(new bf0(kb0.F(parentComponent), this.n));
        this.p = ll2.b(new ff0(this.n, this.l, (zl2) tz1.b()));
        // q draws on l, o and p. In turn it feeds r, X, Y0, the final g1 provider and the k()
        // accessor.
        this.q = ll2.b(new ef0(this.l, this.o, jc0.I(rootComponent), this.p, jc0.K(rootComponent)));
        this.r = ll2.b(new jf0(this.q, (zl2) vz1.b(), this.m));
        this.s = new qh0(module);
        this.t = new u31(this.s);
        this.u = new x31(this.b, this.t);
        // The two arguments equal the number of a() and b() calls that follow: here there are 2
        // a() calls and 3 b() calls. a() receives providers of single st0 entries such as k and u,
        // and b() receives providers of whole sets such as r. c() then yields the provider of the
        // resulting Set. Every builder below keeps this count rule, so adding a contributor means
        // raising the matching number.
        wl2 builderForV = xl2.b(2, 3);
        builderForV.b(kb0.N(parentComponent));
        builderForV.b(kb0.O(parentComponent));
        builderForV.a(this.k);
        builderForV.b(this.r);
        builderForV.a(this.u);
        this.v = builderForV.c();
        this.w = ll2.b(new on0(this.v));
        // x is built once and passed to y, K, R, S, e0, h0, p0, x0 and O0, and h() reads it
        // directly, so all of these see the same x instance.
        this.x = ll2.b(yq0.b());
        this.y = ll2.b(new qk0(this.x, jc0.I(rootComponent)));
        this.z = new lj0(dependencyModule);
        this.A = new kj0(dependencyModule);
        this.B = ll2.b(new sx1(jc0.Y(rootComponent), jc0.Z(rootComponent), this.i, this.A));
        this.C = new dh0(module);
        // D is the common input of E, L, W, y0 and H0, and l() also wraps it with an executor. Its
        // argument list mixes parent, root and local values, so C and B must be set before this
        // line.
        this.D = ll2.b(new ve0(kb0.F(parentComponent), (zl2) vz1.b(), jc0.I(rootComponent), jc0.G(rootComponent),
                this.z, this.i, kb0.K(parentComponent), this.B, this.C, jc0.W(rootComponent),
                kb0.L(parentComponent), jc0.l0(rootComponent)));
        this.E = new gk0(this.D, (zl2) vz1.b());
        // Counts 3 and 2 match the a() calls (P, y, E) and the b() calls (Q, R).
        wl2 builderForF = xl2.b(3, 2);
        builderForF.a(kb0.P(parentComponent));
        builderForF.b(kb0.Q(parentComponent));
        builderForF.b(kb0.R(parentComponent));
        builderForF.a(this.y);
        builderForF.a(this.E);
        this.F = builderForF.c();
        this.G = ll2.b(new wn0(this.F));
        this.H = ll2.b(new n51(kb0.F(parentComponent), jc0.k0(rootComponent), jc0.a0(rootComponent), this.z,
                this.i, jc0.Y(rootComponent)));
        this.I = ll2.b(new vb1(kb0.F(parentComponent), jc0.k0(rootComponent), this.z, this.i,
                jc0.Y(rootComponent), jc0.H(rootComponent), kb0.G(parentComponent)));
        this.J = ll2.b(new zk0(this.H, (zl2) vz1.b(), this.I));
        this.K = ll2.b(new pk0(this.x, jc0.I(rootComponent)));
        this.L = new fk0(this.D, (zl2) vz1.b());
        // Counts 5 and 2 match five single-entry contributions (S, T, J, K, L) and two set
        // contributions (U, V).
        wl2 builderForM = xl2.b(5, 2);
        builderForM.a(kb0.S(parentComponent));
        builderForM.a(kb0.T(parentComponent));
        builderForM.b(kb0.U(parentComponent));
        builderForM.b(kb0.V(parentComponent));
        builderForM.a(this.J);
        builderForM.a(this.K);
        builderForM.a(this.L);
        this.M = builderForM.c();
        this.N = ll2.b(new mm0(this.M));
        this.O = ll2.b(new ki0(kb0.F(parentComponent), this.s, this.i, jc0.F(rootComponent)));
        this.P = new jh0(module, this.O);
        this.Q = ll2.b(new al0(this.H, (zl2) vz1.b(), this.I));
        this.R = ll2.b(new tk0(this.x, jc0.I(rootComponent)));
        this.S = ll2.b(new xk0(this.x, jc0.I(rootComponent)));
        // T gets one set from the parent and one entry (S). It feeds U, which in turn feeds both V
        // and i0.
        wl2 builderForT = xl2.b(1, 1);
        builderForT.b(kb0.a0(parentComponent));
        builderForT.a(this.S);
        this.T = builderForT.c();
        this.U = ll2.b(new yo0(this.T, this.i));
        this.V = new oj0(this.U, (zl2) vz1.b());
        this.W = new ik0(this.D, (zl2) vz1.b());
        this.X = ll2.b(new gf0(this.q, (zl2) vz1.b(), this.m));
        // Counts 7 and 3 match seven single entries (W, X, P, Q, R, V, W) and three sets: kb0.Y,
        // kb0.Z and the local X.
        wl2 builderForY = xl2.b(7, 3);
        builderForY.a(kb0.W(parentComponent));
        builderForY.a(kb0.X(parentComponent));
        builderForY.b(kb0.Y(parentComponent));
        builderForY.b(kb0.Z(parentComponent));
        builderForY.a(this.P);
        builderForY.a(this.Q);
        builderForY.a(this.R);
        builderForY.a(this.V);
        builderForY.a(this.W);
        builderForY.b(this.X);
        this.Y = builderForY.c();
        this.Z = ll2.b(new gn0(this.Y));
        this.a0 = ll2.b(new du0(this.i, jc0.Z(rootComponent)));
        this.b0 = new ek0(this.a0, (zl2) vz1.b());
        wl2 builderForc0 = xl2.b(1, 1);
        builderForc0.b(kb0.b0(parentComponent));
        builderForc0.a(this.b0);
        this.c0 = builderForc0.c();
        this.d0 = ll2.b(new bu0(this.c0));
        this.e0 = ll2.b(new bl0(this.x, jc0.I(rootComponent)));
        wl2 builderForf0 = xl2.b(1, 1);
        builderForf0.b(kb0.f(parentComponent));
        builderForf0.a(this.e0);
        this.f0 = builderForf0.c();
        this.g0 = ll2.b(new xt0(this.f0));
        this.h0 = ll2.b(new uk0(this.x, jc0.I(rootComponent)));
        this.i0 = new pj0(this.U, (zl2) vz1.b());
        wl2 builderForj0 = xl2.b(2, 1);
        builderForj0.b(kb0.k(parentComponent));
        builderForj0.a(this.h0);
        builderForj0.a(this.i0);
        this.j0 = builderForj0.c();
        this.k0 = ll2.b(new no0(this.j0));
        this.l0 = ll2.b(new mi0(this.i, this.Z, this.k0));
        this.m0 = ll2.b(new dl0(this.a, this.j));
        this.n0 = ll2.b(new nj0(this.G));
        this.o0 = new wk0(this.a, this.n0);
        this.p0 = ll2.b(new vk0(this.x, jc0.I(rootComponent)));
        wl2 builderForq0 = xl2.b(2, 1);
        builderForq0.b(kb0.m(parentComponent));
        builderForq0.a(this.o0);
        builderForq0.a(this.p0);
        this.q0 = builderForq0.c();
        this.r0 = ll2.b(new wo0(this.q0));
        // Count 0 and 1: s0 consists of the parent's kb0.n set alone.
        wl2 builderFors0 = xl2.b(0, 1);
        builderFors0.b(kb0.n(parentComponent));
        this.s0 = builderFors0.c();
        this.t0 = ll2.b(new qu0(this.s0));
        this.u0 = ll2.b(new yk0(this.H, (zl2) vz1.b(), this.I));
        // Count 1 and 0: v0 has the single entry u0 and no set contributions.
        wl2 builderForv0 = xl2.b(1, 0);
        builderForv0.a(this.u0);
        this.v0 = builderForv0.c();
        this.w0 = ll2.b(new gr0(this.v0));
        this.x0 = ll2.b(new sk0(this.x, jc0.I(rootComponent)));
        this.y0 = new hk0(this.D, (zl2) vz1.b());
        wl2 builderForz0 = xl2.b(2, 1);
        builderForz0.b(kb0.o(parentComponent));
        builderForz0.a(this.x0);
        builderForz0.a(this.y0);
        this.z0 = builderForz0.c();
        // A0 is created without ll2.b and handed to D0 together with C0.
        this.A0 = new bn0(this.z0);
        this.B0 = ll2.b(new rk0(this.H, (zl2) vz1.b(), this.I));
        wl2 builderForC0 = xl2.b(1, 0);
        builderForC0.a(this.B0);
        this.C0 = builderForC0.c();
        this.D0 = ll2.b(new cn0(this.A0, this.C0, (zl2) vz1.b(), jc0.G(rootComponent)));
        this.E0 = new ih0(module, this.l0);
        this.F0 = new kh0(module, this.O);
        this.G0 = new hh0(module, kb0.I(parentComponent), jc0.F(rootComponent), this.i, kb0.H(parentComponent));
        this.H0 = new kk0(this.D, (zl2) vz1.b());
        // Counts 8 and 4 match eight entries (kb0.g, h, i, j, F0, G0, m0, H0) and four sets
        // (kb0.q, r, s, E0). l() assembles the same entry sources directly when called.
        wl2 builderForI0 = xl2.b(8, 4);
        builderForI0.a(kb0.g(parentComponent));
        builderForI0.a(kb0.h(parentComponent));
        builderForI0.a(kb0.i(parentComponent));
        builderForI0.b(kb0.q(parentComponent));
        builderForI0.b(kb0.r(parentComponent));
        builderForI0.b(kb0.s(parentComponent));
        builderForI0.a(kb0.j(parentComponent));
        builderForI0.b(this.E0);
        builderForI0.a(this.F0);
        builderForI0.a(this.G0);
        builderForI0.a(this.m0);
        builderForI0.a(this.H0);
        this.I0 = builderForI0.c();
        this.J0 = new ch0(module, this.I0);
        this.K0 = new jj0(dependencyModule);
        this.L0 = new gm0(this.i, this.K0, kb0.J(parentComponent), this.A);
        wl2 builderForM0 = xl2.b(1, 1);
        builderForM0.b(kb0.u(parentComponent));
        builderForM0.a(kb0.v(parentComponent));
        this.M0 = builderForM0.c();
        this.N0 = new fo0(this.M0);
        // O0 collects z, i, w, J0, L0, x and N0. h() rebuilds the matching set of values by hand
        // in the same positional order when it creates si0.
        this.O0 = new lk0(this.z, this.i, this.w, this.J0, kb0.t(parentComponent), this.L0, this.x, this.N0);
        this.P0 = new eh0(module);
        this.Q0 = new fh0(module);
        // R0 is created empty because S0 needs it before its delegate can be built. The delegate
        // (vi1) takes T0, and T0 wraps S0, which closes the cycle.
        this.R0 = new kl2<>();
        this.S0 = new yg0(this.O0, kb0.I(parentComponent), this.P0, this.C, this.s, this.Q0,
                kb0.w(parentComponent), this.d0, this.R0, jc0.I(rootComponent));
        this.T0 = new gh0(module, this.S0);
        // The delegate is wired after T0 exists, since it depends on it
        kl2.b(this.R0, new vi1(kb0.I(parentComponent), kb0.p(parentComponent), kb0.H(parentComponent), this.T0));
        this.U0 = new lh0(module, this.l0);
        this.V0 = new mh0(module, kb0.F(parentComponent), kb0.H(parentComponent));
        this.W0 = ll2.b(new ri0(this.V0));
        this.X0 = new oh0(module, this.W0, (zl2) vz1.b());
        this.Y0 = ll2.b(new kf0(this.q, (zl2) vz1.b(), this.m));
        // Counts 1 and 3 match the single entry X0 and the sets kb0.y, U0 and Y0. The result feeds
        // a1.
        wl2 builderForZ0 = xl2.b(1, 3);
        builderForZ0.b(kb0.y(parentComponent));
        builderForZ0.b(this.U0);
        builderForZ0.a(this.X0);
        builderForZ0.b(this.Y0);
        this.Z0 = builderForZ0.c();
        this.a1 = ll2.b(new ut0(kb0.I(parentComponent), this.Z0, this.i));
        this.b1 = ll2.b(new im0(this.f, kb0.I(parentComponent), jc0.F(rootComponent), this.i,
                jc0.s0(rootComponent)));
        this.c1 = ll2.b(new nk0(this.e, kb0.I(parentComponent), this.b1));
        this.d1 = new ph0(module, kb0.M(parentComponent));
        wl2 builderFore1 = xl2.b(1, 1);
        builderFore1.b(kb0.z(parentComponent));
        builderFore1.a(this.d1);
        this.e1 = builderFore1.c();
        this.f1 = ll2.b(new br0(this.e1));
        // g1 gathers the widest set of inputs, among them N, G, r0, a1, q, c1, b1, f1 and g0, so
        // every one of them must be assigned before this line. i() returns its value.
        this.g1 = ll2.b(new p31(this.N, this.G, kb0.x(parentComponent), this.r0, kb0.l(parentComponent),
                jc0.I(rootComponent), this.a1, this.q, this.c1, this.b1, jc0.W(rootComponent), this.f1,
                jc0.Y(rootComponent), jc0.Z(rootComponent), jc0.a0(rootComponent), jc0.H(rootComponent),
                this.g0));
    }

    @Override
    public final nn0 a() {
        return this.w.a();
    }

    @Override
    public final fn0 d() {
        return this.Z.a();
    }

    /**
     * f() and g() pass the same ten values in the same order. l() creates a new ao0 on each call
     * rather than reading a stored provider.
     */
    @Override
    public final com.google.android.gms.internal.ads.en f() {
        return new com.google.android.gms.internal.ads.en(this.N.a(), this.g0.a(), this.Z.a(), this.G.a(), l(),
                (jr0) kb0.l(this.h).a(), this.r0.a(), this.t0.a(), this.w0.a(), this.D0.a());
    }

    @Override
    public final ph1 g() {
        return new ph1(this.N.a(), this.g0.a(), this.Z.a(), this.G.a(), l(), (jr0) kb0.l(this.h).a(),
                this.r0.a(), this.t0.a(), this.w0.a(), this.D0.a());
    }

    @Override
    public final ug0 h() {
        ax1 dependency = this.d.a();
        ul2.b(dependency);
        com.google.android.gms.internal.ads.sp sharedObject = this.d.b();
        ul2.b(sharedObject);
        nn0 eventEmitter = this.w.a();
        ao0 listenerEmitter = l();
        iu1 sdkObject = kb0.C(this.h).o();
        // d.b() is read a second time here for fm0, separate from sharedObject above. The four fm0
        // inputs come from the same sources that L0 uses: i, K0, kb0.J and A.
        com.google.android.gms.internal.ads.sp sharedObjectCopy = this.d.b();
        ul2.b(sharedObjectCopy);
        String text = this.d.d();
        be1 moduleResource = (be1) kb0.J(this.h).a();
        com.google.android.gms.internal.ads.vp extraObject = this.d.c();
        fm0 combined = new fm0(sharedObjectCopy, text, moduleResource, extraObject);
        com.google.android.gms.internal.ads.fj sharedState = this.x.a();
        // The size hint 2 matches the two additions that follow: one set through g() and one entry
        // through f(). fo0.c then turns the result into the eo0 passed to si0.
        com.google.android.gms.internal.ads.zs builder = com.google.android.gms.internal.ads.at.t(2);
        builder.g(ls0.b(kb0.C(this.h)));
        builder.f(kb0.B(this.h));
        eo0 setEmitter = fo0.c(builder.h());
        si0 component = new si0(dependency, sharedObject, eventEmitter, listenerEmitter, sdkObject, combined,
                sharedState, setEmitter);
        // The values fetched from here on follow the argument order of the yg0 provider built for
        // S0 in the constructor: context, then the module's view holder, view, binding and helper,
        // then the parent value.
        Context context = (Context) kb0.I(this.h).a();
        com.google.android.gms.internal.ads.tp viewHolder = this.c.d();
        ul2.b(viewHolder);
        View view = this.c.b();
        ul2.b(view);
        com.google.android.gms.internal.ads.bi binding = this.c.a();
        com.google.android.gms.internal.ads.ti helper = this.c.c();
        ul2.b(helper);
        ey0 provided = kb0.E(this.h).a();
        ul2.b(provided);
        // ll2.c(R0) hands over the same R0 whose delegate the constructor set to vi1, so this path
        // reaches T0 through that delegate.
        return yg0.c(component, context, viewHolder, view, binding, helper, provided, this.d0.a(),
                ll2.c(this.R0), (Executor) jc0.I(this.g).a());
    }

    @Override
    public final o31 i() {
        return this.g1.a();
    }

    @Override
    public final com.google.android.gms.internal.ads.ij j() {
        return this.a1.a();
    }

    @Override
    public final yh1 k() {
        // Combines the current values of N, Z, d0, a1 and q through zh1.b.
        return zh1.b(this.N.a(), this.Z.a(), this.d0.a(), this.a1.a(), this.q.a());
    }

    /**
     * Each call builds a new ao0 from twelve listener contributions and passes them through the
     * module's e() method.
     */
    public final ao0 l() {
        // The size hint 12 equals the additions below: eight entries through f() (kb0.g, h, i, j,
        // bh0.h, bh0.f, m0 and the wrapped D) and four sets through g() (kb0.A, kb0.C(...).b(),
        // the empty set and listenerSet).
        com.google.android.gms.internal.ads.zs builder = com.google.android.gms.internal.ads.at.t(12);
        builder.f((st0) kb0.g(this.h).a());
        builder.f((st0) kb0.h(this.h).a());
        builder.f((st0) kb0.i(this.h).a());
        builder.g(kb0.A(this.h));
        builder.g(kb0.C(this.h).b());
        // An empty set is added as one of the four set contributions, so it counts toward the size
        // hint while adding no entries.
        Set emptySet = Collections.emptySet();
        ul2.b(emptySet);
        builder.g(emptySet);
        builder.f((st0) kb0.j(this.h).a());
        // The module turns the l0 value into a set of co0 entries. It is the same source that E0
        // feeds into the I0 builder in the constructor.
        Set<st0<co0>> listenerSet = bh0.g(this.l0.a());
        ul2.b(listenerSet);
        builder.g(listenerSet);
        builder.f(bh0.h(this.O.a()));
        Context context = (Context) kb0.I(this.h).a();
        j30 config = jc0.D(this.g).c();
        ul2.b(config);
        com.google.android.gms.internal.ads.sp sharedObject = this.d.b();
        ul2.b(sharedObject);
        // This entry is built from the context, the root component's config, the shared object and
        // dm0.c of a parent value, matching the inputs given to G0.
        builder.f(bh0.f(context, config, sharedObject, dm0.c(kb0.D(this.h))));
        builder.f((st0<co0>) this.m0.a());
        com.google.android.gms.internal.ads.ni listener = this.D.a();
        // D's listener is paired with this executor in a new st0 entry, the direct counterpart of
        // the H0 entry built from D in the constructor.
        za2 executor = r30.a;
        ul2.b(executor);
        builder.f(new st0<>(listener, executor));
        return this.c.e(builder.h());
    }
}
