/*
 * Abstract Kind for values that passes its int straight to Kind.
 */
package descriptor;

import kinds.Kind;

abstract public class AbstractValueKind extends Kind {
    public AbstractValueKind(int i) {
        super(i);
    }
}
