package eu.renvavik.time.format

/**
 * Represents the number of fractional second digits being shown.
 *
 * For instance, the fractional second in "17:35:02.563" would be displayed as a simple 3-digit
 * number (i.e. 563).
 */
public enum class FractionalSecondFormat(
    internal val pattern: String,
    internal val digits: Int
) {

    /**
     * The value of digits always equals the pattern length; keep the two in step when adding an
     * entry.
     */
    ThreeDigits(pattern = "SSS", digits = 3),
    TwoDigits(pattern = "SS", digits = 2),
    OneDigits(pattern = "S", digits = 1)

}
