package eu.renvavik.time.format

/**
 * Represents the number of minute digits in a formatted time.
 *
 * Time formatting uses an underlying pattern where repeated characters define specific
 * field widths. The [pattern] below reflects that semantic.
 */
public enum class MinuteFormat(internal val pattern: String) {
    /**
     * Two-digit minutes with a leading zero if required (e.g., "09" for nine minutes).
     */
    Padded("mm"),

    /**
     * Numeric minutes without leading zeros (e.g., "9" for nine minutes).
     */
    Numeric("m")
}
