/*
 * Wraps a ClockFormatScope configuration lambda, which ClockFormatScope.from applies to a scope.
 */
package eu.renvavik.time.format

class ClockFormat(
  internal val block: ClockFormatScope.() -> Unit,
) {
  companion object {
    operator fun invoke(
      block: ClockFormatScope.() -> Unit,
    ): ClockFormat = ClockFormat(block)
  }
}
