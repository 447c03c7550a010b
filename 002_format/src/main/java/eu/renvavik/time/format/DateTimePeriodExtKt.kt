@file:JvmName("DateTimePeriodExtKt")

package eu.renvavik.time.format

import java.util.Locale
import kotlinx.datetime.DateTimePeriod

/**
 * Formats this [DateTimePeriod] as a string based on [format] and [locale].
 */
fun DateTimePeriod.format(
    format: DateTimePeriodFormat,
    locale: Locale,
): String = platformPeriodFormat(format, locale)

fun DateTimePeriod.format(
    locale: Locale,
    block: DateTimePeriodFormatScope.() -> Unit = DateTimePeriodFormatScope.defaultConfig,
): String = format(DateTimePeriodFormat(block), locale)
