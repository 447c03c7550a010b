package eu.renvavik.time.format

import kotlinx.datetime.LocalDateTime

fun interface DateTimeFormatter {
    fun format(date: LocalDateTime): String
}

/**
 * Replaces single-character pattern elements like `H`, `h`, or similar with their
 * two-character counterparts (`HH`, `hh`) when the skeleton specifies the padded form.
 */
internal fun String.localizedPatternFix(skeleton: String): String {
    var localized = this

    // The "HH" check keeps an already padded pattern from becoming "HHHH". padUnquoted doubles
    // every unquoted H, so a pattern already holding HH is left alone. Example: "H:mm" becomes
    // "HH:mm".
    if ("HH" in skeleton && "H" in localized && "HH" !in localized) {
        localized = localized.padUnquoted('H')
    }

    if ("hh" in skeleton && "h" in localized && "hh" !in localized) {
        localized = localized.padUnquoted('h')
    }

    // "jj" asks for the locale's preferred hour cycle; pad whichever hour symbol was chosen.
    if ("jj" in skeleton) {
        // Each symbol is checked separately, so only the one the locale chose is padded.
        if ("H" in localized && "HH" !in localized) localized = localized.padUnquoted('H')
        if ("h" in localized && "hh" !in localized) localized = localized.padUnquoted('h')
    }

    return localized
}

/** Doubles [letter] where it stands outside quotes: quoted text, such as the "h" in "HH 'h' mm", is literal. */
private fun String.padUnquoted(letter: Char): String =
    replace(Regex("$letter(?=(?:[^']*'[^']*')*[^']*$)"), "$letter$letter")
