/*
 * Holds a DurationFormatScope block, defaulting to defaultConfig, so one format can be reused
 * across many durations through Duration.format.
 */
package eu.renvavik.time.format

public class DurationFormat(
    internal val block: DurationFormatScope.() -> Unit = DurationFormatScope.defaultConfig
) {
    public companion object {
        public operator fun invoke(
            block: DurationFormatScope.() -> Unit = DurationFormatScope.defaultConfig
        ): DurationFormat {
            return DurationFormat(block)
        }
    }
}
