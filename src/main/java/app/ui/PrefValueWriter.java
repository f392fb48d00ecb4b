/*
 * Writes one value into a SharedPreferences.Editor after passing it through a converter. Kind
 * selects the put method: 0 is boolean, 1 is int, 2 is long, and 3 is string. Any other kind
 * writes nothing and instead builds a PrefGetterPutSetter from the third argument, the captured
 * object used as a Callback, and the first argument used as an Owner.
 */
package app.ui;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import callbacks.Callback;
import kotlin.Unit;
import ownership.Owner;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrefValueWriter extends Lambda implements Function3 {
    public final int kind;
    public final Object $writer;

    public PrefValueWriter(int i) {
        // The single-argument form picks LONG_WRITE for kind 2 and IDENTITY_WRITE for every other
        // kind.
        this(i, i == 2 ? PrefConverters.LONG_WRITE : PrefConverters.IDENTITY_WRITE);
    }

    public PrefValueWriter(int i, Object obj) {
        super(3);
        kind = i;
        $writer = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Object obj4 = $writer;
        switch (kind) {
            case 0: {
                SharedPreferences.Editor singlePrefDelegate = (SharedPreferences.Editor) obj;
                // Unlike the reader, the writer takes the key from its second argument, and the
                // third argument is the value to convert.
                String k = (String) obj2;
                Intrinsics.checkNotNullParameter(singlePrefDelegate, "$this$singlePrefDelegate");
                Intrinsics.checkNotNullParameter(k, "k");
                // The converter must return a non-null Boolean, because putBoolean takes a
                // primitive and the result is unboxed.
                singlePrefDelegate.putBoolean(k, (Boolean) ((Function1) obj4).invoke(obj3));
                // The method only puts the value. It never commits or applies the editor, so that
                // stays with whoever supplied the editor.
                return Unit.INSTANCE;
            }
            case 1: {
                SharedPreferences.Editor singlePrefDelegate2 = (SharedPreferences.Editor) obj;
                String k = (String) obj2;
                Intrinsics.checkNotNullParameter(singlePrefDelegate2, "$this$singlePrefDelegate");
                Intrinsics.checkNotNullParameter(k, "k");
                // Int and long accept any Number from the converter and narrow it. A Long 5 stores
                // as int 5, and a value outside int range keeps only its low 32 bits.
                singlePrefDelegate2.putInt(k, ((Number) ((Function1) obj4).invoke(obj3)).intValue());
                return Unit.INSTANCE;
            }
            case 2: {
                SharedPreferences.Editor singlePrefDelegate3 = (SharedPreferences.Editor) obj;
                String k = (String) obj2;
                Intrinsics.checkNotNullParameter(singlePrefDelegate3, "$this$singlePrefDelegate");
                Intrinsics.checkNotNullParameter(k, "k");
                singlePrefDelegate3.putLong(k, ((Number) ((Function1) obj4).invoke(obj3)).longValue());
                return Unit.INSTANCE;
            }
            case 3: {
                SharedPreferences.Editor singlePrefDelegate4 = (SharedPreferences.Editor) obj;
                String k = (String) obj2;
                Intrinsics.checkNotNullParameter(singlePrefDelegate4, "$this$singlePrefDelegate");
                Intrinsics.checkNotNullParameter(k, "k");
                singlePrefDelegate4.putString(k, (String) ((Function1) obj4).invoke(obj3));
                return Unit.INSTANCE;
            }
            default: {
                Owner resetOnChange = (Owner) obj;
                // For this kind the captured object must be a Callback and not a converter
                // function, or the cast fails.
                return new PrefGetterPutSetter(obj3, (Callback) obj4, resetOnChange, 13);
            }
        }
    }
}
