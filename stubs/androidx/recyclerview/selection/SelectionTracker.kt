// Stand-in for androidx.recyclerview:recyclerview-selection (not served here): a long press selects the
// item under it, then taps toggle items until the selection is empty; observers hear every change and
// the adapter rebinds the changed rows.
package androidx.recyclerview.selection

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class SelectionTracker<K> private constructor(
    private val recyclerView: RecyclerView,
    private val keyProvider: ItemKeyProvider<K>,
    private val detailsLookup: ItemDetailsLookup<K>,
    private val predicate: SelectionPredicate<K>,
) {
    val selection = Selection<K>()
    private val observers = mutableListOf<SelectionObserver<K>>()

    init {
        val detector = GestureDetector(recyclerView.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(e: MotionEvent) {
                keyAt(e)?.let { select(it) }
            }
        })
        recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                detector.onTouchEvent(e)
                if (e.actionMasked != MotionEvent.ACTION_UP || selection.isEmpty) return false
                val key = keyAt(e) ?: return false
                if (isSelected(key)) deselect(key) else select(key)
                return true
            }
        })
    }

    private fun keyAt(e: MotionEvent): K? = detailsLookup.getItemDetails(e)?.getSelectionKey()

    fun hasSelection() = !selection.isEmpty
    fun isSelected(key: K?) = key != null && selection.contains(key)

    fun select(key: K): Boolean {
        if (isSelected(key) || !predicate.canSetStateForKey(key, true)) return false
        selection.keys += key
        changed(key)
        return true
    }

    fun deselect(key: K): Boolean {
        if (!isSelected(key) || !predicate.canSetStateForKey(key, false)) return false
        selection.keys -= key
        changed(key)
        return true
    }

    fun clearSelection(): Boolean {
        if (selection.isEmpty) return false
        val keys = selection.toList()
        selection.keys.clear()
        keys.forEach { changed(it) }
        return true
    }

    fun addObserver(observer: SelectionObserver<K>) { observers += observer }

    private fun changed(key: K) {
        val position = keyProvider.getPosition(key)
        if (position != RecyclerView.NO_POSITION) recyclerView.adapter?.notifyItemChanged(position)
        observers.toList().forEach { it.onItemStateChanged(key, isSelected(key)); it.onSelectionChanged() }
    }

    abstract class SelectionObserver<K> {
        open fun onItemStateChanged(key: K, selected: Boolean) {}
        open fun onSelectionChanged() {}
    }

    class Builder<K>(
        private val selectionId: String,
        private val recyclerView: RecyclerView,
        private val keyProvider: ItemKeyProvider<K>,
        private val detailsLookup: ItemDetailsLookup<K>,
        private val storage: StorageStrategy<K>,
    ) {
        private var predicate: SelectionPredicate<K> = SelectionPredicates.createSelectAnything()
        fun withSelectionPredicate(predicate: SelectionPredicate<K>) = apply { this.predicate = predicate }
        /**
         * The stub's build() ignores selectionId and storage, so the selection is never saved or
         * restored. The library uses that id and storage strategy to save the selection in
         * onSaveInstanceState and restore it in onRestoreInstanceState.
         */
        fun build() = SelectionTracker(recyclerView, keyProvider, detailsLookup, predicate)
    }
}
