package com.component.toymodule.command.control.bean

/**
 * Each constant is one device model, and the trailing comments give the code strings that
 * getToyType maps to it. Some codes, such as b, o, p, q, s, w and z, cover several models, and
 * getToyType tells them apart by level.
 */
enum class ToyType {
    Ambi,       // l
    Calor,      // t
    Diamo,      // r
    Dolce,      // j
    Domi,       // w
    Domi2,      // w
    Gravity,    // ea
    Edge,       // p
    Edge2,      // p
    Exomoon,    // ef
    Ferri,      // x
    Flexer,     // ei
    Gemini,     // n
    Gush,       // ed
    Gush2,      // ez
    Hush,       // z
    Hush2,      // z
    Hyphy,      // eb
    Lush,       // s
    Lush2,      // s
    Lush3,      // s
    Lush4,      // s
    LushMini,   // s
    Max,        // b / toyb
    Max2,       // b / toyb
    Mission,    // v
    Mission2,   // ca
    Nora,       // a / c / toya / toyc
    Osci,       // o
    Osci2,      // o
    Osci3,      // oc
    QA01,       // qa
    Tenera,     // q
    Tenera2,    // q
    Ridge,      // el
    C20,        // su
    Lapis,      // u
    Vulse,      // sd
    Solace,     // h
    SolacePro,  // ba
    XMachine,   // f
    MiniXMachine, // fs
    ;

