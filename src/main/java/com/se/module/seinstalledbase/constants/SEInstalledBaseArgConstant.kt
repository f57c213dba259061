/*
 * Holds argument key strings that select a default view.
 */
package com.se.module.seinstalledbase.constants

object SEInstalledBaseArgConstant {
    const val ARG_DEFAULT_VIEW_PROJECT = "argDefaultViewProject"
    const val ARG_DEFAULT_VIEW_DEVICE = "argDefaultViewDevice"
    const val ARG_DEFAULT_VIEW_SWB = "argDefaultViewSwb"
}
