/*
 * Lets the user rename one device asset and returns the outcome to the previous screen as a result
 * bundle. onCreate reads the site id, swbId, swbStatus and device asset from the intent extras,
 * fills the label field, registers this activity as editor, click and dialog listener, and builds
 * an AssetViewModel on real or mock repositories depending on the module mode. Pressing Done or
 * the edit button goes through updateAsset, which shows the loader and asks the view model to
 * rename. The view model's LiveData observers then either leave the screen with a bundle or hide
 * the loader and show a server error dialog.
 */
package com.se.module.seinstalledbase.ui.screens.devices.edit

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.se.module.seinstalledbase.R
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseActionCallback
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseDialogCallback
import com.se.module.seinstalledbase.constants.SEInstalledBaseConstant
import com.se.module.seinstalledbase.databinding.SeinstalledbaseActivityEditDeviceBinding
import com.se.module.seinstalledbase.helpers.NetworkHelper
import com.se.module.seinstalledbase.models.Asset
import com.se.module.seinstalledbase.models.AssetStatus
import com.se.module.seinstalledbase.models.UIDialog
import com.se.module.seinstalledbase.models.UpdateAssetStatusRequest
import com.se.module.seinstalledbase.networks.repositories.AssetRepository
import com.se.module.seinstalledbase.networks.repositories.IAssetRepository
import com.se.module.seinstalledbase.networks.repositories.IProductRepository
import com.se.module.seinstalledbase.networks.repositories.ProductRepository
import com.se.module.seinstalledbase.networks.repositories.mock.MockAssetRepository
import com.se.module.seinstalledbase.networks.repositories.mock.MockProductRepository
import com.se.module.seinstalledbase.ui.base.BaseSEInstalledBaseActivity
import com.se.module.seinstalledbase.ui.components.SEInstalledBaseDialog
import com.se.module.seinstalledbase.ui.components.UIErrorCode
import com.se.module.seinstalledbase.utils.setVisible
import com.se.module.seinstalledbase.viewmodels.AssetViewModel

/**
 * The menu passed in is only handed back by getMenu; when the activity is built with no argument
 * it stays null.
 */
