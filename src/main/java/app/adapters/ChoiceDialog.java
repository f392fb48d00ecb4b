/*
 * Shows a Material alert dialog that lists whole numbers as choices. Its optional title string
 * resource and its list of numbers are read through two argument delegates, which the constructor
 * builds from the PROPERTIES array. Index 0 is titleRes and index 1 is values, so the array's
 * order must match every lookup. Item clicks go to a DialogClickListener built with this dialog.
 */
package app.adapters;

import android.app.Dialog;
import android.os.Bundle;

import app.args.ArgumentDelegateProvider;
import app.nav.DialogClickListener;

import java.util.ArrayList;
import java.util.Arrays;

public final class ChoiceDialog extends androidx.fragment.app.DialogFragment {
    public static final kotlin.reflect.KProperty[] PROPERTIES;
    public final kotlin.properties.ReadWriteProperty titleRes;
    public final kotlin.properties.ReadWriteProperty values;

    // Property references handed to the argument delegates
    static {
        kotlin.jvm.internal.MutablePropertyReference1Impl titleResReference = new kotlin.jvm.internal.MutablePropertyReference1Impl(ChoiceDialog.class, "titleRes", "getTitleRes()Ljava/lang/Integer;", 0);
        kotlin.jvm.internal.Reflection.mutableProperty1(titleResReference);
        PROPERTIES = new kotlin.reflect.KProperty[]{titleResReference, new kotlin.jvm.internal.MutablePropertyReference1Impl(ChoiceDialog.class, "values", "getValues()Ljava/util/ArrayList;", 0)};
    }

    public ChoiceDialog() {
        // Each property gets its own provider, made with this fragment and two nulls, and bound to
        // the matching KProperty.
        ArgumentDelegateProvider titleResProvider = new ArgumentDelegateProvider(this, null, null);
        kotlin.reflect.KProperty[] properties = PROPERTIES;
        this.titleRes = titleResProvider.provideDelegate(this, properties[0]);
        this.values = new ArgumentDelegateProvider(this, null, null).provideDelegate(this, properties[1]);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext());
        kotlin.reflect.KProperty[] properties = PROPERTIES;
        kotlin.reflect.KProperty titleResProperty = properties[0];
        Integer titleRes = (Integer) this.titleRes.getValue(this, titleResProperty);
        // A null titleRes gives a null title instead of a resource lookup.
        String title = titleRes != null ? getString(titleRes.intValue()) : null;
        builder.setTitle(title);
        kotlin.reflect.KProperty valuesProperty = properties[1];
        ArrayList<Integer> values = (ArrayList) this.values.getValue(this, valuesProperty);
        // Presized to the list's size. For example, values [12, 14] become the items "12" and
        // "14", shown in list order.
        ArrayList valuesString = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(values, 10));
        for (Object o : values) {
            valuesString.add(String.format("%d", Arrays.copyOf(new Object[]{(Number) o}, 1)));
        }
        CharSequence[] items = (CharSequence[]) valuesString.toArray(new String[0]);
        DialogClickListener choiceClick = new DialogClickListener(this, 9);
        builder.setItems(items, choiceClick);
        // The dialog is built here but not shown; the DialogFragment shows what this method
        // returns.
        return builder.create();
    }
}
