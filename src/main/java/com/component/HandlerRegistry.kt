/*
 * Keeps an ordered, duplicate-free list of command handlers and offers each incoming reply to them
 * in registration order.
 */
package com.component

class HandlerRegistry {
    private val handlers = mutableListOf<CommandHandler<*>>()

    fun <T> register(handler: CommandHandler<T>) {
        // Duplicates are found with equals, so registering the same handler twice leaves one
        // entry.
        if (handlers.contains(handler)) return
        handlers.add(handler)
    }

    fun dispatch(
        mac: String,
        command: String,
        bytes: ByteArray,
        sendCommand: String
    ): Boolean {
        // The first handler whose handle returns true ends the loop, so earlier registrations take
        // priority; with no handlers or no taker the result is false.
        for (handler in handlers) {
            if (handler.handle(
                    mac,
                    command,
                    bytes,
                    sendCommand
                )
            ) {
                return true
            }
        }
        return false
    }
}
