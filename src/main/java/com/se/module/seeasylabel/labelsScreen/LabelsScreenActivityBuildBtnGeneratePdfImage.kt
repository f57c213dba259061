package com.se.module.seeasylabel.labelsScreen

import android.view.View

import kotlin.jvm.internal.Lambda

internal class LabelsScreenActivityBuildBtnGeneratePdfImage(private val activity: LabelsScreenActivity) :
    Lambda<Unit>(1),
    Function1<View, Unit> {
    override fun invoke(it: View) {
        // Keeps the clicked view so the picker result can be applied to it.
        activity.dialogView = it
        activity.getContent.launch("image/*")
    }
}
