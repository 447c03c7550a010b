package eu.renvavik.time.format

/**
 * Represents the number of second digits in a formatted time.
 */
public enum class SecondFormat(internal val pattern: String) {
    /**
     * Two-digit seconds with a leading zero if required (e.g., "09").
     */
    Padded("ss"),

    /**
     * Numeric seconds without leading zeros (e.g., "9").
     */
    Numeric("s")
}
