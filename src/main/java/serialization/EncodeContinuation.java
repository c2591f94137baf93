/*
 * Suspension state for ValueWriter.write. On resumption it stores the result, sets the top bit of
 * label and calls write again with a null first argument and this object.
 */
package serialization;

import coroutines.BaseContinuation;

public final class EncodeContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final ValueWriter encoder;

    public EncodeContinuation(ValueWriter encoder, BaseContinuation completion) {
        super(completion);
        this.encoder = encoder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.encoder.write(null, this);
    }
}
