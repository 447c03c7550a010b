package eu.renvavik.time.format

/**
 * Represents a measurable time value and its associated [MeasureUnit].
 *
 * @property unit The [MeasureUnit] associated with the measured value.
 * @property value The numeric amount associated with the [unit].
 */
public data class Measurable internal constructor(
    val unit: MeasureUnit,
    val value: Int
)
