package com.se.module.seinstalledbase.callbacks

import android.os.Bundle

import com.se.module.seinstalledbase.models.Asset
import com.se.module.seinstalledbase.models.AssetStatus
import com.se.module.seinstalledbase.models.Project

/**
 * Navigation between Installed Base views. addToBackStack defaults to true; pass false to change
 * views without adding a back step. Defaults apply only to Kotlin callers. Every
 * navToDeviceScanningView argument may be null.
 */
interface SEInstalledBaseNavCallback {

    /**
     * Handle back arrow click on toolbar for navigation
     *
     * @param bundle data to be set in result before finish activity or backpress
     * @param finishActivity close activity without checking for back stack
     */
    fun handleOnBackPress(bundle: Bundle? = null, finishActivity: Boolean = false)

    /**
     * Use this method to launch DeviceList view with an optional parameter:siteId
     *
     * @param swbAsset switchboard asset whose devices are listed
     * @param siteId id of the site
     * @param addToBackStack Whether the view change fragment transaction should be added to backstack
     *
     */
    fun navToDeviceListView(swbAsset: Asset,siteId:String? = null, addToBackStack: Boolean = true)

    /**
     * Use this method to launch SWB List View with mandatory parameter: project object
     *
     * @param project object of the Project for which the details are launched
     * @param addToBackStack Whether the view change fragment transaction should be added to backstack
     *
     */
    fun navToSwbListView(project: Project, addToBackStack: Boolean = true)

    /**
     * Use this method to launch Projects List View
     *
     * @param addToBackStack Whether the view change fragment transaction should be added to backstack
     *
     */
    fun navToProjectsListView(addToBackStack: Boolean = true)

    /**
     * Use this method to launch Main Activity View
     *
     * @param bundle that contains relevant data
     *
     */
    fun navToMainView(bundle: Bundle)

    /**
     * Navigate to the Device Scanning screen
     *
     */
    fun navToDeviceScanningView(siteId: String? = null, swbId: String? = null, commRef: String? = null, assetId: String? = null,assetName:String? = null)

    /**
     * Navigate to global Search view with passed data
     *
     * @param bundle that contains relevant data
     *
     */
    fun navToGlobalSearchView(bundle: Bundle? = null)


    /**
     * swbStatus is optional here, but navToDocumentsView requires it.
     */
    fun navToEditDevice(siteId: String,swbId:String,deviceAsset: Asset, swbStatus: AssetStatus? = null,)

    /**
     * Unlike navToEditDevice, this takes no switchboard status.
     */
    fun navToMoveDeviceView(siteId: String,swbId:String,deviceAsset: Asset)

    /**
     * Documents are opened per switchboard, and that switchboard's status must always be passed.
     */
    fun navToDocumentsView(swbId:String,swbStatus: AssetStatus)

}
