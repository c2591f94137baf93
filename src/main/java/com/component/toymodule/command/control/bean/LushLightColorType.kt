/*
 * Maps each light color or effect name to a value from 0x01 to 0x0F, with lookups by name or by
 * value that both scan the constants and return null when nothing matches.
 */
package com.component.toymodule.command.control.bean

enum class LushLightColorType(val value: Int){
    GREEN(0x01),
    BLUE(0x02),
    YELLOW(0x03),
    MAGENTA(0x04),
    AQUA(0x05),
    PINK(0x06),
    FANTASY(0x07),
    EMBER(0x08),
    SUNSET(0x09),
    NEON(0x0A),
    CHRISTMAS(0x0B),
    TROPICAL(0x0C),
    GLACIER(0x0D),
    PEACOCK(0x0E),
    GARDEN(0x0F);

    companion object{
        @JvmStatic
        fun fromColorName(colorName:String):LushLightColorType?{
            for (colorType in entries){
                // The name match ignores case, so "pink" and "PINK" both give PINK.
                if (colorType.name.equals(colorName, ignoreCase = true)){
                    return colorType
                }

            }
            return null
        }

        @JvmStatic
        fun fromValue(value:Int):LushLightColorType?{
            for (colorType in entries){
                // Each value belongs to one constant only, so the first match is the only one.
                if (colorType.value == value){
                    return colorType
                }

            }
            return null
        }
    }
}
