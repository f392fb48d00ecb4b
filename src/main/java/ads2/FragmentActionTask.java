/*
 * When b is called, carries out the action chosen by caseIndex on the host passed in as
 * ComponentCallbacks; every branch returns J3.u_2.a. Each branch casts the host to the interface
 * it needs (AdHost, ViewHost, FragmentHost or SpeechHost), so the index must match the host's type
 * or the cast throws. The branches hand a consent task to i4.z_2.t, pass new dialog or fragment
 * instances to d1.a_2 helpers, call FlowDelegates.awaitValue on one audio selection field, add the
 * record host fragment, or pass the speech service to d1.a_2.O.
 */
package ads2;

import app.adapters.ThemeSelectDialog;
import android.content.ComponentCallbacks;
import consent.AdHost;
import consent.ConsentCheckAndLoad;
import app.dict.DictRecordHost;
import app.dict.FragmentHost;
import app.dict.FragmentRequest;
import app.dict.HostCallbacks;
import j0.B_2;
import j0.T_2;
import j0.a_2;
import app.lifecycle.AdSession;
import app.rec.AudioSessionState;
import app.rec.BlockView;
import app.rec.SelectFavRecLangsDialog;
import rec.SelectLangFragment;
import app.rec.SelectRecLangDialog;
import app.rec.SelectRecOptionDialog;
import app.rec.ViewHost;
import speech.SpeechHost;
import app.ui.AppUtils;
import app.ui.FlowDelegates;

// Runs one of several UI actions on the host, selected by caseIndex.
public final class FragmentActionTask extends X3.h_2 implements W3.a_2 {
    public final ComponentCallbacks callbacks;
    public final int caseIndex;

    public FragmentActionTask(ComponentCallbacks callbacks, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.callbacks = callbacks;
    }

    @Override
    public final Object b() {
        switch (this.caseIndex) {
            case 0:
                AdSession session = ((AdHost) this.callbacks).getSession();
                ConsentCheckAndLoad task = new ConsentCheckAndLoad(session, null);
                // The task is built with the session and a null continuation. The session's
                // lifecycle owner must be an androidx.lifecycle.r for this cast to succeed.
                i4.z_2.t((androidx.lifecycle.r) session.lifecycleOwner, null, null, task, 3);
                return J3.u_2.a;
            case 1:
                // Cases 1, 3, 6, 8 and 14 make the same call to d1.a_2.S with the host, a new
                // instance, true and 4; only the instance type differs.
                d1.a_2.S(this.callbacks, new SelectFavRecLangsDialog(), true, 4);
                return J3.u_2.a;
            case 2:
                // Unlike the dialog cases, this passes the host's fragment manager, not the host,
                // and goes through d1.a_2.U.
                d1.a_2.U(new SelectLangFragment(), AppUtils.getFragmentManager(this.callbacks), true, 4);
                return J3.u_2.a;
            case 3:
                d1.a_2.S(this.callbacks, new BlockView(), true, 4);
                return J3.u_2.a;
            case 4:
                // Cases 4, 5, 7, 9, 10, 12 and 13 differ only in which AudioSessionState field
                // they pass. The host must be a ViewHost whose getAudioState returns an
                // AudioSessionState.
                FlowDelegates.awaitValue(((AudioSessionState) ((ViewHost) this.callbacks).getAudioState()).langSelection);
                return J3.u_2.a;
            case 5:
                FlowDelegates.awaitValue(((AudioSessionState) ((ViewHost) this.callbacks).getAudioState()).favLangSelection);
                return J3.u_2.a;
            case 6:
                d1.a_2.S(this.callbacks, new SelectRecLangDialog(), true, 4);
                return J3.u_2.a;
            case 7:
                FlowDelegates.awaitValue(((AudioSessionState) ((ViewHost) this.callbacks).getAudioState()).optionSelection);
                return J3.u_2.a;
            case 8:
                d1.a_2.S(this.callbacks, new SelectRecOptionDialog(), true, 4);
                return J3.u_2.a;
            case 9:
                FlowDelegates.awaitValue(((AudioSessionState) ((ViewHost) this.callbacks).getAudioState()).favSelection);
                return J3.u_2.a;
            case 10:
                FlowDelegates.awaitValue(((AudioSessionState) ((ViewHost) this.callbacks).getAudioState()).extraSelection);
                return J3.u_2.a;
            case 11:
                // Adds the record host fragment unless one with the tag already exists
                // and the current fragment in the container is not yet resumed.
                FragmentRequest request = ((FragmentHost) this.callbacks).getRequest();
                HostCallbacks host = request.host;
                T_2 manager = AppUtils.getFragmentManager(host);
                String tag = request.tag;
                // When E finds something for the tag, the whole branch does nothing.
                if (manager.E(tag) == null) {
                    T_2 currentManager = AppUtils.getFragmentManager(host);
                    int containerId = request.containerId;
                    B_2 existingFragment = currentManager.D(containerId);
                    androidx.lifecycle.z_2 owner;
                    androidx.lifecycle.p_2 state;
                    // The fragment is added if the container is empty, if the current fragment's
                    // owner or state is null, or if that state is at least RESUMED. Otherwise the
                    // branch returns without changing anything.
                    if (existingFragment == null || (owner = existingFragment.o0) == null
                            || (state = owner.d) == null
                            || state.compareTo(androidx.lifecycle.p_2.RESUMED) >= 0) {
                        if (existingFragment != null) {
                            // The outgoing fragment gets its W2.d_2 pair in fields i and j, while
                            // the new fragment's pair goes into g and h.
                            W2.d_2 enterTransition = new W2.d_2(2, true);
                            existingFragment.n().i = enterTransition;
                            W2.d_2 exitTransition = new W2.d_2(2, false);
                            existingFragment.n().j = exitTransition;
                        }
                        B_2 newFragment = new DictRecordHost();
                        W2.d_2 enterTransition = new W2.d_2(2, true);
                        newFragment.n().g = enterTransition;
                        W2.d_2 exitTransition = new W2.d_2(2, false);
                        newFragment.n().h = exitTransition;
                        T_2 transactionManager = AppUtils.getFragmentManager(host);
                        a_2 transaction = new a_2(transactionManager);
                        transaction.h(containerId, newFragment, tag);
                        // This check runs before g, i and p are set and before d(false) is called,
                        // so a failing transaction is never committed.
                        if (!transaction.h) {
                            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                        }
                        transaction.g = true;
                        transaction.i = null;
                        transaction.p = true;
                        transaction.d(false);
                    }
                }
                return J3.u_2.a;
            case 12:
                FlowDelegates.awaitValue(((AudioSessionState) ((ViewHost) this.callbacks).getAudioState()).displaySelection);
                return J3.u_2.a;
            case 13:
                FlowDelegates.awaitValue(((AudioSessionState) ((ViewHost) this.callbacks).getAudioState()).dataSelection);
                return J3.u_2.a;
            case 14:
                d1.a_2.S(this.callbacks, new ThemeSelectDialog(), true, 4);
                return J3.u_2.a;
            default:
                // The default catches every index above 14 and any negative value, so an unlisted
                // index lands here and requires a SpeechHost.
                d1.a_2.O(((SpeechHost) this.callbacks).getSpeechService());
                return J3.u_2.a;
        }
    }
}
