/*
 * Suspension state for ValueReader.read: cursor and value persist across a suspension. Resuming
 * stores the value, sets the top bit of label and re-enters read with this object.
 */
package serialization;

import coroutines.BaseContinuation;

public final class ReadContinuation extends BaseContinuation {
    public ValueReader cursor;
    public Object value;
    public final ValueReader source;
    public int label;

    public ReadContinuation(ValueReader source, BaseContinuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.label |= Integer.MIN_VALUE;
        return this.source.read(this);
    }
}
