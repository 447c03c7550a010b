package eu.renvavik.time.format

import eu.renvavik.time.core.TimeDslMarker
import java.util.Locale
import kotlin.time.Duration

/**
 * Represents a format scope for writing [Duration]s like a clock, e.g. "1 day 02:03:04".
 *
 * @property value the duration to format
 */
@TimeDslMarker
public class DurationDigitalFormatScope internal constructor(
    override val value: Duration,
    override val locale: Locale
) : FormatScope<Duration> {

    /**
     * The style in which whole days are written in words; null leaves them out.
     */
    public var day: FormatStyle? = null
    /**
     * Together with day, these select what the digital form writes.
     */
    public var hour: HourFormat? = null
    public var minute: MinuteFormat? = null
    public var second: SecondFormat? = null
    public var fractionalSecond: FractionalSecondFormat? = null

    /**
     * Written between the days and the time.
     */
    public var separator: String = " "

    public companion object {
        /**
         * Default: days in words, then the time as padded 24-hour digits, separated by one space.
         * No fraction is written.
         */
        public val defaultConfig: DurationDigitalFormatScope.() -> Unit = {
            day = FormatStyle.Full
            hour = HourFormat.Digital24h.Numeric
            minute = MinuteFormat.Padded
            second = SecondFormat.Padded
            separator = " "
        }
    }
}
