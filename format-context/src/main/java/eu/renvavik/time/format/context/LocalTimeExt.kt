/*
 * Adds LocalTime format overloads that read Locale and TimeZone from context parameters and
 * forward them to the explicit-argument format from eu.renvavik.time.format.
 */
package eu.renvavik.time.format.context

import eu.renvavik.time.format.TimeFormat
import eu.renvavik.time.format.TimeFormatScope
import eu.renvavik.time.format.format

import java.util.Locale

import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone

context(locale: Locale, timeZone: TimeZone)
fun LocalTime.format(
    format: TimeFormat,
): String = format(format, locale, timeZone)

/**
 * Here the block gets locale and timeZone back as context, and TimeFormatScope.defaultConfig() is
 * applied when no block is given.
 */
context(locale: Locale, timeZone: TimeZone)
fun LocalTime.format(
    block: context(Locale, TimeZone) TimeFormatScope<LocalTime>.() -> Unit = { TimeFormatScope.defaultConfig()(this) },
): String = format(
    locale, timeZone,
    block = { block(locale, timeZone, this) },
)
