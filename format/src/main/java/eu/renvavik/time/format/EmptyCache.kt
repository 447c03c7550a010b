/*
 * Caches nothing: each getOrPut call runs createValue, even for a repeated key.
 */
package eu.renvavik.time.format

public class EmptyCache<K : Any, V> : Cache<K, V> {
    override fun getOrPut(key: K, createValue: () -> V): V {
        return createValue()
    }
}
