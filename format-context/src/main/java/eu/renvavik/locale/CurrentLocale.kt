package eu.renvavik.locale

import java.util.Locale

/**
 * The JVM's default [Locale].
 */
val currentLocale: Locale
    get() = Locale.getDefault()
