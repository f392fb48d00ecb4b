package app.nav;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ui.adapter.DiffListAdapter;
import app.list.DocListController;

public final class ItemListCoroutine extends P3.j_2 implements W3.o_2 {

    public Object args;
    public final DocListController controller;

    public ItemListCoroutine(N3.d_2 continuation, DocListController docListController) {
        super(2, continuation);
        this.controller = docListController;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        ItemListCoroutine coroutine = (ItemListCoroutine) m((N3.d_2) obj2, obj);
        J3.u_2 unit = J3.u_2.a;
        coroutine.q(unit);
        return unit;
    }

    @Override
    public final N3.d_2 m(N3.d_2 continuation, Object obj) {
        ItemListCoroutine coroutine = new ItemListCoroutine(continuation, controller);
        coroutine.args = obj;
        return coroutine;
    }

    @Override
    public final Object q(Object obj) {
        X2.b_2.t0(obj);
        J3.e_2 pair = (J3.e_2) this.args;
        // The pair holds the document list first and the dictionary second.
        List docs = (List) pair.A;
        DictContent dict = (DictContent) pair.B;
        DocListController docListController = controller;

        X3.g_2.e(docs, "docs");
        X3.g_2.e(dict, "dict");

        // The documents section always comes before the dictionary section. Each section appears
        // only when it has content, so no documents and a dictionary of size 0 submit an empty
        // list.
        L3.b_2 resultList = new L3.b_2();
        if (!((Collection) docs).isEmpty()) {
            // The header precedes the items and is added only when at least one document exists.
            resultList.add(new GroupItem(R.string.doc_header));

            ArrayList list2 = new ArrayList(K3.l_2.l0(docs, 10));

            for (DocContent docContent : (Iterable<DocContent>) docs) {
                DocContent docContent2 = docContent;
                list2.add(new ContentItem(docContent2));
            }

            resultList.addAll(list2);
        }
        // A dictionary of size 0 adds neither header nor item.
        if (dict.size > 0) {
            resultList.add(new GroupItem(R.string.dict_header));
            resultList.add(new ContentItem(dict));
        }

        L3.b_2 resultUnmodifiable = com.google.android.gms.internal.play_billing.C_2.f(resultList);
        DiffListAdapter selectedList = (DiffListAdapter) docListController.selected;
        selectedList.submitList(resultUnmodifiable);
        return J3.u_2.a;
    }
}
