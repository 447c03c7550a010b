/*
 * Contract for a key-value store that returns the stored value for a key or creates and stores
 * one.
 */
package eu.renvavik.time.format

interface Cache<K: Any, V> {
  fun getOrPut(
    key: K,
    createValue: () -> V,
  ) : V
}
