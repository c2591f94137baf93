/*
 * Abstract Kind whose protected constructor always passes 0 to Kind.
 */
package descriptor;

import kinds.Kind;

public abstract class BaseDescriptorKind extends Kind {

    protected BaseDescriptorKind() {
        super(0);
    }
}
