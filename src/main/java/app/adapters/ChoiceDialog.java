package app.adapters;

import android.app.Dialog;
import android.os.Bundle;

import app.args.ArgumentProvider;
import app.compat.CompatHelper;
import app.nav.DialogClickListener;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Two argument delegates back this dialog: titleRes holds an optional string resource id for the
 * title, and values holds the integers offered as choices.
 */
public final class ChoiceDialog extends j0.t_2 {
    public static final e4.c_2[] PROPERTIES;
    public final a4.a_2 titleRes;
    public final a4.a_2 values;

    // Property references handed to the argument delegates
    static {
        X3.j_2 titleResReference = new X3.j_2(ChoiceDialog.class, "titleRes", "getTitleRes()Ljava/lang/Integer;");
        X3.r.a.getClass();
        // The order is fixed: index 0 is titleRes and index 1 is values. Both the constructor and
        // r0 index into this array, so reordering it swaps the two delegates.
        PROPERTIES = new e4.c_2[]{titleResReference, new X3.j_2(ChoiceDialog.class, "values", "getValues()Ljava/util/ArrayList;")};
    }

    public ChoiceDialog() {
        ArgumentProvider titleResProvider = CompatHelper.argument(this, null, 3);
        e4.c_2[] properties = PROPERTIES;
        this.titleRes = titleResProvider.provideDelegate(this, properties[0]);
        this.values = CompatHelper.argument(this, null, 3).provideDelegate(this, properties[1]);
    }

    @Override
    public final Dialog r0(Bundle bundle) {
        C2.b_2 builder = new C2.b_2(k0());
        e4.c_2[] properties = PROPERTIES;
        e4.c_2 titleResProperty = properties[0];
        Integer titleRes = (Integer) this.titleRes.h(this, titleResProperty);
        // With no titleRes the dialog has no title.
        String title = titleRes != null ? H(titleRes.intValue()) : null;
        h.f_2 params = (h.f_2) builder.C;
        params.d = title;
        e4.c_2 valuesProperty = properties[1];
        ArrayList<Integer> values = (ArrayList) this.values.h(this, valuesProperty);
        ArrayList valuesString = new ArrayList(K3.l_2.l0(values, 10));
        // There is one entry per value, in the order of values. String.format uses the default
        // locale, so 12 becomes "12".
        for (Object o : values) {
            valuesString.add(String.format("%d", Arrays.copyOf(new Object[]{(Number) o}, 1)));
        }
        CharSequence[] items = (CharSequence[]) valuesString.toArray(new String[0]);
        DialogClickListener choiceClick = new DialogClickListener(this, 9);
        params.n = items;
        params.p = choiceClick;
        return builder.g();
    }
}
