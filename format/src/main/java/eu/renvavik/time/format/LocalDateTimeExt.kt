package eu.renvavik.time.format

import java.util.Locale
import kotlin.ranges.OpenEndRange
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

/**
 * Returns the string representation of this [LocalDateTime] formatted using the specified [format].
 */
@Deprecated(
    message = "Use the overload that explicitly requires a TimeZone, which is needed for contextual evaluation " +
        "inside the format scope.",
    replaceWith = ReplaceWith(
        expression = "this.format(format, locale, TimeZone.currentSystemDefault())",
        imports = ["import kotlinx.datetime.TimeZone"]
    )
)
/**
 * Depends on the machine's default time zone, so the same call can format differently on another
 * device.
 */
fun LocalDateTime.format(format: DateTimeFormat, locale: Locale): String {
    @Suppress("DEPRECATION")
    return format(format, locale, TimeZone.currentSystemDefault())
}

/**
 * Returns the string representation of this [LocalDateTime] formatted using the specified [format]
 * in the given [timeZone].
 */
fun LocalDateTime.format(format: DateTimeFormat, locale: Locale, timeZone: TimeZone): String {
    // Both platform flags stay off; among these callers only the LocalTime path turns the AM/PM
    // one on.
    return platformDateTimeFormat(
        localDateTime = this,
        locale = locale,
        timeZone = timeZone,
        format = format,
        isAndroidEdgeCaseFix = false,
        isTimeWithAmPmFix = false
    )
}

/**
 * Returns the string representation of this [LocalDateTime] formatted using the specified [format]
 * configuration.
 */
@Deprecated(
    message = "Use the overload that explicitly requires a TimeZone, which is needed for contextual evaluation " +
        "inside the format scope.",
    replaceWith = ReplaceWith(
        expression = "this.format(locale, TimeZone.currentSystemDefault(), block)",
        imports = ["import kotlinx.datetime.TimeZone"]
    )
)
/**
 * Also reads the system default zone; the replacement takes the zone explicitly.
 */
fun LocalDateTime.format(
    locale: Locale,
    block: DateTimeFormatScope<LocalDateTime, LocalDate, LocalTime>.() -> Unit = DateTimeFormatScope.defaultConfig()
): String {
    @Suppress("DEPRECATION")
    return format(DateTimeFormat(block), locale, TimeZone.currentSystemDefault())
}

/**
 * Returns the string representation of this [LocalDateTime] formatted using the specified [format]
 * configuration in the given [timeZone].
 */
fun LocalDateTime.format(
    locale: Locale,
    timeZone: TimeZone,
    block: DateTimeFormatScope<LocalDateTime, LocalDate, LocalTime>.() -> Unit = DateTimeFormatScope.defaultConfig()
): String {
    return format(DateTimeFormat(block), locale, timeZone)
}

/**
 * Returns the string representation of this [LocalDateTime] comparing it with [now] and
 * formatting the difference using the specified [format] relative to [now] in the given
 * [timeZone].
 */
fun LocalDateTime.formatRelative(
    now: LocalDateTime,
    timeZone: TimeZone,
    format: RelativeDateTimeFormat,
    locale: Locale
): String {
    // Both ends become instants in the same zone, and this value is fromTime: a date-time before
    // now gives a negative amount, written as past.
    return platformRelativeTimeFormat(
        fromTime = this.toInstant(timeZone),
        toTime = now.toInstant(timeZone),
        timeZone = timeZone,
        format = format,
        locale = locale
    )
}

/**
 * Returns the string representation of this [LocalDateTime] comparing it with [now] and
 * formatting the difference using the specified [block] relative to [now] in the given
 * [timeZone].
 */
fun LocalDateTime.formatRelative(
    now: LocalDateTime,
    timeZone: TimeZone,
    locale: Locale,
    block: RelativeDateTimeFormatScope.() -> Unit = RelativeDateTimeFormatScope.defaultConfig
): String {
    // Same as the overload above, with the format built from block on each call.
    return platformRelativeTimeFormat(
        fromTime = this.toInstant(timeZone),
        toTime = now.toInstant(timeZone),
        timeZone = timeZone,
        format = RelativeDateTimeFormat(block),
        locale = locale
    )
}

/**
 * Returns the interval representation of this [LocalDateTime] and [to] formatted using the
 * given [format] in the given [timeZone].
 */
