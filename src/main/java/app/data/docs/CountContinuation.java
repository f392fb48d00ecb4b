/*
 * Holds the suspended state of DocRepository.loadDocDetail: the fields keep its values across
 * suspension points, and on resumption invokeSuspend stores the result, sets the sign bit of state
 * to mark re-entry and calls loadDocDetail again with itself.
 */
package app.data.docs;

import app.continuation.ContinuationImpl;
import app.coroutines.Continuation;

import java.util.List;

public final class CountContinuation extends ContinuationImpl {

    public final DocRepository owner;
    public int state;
    public Object result;


    public SwitchState items;

    public DocRepository lock;
    public List value;
    public long mutex;

    public CountContinuation(DocRepository docRepository, Continuation continuation) {
        super(continuation);
        owner = docRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        state |= Integer.MIN_VALUE;
        return owner.loadDocDetail(0L, this);
    }
}
