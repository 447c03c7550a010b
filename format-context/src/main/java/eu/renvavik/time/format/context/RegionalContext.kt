/*
 * Runs block with a TimeZone and a Locale in context and returns its result, defaulting to the
 * system time zone and currentLocale.
 */
package eu.renvavik.time.format.context

import eu.renvavik.locale.currentLocale

import java.util.Locale

import kotlinx.datetime.TimeZone

inline fun <R> withRegionalContext(
    timeZone: TimeZone = TimeZone.currentSystemDefault(),
    locale: Locale = currentLocale,
    block: context(TimeZone, Locale) () -> R,
): R = block(timeZone, locale)
