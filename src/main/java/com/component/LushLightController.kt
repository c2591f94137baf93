/*
 * A color type becomes per-level light commands for one device. The type's name selects a
 * LightColorConfig, then each LightLevel entry, in enum order, gets a color triple that is sent
 * through LightCommandSender. Each triple depends on the level and on whether the config is in
 * SINGLE_COLOR mode. stopLight sends a single action value instead of colors.
 */
package com.component

import com.component.toymodule.command.control.bean.LushLightColorType

class LushLightController {
    companion object {
        fun stopLight(mac: String) {
            // Only the action value 4 is sent for this device, with no color data.
            LightCommandSender.sendAction(mac, 4)
        }

        fun applyColorType(mac: String, type: LushLightColorType?) {
            // A null type, or a name with no matching config, returns before anything is sent, so
            // no partial set of levels reaches the device.
            if (type == null) return
            val config = LightColorConfig.find(type.name) ?: return

            // The loop walks every LightLevel entry, so a new entry adds one more send; entries
            // other than the five listed fall to the all-off branch.
            for (level in LightLevel.entries) {
                val triple = when (level) {
                    // In both modes level 0 lights only the middle channel with the primary color,
                    // giving (OFF, primary, OFF).
                    LightLevel.LEVEL_0 -> {
                        if (config.mode() == ColorMode.SINGLE_COLOR) {
                            Models.ColorTriple(
                                ColorChannel.OFF.value(),
                                config.primary(),
                                ColorChannel.OFF.value(),
                            )
                        } else {
                            Models.ColorTriple(
                                ColorChannel.OFF.value(),
                                config.primary(),
                                ColorChannel.OFF.value(),
                            )
                        }
                    }

                    // Single-color mode keeps the middle-only pattern; in the other mode all three
                    // channels take the primary color.
                    LightLevel.LEVEL_1 -> {
                        if (config.mode() == ColorMode.SINGLE_COLOR) {
                            Models.ColorTriple(
                                ColorChannel.OFF.value(),
                                config.primary(),
                                ColorChannel.OFF.value(),
                            )
                        } else {
                            Models.ColorTriple(
                                config.primary(),
                                config.primary(),
                                config.primary(),
                            )
                        }
                    }

                    // Single-color mode lights the outer two channels with primary and turns the
                    // middle one off; the other mode fills all three with secondary.
                    LightLevel.LEVEL_2 -> {
                        if (config.mode() == ColorMode.SINGLE_COLOR) {
                            Models.ColorTriple(
                                config.primary(),
                                ColorChannel.OFF.value(),
                                config.primary(),
                            )
                        } else {
                            Models.ColorTriple(
                                config.secondary(),
                                config.secondary(),
                                config.secondary(),
                            )
                        }
                    }

                    // Single-color mode fills all three channels with primary; the other mode
                    // fills them with tertiary.
                    LightLevel.LEVEL_3 -> {
                        if (config.mode() == ColorMode.SINGLE_COLOR) {
                            Models.ColorTriple(
                                config.primary(),
                                config.primary(),
                                config.primary(),
                            )
                        } else {
                            Models.ColorTriple(
                                config.tertiary(),
                                config.tertiary(),
                                config.tertiary(),
                            )
                        }
                    }

                    // Outside single-color mode, primary, secondary and tertiary go one per
                    // channel, left to right.
                    LightLevel.LEVEL_4 -> {
                        if (config.mode() == ColorMode.SINGLE_COLOR) {
                            Models.ColorTriple(
                                config.primary(),
                                ColorChannel.OFF.value(),
                                config.primary(),
                            )
                        } else {
                            Models.ColorTriple(
                                config.primary(),
                                config.secondary(),
                                config.tertiary(),
                            )
                        }
                    }

                    else -> {
                        // Any other level still gets a command, with all three channels off,
                        // rather than being skipped.
                        Models.ColorTriple(
                            ColorChannel.OFF.value(),
                            ColorChannel.OFF.value(),
                            ColorChannel.OFF.value(),
                        )
                    }
                }
                // Each command carries the level code, the triple in order, and the level's two
                // channel values.
                LightCommandSender.send(
                    mac,
                    level.code(),
                    triple.first,
                    triple.second,
                    triple.third,
                    level.channelA().value(),
                    level.channelB().value(),
                )
            }
        }
    }
}
