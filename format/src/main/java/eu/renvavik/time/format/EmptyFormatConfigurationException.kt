package eu.renvavik.time.format

/**
 * Thrown when trying to format a value without any components specified.
 *
 * @see DateTimeFormat
 */
public class EmptyFormatConfigurationException(message: String) : FormattingException(message)
