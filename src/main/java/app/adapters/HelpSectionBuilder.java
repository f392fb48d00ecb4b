/*
 * Fills a settings group with fixed rows, then hands the same group to an optional follow-up
 * function. Kind 0 adds four icon rows, two of which open web pages whose query carries the app's
 * package name. Any other kind adds three rows, and the last of them is wrapped in a debounced
 * click listener. Each row's text comes from a string resource resolved through the fragment's
 * activity or context, and rows are added in array order.
 */
package app.adapters;

import ads2.ContextAction;
import ads2.FragmentActionTask;

import app.billing.OpenLinkAction;
import app.di.TaskFactory;
import kotlin.jvm.functions.Function1;
import app.settings.SettingsFragment;
import app.ui.AppUtils;
import app.ui.DebouncedClickListener;

import activity.ActionKey;

import compat.DrawableLoader;

import runtime.KotlinUnit;

import valnodex.FunctionBase;
import valnodex.KotlinChecks;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

public final class HelpSectionBuilder extends FunctionBase implements Function1 {
    public final int kind;
    /**
     * This is the settings fragment, held as ComponentCallbacks. Each row resolves its activity or
     * context from it at invoke time rather than at construction.
     */
    public final ComponentCallbacks context;
    /**
     * This continuation is optional. When it is non-null it receives the group after the built-in
     * rows, so its entries follow them.
     */
    public final Function1 next;

    public HelpSectionBuilder(final int kind, final SettingsFragment settingsFragment, final Function1 helpFunction) {
        super(1);
        this.kind = kind;
        this.context = settingsFragment;
        this.next = helpFunction;
    }

    @Override
    public final Object invoke(final Object o) {
        final KotlinUnit unit = KotlinUnit.VALUE;
        final Function1 next = this.next;
        final ComponentCallbacks context = this.context;
        switch (kind) {
            case 0:
                KotlinChecks.checkParam((SettingsGroupBuilder) o, "$this$group");
                KotlinChecks.checkParam(context, "<this>");
                // Each row looks the activity up again, and builds its string, icon drawable and
                // action from that lookup.
                final ActionKey findActivity = AppUtils.findActivity(context);
                final String string = findActivity.getString(2131886236);
                KotlinChecks.checkValue(string, "getString(...)");
                final Drawable icon = DrawableLoader.load(findActivity, 2131165405);
                final ContextAction contextAction = new ContextAction(findActivity, 2);
                final TextItem item = new TextItem(string, null, icon, contextAction, 26);
                final ActionKey findActivity2 = AppUtils.findActivity(context);
                // Uri.encode percent-escapes the package name before it is appended as the query
                // value. A name such as a.b.c passes through unchanged, since letters and dots are
                // not escaped.
                final String helpUrl = "https://vendor.example/links/help?app=" + Uri.encode(findActivity2.getPackageName());
                KotlinChecks.checkNotNull(helpUrl);
                final String string2 = findActivity2.getString(2131886191);
                KotlinChecks.checkValue(string2, "getString(...)");
                final Drawable icon2 = DrawableLoader.load(findActivity2, 2131165386);
                final OpenLinkAction linkAction = new OpenLinkAction(findActivity2, helpUrl, 1);
                final TextItem item2 = new TextItem(string2, null, icon2, linkAction, 26);
                final Context findActivity3 = AppUtils.findActivity(context);
                final String string3 = findActivity3.getString(2131886159);
                KotlinChecks.checkValue(string3, "getString(...)");
                final Drawable icon3 = DrawableLoader.load(findActivity3, 2131165380);
                final TaskFactory task = new TaskFactory(findActivity3, 9, null);
                final TextItem item3 = new TextItem(string3, null, icon3, task, 26);
                final ActionKey findActivity4 = AppUtils.findActivity(context);
                final String privacyUrl = "https://vendor.example/links/privacy?app=" + Uri.encode(findActivity4.getPackageName());
                KotlinChecks.checkNotNull(privacyUrl);
                final String string4 = findActivity4.getString(2131886230);
                KotlinChecks.checkValue(string4, "getString(...)");
                final Drawable icon4 = DrawableLoader.load(findActivity4, 2131165403);
                final OpenLinkAction linkAction2 = new OpenLinkAction(findActivity4, privacyUrl, 2);
                // Rows are added in array order, so the help link follows the first row and the
                // privacy link comes last.
                for (final SettingsItem entry : new SettingsItem[] { item, item2, item3, new TextItem(string4, null, icon4, linkAction2, 26) }) {
                    if (entry != null) {
                        ((SettingsGroupBuilder) o).addEntry(entry);
                    }
                }
                // The follow-up runs only after every built-in row is in the group.
                if (next != null) {
                    next.invoke((SettingsGroupBuilder) o);
                }
                return unit;
            default:
                KotlinChecks.checkParam((SettingsGroupBuilder) o, "$this$group");
                KotlinChecks.checkParam(context, "<this>");
                final ActionKey findActivity5 = AppUtils.findActivity(context);
                final String string6 = findActivity5.getString(2131886303);
                KotlinChecks.checkValue(string6, "getString(...)");
                final ContextAction contextAction2 = new ContextAction(findActivity5, 3);
                // This row and the last one in this branch carry no icon and pass 30 as the final
                // argument, while the icon rows pass 26 or 24.
                final TextItem item4 = new TextItem(string6, null, null, contextAction2, 30);
                final ActionKey findActivity6 = AppUtils.findActivity(context);
                final String string7 = findActivity6.getString(2131886306);
                KotlinChecks.checkValue(string7, "getString(...)");
                // The second string becomes the row's subtitle; unlike the title, it is not
                // null-checked.
                final String string8 = findActivity6.getString(2131886307);
                final Drawable icon5 = DrawableLoader.load(findActivity6, 2131165416);
                final ContextAction contextAction3 = new ContextAction(findActivity6, 4);
                final TextItem item5 = new TextItem(string7, string8, icon5, contextAction3, 24);
                // The last row's title is resolved through getContext rather than findActivity.
                final Context context2 = AppUtils.getContext(context);
                final String string9 = context2.getString(2131886305);
                KotlinChecks.checkValue(string9, "getString(...)");
                final FragmentActionTask fragmentActionStateFlowAction = new FragmentActionTask(context, 15);
                // The fragment task is wrapped in a DebouncedClickListener built with 5000, and
                // that listener, not the task itself, becomes the row's action.
                final DebouncedClickListener clickListener = new DebouncedClickListener(5000, fragmentActionStateFlowAction);
                for (final SettingsItem entry2 : new SettingsItem[] { item4, item5, new TextItem(string9, null, null, clickListener, 30) }) {
                    if (entry2 != null) {
                        ((SettingsGroupBuilder) o).addEntry(entry2);
                    }
                }
                if (next != null) {
                    next.invoke((SettingsGroupBuilder) o);
                }
                return unit;
        }
    }
}
