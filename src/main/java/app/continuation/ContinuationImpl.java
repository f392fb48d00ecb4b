/*
 * Continuation base that carries a coroutine context and tracks an intercepted wrapper of itself.
 * The context comes from the completion or is passed in explicitly, and getContext requires it to
 * be non-null. When the continuation finishes, releaseIntercepted waits out any in-flight claim on
 * the wrapper's reusable cancellable continuation. It then detaches that continuation from its
 * parent and replaces the wrapper with the completed marker.
 */
package app.continuation;

import app.async.CancellableContinuationImpl;
import app.async.internal.DispatchedContinuation;
import app.async.internal.DispatchedContinuationKt;
import app.coroutines.Continuation;
import app.coroutines.ContinuationInterceptor;
import app.coroutines.ContinuationInterceptorKey;
import app.coroutines.CoroutineContext;
import app.coroutines.CoroutineContextElement;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import valnodex.Intrinsics;

public abstract class ContinuationImpl extends BaseContinuationImpl {
    /**
     * Null when the one-argument constructor receives a null completion, in which case the
     * non-null check in getContext rejects it.
     */
    public final CoroutineContext _context;
    /**
     * Holds the interceptor's wrapper, this itself, or the completed marker after release;
     * releaseIntercepted skips the cleanup when it is null or this.
     */
    public transient Continuation intercepted;

    public ContinuationImpl(Continuation completion) {
        this(completion, completion != null ? completion.getContext() : null);
    }

    public ContinuationImpl(Continuation completion, CoroutineContext context) {
        super(completion);
        this._context = context;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this._context;
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    @Override
    public void releaseIntercepted() {
        Continuation cont = this.intercepted;
        if (cont != null && cont != this) {
            // The context must contain an interceptor, since a context without one fails the
            // non-null check here.
            CoroutineContextElement element = getContext().get(ContinuationInterceptorKey.INSTANCE);
            Intrinsics.checkNotNull(element);
            ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) element;
            DispatchedContinuation dispatched = (DispatchedContinuation) cont;
            AtomicReferenceFieldUpdater updater;
            // Spin until the reusable continuation is no longer claimed
            do {
                updater = DispatchedContinuation._reusableCancellableContinuation$FU;
            } while (updater.get(dispatched) == DispatchedContinuationKt.REUSABLE_CLAIMED);
            // Read again after the spin so the value tested below is no longer the claimed marker;
            // only a CancellableContinuationImpl state has a child link to detach.
            Object state = updater.get(dispatched);
            CancellableContinuationImpl cancellable;
            if (state instanceof CancellableContinuationImpl) {
                cancellable = (CancellableContinuationImpl) state;
            } else {
                cancellable = null;
            }
            if (cancellable != null) {
                cancellable.detachChild();
            }
        }
        // Set in every case, so the wrapper is dropped and the field records that release has
        // happened.
        this.intercepted = CompletedContinuation.INSTANCE;
    }
}
