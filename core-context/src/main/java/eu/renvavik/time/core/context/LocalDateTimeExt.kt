/*
 * Lets callers that have a TimeZone in context use the core date-time helpers without passing the
 * zone on every call. Each function takes the zone from its context parameter and forwards it,
 * along with its own arguments, to the core overload of the same name. It returns that result
 * unchanged. The core overloads take the zone in different positions: floorTo, ceilTo and roundTo
 * take it before the anchor, while findInterval and findTimeInterval take it after. Each body
 * passes one argument more than its own signature declares, so it resolves to the core overload
 * rather than calling itself.
 */
package eu.renvavik.time.core.context

import eu.renvavik.time.core.SequenceDirection
import eu.renvavik.time.core.ceilTo
import eu.renvavik.time.core.findInterval
import eu.renvavik.time.core.findTimeInterval
import eu.renvavik.time.core.floorTo
import eu.renvavik.time.core.generateSequence
import eu.renvavik.time.core.minus
import eu.renvavik.time.core.plus
import eu.renvavik.time.core.roundTo
import eu.renvavik.time.core.slice

import kotlin.ranges.OpenEndRange
import kotlin.sequences.Sequence
import kotlin.time.Duration

import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone

context(timeZone: TimeZone)
public fun LocalDateTime.plus(period: DateTimePeriod): LocalDateTime =
    plus(period, timeZone)

context(timeZone: TimeZone)
public fun LocalDateTime.plus(time: LocalTime): LocalDateTime =
    plus(time, timeZone)

context(timeZone: TimeZone)
public fun LocalDateTime.plus(duration: Duration): LocalDateTime =
    plus(duration, timeZone)

context(timeZone: TimeZone)
public fun LocalDateTime.generateSequence(
    period: DateTimePeriod,
): Sequence<OpenEndRange<LocalDateTime>> =
    generateSequence(period, timeZone)

context(timeZone: TimeZone)
public fun LocalDateTime.generateSequence(
    direction: SequenceDirection, period: DateTimePeriod,
): Sequence<OpenEndRange<LocalDateTime>> =
    generateSequence(direction, period, timeZone)

/**
 * The slice and generateSequence functions yield OpenEndRange values, so each range excludes its
 * end value.
 */
context(timeZone: TimeZone)
public fun OpenEndRange<LocalDateTime>.slice(
    period: DateTimePeriod,
): Sequence<OpenEndRange<LocalDateTime>> =
    slice(period, timeZone)

/**
 * The nullable result comes straight from the core findInterval, while the findTimeInterval
 * functions below are declared to return a non-null range.
 */
context(timeZone: TimeZone)
public fun LocalDateTime.findInterval(
    period: DateTimePeriod,
): OpenEndRange<LocalDateTime>? =
    findInterval(period, timeZone)

context(timeZone: TimeZone)
public fun LocalDateTime.findInterval(
    period: DateTimePeriod, anchor: LocalDateTime,
): OpenEndRange<LocalDateTime>? =
    findInterval(period, anchor, timeZone)

context(timeZone: TimeZone)
public fun LocalDateTime.findTimeInterval(
    duration: Duration,
): OpenEndRange<LocalDateTime> =
    findTimeInterval(duration, timeZone)

context(timeZone: TimeZone)
public fun LocalDateTime.findTimeInterval(
    duration: Duration, anchor: LocalDateTime,
): OpenEndRange<LocalDateTime> =
    findTimeInterval(duration, anchor, timeZone)

context(timeZone: TimeZone)
public fun LocalDateTime.floorTo(period: DateTimePeriod): LocalDateTime =
    floorTo(period, timeZone)

context(timeZone: TimeZone)
/**
 * The core call takes the zone before the anchor here, and the two arguments have distinct types,
 * so putting them in the wrong order fails to compile.
 */
public fun LocalDateTime.floorTo(
    period: DateTimePeriod, anchor: LocalDateTime,
): LocalDateTime = floorTo(period, timeZone, anchor)

context(timeZone: TimeZone)
public fun LocalDateTime.ceilTo(period: DateTimePeriod): LocalDateTime =
    ceilTo(period, timeZone)

context(timeZone: TimeZone)
public fun LocalDateTime.ceilTo(
    period: DateTimePeriod, anchor: LocalDateTime,
): LocalDateTime = ceilTo(period, timeZone, anchor)

context(timeZone: TimeZone)
public fun LocalDateTime.minus(period: DateTimePeriod): LocalDateTime =
    minus(period, timeZone)

context(timeZone: TimeZone)
public fun LocalDateTime.roundTo(period: DateTimePeriod): LocalDateTime =
    roundTo(period, timeZone)

context(timeZone: TimeZone)
public fun LocalDateTime.roundTo(
    period: DateTimePeriod, anchor: LocalDateTime,
): LocalDateTime = roundTo(period, timeZone, anchor)
