/*
 * Shows a scanned device's serial number and commercial reference in a bottom sheet, lets the user
 * edit its label, and reports the user's choice to a host callback. newInstance packs the values
 * into the fragment arguments, onCreate reads them back, and onViewCreated binds them to the views
 * and wires the buttons. Register the callback with setOnDialogCallback before the user can click,
 * or the callback calls are skipped.
 */
package com.se.module.seinstalledbase.ui.components.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.se.module.seinstalledbase.R
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseDialogCallback
import com.se.module.seinstalledbase.databinding.SeinstalledbaseBottomsheetDeviceScannedBinding
import com.se.module.seinstalledbase.helpers.NetworkHelper
import com.se.module.seinstalledbase.ui.base.BaseSEInstalledBaseActivity
import com.se.module.seinstalledbase.ui.base.BaseSEInstalledBaseBottomSheet
import com.se.module.seinstalledbase.utils.setVisible
import kotlin.jvm.JvmStatic

class DeviceScannedBottomSheet: BaseSEInstalledBaseBottomSheet() {

    /**
     * Inflated on first use from the fragment's layoutInflater with no locking, so only touch it
     * from the UI thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SeinstalledbaseBottomsheetDeviceScannedBinding.inflate(layoutInflater)
    }

    private var updateAsset = false
    private var sNo = ""
    private var commRef = ""
    private var assetName: String? = null

    private var seInstalledBaseDialogCallback: SEInstalledBaseDialogCallback? = null

    fun setOnDialogCallback(dialogCallback: SEInstalledBaseDialogCallback) {
        seInstalledBaseDialogCallback = dialogCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.seinstalledbaseBottomSheetDialogStyle)
        // If arguments are absent, these fall back to false or empty text, and assetName stays
        // null.
        updateAsset = arguments?.getBoolean("updateAsset", false) ?: false
        sNo = arguments?.getString("sNo", "") ?: ""
        commRef = arguments?.getString("commRef", "") ?: ""
        assetName = arguments?.getString("assetName")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       super.onCreateView(inflater, container, savedInstanceState)
       return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When an existing asset is being updated, the add button is relabelled as a save-changes
        // action.
        if (updateAsset) {
             binding.btnAddDevice.text = context?.resources?.getString(R.string.seinstalledbase_addDevice_saveChanges)
        }

        // Null or blank names, for example "  ", leave the label field as the layout defines it.
        if (!assetName.isNullOrBlank()) {
            binding.txtDeviceLabelValue.setText(assetName)
        }

        binding.txtSNoValue.text = sNo
        binding.txtCommRefValue.text = commRef

        // The back arrow does not dismiss the sheet; it asks the host, through a flag, to show the
        // discard dialog.
        binding.imgBack.setOnClickListener {
            seInstalledBaseDialogCallback?.onNegativeBtnClick(
                DeviceScannedBottomSheet::class.simpleName,
                Bundle().apply {
                    putBoolean("showDeviceScanningDiscardDialog", true)
                }
            )
        }

        // Back-to-scan notifies the host with no extras and then closes the sheet itself.
        binding.btnBackToScan.setOnClickListener {
            seInstalledBaseDialogCallback?.onNegativeBtnClick(DeviceScannedBottomSheet::class.simpleName)
            dismiss()
        }

        binding.btnAddDevice.setOnClickListener {
            // The host activity must be a BaseSEInstalledBaseActivity, or this cast throws.
            val activity = activity as BaseSEInstalledBaseActivity

            // With no network, the error dialog is shown and the host is never notified.
            if (!NetworkHelper.isNetworkAvailable(context)) {
                activity.showNoNetworkErrorDialog(
                    "No-Network-Error",
                    activity
                )
                return@setOnClickListener
            }

            val bundle = Bundle()
            // The edited label is trimmed, so " Pump 1 " is sent as "Pump 1".
            bundle.putString("addDevice-label", binding.txtDeviceLabelValue.text.toString().trim())
            bundle.putString("addDevice-commRef", commRef)
            bundle.putString("addDevice-sNo", sNo)
            seInstalledBaseDialogCallback?.onPositiveBtnClick(
                DeviceScannedBottomSheet::class.simpleName,
                bundle
            )

            // The sheet stays open with the loader showing; the host decides what happens next.
            binding.loaderView.loader.setVisible(true)
        }
    }

    companion object {
        /**
         * The keys written here must match the keys read back in onCreate.
         */
        @JvmStatic
        fun newInstance(updateAsset: Boolean, sNo: String, commRef: String, assetName: String? = null) =
            DeviceScannedBottomSheet().apply {
                arguments = Bundle().apply {
                    putBoolean("updateAsset", updateAsset)
                    putString("sNo", sNo)
                    putString("commRef", commRef)
                    putString("assetName", assetName)
                }
            }
    }
}
