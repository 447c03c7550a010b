/*
 * Formatter configuration for half-open LocalDate ranges, so one DateFormatScope setup of day,
 * month and year applies to the whole interval, defaulting to the medium preset.
 */
package eu.renvavik.time.format

import kotlin.ranges.OpenEndRange

import kotlinx.datetime.LocalDate

class DateIntervalFormat(
  block: DateFormatScope<OpenEndRange<LocalDate>>.() -> Unit = DateFormatScope.defaultConfig(),
) : BaseDateFormat<OpenEndRange<LocalDate>>(block) {

  companion object {
    operator fun invoke(
      block: DateFormatScope<OpenEndRange<LocalDate>>.() -> Unit = DateFormatScope.defaultConfig(),
    ): DateIntervalFormat = DateIntervalFormat(block)
  }
}
