/*
 * Pairs a callback with one fixed option, so a no-argument call reports that option.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.view

internal class SortOptionSelection(
    private val onSortOptionSelected: (String) -> Unit,
    private val option: String
) : Function0<Unit> {
    override fun invoke() {
        onSortOptionSelected(option)
    }
}
