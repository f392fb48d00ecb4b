/*
 * One-shot attach listener for a slide view whose reaction depends on kind. On the first attach it
 * unregisters itself and then takes one of two actions. Kind 0 marks the slide state's anchor as
 * attached, and any other kind dismisses the state with code 3. Detach events change nothing.
 */
package app.ui;

import android.view.View;

import slide.SlideState;
import slide.SlideView;

public final class AttachCallbackA implements View.OnAttachStateChangeListener {
    public final int kind;
    public final View view;
    public final SlideState state;

    public AttachCallbackA(SlideView slideView, SlideState slideState, int i) {
        this.kind = i;
        this.view = slideView;
        this.state = slideState;
    }

    private final void onAttachedNoOp(View view) {}

    private final void onDetachedNoOp(View view) {}

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (kind) {
            case 0:
                // Removing itself first means later re-attachments of the same view do not repeat
                // the reaction.
                this.view.removeOnAttachStateChangeListener(this);
                this.state.anchorAttached = true;
                return;
            default:
                this.view.removeOnAttachStateChangeListener(this);
                this.state.dismiss(3);
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        int variant = kind;
    }
}
