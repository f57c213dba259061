package com.se.module.seinstalledbase.callbacks

import android.net.Uri

import com.se.module.seinstalledbase.models.Asset
import com.se.module.seinstalledbase.models.AssetStatus
import com.se.module.seinstalledbase.models.Project
import com.se.module.seinstalledbase.ui.components.bottomsheets.DeviceScannedBottomSheet
import com.se.module.seinstalledbase.ui.components.bottomsheets.ManualDeviceEntryBottomSheet

/**
 * The tag names the sheet and is expected to be its simple class name. In
 * openDeviceScannedBottomSheet, updateAsset has a default but comes before sNo, so callers that
 * skip it must pass sNo and commRef by name.
 */
interface SEInstalledBaseBottomSheetCallback {

    /**
     * This method is used to open Project Detail Bottom Sheet
     *
     * @param project object of Project to be displayed on the Bottomsheet
     * @param tag Simple Class Name of the Bottom Sheet to be Tagged with
     *
     */
    fun openProjectDetailBottomSheet(tag:String, project:Project)


    /**
     * This method is used to open Device Scanned Bottom Sheet
     *
     * @param assetName name of the device
     * @param commRef commercial reference of the device
     * @param sNo serial number of the scanned device
     * @param tag Simple Class Name of the Bottom Sheet to be Tagged with
     * @param updateAsset true to update an existing asset
     *
     */
    fun openDeviceScannedBottomSheet(tag:String,updateAsset: Boolean = false,sNo:String,commRef:String,assetName:String? = null):DeviceScannedBottomSheet


    /**
     * Opens the switchboard detail sheet for the given asset.
     */
    fun openSwbDetailBottomSheet(tag:String,asset:Asset)

    /**
     * This method is used to open Device Detail Bottom Sheet
     *
     * @param tag Simple Class Name of the Bottom Sheet to be Tagged with
     * @param parentScreen Parent Screen from which this Bottom Sheet is being launched
     * @param siteId id of the site
     * @param swbId id of the switchboard
     * @param asset Device detail
     * @param swbStatus Status of the switchboard
     */
    fun openDeviceDetailBottomSheet(tag:String,parentScreen:String,siteId:String,swbId:String,asset:Asset,swbStatus: AssetStatus? = null)


    /**
     * This method is used to open Sort By Bottom Sheet
     *
     * @param tag Simple Class Name of the Bottom Sheet to be Tagged with
     *
     */
    fun openSortByBottomSheet(tag: String)


    /**
     * Both prefill values may be null. Like openDeviceScannedBottomSheet, this returns the opened
     * sheet to the caller.
     */
    fun openDeviceManualEntryBottomSheet(tag: String,commRef:String?=null,assetName:String?=null): ManualDeviceEntryBottomSheet

    fun openAddDocumentBottomSheet(tag: String, swbId:String, uri: Uri)

    /**
     * Unlike openAddDocumentBottomSheet, this takes no switchboard id.
     */
    fun openDocumentTypeBottomSheet(tag: String,uri: Uri)

    fun openUploadDocOptionsBottomSheet(tag: String,swbId:String)

    /**
     * Takes no tag, unlike the open methods.
     */
    fun closeDeviceDetailBottomSheet()

}
