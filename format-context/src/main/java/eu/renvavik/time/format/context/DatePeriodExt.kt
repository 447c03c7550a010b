package eu.renvavik.time.format.context

import eu.renvavik.time.format.DatePeriodFormat
import eu.renvavik.time.format.DatePeriodFormatScope
import eu.renvavik.time.format.format as formatDatePeriod
import eu.renvavik.time.format.formatCalendar as formatDatePeriodCalendar
import java.util.Locale
import kotlinx.datetime.DatePeriod

/**
 * Formats a [DatePeriod] into a string using the specified [DatePeriodFormat]
 * and the [Locale] provided by the current context.
 *
 * This is a context-aware extension function. The locale is taken from the
 * context parameter and passed to the underlying `format` call.
 *
 * @param format The structured [DatePeriodFormat] blueprint defining the period's style.
 * @return A user-friendly string representation of the period.
 */
context(locale: Locale)
/**
 * The aliased import makes this call go to the locale-taking format in eu.renvavik.time.format
 * rather than back into this same-named context extension. The context locale is passed through
 * unchanged.
 */
public fun DatePeriod.format(format: DatePeriodFormat): String =
    formatDatePeriod(format, locale)

/**
 * Formats a [DatePeriod] into a string using a lambda-based configuration style
 * and the [Locale] provided by the current context.
 *
 * This is a context-aware extension function, providing a concise way to
 * format a period by directly configuring the [DatePeriodFormatScope] within a lambda.
 * If no block is provided, it defaults to using [DatePeriodFormatScope.defaultConfig].
 *
 * @param block Lambda used to configure the [DatePeriodFormatScope]; it also receives the context locale.
 * Defaults to [DatePeriodFormatScope.defaultConfig].
 * @return A string representing the formatted [DatePeriod] according to the [block]
 * and the [Locale] taken from the current context.
 */
context(locale: Locale)
/**
 * The lambda variant is named formatCalendar and forwards to formatCalendar. Inside the trailing
 * lambda, this is the DatePeriodFormatScope, so block gets that scope together with the context
 * locale.
 */
public fun DatePeriod.formatCalendar(
    block: (Locale, DatePeriodFormatScope) -> Unit =
        { _, format -> DatePeriodFormatScope.defaultConfig(format) }
): String = formatDatePeriodCalendar(
    locale
) { block(locale, this) }
