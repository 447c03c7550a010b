/*
 * Stores a configuration lambda to be run against a DateTimeFormatScope for a value, its date and
 * its time types.
 */
package eu.renvavik.time.format

abstract class BaseDateTimeFormat<T, TDate : Any, TTime>(
  internal val block: DateTimeFormatScope<T, TDate, TTime>.() -> Unit,
)
