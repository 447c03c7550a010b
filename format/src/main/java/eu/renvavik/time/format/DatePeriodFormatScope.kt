package eu.renvavik.time.format

import eu.renvavik.time.core.TimeDslMarker

/**
 * Configures which calendar units of a period are written.
 */
@TimeDslMarker
public class DatePeriodFormatScope internal constructor() {

    /**
     * A unit left null is unset. If all three and every clock unit are unset, formatting a period
     * throws EmptyFormatConfigurationException.
     */
    public var years: UnitVisibility? = null
    public var months: UnitVisibility? = null
    public var days: UnitVisibility? = null

    public fun from(format: DatePeriodFormat) {
        format.block(this)
    }

    public companion object {
        /**
         * Default configuration that shows every calendar unit that is not zero.
         */
        public val defaultConfig: DatePeriodFormatScope.() -> Unit = {
            years = UnitVisibility.Auto
            months = UnitVisibility.Auto
            days = UnitVisibility.Auto
        }
    }
}
