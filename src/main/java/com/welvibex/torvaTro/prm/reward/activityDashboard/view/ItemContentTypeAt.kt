package com.welvibex.torvaTro.prm.reward.activityDashboard.view

// Maps an item index to the content type of the item at that position.
class ItemContentTypeAt(private val contentType: Function1<Any?, Any?>, private val items: MutableList<Any?>) : Function1<Int, Any?> {
    /**
     * The index must be valid for items when called. The result depends on the item alone.
     */
    override fun invoke(index: Int): Any? = contentType.invoke(items.get(index))
}
