/*
 * Creates ExecutorDispatcher instances for a component container, one factory per executor
 * qualifier: kind 0 uses the background qualifier, 1 lightweight, 2 blocking, and any other kind
 * the UI qualifier. Each create builds a CheckState from the qualifier class and Executor.class,
 * passes it to the container, checks the result is non-null and wraps it in a new dispatcher, so
 * every call yields a fresh dispatcher. The four static instances cover kinds 0 to 3.
 */
package app.inject;

import valnodex.KotlinChecks;

import com.google.android.gms.internal.ads.Ad;

import coroutines.ExecutorDispatcher;

import java.util.concurrent.Executor;

import qualifiers.BackgroundQualifier;
import qualifiers.BlockingQualifier;
import qualifiers.LightweightQualifier;
import qualifiers.UiQualifier;

import components.CheckState;
import components.InstanceFactory;

public final class ExecutorComponentFactory implements InstanceFactory {
    public final int kind;
    public final static ExecutorComponentFactory backgroundExecutor = new ExecutorComponentFactory(0);
    public final static ExecutorComponentFactory lightweightExecutor = new ExecutorComponentFactory(1);
    public final static ExecutorComponentFactory blockingExecutor = new ExecutorComponentFactory(2);
    public final static ExecutorComponentFactory uiExecutor = new ExecutorComponentFactory(3);

    public ExecutorComponentFactory(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(Ad container) {
        switch (kind) {
            case 0: {
                Object executor = container.A(new CheckState(BackgroundQualifier.class, Executor.class));
                // A null result throws with this message before any dispatcher is built, and a
                // result that is not an Executor fails the cast below.
                KotlinChecks.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorDispatcher((Executor) executor);
            }
            case 1: {
                Object executor = container.A(new CheckState(LightweightQualifier.class, Executor.class));
                KotlinChecks.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorDispatcher((Executor) executor);
            }
            case 2: {
                Object executor = container.A(new CheckState(BlockingQualifier.class, Executor.class));
                KotlinChecks.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorDispatcher((Executor) executor);
            }
            // Reached for kind 3 and for any kind outside 0 to 2, so an unexpected kind gets the
            // UI executor without any error.
            default: {
                Object executor = container.A(new CheckState(UiQualifier.class, Executor.class));
                KotlinChecks.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new ExecutorDispatcher((Executor) executor);
            }
        }
    }
}
