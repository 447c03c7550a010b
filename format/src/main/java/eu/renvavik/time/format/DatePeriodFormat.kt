/*
 * Holds a DatePeriodFormatScope configuration lambda, falling back to
 * DatePeriodFormatScope.defaultConfig when none is given.
 */
package eu.renvavik.time.format

class DatePeriodFormat(
  internal val block: DatePeriodFormatScope.() -> Unit = DatePeriodFormatScope.defaultConfig,
){
  companion object {
    operator fun invoke(
      block: DatePeriodFormatScope.() -> Unit = DatePeriodFormatScope.defaultConfig,
    ): DatePeriodFormat = DatePeriodFormat(block)
  }
}
