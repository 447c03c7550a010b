/*
 * Writes an interval whose two ends fall on one date.
 */
package eu.renvavik.time.format

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime

interface SameDayCombiner {
    fun combine(input: Interval, date: LocalDate, start: LocalTime, end: LocalTime): String
}
