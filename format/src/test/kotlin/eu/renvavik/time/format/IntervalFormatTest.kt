/*
 * Checks how two dates, date-times or instants are written as one range in UK English. Fields
 * shared by both ends are written once, the ends are joined by an en dash, and the combiner used
 * depends on how much of the date the ends share. Label returns its own name with the skeleton, so
 * a result shows which branch ran.
 */
package eu.renvavik.time.format

import java.util.Locale
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone

class IntervalFormatTest {
    private val uk = Locale.UK
    private val utc = TimeZone.UTC
    private val march3 = LocalDate(2024, 3, 3)

    /** Names the branch that was taken. */
    private class Label(val name: String) : SameDayCombiner, DifferentDateCombiner, DifferentDateTimeCombiner {
        // Each overload ignores the dates and times it receives and returns only the label name
        // and input.skeleton.
        override fun combine(input: Interval, date: LocalDate, start: LocalTime, end: LocalTime) = "$name ${input.skeleton}"
        override fun combine(input: Interval, start: LocalDate, end: LocalDate) = "$name ${input.skeleton}"
        override fun combine(input: Interval, start: LocalDateTime, end: LocalDateTime) = "$name ${input.skeleton}"
    }

    @Test
    fun datesWriteSharedFieldsOnce() {
        // When only the day differs, month and year are written once and the en dash is spaced
        // with thin spaces.
        assertEquals("3\u2009–\u20095 March 2024", march3.formatInterval(LocalDate(2024, 3, 5), uk, utc) { long() })
        assertEquals("3 March\u2009–\u20095 April 2024", march3.formatInterval(LocalDate(2024, 4, 5), uk, utc) { long() })
        assertEquals("3 March 2024\u2009–\u20095 April 2025", march3.formatInterval(LocalDate(2025, 4, 5), uk, utc) { long() })
    }

    @Test
    fun dateTimesInstantsAndRanges() {
        val ten = LocalDateTime(2024, 3, 3, 10, 0)
        // On one day the date is written once and the times are joined by an unspaced dash; across
        // days, as in the next line, both full date-times appear with thin spaces.
        assertEquals("03/03/2024, 10:00–11:30", ten.formatInterval(LocalDateTime(2024, 3, 3, 11, 30), uk, utc))
        assertEquals("03/03/2024, 10:00\u2009–\u200904/03/2024, 11:30", (ten..<LocalDateTime(2024, 3, 4, 11, 30)).format(uk, utc))
        val from = Instant.parse("2024-03-03T10:00:00Z")
        val to = Instant.parse("2024-03-03T11:30:00Z")
        // Warsaw is one hour ahead of UTC in March, so 10:00Z and 11:30Z read as 11:00 and 12:30.
        assertEquals("11:00–12:30", from.formatInterval(to, TimeZone.of("Europe/Warsaw"), uk) { time(TimeFormatScope.defaultConfig()) })
        assertEquals("3 March 2024", (from..<to).format(utc, uk) { date { long() } })
    }

    @Test
    fun combinerChosenByWhatTheEndsShare() {
        fun between(from: LocalDateTime, to: LocalDateTime, format: DateTimeIntervalFormat) =
            from.formatInterval(to, format, uk, utc, Label("date"), Label("month"), Label("year"), Label("other"))
        val dates = DateTimeIntervalFormat { date { long() } }
        val start = LocalDateTime(2024, 3, 3, 10, 0)
        // Ends on the same calendar day go to the first label, the same month to the second, the
        // same year to the third and anything else to the fourth.
        assertEquals("date dMyyyyjmm", between(start, LocalDateTime(2024, 3, 3, 12, 0), DateTimeIntervalFormat()))
        assertEquals("month dMMMMyyyy", between(start, LocalDateTime(2024, 3, 5, 0, 0), dates))
        assertEquals("year dMMMMyyyy", between(start, LocalDateTime(2024, 4, 5, 0, 0), dates))
        assertEquals("other dMMMMyyyy", between(start, LocalDateTime(2025, 3, 5, 0, 0), dates))
        // With times in the skeleton, ends on different days reach the last combiner even within
        // one month.
        assertEquals("other dMyyyyjmm", between(start, LocalDateTime(2024, 3, 5, 0, 0), DateTimeIntervalFormat()))
    }

    @Test
    fun emptyConfigurationIsRefused() {
        assertFailsWith<EmptyFormatConfigurationException> { march3.formatInterval(LocalDate(2024, 3, 5), uk, utc) { } }
    }
}
