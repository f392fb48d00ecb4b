/*
 * Bind callback for one variant row: each call copies the adapter's current RecVarItem into the
 * row's EditText, card and action view. The checked state decides whether the text can be edited,
 * the selected and checked looks, the card color, and whether the action view accepts clicks.
 * nameFlag is shared with RecVarTextWatcher so that text set here is not reported back as a user
 * edit.
 */
package app.dialogs;

import app.core.KotlinUnit;
import kotlin.jvm.functions.Function1;
import app.runnables.CaseRunnable;
import app.state.AdapterDelegate;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.card.MaterialCardView;

import java.util.List;

import valnodex.KotlinChecks;
import valnodex.LambdaBase;
import valnodex.MutableBooleanRef;

public final class RecVarTextBinder extends LambdaBase implements Function1 {
    public final MutableBooleanRef nameFlag;
    public final EditText editText;
    public final AdapterDelegate stateHolder;
    public final MaterialCardView card;
    public final int selectedColor;
    public final int defaultColor;
    public final View actionView;

    public RecVarTextBinder(
            MutableBooleanRef nameFlag, EditText editText, AdapterDelegate stateHolder, MaterialCardView card,
            int selectedColor, int defaultColor, View actionView) {
        super(1);
        this.nameFlag = nameFlag;
        this.editText = editText;
        this.stateHolder = stateHolder;
        this.card = card;
        this.selectedColor = selectedColor;
        this.defaultColor = defaultColor;
        this.actionView = actionView;
    }

    @Override
    public final Object invoke(Object obj) {
        KotlinChecks.checkNotNullParameter((List) obj, "it");
        // the flag is cleared so the text watcher ignores this programmatic change
        this.nameFlag.value = false;
        EditText editText = this.editText;
        Editable text = editText.getText();
        int length = editText.length();
        AdapterDelegate adapterDelegate = this.stateHolder;
        // Replaces the whole content inside the existing Editable. The flag is set back right
        // after, so later typing is reported again.
        text.replace(0, length, ((RecVarItem) adapterDelegate.getItem()).text);
        this.nameFlag.value = true;
        // The original recognized text serves as the hint, showing when the field is empty.
        editText.setHint(((RecVarItem) adapterDelegate.getItem()).initText);
        editText.setEnabled(((RecVarItem) adapterDelegate.getItem()).checked);
        boolean z = ((RecVarItem) adapterDelegate.getItem()).checked;
        View view = adapterDelegate.itemView;
        view.setSelected(z);
        // Posts work on the EditText to the row view's queue, so it runs after this bind. This
        // happens only for an enabled field that lacks focus.
        if (editText.isEnabled() && !editText.hasFocus()) {
            view.post(new CaseRunnable(7, editText));
        }
        MaterialCardView materialCardView = this.card;
        materialCardView.setChecked(((RecVarItem) adapterDelegate.getItem()).checked);
        // The color follows the card's J field as read after setChecked: true gives selectedColor
        // and false gives defaultColor.
        materialCardView.setCardBackgroundColor(materialCardView.J ? this.selectedColor : this.defaultColor);
        // A checked row's action view ignores clicks; unchecked rows can still be tapped.
        this.actionView.setClickable(!((RecVarItem) adapterDelegate.getItem()).checked);
        return KotlinUnit.INSTANCE;
    }
}
