/*
 * Lookup tables for escaping characters inside JSON strings. escapes holds the replacement text
 * and escapeFlags a matching marker; both are sized 93 to cover codes 0 through 92, the backslash.
 */
package json;

public abstract class JsonEscapes {
   public static final byte[] escapeFlags;
   public static final String[] escapes;

   /**
    * Turns the low four bits into a lowercase hex digit: 5 gives '5', and 11 gives 11 + 87 = 98,
    * 'b'.
    */
   public static final char toHexDigit(int hexCode) {
      char digit = (char)(hexCode & 15);
      char result;
      if (digit < 10) {
         result = (char)(digit + 48);
      } else {
         result = (char)(digit + 87);
      }

      return result;
   }

   // Tables indexed by character code; null or 0 entries need no escaping.
   static {
      String[] table = new String[93];

      int index;
      for(index = 0; index < 32; ++index) {
         table[index] = "\\u" + toHexDigit(index >> 12) + toHexDigit(index >> 8) + toHexDigit(index >> 4) + toHexDigit(index);
      }

      table[34] = "\\\"";
      table[92] = "\\\\";
      table[9] = "\\t";
      table[8] = "\\b";
      table[10] = "\\n";
      table[13] = "\\r";
      table[12] = "\\f";
      escapes = table;
      byte[] flags = new byte[93];

      for(index = 0; index < 32; ++index) {
         flags[index] = 1;
      }

      flags[34] = (byte)34;
      flags[92] = (byte)92;
      flags[9] = (byte)116;
      flags[8] = (byte)98;
      flags[10] = (byte)110;
      flags[13] = (byte)114;
      flags[12] = (byte)102;
      escapeFlags = flags;
   }
}