    companion object {
        /**
         * Returns null only for a null type, and otherwise a newly built list on each call. Most
         * branches add model-specific extras to the shared common set. LushMini, QA01 and C20 get
         * an empty list instead, so callers must tell "no commands" apart from "unknown type".
         */
        fun getSupportedCommand(type: ToyType?): List<CommandType>? {
            if (type == null) return null

            // These ten commands are the default set. The list is rebuilt on every call, so a
            // caller that casts the result and changes it cannot affect later calls.
            val common = arrayListOf(
                CommandType.VIBRATE,
                CommandType.FLASH,
                CommandType.LIGHT_OFF,
                CommandType.LIGHT_ON,
                CommandType.GET_LIGHT_STATUS,
                CommandType.GET_BATTERY,
                CommandType.GET_DEVICE_TYPE,
                CommandType.PRESET,
                CommandType.GET_AUTO_SWITCH,
                CommandType.SET_AUTO_SWITCH
            )

            // base starts as the full common set, and only the Solace and SolacePro branches
            // replace it. temp holds the branch's extra commands, which are appended at the end.
            var base: List<CommandType> = common
            // The when is used as an expression over the enum, so it must cover every constant. A
            // new constant will not compile until it gets a branch here.
            val temp: List<CommandType> = when (type) {
                // Branches that return directly skip the base + temp step at the end. For example,
                // Ambi yields the 10 common commands plus VIBRATE_FLASH, 11 in all.
                Ambi -> return common + CommandType.VIBRATE_FLASH
                Calor -> arrayListOf(
                    CommandType.START_FEEDBACK,
                    CommandType.STOP_FEEDBACK
                )
                // These models get exactly the common set. Lush4 is not in this group: it gets
                // common plus its two light-color commands.
                Diamo, Exomoon, Ferri, Gush, Hush, Hush2, Hyphy, Lush, Lush2, Lush3, Mission -> return common
                Dolce -> arrayListOf(
                    CommandType.VIBRATE1,
                    CommandType.VIBRATE2
                )
                Domi -> arrayListOf(
                    CommandType.VIBRATE_FLASH,
                    CommandType.ALIGHT_OFF,
                    CommandType.ALIGHT_ON,
                    CommandType.GET_ALIGHT_STATUS
                )
                Domi2 -> arrayListOf(
                    CommandType.VIBRATE_FLASH,
                    CommandType.ALIGHT_OFF,
                    CommandType.ALIGHT_ON,
                    CommandType.GET_ALIGHT_STATUS
                )
                Gravity -> arrayListOf(
                    CommandType.VIBRATE1,
                    CommandType.VIBRATE2,
                    CommandType.THRUST
                )
                Edge -> arrayListOf(
                    CommandType.VIBRATE1,
                    CommandType.VIBRATE2
                )
                Edge2 -> arrayListOf(
                    CommandType.VIBRATE1,
                    CommandType.VIBRATE2
                )
                Flexer -> arrayListOf(
                    CommandType.VIBRATE1,
                    CommandType.VIBRATE2,
                    CommandType.FLEXER_VIBRATE,
                    CommandType.FLEXER_FINGER,
                    CommandType.MULTIPLY
                )
                Gemini -> arrayListOf(
                    CommandType.VIBRATE1,
                    CommandType.VIBRATE2
                )
                // Gush2 yields 11 commands: common followed by OSCILLATE.
                Gush2 -> return common + CommandType.OSCILLATE
                Lush4 -> arrayListOf(
                    CommandType.GET_LIGHT_COLOR,
                    CommandType.SET_LIGHT_COLOR
                )
                // An empty list, not null. The model is known, but no commands are offered, not
                // even the common ones.
                LushMini -> return ArrayList()
                Max -> arrayListOf(
                    CommandType.AIR_IN,
                    CommandType.AIR_OUT,
                    CommandType.AIR_AUTO,
                    CommandType.START_MOVE,
                    CommandType.STOP_MOVE
                )
                Max2 -> arrayListOf(
                    CommandType.AIR_IN,
                    CommandType.AIR_OUT,
                    CommandType.AIR_AUTO,
                    CommandType.START_MOVE,
                    CommandType.STOP_MOVE,
                    CommandType.START_FEEDBACK,
                    CommandType.STOP_FEEDBACK
                )
                Mission2 -> arrayListOf(
                    CommandType.GET_TOUCH_MODE,
                    CommandType.SET_TOUCH_MODE,
                    CommandType.GET_TOUCH_VALUE,
                    CommandType.SET_TOUCH_VALUE,
                    CommandType.GET_TOUCH_LEVEL,
                    CommandType.SET_TOUCH_LEVEL
                )
                Nora -> arrayListOf(
                    CommandType.ROTATE,
                    CommandType.ROTATE_CLOCKWISE,
                    CommandType.ROTATE_ANTI_CLOCKWISE,
                    CommandType.ROTATE_CHANGE,
                    CommandType.START_MOVE,
                    CommandType.STOP_MOVE
                )
                Osci -> arrayListOf(CommandType.VIBRATE_FLASH)
                Osci2 -> arrayListOf(CommandType.VIBRATE_FLASH)
                Osci3 -> arrayListOf(
                    CommandType.VIBRATE1,
                    CommandType.VIBRATE2,
                    CommandType.OSCILLATE,
                    CommandType.MULTIPLY
                )
                QA01 -> return ArrayList()
                // Both Tenera models share one branch and yield common plus VIBRATE1, 11 commands.
                Tenera, Tenera2 -> return common + CommandType.VIBRATE1
                Ridge -> arrayListOf(
                    CommandType.ROTATE,
                    CommandType.ROTATE_CLOCKWISE,
                    CommandType.ROTATE_ANTI_CLOCKWISE,
                    CommandType.ROTATE_CHANGE,
                    CommandType.MULTIPLY
                )
                C20 -> return ArrayList()
                Lapis -> arrayListOf(
                    CommandType.VIBRATE1,
                    CommandType.VIBRATE2,
                    CommandType.VIBRATE3,
                    CommandType.MULTIPLY
                )
                Vulse -> arrayListOf(
                    CommandType.START_FEEDBACK,
                    CommandType.STOP_FEEDBACK
                )
                // Here the branch first narrows base and then returns the extras. The result is 9
                // common commands, without PRESET, followed by these 4, 13 in all.
                Solace -> {
                    // Solace has no preset support
                    base = common - CommandType.PRESET
                    arrayListOf(
                        CommandType.THRUST,
                        CommandType.MULTIPLY,
                        CommandType.START_FEEDBACK,
                        CommandType.STOP_FEEDBACK
                    )
                }
                // Subtracting an array removes every listed element, which leaves 7 of the 10
                // common commands. With the 7 extras below, the result has 14 commands.
                SolacePro -> {
                    // SolacePro has neither preset nor auto switch support
                    base = common - arrayOf(
                        CommandType.PRESET,
                        CommandType.GET_AUTO_SWITCH,
                        CommandType.SET_AUTO_SWITCH
                    )
                    arrayListOf(
                        CommandType.THRUST,
                        CommandType.MULTIPLY,
                        CommandType.SPEED,
                        CommandType.GET_SITE,
                        CommandType.SET_SITE,
                        CommandType.START_FEEDBACK,
                        CommandType.STOP_FEEDBACK
                    )
                }
                XMachine -> arrayListOf(CommandType.THRUST)
                MiniXMachine -> arrayListOf(CommandType.THRUST)
            }
            // List plus keeps order: base comes first, then temp. It does not remove duplicates,
            // so an extra that repeats a common command would appear twice.
            return base + temp
        }

        /**
         * Maps a device code and a level number to a model. A null code or an unknown code gives
         * null. The level is read only for the codes b, o, p, q, s, w and z; every other code
         * ignores it.
         */
        fun getToyType(code: String?, level: Int): ToyType? {
            // Level thresholds, traced: for "b", "o" and "p", 200 or more picks the second model
            // and 199 picks the first. For "z" the cut is 300, and for "w" it is 100. For "q" only
            // 100 to 129 picks Tenera2, so 99 and 130 both give Tenera.
            return when (code) {
                "a", "c", "toya", "toyc" -> Nora
                "b", "toyb" -> if (level >= 200) Max2 else Max
                "f" -> XMachine
                "h" -> Solace
                "j" -> Dolce
                "l" -> Ambi
                "z" -> if (level >= 300) Hush2 else Hush
                "ba" -> SolacePro
                "ca" -> Mission2
                "ed" -> Gush
                "ef" -> Exomoon
                "ei" -> Flexer
                "el" -> Ridge
                "ez" -> Gush2
                "fs" -> MiniXMachine
                "oc" -> Osci3
                "qa" -> QA01
                "sd" -> Vulse
                "su" -> C20
                "n" -> Gemini
                "o" -> if (level >= 200) Osci2 else Osci
                "p" -> if (level >= 200) Edge2 else Edge
                "q" -> if (100 <= level && level < 130) Tenera2 else Tenera
                "r" -> Diamo
                "s" -> when {
                    // The "s" ranges are tested top to bottom and the first match wins. In Kotlin
                    // && binds tighter than ||, so each line is a union of half-open ranges. Level
                    // 490 is named here because the Lush4 ranges below stop at 489 and restart at
                    // 491.
                    560 <= level && level < 600 || level == 490 -> LushMini
                    // Examples: 475 and 495 give Lush4, while 500 falls through every branch to
                    // Lush.
                    491 <= level && level < 500 || 470 <= level && level < 490 -> Lush4
                    // Examples: 140 and 469 give Lush3.
                    140 <= level && level < 470 -> Lush3
                    // Examples: 120 and 525 give Lush2. Levels below 100, 500 to 519, 530 to 559
                    // and 600 or more all end at Lush.
                    520 <= level && level < 530 || 100 <= level && level < 140 -> Lush2
                    else -> Lush
                }
                "t" -> Calor
                "u" -> Lapis
                "v" -> Mission
                "w" -> if (level >= 100) Domi2 else Domi
                "x" -> Ferri
                "ea" -> Gravity
                "eb" -> Hyphy
                else -> null
            }
        }
    }
}
