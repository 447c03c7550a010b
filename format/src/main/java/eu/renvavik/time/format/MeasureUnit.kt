package eu.renvavik.time.format

/**
 * Enumerates measurement units supported for duration time formatting.
 */
enum class MeasureUnit {

    /**
     * Calendar years.
     */
    YEARS,

    /**
     * Calendar months.
     */
    MONTHS,

    /**
     * Calendar days.
     */
    DAYS,

    /**
     * Hours of the day.
     */
    HOURS,

    /**
     * Minutes of the hour.
     */
    MINUTES,

    /**
     * Seconds of the minute.
     */
    SECONDS,

    /**
     * Fractional seconds.
     */
    FRACTIONAL_SECONDS
}
