/*
 * Convert Int dp values to pixels and back using the system display density, truncating the
 * results.
 */
@file:JvmName("NewLabelActivityKt")

package com.se.module.seeasylabel.labelsCanada

import android.content.res.Resources

val Int.toPX get() = (this * Resources.getSystem().displayMetrics.density).toInt()

val Int.toDP get() = (this / Resources.getSystem().displayMetrics.density).toInt()
