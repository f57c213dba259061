// Stand-in for androidx.recyclerview:recyclerview-selection (not served here): maps keys and adapter positions.
package androidx.recyclerview.selection

abstract class ItemKeyProvider<K>(val scope: Int) {
    abstract fun getKey(position: Int): K?
    abstract fun getPosition(key: K): Int

    companion object {
        const val SCOPE_MAPPED = 0
        const val SCOPE_CACHED = 1
    }
}
