package eu.renvavik.time.format

import com.ibm.icu.text.DisplayContext
import com.ibm.icu.text.RelativeDateTimeFormatter
import com.ibm.icu.text.RelativeDateTimeFormatter.RelativeDateTimeUnit
import com.ibm.icu.util.ULocale
import java.util.Locale
import kotlin.time.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.periodUntil
import kotlinx.datetime.toLocalDateTime

/**
 * Formats [fromTime] as seen from [toTime], in the largest unit in which the two differ by at least one:
 * years, months and days counted on the local dates in [timeZone], hours, minutes and seconds by elapsed time.
 */
internal fun platformRelativeTimeFormat(
    fromTime: Instant,
    toTime: Instant,
    timeZone: TimeZone,
    format: RelativeDateTimeFormat,
    locale: Locale,
): String {
    val scope = RelativeDateTimeFormatScope(fromTime, locale, timeZone)
    // The block must run before scope.style is read below.
    format.block(scope)

    // Local dates are compared first, so 23:30 on 3 March seen from 00:10 on 4 March is −1 DAY
    // although only 40 minutes passed.
    val dates = toTime.toLocalDateTime(timeZone).date.periodUntil(fromTime.toLocalDateTime(timeZone).date)
    val elapsed = fromTime - toTime
    // Only the first nonzero unit counts: 1 year 2 months gives 1 YEAR. Within one date, 90
    // minutes gives 1 HOUR, and anything under a minute, 0 included, gives SECOND.
    val (amount, unit) = when {
        dates.years != 0 -> dates.years.toLong() to RelativeDateTimeUnit.YEAR
        dates.months != 0 -> dates.months.toLong() to RelativeDateTimeUnit.MONTH
        dates.days != 0 -> dates.days.toLong() to RelativeDateTimeUnit.DAY
        elapsed.inWholeHours != 0L -> elapsed.inWholeHours to RelativeDateTimeUnit.HOUR
        elapsed.inWholeMinutes != 0L -> elapsed.inWholeMinutes to RelativeDateTimeUnit.MINUTE
        else -> elapsed.inWholeSeconds to RelativeDateTimeUnit.SECOND
    }
    val style = when (scope.style) {
        FormatStyle.Full -> RelativeDateTimeFormatter.Style.LONG
        FormatStyle.Short -> RelativeDateTimeFormatter.Style.SHORT
        FormatStyle.Narrow -> RelativeDateTimeFormatter.Style.NARROW
    }
    return RelativeDateTimeFormatter.getInstance(ULocale.forLocale(locale), null, style, DisplayContext.CAPITALIZATION_NONE)
        .format(amount.toDouble(), unit)
}
