/*
 * One Function2 class serves four list-adapter callbacks, picked by kind: identity of two
 * RecVarItem values by recVarId, content comparison, a constant key, and view inflation for a
 * parent and a layout id. The four shared static instances are the only ones created here, and
 * each passes arity 2 to LambdaBase.
 */
package app.dialogs;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;
import app.helpers.GeneratedHelpers;

import valnodex.KotlinChecks;
import valnodex.LambdaBase;

public final class RecVarCallbacks extends LambdaBase implements Function2 {
    public static final RecVarCallbacks ID_CALLBACK = new RecVarCallbacks(2, 0);
    public static final RecVarCallbacks CONTENT_CALLBACK = new RecVarCallbacks(2, 1);
    public static final RecVarCallbacks KEY_CALLBACK = new RecVarCallbacks(2, 2);
    public static final RecVarCallbacks VIEW_CALLBACK = new RecVarCallbacks(2, 3);
    /**
     * Selects the branch in invoke: 0 for id, 1 for content, 2 for key, and any other value for
     * inflation.
     */
    public final int kind;

    public RecVarCallbacks(int i, int i8) {
        super(i);
        this.kind = i8;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean areEqual;
        switch (this.kind) {
            case 0:
                RecVarItem recVarItem = (RecVarItem) obj;
                RecVarItem recVarItem2 = (RecVarItem) obj2;
                KotlinChecks.checkNotNullParameter(recVarItem, "$this$callback");
                KotlinChecks.checkNotNullParameter(recVarItem2, "it");
                // Items with the same recVarId count as the same item even when their text or
                // checked state differ.
                return Boolean.valueOf(recVarItem.recVarId == recVarItem2.recVarId);
            case 1:
                RecVarItem recVarItem3 = (RecVarItem) obj;
                RecVarItem recVarItem4 = (RecVarItem) obj2;
                KotlinChecks.checkNotNullParameter(recVarItem3, "$this$callback");
                KotlinChecks.checkNotNullParameter(recVarItem4, "it");
                // two checked items count as the same content
                if (!recVarItem3.checked || !recVarItem4.checked) {
                    // Otherwise full equality over id, initText, text and checked applies. So a
                    // text edit counts as a content change unless both items are checked.
                    areEqual = KotlinChecks.areEqual(recVarItem3, recVarItem4);
                } else {
                    areEqual = true;
                }
                return areEqual;
            case 2:
                RecVarItem recVarItem5 = (RecVarItem) obj;
                RecVarItem recVarItem6 = (RecVarItem) obj2;
                KotlinChecks.checkNotNullParameter(recVarItem5, "$this$callback");
                KotlinChecks.checkNotNullParameter(recVarItem6, "it");
                // Returns the same key for every pair of items, whatever their fields.
                return "rec_vars";
            default:
                ViewGroup parent = (ViewGroup) obj;
                // obj2 is unboxed to the layout resource id and passed along with parent.
                View inflate = GeneratedHelpers.inflate(parent, "parent", ((Number) obj2).intValue(), parent, false);
                KotlinChecks.checkNotNullExpressionValue(inflate, "from(parent.context).inf…          false\n        )");
                return inflate;
        }
    }
}
