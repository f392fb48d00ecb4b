/*
 * Updates the recording controls from each RecStatus it receives. The button is enabled unless the
 * status is idle and activated whenever a status is present. The status line is shown only for a
 * text status. create stores the incoming status as state, and invoke runs the body at once.
 */
package app.lifecycle;

import android.view.View;
import android.widget.TextView;

import adloader.RecStatus;
import adloader.RecStatusIdle;
import adloader.RecStatusText;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import ui.bindings.MainLayoutBinding;

public final class StatusTextUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object state;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        RecStatus it = (RecStatus) this.state;
        MainLayoutBinding binding = this.holder.binding;
        // Example: RecStatusIdle gives a disabled but activated button; a null status gives an
        // enabled button that is not activated.
        binding.fab.setEnabled(!(it instanceof RecStatusIdle));
        boolean active = it != null;
        binding.fab.setActivated(active);
        TextView composeRecStatus = binding.statusText;
        Intrinsics.checkNotNullExpressionValue(composeRecStatus, "composeRecStatus");
        boolean isText = it instanceof RecStatusText;
        // The text is shown only for RecStatusText.
        composeRecStatus.setVisibility(!isText ? View.GONE : View.VISIBLE);
        String text = null;
        RecStatusText recStatusText = isText ? (RecStatusText) it : null;
        if (recStatusText != null) {
            String statusText = recStatusText.getText();
            if (statusText != null) {
                // An empty status text shows as "...", while a null text leaves text as null.
                text = statusText.length() == 0 ? "..." : statusText;
            }
        }
        // Statuses other than RecStatusText pass null here, which leaves the hidden view with no
        // text.
        composeRecStatus.setText(text);
        return Unit.INSTANCE;
    }

    public StatusTextUpdater(AdSession adSession, Continuation continuation) {
        super(2, continuation);
        this.holder = adSession;
    }

    public final AdSession holder;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StatusTextUpdater updater = new StatusTextUpdater(this.holder, continuation);
        // Each value gets a fresh instance, so each run reads its own status from state.
        updater.state = obj;
        return updater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StatusTextUpdater create = (StatusTextUpdater) create(obj, (Continuation) obj2);
        Unit this_launch = Unit.INSTANCE;
        // The body runs at once with Unit as its input, and invoke returns Unit whatever it did.
        create.invokeSuspend(this_launch);
        return this_launch;
    }
}
