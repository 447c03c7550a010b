package eu.renvavik.time.format

import eu.renvavik.time.core.TimeDslMarker

import java.util.Locale

import kotlinx.datetime.TimeZone

@TimeDslMarker
class DateFormatScope<T : Any>(
  override val value: T,
  override val locale: Locale,
  override val timeZone: TimeZone,
): TimeZonedFormatScope<T> {

  /**
   * Each non-null field adds its pattern to the skeleton; a null field leaves it out.
   */
  var weekDay: WeekDayFormat? = null
  var day: DayFormat? = null
  var month: MonthFormat? = null
  var year: YearFormat? = null

  /**
   * Runs another format's block on this scope, changing only the fields that block sets.
   */
  fun from(dateFormat: BaseDateFormat<T>) {
    dateFormat.block(this)
  }

  /**
   * Configures a short date format.
   *
   * Details of the short format:
   * - Day is displayed **without week name**,
   * - Day is displayed **with leading zeros** (padded numeric),
   * - Month is displayed as **a numeric value**,
   * - Year is displayed with **two digits** (e.g., "24").
   */
  fun short() {
    // short() and medium() leave weekDay as it was; long() clears it and full() sets it.
    day = DayFormat.Padded
    month = MonthFormat.Digital.Numeric
    year = YearFormat.TwoDigits
  }

  /**
   * Configures a medium date format.
   *
   * Details of the medium format:
   * - Day is displayed **without week name**,
   * - Day is displayed **without leading zeros** (single-digit if needed, e.g., "3"),
   * - Month is displayed as **a numeric value**,
   * - Year is displayed with **four digits** (e.g., "2024").
   */
  fun medium() {
    day = DayFormat.Numeric
    month = MonthFormat.Digital.Numeric
    year = YearFormat.FourDigits
  }

  /**
   * Configures a long date format (e.g., "3 March 2024").
   *
   * Details of the long format:
   * - Day does **not** include day name,
   * - Day is displayed **without leading zeros**,
   * - Month is displayed in **full locale-aware name** (e.g., "March"),
   * - Year is displayed with **four digits** (e.g., "2024").
   */
  fun long() {
    day = DayFormat.Numeric
    month = MonthFormat.Name.Full
    year = YearFormat.FourDigits
    // Clears a week day set by an earlier call in the same block.
    weekDay = null
  }

  /**
   * Configures a full date format (e.g., "Sunday, 3 March 2024").
   *
   * Details of the full format:
   * - Day includes a **full day name** (e.g., "Sunday"),
   * - Day is displayed **without leading zeros**,
   * - Month is displayed in **full locale-aware name** (e.g., "March"),
   * - Year is displayed with **four digits** (e.g., "2024").
   */
  fun full() {
    day = DayFormat.Numeric
    month = MonthFormat.Name.Full
    year = YearFormat.FourDigits
    weekDay = WeekDayFormat.FullName
  }


  /**
   * Returns true if no fields are enabled (all are null).
   */
  fun isEmpty(): Boolean {
    // An empty date scope contributes nothing to the skeleton.
    return weekDay == null &&
        day == null &&
        month == null &&
        year == null
  }

  /**
   * The field order here does not set the output order: ICU treats a skeleton as a set of fields
   * and applies the locale's order.
   */
  fun cldrSkeleton(): String {
    return buildString {
      weekDay?.let { append(it.pattern) }
      day?.let { append(it.pattern) }
      month?.let { append(it.pattern) }
      year?.let { append(it.pattern) }
    }
  }

  companion object {
    /**
     * Default configuration that applies the [medium] format.
     */
    fun <T : Any> defaultConfig(): DateFormatScope<T>.() -> Unit = { medium() }
  }
}

/**
 * The configuration block type for a date scope.
 */
typealias DateFormatConfiguration<T> = DateFormatScope<T>.() -> Unit
