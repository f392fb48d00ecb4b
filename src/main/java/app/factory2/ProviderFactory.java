/*
 * Builds one of twenty object graphs on demand, choosing the graph by an integer fixed at
 * construction. Four WF providers are stored and left untouched until h() runs. h() then switches
 * on caseId and pulls values from the providers in one of two ways. Some values come from each
 * provider's generic h() followed by a cast. Others come from casting the provider itself to a
 * concrete type and calling its a() or h() or reading its fields. Each branch therefore needs its
 * providers to have particular runtime types, and a mismatch shows up only as a ClassCastException
 * when h() is called.
 */
package app.factory2;

import app.client.ClientInfo;
import app.client.FlagRegistry;
import app.common.SharedService;
import app.core.ChallengeFactory;
import app.core.VersionInfo;
import app.nav.EndLauncher;
import app.support.ValueHolder;
import app.view.SignalRequest;

import android.content.Context;

import com.google.android.gms.internal.ads.Bj;
import com.google.android.gms.internal.ads.Bl;
import com.google.android.gms.internal.ads.By;
import com.google.android.gms.internal.ads.Cj;
import com.google.android.gms.internal.ads.Dh;
import com.google.android.gms.internal.ads.Dk;
import com.google.android.gms.internal.ads.Eh;
import com.google.android.gms.internal.ads.Eo;
import com.google.android.gms.internal.ads.Gl;
import com.google.android.gms.internal.ads.If;
import com.google.android.gms.internal.ads.Ik;
import com.google.android.gms.internal.ads.Jg;
import com.google.android.gms.internal.ads.Jj;
import com.google.android.gms.internal.ads.Jk;
import com.google.android.gms.internal.ads.Kp;
import com.google.android.gms.internal.ads.Kt;
import com.google.android.gms.internal.ads.Lt;
import com.google.android.gms.internal.ads.Ml;
import com.google.android.gms.internal.ads.Ng;
import com.google.android.gms.internal.ads.Np;
import com.google.android.gms.internal.ads.O7;
import com.google.android.gms.internal.ads.Ok;
import com.google.android.gms.internal.ads.Ot;
import com.google.android.gms.internal.ads.Pf;
import com.google.android.gms.internal.ads.Ph;
import com.google.android.gms.internal.ads.Pp;
import com.google.android.gms.internal.ads.Qh;
import com.google.android.gms.internal.ads.R5;
import com.google.android.gms.internal.ads.R7;
import com.google.android.gms.internal.ads.RF;
import com.google.android.gms.internal.ads.Rf;
import com.google.android.gms.internal.ads.Rh;
import com.google.android.gms.internal.ads.Sf;
import com.google.android.gms.internal.ads.Sl;
import com.google.android.gms.internal.ads.Tf;
import com.google.android.gms.internal.ads.Vf;
import com.google.android.gms.internal.ads.WF;
import com.google.android.gms.internal.ads.Wg;
import com.google.android.gms.internal.ads.Wh;
import com.google.android.gms.internal.ads.Ws;
import com.google.android.gms.internal.ads.X7;
import com.google.android.gms.internal.ads.Xo;
import com.google.android.gms.internal.ads.Xp;
import com.google.android.gms.internal.ads.Xs;
import com.google.android.gms.internal.ads.Yo;
import com.google.android.gms.internal.ads.ag;
import com.google.android.gms.internal.ads.ai;
import com.google.android.gms.internal.ads.be;
import com.google.android.gms.internal.ads.bq;
import com.google.android.gms.internal.ads.ce;
import com.google.android.gms.internal.ads.cg;
import com.google.android.gms.internal.ads.cl;
import com.google.android.gms.internal.ads.do_;
import com.google.android.gms.internal.ads.dp;
import com.google.android.gms.internal.ads.ep;
import com.google.android.gms.internal.ads.fg;
import com.google.android.gms.internal.ads.fh;
import com.google.android.gms.internal.ads.fk;
import com.google.android.gms.internal.ads.fl;
import com.google.android.gms.internal.ads.fp;
import com.google.android.gms.internal.ads.gl;
import com.google.android.gms.internal.ads.gt;
import com.google.android.gms.internal.ads.hg;
import com.google.android.gms.internal.ads.hn;
import com.google.android.gms.internal.ads.if_;
import com.google.android.gms.internal.ads.ii;
import com.google.android.gms.internal.ads.il;
import com.google.android.gms.internal.ads.io;
import com.google.android.gms.internal.ads.kh;
import com.google.android.gms.internal.ads.kk;
import com.google.android.gms.internal.ads.lk;
import com.google.android.gms.internal.ads.mh;
import com.google.android.gms.internal.ads.ml;
import com.google.android.gms.internal.ads.mp;
import com.google.android.gms.internal.ads.nh;
import com.google.android.gms.internal.ads.ot;
import com.google.android.gms.internal.ads.ph;
import com.google.android.gms.internal.ads.qn;
import com.google.android.gms.internal.ads.qp;
import com.google.android.gms.internal.ads.qt;
import com.google.android.gms.internal.ads.rk;
import com.google.android.gms.internal.ads.rm;
import com.google.android.gms.internal.ads.u9;
import com.google.android.gms.internal.ads.ul;
import com.google.android.gms.internal.ads.uo;
import com.google.android.gms.internal.ads.vk;
import com.google.android.gms.internal.ads.vl;
import com.google.android.gms.internal.ads.yi;
import com.google.android.gms.internal.ads.zg;
import com.google.android.gms.internal.ads.zo;
import com.google.android.gms.internal.measurement.J1_2;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Provider that builds one of several ad components from four underlying providers;
 * {@code caseId} selects which component is built.
 */

