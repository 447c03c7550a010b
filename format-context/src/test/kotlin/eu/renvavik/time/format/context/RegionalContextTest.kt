/*
 * Checks that withRegionalContext supplies one time zone and one locale to every formatting
 * family: date-times, instants, relative times, intervals, durations, periods and names. Further
 * tests pin down explicit zones and locales and, when none are given, the JVM defaults.
 */
package eu.renvavik.time.format.context

import eu.renvavik.time.format.DatePeriodFormat
import eu.renvavik.time.format.DateTimeFormat
import java.util.Locale
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.time.Duration.Companion.hours
import kotlin.time.Instant
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.Month
import kotlinx.datetime.TimeZone

class RegionalContextTest {
    /**
     * 23:30 UTC is already the 4th in Warsaw and in Tokyo, so the zone decides which date is
     * written.
     */
    private val instant = Instant.parse("2024-03-03T23:30:00Z")
    private val dateTime = LocalDateTime(2024, 3, 3, 15, 7)
    private val longDate = DateTimeFormat { date { long() } }

    @Test
    fun everyFamilyTakesTheContext(): Unit = withRegionalContext(TimeZone.UTC, Locale.UK) {
        assertEquals("03/03/2024, 15:07", dateTime.format())
        assertEquals("15:07", dateTime.time.format())
        assertEquals("3 March 2024", instant.format(longDate))
        // Less than a day apart but one calendar day back, so it reads yesterday.
        assertEquals("yesterday", dateTime.formatRelative(LocalDateTime(2024, 3, 4, 9, 0)))
        assertEquals("1 hour ago", (instant - 1.hours).formatRelative(instant))
        assertEquals("03/03/2024, 15:07–16:07", dateTime.formatInterval(LocalDateTime(2024, 3, 3, 16, 7)))
        // Both dates share a month and year, which are written once.
        assertEquals("3\u2009–\u20095 March 2024", (dateTime..<LocalDateTime(2024, 3, 5, 0, 0)).format { date { long() } })
        // The ends are instants, read in UTC, the context's zone.
        assertEquals("03/03/2024, 21:30–23:30", (instant - 2.hours).formatInterval(instant))
        assertEquals("1 day, 2 hours", 26.hours.format())
        assertEquals("1 day 02:00:00", 26.hours.formatDigital())
        assertEquals("1 year, 2 hours", DateTimePeriod(years = 1, hours = 2).format())
        assertEquals("1 year, 2 months", DatePeriod(1, 2, 0).format(DatePeriodFormat()))
        assertEquals("2 months", DatePeriod(0, 2, 0).formatCalendar())
        assertEquals("March", Month.MARCH.formatName())
        assertEquals("Sunday", DayOfWeek.SUNDAY.formatName())
    }

    @Test
    fun givenLocaleAndZoneAreUsed() {
        assertEquals("4 marca 2024", withRegionalContext(TimeZone.of("Europe/Warsaw"), Locale.forLanguageTag("pl-PL")) { instant.format(longDate) })
        assertEquals("3 March 2024", withRegionalContext(TimeZone.UTC, Locale.UK) { instant.format(longDate) })
    }

    @Test
    fun defaultsAreTheJvms() {
        // JVM defaults are global, so they are saved here and restored in finally to keep later
        // tests unaffected.
        val (locale, zone) = Locale.getDefault() to java.util.TimeZone.getDefault()
        try {
            Locale.setDefault(Locale.GERMANY)
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Tokyo"))
            // With no arguments, the JVM's German locale and Tokyo zone apply.
            assertEquals("4. März 2024", withRegionalContext { instant.format(longDate) })
        } finally {
            Locale.setDefault(locale)
            java.util.TimeZone.setDefault(zone)
        }
    }
}
