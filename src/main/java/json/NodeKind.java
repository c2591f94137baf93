/*
 * The four node shapes OBJ, LIST, MAP and POLY_OBJ; ordinals 0 to 3 follow this order.
 */
package json;

public enum NodeKind {
    OBJ,
    LIST,
    MAP,
    POLY_OBJ
}
