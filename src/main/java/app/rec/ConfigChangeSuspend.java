package app.rec;

import adloader.RecordingState;
import app.ui.AppUtils;

public final class ConfigChangeSuspend extends P3.j_2 implements W3.o_2 {
    public final RecWorkflowController owner;

    public ConfigChangeSuspend(N3.d_2 continuation, RecWorkflowController recWorkflowController) {
        super(2, continuation);
        this.owner = recWorkflowController;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        ConfigChangeSuspend configChangeSuspend = (ConfigChangeSuspend) m((N3.d_2) obj2, (androidx.lifecycle.o_2) obj);
        J3.u_2 unit = J3.u_2.a;
        configChangeSuspend.q(unit);
        return unit;
    }

    @Override
    public final N3.d_2 m(N3.d_2 continuation, Object obj) {
        return new ConfigChangeSuspend(continuation, this.owner);
    }

    @Override
    public final Object q(Object obj) {
        X2.b_2.t0(obj);
        RecWorkflowController recWorkflowController = this.owner;
        // During a configuration change the activity is recreated, so recording state is left
        // alone. Otherwise RecordingState(false) is sent on the recorder's channel.
        if (!AppUtils.findActivity(recWorkflowController.host).isChangingConfigurations()) {
            ((l4.T_2) recWorkflowController.recorder.channel).j(new RecordingState(false));
        }
        return J3.u_2.a;
    }
}
