/*
 * Holds the suspended state of DocRepository.addDocs between suspension points; on resumption
 * invokeSuspend saves the result, sets the sign bit of state to flag re-entry and calls addDocs
 * again with a null list and itself as the continuation.
 */
package app.data.docs;

import app.appset.ComponentHolder;
import app.continuation.ContinuationImpl;
import app.coroutines.Continuation;

import java.util.List;

public final class ListContinuation extends ContinuationImpl {

    public final DocRepository owner;
    public int state;
    public Object result;


    public ComponentHolder items;
    public List listArg;
    public DocRepository lock;

    public ListContinuation(DocRepository docRepository, Continuation continuation) {
        super(continuation);
        owner = docRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        state |= Integer.MIN_VALUE;
        return owner.addDocs(null, this);
    }
}
