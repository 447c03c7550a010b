/*
 * Output widths, which nativeDurationFormat maps one-to-one onto ICU MeasureFormat widths.
 */
package eu.renvavik.time.format

public enum class FormatStyle {
    Full,
    Short,
    Narrow,
}
