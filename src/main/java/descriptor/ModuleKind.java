/*
 * Final module Kind with four shared constants; each is a separate instance built with the same
 * argument, 7.
 */
package descriptor;

public final class ModuleKind extends AbstractModuleBase {
    public static final ModuleKind ANY_MODULE= new ModuleKind(7);
    public static final ModuleKind UNIT_MODULE= new ModuleKind(7);
    public static final ModuleKind NOTHING_MODULE= new ModuleKind(7);
    public static final ModuleKind ERROR_MODULE= new ModuleKind(7);

    public ModuleKind(int i) {
        super(i);
    }
}
