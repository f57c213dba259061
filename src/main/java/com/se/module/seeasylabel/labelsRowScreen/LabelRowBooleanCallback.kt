/*
 * Boolean callback whose perform ignores its argument and does nothing.
 */
package com.se.module.seeasylabel.labelsRowScreen

import com.se.module.seeasylabel.models.EasyLabelCallback

class LabelRowBooleanCallback internal constructor() :
    EasyLabelCallback<Boolean> {

    override fun perform(elem: Boolean) {
    }
}
