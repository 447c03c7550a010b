package eu.renvavik.time.format

import com.ibm.icu.text.DecimalFormatSymbols

import java.time.temporal.WeekFields
import java.util.Locale

import kotlinx.datetime.DayOfWeek

/**
 * Returns the first day of the week for the given locale.
 * Maps from java.time.DayOfWeek to kotlinx.datetime.DayOfWeek.
 */
public fun getFirstDayOfWeek(locale: Locale): DayOfWeek {
    // The first day of the week follows the locale's region: en-US gives Sunday, de-DE gives
    // Monday.
    val javaDayOfWeek = WeekFields.of(locale).firstDayOfWeek
    // java.time and kotlinx.datetime both number days ISO-style, 1 = Monday through 7 = Sunday, so
    // the value maps across unchanged.
    return DayOfWeek(javaDayOfWeek.value)
}

/**
 * Returns the decimal separator for the given locale (e.g. "." in en-US, "," in de-DE).
 */
public fun getDecimalSeparator(locale: Locale): String {
    val symbols = DecimalFormatSymbols.getInstance(locale)
    // ICU gives the separator as a single Char, so it is returned as a one-character String.
    return symbols.decimalSeparator.toString()
}
