package eu.renvavik.time.format

internal actual fun getFormatterCache(): Cache<FormatterKey, DateTimeFormatter> {
    return CacheImpl()
}
