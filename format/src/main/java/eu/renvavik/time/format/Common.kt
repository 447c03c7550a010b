/*
 * Converts a Measurable into an ICU Measure by mapping each local MeasureUnit constant to its ICU
 * unit, keeping the numeric value unchanged.
 */
package eu.renvavik.time.format

import com.ibm.icu.util.Measure
import com.ibm.icu.util.MeasureUnit

fun Measurable.toMeasure(): Measure {
    return Measure(
        this.value,
        when (this.unit) {
            eu.renvavik.time.format.MeasureUnit.YEARS -> MeasureUnit.YEAR
            eu.renvavik.time.format.MeasureUnit.MONTHS -> MeasureUnit.MONTH
            eu.renvavik.time.format.MeasureUnit.DAYS -> MeasureUnit.DAY
            eu.renvavik.time.format.MeasureUnit.HOURS -> MeasureUnit.HOUR
            eu.renvavik.time.format.MeasureUnit.MINUTES -> MeasureUnit.MINUTE
            eu.renvavik.time.format.MeasureUnit.SECONDS -> MeasureUnit.SECOND
            // Fractional seconds become ICU milliseconds, and value is passed through as given,
            // not rescaled here.
            eu.renvavik.time.format.MeasureUnit.FRACTIONAL_SECONDS -> MeasureUnit.MILLISECOND
        },
    )
}
