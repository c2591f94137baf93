/*
 * Final Kind with two shared instances, ANY and UNIT, both built with 7.
 */
package descriptor;

import kinds.Kind;

public final class NameKind extends Kind {
    public static final NameKind ANY = new NameKind(7);
    public static final NameKind UNIT = new NameKind(7);

    public NameKind(int i) {
        super(i);
    }
}
