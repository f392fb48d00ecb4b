/*
 * Builds a FullscreenAdController for an AdManager each time b is called. It wires in the
 * manager's refresh count, request counter, purchase flow and mutex, plus a function reference to
 * createAdRequest. caseIndex 0 passes 4 and an AdLoadCoroutine; any other value passes 1 and an
 * AdLoadTask. A new controller and new helper objects are created on every call, so nothing is
 * kept between calls.
 */
package ads2;

import java.util.concurrent.atomic.AtomicLong;

import l4.h0_2;

public final class AdRequestFlow extends X3.h_2 implements W3.a_2 {
    public final AdManager source;
    public final int caseIndex;

    public AdRequestFlow(AdManager source, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.source = source;
    }

    @Override
    public final Object b() {
        l4.h_2 flowOrNull;
        AdRequestFunction function;
        h0_2 adLoadingState;
        r4.d_2 executor;
        switch (this.caseIndex) {
            case 0:
                AdManager manager = this.source;
                AdLoadCoroutine coroutine = new AdLoadCoroutine(manager, null);
                adLoadingState = manager.homeAdRefreshCount;
                AtomicLong counter = manager.requestCounter;
                // The trailing 0 selects the createAdRequest branch of AdRequestFunction.k; a
                // nonzero value would instead send the argument down its Throwable branch.
                function = new AdRequestFunction(1, manager, AdManager.class, "createAdRequest",
                        "createAdRequest(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0);
                flowOrNull = manager.removeAdPurchased;
                executor = manager.mutex;
                return new FullscreenAdController(4, adLoadingState, executor, counter, flowOrNull, function, coroutine);
            default:
                AdManager manager2 = this.source;
                AdLoadTask task = new AdLoadTask(manager2, null);
                adLoadingState = manager2.homeAdRefreshCount;
                AtomicLong counter2 = manager2.requestCounter;
                function = new AdRequestFunction(1, manager2, AdManager.class, "createAdRequest",
                        "createAdRequest(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0);
                flowOrNull = manager2.removeAdPurchased;
                executor = manager2.mutex;
                return new FullscreenAdController(1, adLoadingState, executor, counter2, flowOrNull, function, task);
        }
    }
}
