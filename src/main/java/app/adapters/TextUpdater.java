/*
 * Sets a TextView's text from the item obtained through itemSource.w() each time it is invoked
 * with a list. Type 0 shows a CategoryItem title, and any other type shows an InfoItem text.
 */
package app.adapters;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class TextUpdater extends Lambda implements Function1 {
    public final TextView textView;
    public final H3.b_2 itemSource;
    public final int type;

    public TextUpdater(TextView textView, H3.b_2 itemSource, int type) {
        super(1);
        this.type = type;
        this.textView = textView;
        this.itemSource = itemSource;
    }

    @Override
    public final Object invoke(Object items) {
        int i = this.type;
        if (i == 0) {
            Intrinsics.checkNotNullParameter((List) items, "it");
            // The result of itemSource.w() is cast to CategoryItem; any other class throws
            // ClassCastException.
            this.textView.setText(((CategoryItem) this.itemSource.w()).title);
            return Unit.INSTANCE;
        }
        // The list argument is only null-checked; its contents never affect the text.
        Intrinsics.checkNotNullParameter((List) items, "it");
        this.textView.setText(((InfoItem) this.itemSource.w()).text);
        return Unit.INSTANCE;
    }
}
