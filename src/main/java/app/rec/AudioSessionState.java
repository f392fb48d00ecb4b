package app.rec;

import android.content.Context;
import android.content.SharedPreferences;
import android.speech.SpeechRecognizer;

import app.data.docs.PreferenceState;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

/**
 * Holds the recognition settings as preference-backed states. Each one is built through
 * PreferenceState over its key in the given SharedPreferences.
 */
public final class AudioSessionState implements CoroutineScopeLike {
    public static final kotlin.reflect.KProperty[] properties;
    public final Context context;
    public final PreferenceState language;
    public final PreferenceState recVarsPref;
    public final kotlinx.coroutines.flow.StateFlow localeList;
    public final PreferenceState recMode;
    public final PreferenceState askRecMode;
    public final PreferenceState keepScreenOnPref;
    public final PreferenceState disableSoundsPref;
    public final PreferenceState muteMediaPref;
    public final PreferenceState promptExtraFlag;
    public final PreferenceState promptFlag;
    public final PreferenceState locales;
    public final PreferenceState filterEnabled;
    public final PreferenceState useDictionaryPref;
    public final PreferenceState dictRecordsPref;
    public final PreferenceState longInput;
    public final PreferenceState showErrorsPref;
    public final kotlin.Lazy stateFlow;
    public SpeechRecognizer recognizer;

    static {
        // The property reference for the dictionary records delegate. properties holds exactly
        // this one entry.
        kotlin.jvm.internal.MutablePropertyReference0Impl propertyReference = new kotlin.jvm.internal.MutablePropertyReference0Impl(AudioSessionState.class, "dictRecordPref", "<v#0>", 0);
        kotlin.jvm.internal.Reflection.mutableProperty0(propertyReference);
        properties = new kotlin.reflect.KProperty[]{propertyReference};
    }

    public AudioSessionState(Context context, SharedPreferences sharedPreferences) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // The recognition language is stored as its language tag ("" for the default).
        this.language = RecPreferences.locale(sharedPreferences, "settings.rec_lang");
        this.recVarsPref = PreferenceState.plain(sharedPreferences, "settings.rec_vars", () -> false);
        // Builds one Locale per tag, in tag order. forLanguageTag does not throw on an ill-formed
        // tag; it returns a locale built from the well-formed part, which may be empty.
        Iterable iterable = (Iterable) LanguageTags.tags;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(Locale.forLanguageTag((String) it.next()));
        }
        this.localeList = kotlinx.coroutines.flow.FlowKt.asStateFlow(kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(arrayList));
        // The mode is saved as an int ordinal of RecMode.
        this.recMode = RecPreferences.mode(sharedPreferences, "settings.rec_mode");
        this.askRecMode = PreferenceState.plain(sharedPreferences, "settings.ask_rec_mode", () -> false);
        this.keepScreenOnPref = PreferenceState.plain(sharedPreferences, "settings.keep_screen_on", () -> true);
        this.disableSoundsPref = PreferenceState.plain(sharedPreferences, "settings.disable_sounds", () -> false);
        // Keys follow two naming styles. They are the storage keys themselves, so renaming one
        // leaves the saved value unreachable.
        this.muteMediaPref = PreferenceState.plain(sharedPreferences, "tech.dravalia.common.rec.DefaultRecHelper.muteMedia", () -> false);
        this.promptExtraFlag = PreferenceState.plain(sharedPreferences, "settings.insert_spaces", () -> true);
        this.promptFlag = PreferenceState.plain(sharedPreferences, "tech.dravalia.common.rec.DefaultRecHelper.capitalize", () -> true);
        // Favourite languages are stored as a JSON array of language tags.
        this.locales = RecPreferences.locales(sharedPreferences, "tech.dravalia.common.rec.DefaultRecHelper.favRecLangs");
        this.filterEnabled = PreferenceState.plain(sharedPreferences, "tech.dravalia.common.rec.DefaultRecHelper.showRecLangPanel", () -> false);
        this.useDictionaryPref = PreferenceState.plain(sharedPreferences, "tech.dravalia.common.rec.DefaultRecHelper.useDictionary", () -> false);
        // Dictionary records stay the stored JSON text here; the dictionary decodes them.
        this.dictRecordsPref = PreferenceState.plain(sharedPreferences, "tech.dravalia.common.rec.DefaultRecHelper.dictRecords", () -> "[]");
        this.longInput = PreferenceState.plain(sharedPreferences, "tech.dravalia.common.rec.DefaultRecHelper.longText", () -> false);
        this.showErrorsPref = PreferenceState.plain(sharedPreferences, "tech.dravalia.common.rec.DefaultRecHelper.showErrors", () -> true);
        // Built last; a lazily made slot for the session state that the speech session reads
        // (null until set).
        this.stateFlow = kotlin.LazyKt.lazy(() -> kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null));
    }
}