public final class ProviderFactory implements RF {

    /**
     * Read only inside h(), so which concrete type each provider must have depends entirely on
     * caseId and is never checked when the object is built.
     */
    public final WF firstProvider;
    public final WF secondProvider;
    public final WF thirdProvider;
    public final WF fourthProvider;
    /**
     * Selects the branch of h(). Values 0 through 19 have their own branch, and any other value,
     * including negative ones, falls through to default.
     */
    public final int caseId;

    /**
     * Only stores references. No provider is invoked or type-checked here, so every failure from a
     * wrong provider type is deferred to the first h() call.
     */
    public ProviderFactory(WF firstProvider, WF secondProvider, WF thirdProvider,
                           WF fourthProvider, int caseId) {
        this.caseId = caseId;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }
    /**
     * Each call asks the providers for fresh values and builds a new object. Nothing is cached
     * between calls, so calling h() twice repeats every provider call.
     */
    @Override
    public final Object h() {
        // Several branches share a shape. Cases 1, 3, 9 and 15 all return an fp built from a task
        // factory, a By, an Np and a case-specific middle object. Cases 2 and 8 differ only in the
        // last Wg argument.
        switch (caseId) {
            case 0: {
                // The value is used as the start of a chain: b is called with Lt.GENERATE_SIGNALS
                // and the request input, and the result is then passed through r, w and e.
                final Ot taskFactory = (Ot) this.firstProvider.h();
                // secondProvider is not invoked through h() here. It is cast to MapperProvider,
                // and the ClientInfo is taken from h() on its source field, so this branch
                // requires that exact runtime type.
                final MapperProvider mapperProvider = (MapperProvider) this.secondProvider;
                final be executorService = ce.a;
                hn.B(executorService);
                final ClientInfo clientInfo = ((qn) mapperProvider.source).h();
                // The mapper receives the same ce.a executor that is later handed to uo.b0, so
                // both the mapping step and the registration share one executor.
                final SignalMapper adSignalMapBuilder = new SignalMapper(executorService, 0, clientInfo);
                final SignalRequest ricqChallengeFactory = ((ai) this.thirdProvider).h();
                final Jj jj = (Jj) this.fourthProvider.h();
                // The number passed to w comes from the FlagRegistry entry keyed by R7.N4, cast to
                // Integer and unboxed, and it is read as seconds. For example, an entry of 5
                // becomes w(5, TimeUnit.SECONDS).
                final Kt listenableFutureOfSignalMap =
                        taskFactory.b( Lt.GENERATE_SIGNALS, ricqChallengeFactory.getInput()).r(adSignalMapBuilder )
                                .w(((Integer) FlagRegistry.instance.flags.get(R7.N4)).intValue(), TimeUnit.SECONDS)
                                .e();
                // The future goes to uo.b0 together with a ValueHolder wrapping jj and the
                // executor. The same future is then returned to the caller unchanged.
                uo.b0(listenableFutureOfSignalMap, new ValueHolder(
                        jj), executorService);
                return listenableFutureOfSignalMap;
            }
            case 1: {
                final Ot taskFactory = (Ot) this.firstProvider.h();
                final By by = (By) this.secondProvider.h();
                // The third provider's own h() is bypassed. Its a and b fields are invoked
                // separately and their results are combined here into an Xo.
                final Yo thirdProvider_ = (Yo) this.thirdProvider;
                final Context intermadiate0_1 = (Context) thirdProvider_.a.h();
                final ag agProvider = (ag) thirdProvider_.b.h();
                // The leading int is 0 here, 1 in case 9 and 2 in case 15. These three branches
                // otherwise build Xo the same way from a Context and a second provider value.
                final Xo intermadiate1 = new Xo(0,
                        intermadiate0_1, agProvider);
                // This local shadows the fourthProvider field for the rest of the block, so
                // fourthProvider below means the Np value and not the WF.
                final Np fourthProvider = ((Pp) this.fourthProvider).h();
                return new fp(taskFactory, by, fourthProvider, intermadiate1);
            }
            case 2: {
                final Context intermadiate0 = (Context) this.firstProvider.h();
                final VersionInfo versionInfo = ((Pf)this.secondProvider).a();
                final Xs xs = ((Dh)this.thirdProvider).a();
                final gt gt = ((ii)this.fourthProvider).a();
                // The final argument 0 is the only thing separating this branch from case 8, which
                // passes 1 with otherwise identical inputs.
                Wg wg = new Wg(intermadiate0, versionInfo, xs, gt, 0);
                // The Wg is wrapped together with ce.f, and the wrapper, not the Wg itself, is
                // returned.
                Bj providerReturned = new Bj(wg, ce.f);
                return providerReturned;
            }
            case 3: {
                final Ot taskFactory = (Ot) this.firstProvider.h();
                final By by = (By) this.secondProvider.h();
                final ep thirdProvider_ = (ep) this.thirdProvider;
                final Context intermadiate0_1 = (Context) thirdProvider_.a.h();
                final cg cgProvider = (cg) thirdProvider_.b.h();
                final dp dpP = new dp(intermadiate0_1, cgProvider);
                final Np fourthProvider = ((Pp) this.fourthProvider).h();
                return new fp(taskFactory, by, fourthProvider, dpP);
            }
            case 4: {
                final EndLauncher endLauncher = ((Rh)this.firstProvider).h();
                // The u9 and the Runnable are read directly from fields B and C of the providers'
                // a fields, not produced by calling h().
                final u9 u9 = (u9) ((nh)this.secondProvider).a.B;
                hn.B(u9);
                final Runnable _runnable = (Runnable) ((mh)this.thirdProvider).a.C;
                final Executor executor = (Executor) this.fourthProvider.h();
                return new kh(endLauncher, u9, _runnable, executor);
            }
            case 5: {
                // The Context here comes from a() on the provider cast to If, not from the generic
                // h() that case 2 uses.
                final Context intermadiate0 = ((If) this.firstProvider).a();
                final if_ intermadiate1 = (if_) ((fh)this.secondProvider).a.E;
                final Xs xs = ((Dh)this.thirdProvider).a();
                final VersionInfo versionInfo = ((Pf)this.fourthProvider).a();
                return new ph(intermadiate0, intermadiate1, xs, versionInfo);
            }
            case 6: {
                // Three values come from the generic h() with casts. Only the gt is obtained by
                // casting the third provider to ii and calling a().
                final SharedService sharedService = (SharedService) this.firstProvider.h();
                final Qh qhRcuCreator = (Qh) this.secondProvider.h();
                final gt gt = (( ii) this.thirdProvider).a();
                final String stringraphicPath = (String) this.fourthProvider.h();
                return new Ph(sharedService, qhRcuCreator, gt, stringraphicPath);
            }
            case 7: {
                final yi yi = (yi) this.firstProvider.h();
                final Xs xs = ((Dh)this.secondProvider).a();
                final ScheduledExecutorService scheduledExecutorService =
                        (ScheduledExecutorService) this.thirdProvider.h();
                // ce.a is passed alongside the scheduled executor from thirdProvider, so the Wh
                // receives two separate executors.
                final be umbrellaExecutor = ce.a;
                hn.B(umbrellaExecutor);
                // The String is read from field D of the Eh provider's a field, the same way case
                // 14 reads it.
                final String stringraphicPath = (String) ((Eh)this.fourthProvider).a.D;
                return new Wh(yi, xs, scheduledExecutorService, umbrellaExecutor, stringraphicPath);
            }
            case 8: {
                final Context intermadiate0 = (Context) this.firstProvider.h();
                final VersionInfo versionInfo = ((Pf)this.secondProvider).a();
                final Xs xs = ((Dh)this.thirdProvider).a();
                final gt gt = ((ii)this.fourthProvider).a();
                Wg wg = new Wg(intermadiate0, versionInfo, xs, gt, 1);
                Bj providerReturned = new Bj(wg, ce.f);
                return providerReturned;
            }
            case 9: {
                final Ot taskFactory = (Ot) this.firstProvider.h();
                final By by = (By) this.secondProvider.h();
                final mp thirdProvider_ = (mp) this.thirdProvider;
                final Context fgProvider_f = (Context) thirdProvider_.a.h();
                final fg fgProvider_g =(fg) thirdProvider_.b.h();
                final Xo fgP = new Xo(1,
                        fgProvider_f, fgProvider_g);
                final Np fourthProvider = ((Pp) this.fourthProvider).h();
                return new fp(taskFactory, by, fourthProvider, fgP);
            }
            case 10: {
                final R5 r5 = (R5) this.firstProvider.h();
                final Executor schalEx = (Executor) this.secondProvider.h();
                final Context context = (Context) this.thirdProvider.h();
                final SharedService sharedService = (SharedService) this.fourthProvider.h();
                // The constructor order differs from the provider order. The Jg is built from the
                // third and first providers' values and placed between the executor and the
                // service.
                return new Ng(schalEx, new Jg(context, r5), sharedService);
            }
            case 11: {
                final Sl sl = (Sl) this.firstProvider.h();
                // Both the Bl and the fk are reached through the providers' a fields, and each is
                // passed to hn.B before the Ok is constructed.
                final Bl bl = (Bl) ((lk)this.secondProvider).a.C;
                hn.B(bl);
                final Ng ng = (Ng) this.thirdProvider.h();
                final fk fk = (fk) ((kk)this.fourthProvider).a.h();
                hn.B(fk);
                return new Ok(sl, bl, ng, fk);
            }
            case 12: {
                // Every value here comes from the generic h() followed by a cast, and the four are
                // passed to ml in provider order.
                final Executor schalEx = (Executor) this.firstProvider.h();
                final Ng ng = (Ng) this.secondProvider.h();
                final Cj cj = (Cj) this.thirdProvider.h();
                final zg zg = (zg) this.fourthProvider.h();
                return new ml(schalEx, ng, cj, zg);
            }
            case 13: {
                // The Context, vk and Ik come from typed accessors on the cast providers, while
                // only the rk comes from the generic h().
                final Context context = ((If) this.firstProvider).a();
                final vk vk = ((Dk) this.secondProvider).a();
                final Ik ik = ((Jk) this.thirdProvider).h();
                final rk rk =(rk) this.fourthProvider.h();
                return new ul(context, vk, ik, rk);
            }
            case 14: {
                // The same Eh field read as in case 7 supplies the first argument of the vl.
                final String stringraphicPath = (String) ((Eh)this.firstProvider).a.D;
                final rk rk =(rk) this.secondProvider.h();
                final vk vk = ((Dk)this.thirdProvider).a();
                final rm rm = (rm) fourthProvider.h();
                return new vl(stringraphicPath, rk, vk, rm);
            }
            case 15: {
                final Ot taskFactory = (Ot) this.firstProvider.h();
                final By by = (By) this.secondProvider.h();
                // Same construction as cases 1, 3 and 9, except the third provider is a Kp and its
                // b field yields an hg, and the Xo selector is 2.
                final Kp thirdProvider_ = (Kp) this.thirdProvider;
                final Context fgProvider_f = (Context) thirdProvider_.a.h();
                final hg fgProvider_g = (hg) thirdProvider_.b.h();
                final Xo fgP = new Xo(2,
                        fgProvider_f, fgProvider_g);
                final Np fourthProvider = ((Pp) this.fourthProvider).h();
                return new fp(taskFactory, by, fourthProvider, fgP);
            }
            case 16: {
                final Context intermadiate0 = ((If) this.firstProvider).a();
                // These two values are held as Object and are only cast at the do_ constructor
                // call, so a wrong type surfaces there rather than on this line.
                final Object adSignalsGenerator = this.secondProvider.h();
                final Object challengeDataProviderForGma = this.thirdProvider.h();
                // The ClientInfo is reached through the io provider's a field cast to Rf, and is
                // then wrapped in an Ml with the fixed first argument 7.
                final ClientInfo clientInfo = ((Rf) ((io) this.fourthProvider).a).h();
                final Ml ySignalGeneratorForGma =
                        new Ml(7, clientInfo);
                final be scheduledExecutorService_G = ce.a;
                hn.B(scheduledExecutorService_G);
                // The do_ receives the ce.a executor and a new O7(15) alongside the three
                // provider-derived values and the Ml.
                return new do_(
                        intermadiate0,
                        (Vf) adSignalsGenerator,
                        (Tf) challengeDataProviderForGma,
                        ySignalGeneratorForGma,
                        scheduledExecutorService_G,
                        new O7(15));
            }
            case 17: {
                final Context intermadiate0 = ((If) this.firstProvider).a();
                // Apart from the Context, which comes from If.a(), every input here comes from the
                // generic h() followed by a cast.
                final zo zonti = (zo) this.secondProvider.h();
                final ChallengeFactory challengeFactory = (ChallengeFactory) this.thirdProvider.h();
                final rm rm = (rm) this.fourthProvider.h();
                return new Eo(intermadiate0, zonti, challengeFactory, rm);
            }
            case 18: {
                final Context context =  (Context)this.firstProvider.h();
                final Executor backgroundExecutor = (Executor) this.secondProvider.h();
                final fg fgProvider = (fg) this.thirdProvider.h();
                final Ws smh = (Ws) this.fourthProvider.h();
                // Unlike the other fp branches, the arguments here are a Context, an Executor, an
                // fg and a Ws rather than a task factory, By, Np and a derived object.
                return new fp(
                        context, backgroundExecutor, fgProvider, smh);
            }
            case 19: {
                final Sf interceptorMaker_Map = (Sf) this.firstProvider.h();
                final be executorService = ce.a;
                hn.B(executorService);
                // secondProvider is unpacked two levels deep. Its a field gives the first fl, and
                // its b field, cast to il, gives a second fl through that object's own a field.
                final cl outerFactory = (cl) this.secondProvider;
                // ce.a is passed to hn.B a second time here, after the cast to cl.
                hn.B(executorService);
                final fl flider = ((gl) outerFactory.a).h();
                final il innerFactory = (il) outerFactory.b;
                final fl innerFlider = ((gl) innerFactory.a).h();
                // Only the inner fl is wrapped in J1_2, with the shared executor and the fixed
                // argument 21. The outer fl is used as-is.
                final J1_2 wrappedFlider = new J1_2(executorService, 21, innerFlider);
                // ot joins the outer fl and the wrapped inner one on the same executor, with the
                // fixed arguments 14 and false.
                final ot combined = new ot(executorService, flider, wrappedFlider, 14, false);
                final qt qt = (qt) this.thirdProvider.h();
                final Gl gl = (Gl) this.fourthProvider.h();
                // The same executor instance also goes directly to qp, so qp, ot and J1_2 all
                // share it.
                return new qp(interceptorMaker_Map, executorService, combined, qt, gl);
            }
            default: {
                // Reached for any caseId outside 0 through 19, for example 20 or -1, so an
                // unexpected id silently builds this fp instead of failing.
                final Ot taskFactory = (Ot) this.firstProvider.h();
                final By by = (By) this.secondProvider.h();
                // The X7 is read from field B of the Xp provider's a field, and is passed in the
                // slot where cases 1, 3, 9 and 15 pass an Np.
                final X7 ftesterCreator = (X7) ((Xp) this.thirdProvider).a.B;
                final fg fgProvider = (fg) ((bq) fourthProvider).a.h();
                // The fg comes from the bq provider's a field and is wrapped in an Ml with the
                // fixed first argument 12. Case 16 uses Ml with 7 and a ClientInfo instead.
                final Ml smdIdGeneratorP = new Ml(12, fgProvider);
                return new fp(taskFactory, by, ftesterCreator, smdIdGeneratorP);
            }
        }
    }
}
