/*
 * A single Function1 whose caseId picks one of many small behaviours, each reading the two
 * captured objects: binders that fill list rows from an ItemViewHolder, adapter delegates that
 * wire listeners, predicates over views, positions and text matches, and cleanup callbacks that
 * remove tasks or handler posts and complete or cancel futures. The case is fixed at construction,
 * and the captured values must have the types that case casts them to, or invoke fails with
 * ClassCastException. Cases 8, 11 and 12 return a Boolean; all others return KotlinUnit.
 */
package app.data.docs;

import app.adapters.ActionClickListener;
import app.adapters.CheckedChangeListener;
import app.adapters.CheckedStateUpdater;
import app.adapters.SettingsCollector;
import app.adapters.SettingsGroupBuilder;
import app.adapters.SwitchStateBinder;
import app.adapters.TextItem;
import app.alerts.AlertBuilder;
import app.appset.ComponentHolder;
import app.binding.TitleBinding;
import app.clicks.ClickForwarder;
import app.collections.IterableExtensions;
import app.collections.NoItemsList;
import app.dialogs.RecVarTextBinder;
import app.dialogs.RecVarTextWatcher;
import app.dict.CheckableOption;
import app.dict.DictRecordAction;
import app.dict.DictRecordCallbacks;
import app.dict.DictRecordHost;
import app.dict.ShareRecord;
import app.errors.UnmatchedBranchException;
import app.focus.FocusChangeListener;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.handlers.HandlerDispatcher;
import app.lang.KotlinUnit;
import app.lang.ValuePair;
import app.nav.ConfirmClickListener;
import app.nav.Content;
import app.nav.ContentItem;
import app.nav.DictContent;
import app.nav.DocContent;
import app.nav.DocsHeaderItem;
import app.nav.DocumentsFragment;
import app.nav.GroupItem;
import app.nav.ItemClickListener;
import app.nav.OptionItem;
import app.nav.TabItem;
import app.rec.DictRecord;
import app.rec.LanguageNameFormatter;
import app.rec.MatchPosition;
import app.rec.VoiceSettingsState;
import app.res.DrawableLoader;
import app.settings.SettingsFragment;
import app.state.ItemViewHolder;
import app.strings.TextChecks;
import app.support.ValueHolder;
import app.tabs.TabBinding;
import app.text.TitleFormatter;
import app.ui.AppUtils;
import app.ui.SnackbarHelper;
import app.ui.TaskRegistry;
import app.viewmodel.ViewModelBinding;
import app.views.BindingContexts;
import ads2.FragmentActionTask;
import coroutines.BillingClientHolder;
import coroutines.CancellableTask;
import coroutines.DeferredResult;
import coroutines.PendingTask;
import coroutines.TaskScope;
import futures.FutureCompleter;
import futures.TrackedFuture;
import graphics.path.AlphaBlender;
import valnodex.KotlinChecks;
import kotlin.jvm.internal.Lambda;
import valnodex.MutableBooleanRef;
import valnodex.PatternHolder;
import ui.adapter.PlainListAdapter;
import ui.base.ItemsAdapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.CancellationSignal;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.ak;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

public final class SettingsBindingLambda extends Lambda implements Function1 {
    /**
     * Fixed at construction; invoke branches on it, and any value outside 0 to 17 falls to the
     * default cancel branch.
     */
    public final int caseId;
    /**
     * Untyped captured value; each case casts it to its own type, and some cases accept null here,
     * such as case 11's adapter, case 15's callback and the default case's signal.
     */
    public final Object capturedA;
    public final Object capturedB;

    /**
     * Argument order puts caseId between the two captured values.
     */
    public SettingsBindingLambda(Object capturedA, int caseId, Object capturedB) {
        super(1);
        this.caseId = caseId;
        this.capturedA = capturedA;
        this.capturedB = capturedB;
    }

