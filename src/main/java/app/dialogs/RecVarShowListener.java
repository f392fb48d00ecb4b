/*
 * When the selection dialog appears, this starts collecting the items state so the positive button
 * can follow it, and animates the custom view in. The collector gets the dialog's lifecycle owner
 * and the STARTED state, and it runs in a scope obtained from that owner.
 */
package app.dialogs;

import app.alert.SimpleAlertDialog;
import app.flow.Dispatcher;
import app.launch.BillingClientHolder;
import app.ui.DelegatingMutableState;
import app.util.FocusHelper;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.W_2;
import androidx.lifecycle.r;
import androidx.lifecycle.z_2;

import valnodex.KotlinChecks;

public final class RecVarShowListener implements DialogInterface.OnShowListener {
    public final SimpleAlertDialog alertDialog;
    public final Dispatcher itemsState;
    public final View customView;

    public RecVarShowListener(SimpleAlertDialog alertDialog, DelegatingMutableState itemsState, View customView) {
        this.alertDialog = alertDialog;
        this.itemsState = itemsState;
        this.customView = customView;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        SimpleAlertDialog alertDialog = this.alertDialog;
        KotlinChecks.checkNotNullParameter(alertDialog, "$alertDialog");
        Dispatcher dispatcher = this.itemsState;
        KotlinChecks.checkNotNullParameter(dispatcher, "$itemsStateFlow");
        View customView = this.customView;
        KotlinChecks.checkNotNullParameter(customView, "$customView");
        // -1 is DialogInterface.BUTTON_POSITIVE, the button the collector receives.
        Button positiveButton = alertDialog.getButton(-1);
        androidx.lifecycle.p_2 startedState = androidx.lifecycle.p_2.STARTED;
        z_2 owner = alertDialog.getLifecycleOwner();
        ItemsCollector repeatOnLifecycle = new ItemsCollector(
                dispatcher, owner, startedState, null, positiveButton);
        r mainScope = W_2.g(owner);
        // Launches the collector as a coroutine in the scope derived from the same lifecycle
        // owner.
        BillingClientHolder.launch(mainScope, null, null, repeatOnLifecycle, 3);
        // Runs right after the launch; it does not wait for the collector.
        FocusHelper.animateIn(customView, alertDialog.getLifecycleOwner(), 300L);
    }
}
