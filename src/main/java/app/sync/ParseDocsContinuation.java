/*
 * Coroutine body that parses imported JSON text into document items and passes the outcome to
 * C_2.l. On success it sends events.importEvents with a Trio of items, dictionary records and
 * TransferMode.Import. Otherwise it sends events.errorEvents with the Throwable. It tries
 * DocsFormatV2 first and falls back to DocsFormatV1 only when V2 decoding throws; if both throw,
 * the V1 failure is the one reported. invoke builds a new instance through create and calls
 * invokeSuspend directly with Unit, so the whole parse finishes within that call.
 */
package app.sync;

import collections.CollectionSizes;
import collections.EmptyItems;
import collections.IndexChecks;

import com.google.android.gms.internal.play_billing.C_2;

import app.appset.ComponentHolder;

import concurrency.TaskScope;

import core.Failure;
import core.KotlinUnit;
import core.Result;
import core.Trio;

import app.coroutines.Continuation;

import data.DocItem;

import dict.DictEntry;
import dict.DictExport;

import events.EventChannels;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

import json.JsonFormat;

import app.nav.TransferMode;

import app.rec.DictRecord;

import valnodex.KotlinChecks;

import support.ResultKt;

import app.continuation.SuspendLambda;

// Parses the imported text (format V2 first, then V1) and posts the docs for import, or the error
public final class ParseDocsContinuation extends SuspendLambda implements Function2 {

    public final String text;
    public final EventChannels events;

    public ParseDocsContinuation(String text, EventChannels events, Continuation continuation) {
        super(2, continuation);
        this.text = text;
        this.events = events;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        TaskScope coroutineScope = (TaskScope) scope;
        Continuation continuation = (Continuation) completion;
        // create binds a fresh copy with the same text and events to the given continuation; the
        // scope argument is not stored.
        ParseDocsContinuation err = (ParseDocsContinuation) create(continuation, coroutineScope);
        KotlinUnit unit = KotlinUnit.instance;
        err.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new ParseDocsContinuation(text, events, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object res;
        String s = text;
        // Rethrows at once if the body was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(result);
        try {
            JsonFormat format = JsonFormat.defaultFormat;
            // getClass() only forces a null check on the shared format instance.
            format.getClass();
            res = (ServiceClient) format.decodeFromString(s, DocsFormatV2.Companion.serializer());
        } catch (Throwable throwable) {
            // res now holds either the decoded object or a failure wrapper, and
            // Result.exceptionOrNull tells the two apart without throwing.
            res = ResultKt.createFailure(throwable);
        }
        if (Result.exceptionOrNull(res) != null) {
            try {
                JsonFormat format1 = JsonFormat.defaultFormat;
                format1.getClass();
                // Reached only after V2 failed, so text that decodes as V2 is never read as V1.
                res = (ServiceClient) format1.decodeFromString(s, DocsFormatV1.Companion.serializer());
            } catch (Throwable throwable) {
                res = ResultKt.createFailure(throwable);
            }
        }
        // A non-failure res can only be one of the two format classes, since only those two
        // decoders ran.
        if (!(res instanceof Failure)) {
            ServiceClient docs = (ServiceClient) res;
            if (docs instanceof DocsFormatV1) {
                List vMsgs = ((DocsFormatV1) docs).docs;
                // V1 carries no dictionary, so EmptyItems.instance is sent as the record list.
                List items = (List) EmptyItems.instance;
                TransferMode mode = TransferMode.Import;
                Iterable docList = vMsgs;
                ArrayList destination = new ArrayList(CollectionSizes.sizeOrDefault(docList, 10));
                int index = 0;
                for (Object item : docList) {
                    int sum = index + 1;
                    // index goes negative only after it wraps past Integer.MAX_VALUE items, in
                    // which case the overflow helper throws.
                    if (index < 0) {
                        IndexChecks.throwIndexOverflow();
                        throw null;
                    }
                    String it = (String) item;
                    // Ids count down by position: the first doc gets Long.MAX_VALUE and the third
                    // gets Long.MAX_VALUE - 2, so earlier docs always get larger ids.
                    long id = Long.MAX_VALUE - index;
                    events.getClass();
                    // V1 docs have no title, so each item gets an empty title, the string as its
                    // content and 0L as the last argument.
                    Object add = new DocItem(id, "", it, 0L);
                    destination.add(add);
                    index = sum;
                }
                List list = (List) destination;
                C_2.l((ComponentHolder) events.importEvents, new Trio(list, items, mode));
            } else if (docs instanceof DocsFormatV2) {
                DocsFormatV2 v2 = (DocsFormatV2) docs;
                Iterable docList = v2.docs;
                ArrayList destination = new ArrayList(CollectionSizes.sizeOrDefault(docList, 10));
                int index = 0;
                for (Object item : docList) {
                    int sum2 = index + 1;
                    if (index < 0) {
                        IndexChecks.throwIndexOverflow();
                        throw null;
                    }
                    Doc it = (Doc) item;
                    // Ids are numbered the same way as in V1, from Long.MAX_VALUE downward by
                    // position.
                    long id = Long.MAX_VALUE - index;
                    String title = it.title;
                    events.getClass();
                    Object add = new DocItem(id, title, it.content, 0L);
                    destination.add(add);
                    index = sum2;
                }
                List dict = (List) destination;
                String s1 = v2.dict;
                // dict must be non-null before it is parsed as a separate JSON document.
                KotlinChecks.checkParameterNotNull(s1, "s");
                List items = (List) EmptyItems.instance;
                Object res2;
                try {
                    JsonFormat format2 = JsonFormat.defaultFormat;
                    format2.getClass();
                    // The dict string is itself JSON and is decoded as a DictExport, so a bad
                    // dictionary is caught here without affecting the docs already built.
                    Iterable entries = (Iterable) ((DictExport) format2.decodeFromString(s1, DictExport.Companion.serializer())).entries;
                    ArrayList records = new ArrayList(CollectionSizes.sizeOrDefault(entries, 10));
                    for (Object item : entries) {
                        DictEntry it = (DictEntry) item;
                        // Each DictEntry becomes a DictRecord built from the constant 16 followed
                        // by the entry's text, trans, lang and id.
                        DictRecord dictRecord = new DictRecord(16, it.text, it.trans, it.lang, it.id);
                        records.add(dictRecord);
                    }
                    res2 = records;
                } catch (Throwable throwable) {
                    res2 = ResultKt.createFailure(throwable);
                }
                // Falls back to an empty dictionary when it cannot be parsed
                if (Result.exceptionOrNull(res2) != null) {
                    res2 = items;
                }
                // res2 is always a list at this point: either the mapped records or
                // EmptyItems.instance.
                List collection = (List) res2;
                TransferMode mode = TransferMode.Import;
                C_2.l((ComponentHolder) events.importEvents, new Trio(dict, collection, mode));
            }
        }
        // For V2, a broken dictionary never reaches this point, because res reflects only the docs
        // parse.
        Throwable throwable = Result.exceptionOrNull(res);
        if (throwable != null) {
            C_2.l((ComponentHolder) events.errorEvents, throwable);
        }
        return KotlinUnit.instance;
    }
}
