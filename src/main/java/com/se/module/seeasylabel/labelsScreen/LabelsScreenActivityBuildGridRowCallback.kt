/*
 * An EasyLabelCallback for Boolean values whose perform ignores its argument and does nothing.
 */
package com.se.module.seeasylabel.labelsScreen

import com.se.module.seeasylabel.models.EasyLabelCallback

class LabelsScreenActivityBuildGridRowCallback : EasyLabelCallback<Boolean> {
    override fun perform(elem: Boolean) {
    }
}
