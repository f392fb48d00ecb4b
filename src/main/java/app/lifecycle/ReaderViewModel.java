package app.lifecycle;

import java.util.List;

import app.collections.CollectionUtils;
import app.data.docs.DocRepository;
import app.data.docs.HistoryRecord;
import app.data.docs.SettingsProvider;
import app.data.docs.SettingsStore;
import app.flow.CoroutineRunner;
import app.flow.MutableStateHolder;
import app.flow.SharingPolicy;
import app.flow.StateView;
import valnodex.KotlinChecks;
import app.launch.CoroutineLauncher;
import app.launch.Scope;
import app.appset.ComponentHolder;
import speech.TtsViewModel;
import app.ui.SavedStateProvider;
import app.viewmodel.CloseableScope;

/**
 * Holds the edit history plus sentence, paragraph and progress flows, all running in the given
 * scope.
 */
public final class ReaderViewModel implements SavedStateProvider {
    public final TtsViewModel ttsHelper;
    public final MutableStateHolder historyState;
    public final StateView sentenceFlow;
    public final StateView paragraphFlow;
    public final StateView progressFlow;
    public final DocRepository repo;
    public final Scope scope;
    public final SettingsProvider settings;
    public final long sessionId;
    public final ComponentHolder hiddenPrefs;
    public final ComponentHolder shownPrefs;

    public ReaderViewModel(long l, CloseableScope scope, androidx.lifecycle.z_2 lifecycle, DocRepository repo, SettingsProvider settings, TtsViewModel ttsHelper, ComposeSavedState savedState) {
        KotlinChecks.checkNotNullParameter(lifecycle, "lifecycle");
        KotlinChecks.checkNotNullParameter(repo, "repo");
        KotlinChecks.checkNotNullParameter(settings, "settings");
        KotlinChecks.checkNotNullParameter(ttsHelper, "ttsHelper");
        this.sessionId = l;
        this.scope = scope;
        this.repo = repo;
        this.settings = settings;
        this.ttsHelper = ttsHelper;
        // History restored from saved state, or null when there is nothing to restore.
        this.historyState = CoroutineRunner.mutableStateOf(savedState != null ? savedState.history : null);
        ValueProvider historyValues = new ValueProvider(this.historyState, 25);
        // Shared eagerly with an initial value of null, so readers must handle null before the
        // first emission.
        this.sentenceFlow = CoroutineRunner.stateIn(new ValueProvider(historyValues, 5), scope, SharingPolicy.eagerly(), null);
        ValueProvider historyValues2 = new ValueProvider(this.historyState, 25);
        this.paragraphFlow = CoroutineRunner.stateIn(new ValueProvider(historyValues2, 6), scope, SharingPolicy.eagerly(), null);
        ValueProvider documents = repo.documentsFlow();
        this.progressFlow = CoroutineRunner.stateIn(new FlowMapper(documents, this, 2), scope, SharingPolicy.eagerly(), null);
        this.hiddenPrefs = com.google.android.gms.internal.play_billing.C_2.d(0, 31, false);
        this.shownPrefs = com.google.android.gms.internal.play_billing.C_2.d(1, 28, true);
        // Loading starts at construction and is bound to the passed lifecycle.
        CoroutineLauncher.launch(scope, null, null, new SearchLoader(this, lifecycle, null), 3);
    }

    @Override
    public final Object saveState() {
        DocHistory value = (DocHistory) this.historyState.getValue();
        return value != null ? new ComposeSavedState(value) : null;
    }

    /**
     * Records a text change. It works on a copy and retries until the compare-and-set succeeds; a
     * null history stays null.
     */
    public final void addEdit(int oldCursor, int newCursor, String text) {
        MutableStateHolder state;
        Object value;
        DocHistory history;
        do {
            state = this.historyState;
            value = state.getValue();
            history = null;
            if (value != null) {
                history = ((DocHistory) value).copy();
                // The limit is reread on each retry, so the latest setting applies.
                int historyLimit = ((Number) ((SettingsStore) this.settings).historyLimit.flow.getValue()).intValue();
                int position = history.position;
                List list = history.records;
                // Unchanged text adds no record, but the copy is still stored.
                if (!KotlinChecks.areEqual(((HistoryRecord) list.get(position)).text, text)) {
                    int i3 = history.position;
                    // Position 0 means the newest record is current; any other position is inside
                    // an undo.
                    if (i3 == 0) {
                        long currentTimeMillis = System.currentTimeMillis();
                        Long l = ((HistoryRecord) list.get(0)).timestamp;
                        // Edits within a second replace the newest record instead of adding one
                        if (l != null && currentTimeMillis - l < 1000L) {
                            history.replaceCurrent(new HistoryRecord(text, newCursor, newCursor, l));
                        } else {
                            history.replaceCurrent(HistoryRecord.copy((HistoryRecord) list.get(0), 0, oldCursor, 11));
                            history.push(new HistoryRecord(text, newCursor, newCursor, Long.valueOf(currentTimeMillis)));
                        }
                    } else {
                        // Editing after an undo pushes the current record with the old cursor,
                        // then the new text, and makes the new text current.
                        history.push(HistoryRecord.copy((HistoryRecord) list.get(i3), oldCursor, oldCursor, 9));
                        history.push(new HistoryRecord(text, newCursor, newCursor, null));
                        history.position = 0;
                    }
                    // Drop the oldest records while the history is over its size budget
                    while (history.totalLength * 4 / 1024 >= 2048 && list.size() > Math.max(historyLimit, 2)) {
                        history.totalLength -= (long) ((HistoryRecord) CollectionUtils.removeLast(list)).text.length();
                    }
                }
            }
        } while (!state.compareAndSet(value, history));
    }
}
