package eu.renvavik.time.format

/**
 * Format for day number in date.
 */
public enum class DayFormat(internal val pattern: String) {
    /** Show day with leading zero, eg 01-28 */
    Padded("dd"),

    /** Show day as a single digit, if it's before 10. eg 1,24 */
    Numeric("d");
}
