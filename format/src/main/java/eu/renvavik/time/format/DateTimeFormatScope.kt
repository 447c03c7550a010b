/*
 * Gathers the date and time settings for one value. The format block configures the two sub-scopes
 * through date { } and time { }, and cldrSkeleton joins their skeletons with the date fields
 * first.
 */
package eu.renvavik.time.format

import eu.renvavik.time.core.TimeDslMarker

import java.util.Locale

import kotlin.ranges.OpenEndRange

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone

/**
 * For intervals, the value, the date and the time are each ranges.
 */
typealias DateTimeIntervalFormatScope =
    DateTimeFormatScope<OpenEndRange<LocalDateTime>, OpenEndRange<LocalDate>, OpenEndRange<LocalTime>>

/**
 * Configures the date part ([date]) and the time part ([time]) of a formatted [value].
 */
@TimeDslMarker
class DateTimeFormatScope<T, TDate : Any, TTime>(
    override val value: T,
    date: TDate,
    time: TTime,
    override val locale: Locale,
    override val timeZone: TimeZone,
) : TimeZonedFormatScope<T> {

    internal val dateFormat = DateFormatScope(date, locale, timeZone)
    internal val timeFormat = TimeFormatScope(time, locale, timeZone)

    fun date(block: DateFormatScope<TDate>.() -> Unit) {
        dateFormat.block()
    }

    fun time(block: TimeFormatScope<TTime>.() -> Unit) {
        timeFormat.block()
    }

    fun cldrSkeleton(): String = dateFormat.cldrSkeleton() + timeFormat.cldrSkeleton()

    // The default writes a medium date and applies the time scope's own default to the time part.
    companion object {
        /**
         * Default configuration: a medium date and the default time.
         */
        fun defaultConfig(): DateTimeFormatScope<*, *, *>.() -> Unit = {
            dateFormat.medium()
            TimeFormatScope.defaultConfig()(timeFormat)
        }
    }
}
