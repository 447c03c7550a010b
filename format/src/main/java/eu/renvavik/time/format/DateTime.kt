/*
 * Formats a LocalDateTime by running the format block on a fresh scope and turning the chosen
 * fields into a CLDR skeleton. It then reuses one cached formatter for each pair of skeleton and
 * language tag.
 */
package eu.renvavik.time.format

import java.util.Locale

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone

private val formatterCache = getFormatterCache()

/**
 * Formats [localDateTime] with the skeleton that [format] configures. The two flags serve other platforms
 * and change nothing on the JVM.
 */
internal fun platformDateTimeFormat(
    localDateTime: LocalDateTime,
    locale: Locale,
    timeZone: TimeZone,
    format: DateTimeFormat,
    isAndroidEdgeCaseFix: Boolean,
    isTimeWithAmPmFix: Boolean,
): String {
    val scope = DateTimeFormatScope(localDateTime, localDateTime.date, localDateTime.time, locale, timeZone)
    format.block(scope)
    val skeleton = scope.cldrSkeleton()
    // An empty skeleton is rejected before any formatter is built or cached.
    if (skeleton.isEmpty()) {
        throw EmptyFormatConfigurationException("Date-time format cannot be empty. At least one date or time component must be configured.")
    }
    return formatterCache.getOrPut(FormatterKey(skeleton, locale.toLanguageTag())) {
        createDateTimeFormatterFactory(locale).formatter(skeleton, scope.dateFormat, scope.timeFormat)
    }.format(localDateTime)
}
