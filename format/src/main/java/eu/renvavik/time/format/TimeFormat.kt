/*
 * Wraps a time-of-day format block; with none given, the locale's unpadded hour and padded minutes
 * are used.
 */
package eu.renvavik.time.format

import kotlinx.datetime.LocalTime

class TimeFormat(
    block: TimeFormatScope<LocalTime>.() -> Unit,
) : BaseTimeFormat<LocalTime>(block) {

    companion object {
        operator fun invoke(
            block: TimeFormatScope<LocalTime>.() -> Unit = TimeFormatScope.defaultConfig(),
        ): TimeFormat = TimeFormat(block)
    }
}
