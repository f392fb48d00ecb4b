/*
 * Coroutine body that replaces the contents of a content URI with a string. It opens the URI
 * through the context's ContentResolver in "wt" (write, truncate) mode and wraps the descriptor in
 * a buffered writer using the Charsets default. It writes the text, then closes the writer and the
 * descriptor in that order while keeping any earlier failure. If no descriptor is returned, it
 * throws an IOException that names the URI.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import kotlin.jvm.functions.Function2;
import core.KotlinUnit;
import app.continuation.SuspendLambda;
import app.coroutines.Continuation;
import results.ResultKt;
import tasks.Scope;
import text.Charsets;
import util.ComparisonsKt;

public final class WriteTextToUri extends SuspendLambda implements Function2 {
    public final Context $context;
    public final Uri $savedUri;
    public final String $newValue;

    public WriteTextToUri(Context ctx, Uri uri, String s, Continuation continuation) {
        super(2, continuation);
        $context = ctx;
        $savedUri = uri;
        $newValue = s;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Scope scope = (Scope) p1;
        // Each call builds a fresh copy for the given continuation and runs its body at once with
        // Unit. The body has no suspension point, so invoke returns Unit only after the write has
        // finished or failed.
        WriteTextToUri anon = (WriteTextToUri) create((Continuation) p2, scope);
        KotlinUnit unit = KotlinUnit.INSTANCE;
        anon.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object p1) {
        // The copy carries the same context, URI and text, and the scope argument is not stored.
        return new WriteTextToUri($context, $savedUri, $newValue, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // A failure result passed in is thrown again before any I/O starts.
            ResultKt.throwOnFailure(obj);
            ContentResolver cr = $context.getContentResolver();
            Uri uri = $savedUri;
            ParcelFileDescriptor pfd = cr.openFileDescriptor(uri, "wt");
            KotlinUnit unit = KotlinUnit.INSTANCE;
            KotlinUnit written = null;
            // openFileDescriptor may return null. In that case nothing is written, and written
            // stays null, which leads to the IOException below.
            if (pfd != null) {
                String str = $newValue;
                Throwable pfdFailure = null;
                try {
                    FileOutputStream fileOutput = new FileOutputStream(pfd.getFileDescriptor());
                    Charset charset = Charsets.DEFAULT;
                    OutputStreamWriter osw = new OutputStreamWriter(fileOutput, charset);
                    Writer writer;
                    // an already buffered writer is used as it is
                    if ((Object) osw instanceof BufferedWriter) {
                        writer = (BufferedWriter) (Object) osw;
                    } else {
                        writer = new BufferedWriter(osw, 8192);
                    }
                    Throwable writeFailure = null;
                    try {
                        writer.write(str);
                    } catch (Throwable t) {
                        writeFailure = t;
                        throw t;
                    } finally {
                        // Closing the BufferedWriter flushes the buffered text and closes the
                        // underlying stream. It has to happen before the descriptor is closed, and
                        // any failure from write is passed to closeFinally.
                        ComparisonsKt.closeFinally(writer, writeFailure);
                    }
                } catch (Throwable t) {
                    pfdFailure = t;
                    throw t;
                } finally {
                    // The descriptor is closed after the writer in every case, and any failure
                    // from the inner block is passed along.
                    ComparisonsKt.closeFinally(pfd, pfdFailure);
                }
                // written is set only after both closes succeeded, so reaching the check below
                // with null means the descriptor never opened.
                written = unit;
            }
            if (written == null) {
                throw new IOException("Can't open " + uri);
            }
            return unit;
        } catch (Throwable t) {
            // Every Throwable, including a checked IOException, leaves through rethrow unchanged,
            // so invokeSuspend needs no throws clause.
            throw rethrow(t);
        }
    }

    // passes checked exceptions on without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
