/*
 * Gives null as the content type of every item.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.view

private object NullContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