class EditDeviceActivity(private val menu: Menu? = null) : BaseSEInstalledBaseActivity(),
    SEInstalledBaseActionCallback, SEInstalledBaseDialogCallback,
    TextView.OnEditorActionListener, View.OnClickListener {

    private lateinit var binding: SeinstalledbaseActivityEditDeviceBinding
    private lateinit var assetViewModel: AssetViewModel
    /**
     * These four fields are set once in onCreate from the intent extras and are null when an extra
     * is missing.
     */
    private var siteId: String? = null
    private var swbId: String? = null
    private var swbStatus: AssetStatus? = null
    /**
     * Holds the original name used to detect unsaved edits; when null, updateAsset does nothing.
     */
    private var deviceAsset: Asset? = null

    override fun getMenu(): Menu? {
        return menu
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        siteId = intent.extras?.getString("siteId")
        swbId = intent.extras?.getString("swbId")
        // BundleCompat reads the parcelable with an explicit class, which works on both old and
        // new API levels.
        swbStatus = intent.extras?.let { BundleCompat.getParcelable(it, "swbStatus", AssetStatus::class.java) }
        deviceAsset = intent.extras?.let { BundleCompat.getParcelable(it, "deviceAsset", Asset::class.java) }
        binding = SeinstalledbaseActivityEditDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarView.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        deviceAsset?.name?.let { binding.txtDeviceLabelValue.setText(it) }
        binding.txtDeviceLabelValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // setText here fires this watcher again; the second pass sees the trimmed text and
            // stops. trim also drops trailing whitespace, so pasting " Pump A " leaves "Pump A".
            override fun afterTextChanged(s: Editable?) {
                // Do not allow the label to start with whitespace
                val editable = binding.txtDeviceLabelValue.text
                if (editable.toString().startsWith(" ")) {
                    binding.txtDeviceLabelValue.setText(editable.trim())
                }
            }

        })
        binding.txtDeviceLabelValue.setOnEditorActionListener(this)
        binding.btnEditDevice.setOnClickListener(this)
        binding.btnBackToDetails.setOnClickListener(this)
        // Standard mode talks to the API client; any other mode uses mock repositories, so no
        // network is hit.
        val repository: IAssetRepository = if (seInstalledBaseModuleStandardMode()) {
            AssetRepository(seInstalledBaseApiClient())
        } else {
            MockAssetRepository()
        }
        val productRepository: IProductRepository = if (seInstalledBaseModuleStandardMode()) {
            ProductRepository(seInstalledBaseApiClient())
        } else {
            MockProductRepository()
        }
        val factory = AssetViewModel.AssetViewModelFactory(repository, productRepository)
        assetViewModel = ViewModelProvider(this, factory)[AssetViewModel::class.java]
        // The returned asset is not read; the new name is taken from the trimmed field text, and
        // updateDeviceListing true tells the receiver to refresh its list.
        assetViewModel.updateStatus.observe(this) { asset ->
            onDataLoaderUpdate(false)
            val updatedDeviceAsset = deviceAsset?.copy(name = binding.txtDeviceLabelValue.text.trim().toString())
            val data =
                bundleOf(
                    "operation" to "asset-device-label-updated",
                    "updateDeviceListing" to true,
                    "siteId" to siteId,
                    "swbId" to swbId,
                    "parentScreen" to "EditDeviceActivity",
                    "swbStatus" to swbStatus,
                    "deviceAsset" to updatedDeviceAsset
                )
            handleOnBackPress(data, true)
        }
        // Sends the delete operation with the name held before any edit.
        assetViewModel.deleteStatus.observe(this) { assetId ->
            onDataLoaderUpdate(true)
            val data =
                bundleOf("operation" to "asset-device-delete", "assetName" to deviceAsset?.name)
            handleOnBackPress(
                data, true
            )
        }
        // Hiding the loader also clears the touch block, so the error dialog can be dismissed.
        assetViewModel.error.observe(this) {
            onDataLoaderUpdate(false)
            this.showServerErrorDialog("Server-Error", this)
        }
        assetViewModel.deleteStatusError.observe(this) {
            onDataLoaderUpdate(false)
            this.showServerErrorDialog("Server-Error", this)
        }
    }

    override fun onResume() {
        super.onResume()
        onToolbarTitleUpdate(getString(R.string.seinstalledbase_device_edit_heading))
        // Focus is requested on every resume, including a return from the background.
        binding.txtDeviceLabelValue.requestFocus()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Trimmed text is compared to the original name: "Pump" against a field of "Pump  "
            // counts as unchanged and leaves without a result. A null deviceAsset never matches,
            // so the discard dialog always appears.
            if (binding.txtDeviceLabelValue.text.trim().toString() == deviceAsset?.name) {
                handleOnBackPress(null, true)
            } else {
                this.showEditDeviceDiscardDialog("EditDevice-DiscardChanges")
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returning false for blank text such as "   " leaves the Done key to default handling
        // instead of consuming it.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val editable = binding.txtDeviceLabelValue.text
            if (editable.trim().isEmpty()) {
                return false
            }
            updateAsset()
            return true
        }
        return false
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnEditDevice -> {
                // Blank labels are ignored silently; nothing is sent and no message is shown.
                if (binding.txtDeviceLabelValue.text.trim().isNotEmpty()) {
                    updateAsset()
                }
            }

            R.id.btnBackToDetails -> {
                // Returns the unmodified asset with updateDeviceListing false, so the caller has
                // no reason to reload its list.
                val data = bundleOf(
                    "operation" to "asset-device-label-updated",
                    "updateDeviceListing" to false,
                    "siteId" to siteId,
                    "swbId" to swbId,
                    "parentScreen" to "EditDeviceActivity",
                    "swbStatus" to swbStatus,
                    "deviceAsset" to deviceAsset
                )
                handleOnBackPress(data, true)
            }
        }
    }

    /**
     * The flag is both the fragment tag and the dialog identifier that onPositiveBtnClick matches
     * against.
     */
    private fun showEditDeviceDiscardDialog(flag: String) {
        val dialog = UIDialog(
            title = resources.getString(R.string.seinstalledbase_device_scanning_discard_title),
            message = resources.getString(R.string.seinstalledbase_device_edit_discard_description),
            positiveBtnText = resources.getString(R.string.seinstalledbase_negative_btn_close),
            negativeBtnText = resources.getString(R.string.seinstalledbase_device_edit_discard_positive_btn),
            iconRes = null,
            contentAlignment = Gravity.START,
            actionBtnAlignment = Gravity.END
        )
        SEInstalledBaseDialog.newInstance(dialog, flag)
            .apply {
                this.show(this@EditDeviceActivity.supportFragmentManager, flag)
                // Non-cancelable, so back presses or outside taps cannot close the dialog; a
                // button must be chosen.
                this.isCancelable = false
                this.setOnDialogCallback(this@EditDeviceActivity)
            }
    }

    /**
     * Runs the rename only when deviceAsset is set. Without a network it shows the no-network
     * dialog, provided ERROR_MESSAGES holds a NO_CONNECTION entry, and returns before any request.
     * Otherwise the loader blocks input until an observer in onCreate reacts.
     */
    private fun updateAsset() {
        deviceAsset?.let {
            val isNetworkAvailable = NetworkHelper.isNetworkAvailable(this)
            if (!isNetworkAvailable) {
                val error =
                    SEInstalledBaseConstant.ERROR_MESSAGES.find { it.code == UIErrorCode.NO_CONNECTION }
                error?.let {
                    this.showNoNetworkErrorDialog("No-Network-Error", this)
                }
                return
            }
            onDataLoaderUpdate(true)
            val editable = binding.txtDeviceLabelValue
            val assetName = editable.text.trim().toString()
            val updateAssetStatusRequest = UpdateAssetStatusRequest(name = assetName)
            // Sends the asset id with only the trimmed name set in the request.
            assetViewModel.updateAsset(it.id, updateAssetStatusRequest)
        }
    }

    override fun onPositiveBtnClick(
        dialogSimpleClassName: String?,
        additionalData: Bundle?
    ) {
        // Dialog identifiers arrive as the dialog class name, "::" and the flag; anything other
        // than the discard dialog falls through to the base activity.
        if (dialogSimpleClassName == SEInstalledBaseConstant.SEInstalledBaseDialogClassName + "::" + "EditDevice-DiscardChanges") {
            handleOnBackPress(null, true)
        } else {
            super.onPositiveBtnClick(dialogSimpleClassName, additionalData)
        }
    }

    override fun onNegativeBtnClick(
        dialogSimpleClassName: String?,
        additionalData: Bundle?
    ) {
        super.onNegativeBtnClick(dialogSimpleClassName, additionalData)
    }

    override fun getToolbarHeight(): Int {
        // This is the layout parameter, which can be a negative constant such as WRAP_CONTENT
        // rather than a pixel height.
        return binding.toolbarView.toolbar.layoutParams.height
    }

    override fun onToolbarTitleUpdate(title: String) {
        binding.toolbarView.toolbarTitle.text = title
    }

    override fun onToolbarBackIconUpdate(drawableId: Int) {
        binding.toolbarView.toolbar.setNavigationIcon(drawableId)
    }

    override fun onToolbarMenuUpdate() {
        // Removes every item from the toolbar menu.
        binding.toolbarView.toolbar.menu.clear()
    }

    /**
     * While shown, FLAG_NOT_TOUCHABLE makes the window ignore all touches, so a second tap cannot
     * send another request. Every path that ends loading must call this with false, or the screen
     * stays unresponsive.
     */
    override fun onDataLoaderUpdate(show: Boolean) {
        binding.loaderView.loader.setVisible(show)
        if (show) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

}
