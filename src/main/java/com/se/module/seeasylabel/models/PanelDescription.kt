/*
 * Common shape for panel size choices: a numeric value plus a label that can vary with the panel
 * type.
 */
package com.se.module.seeasylabel.models

interface PanelDescription {
    val int: Int
    fun getShortName(panelType: PanelTypes): String?
}
