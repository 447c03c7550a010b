package eu.renvavik.time.core

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.Month
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 * The fields of a [LocalDateTime] to replace in [modify]; a field left null keeps its value.
 */
@TimeDslMarker
public class LocalDateTimeModifierBuilder {
    public var year: Int? = null
    public var month: Month? = null
    public var day: Int? = null
    public var hour: Int? = null
    public var minute: Int? = null
    public var second: Int? = null
    public var nanosecond: Int? = null
}

/**
 * Returns this value with each field set in [block] replaced, resolved in [timeZone]:
 * a wall time inside a DST gap moves forward by the gap.
 */
public fun LocalDateTime.modify(
    timeZone: TimeZone,
    block: LocalDateTimeModifierBuilder.() -> Unit,
): LocalDateTime {
    // A fresh builder is used per call, so fields never leak between calls.
    val fields = LocalDateTimeModifierBuilder().apply(block)
    // The constructor rejects impossible dates such as 30 February. The round trip through an
    // instant is what moves a time inside a gap forward.
    return LocalDateTime(
        fields.year ?: year,
        fields.month ?: month,
        fields.day ?: day,
        fields.hour ?: hour,
        fields.minute ?: minute,
        fields.second ?: second,
        fields.nanosecond ?: nanosecond,
    ).toInstant(timeZone).toLocalDateTime(timeZone)
}
