/*
 * Runs search-suggestion queries for a SuggestionsListAdapter through Android's Filter machinery.
 * Filter calls performFiltering off the UI thread; it fetches a cursor for the query text and
 * wraps it in FilterResults. publishResults is called back on the UI thread and swaps that cursor
 * into the adapter. convertResultToString maps a chosen row back to text.
 */
package app.cursoradapter;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

import widgets.SuggestionsListAdapter;

public final class SuggestionFilter extends Filter {
    public FilterClient adapter;

    @Override
    public final CharSequence convertResultToString(Object obj) {
        Cursor cursor = (Cursor) obj;
        return ((SuggestionsListAdapter) this.adapter).convertToString(cursor);
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        SuggestionsListAdapter suggestions = (SuggestionsListAdapter) this.adapter;
        // A null constraint is queried as the empty string.
        String query = charSequence == null ? "" : charSequence.toString();
        View view = suggestions.searchView;
        Cursor cursor = null;
        // The query runs only while both the search view and its window are visible (0 is
        // View.VISIBLE); otherwise the result is empty.
        if (view.getVisibility() == 0 && view.getWindowVisibility() == 0) {
            try {
                Cursor result = suggestions.getSearchCursor(suggestions.searchable, query);
                if (result != null) {
                    // Calling getCount here forces the count to be computed on the filtering
                    // thread rather than later.
                    result.getCount();
                    cursor = result;
                }
            } catch (RuntimeException e) {
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
            }
        }
        Filter.FilterResults filterResults = new Filter.FilterResults();
        if (cursor != null) {
            filterResults.count = cursor.getCount();
            filterResults.values = cursor;
        } else {
            filterResults.count = 0;
            filterResults.values = null;
        }
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        FilterClient client = this.adapter;
        Cursor cursor = ((CursorListAdapter) client).cursor;
        Object obj = filterResults.values;
        // Null results are ignored, and so is the cursor already installed. A failed query
        // therefore keeps the old suggestions, and an unchanged cursor is never swapped with
        // itself.
        if (obj == null || obj == cursor) {
            return;
        }
        ((SuggestionsListAdapter) client).changeCursor((Cursor) obj);
    }
}
