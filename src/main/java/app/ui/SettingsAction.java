/*
 * Acts as one Kotlin one-argument function whose behavior is selected by mode, with callback,
 * owner and value cast to different types in each case. The cases build an error dialog, read a
 * preference with a default, bind subscription plan text, fill settings groups (billing,
 * recognition, language, theme), apply a mute, reorder stored records, wire record row views, bind
 * a switch, start a flexible update, remove a lifecycle observer, and report undelivered channel
 * elements. Every case returns the Kotlin Unit instance except the reorder case, which returns
 * null when it has no list to work on. Any mode from 14 up, or below 0, falls into the
 * undelivered-element handling.
 */
package app.ui;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.lifecycle.LifecycleRegistry;

import com.google.android.gms.internal.ads.wy;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.adapters.OpenableSwitchItem;
import app.adapters.SettingsGroupBuilder;
import app.adapters.SettingsItem;
import app.adapters.SwitchItem;
import app.adapters.TextItem;
import app.adapters.ThemeOption;
import app.audio.VolumeHelper;
import app.billing.BillingHost;
import app.billing.BillingState;
import app.billing.BillingWhenMappings;
import app.billing.SubscriptionPlan;
import app.billing.SubscriptionStatus;
import app.binding.ViewModelBinding;
import app.channels.BufferedChannel;
import app.channels.ChannelMarkers;
import app.collections.ArrayUtils;
import app.collections.CollectionUtils;
import app.collections.IterableUtils;
import app.coroutines.ExceptionHandlers;
import app.coroutines.TaskDispatcher;
import app.coroutines.CoroutineScopeHolder;
import app.coroutines.context.TaskContext;
import app.nav.ActionClickListener;
import app.errors.InternalException;
import app.functional.Action0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.items.SwitchFactory;
import app.di.TaskFactory;
import app.lang.DefaultValueProvider;
import app.lang.KotlinUnit;
import app.lists.RecordListAdapter;
import app.playupdate.FlexibleUpdateFlow;
import app.dict.DictRecordHost;
import app.records.RecordClickListener;
import app.dict.RecordStore;
import app.records.RecordTouchListener;
import app.reflect.PropertyReference;
import app.resources.ResourceUtils;
import app.result.ResultLauncher;
import app.select.SelectInstance;
import app.settings.SettingsFragment;
import app.speech.DefaultSpeechEngine;
import app.speech.JoinSeparator;
import app.speech.LanguageSettings;
import app.speech.RecognitionOption;
import app.speech.RecognitionSettings;
import app.speech.SpeechEngineCompanion;
import speech.SpeechHost;
import app.speech.VoiceInputHelper;
import app.state.AdapterDelegate;
import app.system.IntentUtils;
import ads2.FragmentActionTask;
import app.text.TextUtils;
import app.time.DurationUtils;
import app.undelivered.UndeliveredElements;
import app.updates.UpdateHelper;
import app.widget.AlertBuilder;
import valnodex.KotlinChecks;
import kotlin.jvm.internal.Lambda;
import valnodex.PatternHolder;

