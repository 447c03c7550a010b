package eu.renvavik.time.format

/**
 * Controls how a [kotlinx.datetime.DateTimePeriod] is written by the [format] methods.
 * The output is configured through a [DateTimePeriodFormatScope] block; without a block
 * the scope's default configuration is used.
 *
 * @see DateTimePeriod.format for methods to customize the output
 */
public class DateTimePeriodFormat(
    internal val block: DateTimePeriodFormatScope.() -> Unit = DateTimePeriodFormatScope.defaultConfig,
) {
    /**
     * Lets DateTimePeriodFormat { ... } build a format with the same default block.
     */
    companion object {
        operator fun invoke(
            block: DateTimePeriodFormatScope.() -> Unit = DateTimePeriodFormatScope.defaultConfig,
        ): DateTimePeriodFormat = DateTimePeriodFormat(block)
    }
}
