/*
 * Formats the span between two instants. Both ends are read as local date-times in the zone, and
 * the format block builds a CLDR skeleton from them. A combiner, chosen by what the two ends
 * share, then writes the text. The default combiners all pass both ends to ICU's
 * DateIntervalFormat.
 */
package eu.renvavik.time.format

import com.ibm.icu.util.DateInterval
import com.ibm.icu.util.ULocale
import java.util.Locale
import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 * Formats the interval from [from] to [to], both read in [timeZone]. The combiner is chosen by what the two ends
 * share: the same date, or (when the format shows no time) the same month, the same year, or nothing.
 */
public fun formatInterval(
    from: Instant,
    to: Instant,
    format: DateTimeIntervalFormat,
    locale: Locale,
    timeZone: TimeZone,
    onSameDate: SameDayCombiner = defaultSameDayCombiner(),
    onSameMonth: DifferentDateCombiner = defaultDifferentDateCombiner(),
    onSameYear: DifferentDateCombiner = defaultDifferentDateCombiner(),
    onDifferentDate: DifferentDateTimeCombiner = defaultDifferentDateTimeCombiner(),
): String {
    val start = from.toLocalDateTime(timeZone)
    val end = to.toLocalDateTime(timeZone)
    // The scope sees the span three ways: as date-times, as dates and as times of day.
    val scope = DateTimeIntervalFormatScope(start..<end, start.date..<end.date, start.time..<end.time, locale, timeZone)
    format.block(scope)
    val skeleton = scope.cldrSkeleton()
    if (skeleton.isEmpty()) {
        throw EmptyFormatConfigurationException("Interval format cannot be empty. At least one date or time component must be configured.")
    }
    val input = Interval(skeleton, locale)
    // Order matters: a shared date wins first. Once any time field is shown, differing dates go to
    // onDifferentDate even within one month or year.
    return when {
        start.date == end.date -> onSameDate.combine(input, start.date, start.time, end.time)
        !scope.timeFormat.isEmpty() -> onDifferentDate.combine(input, start, end)
        // Reached only when no time fields are shown, for example the 3rd to the 5th of one month.
        start.year == end.year && start.month == end.month -> onSameMonth.combine(input, start.date, end.date)
        start.year == end.year -> onSameYear.combine(input, start.date, end.date)
        else -> onDifferentDate.combine(input, start, end)
    }
}

public fun defaultSameDayCombiner(): SameDayCombiner = object : SameDayCombiner {
    override fun combine(input: Interval, date: LocalDate, start: LocalTime, end: LocalTime): String =
        icuIntervalFormat(input, date.atTime(start), date.atTime(end))
}

public fun defaultDifferentDateCombiner(): DifferentDateCombiner = object : DifferentDateCombiner {
    // Dates get midnight, which a skeleton without time fields never writes.
    override fun combine(input: Interval, start: LocalDate, end: LocalDate): String =
        icuIntervalFormat(input, start.atTime(0, 0), end.atTime(0, 0))
}

public fun defaultDifferentDateTimeCombiner(): DifferentDateTimeCombiner = object : DifferentDateTimeCombiner {
    override fun combine(input: Interval, start: LocalDateTime, end: LocalDateTime): String =
        icuIntervalFormat(input, start, end)
}

/**
 * Writes the two ends with ICU's interval format for the skeleton, which writes the shared fields once.
 */
private fun icuIntervalFormat(input: Interval, start: LocalDateTime, end: LocalDateTime): String {
    val formatter = com.ibm.icu.text.DateIntervalFormat.getInstance(input.skeleton, ULocale.forLocale(input.locale))
    // The ends are turned into epoch milliseconds as if in UTC, so formatting in GMT gives back
    // the same wall-clock fields with no second zone shift.
    formatter.timeZone = com.ibm.icu.util.TimeZone.GMT_ZONE
    return formatter.format(
        DateInterval(
            start.toInstant(TimeZone.UTC).toEpochMilliseconds(),
            end.toInstant(TimeZone.UTC).toEpochMilliseconds(),
        ),
    )
}
