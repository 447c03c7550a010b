package eu.renvavik.time.format

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

/**
 * A format for [LocalDateTime], [LocalDate] and [LocalTime] values,
 * configured through a [DateTimeFormatScope] block.
 *
 * Calling `DateTimeFormat()` without a block uses the scope's default configuration.
 *
 * @see DateTimeFormatScope for more configuration options
 */
class DateTimeFormat(
    block: DateTimeFormatScope<LocalDateTime, LocalDate, LocalTime>.() -> Unit,
) : BaseDateTimeFormat<LocalDateTime, LocalDate, LocalTime>(block) {

    companion object {
        /**
         * The primary constructor has no default block, so a bare `DateTimeFormat()` call resolves
         * to this invoke and gets the scope's default configuration.
         */
        operator fun invoke(
            block: DateTimeFormatScope<LocalDateTime, LocalDate, LocalTime>.() -> Unit = DateTimeFormatScope.defaultConfig(),
        ): DateTimeFormat = DateTimeFormat(block)
    }
}
