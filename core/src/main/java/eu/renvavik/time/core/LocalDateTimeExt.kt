package eu.renvavik.time.core

import kotlin.math.floor
import kotlin.ranges.OpenEndRange
import kotlin.sequences.Sequence
import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds

import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 * The default anchor is read in the given zone, so grids align to local midnight, not UTC
 * midnight.
 */
private val EPOCH = LocalDateTime(1970, 1, 1, 0, 0)

/** Adds [period] in [timeZone]: its date part keeps the wall clock, its time part is elapsed time. */
public fun LocalDateTime.plus(period: DateTimePeriod, timeZone: TimeZone): LocalDateTime =
    toInstant(timeZone).plus(period, timeZone).toLocalDateTime(timeZone)

public fun LocalDateTime.minus(period: DateTimePeriod, timeZone: TimeZone): LocalDateTime =
    toInstant(timeZone).minus(period, timeZone).toLocalDateTime(timeZone)

/** Adds the time of day [time] as an amount of hours, minutes, seconds and nanoseconds. */
public fun LocalDateTime.plus(time: LocalTime, timeZone: TimeZone): LocalDateTime =
    plus(DateTimePeriod(hours = time.hour, minutes = time.minute, seconds = time.second, nanoseconds = time.nanosecond.toLong()), timeZone)

/** Adds exact elapsed time on the real timeline. */
public fun LocalDateTime.plus(duration: Duration, timeZone: TimeZone): LocalDateTime =
    (toInstant(timeZone) + duration).toLocalDateTime(timeZone)

public fun LocalDateTime.generateSequence(
    period: DateTimePeriod,
    timeZone: TimeZone,
): Sequence<OpenEndRange<LocalDateTime>> = generateSequence(SequenceDirection.Forward, period, timeZone)

/**
 * An endless sequence of consecutive intervals of [period] starting (or, [SequenceDirection.Backward], ending)
 * at this value. Each boundary is computed from this value, so month ends don't drift.
 */
public fun LocalDateTime.generateSequence(
    direction: SequenceDirection,
    period: DateTimePeriod,
    timeZone: TimeZone,
): Sequence<OpenEndRange<LocalDateTime>> {
    // Boundary k is this value plus period·k. zipWithNext pairs neighbours, and backward pairs are
    // swapped so each range ascends.
    val sign = if (direction == SequenceDirection.Forward) 1 else -1
    return kotlin.sequences.generateSequence(0L) { it + 1 }
        .map { k -> plus(period * (sign * k), timeZone) }
        .zipWithNext { a, b -> if (a < b) a..<b else b..<a }
}

/** This range cut into consecutive pieces of [period]; the last piece ends at the range's end. */
public fun OpenEndRange<LocalDateTime>.slice(
    period: DateTimePeriod,
    timeZone: TimeZone,
): Sequence<OpenEndRange<LocalDateTime>> =
    start.generateSequence(period, timeZone)
        .takeWhile { it.start < endExclusive }
        .map { if (it.endExclusive > endExclusive) it.start..<endExclusive else it }

/**
 * Uses the grid anchored at EPOCH.
 */
public fun LocalDateTime.findInterval(
    period: DateTimePeriod,
    timeZone: TimeZone,
): OpenEndRange<LocalDateTime>? = findInterval(period, EPOCH, timeZone)

/**
 * The interval [anchor + k·period, anchor + (k+1)·period) that holds this value,
 * or null when [period] does not move time forward.
 */
