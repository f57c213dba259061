package com.se.module.sefeedback.services

import android.content.Context

/** A feedback service that is told when the module is activated and deactivated. */
interface SEFeedbackActivation {
    fun activate(context: Context)
    fun deactivate(context: Context)
}
