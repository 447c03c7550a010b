/*
 * Formats a Duration for a Locale in two ways: as unit-by-unit text through
 * platformDurationFormat, or as a clock-style string through digitalFormat. Both paths run the
 * configuration block on a fresh scope and reject a block that sets no component. They then split
 * the duration with toComponents and build parts from the scope's settings. The overloads that
 * take a lambda wrap it in a format object and delegate.
 */
package eu.renvavik.time.format

import java.util.Locale

import kotlin.time.Duration

import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone

public fun Duration.format(
    format: DurationFormat,
    locale: Locale
): String = platformDurationFormat(this, format, locale)

public fun Duration.format(
    locale: Locale,
    block: DurationFormatScope.() -> Unit = DurationFormatScope.defaultConfig
): String = format(DurationFormat(block), locale)

public fun Duration.formatDigital(
    format: DurationDigitalFormat,
    locale: Locale
): String = digitalFormat(this, format, locale)

public fun Duration.formatDigital(
    locale: Locale,
    block: DurationDigitalFormatScope.() -> Unit = DurationDigitalFormatScope.defaultConfig
): String = digitalFormat(this, DurationDigitalFormat(block), locale)

private fun digitalFormat(
    duration: Duration,
    format: DurationDigitalFormat,
    locale: Locale
): String {
    val scope = DurationDigitalFormatScope(duration, locale)
    // The block mutates the scope, so it must run before the checks below read the scope's fields.
    format.block(scope)

    // fractionalSecond is not part of this check, so a block that sets only fractionalSecond still
    // throws.
    if (scope.day == null && scope.hour == null && scope.minute == null && scope.second == null) {
        throw EmptyFormatConfigurationException("Duration format cannot be empty. At least one duration component must be configured.")
    }

    // The parts are joined with scope.separator. For example, 26 hours gives two parts: a day
    // part, then a 02:00-style time. Anything under a day gives only the time part.
    return duration.toComponents { days, hours, minutes, seconds, nanoseconds ->
        buildList<String> {
            // Whole days are rendered separately, the rest as a time of day
            scope.day?.also { dayStyle ->
                if (days > 0) {
                    add(
                        duration.format(locale) {
                            this.style = dayStyle
                            this.days = UnitVisibility.Required
                        }
                    )
                }
            }

            // The remaining hours, minutes, seconds and nanoseconds become a LocalTime. The time
            // part is added every time, even when a day part precedes it.
            val time = LocalTime(
                hours,
                minutes,
                seconds,
                nanoseconds
            )

            add(
                time.format(locale, TimeZone.UTC) {
                    // Only the fields the scope configured are copied across, and no day period is
                    // ever requested.
                    this.hour = scope.hour
                    this.minute = scope.minute
                    this.second = scope.second
                    this.fractionalSecond = scope.fractionalSecond
                    this.periodStyle = DayPeriodStyle.None
                }
            )
        }.joinToString(scope.separator)
    }
}

internal fun platformDurationFormat(
    duration: Duration,
    format: DurationFormat,
    locale: Locale
): String {
    val scope = DurationFormatScope(duration, locale)
    format.block(scope)

    // This check matches the digital path: configuring only fractionalSeconds still throws.
    if (scope.days == null && scope.hours == null && scope.minutes == null && scope.seconds == null) {
        throw EmptyFormatConfigurationException("Duration format cannot be empty. At least one duration component must be configured.")
    }

    return duration.toComponents { days, hours, minutes, seconds, nanoseconds ->
        val millis = nanoseconds / 1_000_000
        val measurables = buildList<Measurable> {
            // Each unit is added when it is Required, or when it is Auto and its value is
            // non-zero. The list always runs in order from days down to fractional seconds.
            scope.days.ifAvailable({ days != 0L }) { add(Measurable(MeasureUnit.DAYS, days.toInt())) }
            scope.hours.ifAvailable({ hours != 0 }) { add(Measurable(MeasureUnit.HOURS, hours)) }
            scope.minutes.ifAvailable({ minutes != 0 }) { add(Measurable(MeasureUnit.MINUTES, minutes)) }
            scope.seconds.ifAvailable({ seconds != 0 }) { add(Measurable(MeasureUnit.SECONDS, seconds)) }
            scope.fractionalSeconds.ifAvailable({ millis != 0 }) {
                add(Measurable(MeasureUnit.FRACTIONAL_SECONDS, millis))
            }
        }
        // The pieces produced for the measurables are joined with a comma and a space.
        nativeDurationFormat(measurables, scope.style, locale).joinToString(", ")
    }
}

/**
 * Decides whether action runs: null skips it, Required always runs it, and Auto runs it only if
 * isAutoValid returns true. The action's result is discarded.
 */
internal fun <T> UnitVisibility?.ifAvailable(
    isAutoValid: () -> Boolean,
    action: () -> T
) {
    val isValid = when (this) {
        null -> false
        UnitVisibility.Auto -> isAutoValid()
        UnitVisibility.Required -> true
    }

    if (isValid) {
        action()
    }
}
