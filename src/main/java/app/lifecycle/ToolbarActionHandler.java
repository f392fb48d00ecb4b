/*
 * Handles two toolbar inputs chosen by index. For index 0, a click on a layout either sets the
 * first language from the exporter's locale snapshot as the selected one or, with no languages,
 * opens a language dialog. Any other index takes ZoomEvent values. Ordinal 0 records the current
 * text size, ordinals 1 and 2 step it by one within min and max bounds, and ordinal 3 shows a
 * toast when the size differs from the recorded one.
 */
package app.lifecycle;

import ru.dravalia.writebyvoice.R;
import android.content.Context;
import android.util.TypedValue;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.data.docs.SettingsStore;
import app.host.HostState;
import app.rec.AudioSessionState;
import app.rec.CoroutineContextLike;
import app.rec.LocaleSnapshot;
import app.rec.RecWorkflowController;
import app.rec.SelectRecLangDialog;
import app.sync.ZoomEvent;
import app.ui.AppUtils;
import app.ui.DelegatingMutableState;
import app.util.UiUtils;
import kotlin.ranges.RangesKt;

import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class ToolbarActionHandler extends Lambda implements Function1 {
    public ToolbarActionHandler(AdSession holder, int index) {
        super(1);
        this.index = index;
        this.holder = holder;
    }

    public final int index;

    public final AdSession holder;

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        AdSession editorView = this.holder;
        // direction stays 1 for ZoomEvent.In and becomes -1 for the other stepping ordinal.
        int direction = 1;
        switch (this.index) {
            case 0: {
                ConstraintLayout it = (ConstraintLayout) obj;
                Intrinsics.checkNotNullParameter(it, "$this$onThrottledClick");
                HostState hostState = (HostState) editorView.host;
                hostState.getClass();
                KProperty[] kPropertyArr = EditorFragment.delegatedProperties;
                RecWorkflowController exporter = ((EditorFragment) hostState.fragment).getExporter();
                LocaleSnapshot value = (LocaleSnapshot) exporter.localeState.getValue();
                List<String> list = null;
                List<String> languages = value != null ? value.languages : null;
                // An empty list is treated like a missing snapshot, so it also opens the dialog.
                if (languages != null && !languages.isEmpty()) {
                    list = languages;
                }
                CoroutineContextLike recHost = exporter.host;
                // Only the first listed language is used; the rest of the list is ignored.
                if (list != null) {
                    ((AudioSessionState) ((EditorFragment) recHost).getAudioSession()).selectedLanguages.setValue(CollectionsKt.first(list));
                    // This break leaves the switch, so the zoom branch below never runs for a
                    // click.
                    break;
                } else {
                    Object obj2 = SelectRecLangDialog.delegateProperties;
                    // The favorites flag must be non-null; getClass throws otherwise.
                    Boolean bool = (Boolean) ((AudioSessionState) ((EditorFragment) recHost).getAudioSession()).favorites.state.getValue();
                    bool.getClass();
                    SelectRecLangDialog select = new SelectRecLangDialog();
                    KProperty kProperty = SelectRecLangDialog.delegateProperties[0];
                    // The dialog's edit-favorites button is shown or hidden from the session's
                    // favorites flag.
                    select.showEditFavoritesButton.setValue(select, kProperty, bool);
                    UiUtils.showDialog(recHost, select, true, 4);
                    break;
                }
            }
            default: {
                ZoomEvent it2 = (ZoomEvent) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                HostState hostState2 = (HostState) editorView.host;
                hostState2.getClass();
                int ordinal = it2.ordinal();
                EditorFragment host2 = (EditorFragment) hostState2.fragment;
                // Ordinal 0 only records the current size in lastZoom for the comparison at
                // ordinal 3.
                if (ordinal == 0) {
                    KProperty[] kPropertyArr2 = EditorFragment.delegatedProperties;
                    hostState2.lastZoom = (Integer) ((SettingsStore) host2.getDocumentStore()).textSizeSetting.state.getValue();
                    break;
                } else if (ordinal == 1 || ordinal == 2) {
                    if (it2 != ZoomEvent.In) {
                        direction = -1;
                    }
                    KProperty[] kPropertyArr3 = EditorFragment.delegatedProperties;
                    DelegatingMutableState delegatingMutableState2 = ((SettingsStore) host2.getDocumentStore()).textSizeSetting;
                    // Retry until the clamped size is stored without a concurrent change in between.
                    while (true) {
                        Object updatedValue = delegatingMutableState2.state.getValue();
                        int intValue = ((Number) updatedValue).intValue();
                        // Example: size 14 with direction +1 and bounds 8 to 30 gives 15; at 30 it
                        // stays 30, and at 8 with -1 it stays 8.
                        int clamped = RangesKt.coerceIn(intValue + direction, ((Number) ((Lazy) hostState2.minProvider).getValue()).intValue(), ((Number) ((Lazy) hostState2.maxProvider).getValue()).intValue());
                        // compareAndSet fails if the value changed since it was read; the loop
                        // then reads it again and recomputes from the new value.
                        if (delegatingMutableState2.compareAndSet(updatedValue, Integer.valueOf(clamped))) {
                            break;
                        }
                    }
                } else if (ordinal == 3) {
                    Integer num = hostState2.lastZoom;
                    KProperty[] kPropertyArr4 = EditorFragment.delegatedProperties;
                    int intValue2 = ((Number) ((SettingsStore) host2.getDocumentStore()).textSizeSetting.state.getValue()).intValue();
                    // A toast appears when no size was recorded or the current size differs from
                    // it; when they match, nothing shows, and lastZoom is kept either way.
                    if (num == null || num.intValue() != intValue2) {
                        String string = host2.getString(R.string.compose_text_size, ((SettingsStore) host2.getDocumentStore()).textSizeSetting.state.getValue());
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        Context context = host2.getContext();
                        // getContext is null while the fragment is detached, and the toast is
                        // skipped then.
                        if (context != null) {
                            AppUtils.INSTANCE.showToast(context, string, false);
                        }
                        break;
                    }
                }
                // Ordinals above 3 fall through here and change nothing.
                break;
            }
        }
        return unit;
    }

}
