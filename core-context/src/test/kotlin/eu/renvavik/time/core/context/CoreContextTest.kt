/*
 * Checks the zone-free date-time helpers that run inside context(warsaw) blocks against wall-clock
 * values worked out by hand. The expected values show Warsaw's clock jumping from 02:00 to 03:00
 * in the early hours of at(31, …). Across that gap, date-based arithmetic and elapsed-time
 * arithmetic give different results. The other tests cover interval sequences, slices, grid
 * lookups, floor, ceil and round, and field modification.
 */
package eu.renvavik.time.core.context

import eu.renvavik.time.core.SequenceDirection
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Instant
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.Month
import kotlinx.datetime.TimeZone

class CoreContextTest {
    private val warsaw = TimeZone.of("Europe/Warsaw")
    private fun at(d: Int, h: Int, m: Int = 0, month: Int = 3, y: Int = 2024) = LocalDateTime(y, month, d, h, m)
    /**
     * A time-based period, added as elapsed time, so it passes over the lost hour.
     */
    private val hour = DateTimePeriod(hours = 1)
    /**
     * A date-based period, which keeps the wall clock across the change.
     */
    private val day = DateTimePeriod(days = 1)

    @Test
    fun arithmeticAcrossDstChange(): Unit = context(warsaw) {
        assertEquals(at(31, 12), at(30, 12).plus(day))
        // 24 elapsed hours cross the missing hour, so the clock reads 13:00 rather than 12:00.
        assertEquals(at(31, 13), at(30, 12).plus(24.hours))
        // 01:30 plus one elapsed hour lands at 03:30, since 02:30 does not exist that night.
        assertEquals(at(31, 3, 30), at(31, 1, 30).plus(LocalTime(1, 0)))
        assertEquals(at(31, 3, 30), at(31, 1, 30).plus(hour))
        assertEquals(at(30, 12), at(31, 12).minus(day))
    }

    @Test
    fun sequencesAndSlices(): Unit = context(warsaw) {
        val month = DateTimePeriod(months = 1)
        // Each boundary is the start plus k months: January 31 plus one month is February 29, and
        // plus two is March 31, so later ends don't drift to the 29th.
        assertEquals(
            listOf(at(31, 0, month = 1)..<at(29, 0, month = 2), at(29, 0, month = 2)..<at(31, 0)),
            at(31, 0, month = 1).generateSequence(month).take(2).toList(),
        )
        assertEquals(
            listOf(at(2, 0)..<at(3, 0), at(1, 0)..<at(2, 0)),
            at(3, 0).generateSequence(SequenceDirection.Backward, day).take(2).toList(),
        )
        // The last piece is cut off at 02:30.
        assertEquals(
            listOf(at(1, 0)..<at(1, 1), at(1, 1)..<at(1, 2), at(1, 2)..<at(1, 2, 30)),
            (at(1, 0)..<at(1, 2, 30)).slice(hour).toList(),
        )
        assertEquals(emptyList(), (at(1, 2)..<at(1, 2)).slice(hour).toList())
    }

    @Test
    fun intervalsOnPeriodAndTimeGrids(): Unit = context(warsaw) {
        assertEquals(at(3, 0)..<at(4, 0), at(3, 15, 7).findInterval(day))
        assertEquals(
            at(15, 0, month = 5, y = 2124)..<at(15, 0, month = 6, y = 2124),
            at(20, 9, month = 5, y = 2124).findInterval(DateTimePeriod(months = 1), at(15, 0, month = 1)),
        )
        // A value before the anchor falls in the grid week that ends at the anchor.
        assertEquals(
            at(25, 0, month = 12, y = 2023)..<at(1, 0, month = 1),
            at(30, 10, month = 12, y = 2023).findInterval(DateTimePeriod(days = 7), at(1, 0, month = 1)),
        )
        assertNull(at(3, 15).findInterval(DateTimePeriod()))
        assertEquals(at(3, 15)..<at(3, 15, 15), at(3, 15, 7).findTimeInterval(15.minutes))
        // The hourly grid keeps the anchor's five minutes past the hour, so 00:01 on the 3rd
        // belongs to the hour from 23:05 on the 2nd.
        assertEquals(at(2, 23, 5)..<at(3, 0, 5), at(3, 0, 1).findTimeInterval(1.hours, at(1, 0, 5)))
        assertFailsWith<IllegalArgumentException> { at(3, 15).findTimeInterval(Duration.ZERO) }
    }

    @Test
    fun floorCeilAndRound(): Unit = context(warsaw) {
        assertEquals(at(3, 15), at(3, 15, 7).floorTo(hour))
        assertEquals(at(3, 16), at(3, 15, 7).ceilTo(hour))
        assertEquals(at(3, 15), at(3, 15).ceilTo(hour))
        assertEquals(at(3, 15), at(3, 15, 29).roundTo(hour))
        assertEquals(at(3, 16), at(3, 15, 30).roundTo(hour))
        // Anchored at 00:30, the grid lines sit at half past each hour, so 15:07 lies between
        // 14:30 and 15:30.
        assertEquals(at(3, 14, 30), at(3, 15, 7).floorTo(hour, at(1, 0, 30)))
        assertEquals(at(3, 15, 30), at(3, 15, 7).ceilTo(hour, at(1, 0, 30)))
        // 15:07 is 37 minutes above 14:30 and 23 below 15:30, so it rounds up.
        assertEquals(at(3, 15, 30), at(3, 15, 7).roundTo(hour, at(1, 0, 30)))
        assertFailsWith<IllegalArgumentException> { at(3, 15).floorTo(DateTimePeriod()) }
        val halfSecondPast = { year: Int -> LocalDateTime(year, 1, 1, 0, 0, 0, 500_000_000) }
        assertEquals(halfSecondPast(2024), halfSecondPast(2024).floorTo(DateTimePeriod(nanoseconds = 1_000_000)))
        assertEquals(LocalDateTime(2040, 1, 1, 0, 0), halfSecondPast(2040).floorTo(DateTimePeriod(seconds = 1)))
    }

    @Test
    fun modifyResolvesInZone(): Unit = context(warsaw) {
        val dateTime = at(30, 10)
        // 02:30 falls in the skipped hour and moves forward by it to 03:30.
        assertEquals(at(31, 3, 30), dateTime.modify { day = 31; hour = 2; minute = 30 })
        assertEquals(LocalDateTime(2025, 1, 30, 10, 0), dateTime { year = 2025; month = Month.JANUARY })
        // Day 30 is kept, and February has no 30th day, so building the value fails.
        assertFailsWith<IllegalArgumentException> { dateTime { month = Month.FEBRUARY } }
        assertEquals(at(3, 16), Instant.parse("2024-03-03T15:00:00Z").toLocalDateTime())
    }
}
