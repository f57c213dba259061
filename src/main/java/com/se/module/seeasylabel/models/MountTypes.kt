/*
 * Lists the ways a panel can be mounted and turns each value into its localized label through the
 * given Context.
 */
package com.se.module.seeasylabel.models

import android.content.Context
import com.se.module.seeasylabel.R

enum class MountTypes {
    NotApplicable, NotSelected, WallMounted, SurfaceMounted, FlushMounted;

    fun getString(context: Context): String {
        when (this) {
            NotApplicable -> {
                return context.getString(R.string.seeasylabel_not_applicable)
            }
            // NotSelected reuses the not-applicable string, so an unset mount type displays
            // exactly like NotApplicable.
            NotSelected -> {
                return context.getString(R.string.seeasylabel_not_applicable)
            }
            WallMounted -> {
                return context.getString(R.string.seeasylabel_wall_mounted)
            }
            SurfaceMounted -> {
                return context.getString(R.string.seeasylabel_surface_mounted)
            }
            FlushMounted -> {
                return context.getString(R.string.seeasylabel_flush_mounted)
            }
        }
    }
}