fun LocalDateTime.formatInterval(
    to: LocalDateTime,
    format: DateTimeIntervalFormat,
    locale: Locale,
    timeZone: TimeZone,
    onSameDate: SameDayCombiner = defaultSameDayCombiner(),
    onSameMonth: DifferentDateCombiner = defaultDifferentDateCombiner(),
    onSameYear: DifferentDateCombiner = defaultDifferentDateCombiner(),
    onDifferentDate: DifferentDateTimeCombiner = defaultDifferentDateTimeCombiner()
): String {
    // What the two ends share picks the combiner: the same local date goes to onSameDate, the same
    // month to onSameMonth, the same year to onSameYear, otherwise onDifferentDate. With a time in
    // the format, 3 and 5 March go to onDifferentDate, not onSameMonth.
    return formatInterval(
        from = this.toInstant(timeZone),
        to = to.toInstant(timeZone),
        format = format,
        locale = locale,
        timeZone = timeZone,
        onSameDate = onSameDate,
        onSameMonth = onSameMonth,
        onSameYear = onSameYear,
        onDifferentDate = onDifferentDate
    )
}

/**
 * Returns the interval representation of this [LocalDateTime] and [to] formatted using the
 * given [block] configuration in the given [timeZone].
 */
fun LocalDateTime.formatInterval(
    to: LocalDateTime,
    locale: Locale,
    timeZone: TimeZone,
    onSameDate: SameDayCombiner = defaultSameDayCombiner(),
    onSameMonth: DifferentDateCombiner = defaultDifferentDateCombiner(),
    onSameYear: DifferentDateCombiner = defaultDifferentDateCombiner(),
    onDifferentDate: DifferentDateTimeCombiner = defaultDifferentDateTimeCombiner(),
    block: DateTimeFormatScope<OpenEndRange<LocalDateTime>, OpenEndRange<LocalDate>, OpenEndRange<LocalTime>>.() -> Unit =
        DateTimeFormatScope.defaultConfig()
): String {
    // block is last so a trailing lambda configures the format; the combiners keep their defaults
    // unless named.
    return formatInterval(
        from = this.toInstant(timeZone),
        to = to.toInstant(timeZone),
        format = DateTimeIntervalFormat(block),
        locale = locale,
        timeZone = timeZone,
        onSameDate = onSameDate,
        onSameMonth = onSameMonth,
        onSameYear = onSameYear,
        onDifferentDate = onDifferentDate
    )
}

/**
 * Returns the interval representation of this [LocalDateTime] range formatted using
 * the given [format] in the given [timeZone].
 */
fun OpenEndRange<LocalDateTime>.format(
    locale: Locale,
    timeZone: TimeZone,
    format: DateTimeIntervalFormat,
    onSameDate: SameDayCombiner = defaultSameDayCombiner(),
    onSameMonth: DifferentDateCombiner = defaultDifferentDateCombiner(),
    onSameYear: DifferentDateCombiner = defaultDifferentDateCombiner(),
    onDifferentDate: DifferentDateTimeCombiner = defaultDifferentDateTimeCombiner()
): String {
    // The excluded end is still printed as the end: a range from 3 March 10:00 to 4 March 11:30
    // prints both date-times in full.
    return this.start.formatInterval(
        to = this.endExclusive,
        format = format,
        locale = locale,
        timeZone = timeZone,
        onSameDate = onSameDate,
        onSameMonth = onSameMonth,
        onSameYear = onSameYear,
        onDifferentDate = onDifferentDate
    )
}

/**
 * Returns the interval representation of this [LocalDateTime] range formatted using
 * the given [block] configuration in the given [timeZone].
 */
fun OpenEndRange<LocalDateTime>.format(
    locale: Locale,
    timeZone: TimeZone,
    onSameDate: SameDayCombiner = defaultSameDayCombiner(),
    onSameMonth: DifferentDateCombiner = defaultDifferentDateCombiner(),
    onSameYear: DifferentDateCombiner = defaultDifferentDateCombiner(),
    onDifferentDate: DifferentDateTimeCombiner = defaultDifferentDateTimeCombiner(),
    block: DateTimeFormatScope<OpenEndRange<LocalDateTime>, OpenEndRange<LocalDate>, OpenEndRange<LocalTime>>.() -> Unit =
        DateTimeFormatScope.defaultConfig()
): String {
    // Same as above, with the format built from block on each call.
    return this.start.formatInterval(
        to = this.endExclusive,
        format = DateTimeIntervalFormat(block),
        locale = locale,
        timeZone = timeZone,
        onSameDate = onSameDate,
        onSameMonth = onSameMonth,
        onSameYear = onSameYear,
        onDifferentDate = onDifferentDate
    )
}
