/*
 * Records one arc's start angle and, as DonutPieChart fills it, its sweep.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.view

data class DrawingAngles(val start: Float, val end: Float)
