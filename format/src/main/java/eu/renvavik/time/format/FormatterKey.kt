package eu.renvavik.time.format

/**
 * Common information held by formatters which can be used as a key to compare formatter properties.
 *
 * [skeleton] is a [Unicode skeleton](https://www.unicode.org/reports/tr35/tr35-dates.html#availableFormats_appendItems), defining the used pattern or symbols depending on the platform.
 * [localeKey] is a BCP-47 language tag representing the locale.
 */
internal data class FormatterKey(
    val skeleton: String,
    val localeKey: String
)
