package com.se.module.seeasylabel.labelsRowScreen

import com.se.module.seeasylabel.models.EasyLabelCallback

class LabelRowBooleanCallback internal constructor() :
    EasyLabelCallback {

    override fun perform(elem: Any) {
        // Throws ClassCastException if elem is not a Boolean.
        perform(elem as Boolean)
    }

    fun perform(elem: Boolean) {
    }
}
