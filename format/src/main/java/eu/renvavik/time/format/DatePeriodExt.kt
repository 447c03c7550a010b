/*
 * Formats a DatePeriod by widening it to a DateTimePeriod with zero time parts and putting the
 * date configuration into the calendar section of a DateTimePeriodFormat, so it shares
 * platformPeriodFormat with date-time periods.
 */
package eu.renvavik.time.format

import java.util.Locale

import kotlinx.datetime.DatePeriod
import kotlinx.datetime.DateTimePeriod

fun DatePeriod.format(
  format: DatePeriodFormat,
  locale: Locale,
): String {
  return platformPeriodFormat(
    DateTimePeriod(years, months, days),
    DateTimePeriodFormat { calendar { from(format) } },
    locale = locale,
  )
}

fun DatePeriod.formatCalendar(
  locale: Locale,
  block: DatePeriodFormatScope.() -> Unit = DatePeriodFormatScope.defaultConfig
): String {
  return format(DatePeriodFormat(block), locale = locale)
}
