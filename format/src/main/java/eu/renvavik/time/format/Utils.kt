package eu.renvavik.time.format

import java.util.Locale

import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.Month
import kotlinx.datetime.isoDayNumber

/**
 * Returns the localised name of the month (e.g., "January" or "Styczeń").
 * Uses a 2026 reference year for formatting.
 */
public fun Month.formatName(locale: Locale, format: MonthFormat.Name = MonthFormat.Name.Full): String {
    // Day 1 exists in every month, and the year does not change a month's name.
    val dummyDate = LocalDate(2026, this, 1)
    return dummyDate.formatMonthName(format, locale)
}

/**
 * Returns the localised name of the day of week (e.g., "Monday" or "Mon").
 * Uses a 2026 reference month.
 */
public fun DayOfWeek.formatName(locale: Locale, format: WeekDayFormat = WeekDayFormat.FullName): String {
    // January 8, 2026 is a Thursday (ISO day 4); offsetting from it lands on the
    // matching weekday while staying within January.
    val safeDay = 8 + (this.isoDayNumber - 4)
    // Monday gives day 5 and Sunday gives day 11, both within January.
    val dummyDate = LocalDate(2026, 1, safeDay)
    return dummyDate.formatWeekDayName(format, locale)
}
