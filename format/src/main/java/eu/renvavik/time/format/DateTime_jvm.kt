/*
 * Returns a new CacheImpl on every call, mapping FormatterKey to DateTimeFormatter.
 */
package eu.renvavik.time.format

internal fun getFormatterCache(): Cache<FormatterKey, DateTimeFormatter> {
    return CacheImpl()
}
