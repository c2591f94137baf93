/*
 * A CommandHandler for Boolean replies that reads the reply text with CommandTypes.parseBoolean
 * and leaves the rest of the flow to the CommandHandler defaults.
 */
package com.component

object BooleanResponseHandler : CommandHandler<Boolean> {
    override fun parse(
        mac: String,
        value: String,
        bytes: ByteArray,
        sendCommand: String
    ): Boolean {
        // Only the text value is read; mac, bytes and sendCommand play no part in the result.
        return CommandTypes.parseBoolean(value)
    }

    override fun match(
        mac: String,
        value: String,
        bytes: ByteArray
    ): Boolean {
        return false
    }

    override fun getResult(): CommandResult<Boolean> {
        return super.getResult()
    }

    override fun handle(
        mac: String?,
        value: String?,
        bytes: ByteArray?,
        sendCommand: String?
    ): Boolean {
        return super.handle(mac, value, bytes, sendCommand)
    }

}
