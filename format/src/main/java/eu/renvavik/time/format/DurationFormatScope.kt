package eu.renvavik.time.format

import eu.renvavik.time.core.TimeDslMarker
import java.util.Locale
import kotlin.time.Duration

/**
 * Represents a format scope for formatting [Duration]s.
 *
 * @property value the duration to format
 */
@TimeDslMarker
public class DurationFormatScope internal constructor(
    override val value: Duration,
    override val locale: Locale
) : ClockFormatScope(), FormatScope<Duration> {

    /**
     * The [style](https://unicode-org.github.io/icu-docs/apidoc/released/icu4j/com/ibm/icu/text/MeasureFormat.FormatWidth.html) of the format.
     */
    public var style: FormatStyle = FormatStyle.Full

    /**
     * The configuration for which [Unit.Days] should be included in the format.
     */
    public var days: UnitVisibility? = null

    /**
     * The configuration for which fractional seconds should be included in the format.
     * This is a separate setting to [seconds], facilitating different [UnitVisibility] between them.
     */
    public var fractionalSeconds: UnitVisibility? = null

    /**
     * Configures this format so that all units being shown are allowed to be auto-filled.
     * See [Unit.Hours.auto], [Unit.Hours.auto], [Unit.Minutes.auto], or [Unit.Seconds.auto] for more info.
     */
    public fun full() {
        // Sets every field, so calling it discards earlier settings; seconds and fractional
        // seconds end up unset.
        style = FormatStyle.Full
        days = UnitVisibility.Auto
        hours = UnitVisibility.Auto
        minutes = UnitVisibility.Auto
        seconds = null
        fractionalSeconds = null
    }

    /**
     * Configures this format so that all units being shown are allowed to be auto-filled with a [FormatStyle.Short].
     * See [Unit.Hours.auto], [Unit.Hours.auto], [Unit.Minutes.auto], or [Unit.Seconds.auto] for more info.
     */
    public fun short() {
        // Sets the same fields as full() with only the style changed; with seconds unset, 1 day 2
        // h 3 min 4 s prints "1 day, 2 hrs, 3 mins".
        style = FormatStyle.Short
        days = UnitVisibility.Auto
        hours = UnitVisibility.Auto
        minutes = UnitVisibility.Auto
        seconds = null
        fractionalSeconds = null
    }

    public companion object {
        /**
         * fullAuto() runs second, so any field it sets overrides what full() set; the default
         * output still shows seconds.
         */
        public val defaultConfig: DurationFormatScope.() -> Unit = {
            full()
            fullAuto()
        }
    }

}
