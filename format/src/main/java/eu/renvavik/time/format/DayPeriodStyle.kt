/*
 * Two choices for a time format's periodStyle; digital duration output always sets None.
 */
package eu.renvavik.time.format

public enum class DayPeriodStyle {
    Required,
    None
}
