/*
 * Restricted-context continuation that also acts as a function of fixed arity, recording the arity
 * given at construction and reporting it through getArity.
 */
package app.continuation;

import kotlin.coroutines.Continuation;
import valnodex.FunctionBase;
import valnodex.Intrinsics;
import valnodex.Reflection;
import valnodex.ReflectionFactory;

public abstract class RestrictedSuspendLambda extends RestrictedContinuationImpl implements FunctionBase {
    public final int arity;

    public RestrictedSuspendLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        String renderLambdaToString;
        // A null completion marks the unbound template instance, which the reflection factory
        // renders as a lambda; bound instances fall back to the parent's description.
        if (getCompletion() == null) {
            Reflection.factory.getClass();
            renderLambdaToString = ReflectionFactory.renderLambdaToString(this);
            Intrinsics.checkNotNullExpressionValue(renderLambdaToString, "renderLambdaToString(...)");
        } else {
            renderLambdaToString = super.toString();
        }
        return renderLambdaToString;
    }
}
