/*
 * Module-moved callback whose perform takes the layout and module size but does nothing.
 */
package com.se.module.seeasylabel.labelsRowScreen

import android.view.View

import com.se.module.seeasylabel.models.EasyLabelOnModuleMoved

class LabelRowModuleMovedCallback internal constructor() :
    EasyLabelOnModuleMoved {

    override fun perform(layout: View, moduleSize: Float) {
    }
}
