package eu.renvavik.time.format

/**
 * Thrown when a value cannot be formatted with the given configuration.
 */
public open class FormattingException(message: String) : RuntimeException(message)
