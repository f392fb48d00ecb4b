/*
 * Runs one of several settings-screen actions as a no-argument callback, with the action chosen by
 * an integer code fixed at construction. Codes 1 and 2 flip boolean settings in SettingsStore,
 * code 3 opens a choice dialog of text-size steps, and code 0 returns the fragment's dependency
 * component. Every other code builds the screen's item-list pipeline: ten flows are combined,
 * their values feed SettingsListLoader, and CoroutineRunner.stateIn turns the result into a state
 * holder. AppearanceGroupBuilder and ThemeGroupBuilder create instances with codes 1, 2 and 3.
 */
package app.settings;

import app.adapters.ChoiceDialog;
import app.billing.BillingHost;
import app.core.KotlinUnit;
import app.data.docs.SettingsProvider;
import app.data.docs.SettingsStore;
import app.data.docs.TextSizeOptions;
import app.di.FragmentComponent;
import app.dialogs.DialogUtils;
import app.flow.CombinedFlow;
import app.flow.CoroutineRunner;
import app.flow.Flow;
import app.flow.FlowCombiner;
import app.flow.FlowValue;
import app.functional.Action0;
import app.lifecycle.DelegatingFlowWrapper;
import app.rec.AudioSessionState;
import app.rec.CoroutineScopeLike;
import app.rec.ScopedSuspend;
import app.rec.SuspendTransformA;
import app.rec.SuspendTransformB;
import app.reflect.KProperty;
import app.ui.DelegatingMutableState;
import app.ui.FlowCollectorWrapper;
import app.ui.FlowDelegates;

import androidx.lifecycle.W_2;

import java.util.ArrayList;
import java.util.List;

import valnodex.KotlinChecks;
import kotlin.jvm.internal.Lambda;

public final class ActionRunner extends Lambda implements Action0 {
    /**
     * Selects the branch in invoke; any value other than 0 to 3 falls to the flow-building default
     * branch.
     */
    public final int action;
    public final SettingsFragment fragment;

