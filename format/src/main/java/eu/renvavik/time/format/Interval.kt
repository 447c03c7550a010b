package eu.renvavik.time.format

import java.util.Locale

/**
 * What a combiner gets besides the two ends of an interval: the [skeleton] of the chosen format
 * and the [locale] to write it in.
 */
public class Interval(
    public val skeleton: String,
    public val locale: Locale,
)
