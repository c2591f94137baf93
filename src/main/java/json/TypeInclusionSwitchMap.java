/*
 * Maps TypeInclusionMode ordinals to case numbers 1 to 3 for switches over the mode. The array is
 * sized by values(), so every ordinal is a valid index, and unlisted or missing modes keep 0.
 */
package json;

import configuration.TypeInclusionMode;

public abstract class TypeInclusionSwitchMap {

   public static final int[] $SwitchMap$configuration$TypeInclusionMode;

   static {
      int[] mapping = new int[TypeInclusionMode.values().length];
      try {
         mapping[TypeInclusionMode.NONE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[TypeInclusionMode.POLYMORPHIC.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[TypeInclusionMode.ALL_JSON_OBJECTS.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$configuration$TypeInclusionMode = mapping;
   }
}
