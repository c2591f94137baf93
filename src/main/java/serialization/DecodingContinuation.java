/*
 * Suspension state for ValueSource.decode: savedValue and serializer hold values across a
 * suspension, and label records where to resume. On resumption the result is stored, the top bit
 * of label is set, and decode runs again with this object.
 */
package serialization;

import coroutines.BaseContinuation;

import locking.Lock;

public final class DecodingContinuation extends BaseContinuation {
    public Object savedValue;
    public Object result;
    public int label;
    public final ValueSource owner;
    public Lock serializer;

    public DecodingContinuation(ValueSource owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.decode(this);
    }
}
