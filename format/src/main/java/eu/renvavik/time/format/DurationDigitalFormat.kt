/*
 * Holds a reusable DurationDigitalFormatScope configuration block; the companion invoke builds one
 * from a lambda.
 */
package eu.renvavik.time.format

public class DurationDigitalFormat(internal val block: DurationDigitalFormatScope.() -> Unit) {
    public companion object {
        public operator fun invoke(block: DurationDigitalFormatScope.() -> Unit): DurationDigitalFormat {
            return DurationDigitalFormat(block)
        }
    }
}
