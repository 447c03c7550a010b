package eu.renvavik.time.format

import kotlinx.datetime.TimeZone

/**
 * A [FormatScope] whose value is formatted in a [timeZone].
 */
public interface TimeZonedFormatScope<T> : FormatScope<T> {

    /**
     * The time zone that the value is being formatted in.
     */
    public val timeZone: TimeZone
}
