/*
 * Coroutine body that turns a Doc into a DocInfo. It counts chars, counts words with the
 * default-locale word BreakIterator, measures the UTF-8 byte length and carries over the creation
 * time. It touches no shared state and returns the result directly.
 */
package app.lifecycle;

import android.util.TypedValue;

import java.text.BreakIterator;

import kotlin.coroutines.Continuation;
import app.data.docs.Doc;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.text.Charsets;

public final class DocInfoComputer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Doc source;

    public DocInfoComputer(Doc doc, Continuation continuation) {
        super(2, continuation);
        this.source = doc;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Builds a fresh instance for the given continuation and runs its body at once with Unit
        // as the resumed value.
        return ((DocInfoComputer) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DocInfoComputer(this.source, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Doc doc = this.source;
        long created = doc.created;
        // Length counts UTF-16 chars, so a character outside the basic plane counts as 2.
        int length = doc.content.length();
        String text = doc.content;
        Intrinsics.checkNotNullParameter(text, "<this>");
        BreakIterator wordInstance = BreakIterator.getWordInstance();
        wordInstance.setText(text);
        // first() returns 0, so the first segment is the empty string from 0 to 0 and adds
        // nothing. The loop ends when next() returns BreakIterator.DONE, which is -1.
        int boundary = wordInstance.first();
        int wordCount = 0;
        int start = 0;
        // A segment between two word boundaries counts as a word if it holds a letter or digit
        while (boundary != -1) {
            // Example: for "Hi, you" the boundaries are 0, 2, 3, 4, 7, giving segments "", "Hi",
            // ",", " ", "you". Two of these hold a letter, so wordCount is 2.
            String segment = text.substring(start, boundary);
            Intrinsics.checkNotNullExpressionValue(segment, "substring(...)");
            int i = 0;
            while (i < segment.length()) {
                if (Character.isLetterOrDigit((int) segment.charAt(i))) {
                    wordCount++;
                    break;
                }
                i++;
            }
            int next = wordInstance.next();
            // The current boundary becomes the next segment's start before advancing, so each
            // segment runs from one boundary to the next.
            start = boundary;
            boundary = next;
        }
        // The size is the byte length in UTF-8, so it can differ from the char count
        // for non-ASCII text.
        byte[] bytes = doc.content.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        // Empty content gives 0 chars, 0 words and 0 bytes.
        return new DocInfo(length, wordCount, bytes.length, created);
    }
}
