/*
 * Configures a dialog builder, with kind picking the message and button. Each kind attaches a
 * PermissionClickListener of the same kind number, so kind 0 leads to app settings and the last
 * kind leads to the store page. Only the last kind also sets dismissButton.
 */
package app.rec;

import app.alert.DialogBuilder;
import app.ui.AppUtils;

public final class PermissionDialogFunction extends X3.h_2 implements W3.k_2 {
    public final int kind;
    public final c.k_2 activity;

    public PermissionDialogFunction(c.k_2 activity, int i3) {
        super(1);
        this.kind = i3;
        this.activity = activity;
    }

    @Override
    public final Object k(Object obj) {
        switch (this.kind) {
            case 0:
                DialogBuilder dialogBuilder = (DialogBuilder) obj;
                X3.g_2.e(dialogBuilder, "$this$show");
                c.k_2 activity = this.activity;
                // The message is a resource string, a newline, then the readable label of
                // RECORD_AUDIO, giving two lines: the text and the permission name.
                StringBuilder sb = new StringBuilder();
                sb.append(activity.getString(2131886264));
                sb.append("\n");
                sb.append(AppUtils.getPermissionLabel(activity, "android.permission.RECORD_AUDIO"));
                dialogBuilder.setMessage(sb.toString());
                dialogBuilder.setButton(2131886141, new PermissionClickListener(activity, 0));
                return J3.u_2.a;
            case 1:
                DialogBuilder dialogBuilder2 = (DialogBuilder) obj;
                X3.g_2.e(dialogBuilder2, "$this$show");
                dialogBuilder2.setMessage(2131886247);
                dialogBuilder2.setButton(2131886194, new PermissionClickListener(this.activity, 1));
                return J3.u_2.a;
            default:
                DialogBuilder dialogBuilder3 = (DialogBuilder) obj;
                X3.g_2.e(dialogBuilder3, "$this$show");
                // dismissButton is changed only in this branch; the other kinds leave the
                // builder's value as it is.
                dialogBuilder3.dismissButton = -2;
                dialogBuilder3.setMessage(2131886310);
                dialogBuilder3.setButton(2131886194, new PermissionClickListener(this.activity, 2));
                return J3.u_2.a;
        }
    }
}
