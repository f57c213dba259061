/*
 * Gives the key function's result for the item at a list index.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.view

private class HistoryItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
