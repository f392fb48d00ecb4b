/*
 * Forwards collection to a wrapped flow, putting a FlowScopeCollector around the downstream
 * collector with a number chosen from index. collect switches on index, builds that wrapper, lets
 * the delegate collect into it with the caller's continuation, and turns any result that is not
 * the suspended marker into Unit. Indexes 0 to 22 are handed on as given, and any index outside 0
 * to 24 falls to the default branch.
 */
package app.lifecycle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class DelegatingFlowWrapper implements Flow {
    /**
     * index is fixed when the wrapper is made, so every collect on one instance takes the same
     * branch and passes the same number.
     */
    public DelegatingFlowWrapper(Flow delegate, int index) {
        this.index = index;
        this.delegate = delegate;
    }

    public final Flow delegate;

    public final int index;

    // Index 23 is not passed on; the later cases map to the next index up.
    @Override
    public final Object collect(FlowCollector scope, Continuation continuation) {
        // The cases differ only in the number given to FlowScopeCollector; each call builds a
        // fresh wrapper around the caller's collector, so separate collections share nothing here.
        switch (index) {
            // Trace for index 0: collect builds FlowScopeCollector(scope, 0), the delegate
            // collects into it, and if that ends without suspending the caller gets Unit.
            case 0: {
                FlowScopeCollector flowScopeWrapper = new FlowScopeCollector(scope, 0);
                // The caller's continuation is handed on unchanged, so this method keeps no
                // suspension state of its own; if the delegate suspends, its later resumption goes
                // to that continuation.
                Object result = this.delegate.collect(flowScopeWrapper, continuation);
                // The suspended marker must come back untouched so the caller suspends; any other
                // value means collection ended, and it is replaced by Unit, so the delegate's own
                // return value never reaches the caller.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }

            // Index 1 reaches the collector as 1; from here through 22 the number always equals
            // the index.
            case 1: {
                FlowScopeCollector flowScopeWrapper = new FlowScopeCollector(scope, 1);
                Object result = this.delegate.collect(flowScopeWrapper, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }

            case 2: {
                FlowScopeCollector flowScopeWrapper = new FlowScopeCollector(scope, 2);
                Object result = this.delegate.collect(flowScopeWrapper, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }

            // Index 3 maps to 3. No branch catches anything, so an exception thrown by the
            // delegate's collect leaves this method unchanged.
            case 3: {
                FlowScopeCollector flowScopeWrapper = new FlowScopeCollector(scope, 3);
                Object result = this.delegate.collect(flowScopeWrapper, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }

            case 4: {
                FlowScopeCollector flowScopeWrapper = new FlowScopeCollector(scope, 4);
                Object result = this.delegate.collect(flowScopeWrapper, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }

            // Index 5 is passed as 5; collecting the same wrapper twice builds two separate
            // FlowScopeCollector instances.
            case 5: {
                FlowScopeCollector flowScopeWrapper = new FlowScopeCollector(scope, 5);
                Object result = this.delegate.collect(flowScopeWrapper, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }

            case 6: {
                FlowScopeCollector flowScopeWrapper = new FlowScopeCollector(scope, 6);
                Object result = this.delegate.collect(flowScopeWrapper, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }

            case 7: {
                FlowScopeCollector flowScopeWrapper = new FlowScopeCollector(scope, 7);
                Object result = this.delegate.collect(flowScopeWrapper, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }

            // Index 8 keeps its value; in this and every other branch the delegate is collected
            // exactly once per call.
            case 8: {
                FlowScopeCollector flowScopeWrapper = new FlowScopeCollector(scope, 8);
                Object result = this.delegate.collect(flowScopeWrapper, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }

            case 9: {
                FlowScopeCollector flowScopeWrapper = new FlowScopeCollector(scope, 9);
                Object result = this.delegate.collect(flowScopeWrapper, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }

            case 10: {
                FlowScopeCollector flowScopeWrapper = new FlowScopeCollector(scope, 10);
                Object result = this.delegate.collect(flowScopeWrapper, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }

            case 11: {
                FlowScopeCollector flowScopeWrapper = new FlowScopeCollector(scope, 11);
                Object result = this.delegate.collect(flowScopeWrapper, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }

            // Index 12 maps to 12, following the same rule as the cases around it.
            case 12: {
                FlowScopeCollector flowScopeWrapper = new FlowScopeCollector(scope, 12);
                Object result = this.delegate.collect(flowScopeWrapper, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }

            case 13: {
                FlowScopeCollector flowScopeWrapper = new FlowScopeCollector(scope, 13);
                Object result = this.delegate.collect(flowScopeWrapper, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }

            case 14: {
                FlowScopeCollector flowScopeWrapper = new FlowScopeCollector(scope, 14);
                Object result = this.delegate.collect(flowScopeWrapper, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }

            case 15: {
                FlowScopeCollector flowScopeWrapper = new FlowScopeCollector(scope, 15);
                Object result = this.delegate.collect(flowScopeWrapper, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }

            // Index 16 maps to 16, with the same suspended check on the result.
            case 16: {
                FlowScopeCollector flowScopeWrapper = new FlowScopeCollector(scope, 16);
                Object result = this.delegate.collect(flowScopeWrapper, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }

            case 17: {
                FlowScopeCollector flowScopeWrapper = new FlowScopeCollector(scope, 17);
                Object result = this.delegate.collect(flowScopeWrapper, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }

            case 18: {
                FlowScopeCollector flowScopeWrapper = new FlowScopeCollector(scope, 18);
                Object result = this.delegate.collect(flowScopeWrapper, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }

            case 19: {
                FlowScopeCollector flowScopeWrapper = new FlowScopeCollector(scope, 19);
                Object result = this.delegate.collect(flowScopeWrapper, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }

            case 20: {
                FlowScopeCollector flowScopeWrapper = new FlowScopeCollector(scope, 20);
                Object result = this.delegate.collect(flowScopeWrapper, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }

            case 21: {
                FlowScopeCollector flowScopeWrapper = new FlowScopeCollector(scope, 21);
                Object result = this.delegate.collect(flowScopeWrapper, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }

            // Index 22 is the last index handed to the collector as given.
            case 22: {
                FlowScopeCollector flowScopeWrapper = new FlowScopeCollector(scope, 22);
                Object result = this.delegate.collect(flowScopeWrapper, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }

            case 23: {
                FlowScopeCollector flowScopeWrapper = new FlowScopeCollector(scope, 24);
                Object result = this.delegate.collect(flowScopeWrapper, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }

            // Trace: new DelegatingFlowWrapper(flow, 24) collects through
            // FlowScopeCollector(scope, 25).
            case 24: {
                FlowScopeCollector flowScopeWrapper = new FlowScopeCollector(scope, 25);
                Object result = this.delegate.collect(flowScopeWrapper, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }

            // Negative indexes and every index above 24 land here and all share 26, so such
            // wrappers cannot be told apart by the number they pass.
            default: {
                FlowScopeCollector flowScopeWrapper = new FlowScopeCollector(scope, 26);
                Object result = this.delegate.collect(flowScopeWrapper, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
        }
    }
}
