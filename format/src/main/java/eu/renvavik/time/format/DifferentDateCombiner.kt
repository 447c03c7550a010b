/*
 * Contract for turning an Interval whose start and end dates differ into one string.
 */
package eu.renvavik.time.format

import kotlinx.datetime.LocalDate

interface DifferentDateCombiner {
    fun combine(input: Interval, start: LocalDate, end: LocalDate): String
}
