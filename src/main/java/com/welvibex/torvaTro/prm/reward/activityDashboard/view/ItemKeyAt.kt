package com.welvibex.torvaTro.prm.reward.activityDashboard.view

// Maps an item index to the key of the item at that position.
class ItemKeyAt(private val key: Function1<Any?, Any>, private val items: MutableList<Any>) : Function1<Int, Any> {
    /**
     * The index must be valid for items when called. The key function sees the item, not its
     * index.
     */
    override fun invoke(index: Int): Any = key.invoke(items.get(index))
}