public fun LocalDateTime.findInterval(
    period: DateTimePeriod,
    anchor: LocalDateTime,
    timeZone: TimeZone,
): OpenEndRange<LocalDateTime>? {
    // Each boundary is computed from the anchor rather than from the previous boundary, so varying
    // month lengths do not accumulate.
    fun boundary(k: Long) = anchor.plus(period * k, timeZone)
    // The real length of the first interval serves only as an estimate. Later intervals can be
    // longer or shorter through DST or month lengths.
    val step = boundary(1).toInstant(timeZone) - anchor.toInstant(timeZone)
    // A zero or backward period returns null; intervalOf turns that into an exception.
    if (!step.isPositive()) return null
    // floor keeps k at or below the exact index for values before the anchor.
    var k = floor((toInstant(timeZone) - anchor.toInstant(timeZone)) / step).toLong()
    // These two loops correct the estimate until boundary(k) <= this < boundary(k + 1).
    while (boundary(k) > this) k--
    while (boundary(k + 1) <= this) k++
    return boundary(k)..<boundary(k + 1)
}

public fun LocalDateTime.findTimeInterval(
    duration: Duration,
    timeZone: TimeZone,
): OpenEndRange<LocalDateTime> = findTimeInterval(duration, EPOCH, timeZone)

/** The interval of the grid of [duration] from [anchor] on the real timeline that holds this value. */
public fun LocalDateTime.findTimeInterval(
    duration: Duration,
    anchor: LocalDateTime,
    timeZone: TimeZone,
): OpenEndRange<LocalDateTime> {
    // A zero step would divide by zero in floorDiv.
    require(duration.isPositive()) { "Duration must be positive, was $duration" }
    val origin = anchor.toInstant(timeZone)
    val step = duration.inWholeNanoseconds
    // floorDiv rounds toward negative infinity: one nanosecond before the anchor gives k = -1, not
    // 0.
    val k = Math.floorDiv((toInstant(timeZone) - origin).inWholeNanoseconds, step)
    // The grid lies on instants, so across a DST change the local ends can differ by more or less
    // than duration.
    val start = origin + (k * step).nanoseconds
    return start.toLocalDateTime(timeZone)..<(start + duration).toLocalDateTime(timeZone)
}

/**
 * Throws IllegalArgumentException when period does not move time forward.
 */
public fun LocalDateTime.floorTo(
    period: DateTimePeriod,
    timeZone: TimeZone,
    anchor: LocalDateTime = EPOCH,
): LocalDateTime = intervalOf(period, timeZone, anchor).start

/**
 * A value already on a boundary is returned unchanged.
 */
public fun LocalDateTime.ceilTo(
    period: DateTimePeriod,
    timeZone: TimeZone,
    anchor: LocalDateTime = EPOCH,
): LocalDateTime = intervalOf(period, timeZone, anchor).let { if (it.start == this) this else it.endExclusive }

/** The nearer of [floorTo] and [ceilTo]; a tie goes up. */
public fun LocalDateTime.roundTo(
    period: DateTimePeriod,
    timeZone: TimeZone,
    anchor: LocalDateTime = EPOCH,
): LocalDateTime {
    // Distances are measured on the real timeline. The strict < sends a tie to the end.
    val interval = intervalOf(period, timeZone, anchor)
    val instant = toInstant(timeZone)
    val below = instant - interval.start.toInstant(timeZone)
    val above = interval.endExclusive.toInstant(timeZone) - instant
    return if (below < above) interval.start else interval.endExclusive
}

private fun LocalDateTime.intervalOf(period: DateTimePeriod, timeZone: TimeZone, anchor: LocalDateTime) =
    requireNotNull(findInterval(period, anchor, timeZone)) { "Period $period does not move time forward" }

/**
 * Date parts overflow into ArithmeticException through toIntExact. Time parts are folded into
 * nanoseconds so that scaling them happens in Long, e.g. 1 hour × 3 = 10_800_000_000_000 ns.
 */
private operator fun DateTimePeriod.times(factor: Long): DateTimePeriod = DateTimePeriod(
    years = Math.toIntExact(years * factor),
    months = Math.toIntExact(months * factor),
    days = Math.toIntExact(days * factor),
    nanoseconds = (hours * 3_600_000_000_000L + minutes * 60_000_000_000L + seconds * 1_000_000_000L + nanoseconds) * factor,
)
