package eu.renvavik.time.format

public enum class YearFormat(internal val pattern: String) {
    /**
     * Print the full 4-digit year.
     * Example: "2024", "1999", "0005".
     */
    FourDigits(pattern = "yyyy"),

    /**
     * Print only the last two digits of the year.
     * Example: "24", "99", "05".
     */
    TwoDigits(pattern = "yy")
}
