package eu.renvavik.time.format

import eu.renvavik.time.core.TimeDslMarker

/**
 * Represents a format scope for formatting [kotlinx.datetime.DateTimePeriod]s: the clock units
 * ([hours], [minutes], [seconds]) and, through [calendar], the calendar units.
 */
@TimeDslMarker
public class DateTimePeriodFormatScope internal constructor() : ClockFormatScope() {

    /**
     * The [style](https://unicode-org.github.io/icu-docs/apidoc/released/icu4j/com/ibm/icu/text/MeasureFormat.FormatWidth.html) of the format.
     */
    public var style: FormatStyle = FormatStyle.Full

    /**
     * The calendar units live in their own scope. Repeated calendar calls all apply to this one.
     */
    internal val calendarFormat = DatePeriodFormatScope()

    public fun calendar(block: DatePeriodFormatScope.() -> Unit) {
        calendarFormat.block()
    }

    public companion object {
        /**
         * Every calendar unit is set to Auto, then fullAuto handles the clock units.
         */
        public val defaultConfig: DateTimePeriodFormatScope.() -> Unit = {
            calendar(DatePeriodFormatScope.defaultConfig)
            fullAuto()
        }
    }
}
