/*
 * Bundles a flag for opening the overview with the current easy label id.
 */
package com.welvibex.torvaTro.projects.cartdetails

class CurrentEasyLabelInfo(val isNeedToOpenOverview: Boolean, val currentEasyLabelId: String)
