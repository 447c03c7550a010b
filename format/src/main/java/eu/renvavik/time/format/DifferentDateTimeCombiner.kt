/*
 * Contract for turning an Interval whose start and end date-times differ into one string.
 */
package eu.renvavik.time.format

import kotlinx.datetime.LocalDateTime

interface DifferentDateTimeCombiner {
    fun combine(input: Interval, start: LocalDateTime, end: LocalDateTime): String
}
