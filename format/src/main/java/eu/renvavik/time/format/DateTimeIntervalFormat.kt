package eu.renvavik.time.format

import kotlin.ranges.OpenEndRange
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

/**
 * A format for ranges of [LocalDateTime], [LocalDate] and [LocalTime] values,
 * configured through a [DateTimeFormatScope] block.
 *
 * Calling `DateTimeIntervalFormat()` without a block uses the scope's default configuration.
 *
 * @see DateTimeFormatScope for more configuration options
 */
class DateTimeIntervalFormat(
    block: DateTimeFormatScope<OpenEndRange<LocalDateTime>, OpenEndRange<LocalDate>, OpenEndRange<LocalTime>>.() -> Unit,
) : BaseDateTimeFormat<OpenEndRange<LocalDateTime>, OpenEndRange<LocalDate>, OpenEndRange<LocalTime>>(block) {

    companion object {
        /**
         * Same pattern as DateTimeFormat: the constructor has no default, so a bare
         * `DateTimeIntervalFormat()` lands here. Values are OpenEndRange, so each range's end is
         * exclusive.
         */
        operator fun invoke(
            block: DateTimeFormatScope<OpenEndRange<LocalDateTime>, OpenEndRange<LocalDate>, OpenEndRange<LocalTime>>.() -> Unit = DateTimeFormatScope.defaultConfig(),
        ): DateTimeIntervalFormat = DateTimeIntervalFormat(block)
    }
}
