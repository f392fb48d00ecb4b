/*
 * Reads one preference stored under the captured key and passes the value through a converter.
 * Kind selects the type: 0 is boolean, 1 is int, 2 is long, and anything else is string. The
 * second argument is a key string that is only null-checked; the read always uses the captured
 * key.
 */
package app.ui;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrefValueReader extends Lambda implements Function2 {
    public final int kind;
    public final Function1 $reader;
    public final String $key;

    public PrefValueReader(Function1 unaryFunction, String str, int i) {
        super(2);
        kind = i;
        $reader = unaryFunction;
        $key = str;
    }

    /**
     * The short form takes its converter from PrefConverters, LONG_READ for kind 2 and
     * IDENTITY_READ otherwise.
     */
    public PrefValueReader(String str, int i) {
        this(i == 2 ? PrefConverters.LONG_READ : PrefConverters.IDENTITY_READ, str, i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = $key;
        Function1 unaryFunction = $reader;
        switch (kind) {
            case 0: {
                SharedPreferences singlePrefDelegate = (SharedPreferences) obj;
                String it = (String) obj2;
                // A null preferences object or a null key throws here, before anything is read.
                Intrinsics.checkNotNullParameter(singlePrefDelegate, "$this$singlePrefDelegate");
                Intrinsics.checkNotNullParameter(it, "it");
                // An absent key reads as false, and the int and long cases below likewise read
                // absent keys as 0 and 0L. The converter cannot tell whether the key was missing
                // or was stored with that value.
                Boolean z = singlePrefDelegate.getBoolean(str, false);
                return unaryFunction.invoke(z);
            }
            case 1: {
                SharedPreferences singlePrefDelegate2 = (SharedPreferences) obj;
                String it = (String) obj2;
                Intrinsics.checkNotNullParameter(singlePrefDelegate2, "$this$singlePrefDelegate");
                Intrinsics.checkNotNullParameter(it, "it");
                Integer iValueOf = singlePrefDelegate2.getInt(str, 0);
                return unaryFunction.invoke(iValueOf);
            }
            case 2: {
                SharedPreferences singlePrefDelegate3 = (SharedPreferences) obj;
                String it = (String) obj2;
                Intrinsics.checkNotNullParameter(singlePrefDelegate3, "$this$singlePrefDelegate");
                Intrinsics.checkNotNullParameter(it, "it");
                Long lValueOf = singlePrefDelegate3.getLong(str, 0L);
                return unaryFunction.invoke(lValueOf);
            }
            default: {
                SharedPreferences singlePrefDelegate4 = (SharedPreferences) obj;
                String it = (String) obj2;
                Intrinsics.checkNotNullParameter(singlePrefDelegate4, "$this$singlePrefDelegate");
                Intrinsics.checkNotNullParameter(it, "it");
                // Strings have no fallback. A missing key or a null value throws
                // IllegalArgumentException before the converter runs.
                String string = singlePrefDelegate4.getString(str, null);
                if (string == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                return unaryFunction.invoke(string);
            }
        }
    }
}
