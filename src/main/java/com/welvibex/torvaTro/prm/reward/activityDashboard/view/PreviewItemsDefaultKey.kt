/*
 * Key function returning null for every item, including null ones.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.view

object PreviewItemsDefaultKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
