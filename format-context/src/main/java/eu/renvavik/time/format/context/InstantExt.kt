package eu.renvavik.time.format.context

import eu.renvavik.time.format.DateTimeFormat
import eu.renvavik.time.format.DateTimeFormatScope
import eu.renvavik.time.format.DateTimeIntervalFormat
import eu.renvavik.time.format.RelativeDateTimeFormat
import eu.renvavik.time.format.RelativeDateTimeFormatScope
import eu.renvavik.time.format.format as formatInstant
import eu.renvavik.time.format.formatRelative as formatInstantRelative
import eu.renvavik.time.format.formatInterval as formatIntervalOf
import java.util.Locale
import kotlin.ranges.OpenEndRange
import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone

/**
 * Formats the receiver [Instant] (an absolute point in time) into a string
 * using the specified [DateTimeFormat], with the [Locale] and [TimeZone] provided by the current context.
 *
 * This is the context-aware equivalent of the `Instant.format(format, timeZone, locale)` function.
 * It simplifies the call by implicitly using both the [Locale] and [TimeZone] from the current context.
 *
 * @param format The structured [DateTimeFormat] blueprint defining the style.
 * @return A user-friendly string representation of the instant in the context time zone.
 */
context(locale: Locale, timeZone: TimeZone)
/**
 * The time zone is what turns the absolute instant into calendar fields. The same instant can
 * therefore print a different date or time under a different context zone.
 */
public fun Instant.format(
    format: DateTimeFormat,
): String = formatInstant(format, timeZone, locale)

/**
 * Formats the receiver [Instant] (an absolute point in time) into a string
 * using a lambda-based configuration style, with the [Locale] and [TimeZone] provided by the current context.
 *
 * This is a context-aware extension function, providing a concise way to
 * format an instant by directly configuring the [DateTimeFormatScope] within a lambda.
 * If no block is provided, it defaults to using [DateTimeFormatScope.defaultConfig].
 *
 * @param block Lambda used to configure the [DateTimeFormatScope]; it also receives the context locale and
 * time zone. Defaults to [DateTimeFormatScope.defaultConfig].
 * @return A string representing the formatted instant according to the configuration [block]
 * and the [Locale] taken from the current context.
 */
context(locale: Locale, timeZone: TimeZone)
/**
 * Here defaultConfig is called with no arguments and its result is then applied to the scope. The
 * period and duration defaults instead pass the scope straight to defaultConfig. The scope is
 * typed over LocalDateTime, LocalDate and LocalTime.
 */
public fun Instant.format(
    block: (Locale, TimeZone, DateTimeFormatScope<LocalDateTime, LocalDate, LocalTime>) -> Unit =
        { _, _, scope -> DateTimeFormatScope.defaultConfig()(scope) },
): String = formatInstant(
    timeZone,
    locale,
) { block(locale, timeZone, this) }

/**
 * Formats the receiver [Instant] relative to another [Instant] into a user-friendly string
 * using the specified [RelativeDateTimeFormat], with the [Locale] and [TimeZone] provided by the current context.
 *
 * @param now The reference [Instant] to which this instant should be compared.
 * @param format The [RelativeDateTimeFormat] defining the style.
 * @return A user-friendly string representation of the relative date/time.
 */
context(locale: Locale, timeZone: TimeZone)
/**
 * now is the reference point and the receiver is the instant being described relative to it. The
 * underlying call takes format last, after now, timeZone and locale.
 */
public fun Instant.formatRelative(
    now: Instant,
    format: RelativeDateTimeFormat,
): String = formatInstantRelative(now, timeZone, locale, format)

/**
 * Formats the receiver [Instant] (an absolute point in time) relative to another [Instant],
 * rendering it into a user-friendly string
 * using a block-based configuration style, with the [Locale] and [TimeZone] provided by the current context.
 *
 * This context-aware extension function offers a concise way to configure the
 * relative formatting by directly configuring the [RelativeDateTimeFormatScope] within a lambda.
 * If no block is provided, it defaults to using [RelativeDateTimeFormatScope.defaultConfig].
 *
 * @param now The reference [Instant] to which this instant should be compared.
 * @param block Lambda used to configure the [RelativeDateTimeFormatScope]; it also receives the context
 * locale and time zone. Defaults to [RelativeDateTimeFormatScope.defaultConfig].
 * @return A user-friendly string representation of the relative date/time using the specified settings and locale.
 */
context(locale: Locale, timeZone: TimeZone)
/**
 * The default ignores the locale and time zone. It applies
 * RelativeDateTimeFormatScope.defaultConfig to the scope directly, without the extra call used by
 * the DateTimeFormatScope defaults.
 */
