package com.se.module.seinstalledbase.callbacks

import android.os.Bundle

/**
 * Both handlers receive the calling dialog's simple class name, so one implementation can serve
 * several dialogs. Either argument may be null.
 */
interface SEInstalledBaseDialogCallback {

    /**
     * Perform Action on Dialog positive button click
     * @param dialogSimpleClassName Simpleclass name of dialog that is called from(used to decide behaviour onclick)
     * @param additionalData Additional data for onclick action
     */
    fun onPositiveBtnClick(dialogSimpleClassName: String? = null, additionalData: Bundle? = null)

    /**
     * Perform Action on Dialog negative button click
     * @param dialogSimpleClassName Simpleclass name of dialog that is called from(used to decide behaviour onclick)
     * @param additionalData Additional data for onclick action
     */
    fun onNegativeBtnClick(dialogSimpleClassName: String? = null, additionalData: Bundle? = null)
}
