/*
 * Date formatter for LocalDate; calling invoke without arguments applies the medium preset from
 * DateFormatScope.defaultConfig.
 */
package eu.renvavik.time.format

import kotlinx.datetime.LocalDate

class DateFormat(
  block: DateFormatScope<LocalDate>.() -> Unit,
) : BaseDateFormat<LocalDate>(block) {

  companion object {
    operator fun invoke(
      block: DateFormatScope<LocalDate>.() -> Unit = DateFormatScope.defaultConfig(),
    ): BaseDateFormat<LocalDate> = DateFormat(block)
  }
}
