/*
 * Checks whether a string holds a percent sign followed by two hex digits.
 */
package com.component

class PercentEncodingUtil {
    companion object {

        fun hasPercentEscape(str: String): Boolean {
            for (i in str.indices) {
                // Only the first '%' that has two characters after it decides the result. For
                // example, "%zz%41" returns false because 'z' is not hex, and "%41" is never
                // reached.
                if (str[i] == '%' && i + 2 < str.length) {
                    val h = str[i + 1]
                    val l = str[i + 2]
                    return isHexDigit(h) && isHexDigit(l)
                }
            }
            return false
        }

        private fun isHexDigit(hex: Char): Boolean {
            return (hex in '0'..'9') || (hex in 'a'..'f') || (hex in 'A'..'F')
        }

    }
}
