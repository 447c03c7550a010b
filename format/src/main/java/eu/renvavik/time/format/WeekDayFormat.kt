package eu.renvavik.time.format

/**
 * The number of E letters in the pattern picks the text width: four gives the full name, one gives
 * the short form.
 */
public enum class WeekDayFormat(internal val pattern: String) {
    /**
     * The full name of the day of the week (e.g. "Monday", "Poniedziałek").
     */
    FullName("EEEE"),

    /**
     * The short name of the day of the week (e.g. "Mon", "Pon.").
     */
    ShortName("E")
}
