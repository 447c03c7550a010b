/*
 * Checks formatting with an explicit locale and zone: date-times and instants, the date styles,
 * hour cycles per locale, and month and weekday names. It also checks locale facts such as the
 * first weekday and the decimal separator, and that an empty configuration throws.
 */
package eu.renvavik.time.format

import java.util.Locale
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue
import kotlin.time.Instant
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.Month
import kotlinx.datetime.TimeZone

class DateTimeFormatTest {
    private val uk = Locale.UK
    private val utc = TimeZone.UTC
    private val dateTime = LocalDateTime(2024, 3, 3, 15, 7)

    @Test
    fun localDateTimeAndInstant() {
        assertEquals("3 March 2024", dateTime.format(uk, utc) { date { long() } })
        assertEquals("03/03/2024, 15:07", dateTime.format(DateTimeFormat(), uk, utc))
        // 23:30 UTC is still the 3rd in UTC but already the 4th in Warsaw, so the zone picks the
        // date.
        val lateEvening = Instant.parse("2024-03-03T23:30:00Z")
        assertEquals("3 March 2024", lateEvening.format(utc, uk) { date { long() } })
        assertEquals("4 March 2024", lateEvening.format(TimeZone.of("Europe/Warsaw"), uk) { date { long() } })
    }

    @Test
    fun localDateStyles() {
        val date = LocalDate(2024, 3, 3)
        assertEquals(
            listOf("03/3/24", "03/03/2024", "3 March 2024", "Sunday, 3 March 2024"),
            listOf<DateFormatConfiguration<LocalDate>>({ short() }, { medium() }, { long() }, { full() })
                .map { date.format(uk, utc, it) },
        )
        // The US long date puts the month first.
        assertEquals("March 3, 2024", date.format(Locale.US, utc) { long() })
    }

    @Test
    fun localTimeHourCycles() {
        val time = LocalTime(15, 7)
        assertEquals("15:07", time.format(uk, utc))
        val us = time.format(Locale.US, utc)
        // The US locale uses a 12-hour clock; only the ends are checked, leaving the space before
        // PM open.
        assertTrue(us.startsWith("3:07") && us.endsWith("PM"), us)
        assertEquals("03:07", LocalTime(3, 7).format(uk, utc) { hour = HourFormat.Auto.Padded; minute = MinuteFormat.Padded })
        // Quoted literal letters in the locale's pattern stay as they are.
        assertEquals("15 h 07", time.format(Locale.CANADA_FRENCH, utc) { hour = HourFormat.Auto.Padded; minute = MinuteFormat.Padded })
        // Digital12 forces a 12-hour clock even in a locale that writes 24 hours, adding the p.m.
        // marker.
        assertEquals("03 h 07\u202Fp.m.", time.format(Locale.CANADA_FRENCH, utc) { hour = HourFormat.Digital12.Padded; minute = MinuteFormat.Padded })
        // With periodStyle None the hour pattern letters become H, so the US time is written on a
        // 24-hour clock without PM.
        assertEquals("15:07", time.format(Locale.US, utc) { from(TimeFormat()); periodStyle = DayPeriodStyle.None })
    }

    @Test
    fun namesOfMonthsAndDays() {
        assertEquals("March", Month.MARCH.formatName(uk))
        assertEquals("marzec", Month.MARCH.formatName(Locale.forLanguageTag("pl-PL")))
        assertEquals(
            listOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"),
            DayOfWeek.entries.map { it.formatName(uk) },
        )
        assertEquals("Mon", DayOfWeek.MONDAY.formatName(uk, WeekDayFormat.ShortName))
        assertEquals("März", LocalDate(2024, 3, 3).formatMonthName(MonthFormat.Name.Full, Locale.GERMANY))
        assertEquals("Sonntag", LocalDate(2024, 3, 3).formatWeekDayName(locale = Locale.GERMANY))
    }

    @Test
    fun localeFacts() {
        // The first weekday differs by locale: Sunday in the US, Monday in the UK.
        assertEquals(DayOfWeek.SUNDAY, getFirstDayOfWeek(Locale.US))
        assertEquals(DayOfWeek.MONDAY, getFirstDayOfWeek(uk))
        assertEquals(".", getDecimalSeparator(Locale.US))
        assertEquals(",", getDecimalSeparator(Locale.GERMANY))
    }

    @Test
    fun emptyConfigurationIsRefused() {
        // An empty block sets no field, so the skeleton is empty and formatting throws.
        assertFailsWith<EmptyFormatConfigurationException> { dateTime.format(uk, utc) { } }
    }
}
