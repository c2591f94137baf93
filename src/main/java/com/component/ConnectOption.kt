/*
 * A closed set of connection settings, each a small value holder with its own default, such as
 * timeoutMs 5000 or three retries.
 */
package com.component

/**
 * 连接选项，密封类
 */
sealed class ConnectOption {
    class FlagOption(val enabled: Boolean = true) : ConnectOption()

    class TimeoutOption(val timeoutMs: Long = 5000) : ConnectOption()

    class RetryOption(val retryCount: Int = 3) : ConnectOption()

    class PairFlagOption(val firstFlag: Boolean = false, val secondFlag: Boolean = false) : ConnectOption()

    class TaggedOption(val enabledFlag: Boolean = true, val tag: String = "") : ConnectOption()
}
