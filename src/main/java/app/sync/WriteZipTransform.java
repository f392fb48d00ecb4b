/*
 * Function that runs a string through TextUtils.prepare and returns the prepared text with every
 * '\n' character dropped. For example, a prepared "a\nb" yields "ab". The receiver is checked for
 * null first, and the result is checked before it is returned.
 */
package app.sync;

import kotlin.jvm.functions.Function1;

import valnodex.KotlinChecks;
import kotlin.jvm.internal.Lambda;

import text.TextUtils;

// Prepares the text and removes its line breaks; both modes behave the same
public final class WriteZipTransform extends Lambda implements Function1 {

    public static final WriteZipTransform zeroMode = new WriteZipTransform(1, 0);
    public static final WriteZipTransform oneMode = new WriteZipTransform(1, 1);

    /**
     * mode is stored but invoke never reads it.
     */
    public final int mode;

    public WriteZipTransform(final int arity, final int mode) {
        super(arity);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object object) {
        String text = (String) object;
        KotlinChecks.checkParameterNotNull(text, "$this$writeZip");
        String newText = TextUtils.prepare(text);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < newText.length(); i++) {
            char c = newText.charAt(i);
            // Only line feeds are dropped; carriage returns and other whitespace are kept.
            if (c != '\n') {
                sb.append(c);
            }
        }
        String result = sb.toString();
        KotlinChecks.checkValueNotNull(result, "toString(...)");
        return result;
    }
}
