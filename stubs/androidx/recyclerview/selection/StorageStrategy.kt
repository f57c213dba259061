// Stand-in for androidx.recyclerview:recyclerview-selection (not served here): the key type of a selection.
package androidx.recyclerview.selection

class StorageStrategy<K> private constructor(val type: Class<K>) {
    companion object {
        @JvmStatic
        fun createLongStorage() = StorageStrategy(Long::class.javaObjectType)
    }
}

/** Stand-in: which items may be selected. */
abstract class SelectionPredicate<K> {
    abstract fun canSetStateForKey(key: K, nextState: Boolean): Boolean
}

object SelectionPredicates {
    @JvmStatic
    fun <K> createSelectAnything(): SelectionPredicate<K> = object : SelectionPredicate<K>() {
        override fun canSetStateForKey(key: K, nextState: Boolean) = true
    }
}

/** Stand-in: the selected keys. */
class Selection<K> internal constructor(internal val keys: LinkedHashSet<K> = linkedSetOf()) : Iterable<K> {
    val isEmpty: Boolean get() = keys.isEmpty()
    fun size() = keys.size
    fun contains(key: K) = key in keys
    override fun iterator() = keys.toList().iterator()
}
