/*
 * Converts an Instant to a LocalDateTime in the TimeZone supplied as a context parameter.
 */
package eu.renvavik.time.core.context

import kotlin.time.Instant

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

context(timeZone: TimeZone)
public fun Instant.toLocalDateTime(): LocalDateTime =
    toLocalDateTime(timeZone)
