/*
 * Lists the electrical installation types and maps each one to a localized label through the given
 * Context.
 */
package com.se.module.seeasylabel.models

import android.content.Context
import com.se.module.seeasylabel.R

enum class InstallationTypes {
    NotApplicable, NotSelected, MonoPhase, TriPhase;

    fun getString(context: Context): String {
        when (this) {
            NotApplicable -> {
                return context.getString(R.string.seeasylabel_not_applicable)
            }
            // NotSelected reuses the not-applicable text, so on screen it looks the same as
            // NotApplicable.
            NotSelected -> {
                return context.getString(R.string.seeasylabel_not_applicable)
            }
            MonoPhase -> {
                return context.getString(R.string.seeasylabel_monophase)
            }
            TriPhase -> {
                return context.getString(R.string.seeasylabel_triphase)
            }
        }
    }
}
