package eu.renvavik.time.format

import eu.renvavik.time.core.TimeDslMarker

@TimeDslMarker
open class ClockFormatScope {

  /**
   * Null means not configured, which is what isEmpty checks for all three.
   */
  var hours: UnitVisibility? = null
  var minutes: UnitVisibility? = null
  var seconds: UnitVisibility? = null


  /**
   * Runs the clock's stored block on this scope; any unit it assigns replaces the current value.
   */
  internal fun from(clock: ClockFormat) {
    clock.block(this)
  }

  /**
   * Sets all time components (hours, minutes, seconds) to the same visibility setting.
   *
   * This is a convenience method for when you want a consistent approach
   * to displaying all elements at once, rather than configuring each
   * component individually.
   */
  internal fun full(unitVisibility: UnitVisibility = UnitVisibility.Auto) {
    hours = unitVisibility
    minutes = unitVisibility
    seconds = unitVisibility
  }

  /**
   * Convenience method to set all components to [UnitVisibility.Auto].
   */
  internal fun fullAuto() {
    full(UnitVisibility.Auto)
  }

  /**
   * Convenience method to set all components to [UnitVisibility.Required].
   */
  internal fun fullRequired() {
    full(UnitVisibility.Required)
  }

  /**
   * Returns true if no visibility settings have been configured.
   */
  fun isEmpty(): Boolean {
    return hours == null &&
        minutes == null &&
        seconds == null
  }

  /**
   * After defaultConfig runs, all three units are Auto, so isEmpty returns false.
   */
  companion object {
    /**
     * Default configuration that configures all clock units with automatic visibility.
     */
    val defaultConfig: ClockFormatScope.() -> Unit = { fullAuto() }
  }
}
