/*
 * Turns a pair of document contents and a dictionary into the rows of the content list:
 * invokeSuspend builds headers and ContentItems and submits an unmodifiable list to the renderer's
 * selected adapter. invoke creates a fresh instance holding the pair and runs it at once.
 */
package app.nav;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import render.ContentListRenderer;
import ru.dravalia.writebyvoice.R;

public final class ItemListCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public Object args;
    public final ContentListRenderer controller;

    public ItemListCoroutine(kotlin.coroutines.Continuation continuation, ContentListRenderer docListController) {
        super(2, continuation);
        this.controller = docListController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ItemListCoroutine coroutine = (ItemListCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ItemListCoroutine coroutine = new ItemListCoroutine(continuation, controller);
        coroutine.args = obj;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // args must be a kotlin.Pair of a List of DocContent and a DictContent; a null part fails
        // the checks below.
        kotlin.Pair pair = (kotlin.Pair) this.args;
        List docs = (List) pair.getFirst();
        DictContent dict = (DictContent) pair.getSecond();
        ContentListRenderer docListController = controller;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(docs, "docs");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dict, "dict");

        List resultList = new ArrayList();
        // The documents header appears only with at least one document, followed by one
        // ContentItem per document in list order.
        if (!docs.isEmpty()) {
            resultList.add(new GroupItem(R.string.doc_header));

            ArrayList list2 = new ArrayList(docs.size());

            for (DocContent docContent : (Iterable<DocContent>) docs) {
                DocContent docContent2 = docContent;
                list2.add(new ContentItem(docContent2));
            }

            resultList.addAll(list2);
        }
        // The dictionary adds a header and a single ContentItem only when its size is above zero;
        // two documents and an empty dictionary give three rows.
        if (dict.size > 0) {
            resultList.add(new GroupItem(R.string.dict_header));
            resultList.add(new ContentItem(dict));
        }

        // With no documents and an empty dictionary an empty list is submitted, clearing the
        // adapter.
        List resultUnmodifiable = java.util.Collections.unmodifiableList(resultList);
        ContentListRenderer.ContentListAdapter selectedList = docListController.selected;
        selectedList.submitList(resultUnmodifiable);
        return kotlin.Unit.INSTANCE;
    }
}
