/*
 * Wraps the block that configures a relative date-time format; without one, the scope's default
 * full style applies.
 */
package eu.renvavik.time.format

public class RelativeDateTimeFormat(
    internal val block: RelativeDateTimeFormatScope.() -> Unit = RelativeDateTimeFormatScope.defaultConfig
) {
    public companion object {
        public operator fun invoke(
            block: RelativeDateTimeFormatScope.() -> Unit = RelativeDateTimeFormatScope.defaultConfig
        ): RelativeDateTimeFormat {
            return RelativeDateTimeFormat(block)
        }
    }
}
