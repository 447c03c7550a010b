package eu.renvavik.time.format

import java.util.Locale
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone

/**
 * Returns the string representation of this [LocalTime] formatted using the specified [format].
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
 * Reads the system default zone on each call.
 */
fun LocalTime.format(format: TimeFormat, locale: Locale): String {
    @Suppress("DEPRECATION")
    return format(format, locale, TimeZone.currentSystemDefault())
}

/**
 * Returns the string representation of this [LocalTime] formatted using the specified [format]
 * in the given [timeZone].
 *
 * The time is placed on the fixed date 1970-01-01 so it can be formatted as a date-time.
 */
fun LocalTime.format(format: TimeFormat, locale: Locale, timeZone: TimeZone): String {
    // Nanoseconds are carried over so fractional seconds can print. The TimeFormat becomes the
    // time part of a DateTimeFormat with no date part. Among these callers only this one turns the
    // AM/PM flag on.
    return platformDateTimeFormat(
        localDateTime = LocalDateTime(1970, 1, 1, hour, minute, second, nanosecond),
        locale = locale,
        timeZone = timeZone,
        format = DateTimeFormat { time { from(format) } },
        isAndroidEdgeCaseFix = false,
        isTimeWithAmPmFix = true
    )
}

/**
 * Returns the string representation of this [LocalTime] formatted using the specified [block]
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
fun LocalTime.format(
    locale: Locale,
    block: TimeFormatScope<LocalTime>.() -> Unit = TimeFormatScope.defaultConfig()
): String {
    @Suppress("DEPRECATION")
    return format(locale, TimeZone.currentSystemDefault(), block)
}

/**
 * Returns the string representation of this [LocalTime] formatted using the specified [block]
 * configuration in the given [timeZone].
 */
fun LocalTime.format(
    locale: Locale,
    timeZone: TimeZone,
    block: TimeFormatScope<LocalTime>.() -> Unit = TimeFormatScope.defaultConfig()
): String {
    // The block is turned into a TimeFormat and formatted like any other.
    return format(TimeFormat(block), locale, timeZone)
}
