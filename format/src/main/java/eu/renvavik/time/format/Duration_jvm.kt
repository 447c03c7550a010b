/*
 * Turns each measurable into a locale-sensitive string with ICU's MeasureFormat, at the width
 * picked from the style, keeping the input order.
 */
package eu.renvavik.time.format

import com.ibm.icu.text.MeasureFormat
import java.util.Locale

/**
 * Formats values into locale-sensitive [String].
 */
internal fun nativeDurationFormat(
    measurables: List<Measurable>,
    style: FormatStyle,
    locale: Locale
): List<String> {
    // Full maps to WIDE, Short to SHORT and Narrow to NARROW.
    val formatterStyle = when (style) {
        FormatStyle.Full -> MeasureFormat.FormatWidth.WIDE
        FormatStyle.Short -> MeasureFormat.FormatWidth.SHORT
        FormatStyle.Narrow -> MeasureFormat.FormatWidth.NARROW
    }
    val formatter = MeasureFormat.getInstance(locale, formatterStyle)

    // One formatter serves every item, so an empty list gives an empty result.
    return measurables.map { formatter.formatMeasures(it.toMeasure()) }
}
