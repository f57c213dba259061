/*
 * Keyboard and visibility helpers for fragments, activities and views. The keyboard helpers act
 * only when a view has focus: hiding uses the focused view's window token, showing uses the view
 * itself. The visibility helpers set VISIBLE, INVISIBLE or GONE.
 */
package com.se.module.sesearch.core.utils.extensions

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment

fun Fragment.hideKeyboard() {
    if (activity?.currentFocus != null) {
        val inputMethodManager =
            activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            activity?.currentFocus!!.windowToken, 0
        )
    }
}

fun Activity.showKeyboard() {
    if (currentFocus != null) {
        val inputMethodManager =
            getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(
            currentFocus, InputMethodManager.SHOW_IMPLICIT
        )
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/**
 * The hide branch uses GONE, so the view gives up its layout space; onHide defaults to doing
 * nothing.
 */
fun View.toggleView(show: Boolean, onShow: () -> Unit, onHide: () -> Unit = {}) {
    if (show) {
        show()
        onShow()
    } else {
        hide()
        onHide()
    }
}
