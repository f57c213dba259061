/*
 * Describes one reward activity with its label, colour, weight and points, plus lists of Primary
 * and Secondary entries, all nullable.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.model

data class RewardsActivity(
    val name: String?,
    val label: String?,
    val color: String?,
    val weight: Int?,
    val primary: List<Primary>?,
    val secondary: List<Secondary>?,
    val points:Int?
)
