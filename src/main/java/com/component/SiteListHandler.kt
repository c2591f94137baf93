/*
 * A CommandHandler for replies starting with "site:" that turns them into a list of integers. It
 * can also send a SiteCommand to a device. Registration, result access and handling are passed
 * straight to the CommandHandler defaults.
 */
package com.component

object SiteListHandler : CommandHandler<List<Int>> {
    override fun register(result: CommandResult<List<Int>>?) {
        super.register(result)
    }

    override fun match(
        mac: String,
        value: String,
        bytes: ByteArray
    ): Boolean {
        // Only the text value is tested against the "site:" prefix; mac and bytes are ignored.
        return CommandTypes.matchesPrefix(value, "site:")
    }

    fun connectSite(mac: String) {
        // Builds a new SiteCommand for the address and sends it at once; the reply is expected
        // back through match and parse.
        SiteCommand(mac).send()
    }

    override fun parse(
        mac: String,
        value: String,
        bytes: ByteArray,
        sendCommand: String
    ): List<Int>? {
        // Passes the "site:" prefix, a null third argument and ":" as the separator to
        // CommandTypes.parseIntList. The result may be null.
        return CommandTypes.parseIntList(
            value,
            "site:",
            null,
            ":"
        )
    }

    override fun getResult(): CommandResult<List<Int>> {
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
