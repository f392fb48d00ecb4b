/*
 * Combines the list of documents with the selected document id into Tab rows for the drawer, and
 * repairs the selection when it points at a document not in the list. invoke stores both values in
 * a new instance and returns invokeSuspend's result, a list of Tab.
 */
package app.nav;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.common.StateFlowHolder;
import app.data.docs.Doc;
import app.data.docs.DocPreviews;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import app.data.docs.DocRepository;

public final class TabListCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public List tabs;
    public long selectedId;

    public final DocumentsViewModel owner;
    public TabListCoroutine(DocumentsViewModel ownerViewModel, Continuation continuation) {
        super(3, continuation);
        this.owner = ownerViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List list = (List) obj;
        long longValue = ((Number) obj2).longValue();
        Continuation continuation = (Continuation) obj3;
        TabListCoroutine coroutine = new TabListCoroutine(owner, continuation);
        coroutine.tabs = list;
        coroutine.selectedId = longValue;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List tabs = this.tabs;
        long selectedId = this.selectedId;

        // Fall back to the first tab when the selected one is not in the list
        if (!tabs.isEmpty()) {
            Iterable iterable = tabs;
            boolean containsSelected = false;
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                Iterator iterator = iterable.iterator();

                while (iterator.hasNext()) {
                    if (((Doc) iterator.next()).id == selectedId) {
                        containsSelected = true;
                        break;
                    }
                }
            }

            // Writes the first document's id to the repository's activeDocId; with ids [4, 7] and
            // selectedId 9 it becomes 4.
            if (!containsSelected) {
                StateFlowHolder activeDoc = owner.repository.activeDocId;
                long firstId = ((Doc) CollectionsKt.first(tabs)).id;
                activeDoc.setValue(new Long(firstId));
            }
        }

        // An empty list skips the fallback and gives an empty result.
        Iterable docs = tabs;
        ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(docs, 10));

        for (Doc doc : (Iterable<Doc>) docs) {
            // Each tab is marked selected by comparing with the selectedId passed in, so after the
            // fallback above no tab in this result is marked; with ids [4, 7] and selectedId 7
            // only the second is.
            result.add(new Tab(DocPreviews.previewOf(doc), doc.id == selectedId));
        }

        return result;
    }
}
