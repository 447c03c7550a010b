package eu.renvavik.time.format

public class EmptyCache<K, out V : Any> : Cache<K, V> {
    override fun getOrPut(key: K, createValue: () -> V): V {
        return createValue()
    }
}
