package com.se.module.seinstalledbase.callbacks

import com.se.module.seinstalledbase.R

/**
 * Calls from Installed Base screens to the owner of the toolbar and data loader. The default icon
 * applies only to Kotlin callers.
 */
interface SEInstalledBaseActionCallback {

    /**
     * To update the text on the toolbar
     *
     * @param title
     */
    fun onToolbarTitleUpdate(title: String)

    /**
     * To update the toolbar menu
     */
    fun onToolbarMenuUpdate()

    /**
     * To show or hide the data loader
     *
     * @param show true to show the loader, false to hide it
     */
    fun onDataLoaderUpdate(show: Boolean)

    /**
     * To update the left back arrow icon on the toolbar
     * If no icon is provided the default icon will be used
     *
     * @param iconRes icon resource
     */
    fun onToolbarBackIconUpdate(iconRes: Int = R.drawable.ic_back_arrow_white)

    /**
     * To get height of the toolbar
     */
    fun getToolbarHeight(): Int
}
