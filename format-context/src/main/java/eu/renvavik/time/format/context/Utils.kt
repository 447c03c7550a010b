/*
 * Lets month and weekday names be formatted with a Locale taken from the calling context, and
 * re-exports the decimal separator and first-day-of-week lookups.
 */
package eu.renvavik.time.format.context

import eu.renvavik.time.format.MonthFormat
import eu.renvavik.time.format.WeekDayFormat
import eu.renvavik.time.format.formatName
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.Month
import java.util.Locale

context(locale: Locale)
fun Month.formatName(
    format: MonthFormat.Name = MonthFormat.Name.Full
) = formatName(locale, format)

context(locale: Locale)
fun DayOfWeek.formatName(
    format: WeekDayFormat = WeekDayFormat.FullName
) = formatName(locale, format)

/**
 * The fully qualified name calls the base package function instead of this one.
 */
fun getDecimalSeparator(locale: Locale): String = eu.renvavik.time.format.getDecimalSeparator(locale)

fun getFirstDayOfWeek(locale: Locale) = eu.renvavik.time.format.getFirstDayOfWeek(locale)
