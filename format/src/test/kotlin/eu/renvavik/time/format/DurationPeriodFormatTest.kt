/*
 * Checks that durations and kotlinx-datetime periods render in UK English as lists of units in
 * words and, for durations, as clock-like text, with a configuration block choosing which units
 * appear and how. Each test compares exact strings, and an empty block must throw
 * EmptyFormatConfigurationException.
 */
package eu.renvavik.time.format

import java.util.Locale
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.DateTimePeriod

class DurationPeriodFormatTest {
    private val uk = Locale.UK
    /**
     * Every unit from days to seconds is non-zero, so the default outputs show each one.
     */
    private val duration = 1.days + 2.hours + 3.minutes + 4.seconds

    @Test
    fun durationInWords() {
        assertEquals("1 day, 2 hours, 3 minutes, 4 seconds", duration.format(uk))
        assertEquals("1 day, 2 hrs, 3 mins", duration.format(uk) { short() })
        // Required keeps days even at zero, while the zero minutes under Auto are dropped.
        assertEquals("0 days, 2 hours", 2.hours.format(uk) { days = UnitVisibility.Required; hours = UnitVisibility.Auto; minutes = UnitVisibility.Auto })
    }

    @Test
    fun durationLikeAClock() {
        assertEquals("1 day 02:03:04", duration.formatDigital(uk))
        assertEquals("02:03", duration.formatDigital(uk) { hour = HourFormat.Digital24h.Padded; minute = MinuteFormat.Padded })
        assertFailsWith<EmptyFormatConfigurationException> { duration.formatDigital(uk) { } }
    }

    @Test
    fun periods() {
        assertEquals("1 year, 2 months, 3 days, 4 hours, 5 minutes, 6 seconds", DateTimePeriod(1, 2, 3, 4, 5, 6).format(uk))
        assertEquals("1 year, 2 months", DatePeriod(1, 2, 0).format(DatePeriodFormat(), uk))
        // Months under Required appear even at zero; days are not configured, so the 3 days never
        // show.
        assertEquals("1 year, 0 months", DatePeriod(1, 0, 3).formatCalendar(uk) { years = UnitVisibility.Auto; months = UnitVisibility.Required })
        assertFailsWith<EmptyFormatConfigurationException> { DateTimePeriod(hours = 1).format(uk) { } }
    }
}