    /**
     * obj is the single call argument, which by case is a payload list, a builder, a holder, a
     * number, a pair, a view or a throwable.
     */
    @Override
    public final Object invoke(Object obj) {
        KotlinUnit unit = KotlinUnit.INSTANCE;
        switch (this.caseId) {
            // Launches PurgeDocsCoroutine on the captured scope with the repository and the
            // received number, and returns without waiting for it.
            case 0: {
                int intValue = ((Number) obj).intValue();
                DocRepository repository = (DocRepository) this.capturedB;
                BillingClientHolder.launch((TaskScope) this.capturedA, null, null, new PurgeDocsCoroutine(repository, intValue, null), 3);
                return unit;
            }
            // Binds a content row; the payload list only has to be non-null. Documents show their
            // formatted title, dictionaries show a format string filled with another string and
            // the entry count, and any other content type throws UnmatchedBranchException before
            // the view changes.
            case 1: {
                KotlinChecks.checkNotNullParameter((List) obj, "it");
                TextView checkBox = (CheckBox) ((ValueHolder) this.capturedA).value;
                ItemViewHolder holder = (ItemViewHolder) this.capturedB;
                Content content = ((ContentItem) holder.getItem()).content;
                Context context = holder.context;
                String title;
                if (content instanceof DocContent) {
                    title = TitleFormatter.formatTitle(((DocContent) content).doc, context);
                } else if (content instanceof DictContent) {
                    String string = context.getString(2131886373);
                    KotlinChecks.checkNotNullExpressionValue(string, "context.getString(resId)");
                    title = context.getString(2131886378, Arrays.copyOf(new Object[]{string, Integer.valueOf(((DictContent) content).size)}, 2));
                    KotlinChecks.checkNotNullExpressionValue(title, "context.getString(resId, *formatArgs)");
                } else {
                    throw new UnmatchedBranchException();
                }
                checkBox.setText(title);
                // The checkbox follows the content's selection on every bind, so a recycled row
                // shows the current item's state.
                boolean isSelected = ((ContentItem) holder.getItem()).content.isSelected();
                ((CheckBox) ((ValueHolder) this.capturedA).value).setChecked(isSelected);
                return unit;
            }
            // Sets the group row's title from the item's string resource.
            case 2: {
                KotlinChecks.checkNotNullParameter((List) obj, "it");
                ((TextView) ((TitleBinding) this.capturedA).title).setText(((GroupItem) ((ItemViewHolder) this.capturedB).getItem()).titleRes);
                return unit;
            }
            // Configures a confirmation alert with a fixed title and a positive button whose
            // listener gets the fragment and the captured callback.
            case 3: {
                AlertBuilder builder = (AlertBuilder) obj;
                KotlinChecks.checkNotNullParameter(builder, "$this$show");
                builder.setTitle(2131886382);
                builder.setPositiveButton(2131886577, new ConfirmClickListener((DocumentsFragment) this.capturedA, 0, (Function1) this.capturedB));
                return unit;
            }
            // Binds a tab row: title text first, then alpha 0.7 when the document's title text is
            // blank and 1.0 otherwise, then the root's selected state from the tab.
            case 4: {
                KotlinChecks.checkNotNullParameter((List) obj, "it");
                TabBinding binding = (TabBinding) this.capturedA;
                ItemViewHolder holder = (ItemViewHolder) this.capturedB;
                ((TextView) binding.title).setText(TitleFormatter.formatTitle(((TabItem) holder.getItem()).tab.doc, BindingContexts.contextOf(binding)));
                float alpha = TextChecks.isBlank(TitleFormatter.titleText(((TabItem) holder.getItem()).tab.doc)) ? 0.7f : 1.0f;
                ((TextView) binding.title).setAlpha(alpha);
                boolean selected = ((TabItem) holder.getItem()).tab.selected;
                ((ConstraintLayout) binding.root).setSelected(selected);
                return unit;
            }
            // Fills the header's secondary text by formatting the item's count into a string
            // resource.
            case 5: {
                KotlinChecks.checkNotNullParameter((List) obj, "it");
                ComponentHolder componentHolder = (ComponentHolder) this.capturedA;
                TextView textView = (TextView) componentHolder.secondary;
                Object[] formatArgs = {((DocsHeaderItem) ((ItemViewHolder) this.capturedB).getItem()).count};
                String string = BindingContexts.contextOf(componentHolder).getString(2131886380, Arrays.copyOf(formatArgs, 1));
                KotlinChecks.checkNotNullExpressionValue(string, "getString(...)");
                textView.setText(string);
                return unit;
            }
            // Sets the option button's text and icon from the bound item's option.
            case 6: {
                KotlinChecks.checkNotNullParameter((List) obj, "it");
                ((MaterialButton) ((ak) this.capturedA).C).setText(((OptionItem) ((ItemViewHolder) this.capturedB).getItem()).option.title);
                int iconRes = ((OptionItem) ((ItemViewHolder) this.capturedB).getItem()).option.iconRes;
                ((MaterialButton) ((ak) this.capturedA).C).setIconResource(iconRes);
                return unit;
            }
            // Adds the voice input entry to the group. Its summary joins the favourite languages
            // with a separator string, each named through LanguageNameFormatter, or is a fallback
            // string when the list is empty.
            case 7: {
                SettingsGroupBuilder groupBuilder = (SettingsGroupBuilder) obj;
                KotlinChecks.checkNotNullParameter(groupBuilder, "$this$voiceInputGroup");
                List favLangs = ((VoiceSettingsState) this.capturedB).favLangs;
                SettingsFragment settingsFragment = (SettingsFragment) this.capturedA;
                KotlinChecks.checkNotNullParameter(settingsFragment, "<this>");
                KotlinChecks.checkNotNullParameter(favLangs, "favLangs");
                Context context = AppUtils.getContext(settingsFragment);
                String title = context.getString(2131886184);
                KotlinChecks.checkNotNullExpressionValue(title, "getString(...)");
                String summary;
                if (!favLangs.isEmpty()) {
                    String separator = context.getString(2131886578);
                    KotlinChecks.checkNotNullExpressionValue(separator, "getString(...)");
                    summary = IterableExtensions.joinToString(favLangs, separator, null, null, new LanguageNameFormatter(context, 0), 30);
                } else {
                    summary = context.getString(2131886218);
                    KotlinChecks.checkNotNull(summary);
                }
                groupBuilder.addEntry(new TextItem(title, summary, null, new FragmentActionTask(settingsFragment, 1), 28));
                return unit;
            }
            // Predicate over views: true unless the view's id is in the helper's excluded set or
            // the view is the captured one, so a view whose id is excluded is rejected even when
            // it is a different instance.
            case 8: {
                View view = (View) obj;
                KotlinChecks.checkNotNullParameter(view, "it");
                return (((SnackbarHelper) this.capturedA).excludedViews.contains(Integer.valueOf(view.getId())) || KotlinChecks.areEqual(view, (View) this.capturedB)) ? false : true;
            }
            // Removes the captured task from the registry's active set; the cast expects
            // activeTasks to be a LinkedHashSet.
            case 9: {
                ((LinkedHashSet) ((TaskRegistry) this.capturedA).activeTasks).remove((PendingTask) this.capturedB);
                return unit;
            }
            // Adds one switch entry per dictionary record, in list order. Each title formats
            // target and replacement into a string, the icon loads only when the host has a
            // context and is null otherwise, and conditions are joined with a separator through
            // DictRecordCallbacks.
            case 10: {
                SettingsCollector collector = (SettingsCollector) obj;
                KotlinChecks.checkNotNullParameter(collector, "$this$build");
                for (DictRecord record : (List<DictRecord>) this.capturedA) {
                    Object[] formatArgs = {record.target, record.replacement};
                    DictRecordHost host = (DictRecordHost) this.capturedB;
                    String title = host.formatText(2131886379, formatArgs);
                    Context context = host.hostContext();
                    Drawable drawable;
                    if (context != null) {
                        TypedValue typedValue = AppUtils.sTypedValue;
                        drawable = DrawableLoader.load(context, 2131165383);
                    } else {
                        drawable = null;
                    }
                    Iterable conditionsList = (Iterable) record.conditions;
                    String separator = host.text(2131886578);
                    KotlinChecks.checkNotNullExpressionValue(separator, "getString(...)");
                    String conditions = IterableExtensions.joinToString(conditionsList, separator, null, null, new DictRecordCallbacks(host, 0), 30);
                    KotlinChecks.checkNotNull(title);
                    // The record's enabled flag sets the switch and its id keys the entry; the two
                    // DictRecordAction instances, kinds 0 and 1, carry the host and the record
                    // into the entry's callbacks.
                    collector.addSwitchEntry(title, record.enabled, new DictRecordAction(host, record, 0), conditions, drawable, true, record.id, new DictRecordAction(host, record, 1));
                }
                return unit;
            }
            // Checks that the holder's position moved by the given offset stays inside the adapter
            // list. With position 4 and 5 items, offset 1 gives 5 and false, offset -4 gives 0 and
            // true; with no adapter the size is 0, so every offset gives false.
            case 11: {
                int intValue = ((Number) obj).intValue();
                List items = null;
                ItemsAdapter adapter = (PlainListAdapter) ((PatternHolder) this.capturedA).value;
                if (adapter != null) {
                    items = (List) adapter.items;
                }
                int size = (items == null ? NoItemsList.INSTANCE : items).size();
                int position = ((ItemViewHolder) this.capturedB).getPosition() + intValue;
                return position >= 0 && position < size;
            }
            // Tests whether a record's pattern found at index i of the captured text sits in an
            // allowed position. Both i and i + pattern length must be in the captured boundary
            // set, and then one allowed kind must fit: Whole needs equal lengths, Start needs i =
            // 0 and a shorter pattern, End needs i > 0 and i = text length − pattern length, and
            // Middle needs 0 < i < that difference.
            case 12: {
                ValuePair pair = (ValuePair) obj;
                KotlinChecks.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
                int intValue = ((Number) pair.first).intValue();
                ShareRecord record = (ShareRecord) pair.second;
                boolean matches;
                if (((Set) this.capturedA).contains(Integer.valueOf(intValue)) && ((Set) this.capturedA).contains(Integer.valueOf(record.pattern.length() + intValue))) {
                    MatchPosition whole = MatchPosition.Whole;
                    Set<MatchPosition> positions = record.positions;
                    // Example: text "abcdef" with pattern "cd" at 2 and boundaries {2, 4} gives a
                    // difference of 4, so End fails and Middle holds, and the result is true only
                    // when Middle is among the record's positions.
                    if ((positions.contains(whole) && ((String) this.capturedB).length() == record.pattern.length()) || (positions.contains(MatchPosition.Start) && intValue == 0 && record.pattern.length() < ((String) this.capturedB).length()) || ((positions.contains(MatchPosition.End) && intValue > 0 && intValue == ((String) this.capturedB).length() - record.pattern.length()) || (positions.contains(MatchPosition.Middle) && intValue > 0 && intValue < ((String) this.capturedB).length() - record.pattern.length()))) {
                        matches = true;
                        return Boolean.valueOf(matches);
                    }
                }
                matches = false;
                return Boolean.valueOf(matches);
            }
            // Binds a checkable option: checked state first, then the option's title.
            case 13: {
                KotlinChecks.checkNotNullParameter((List) obj, "it");
                ItemViewHolder holder = (ItemViewHolder) this.capturedB;
                boolean checked = ((CheckableOption) holder.getItem()).checked;
                CompoundButton button = (CompoundButton) this.capturedA;
                button.setChecked(checked);
                button.setText(((CheckableOption) holder.getItem()).option.title);
                return unit;
            }
            // Wires a record variant row once per holder. A text watcher and the binder share one
            // boolean flag that starts true, focus changes and delete clicks get the holder, and
            // the binder receives two colours taken from theme attributes.
            case 14: {
                ItemViewHolder holder = (ItemViewHolder) obj;
                KotlinChecks.checkNotNullParameter(holder, "$this$adapterDelegate");
                EditText editText = (EditText) holder.findView((int) R.id.recordVariantText);
                MaterialCardView materialCardView = (MaterialCardView) holder.findView((int) R.id.recordVariantCard);
                View deleteView = holder.findView((int) R.id.recordVariantDelete);
                MutableBooleanRef booleanRef = new MutableBooleanRef();
                booleanRef.value = true;
                editText.addTextChangedListener(new RecVarTextWatcher(booleanRef, (Function2) this.capturedA, holder));
                editText.setOnFocusChangeListener(new FocusChangeListener(2, holder));
                deleteView.setOnClickListener(new ItemClickListener((Function1) this.capturedB, holder, 4));
                TypedValue typedValue = AppUtils.sTypedValue;
                Context context = holder.context;
                KotlinChecks.checkNotNullParameter(context, "<this>");
                Resources.Theme theme = context.getTheme();
                TypedValue sharedValue = AppUtils.sTypedValue;
                // One shared TypedValue serves both attributes, so the first colour must be
                // computed before the second resolveAttribute overwrites its data.
                theme.resolveAttribute(2130903343, sharedValue, true);
                int color = AlphaBlender.withAlpha(sharedValue.data, 216);
                context.getTheme().resolveAttribute(2130903320, sharedValue, true);
                holder.bind(new RecVarTextBinder(booleanRef, editText, holder, materialCardView, AlphaBlender.withAlpha(sharedValue.data, 76), color, deleteView));
                return unit;
            }
            // Wires a settings switch row: row clicks, switch clicks and checked changes all go
            // through one ViewModelBinding built from the captured Integer. The optional callback
            // runs on the holder before the state binder is registered, and a null callback is
            // skipped.
            case 15: {
                ItemViewHolder holder = (ItemViewHolder) obj;
                KotlinChecks.checkNotNullParameter(holder, "$this$adapterDelegate");
                TextView titleView = (TextView) holder.findView((int) R.id.settingsSwitchItemTitle);
                TextView summaryView = (TextView) holder.findView((int) R.id.settingsSwitchItemSummary);
                CompoundButton compoundButton = (CompoundButton) holder.findView((int) R.id.settingsSwitchItemControl);
                ImageView imageView = (ImageView) holder.findView((int) R.id.settingsSwitchItemIcon);
                holder.itemView.setOnClickListener(new ActionClickListener(holder, 0));
                ViewModelBinding binding = new ViewModelBinding((Integer) this.capturedA, new CheckedStateUpdater(compoundButton, holder, 0));
                compoundButton.setOnClickListener(new ClickForwarder(1, binding));
                compoundButton.setOnCheckedChangeListener(new CheckedChangeListener(binding, holder, 0));
                Function1 onCreated = (Function1) this.capturedB;
                if (onCreated != null) {
                    onCreated.invoke(holder);
                }
                holder.bind(new SwitchStateBinder(holder, compoundButton, titleView, summaryView, binding, imageView));
                return unit;
            }
            // Removes every pending post of the captured runnable from the dispatcher's handler.
            case 16: {
                ((HandlerDispatcher) this.capturedA).handler.removeCallbacks((Runnable) this.capturedB);
                return unit;
            }
            // Completes the tracked future from a finished deferred: a CancellationException
            // cancels it with interruption, any other throwable fails it, and a null throwable
            // sets the deferred's completed value.
            case 17: {
                Throwable throwable = (Throwable) obj;
                FutureCompleter completer = (FutureCompleter) this.capturedA;
                if (throwable != null) {
                    if (throwable instanceof CancellationException) {
                        // attemptedSetting is set before every attempt, whether or not the future
                        // accepts; the references are cleared only when the delegate reports
                        // success, and a null future leaves them as they are.
                        completer.attemptedSetting = true;
                        TrackedFuture future = completer.future;
                        if (future != null && future.delegate.cancel(true)) {
                            completer.cancellationFuture = null;
                            completer.future = null;
                            completer.tag = null;
                        }
                    } else {
                        completer.attemptedSetting = true;
                        TrackedFuture future = completer.future;
                        if (future != null && future.delegate.setException(throwable)) {
                            completer.cancellationFuture = null;
                            completer.future = null;
                            completer.tag = null;
                        }
                    }
                } else {
                    Object result = ((DeferredResult) this.capturedB).getCompleted();
                    completer.attemptedSetting = true;
                    TrackedFuture future = completer.future;
                    if (future != null && future.delegate.set(result)) {
                        completer.cancellationFuture = null;
                        completer.future = null;
                        completer.tag = null;
                    }
                }
                return unit;
            }
            // Handles every caseId outside 0 to 17: it ignores the throwable, cancels the captured
            // signal when there is one, then cancels the task with no cause.
            default: {
                Throwable throwable = (Throwable) obj;
                CancellationSignal cancellationSignal = (CancellationSignal) this.capturedA;
                if (cancellationSignal != null) {
                    cancellationSignal.cancel();
                }
                ((CancellableTask) this.capturedB).cancel(null);
                return unit;
            }
        }
    }
}
