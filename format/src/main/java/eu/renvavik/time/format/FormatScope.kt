package eu.renvavik.time.format

import java.util.Locale

/**
 * General-purpose scope for formatting values into [String].
 *
 * This is primarily to aid implementation of new extension functions, as well as to allow easier maintenance
 * of flexible APIs.
 *
 * @sample eu.renvavik.time.format.samples.BooleanFormatScopeSample.booleanFormatSample
 */
public interface FormatScope<T> {

    /**
     * The value being formatted.
     */
    public val value: T

    /**
     * The locale that the value is being formatted to.
     */
    public val locale: Locale

}
