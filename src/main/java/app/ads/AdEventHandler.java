/*
 * Flow collector whose action on each value depends on innerType. Type 0 passes Lifecycle events
 * to an ad view. Type 1 wraps speech results in SpeechEvent and sends them into a session's
 * channel. Any other type stores the value on a reference and throws, ending collection.
 */
package app.ads;

import J3.u_2;

import app.rec.SpeechResult;

import adloader.SpeechEvent;
import adloader.SpeechSession;

import androidx.lifecycle.Lifecycle;

import l4.T_2;

public final class AdEventHandler implements l4.i {
    // 0: lifecycle events for an ad view; 1: speech results; otherwise: stores the value and aborts the flow
    public final int innerType;
    public final Object receiver;

    public AdEventHandler(int i, Object obj) {
        this.innerType = i;
        this.receiver = obj;
    }

    @Override
    public final Object a(Object it, N3.d_2 continuation) {
        switch (innerType) {
            case 0: {
                Lifecycle.Event event = (Lifecycle.Event) it;
                s1.h_2 adView = (s1.f_2) receiver;
                // In Lifecycle.Event, ordinals 2, 3 and 5 are ON_RESUME, ON_PAUSE and ON_DESTROY.
                // All other events fall through with no effect.
                switch (event.ordinal()) {
                    case 2:
                        adView.d();
                        break;
                    case 3:
                        adView.c();
                        break;
                    case 5:
                        adView.a();
                        break;
                }
                return u_2.a;
            }
            case 1: {
                SpeechResult speechResult = (SpeechResult) it;
                T_2 recognitionResultChannel = (T_2) ((SpeechSession) receiver).channel;
                // Each result is wrapped in a new SpeechEvent before being handed to j on the
                // session's channel.
                recognitionResultChannel.j(new SpeechEvent(speechResult));
                return u_2.a;
            }
            default: {
                X3.q_2 ref = (X3.q_2) receiver;
                // The value is stored before the throw, and the exception carries this handler, so
                // the catcher can read what arrived.
                ref.B = it;
                throw new m4.a_2(this);
            }
        }
    }
}
