/*
 * Read-only contract for describing a value: name, kind, nullability, flags and indexed access to
 * elements, strings, annotations and values.
 */
package descriptor;

import kinds.Kind;

import java.util.List;

public interface ValueDescriptor {
    String getName();

    boolean isNullable();

    int indexOfName(String name);

    Kind getKind();

    int size();

    String getString(int index);

    List getAnnotations();

    List getValues(int index);

    ValueDescriptor getElement(int index);

    boolean isInline();

    boolean isFlagSet(int flag);
}
