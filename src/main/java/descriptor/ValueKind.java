/*
 * Final value Kind with five shared constants, ALPHA through EPSILON; each is a separate instance
 * built with the same argument, 7.
 */
package descriptor;

public final class ValueKind extends AbstractValueKind {
    public static final ValueKind ALPHA = new ValueKind(7);
    public static final ValueKind BETA = new ValueKind(7);
    public static final ValueKind GAMMA = new ValueKind(7);
    public static final ValueKind DELTA = new ValueKind(7);
    public static final ValueKind EPSILON = new ValueKind(7);

    public ValueKind(int i) {
        super(i);
    }
}
