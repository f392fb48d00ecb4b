/*
 * Gathers the speech-recognition settings into one object. Each setting is a SharedPreferences key
 * wrapped by a PreferenceDelegates factory and then by FlowDelegates.lazyValue into a
 * DelegatingMutableState. The read and write converters, passed as the fourth and fifth factory
 * arguments, map stored values to types such as RecMode, locale lists and dictionary records. A
 * fixed list of Locales is built once from LanguageTags.tags and exposed as localeList. The second
 * group of fields aliases the same state objects, so a write through either name is seen through
 * both, and stateFlow is built from this object only when first accessed.
 */
package app.rec;

import android.content.Context;
import android.content.SharedPreferences;
import android.speech.SpeechRecognizer;

import prefs.PreferenceProperty;
import app.data.docs.PreferencesProvider;
import app.delegate.MappedDelegate;
import app.factory.LazyProvider;
import app.lifecycle.ProviderLambda;
import app.ui.DelegatingMutableState;
import app.ui.FlowDelegates;
import app.ui.LanguageFunctions;
import app.ui.PrefConverters;
import app.ui.PrefFunction;
import app.ui.PreferenceDelegates;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class AudioSessionState implements CoroutineScopeLike {
    /**
     * Holds one mutable property reference, named dictRecordPref, which the static block below
     * registers through Reflection.mutableProperty0.
     */
    public static final kotlin.reflect.KProperty[] properties;
    public final Context context;
    public final DelegatingMutableState recLangPref;
    public final DelegatingMutableState recVarsPref;
    public final kotlinx.coroutines.flow.StateFlow localeList;
    public final DelegatingMutableState recModePref;
    public final DelegatingMutableState askRecModePref;
    public final DelegatingMutableState keepScreenOnPref;
    public final DelegatingMutableState disableSoundsPref;
    public final DelegatingMutableState muteMediaPref;
    public final DelegatingMutableState insertSpacesPref;
    public final DelegatingMutableState capitalizePref;
    public final DelegatingMutableState favRecLangsPref;
    public final DelegatingMutableState showLangPanelPref;
    public final DelegatingMutableState useDictionaryPref;
    public final DelegatingMutableState dictRecordsPref;
    public final DelegatingMutableState longTextPref;
    public final DelegatingMutableState showErrorsPref;
    // The recognizer option (SelectRecOptionDialog): the device's default recognizer, or the
    // recognition service whose flattened ComponentName is in recognizerPref.
    public final DelegatingMutableState useDefaultRecognizerPref;
    public final DelegatingMutableState recognizerPref;
    /**
     * Created by LazyProvider(12, this) on first access, not in the constructor, so anything it
     * reads from this object has already been assigned by then.
     */
    public final kotlin.Lazy stateFlow;
    /**
     * Not assigned in the constructor, so it stays null until other code sets it, and readers must
     * handle null.
     */
    public SpeechRecognizer recognizer;
    // The same states under the names their readers use (SpeechSession, RecWorkflowController, ...).
    public final DelegatingMutableState language;
    public final DelegatingMutableState recMode;
    public final DelegatingMutableState askRecMode;
    public final DelegatingMutableState promptExtraFlag;
    public final DelegatingMutableState promptFlag;
    public final DelegatingMutableState locales;
    public final DelegatingMutableState filterEnabled;
    public final DelegatingMutableState longInput;
    // The language bar's click (ToolbarActionHandler): the language it switches and whether the bar is on.
    public final DelegatingMutableState selectedLanguages;
    public final DelegatingMutableState favorites;

    static {
        kotlin.jvm.internal.MutablePropertyReference0Impl propertyReference = new kotlin.jvm.internal.MutablePropertyReference0Impl(AudioSessionState.class, "dictRecordPref", "<v#0>", 0);
        kotlin.jvm.internal.Reflection.mutableProperty0(propertyReference);
        properties = new kotlin.reflect.KProperty[]{propertyReference};
    }

    /**
     * context is checked by the Kotlin null intrinsic and fails fast when null; sharedPreferences
     * is passed on without a check to every preference factory.
     */
    public AudioSessionState(Context context, SharedPreferences sharedPreferences) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        kotlin.reflect.KProperty[] delegateProperties = PreferenceDelegates.$$delegatedProperties;
        PreferencesProvider preferencesProvider = new PreferencesProvider(sharedPreferences, 6);
        ProviderLambda providerLambda = new ProviderLambda(4, new PrefFunction(10, null));
        LanguageFunctions languageFunctions = LanguageFunctions.DECODE;
        LanguageFunctions languageFunctions2 = LanguageFunctions.ENCODE;
        // The language setting is read through LanguageFunctions.DECODE and written through
        // ENCODE. The JSON codecs below use the same order, with the read converter first and the
        // write converter second.
        this.recLangPref = FlowDelegates.lazyValue(PreferenceDelegates.floatPreference(preferencesProvider, "settings.rec_lang", providerLambda, languageFunctions, languageFunctions2, false));
        this.recVarsPref = FlowDelegates.lazyValue(PreferenceDelegates.stringPreference(sharedPreferences, "settings.rec_vars", false, new PrefFunction(12, null)));
        Iterable iterable = LanguageTags.tags;
        // The initial capacity comes from collectionSizeOrDefault: the tag count when tags is a
        // Collection, otherwise 10.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            // Each tag becomes a Locale through Locale.forLanguageTag, kept in tag order; for
            // example the tag en-US yields a Locale with language en and country US.
            arrayList.add(Locale.forLanguageTag((String) it.next()));
        }
        // No reference to the MutableStateFlow is kept, so localeList holds the list built here
        // for this object's lifetime.
        this.localeList = kotlinx.coroutines.flow.FlowKt.asStateFlow(kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(arrayList));
        // The mode is stored as an int ordinal. Reads map n to RecMode.values()[n]
        // (EnumPrefFunction kind 0) and writes store ordinal() (kind 1), so a stored 1 reads back
        // as the second RecMode constant. Reordering RecMode changes what saved numbers mean, and
        // a stored number out of range throws ArrayIndexOutOfBoundsException on read.
        this.recModePref = FlowDelegates.lazyValue(PreferenceDelegates.createDelegate(new PreferencesProvider(sharedPreferences, 2), "settings.rec_mode", new ProviderLambda(6, null), EnumPrefFunction.modeZeroInstance, EnumPrefFunction.modeOneInstance, false));
        // Each key string is the SharedPreferences key that holds the saved value, so changing one
        // leaves the old value unread under the previous key.
        this.askRecModePref = FlowDelegates.lazyValue(PreferenceDelegates.stringPreference(sharedPreferences, "settings.ask_rec_mode", false, new PrefFunction(2, null)));
        this.keepScreenOnPref = FlowDelegates.lazyValue(PreferenceDelegates.stringPreference(sharedPreferences, "settings.keep_screen_on", false, new PrefFunction(5, null)));
        this.disableSoundsPref = FlowDelegates.lazyValue(PreferenceDelegates.stringPreference(sharedPreferences, "settings.disable_sounds", false, new PrefFunction(4, null)));
        this.muteMediaPref = FlowDelegates.lazyValue(PreferenceDelegates.stringPreference(sharedPreferences, "tech.dravalia.common.rec.DefaultRecHelper.muteMedia", false, new PrefFunction(7, null)));
        this.insertSpacesPref = FlowDelegates.lazyValue(PreferenceDelegates.stringPreference(sharedPreferences, "settings.insert_spaces", false, new PrefFunction(9, null)));
        this.capitalizePref = FlowDelegates.lazyValue(PreferenceDelegates.stringPreference(sharedPreferences, "tech.dravalia.common.rec.DefaultRecHelper.capitalize", false, new PrefFunction(3, null)));
        PreferencesProvider preferencesProvider2 = new PreferencesProvider(sharedPreferences, 4);
        ProviderLambda providerLambda2 = new ProviderLambda(7, null);
        kotlinx.serialization.json.Json json = kotlinx.serialization.json.Json.Default;
        // Favourite languages are stored as a JSON array of nullable Locales, decoded by
        // PrefCodecFunction kind 2 and encoded by kind 3 with the default Json configuration.
        this.favRecLangsPref = FlowDelegates.lazyValue(PreferenceDelegates.floatPreference(preferencesProvider2, "tech.dravalia.common.rec.DefaultRecHelper.favRecLangs", providerLambda2, new PrefCodecFunction(json, 2), new PrefCodecFunction(json, 3), false));
        this.showLangPanelPref = FlowDelegates.lazyValue(PreferenceDelegates.stringPreference(sharedPreferences, "tech.dravalia.common.rec.DefaultRecHelper.showRecLangPanel", false, new PrefFunction(11, null)));
        this.useDictionaryPref = FlowDelegates.lazyValue(PreferenceDelegates.stringPreference(sharedPreferences, "tech.dravalia.common.rec.DefaultRecHelper.useDictionary", false, new PrefFunction(13, null)));
        // Dictionary records are stored as a JSON array of DictRecord through PrefCodecFunction
        // kinds 0 and 1. This is the only delegate wrapped in a MappedDelegate before lazyValue.
        PreferenceProperty dictRecordsDelegate = PreferenceDelegates.floatPreference(new PreferencesProvider(sharedPreferences, 4), "tech.dravalia.common.rec.DefaultRecHelper.dictRecords", new ProviderLambda(5, null), new PrefCodecFunction(json, 0), new PrefCodecFunction(json, 1), false);
        this.dictRecordsPref = FlowDelegates.lazyValue(new MappedDelegate(dictRecordsDelegate));
        this.longTextPref = FlowDelegates.lazyValue(PreferenceDelegates.stringPreference(sharedPreferences, "tech.dravalia.common.rec.DefaultRecHelper.longText", false, new PrefFunction(6, null)));
        this.showErrorsPref = FlowDelegates.lazyValue(PreferenceDelegates.stringPreference(sharedPreferences, "tech.dravalia.common.rec.DefaultRecHelper.showErrors", false, new PrefFunction(8, null)));
        this.useDefaultRecognizerPref = FlowDelegates.lazyValue(PreferenceDelegates.stringPreference(sharedPreferences, "tech.dravalia.common.rec.DefaultRecHelper.useDefaultRecognizer", false, new PrefFunction(14, null)));
        // The recognizer component string is read and written as is through the identity
        // converters, and the third argument returns null for any key.
        this.recognizerPref = FlowDelegates.lazyValue(PreferenceDelegates.floatPreference(new PreferencesProvider(sharedPreferences, 4), "tech.dravalia.common.rec.DefaultRecHelper.recognizer", key -> null, PrefConverters.IDENTITY_READ, PrefConverters.IDENTITY_WRITE, false));
        this.stateFlow = kotlin.LazyKt.lazy(new LazyProvider(12, this));
        // These aliases are assigned after their sources and refer to the same objects. language
        // and selectedLanguages both point to recLangPref, and filterEnabled and favorites both
        // point to showLangPanelPref, so each pair always holds the same value.
        this.language = recLangPref;
        this.recMode = recModePref;
        this.askRecMode = askRecModePref;
        this.promptExtraFlag = insertSpacesPref;
        this.promptFlag = capitalizePref;
        this.locales = favRecLangsPref;
        this.filterEnabled = showLangPanelPref;
        this.longInput = longTextPref;
        this.selectedLanguages = recLangPref;
        this.favorites = showLangPanelPref;
    }
}
