/*
 * Comparator with three orderings chosen by kind. Kind 0 orders views by their top position in the
 * window, kind 1 orders records by an index looked up from their id in a map, and any other kind
 * orders toggle-group buttons by checked state, then pressed state, then child index. The target
 * holds whatever the chosen ordering needs: a location array, the id map, or the button group.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;
import java.util.Map;

import app.rec.DictRecord;
import kotlin.comparisons.ComparisonsKt;

public final class ViewOrderComparator implements Comparator {
    public final int kind;
    public final Object target;

    public ViewOrderComparator(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final int compare(Object object, Object object2) {
        switch (kind) {
            case 0: {
                // by vertical position in the window
                View view = (View) object;
                // The array must have at least two slots and is reused for both views. The first
                // view's Y is saved before the second call overwrites it. Tops of 300 and 120 give
                // a positive result, so the second view sorts first.
                int[] location = (int[]) target;
                view.getLocationInWindow(location);
                Integer position = location[1];
                ((View) object2).getLocationInWindow(location);
                return ComparisonsKt.compareValues(position, location[1]);
            }
            case 1: {
                // by the order the map gives to each record
                String str = ((DictRecord) object).id;
                Map map = (Map) target;
                // compareValues puts null before any value, so ids missing from the map sort ahead
                // of mapped ones. With the map {a:2, b:0}, b comes before a.
                return ComparisonsKt.compareValues((Integer) map.get(str), (Integer) map.get(((DictRecord) object2).id));
            }
            default: {
                // checked first, then pressed, then position in the group
                MaterialButton button = (MaterialButton) object;
                MaterialButton button2 = (MaterialButton) object2;
                // false sorts before true, so unchecked buttons come first, then unpressed
                // before pressed
                int compareTo = Boolean.valueOf(button.isChecked()).compareTo(Boolean.valueOf(button2.isChecked()));
                if (compareTo == 0) {
                    compareTo = Boolean.valueOf(button.isPressed()).compareTo(Boolean.valueOf(button2.isPressed()));
                    if (compareTo == 0) {
                        ViewGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) target;
                        // The last tie-break keeps layout order: child indexes 0 and 2 give a
                        // negative result. A button outside the group gets index -1 and sorts
                        // first.
                        compareTo = Integer.valueOf(materialButtonToggleGroup.indexOfChild(button))
                                .compareTo(Integer.valueOf(materialButtonToggleGroup.indexOfChild(button2)));
                    }
                }
                return compareTo;
            }
        }
    }
}
