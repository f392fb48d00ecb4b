/*
 * Context-carrying counterpart of RestrictedSuspendLambda: a ContinuationImpl that exposes a fixed
 * arity and describes itself as a lambda until it is bound to a completion.
 */
package app.continuation;

import app.coroutines.Continuation;
import valnodex.FunctionBase;
import valnodex.Intrinsics;
import valnodex.Reflection;
import valnodex.ReflectionFactory;

public abstract class SuspendLambda extends ContinuationImpl implements FunctionBase {
    public final int arity;

    public SuspendLambda(int arity, Continuation completion) {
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
        // Reads the completion field directly; when it is null the reflection factory renders the
        // lambda, otherwise the parent's toString is used.
        if (this.completion == null) {
            Reflection.factory.getClass();
            renderLambdaToString = ReflectionFactory.renderLambdaToString(this);
            Intrinsics.checkNotNullExpressionValue(renderLambdaToString, "renderLambdaToString(...)");
        } else {
            renderLambdaToString = super.toString();
        }
        return renderLambdaToString;
    }
}
