/*
 * Turns a preview list index into its content type by calling contentType on that item.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.view

class PreviewItemsContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
