package app.rec;

import adloader.SpeechResult;
import app.view.ViewTransformHelper;

public final class ResultSuspend extends P3.j_2 implements W3.o_2 {
    public Object result;
    public final RecWorkflowController owner;

    public ResultSuspend(N3.d_2 continuation, RecWorkflowController recWorkflowController) {
        super(2, continuation);
        this.owner = recWorkflowController;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // A fresh instance carries the emitted value in result. q runs straight away and the call
        // returns Unit.
        ResultSuspend resultSuspend = (ResultSuspend) m((N3.d_2) obj2, obj);
        J3.u_2 unit = J3.u_2.a;
        resultSuspend.q(unit);
        return unit;
    }

    @Override
    public final N3.d_2 m(N3.d_2 continuation, Object obj) {
        ResultSuspend resultSuspend = new ResultSuspend(continuation, this.owner);
        resultSuspend.result = obj;
        return resultSuspend;
    }

    @Override
    public final Object q(Object obj) {
        X2.b_2.t0(obj);
        ViewTransformHelper transformHelper = RecWorkflowController.transformHelper;
        // Posts only the one alternative picked by p0, always with the Continuous mode.
        this.owner.postPromptEvent((String) K3.j_2.p0(((SpeechResult) this.result).alternatives), RecMode.Continuous);
        return J3.u_2.a;
    }
}
