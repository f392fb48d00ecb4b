/*
 * Immutable, serializable value for one recognition variant: an id, the original text, the current
 * editable text and a checked flag. Equality and hashing cover all four fields, which the
 * adapter's content comparison relies on. copy builds edited versions of an item.
 */
package app.dialogs;

import app.helpers.GeneratedHelpers;

import com.google.android.gms.internal.measurement.B0_2;

import java.io.Serializable;

import valnodex.KotlinChecks;

public final class RecVarItem implements Serializable {
    public final boolean checked;
    public final int recVarId;
    public final String text;
    public final String initText;

    public RecVarItem(String str, int id, String text, boolean z) {
        KotlinChecks.checkNotNullParameter(str, "initText");
        KotlinChecks.checkNotNullParameter(text, "text");
        this.recVarId = id;
        this.initText = str;
        this.text = text;
        this.checked = z;
    }

    // bit 8 of the mask keeps the current checked state
    public static RecVarItem copy(RecVarItem recVarItem, String newText, boolean newChecked, int i) {
        // Example: mask 8 with newChecked false keeps a checked item checked, while mask 0 applies
        // newChecked. text is always replaced by newText, and id and initText are carried over.
        boolean checked = (i & 8) != 0 ? recVarItem.checked : newChecked;
        String initText = recVarItem.initText;
        KotlinChecks.checkNotNullParameter(initText, "initText");
        KotlinChecks.checkNotNullParameter(newText, "text");
        return new RecVarItem(initText, recVarItem.recVarId, newText, checked);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecVarItem)) {
            return false;
        }
        RecVarItem recVarItem = (RecVarItem) obj;
        int recVarId = recVarItem.recVarId;
        if (this.recVarId != recVarId) {
            return false;
        }
        if (!KotlinChecks.areEqual(this.initText, recVarItem.initText)) {
            return false;
        }
        if (!KotlinChecks.areEqual(this.text, recVarItem.text)) {
            return false;
        }
        return this.checked == recVarItem.checked;
    }

    @Override
    public final int hashCode() {
        // The boolean part uses 1231/1237 as Boolean.hashCode does and is added to the
        // 31-multiplied hash of id, initText and text, so equal items hash equally.
        return (this.checked ? 1231 : 1237) + GeneratedHelpers.addHash(GeneratedHelpers.addHash(this.recVarId * 31, 31, this.initText), 31, this.text);
    }

    @Override
    public final String toString() {
        // Produces, for example, RecVarItem(id=0, initText=a, text=a, checked=true). The last two
        // arguments supply the checked value and the closing parenthesis.
        return B0_2.n(new StringBuilder("RecVarItem(id=").append(this.recVarId).append(", initText=").append(this.initText).append(", text=").append(this.text).append(", checked="), this.checked, ')');
    }
}
