/*
 * Picks whether generateSequence lays its intervals after or before its start.
 */
package eu.renvavik.time.core

public enum class SequenceDirection {
    Forward,
    Backward,
}
