/*
 * An EasyLabelOnModuleMoved whose perform ignores the layout and the module size and does nothing.
 */
package com.se.module.seeasylabel.labelsScreen

import android.view.View

import com.se.module.seeasylabel.models.EasyLabelOnModuleMoved

class LabelsScreenActivityBuildGridRowMoved : EasyLabelOnModuleMoved {
    override fun perform(layout: View, moduleSize: Float) {
    }
}
