/*
 * Abstract Kind for modules that passes its int straight to Kind.
 */
package descriptor;

import kinds.Kind;

abstract public class AbstractModuleBase extends Kind {
    public AbstractModuleBase(int i) {
        super(i);
    }
}
