package eu.renvavik.time.format.context

import eu.renvavik.time.format.DateTimePeriodFormat
import eu.renvavik.time.format.DateTimePeriodFormatScope
import eu.renvavik.time.format.format as formatDateTimePeriod
import java.util.Locale
import kotlinx.datetime.DateTimePeriod

/**
 * Formats a [DateTimePeriod] into a string using the specified [DateTimePeriodFormat]
 * and the [Locale] provided by the current context.
 *
 * This is a context-aware extension function for [DateTimePeriod].
 * The locale is taken from the context parameter and passed to the
 * underlying `format` call, so no explicit `Locale` argument is needed.
 *
 * @param format The structured [DateTimePeriodFormat] blueprint defining the formatting style.
 * @return A user-friendly string representation of the period.
 */
context(locale: Locale)
/**
 * The formatDateTimePeriod alias keeps this call on the explicit-locale overload, not on this
 * context extension of the same name.
 */
public fun DateTimePeriod.format(format: DateTimePeriodFormat): String =
    formatDateTimePeriod(format, locale)

/**
 * Formats a [DateTimePeriod] into a string using a lambda-based configuration style
 * and the [Locale] provided by the current context.
 *
 * This is a context-aware extension function, providing a concise way to
 * format a period by directly configuring the [DateTimePeriodFormatScope] within a lambda.
 * If no block is provided, it defaults to using [DateTimePeriodFormatScope.defaultConfig].
 *
 * @param block Lambda used to configure the [DateTimePeriodFormatScope]; it also receives the context locale.
 * @return A string representing the formatted [DateTimePeriod] according to the [block]
 * and the [Locale] taken from the current context.
 */
context(locale: Locale)
/**
 * Unlike the DatePeriod lambda variant, this one is also named format and differs from the
 * overload above only by parameter type. Inside the trailing lambda, this is the scope handed to
 * block.
 */
public fun DateTimePeriod.format(
    block: (Locale, DateTimePeriodFormatScope) -> Unit =
        { _, format -> DateTimePeriodFormatScope.defaultConfig(format) }
): String = formatDateTimePeriod(
    locale
) { block(locale, this) }
