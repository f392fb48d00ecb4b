/*
 * Relays a dataset's change and invalidation callbacks to one of two targets, chosen by kind. Kind
 * 0 forwards to a CursorListAdapter: it marks the adapter's data valid or invalid, then notifies
 * the adapter's own observers. Any other kind drives a PopupList: on change it re-shows the popup
 * only while it is already open, and on invalidation it dismisses it.
 */
package app.cursoradapter;

import android.database.DataSetObserver;

import widgets.PopupList;

public final class AdapterDataObserver extends DataSetObserver {
    public final int kind;
    public final Object target;

    public AdapterDataObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged() {
        switch (this.kind) {
            case 0:
                CursorListAdapter adapter = (CursorListAdapter) this.target;
                // The flag is set before notifying, so observers that read it during the callback
                // see the new state.
                adapter.dataValid = true;
                adapter.notifyDataSetChanged();
                break;
            default:
                PopupList popupList = (PopupList) this.target;
                // Re-showing refreshes a popup that is open; a closed popup stays closed.
                if (popupList.popup.isShowing()) {
                    popupList.show();
                    break;
                }
                break;
        }
    }

    @Override
    public final void onInvalidated() {
        switch (this.kind) {
            case 0:
                CursorListAdapter adapter = (CursorListAdapter) this.target;
                adapter.dataValid = false;
                adapter.notifyDataSetInvalidated();
                break;
            default:
                ((PopupList) this.target).dismiss();
                break;
        }
    }
}
