/*
 * Stores a configuration lambda that DateFormatScope.from runs against a scope for values of type
 * T.
 */
package eu.renvavik.time.format

abstract class BaseDateFormat<T : Any>(
  internal val block: DateFormatScope<T>.() -> Unit,
)
