/*
 * Formats a kotlinx LocalDate for a Locale, either as a single date or as an interval between two
 * dates. Each date becomes a LocalDateTime at midnight before it is passed on, to
 * platformDateTimeFormat for one date or to the instant-based formatInterval for a range. The
 * overloads that take a configuration block first build a DateFormat or DateIntervalFormat from
 * it, then delegate to the overload that takes that format. Overloads without a TimeZone,
 * including the name helpers, use TimeZone.currentSystemDefault(), which is read on every call.
 */
package eu.renvavik.time.format

import kotlin.ranges.OpenEndRange
import java.util.Locale
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.number
import kotlinx.datetime.toInstant

@Deprecated(
    message = "Use the overload that explicitly requires a TimeZone, which is needed for contextual evaluation inside the format scope.",
    replaceWith = ReplaceWith(
        "this.format(format, locale, TimeZone.currentSystemDefault())",
        "import kotlinx.datetime.TimeZone",
    ),
)
/**
 * Forwards to the TimeZone overload, passing the system default zone in effect at call time.
 */
public fun LocalDate.format(
    format: DateFormat,
    locale: Locale,
): String = format(format, locale, TimeZone.currentSystemDefault())

/**
 * Builds a midnight LocalDateTime from year, month number and day, then wraps the caller's format
 * in a DateTimeFormat whose date section is copied from it. The two trailing booleans are
 * positional flags for platformDateTimeFormat.
 */
public fun LocalDate.format(
    format: DateFormat,
    locale: Locale,
    timeZone: TimeZone,
): String = platformDateTimeFormat(
    LocalDateTime(this.year, this.month.number, this.day, 0, 0, 0, 0),
    locale,
    timeZone,
    DateTimeFormat {
        date { from(format) }
    },
    true,
    false,
)

@Deprecated(
    message = "Use the overload that explicitly requires a TimeZone, which is needed for contextual evaluation inside the format scope.",
    replaceWith = ReplaceWith(
        "this.format(locale, TimeZone.currentSystemDefault(), block)",
        "import kotlinx.datetime.TimeZone",
    ),
)
/**
 * When no block is given, DateFormatScope.defaultConfig() supplies the configuration, so
 * format(locale) alone still produces output.
 */
public fun LocalDate.format(
    locale: Locale,
    block: DateFormatConfiguration<LocalDate> = DateFormatScope.defaultConfig(),
): String = format(DateFormat(block), locale, TimeZone.currentSystemDefault())

/**
 * Turns the block into a DateFormat, then delegates to the format-based overload with the given
 * zone.
 */
public fun LocalDate.format(
    locale: Locale,
    timeZone: TimeZone,
    block: DateFormatConfiguration<LocalDate> = DateFormatScope.defaultConfig(),
): String = format(DateFormat(block), locale, timeZone)

/**
 * Runs the block-based format with month as the only field still set, after day, year and weekDay
 * are cleared.
 */
public fun LocalDate.formatMonthName(
    format: MonthFormat.Name,
    locale: Locale,
): String = format(locale, TimeZone.currentSystemDefault()) {
    day = null
    year = null
    weekDay = null
    month = format
}

/**
 * Works like formatMonthName, but keeps only weekDay, which defaults to WeekDayFormat.FullName.
 */
public fun LocalDate.formatWeekDayName(
    format: WeekDayFormat = WeekDayFormat.FullName,
    locale: Locale
): String  = format(locale, TimeZone.currentSystemDefault()) {
    day = null
    year = null
    month = null
    weekDay = format
}

/**
 * Returns the time interval between this date and [to] in the specified format.
 * Both dates are taken at midnight in the given [timeZone].
 */
public fun LocalDate.formatInterval(
    to: LocalDate,
    format: DateIntervalFormat,
    locale: Locale,
    timeZone: TimeZone,
    onSameDate: SameDayCombiner = defaultSameDayCombiner(),
    onSameMonth: DifferentDateCombiner = defaultDifferentDateCombiner(),
    onSameYear: DifferentDateCombiner = defaultDifferentDateCombiner(),
    onDifferentDate: DifferentDateTimeCombiner = defaultDifferentDateTimeCombiner(),
): String = formatInterval(
    LocalDateTime(this.year, this.month.number, this.day, 0, 0, 0, 0).toInstant(timeZone),
    LocalDateTime(to.year, to.month.number, to.day, 0, 0, 0, 0).toInstant(timeZone),
    DateTimeIntervalFormat { date { from(format) } },
    locale,
    timeZone,
    onSameDate,
    onSameMonth,
    onSameYear,
    onDifferentDate,
)

/**
 * Returns the time interval between this date and [to] formatted using the
 * display attributes and format config set in [block] specific to the given [locale].
 */
public fun LocalDate.formatInterval(
    to: LocalDate,
    locale: Locale,
    timeZone: TimeZone,
    onSameDate: SameDayCombiner = defaultSameDayCombiner(),
    onSameMonth: DifferentDateCombiner = defaultDifferentDateCombiner(),
    onSameYear: DifferentDateCombiner = defaultDifferentDateCombiner(),
    onDifferentDate: DifferentDateTimeCombiner = defaultDifferentDateTimeCombiner(),
    block: DateFormatConfiguration<OpenEndRange<LocalDate>> = DateFormatScope.defaultConfig(),
): String = formatInterval(
    to,
    DateIntervalFormat(block),
    locale,
    timeZone,
    onSameDate,
    onSameMonth,
    onSameYear,
    onDifferentDate,
)
