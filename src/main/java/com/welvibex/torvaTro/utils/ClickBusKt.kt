/*
 * Adds a View click extension that ignores clicks within 500 ms of the last accepted one.
 */
@file:JvmName("ClickBusKt")

package com.welvibex.torvaTro.utils

import android.view.View

/**
 * Shared by every view using the extension, so an accepted click on one view blocks the others
 * too.
 */
private var lastClickTime: Long = 0
fun View.setOnSingleClickListener(listener: () -> Unit) {
    setOnClickListener {
        val current = System.currentTimeMillis()
        if ((current - lastClickTime) > 500L) {
            lastClickTime = current
            listener()
        }
    }
}
