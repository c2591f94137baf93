/*
 * Same mapping as NodeKindSwitchMap, but only for LIST, MAP and POLY_OBJ; OBJ and any other kind
 * keep 0 and reach no numbered case.
 */
package json;

public abstract class ReducedNodeKindSwitchMap {

   public static final int[] $SwitchMap$json$NodeKind;

   static {
      int[] mapping = new int[NodeKind.values().length];
      try {
         mapping[NodeKind.LIST.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[NodeKind.MAP.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[NodeKind.POLY_OBJ.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$json$NodeKind = mapping;
   }
}
