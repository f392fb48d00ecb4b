/*
 * Keeps the locals and progress of DocRepository.addDoc while it is suspended. invokeSuspend
 * records the value it was resumed with, sets the top bit of state so that addDoc can tell a
 * resumption from a fresh call, and re-enters addDoc with a null argument and this continuation.
 */
package app.data.docs;

import app.appset.ComponentHolder;
import app.continuation.ContinuationImpl;
import app.coroutines.Continuation;

public final class LoadContinuation extends ContinuationImpl {
        
        public Object result;
        public int state;
        public final DocRepository owner;
        public ComponentHolder step;
        public AddDocParams host;
        public DocRepository lock;

        public LoadContinuation(DocRepository docRepository, Continuation continuation) {
                super(continuation);
                this.owner = docRepository;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
                result = obj;
                state |= Integer.MIN_VALUE;
                return owner.addDoc(null, this);
        }
}
