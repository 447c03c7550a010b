package eu.renvavik.time.core.context

import eu.renvavik.time.core.LocalDateTimeModifierBuilder
import eu.renvavik.time.core.modify

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone

/**
 * Applies a LocalDateTimeModifierBuilder block to a date-time through the core modify, using the
 * TimeZone from context.
 */
context(timeZone: TimeZone)
public fun LocalDateTime.modify(
    block: LocalDateTimeModifierBuilder.() -> Unit,
): LocalDateTime = modify(timeZone, block)

context(timeZone: TimeZone)
/**
 * As an operator, invoke lets callers write dateTime { ... } as shorthand for modify.
 */
public operator fun LocalDateTime.invoke(
    block: LocalDateTimeModifierBuilder.() -> Unit,
): LocalDateTime = modify(timeZone, block)
