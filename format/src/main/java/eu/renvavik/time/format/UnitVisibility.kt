/*
 * Defines two visibility choices, Auto and Required, with no behaviour attached.
 */
package eu.renvavik.time.format

public enum class UnitVisibility {
    Auto,

    Required,
}
