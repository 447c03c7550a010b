/*
 * Stores a configuration lambda to be run against a TimeFormatScope for values of type T.
 */
package eu.renvavik.time.format

abstract class BaseTimeFormat<T>(
  internal val block: TimeFormatScope<T>.() -> Unit,
)
