/*
 * Marks the builder scopes so nested blocks can't implicitly reach outer receivers.
 */
package eu.renvavik.time.core

@DslMarker
public annotation class TimeDslMarker
