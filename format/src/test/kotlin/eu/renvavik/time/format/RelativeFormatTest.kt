/*
 * Checks relative phrases such as "in 3 minutes" or "yesterday" for instants and local date-times
 * measured against a reference point in a given zone, in UK English unless another locale is
 * passed. Day-sized steps count calendar dates in the zone, not elapsed hours.
 */
package eu.renvavik.time.format

import java.util.Locale
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone

class RelativeFormatTest {
    private val uk = Locale.UK
    private val utc = TimeZone.UTC
    private val now = Instant.parse("2024-03-03T12:00:00Z")

    @Test
    fun largestWholeUnitPastAndFuture() {
        // From noon, 20 hours lands on the next calendar day, so it reads as tomorrow rather than
        // as a number of hours.
        assertEquals(
            listOf(
                "now", "in 5 seconds", "5 seconds ago", "in 3 minutes", "3 hours ago",
                "tomorrow", "in 2 days", "next month", "last year", "2 years ago",
            ),
            listOf(0.seconds, 5.seconds, (-5).seconds, 3.minutes, (-3).hours, 20.hours, 2.days, 40.days, (-400).days, (-800).days)
                .map { (now + it).formatRelative(now, utc, uk) { } },
        )
    }

    @Test
    fun daysCountOnLocalDatesInTheZone() {
        val before = Instant.parse("2024-03-03T23:30:00Z")
        val after = Instant.parse("2024-03-04T00:30:00Z")
        // The two instants fall on different UTC dates, but in Warsaw, one hour ahead, both fall
        // on 4 March, so only there is the hour count used.
        assertEquals("yesterday", before.formatRelative(after, utc, uk) { })
        assertEquals("1 hour ago", before.formatRelative(after, TimeZone.of("Europe/Warsaw"), uk) { })
        assertEquals("yesterday", LocalDateTime(2024, 3, 3, 23, 0).formatRelative(LocalDateTime(2024, 3, 4, 1, 0), utc, uk))
    }

    @Test
    fun styleAndLocale() {
        assertEquals("in 3 hr", (now + 3.hours).formatRelative(now, utc, uk) { style = FormatStyle.Short })
        assertEquals("3 godziny temu", (now - 3.hours).formatRelative(now, utc, Locale.forLanguageTag("pl-PL"), RelativeDateTimeFormat()))
    }
}
