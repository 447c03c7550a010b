/*
 * Builds a formatter factory that asks ICU for the locale's best pattern for each skeleton and
 * wraps it in a java.time formatter.
 */
package eu.renvavik.time.format

import com.ibm.icu.text.DateTimePatternGenerator
import java.util.Locale
import kotlinx.datetime.toJavaLocalDateTime

internal fun createDateTimeFormatterFactory(
    locale: Locale,
): DateTimeFormatterFactory = DateTimeFormatterFactory { skeleton, dateFormat, timeFormat ->
    val dateTimePatternGenerator = DateTimePatternGenerator.getInstance(locale)
    // ICU may return single-letter hours, so localizedPatternFix restores the padding the skeleton
    // asked for.
    val pattern = dateTimePatternGenerator.getBestPattern(skeleton).localizedPatternFix(skeleton)
    val formatter = java.time.format.DateTimeFormatter.ofPattern(pattern, locale)
    DateTimeFormatter { dateTime ->
        dateTime.toJavaLocalDateTime().format(formatter)
    }
}
