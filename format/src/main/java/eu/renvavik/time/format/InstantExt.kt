package eu.renvavik.time.format

import java.util.Locale
import kotlin.ranges.OpenEndRange
import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Formats this value to a locale-sensitive [String], using the specified [timeZone] and [locale] for displaying.
 */
public fun Instant.format(
    format: DateTimeFormat,
    timeZone: TimeZone,
    locale: Locale
): String {
    // The instant becomes a wall-clock time in timeZone first, so one instant can print different
    // dates: 23:30Z on 3 March is 4 March in Warsaw. Both platform flags stay off.
    return platformDateTimeFormat(
        this.toLocalDateTime(timeZone),
        locale,
        timeZone,
        format,
        false,
        false
    )
}

/**
 * Formats this value to a locale-sensitive [String], using the specified [timeZone] and [locale] for displaying.
 *
 * @sample eu.renvavik.time.format.samples.DateTimeFormatSamples.fullFormatSample
 */
public fun Instant.format(
    timeZone: TimeZone,
    locale: Locale,
    block: DateTimeFormatScope<LocalDateTime, LocalDate, LocalTime>.() -> Unit = DateTimeFormatScope.defaultConfig()
): String {
    // A new DateTimeFormat is built from block on every call.
    return format(DateTimeFormat(block), timeZone, locale)
}

/**
 * Formats this value to a locale-sensitive [String], using the specified [timeZone] and [locale] for displaying,
 * and a reference [Instant] to be compared to.
 */
public fun Instant.formatRelative(
    now: Instant,
    timeZone: TimeZone,
    locale: Locale,
    format: RelativeDateTimeFormat,
): String {
    // This instant is the one described and now is the reference, so an instant before now yields
    // a negative amount, written as past.
    return platformRelativeTimeFormat(
        fromTime = this,
        toTime = now,
        timeZone = timeZone,
        format = format,
        locale = locale,
    )
}

/**
 * Formats this value to a locale-sensitive [String], using the specified [timeZone] and [locale] for displaying,
 * and a reference [Instant] to be compared to.
 */
public fun Instant.formatRelative(
    now: Instant,
    timeZone: TimeZone,
    locale: Locale,
    block: RelativeDateTimeFormatScope.() -> Unit,
): String {
    return formatRelative(now, timeZone, locale, RelativeDateTimeFormat(block))
}

/**
 * Formats this value to a locale-sensitive [String], using the specified [timeZone] and [locale] for displaying,
 * and a target [Instant] to be compared to.
 */
public fun Instant.formatInterval(
    to: Instant,
    format: DateTimeIntervalFormat,
    timeZone: TimeZone,
    locale: Locale
): String {
    // No combiners are passed here, so whatever formatInterval uses by default applies.
    return formatInterval(
        from = this,
        to = to,
        format = format,
        locale = locale,
        timeZone = timeZone
    )
}

/**
 * Formats this value to a locale-sensitive [String], using the specified [timeZone] and [locale] for displaying,
 * and a target [Instant] to be compared to.
 */
public fun Instant.formatInterval(
    to: Instant,
    timeZone: TimeZone,
    locale: Locale,
    block: DateTimeIntervalFormatScope.() -> Unit = DateTimeFormatScope.defaultConfig()
): String {
    return formatInterval(
        from = this,
        to = to,
        format = DateTimeIntervalFormat(block),
        locale = locale,
        timeZone = timeZone
    )
}

/**
 * Formats this value to a locale-sensitive [String], using the specified [format] and [locale] for displaying.
 */
public fun OpenEndRange<Instant>.format(
    format: DateTimeIntervalFormat,
    timeZone: TimeZone,
    locale: Locale
): String {
    // endExclusive is written as the interval's end even though the range excludes it.
    return formatInterval(
        from = start,
        to = endExclusive,
        format = format,
        locale = locale,
        timeZone = timeZone
    )
}

/**
 * Formats this value to a locale-sensitive [String], using the specified [timeZone] and [locale] for displaying.
 */
public fun OpenEndRange<Instant>.format(
    timeZone: TimeZone,
    locale: Locale,
    block: DateTimeIntervalFormatScope.() -> Unit = DateTimeFormatScope.defaultConfig()
): String {
    // The third argument is positional between named ones, so it must stay in the format
    // parameter's slot.
    return formatInterval(
        from = this.start,
        to = this.endExclusive,
        DateTimeIntervalFormat(block),
        locale = locale,
        timeZone = timeZone
    )
}