    public ActionRunner(SettingsFragment fragment, int action) {
        super(0);
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Codes 1 to 3 return KotlinUnit.INSTANCE as a no-value result, while code 0 and the
        // default branch return real objects, so a caller must know which code it built to use the
        // result.
        switch (this.action) {
            case 0:
                SettingsFragment settingsFragment = this.fragment;
                // The fragment's component is the result itself, so this code is used where a
                // caller needs to obtain the component rather than trigger a change.
                return FragmentComponent.Companion.from(settingsFragment);
            case 1:
                // Flips the stored zoom flag in place. The checkable row shows the value captured
                // when the group was built, and this same setting is one of the flows combined in
                // the default branch, so a rebuilt list can reflect the new value.
                FlowDelegates.toggle(((SettingsStore) this.fragment.getSettingsRepository()).zoomTextSizeSetting);
                KotlinUnit kotlinUnit3 = KotlinUnit.INSTANCE;
                return kotlinUnit3;
            case 2:
                // Same pattern as code 1, for the input-lines flag, which is also one of the
                // combined flows below.
                FlowDelegates.toggle(((SettingsStore) this.fragment.getSettingsRepository()).inputLinesSetting);
                KotlinUnit kotlinUnit2 = KotlinUnit.INSTANCE;
                return kotlinUnit2;
            case 3: {
                Object properties = ChoiceDialog.PROPERTIES;
                SettingsProvider.INSTANCE.getClass();
                // Offers the text-size steps from TextSizeOptions; the new ArrayList below copies
                // them, so the dialog never holds the shared list.
                List stepValues = TextSizeOptions.stepValues;
                // Title string resource for the dialog; ThemeGroupBuilder passes the same id as an
                // argument to its summary.
                Integer numF = 2131886528;
                KotlinChecks.checkNotNullParameter(stepValues, "values");
                ChoiceDialog choiceDialog = new ChoiceDialog();
                KProperty[] kPropertyArr = ChoiceDialog.PROPERTIES;
                // Dialog arguments are set through delegated properties, each addressed by its
                // KProperty entry: index 0 for the title and index 1 for the values.
                choiceDialog.titleRes.setValue(choiceDialog, kPropertyArr[0], numF);
                ArrayList arrayList = new ArrayList<>(stepValues);
                choiceDialog.values.setValue(choiceDialog, kPropertyArr[1], arrayList);
                choiceDialog.setListener(null);
                // Shown over this fragment only after both arguments are set, so the dialog starts
                // with a title and a full value list.
                DialogUtils.show(this.fragment, choiceDialog, false, 6);
                KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
                return kotlinUnit;
            }
            default: {
                // Collects the eight single flows that take the first positions of the final
                // combine: fragment state, input lines, text size, zoom, billing state, the flow
                // host's flow, FAB size and saved history size.
                DelegatingMutableState delegatingMutableState = (DelegatingMutableState) this.fragment.getStateHost().state;
                DelegatingMutableState delegatingMutableState2 = ((SettingsStore) this.fragment.getSettingsRepository()).inputLinesSetting;
                DelegatingMutableState delegatingMutableState3 = ((SettingsStore) this.fragment.getSettingsRepository()).textSizeSetting;
                DelegatingMutableState delegatingMutableState4 = ((SettingsStore) this.fragment.getSettingsRepository()).zoomTextSizeSetting;
                FlowValue billingState = ((BillingHost) this.fragment.getSettingsComponent().getBilling().client).getState();
                FlowValue flowValue = (FlowValue) this.fragment.getFlowHost().flow;
                DelegatingMutableState delegatingMutableState5 = ((SettingsStore) this.fragment.getSettingsRepository()).fabSizeSetting;
                DelegatingMutableState delegatingMutableState6 = ((SettingsStore) this.fragment.getSettingsRepository()).savedHistorySizeSetting;
                // The scope must be an AudioSessionState at run time, or the cast throws
                // ClassCastException. Its six list states are merged into one flow transformed by
                // SuspendTransformA.
                CoroutineScopeLike scope = this.fragment.getScope();
                KotlinChecks.checkNotNullParameter(scope, "<this>");
                AudioSessionState audioSessionState = (AudioSessionState) scope;
                SuspendTransformA suspendTransformA = new SuspendTransformA(7, null);
                KProperty[] kPropertyArr2 = FlowDelegates.PROPERTIES;
                DelegatingMutableState listStateFirst = audioSessionState.listStateFirst;
                KotlinChecks.checkNotNullParameter(listStateFirst, "flow");
                DelegatingMutableState listStateSecond = audioSessionState.listStateSecond;
                KotlinChecks.checkNotNullParameter(listStateSecond, "flow2");
                DelegatingMutableState listStateThird = audioSessionState.listStateThird;
                KotlinChecks.checkNotNullParameter(listStateThird, "flow3");
                DelegatingMutableState listStateFourth = audioSessionState.listStateFourth;
                KotlinChecks.checkNotNullParameter(listStateFourth, "flow4");
                DelegatingMutableState listStateFifth = audioSessionState.listStateFifth;
                KotlinChecks.checkNotNullParameter(listStateFifth, "flow5");
                DelegatingMutableState listStateSixth = audioSessionState.listStateSixth;
                KotlinChecks.checkNotNullParameter(listStateSixth, "flow6");
                // The six list states go in this fixed order, and the transform receives them by
                // position, so reordering changes which value lands in which argument.
                Flow[] flowArr = {listStateFirst, listStateSecond, listStateThird, listStateFourth, listStateFifth, listStateSixth};
                FlowCollectorWrapper flowCollectorWrapper = new FlowCollectorWrapper(flowArr, 0, suspendTransformA);
                CoroutineScopeLike scope2 = this.fragment.getScope();
                KotlinChecks.checkNotNullParameter(scope2, "<this>");
                AudioSessionState audioSessionState2 = (AudioSessionState) scope2;
                // The two paired states are first combined into one flow through ScopedSuspend.
                // That flow then takes first place among the seven inputs to SuspendTransformB.
                ScopedSuspend scopedSuspend = new ScopedSuspend(scope2, null);
                DelegatingMutableState pairedStateFirst = audioSessionState2.pairedStateFirst;
                DelegatingMutableState pairedStateSecond = audioSessionState2.pairedStateSecond;
                CombinedFlow combinedFlow = new CombinedFlow(pairedStateFirst, pairedStateSecond, scopedSuspend);
                SuspendTransformB suspendTransformB = new SuspendTransformB(8, null);
                DelegatingMutableState extraStateFirst = audioSessionState2.extraStateFirst;
                KotlinChecks.checkNotNullParameter(extraStateFirst, "flow2");
                DelegatingMutableState extraStateSecond = audioSessionState2.extraStateSecond;
                KotlinChecks.checkNotNullParameter(extraStateSecond, "flow3");
                DelegatingMutableState extraStateThird = audioSessionState2.extraStateThird;
                KotlinChecks.checkNotNullParameter(extraStateThird, "flow4");
                DelegatingMutableState extraStateFourth = audioSessionState2.extraStateFourth;
                KotlinChecks.checkNotNullParameter(extraStateFourth, "flow5");
                DelegatingMutableState extraStateFifth = audioSessionState2.extraStateFifth;
                KotlinChecks.checkNotNullParameter(extraStateFifth, "flow6");
                DelegatingMutableState extraStateSixth = audioSessionState2.extraStateSixth;
                KotlinChecks.checkNotNullParameter(extraStateSixth, "flow7");
                Flow[] flowArr2 = {combinedFlow, extraStateFirst, extraStateSecond, extraStateThird, extraStateFourth, extraStateFifth, extraStateSixth};
                FlowCollectorWrapper flowCollectorWrapper2 = new FlowCollectorWrapper(flowArr2, 1, suspendTransformB);
                // Turns the combined values into the settings item list. Its arity of 11 is the
                // ten combined values plus the continuation.
                SettingsListLoader settingsListLoader = new SettingsListLoader(this.fragment);
                KotlinChecks.checkNotNullParameter(delegatingMutableState, "flow");
                KotlinChecks.checkNotNullParameter(delegatingMutableState2, "flow2");
                KotlinChecks.checkNotNullParameter(delegatingMutableState3, "flow3");
                KotlinChecks.checkNotNullParameter(delegatingMutableState4, "flow4");
                KotlinChecks.checkNotNullParameter(billingState, "flow5");
                KotlinChecks.checkNotNullParameter(flowValue, "flow6");
                KotlinChecks.checkNotNullParameter(delegatingMutableState5, "flow7");
                KotlinChecks.checkNotNullParameter(delegatingMutableState6, "flow8");
                // Ten inputs in fixed positions: the eight settings and host flows, then the two
                // derived wrappers built above. Adding or removing one means the loader's arity of
                // 11 must change with it.
                Flow[] flowArr3 = {delegatingMutableState, delegatingMutableState2, delegatingMutableState3, delegatingMutableState4, billingState, flowValue, delegatingMutableState5, delegatingMutableState6, flowCollectorWrapper, flowCollectorWrapper2};
                FlowCollectorWrapper flowCollectorWrapper3 = new FlowCollectorWrapper(flowArr3, 2, settingsListLoader);
                // The wrapped flow becomes a state holder started with the policy from
                // FlowCombiner.defaultStart, and that holder is this branch's result.
                return CoroutineRunner.stateIn(new DelegatingFlowWrapper(flowCollectorWrapper3, 11), W_2.h(this.fragment), FlowCombiner.defaultStart(), null);
            }
        }
    }
}
