/*
 * Single-method contract that turns a skeleton and optional date and time scopes into a
 * DateTimeFormatter.
 */
package eu.renvavik.time.format

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime

fun interface DateTimeFormatterFactory {
    fun formatter(
        skeleton: String,
        dateFormat: DateFormatScope<LocalDate>?,
        timeFormat: TimeFormatScope<LocalTime>?,
    ): DateTimeFormatter
}
