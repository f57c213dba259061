package com.welvibex.torvaTro.prm.reward.activityDashboard.view

/**
 * Default content type for lazy list items: every item has none.
 */
internal object NullContentType : (Any?) -> Any? {
    /**
     * Null for every item, so all items share one content type.
     */
    override fun invoke(item: Any?): Any? = null
}
