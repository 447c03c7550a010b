package eu.renvavik.time.format.context

import eu.renvavik.time.format.DurationDigitalFormat
import eu.renvavik.time.format.DurationDigitalFormatScope
import eu.renvavik.time.format.DurationFormat
import eu.renvavik.time.format.DurationFormatScope
import eu.renvavik.time.format.format as formatDuration
import eu.renvavik.time.format.formatDigital as formatDurationDigital
import java.util.Locale
import kotlin.time.Duration

/**
 * Formats a [Duration] into a string using the specified [DurationFormat] and the [Locale]
 * provided by the current context.
 *
 * This is the context-aware equivalent of the `Duration.format(format, locale)` function.
 * The locale is taken from the context parameter and passed to the underlying `format` call.
 *
 * @param format The structured [DurationFormat] blueprint defining the style.
 * @return A user-friendly string representation of the duration.
 */
context(locale: Locale)
/**
 * The formatDuration alias sends this call to the explicit-locale overload instead of back into
 * this extension.
 */
public fun Duration.format(format: DurationFormat): String =
    formatDuration(format, locale)

/**
 * Formats a [Duration] into a string using a lambda-based configuration style
 * and the [Locale] provided by the current context.
 *
 * This is a context-aware extension function, providing a concise way to
 * format a duration by directly configuring the [DurationFormatScope] within a lambda.
 * If no block is provided, it defaults to using [DurationFormatScope.defaultConfig].
 *
 * @param block Lambda used to configure the [DurationFormatScope]; it also receives the context locale.
 * Defaults to [DurationFormatScope.defaultConfig].
 * @return A string representing the formatted duration according to the configuration [block]
 * and the [Locale] taken from the current context.
 */
context(locale: Locale)
/**
 * The default block ignores the locale and only applies defaultConfig. A custom block can read the
 * locale to choose settings. Because the same context locale goes both to block and to
 * formatDuration, configuration and rendering always see one value.
 */
public fun Duration.format(
    block: (Locale, DurationFormatScope) -> Unit =
        { _, format -> DurationFormatScope.defaultConfig(format) }
): String = formatDuration(
    locale
) { block(locale, this) }

/**
 * Formats a [Duration] into a compact, clock-like string using the
 * specified [DurationDigitalFormat] and the [Locale] provided by the current context.
 *
 * This is the context-aware equivalent of the `Duration.formatDigital(format, locale)` function.
 * It implicitly uses the locale from the current context.
 *
 * @param format The structured [DurationDigitalFormat] blueprint defining the style.
 * @return A compact digital string representation of the duration.
 */
context(locale: Locale)
/**
 * This forwards the same way as format but into formatDigital, so the worded and clock-like styles
 * remain separate entry points that share one locale source.
 */
public fun Duration.formatDigital(format: DurationDigitalFormat): String =
    formatDurationDigital(format, locale)

/**
 * Formats a [Duration] into a compact, clock-like string using a lambda-based
 * configuration style and the [Locale] provided by the current context.
 *
 * This context-aware extension function provides a concise way to format a duration
 * into a digital-style string by directly configuring the
 * [DurationDigitalFormatScope] within a lambda.
 *
 * If no [block] is provided, it defaults to using [DurationDigitalFormatScope.defaultConfig].
 *
 * @param block Lambda used to configure the [DurationDigitalFormatScope]; it also receives the context locale.
 * Defaults to [DurationDigitalFormatScope.defaultConfig].
 * @return A compact digital string representation of the duration.
 */
context(locale: Locale)
/**
 * Inside the trailing lambda, this is the DurationDigitalFormatScope supplied by
 * formatDurationDigital. block returns Unit, so it can only affect the output by configuring that
 * scope.
 */
public fun Duration.formatDigital(
    block: (Locale, DurationDigitalFormatScope) -> Unit =
        { _, format -> DurationDigitalFormatScope.defaultConfig(format) }
): String = formatDurationDigital(
    locale
) { block(locale, this) }
