/*
 * Formats a DateTimePeriod by running the configuration block on a fresh scope, collecting the
 * components it enables from years down to seconds, and joining the native duration strings with
 * commas.
 */
package eu.renvavik.time.format

import java.util.Locale
import kotlinx.datetime.DateTimePeriod

/**
 * Formats this [DateTimePeriod] as a string based on [format] and [locale].
 */
fun DateTimePeriod.format(
    format: DateTimePeriodFormat,
    locale: Locale,
): String = platformPeriodFormat(this, format, locale)

/**
 * Builds a DateTimePeriodFormat from the block and delegates to the overload above.
 */
fun DateTimePeriod.format(
    locale: Locale,
    block: DateTimePeriodFormatScope.() -> Unit = DateTimePeriodFormatScope.defaultConfig,
): String = format(DateTimePeriodFormat(block), locale)

internal fun platformPeriodFormat(
    period: DateTimePeriod,
    format: DateTimePeriodFormat,
    locale: Locale,
): String {
    val scope = DateTimePeriodFormatScope()
    // The block mutates the scope, so its fields are read only after this call.
    format.block(scope)
    val calendar = scope.calendarFormat

    // Rejects a configuration with no calendar component and an empty scope before any output is
    // built.
    if (calendar.years == null && calendar.months == null && calendar.days == null && scope.isEmpty()) {
        throw EmptyFormatConfigurationException("Period format cannot be empty. At least one period component must be configured.")
    }

    // The order of the adds sets the output order, and each lambda tells ifAvailable whether that
    // component of the period is nonzero.
    val measurables = buildList<Measurable> {
        calendar.years.ifAvailable({ period.years != 0 }) { add(Measurable(MeasureUnit.YEARS, period.years)) }
        calendar.months.ifAvailable({ period.months != 0 }) { add(Measurable(MeasureUnit.MONTHS, period.months)) }
        calendar.days.ifAvailable({ period.days != 0 }) { add(Measurable(MeasureUnit.DAYS, period.days)) }
        scope.hours.ifAvailable({ period.hours != 0 }) { add(Measurable(MeasureUnit.HOURS, period.hours)) }
        scope.minutes.ifAvailable({ period.minutes != 0 }) { add(Measurable(MeasureUnit.MINUTES, period.minutes)) }
        scope.seconds.ifAvailable({ period.seconds != 0 }) { add(Measurable(MeasureUnit.SECONDS, period.seconds)) }
    }
    return nativeDurationFormat(measurables, scope.style, locale).joinToString(", ")
}