public fun Instant.formatRelative(
    now: Instant,
    block: (Locale, TimeZone, RelativeDateTimeFormatScope) -> Unit =
        { _, _, scope -> RelativeDateTimeFormatScope.defaultConfig(scope) },
): String = formatInstantRelative(
    now,
    timeZone,
    locale,
) { block(locale, timeZone, this) }

/**
 * Produces a human-readable string describing the time interval between this [Instant]
 * and another, [to] Instant. The display style is controlled by the provided [format].
 *
 * This extension is used when you have a specific format and prefer to omit the lambda.
 * The [Locale] and [TimeZone] are taken from the current context.
 *
 * @param to The other [Instant] that defines the end of the interval.
 * @param format The [DateTimeIntervalFormat] that determines how the interval is rendered.
 *
 * @return A string describing the interval.
 */
context(locale: Locale, timeZone: TimeZone)
/**
 * to and the receiver are both Instant. Swapping them still compiles but changes which end of the
 * interval is which.
 */
public fun Instant.formatInterval(
    to: Instant,
    format: DateTimeIntervalFormat,
): String = formatIntervalOf(
    to,
    format,
    timeZone,
    locale
)

/**
 * Produces a human-readable string describing the time interval between this [Instant]
 * and another [to] Instant, using a block-based lambda for custom configuration.
 *
 * The [Locale] and [TimeZone] are taken from the current context.
 * If no block is provided, it defaults to using [DateTimeFormatScope.defaultConfig].
 *
 * @param to The other [Instant] that defines the end of the interval.
 * @param block A lambda for configuring the interval presentation via [DateTimeFormatScope];
 * it also receives the context locale and time zone.
 *
 * @return A user-friendly string describing the interval.
 */
context(locale: Locale, timeZone: TimeZone)
/**
 * This scope is typed over OpenEndRange values, so block configures how a start-to-end pair is
 * shown. The lambda goes straight to formatIntervalOf rather than being wrapped in a
 * DateTimeIntervalFormat.
 */
public fun Instant.formatInterval(
    to: Instant,
    block: (
        Locale,
        TimeZone,
        DateTimeFormatScope<OpenEndRange<LocalDateTime>, OpenEndRange<LocalDate>, OpenEndRange<LocalTime>>
    ) -> Unit = { _, _, scope -> DateTimeFormatScope.defaultConfig()(scope) },
): String = formatIntervalOf(
    to,
    timeZone,
    locale
) { block(locale, timeZone, this) }

/**
 * Provides a textual representation of the time range spanned by this [OpenEndRange]
 * of [Instant]s — from the **start** to the **endExclusive**.
 *
 * The [Locale] and [TimeZone] are taken from the current context.
 *
 * @param format A [DateTimeIntervalFormat] that defines how the interval is rendered.
 *
 * @return A [String] representing the open-end interval.
 */
context(locale: Locale, timeZone: TimeZone)
/**
 * Named arguments map start to from and endExclusive to to. The result therefore matches
 * start.formatInterval(endExclusive, format) under the same context.
 */
public fun OpenEndRange<Instant>.format(
    format: DateTimeIntervalFormat,
): String = formatIntervalOf(
    from = this.start,
    to = this.endExclusive,
    format = format,
    locale = locale,
    timeZone = timeZone,
)

/**
 * Formats an [OpenEndRange] of [Instant] values into a human-readable, localized time interval string.
 *
 * This extension allows you to render a time span between two [Instant]s using a range-based syntax.
 * The [Locale] and [TimeZone] are taken from the current context.
 * If no block is provided, it defaults to using [DateTimeFormatScope.defaultConfig].
 *
 * @param block A lambda used to configure the formatting options via [DateTimeFormatScope];
 * it also receives the context locale and time zone.
 * @return A formatted [String] representing the time interval.
 */
context(locale: Locale, timeZone: TimeZone)
/**
 * Each call wraps block in a new DateTimeIntervalFormat that captures the context locale and time
 * zone. That format is then passed, with the same locale and zone, to formatIntervalOf. The range
 * ends map to from and to as in the overload above.
 */
public fun OpenEndRange<Instant>.format(
    block: (
        Locale,
        TimeZone,
        DateTimeFormatScope<OpenEndRange<LocalDateTime>, OpenEndRange<LocalDate>, OpenEndRange<LocalTime>>
    ) -> Unit = { _, _, scope ->
        DateTimeFormatScope.defaultConfig()(scope)
    }
): String = formatIntervalOf(
    from = this.start,
    to = this.endExclusive,
    format = DateTimeIntervalFormat { block(locale, timeZone, this) },
    locale = locale,
    timeZone = timeZone,
)
