/*
 * A lock-free cache that keeps an immutable map in an atomic reference and, on each insert,
 * replaces the whole map by compare-and-set instead of changing it in place.
 */
package eu.renvavik.time.format

import java.util.concurrent.atomic.AtomicReference

internal class CacheImpl<K : Any, V> : Cache<K, V> {
    private val cacheRef: AtomicReference<Map<K, V>> = AtomicReference(emptyMap())

    @Suppress("LoopWithTooManyJumpStatements")
    override fun getOrPut(
        key: K,
        createValue: () -> V,
    ): V  {
        // Hits return straight from the current snapshot, and only a miss enters the retry loop.
        return cacheRef.get()[key] ?: run {
            while (true) {
                val currentMap = cacheRef.get()

                // The key is checked again after each reread, so a value another thread stored
                // first wins and each key keeps one value.
                currentMap[key]?.let { return@run it }

                val newValue = createValue()
                val newMap = currentMap + (key to newValue)

                // A failed swap means another thread changed the map, so the loop rereads, and
                // createValue may run more than once for one key.
                if (cacheRef.compareAndSet(currentMap, newMap)) return@run newValue
            }
            // Only satisfies the compiler, because the loop leaves by return.
            error("unreachable")
        }
    }
}
