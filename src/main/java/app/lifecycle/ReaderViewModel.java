/*
 * Editor state for one document, with historyState as the single mutable source. The derived flows
 * are shared eagerly, so from construction on they hold a value, starting at null. Edits, undo and
 * redo publish a modified copy through compareAndSet and retry on contention instead of losing
 * updates. saveState returns the history as ComposeSavedState for a later constructor call.
 */
package app.lifecycle;

import java.util.List;

import app.data.docs.DocRepository;
import app.data.docs.HistoryRecord;
import app.data.docs.SettingsProvider;
import app.data.docs.SettingsStore;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import speech.TtsViewModel;
import app.ui.SavedStateProvider;

/**
 * Holds the edit history plus undoRedoState, inputInfo and docHeader flows, all running in the
 * given scope.
 */
public final class ReaderViewModel implements SavedStateProvider {
    public final TtsViewModel ttsHelper;
    /**
     * Null when no saved state was given; addEdit and step make no change while it is null.
     */
    public final MutableStateFlow historyState;
    public final StateFlow undoRedoState;
    public final StateFlow inputInfo;
    public final StateFlow docHeader;
    public final DocRepository repo;
    public final CoroutineScope scope;
    public final SettingsStore settings;
    public final long docId;
    public final Channel undoActions;
    public final Channel docInfos;

    public ReaderViewModel(long docId, CoroutineScope scope, androidx.lifecycle.Lifecycle lifecycle, DocRepository repo, SettingsProvider settings, TtsViewModel ttsHelper, ComposeSavedState savedState) {
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(repo, "repo");
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(ttsHelper, "ttsHelper");
        this.docId = docId;
        this.scope = scope;
        this.repo = repo;
        this.settings = (SettingsStore) settings;
        this.ttsHelper = ttsHelper;
        // A saved history resumes with its records and position; without one, the flow starts at
        // null.
        this.historyState = StateFlowKt.MutableStateFlow(savedState != null ? savedState.history : null);
        ValueProvider historyValues = new ValueProvider(this.historyState, 25);
        this.undoRedoState = FlowKt.stateIn(new ValueProvider(historyValues, 5), scope, SharingStarted.Companion.getEagerly(), null);
        ValueProvider historyValues2 = new ValueProvider(this.historyState, 25);
        this.inputInfo = FlowKt.stateIn(new ValueProvider(historyValues2, 6), scope, SharingStarted.Companion.getEagerly(), null);
        ValueProvider documents = new ValueProvider(repo.observeDocs(), 9);
        this.docHeader = FlowKt.stateIn(new FlowMapper(documents, this, 2), scope, SharingStarted.Companion.getEagerly(), null);
        // Both channels buffer and make senders suspend when full rather than dropping values.
        this.undoActions = ChannelKt.Channel(Channel.BUFFERED, BufferOverflow.SUSPEND, null);
        this.docInfos = ChannelKt.Channel(Channel.BUFFERED, BufferOverflow.SUSPEND, null);
        // SearchLoader is launched in the given scope with the lifecycle during construction.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchLoader(this, lifecycle));
    }

    @Override
    public final Object saveState() {
        DocHistory value = (DocHistory) this.historyState.getValue();
        // While the history is null there is nothing to save, and the caller gets null.
        return value != null ? new ComposeSavedState(value) : null;
    }

    /**
     * Records text unless it equals the record at the current position. At position 0, an edit
     * under a second after the newest record replaces it. Otherwise a copy of the newest record
     * made with oldCursor is kept and the new text is prepended. From an undone position, a copy
     * of the current record with oldCursor and then the new text are prepended, and position
     * returns to 0.
     */
    public final void addEdit(int oldCursor, int newCursor, String text) {
        MutableStateFlow state;
        Object value;
        DocHistory history;
        do {
            state = this.historyState;
            value = state.getValue();
            history = null;
            if (value != null) {
                // Works on a copy so compareAndSet can notice a concurrent change to the published
                // value.
                history = ((DocHistory) value).copy();
                // historyLimit sets how many records the trim below keeps, never fewer than 2.
                int historyLimit = ((Number) ((SettingsStore) this.settings).savedHistorySizeSetting.getValue()).intValue();
                int position = history.position;
                List list = history.docs;
                if (!Intrinsics.areEqual(((HistoryRecord) list.get(position)).text, text)) {
                    int i3 = history.position;
                    if (i3 == 0) {
                        long currentTimeMillis = System.currentTimeMillis();
                        Long l = ((HistoryRecord) list.get(0)).created;
                        // Edits within a second replace the newest record instead of adding one
                        if (l != null && currentTimeMillis - l < 1000L) {
                            history.replaceFirst(new HistoryRecord(text, newCursor, newCursor, l));
                        } else {
                            history.replaceFirst(HistoryRecord.copy((HistoryRecord) list.get(0), 0, oldCursor, 11));
                            history.prepend(new HistoryRecord(text, newCursor, newCursor, Long.valueOf(currentTimeMillis)));
                        }
                    } else {
                        history.prepend(HistoryRecord.copy((HistoryRecord) list.get(i3), oldCursor, oldCursor, 9));
                        // The new record has a null created time, so the next edit at position 0
                        // prepends rather than merging.
                        history.prepend(new HistoryRecord(text, newCursor, newCursor, null));
                        history.position = 0;
                    }
                    // Drop the oldest records while the history is over its size budget
                    while (history.sizeBytes * 4 / 1024 >= 2048 && list.size() > Math.max(historyLimit, 2)) {
                        history.sizeBytes -= (long) ((HistoryRecord) list.remove(list.size() - 1)).text.length();
                    }
                }
            }
        } while (!state.compareAndSet(value, history));
    }

    /**
     * Steps back to the next older record, if there is one. The cursor goes to where it was when
     * the newer edit began (the record's end selection, chosen by dirty).
     */
    public final void undo() {
        step(1);
    }

    /** Steps forward to the next newer record, if there is one, with the cursor after that edit. */
    public final void redo() {
        step(-1);
    }

    /**
     * Shared by undo and redo: it moves position by direction on a copy and publishes it, retrying
     * on contention. Out-of-range targets and a null history return unchanged. Example: with 3
     * records at position 1, undo goes to 2, and a second undo finds 3 out of range and stops.
     */
    private void step(int direction) {
        MutableStateFlow state = this.historyState;
        while (true) {
            Object value = state.getValue();
            if (value == null) {
                return;
            }
            DocHistory history = ((DocHistory) value).copy();
            int position = history.position + direction;
            // Index 0 is the newest record, so undo moves up the list and redo down.
            if (position < 0 || position >= history.docs.size()) {
                return;
            }
            history.position = position;
            // dirty is true after an undo and false after a redo.
            history.dirty = direction > 0;
            if (state.compareAndSet(value, history)) {
                return;
            }
        }
    }
}
