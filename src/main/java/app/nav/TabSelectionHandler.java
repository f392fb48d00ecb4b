/*
 * Handles two one-argument callbacks for the documents drawer, chosen by kind. Kind 0 reacts to a
 * tab click. Choosing another tab makes its document the active one, passes the ad helper to
 * NavCalls.refresh and runs a DrawerRunnable after a delay, while clicking the selected tab runs
 * it at once. Any other kind handles a MenuOption by its ordinal, using the DocumentsFragment held
 * in dialog.
 */
package app.nav;

import android.util.TypedValue;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.internal.ads.Ad;

import java.util.List;

import actions.DrawerRunnable;
import app.appset.ComponentHolder;
import app.compat.CompatHelper;
import app.data.docs.DocRepository;
import drawer.DrawerPanel;
import flow.ReadonlyFlow;
import kotlin.jvm.functions.Function1;
import media.MediaNavigator;
import media.MediaRoute;
import navigation.NavCalls;
import valnodex.KotlinChecks;
import kotlin.jvm.internal.Lambda;
import runtime.KotlinUnit;
import app.support.ValueHolder;
import app.sync.AdHelperDelegate;
import app.ui.AppUtils;

public final class TabSelectionHandler extends Lambda implements Function1 {
    public final int kind;
    /**
     * Its value must be the DocumentsFragment; both kinds cast it when they use it.
     */
    public final ValueHolder dialog;
    public final DrawerPanel host;

    public TabSelectionHandler(ValueHolder dialog, DrawerPanel host, int n) {
        super(1);
        this.kind = n;
        this.dialog = dialog;
        this.host = host;
    }

    @Override
    public final Object invoke(Object p1) {
        KotlinUnit unit = KotlinUnit.INSTANCE;
        DrawerPanel host = this.host;
        ValueHolder dialog = this.dialog;
        switch (this.kind) {
            case 0: {
                Tab tab = (Tab) p1;
                KotlinChecks.checkParameter(tab, "tab");
                // The DrawerRunnable is built on every tab click, whether it runs now or later.
                DrawerRunnable action = new DrawerRunnable(1, host);
                if (!tab.selected) {
                    dialog.getClass();
                    DocumentsFragment fragment = (DocumentsFragment) dialog.value;
                    TabsModel viewModel = fragment.requireViewModel().tabsModel;
                    viewModel.getClass();
                    ((DocRepository) viewModel.repository).activeDocFlow.setValue(tab.doc.docId);
                    AdHelperDelegate ads = fragment.requireViewModel().mainModel.adHelper();
                    ads.getClass();
                    NavCalls.refresh(ads);
                    TypedValue typedValue = AppUtils.sTypedValue;
                    // Let the drawer finish before running the action
                    ((DrawerLayout) ((Ad) host.views).B).postDelayed(action, 300L);
                } else {
                    // Clicking the already selected tab skips the document switch and the 300 ms
                    // delay.
                    action.run();
                }
                return unit;
            }
            default: {
                MenuOption option = (MenuOption) p1;
                KotlinChecks.checkParameter(option, "option");
                // Ordinal 0 builds a message from the tab count, 1 navigates to a new MediaRoute,
                // and 2 registers a DrawerCloseListener built from host and dialog; other ordinals
                // do nothing.
                int ordinal = option.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            ((DrawerLayout) ((Ad) host.views).C).a(new DrawerCloseListener(host, dialog));
                            ((DrawerLayout) ((Ad) host.views).C).e(false);
                        }
                    } else {
                        MediaNavigator navigator = (MediaNavigator) ((DocumentsFragment) dialog.value).sharedViewModelDelegate.getValue();
                        navigator.getClass();
                        MediaRoute route = new MediaRoute();
                        NavCalls.navigate(navigator.controller, route, false, 6);
                    }
                } else {
                    TabsModel viewModel = ((DocumentsFragment) dialog.value).requireViewModel().tabsModel;
                    // Nothing happens when the tabs flow holds null; otherwise the list size is
                    // passed to buildMessage together with 1.
                    List tabs = (List) ((ReadonlyFlow) viewModel.tabsFlow).source.getValue();
                    if (tabs != null) {
                        int size = tabs.size();
                        ComponentHolder messageHolder = (ComponentHolder) viewModel.messageHolder;
                        // The closeHolder call runs only when sendResult returns a non-null
                        // result.
                        if ((KotlinUnit) CompatHelper.sendResult(messageHolder.buildMessage(size, 1), messageHolder) != null) {
                            com.google.android.gms.internal.play_billing.C_2.k((ComponentHolder) viewModel.closeHolder);
                        }
                    }
                }
                return unit;
            }
        }
    }
}
