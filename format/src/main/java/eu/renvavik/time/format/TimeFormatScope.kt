package eu.renvavik.time.format

import eu.renvavik.time.core.TimeDslMarker

import java.util.Locale

import kotlinx.datetime.TimeZone

@TimeDslMarker
class TimeFormatScope<T>(
    override val value: T,
    override val locale: Locale,
    override val timeZone: TimeZone,
) : TimeZonedFormatScope<T> {

    var hour: HourFormat? = null
    var minute: MinuteFormat? = null
    var second: SecondFormat? = null
    var fractionalSecond: FractionalSecondFormat? = null

    /**
     * With [DayPeriodStyle.None] the hour is written in the 24-hour cycle, so no AM/PM marker appears.
     */
    var periodStyle: DayPeriodStyle = DayPeriodStyle.Required

    /**
     * Runs the other format's block on this scope, so the fields it sets overwrite current ones
     * and later assignments win.
     */
    fun from(timeFormat: BaseTimeFormat<T>) {
        timeFormat.block(this)
    }

    /**
     * Returns true if no fields are enabled (all are null).
     */
    fun isEmpty(): Boolean {
        // periodStyle is not checked, so a scope with only a period style counts as empty.
        return hour == null &&
            minute == null &&
            second == null &&
            fractionalSecond == null
    }

    /**
     * The order in the skeleton is fixed: hour, minute, second, fraction.
     */
    fun cldrSkeleton(): String {
        return buildString {
            hour?.let {
                // Only 'j' and 'h' become 'H', forcing a 24-hour cycle: "jmm" turns into "Hmm".
                append(if (periodStyle == DayPeriodStyle.None) it.pattern.replace('j', 'H').replace('h', 'H') else it.pattern)
            }
            minute?.let { append(it.pattern) }
            second?.let { append(it.pattern) }
            fractionalSecond?.let { append(it.pattern) }
        }
    }

    companion object {
        /**
         * Default configuration: the locale's hour without padding and padded minutes.
         */
        fun defaultConfig(): TimeFormatScope<*>.() -> Unit = {
            hour = HourFormat.Auto.Numeric
            minute = MinuteFormat.Padded
        }
    }
}
