/*
 * Maps NodeKind ordinals to case numbers 1 to 4 for switches over NodeKind. Each constant sits in
 * its own try, so a constant missing at run time leaves only its own slot at 0, which matches no
 * case.
 */
package json;

public abstract class NodeKindSwitchMap {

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
      try {
         mapping[NodeKind.OBJ.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$json$NodeKind = mapping;
   }
}
