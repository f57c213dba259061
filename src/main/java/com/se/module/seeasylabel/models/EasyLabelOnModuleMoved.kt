/*
 * A callback that receives a moved module's view and its module size.
 */
package com.se.module.seeasylabel.models

import android.view.View

interface EasyLabelOnModuleMoved {
    fun perform(layout: View, moduleSize: Float)
}