public final class SettingsAction
extends Lambda
implements Function1 {
    /**
     * Chooses the branch in invoke. The meaning of the three Object fields depends entirely on
     * this number.
     */
    public final int mode;

    /**
     * Cast by each case to the type that case needs. A mismatch between mode and the objects
     * passed in fails with ClassCastException only when invoke runs.
     */
    public final Object callback;
    public final Object owner;
    public final Object value;

    public SettingsAction(Object callback, Object owner, Object value, int mode) {
        super(1);
        this.mode = mode;
        this.callback = callback;
        this.owner = owner;
        this.value = value;
    }

    /**
     * Stores the same fields as the other constructor and only takes the arguments in a different
     * order with narrower types.
     */
    public SettingsAction(SettingsFragment owner, Object value, Function1 callback, int mode) {
        super(1);
        this.mode = mode;
        this.owner = owner;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object object) {
        switch (mode) {
            // Builds the error dialog. The message is a fixed string resource, followed by the
            // error's message in brackets when there is one: an error with message "timeout" gives
            // "<text> [timeout]", and a null error or null message gives the text alone.
            case 0: {
                AlertBuilder builder = (AlertBuilder) object;
                KotlinChecks.checkNotNullParameter(builder, "$this$show");
                StringBuilder selected = new StringBuilder();
                SnackbarHelper helper = (SnackbarHelper) owner;
                selected.append(helper.activity.getString(2131886180));
                Throwable error = (Throwable) value;
                if (error != null) {
                    String message = error.getMessage();
                    if (message != null) {
                        selected.append(" [" + message + "]");
                    }
                }
                String data = selected.toString();
                KotlinChecks.checkNotNullExpressionValue(data, "toString(...)");
                builder.setMessage(data);
                // The button listener receives the helper and the same error, so the button action
                // can act on the failure that is being shown.
                builder.setButton(2131886159, new ActionClickListener(helper, 3, error));
                // The optional extra block runs last, after the message and button are set, so it
                // can add to or replace them.
                Function1 block = (Function1) callback;
                if (block != null) {
                    block.invoke(builder);
                }
                return KotlinUnit.INSTANCE;
            }
            // Reads a preference. callback is the key, value supplies the default, and owner is
            // the reader. An absent key returns the default without calling the reader, so the
            // reader only sees keys that exist.
            case 1: {
                SharedPreferences preferences = (SharedPreferences) object;
                KotlinChecks.checkNotNullParameter(preferences, "$this$$receiver");
                String key = (String) callback;
                if (!preferences.contains(key)) {
                    return ((DefaultValueProvider) value).getValue();
                }
                return ((Function2) owner).invoke(preferences, key);
            }
            // Binds a subscription plan row. The list argument is only checked for null, and the
            // text always comes from the delegate's current item. The title goes into the callback
            // TextView and the description into the value TextView.
            case 2: {
                KotlinChecks.checkNotNullParameter((List) object, "it");
                AdapterDelegate delegate = (AdapterDelegate) owner;
                String title = ((SubscriptionPlan) delegate.getItem()).title;
                ((TextView) callback).setText(title);
                String features = CollectionUtils.joinToString((Iterable) ((SubscriptionPlan) delegate.getItem()).features, " \u2022 ", null, null, null, 62);
                String featuresText = TextUtils.isBlank(features) ? null : features;
                String notes = CollectionUtils.joinToString((Iterable) ((SubscriptionPlan) delegate.getItem()).notes, "\n", null, null, null, 62);
                // Blank parts become null and are filtered out, so no separator is left over.
                // Features [A, B] with no notes give "A • B". No features with notes [N] give "N".
                // Both give "A • B", a blank line, then "N".
                String description = CollectionUtils.joinToString(ArrayUtils.filterNotNull(new String[]{featuresText, TextUtils.isBlank(notes) ? null : notes}), "\n\n", null, null, null, 62);
                ((TextView) value).setText(description);
                return KotlinUnit.INSTANCE;
            }
            // Adds at most one billing switch for the current subscription, then runs the optional
            // block.
            case 3: {
                SettingsGroupBuilder group = (SettingsGroupBuilder) object;
                KotlinChecks.checkNotNullParameter(group, "$this$group");
                ComponentCallbacks callbacks = (ComponentCallbacks) owner;
                KotlinChecks.checkNotNullParameter(callbacks, "<this>");
                String subId = ((BillingState) ((BillingHost) callbacks).getBillingController().state).getSubscriptionId();
                KotlinChecks.checkNotNullParameter(subId, "subId");
                SubscriptionStatus status = (SubscriptionStatus) value;
                int n;
                if (status == null) {
                    n = -1;
                } else {
                    // Maps the status through an ordinal table. A null status becomes -1 and adds
                    // nothing. 1 creates the switch with FALSE, 2 creates it with TRUE, 3 adds
                    // nothing, and any other mapped value throws InternalException.
                    n = BillingWhenMappings.$EnumSwitchMapping$0[status.ordinal()];
                }
                TextItem item;
                if (n != -1) {
                    if (n == 1) {
                        item = SwitchFactory.createSwitch(callbacks, subId, Boolean.FALSE);
                    } else if (n == 2) {
                        item = SwitchFactory.createSwitch(callbacks, subId, Boolean.TRUE);
                    } else {
                        if (n != 3) {
                            throw new InternalException();
                        }
                        item = null;
                    }
                } else {
                    item = null;
                }
                if (item != null) {
                    group.add(item);
                }
                Function1 block = (Function1) callback;
                if (block != null) {
                    block.invoke(group);
                }
                return KotlinUnit.INSTANCE;
            }
            // Fills the recognition group in a fixed order. First comes the option entry, then a
            // title and the standard switch, then a title, a summary, the four sound-related
            // switches, the auto-stop switch and its summary. The optional block runs last, so its
            // items follow all of these.
            case 4: {
                SettingsGroupBuilder group = (SettingsGroupBuilder) object;
                KotlinChecks.checkNotNullParameter(group, "$this$group");
                RecognitionSettings settings = (RecognitionSettings) value;
                RecognitionOption recOption = settings.recOption;
                ComponentCallbacks callbacks = (ComponentCallbacks) owner;
                KotlinChecks.checkNotNullParameter(callbacks, "<this>");
                KotlinChecks.checkNotNullParameter(recOption, "recOption");
                Context context = AppUtils.getContext(callbacks);
                String title = context.getString(2131886256);
                KotlinChecks.checkNotNullExpressionValue(title, "getString(...)");
                String summary = context.getString(SwitchFactory.labelRes(recOption));
                Drawable drawable = ResourceUtils.getDrawable(context, 2131165407);
                FragmentActionTask optionTask = new FragmentActionTask(callbacks, 8);
                group.add(new TextItem(title, summary, drawable, optionTask, 24));
                group.addTitle(callbacks, 2131886249, null);
                String standardTitle = AppUtils.getContext(callbacks).getString(2131886283);
                KotlinChecks.checkNotNullExpressionValue(standardTitle, "getString(...)");
                FragmentActionTask standardTask = new FragmentActionTask(callbacks, 13);
                group.add(new SwitchItem(standardTitle, settings.standardEnabled, true, null, standardTask));
                group.addTitle(callbacks, 2131886248, null);
                group.addSummary(callbacks, 2131886181, null);
                String soundsTitle = AppUtils.getContext(callbacks).getString(2131886195);
                KotlinChecks.checkNotNullExpressionValue(soundsTitle, "getString(...)");
                FragmentActionTask soundsTask = new FragmentActionTask(callbacks, 5);
                SwitchItem soundsItem = new SwitchItem(soundsTitle, settings.soundsEnabled, true, null, soundsTask);
                Context context1 = AppUtils.getContext(callbacks);
                SpeechHost host = (SpeechHost) callbacks;
                SwitchItem muteMediaItem;
                // Both mute switches depend on the same check of the engine's audio manager. When
                // it is null, neither switch appears.
                if ((AudioManager) ((DefaultSpeechEngine) host.getSpeechEngine()).audioManager.getValue() != null) {
                    String muteMediaTitle = context1.getString(2131886173);
                    KotlinChecks.checkNotNullExpressionValue(muteMediaTitle, "getString(...)");
                    FragmentActionTask muteMediaTask = new FragmentActionTask(callbacks, 4);
                    muteMediaItem = new SwitchItem(muteMediaTitle, settings.muteMediaEnabled, true, null, muteMediaTask);
                } else {
                    muteMediaItem = null;
                }
                Context context2 = AppUtils.getContext(callbacks);
                SwitchItem muteRingerItem;
                if ((AudioManager) ((DefaultSpeechEngine) host.getSpeechEngine()).audioManager.getValue() != null) {
                    String muteRingerTitle = context2.getString(2131886206);
                    KotlinChecks.checkNotNullExpressionValue(muteRingerTitle, "getString(...)");
                    FragmentActionTask muteRingerTask = new FragmentActionTask(callbacks, 9);
                    muteRingerItem = new SwitchItem(muteRingerTitle, settings.muteRingerEnabled, true, null, muteRingerTask);
                } else {
                    muteRingerItem = null;
                }
                String vibrateTitle = AppUtils.getContext(callbacks).getString(2131886281);
                KotlinChecks.checkNotNullExpressionValue(vibrateTitle, "getString(...)");
                FragmentActionTask vibrateTask = new FragmentActionTask(callbacks, 10);
                // The fixed-size array keeps the display order. The loop skips the null mute
                // entries, so the remaining switches close up without gaps.
                SettingsItem[] items = {soundsItem, muteMediaItem, muteRingerItem, new SwitchItem(vibrateTitle, settings.vibrateEnabled, true, null, vibrateTask)};
                for (int i = 0; i < 4; i++) {
                    SettingsItem settingsItem = items[i];
                    if (settingsItem != null) {
                        group.add(settingsItem);
                    }
                }
                String autoStopTitle = AppUtils.getContext(callbacks).getString(2131886251);
                KotlinChecks.checkNotNullExpressionValue(autoStopTitle, "getString(...)");
                FragmentActionTask autoStopTask = new FragmentActionTask(callbacks, 7);
                group.add(new SwitchItem(autoStopTitle, settings.autoStopEnabled, true, null, autoStopTask));
                group.addSummary(callbacks, 2131886252, null);
                Function1 block = (Function1) callback;
                if (block != null) {
                    block.invoke(group);
                }
                return KotlinUnit.INSTANCE;
            }
            // Fills the language group. The language entry and the auto-language switch are added
            // first, then the optional block, then the recognition-options entry and, when
            // available, the voice input entry. The block's items therefore sit between those two
            // pairs.
            case 5: {
                SettingsGroupBuilder group = (SettingsGroupBuilder) object;
                KotlinChecks.checkNotNullParameter(group, "$this$group");
                LanguageSettings settings = (LanguageSettings) value;
                Locale locale = settings.locale;
                ComponentCallbacks callbacks = (ComponentCallbacks) owner;
                KotlinChecks.checkNotNullParameter(callbacks, "<this>");
                Context context = AppUtils.getContext(callbacks);
                String title = context.getString(2131886255);
                KotlinChecks.checkNotNullExpressionValue(title, "getString(...)");
                String languageName = SpeechEngineCompanion.getLanguageName(locale, context);
                Drawable drawable = ResourceUtils.getDrawable(context, 2131165406);
                FragmentActionTask languageTask = new FragmentActionTask(callbacks, 6);
                TextItem textItem = new TextItem(title, languageName, drawable, languageTask, 24);
                Context context1 = AppUtils.getContext(callbacks);
                String switchTitle = context1.getString(2131886163);
                String switchSummary = context1.getString(2131886262);
                KotlinChecks.checkNotNull(switchTitle);
                FragmentActionTask clickTask = new FragmentActionTask(callbacks, 11);
                FragmentActionTask switchTask = new FragmentActionTask(callbacks, 12);
                SettingsItem[] items = {textItem, new OpenableSwitchItem(switchTitle, settings.autoLanguageEnabled, clickTask, switchSummary, null, true, null, switchTask)};
                for (int i = 0; i < 2; i++) {
                    SettingsItem settingsItem = items[i];
                    if (settingsItem != null) {
                        group.add(settingsItem);
                    }
                }
                Function1 block = (Function1) callback;
                if (block != null) {
                    block.invoke(group);
                }
                Context context2 = AppUtils.getContext(callbacks);
                String recognitionTitle = context2.getString(2131886183);
                KotlinChecks.checkNotNullExpressionValue(recognitionTitle, "getString(...)");
                Integer punctuation = 2131886246;
                // Each enabled option contributes its label id, and disabled ones become null and
                // are filtered out. With punctuation on and capitalization off, only the
                // punctuation label stays.
                Integer punctuationLabel = !settings.punctuationEnabled ? null : punctuation;
                Integer capitalization = 2131886238;
                ArrayList enabledLabels = ArrayUtils.filterNotNull(new Integer[]{punctuationLabel, !settings.capitalizationEnabled ? null : capitalization});
                String separator = context2.getString(2131886578);
                KotlinChecks.checkNotNullExpressionValue(separator, "getString(...)");
                // Joins the label ids, turned into text by JoinSeparator, with the separator
                // string. When both options are off, the result is blank and the fallback string
                // below is used instead.
                String summary = CollectionUtils.joinToString(enabledLabels, separator, null, null, new JoinSeparator(context2, 1), 30);
                if (TextUtils.isBlank(summary)) {
                    summary = context2.getString(2131886218);
                    KotlinChecks.checkNotNullExpressionValue(summary, "getString(...)");
                }
                FragmentActionTask recognitionTask = new FragmentActionTask(callbacks, 3);
                TextItem recognitionItem = new TextItem(recognitionTitle, summary, null, recognitionTask, 28);
                Context context3 = AppUtils.getContext(callbacks);
                TextItem voiceItem = null;
                // The voice input entry appears only when a recognizer is found and the system
                // voice input settings screen can be resolved. Otherwise voiceItem stays null and
                // the loop below skips it.
                if (VoiceInputHelper.findRecognizer(context3) != null) {
                    Intent intent = new Intent("android.settings.VOICE_INPUT_SETTINGS");
                    if (IntentUtils.canResolve(context3, intent)) {
                        String voiceTitle = context3.getString(2131886221);
                        KotlinChecks.checkNotNullExpressionValue(voiceTitle, "getString(...)");
                        FragmentActionTask voiceTask = new FragmentActionTask(callbacks, 2);
                        voiceItem = new TextItem(voiceTitle, null, null, voiceTask, 30);
                    }
                }
                SettingsItem[] items1 = {recognitionItem, voiceItem};
                for (int i = 0; i < 2; i++) {
                    SettingsItem settingsItem = items1[i];
                    if (settingsItem != null) {
                        group.add(settingsItem);
                    }
                }
                return KotlinUnit.INSTANCE;
            }
            // Applies the mute flag passed in as object. Nothing happens when the audio manager is
            // null or the engine's config does not enable volume control.
            case 6: {
                boolean booleanValue = (Boolean) object;
                AudioManager manager = (AudioManager) callback;
                if (manager != null && (Boolean) ((DefaultSpeechEngine) owner).config.controlVolume.getValue()) {
                    VolumeHelper.applyMute(manager, com.google.android.gms.internal.play_billing.C_2.N(3), booleanValue,
                            (Context) value);
                }
                return KotlinUnit.INSTANCE;
            }
            // Moves one record by offset positions and saves the new key order. Returns null, not
            // Unit, when the adapter or its item list is missing.
            case 7: {
                int offset = ((Number) object).intValue();
                RecordListAdapter adapter = (RecordListAdapter) ((PatternHolder) callback).value;
                if (adapter != null) {
                    List items = (List) adapter.items;
                    if (items != null) {
                        Iterable iterable = (Iterable) items;
                        // Sizes the key list from the item count when the iterable reports one,
                        // otherwise starting from 10.
                        int capacity = IterableUtils.collectionSizeOrDefault(iterable, 10);
                        ArrayList keys = new ArrayList<>(capacity);
                        for (SettingsItem settingsItem : (Iterable<SettingsItem>) iterable) {
                            keys.add(settingsItem.getKey().toString());
                        }
                        RecordStore store = ((DictRecordHost) owner).getRecordStore();
                        AdapterDelegate holder = (AdapterDelegate) value;
                        int from = holder.getPosition();
                        int to = holder.getPosition() + offset;
                        ArrayList reordered = CollectionUtils.toMutableList(keys);
                        // Removing first shifts the later keys down, and then the key is inserted
                        // at the target index. With keys [a, b, c, d], from 1 and offset 2:
                        // removing gives [a, c, d], and inserting at 3 gives [a, c, d, b]. The
                        // target must lie between 0 and size - 1, or ArrayList.add throws
                        // IndexOutOfBoundsException.
                        reordered.add(to, reordered.remove(from));
                        store.reorderRecords(reordered);
                        return KotlinUnit.INSTANCE;
                    }
                }
                return null;
            }
            // Wires one row's view. The touch listener gets the callback holder, and the click
            // listener gets the owner holder and the record host. The content description is set
            // from a string resource so accessibility services can announce the view.
            case 8: {
                AdapterDelegate holder = (AdapterDelegate) object;
                KotlinChecks.checkNotNullParameter(holder, "$this$openableSwitchItemDelegate");
                View view = holder.findView(2131296541);
                view.setOnTouchListener(new RecordTouchListener((PatternHolder) callback, holder));
                view.setOnClickListener(new RecordClickListener(holder, view, (PatternHolder) owner, (DictRecordHost) value));
                String description = holder.context.getString(2131886201);
                KotlinChecks.checkNotNullExpressionValue(description, "context.getString(resId)");
                view.setContentDescription(description);
                return KotlinUnit.INSTANCE;
            }
            // Binds a switch row. The list argument is only checked for null, and enabled state
            // and text come from the holder's current item. After the view is updated, the task
            // held by the binding's owner is run.
            case 9: {
                KotlinChecks.checkNotNullParameter((List) object, "it");
                AdapterDelegate holder = (AdapterDelegate) owner;
                boolean enabled = ((SwitchItem) holder.getItem()).enabled;
                CompoundButton button = (CompoundButton) callback;
                button.setEnabled(enabled);
                button.setText(((SwitchItem) holder.getItem()).title);
                ((TaskFactory) ((ViewModelBinding) value).owner).run();
                return KotlinUnit.INSTANCE;
            }
            // Adds the theme entry, showing the current theme's name as its summary, then runs the
            // optional block so its items follow it.
            case 10: {
                SettingsGroupBuilder group = (SettingsGroupBuilder) object;
                KotlinChecks.checkNotNullParameter(group, "$this$group");
                ComponentCallbacks callbacks = (ComponentCallbacks) owner;
                KotlinChecks.checkNotNullParameter(callbacks, "<this>");
                ThemeOption theme = (ThemeOption) value;
                KotlinChecks.checkNotNullParameter(theme, "theme");
                Context context = AppUtils.getContext(callbacks);
                Drawable drawable = ResourceUtils.getDrawable(context, 2131165415);
                String string = context.getString(2131886293);
                KotlinChecks.checkNotNullExpressionValue(string, "getString(...)");
                String themeName = context.getString(theme.titleRes);
                FragmentActionTask themeTask = new FragmentActionTask(callbacks, 14);
                group.add(new TextItem(string, themeName, drawable, themeTask, 24));
                Function1 block = (Function1) callback;
                if (block != null) {
                    block.invoke(group);
                }
                return KotlinUnit.INSTANCE;
            }
            // Starts the flexible update with the given launcher. The next check time is stored as
            // the current wall-clock time plus the check interval in milliseconds.
            case 11: {
                ResultLauncher launcher = (ResultLauncher) object;
                UpdateHelper helper = (UpdateHelper) owner;
                KotlinChecks.checkNotNullParameter(launcher, "launcher");
                try {
                    ((FlexibleUpdateFlow) callback).start(launcher);
                    long nextCheck = System.currentTimeMillis() + DurationUtils.toMillis(helper.checkInterval);
                    PropertyReference property = UpdateHelper.properties[0];
                    Long boxed = nextCheck;
                    // Runs only if start returns normally, so a failed start leaves the stored
                    // next-check time as it was.
                    helper.nextCheckTime.setValue(helper, property, boxed);
                }
                catch (Exception exception) {
                    // Catches any exception from starting the update or storing the time, logs it
                    // at debug level, and then runs the fallback action held in value.
                    Log.d("UpdateHelper", "Can't start flexible update", exception);
                    ((Action0) value).invoke();
                }
                return KotlinUnit.INSTANCE;
            }
            // Removes the observer from the lifecycle. If the dispatcher says a dispatch is
            // needed, the removal is posted through it with an empty context. Otherwise it happens
            // right away on the calling thread.
            case 12: {
                CoroutineScopeHolder empty = CoroutineScopeHolder.EMPTY;
                TaskDispatcher dispatcher = (TaskDispatcher) callback;
                boolean dispatchNeeded = dispatcher.isDispatchNeeded();
                androidx.lifecycle.f0_2 observer = (androidx.lifecycle.f0_2) value;
                LifecycleRegistry lifecycle = (LifecycleRegistry) owner;
                if (dispatchNeeded) {
                    dispatcher.dispatch(empty, new wy(lifecycle, 11, observer));
                } else {
                    lifecycle.removeObserver(observer);
                }
                return KotlinUnit.INSTANCE;
            }
            // callback is the element that was not delivered. The no-element marker means nothing
            // was left, so nothing is reported.
            case 13: {
                if (callback != ChannelMarkers.NO_ELEMENT) {
                    Function1 onUndelivered = ((BufferedChannel) owner).onUndeliveredElement;
                    TaskContext context = ((SelectInstance) value).context;
                    // Builds an exception from the channel's undelivered-element handler for this
                    // element. A null result means there is nothing to report. A non-null one goes
                    // to the exception handling of the select's context.
                    InternalException exception = UndeliveredElements.createException(onUndelivered, callback, null);
                    if (exception != null) {
                        ExceptionHandlers.handleException(context, exception);
                    }
                }
                return KotlinUnit.INSTANCE;
            }
            // Reports an undelivered element in the same way as mode 13, but here the handler is
            // callback, the element is owner and the context is value.
            default: {
                InternalException exception = UndeliveredElements.createException((Function1) callback, owner, null);
                if (exception != null) {
                    ExceptionHandlers.handleException((TaskContext) value, exception);
                }
                return KotlinUnit.INSTANCE;
            }
        }
    }
}
