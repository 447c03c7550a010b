/*
 * Gives LocalDateTime values and OpenEndRange<LocalDateTime> intervals formatting calls that take
 * Locale and TimeZone from context parameters instead of arguments. Each one forwards to the
 * explicit-argument overload of the same name imported from eu.renvavik.time.format. A caller
 * first brings a locale and time zone into context, for example through withRegionalContext, and
 * then calls format, formatRelative or formatInterval directly. The lambda-taking overloads put
 * the same locale and time zone back into context inside the block, so calls that need them still
 * resolve there.
 */
package eu.renvavik.time.format.context

import eu.renvavik.time.format.DateTimeFormat
import eu.renvavik.time.format.DateTimeFormatScope
import eu.renvavik.time.format.DateTimeIntervalFormat
import eu.renvavik.time.format.DifferentDateCombiner
import eu.renvavik.time.format.DifferentDateTimeCombiner
import eu.renvavik.time.format.RelativeDateTimeFormat
import eu.renvavik.time.format.RelativeDateTimeFormatScope
import eu.renvavik.time.format.SameDayCombiner
import eu.renvavik.time.format.defaultDifferentDateCombiner
import eu.renvavik.time.format.defaultDifferentDateTimeCombiner
import eu.renvavik.time.format.defaultSameDayCombiner
import eu.renvavik.time.format.format
import eu.renvavik.time.format.formatInterval
import eu.renvavik.time.format.formatRelative

import java.util.Locale

import kotlin.ranges.OpenEndRange

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone

/**
 * Formats with a prebuilt DateTimeFormat; the context locale and time zone are passed after it, in
 * that order.
 */
context(locale: Locale, timeZone: TimeZone)
fun LocalDateTime.format(
    format: DateTimeFormat,
): String = format(format, locale, timeZone)

/**
 * The caller's block expects Locale and TimeZone as context, while the forwarded overload takes a
 * plain scope lambda, so the adapter passes locale, timeZone and the scope receiver explicitly.
 * When no block is given, DateTimeFormatScope.defaultConfig() is called and its result is applied
 * to the scope.
 */
context(locale: Locale, timeZone: TimeZone)
fun LocalDateTime.format(
    block: context(Locale, TimeZone) DateTimeFormatScope<LocalDateTime, LocalDate, LocalTime>.() -> Unit =
        { DateTimeFormatScope.defaultConfig()(this) },
): String = format(
    locale, timeZone,
    block = { block(locale, timeZone, this) },
)

/**
 * Forwards now and the format, and the explicit overload takes timeZone before locale here, unlike
 * format.
 */
context(locale: Locale, timeZone: TimeZone)
fun LocalDateTime.formatRelative(
    now: LocalDateTime,
    format: RelativeDateTimeFormat,
): String = formatRelative(now, timeZone, format, locale)

/**
 * Uses the same adapter as the block overload of format, but the default passes the scope straight
 * to RelativeDateTimeFormatScope.defaultConfig(this) instead of invoking a returned value.
 */
context(locale: Locale, timeZone: TimeZone)
fun LocalDateTime.formatRelative(
    now: LocalDateTime,
    block: context(Locale, TimeZone) RelativeDateTimeFormatScope.() -> Unit =
        { RelativeDateTimeFormatScope.defaultConfig(this) },
): String = formatRelative(
    now, timeZone,
    locale, block = { block(locale, timeZone, this) },
)

/**
 * Formats the span from this to to with a DateTimeIntervalFormat. The four combiners are forwarded
 * by name and default to defaultSameDayCombiner, defaultDifferentDateCombiner for both onSameMonth
 * and onSameYear, and defaultDifferentDateTimeCombiner.
 */
context(locale: Locale, timeZone: TimeZone)
fun LocalDateTime.formatInterval(
    to: LocalDateTime,
    format: DateTimeIntervalFormat,
    onSameDate: SameDayCombiner = defaultSameDayCombiner(),
    onSameMonth: DifferentDateCombiner = defaultDifferentDateCombiner(),
    onSameYear: DifferentDateCombiner = defaultDifferentDateCombiner(),
    onDifferentDate: DifferentDateTimeCombiner = defaultDifferentDateTimeCombiner(),
): String = formatInterval(
    to, format,
    locale, timeZone,
    onSameDate = onSameDate,
    onSameMonth = onSameMonth,
    onSameYear = onSameYear,
    onDifferentDate = onDifferentDate,
)

/**
 * In this block variant the scope is typed over OpenEndRange of date-time, date and time, so its
 * settings describe ranges rather than single values.
 */
context(locale: Locale, timeZone: TimeZone)
fun LocalDateTime.formatInterval(
    to: LocalDateTime,
    onSameDate: SameDayCombiner = defaultSameDayCombiner(),
    onSameMonth: DifferentDateCombiner = defaultDifferentDateCombiner(),
    onSameYear: DifferentDateCombiner = defaultDifferentDateCombiner(),
    onDifferentDate: DifferentDateTimeCombiner = defaultDifferentDateTimeCombiner(),
    block: context(Locale, TimeZone) DateTimeFormatScope<OpenEndRange<LocalDateTime>, OpenEndRange<LocalDate>, OpenEndRange<LocalTime>>.() -> Unit =
        { DateTimeFormatScope.defaultConfig()(this) },
): String = formatInterval(
    to, locale, timeZone,
    onSameDate = onSameDate,
    onSameMonth = onSameMonth,
    onSameYear = onSameYear,
    onDifferentDate = onDifferentDate,
    block = { block(locale, timeZone, this) },
)

/**
 * Does the same as formatInterval with a DateTimeIntervalFormat, but the range is the receiver,
 * and the format argument follows locale and timeZone in the forwarded call.
 */
context(locale: Locale, timeZone: TimeZone)
fun OpenEndRange<LocalDateTime>.format(
    format: DateTimeIntervalFormat,
    onSameDate: SameDayCombiner = defaultSameDayCombiner(),
    onSameMonth: DifferentDateCombiner = defaultDifferentDateCombiner(),
    onSameYear: DifferentDateCombiner = defaultDifferentDateCombiner(),
    onDifferentDate: DifferentDateTimeCombiner = defaultDifferentDateTimeCombiner(),
): String = format(
    locale, timeZone, format,
    onSameDate = onSameDate,
    onSameMonth = onSameMonth,
    onSameYear = onSameYear,
    onDifferentDate = onDifferentDate,
)

/**
 * In this block variant for a range receiver, the block is adapted to context parameters as in the
 * other block overloads.
 */
context(locale: Locale, timeZone: TimeZone)
fun OpenEndRange<LocalDateTime>.format(
    onSameDate: SameDayCombiner = defaultSameDayCombiner(),
    onSameMonth: DifferentDateCombiner = defaultDifferentDateCombiner(),
    onSameYear: DifferentDateCombiner = defaultDifferentDateCombiner(),
    onDifferentDate: DifferentDateTimeCombiner = defaultDifferentDateTimeCombiner(),
    block: context(Locale, TimeZone) DateTimeFormatScope<OpenEndRange<LocalDateTime>, OpenEndRange<LocalDate>, OpenEndRange<LocalTime>>.() -> Unit =
        { DateTimeFormatScope.defaultConfig()(this) },
): String = format(
    locale, timeZone,
    onSameDate = onSameDate,
    onSameMonth = onSameMonth,
    onSameYear = onSameYear,
    onDifferentDate = onDifferentDate,
    block = { block(locale, timeZone, this) },
)
