/*
 * Runs a QR-code camera screen that adds a device asset to a site, or updates one existing asset
 * when a commercial reference arrives in the intent. A decoded code or a manual-entry sheet
 * produces a ScanDevice, which goes to AssetViewModel for validation. Results come back through
 * the same onChanged observer and open a confirmation sheet, an inline sheet error or an error
 * dialog. A confirmed device is then submitted with addAsset or updateAsset. The label, scanned
 * reference and serial number sit in fields between validation and submission, and the camera is
 * paused around every request and dialog and resumed from the dialog callbacks.
 */
package com.se.module.seinstalledbase.ui.screens.scanning

import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.se.module.seinstalledbase.R
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseActionCallback
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseDialogCallback
import com.se.module.seinstalledbase.constants.SEInstalledBaseConstant
import com.se.module.seinstalledbase.databinding.SeinstalledbaseActivityDeviceScanningBinding
import com.se.module.seinstalledbase.helpers.AuthHelper
import com.se.module.seinstalledbase.helpers.SEInstalledBaseLog
import com.se.module.seinstalledbase.models.AddAssetRequest
import com.se.module.seinstalledbase.models.AssetStatus
import com.se.module.seinstalledbase.models.AssetStatusResponse
import com.se.module.seinstalledbase.models.AssetType
import com.se.module.seinstalledbase.models.ProductSearch
import com.se.module.seinstalledbase.models.RangeSearch
import com.se.module.seinstalledbase.models.ScanDevice
import com.se.module.seinstalledbase.models.ScanDeviceMediator
import com.se.module.seinstalledbase.models.ScanDeviceValidation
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
import com.se.module.seinstalledbase.ui.components.bottomsheets.DeviceScannedBottomSheet
import com.se.module.seinstalledbase.ui.components.bottomsheets.ManualDeviceEntryBottomSheet
import com.se.module.seinstalledbase.ui.components.dialogs.QrcodeLocatorInfoDialog
import com.se.module.seinstalledbase.utils.isFlashAvailable
import com.se.module.seinstalledbase.utils.setVisible
import com.se.module.seinstalledbase.utils.showSnackBar
import com.se.module.seinstalledbase.viewmodels.AssetViewModel
import com.se.module.seinstalledbase.viewmodels.ProductViewModel
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The activity is itself the Observer for every LiveData it watches, so onChanged sorts each value
 * by its runtime type; dialogs and bottom sheets report back through the two callback interfaces.
 */
internal class DeviceScanningActivity(private val initialMenu: Menu? = null) : BaseSEInstalledBaseActivity(),
    SEInstalledBaseActionCallback, SEInstalledBaseDialogCallback, Observer<Any?> {

    /**
     * Returns the menu passed at construction, which is null unless a caller supplies one.
     */
    override fun getMenu(): Menu? = initialMenu

    /**
     * siteId, swbId and assetId default to an empty string when the extras exist but lack the key,
     * and are null when the intent has no extras.
     */
    private var siteId : String? = null
    private var swbId : String? = null
    private var assetId : String? = null
    /**
     * A non-blank commRef puts the screen in update mode for the asset assetId; a null or blank
     * one means each valid device is added as a new asset.
     */
    private var commRef : String? = null
    private var assetName : String? = null
    /**
     * Becomes true after the first successful creation and is reported in the cancel bundle sent
     * on back press.
     */
    private var isAnyNoOfDeviceScanned : Boolean = false
    /**
     * commRefScanned, sNoScanned and label hold the device being confirmed; a sheet or the
     * validation bundle sets them and addAsset/updateAsset read them.
     */
    private var commRefScanned: String = ""
    private var sNoScanned: String = ""
    private var label: String = ""
    /**
     * Product details are filled from the mediator's product and range searches; the descriptions
     * fall back to an empty string and model/standard to null.
     */
    private var shortDescription: String = ""
    private var longDescription: String = ""
    private var model: String? = null
    private var standard: String? = null

    /**
     * Must be set before the first decode; decoding only runs once resumeScanning is called from
     * onResume, after onCreate has finished.
     */
    private lateinit var beepManager : BeepManager

    private lateinit var assetViewModel: AssetViewModel
    private lateinit var productViewModel: ProductViewModel

    /**
     * These sheet references stay null until opened, and are kept so that validation results and
     * dialog buttons can update or dismiss them.
     */
    private var deviceScannedBottomSheet : DeviceScannedBottomSheet? = null
    private var manualDeviceEntryBottomSheet : ManualDeviceEntryBottomSheet? = null

    /**
     * The error dialogs report back as SEInstalledBaseDialogClassName + "::" + tag, but the
     * locator info dialog is matched against its bare tag.
     */
    private val qrcodeLocatorInfoDialogTag = "QrcodeLocatorInfoDialog"
    private val deviceReadingErrorTag = "DeviceReadingError"
    private val deviceAlreadyExistErrorTag = "DeviceAlreadyExistError"
    private val deviceCommRefNotFoundErrorTag = "DeviceCommRefNotFoundErrorTag"

    lateinit var binding: SeinstalledbaseActivityDeviceScanningBinding

    /**
     * The binding must be inflated before the toolbar and barcode view are used. The LiveData
     * observers are registered last, after both view models exist.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SeinstalledbaseActivityDeviceScanningBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarView.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Back press, including the toolbar home button, hands the base class a cancellation
        // bundle that says whether any device was added.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val updateParams = Bundle().apply {
                        putString("operation", "asset-scanning-cancelled")
                        putBoolean("isAnyNoOfDeviceScanned", isAnyNoOfDeviceScanned)
                    }
                    handleOnBackPress(updateParams, true)
                }
            })
        siteId = intent?.extras?.getString("siteId","")
        swbId = intent?.extras?.getString("swbId","")
        assetId = intent?.extras?.getString("assetId","")
        // commRef and assetName have no default, so they are null when missing.
        commRef = intent?.extras?.getString("commRef")
        assetName = intent?.extras?.getString("assetName")
        // Only QR codes are decoded; any other barcode type is ignored by the decoder.
        val formats: List<BarcodeFormat> = listOf(BarcodeFormat.QR_CODE)
        binding.barcodeView.barcodeView.decoderFactory = DefaultDecoderFactory(formats)
        // Continuous decoding calls the callback on every read, which is why the callback pauses
        // the camera straight away.
        binding.barcodeView.decodeContinuous(callback)
        beepManager = BeepManager(this)
        // Standard mode talks to the API client, and any other mode uses the mock repositories;
        // the product repository is also given to AssetViewModel.
        val assetRepository : IAssetRepository = if (this.seInstalledBaseModuleStandardMode()) AssetRepository(seInstalledBaseApiClient()) else MockAssetRepository()
        val productRepository : IProductRepository = if (this.seInstalledBaseModuleStandardMode()) ProductRepository(seInstalledBaseApiClient()) else MockProductRepository()
        val productModelFactory = ProductViewModel.ProductViewModelFactory(productRepository)
        val assetModelFactory = AssetViewModel.AssetViewModelFactory(assetRepository, productRepository)
        // ViewModelProvider keeps these view models across configuration changes, so a request in
        // flight still reports to the new activity.
        assetViewModel = ViewModelProvider(this, assetModelFactory)[AssetViewModel::class.java]
        productViewModel = ViewModelProvider(this, productModelFactory)[ProductViewModel::class.java]
        // All six LiveData feed the single onChanged below.
        assetViewModel.scanDeviceMediator.observe(this, this)
        assetViewModel.addStatus.observe(this, this)
        assetViewModel.updateStatus.observe(this, this)
        assetViewModel.error.observe(this, this)
        productViewModel.productSearch.observe(this, this)
        productViewModel.error.observe(this, this)
        // The torch button's selected state mirrors the torch: selected means on.
        if (this.isFlashAvailable()) {
            binding.btnCameraTorch.isSelected = false
            binding.btnCameraTorch.setOnClickListener {
                it.isSelected = !it.isSelected
                if (it.isSelected) {
                    binding.barcodeView.setTorchOn()
                } else {
                    binding.barcodeView.setTorchOff()
                }
            }
        } else {
            binding.btnCameraTorch.setVisible(false)
        }
        // Opening the manual sheet pauses the camera; its results return through
        // onPositiveBtnClick and onNegativeBtnClick under its simple class name.
        binding.btnManualEntry.setOnClickListener {
            binding.barcodeView.pause()
            manualDeviceEntryBottomSheet = openDeviceManualEntryBottomSheet("deviceManualEntry", commRef, assetName)
            manualDeviceEntryBottomSheet?.setOnDialogCallback(this)
        }
    }

    /**
     * By default hides the loader and re-enables touches before restarting the camera.
     */
    private fun resumeScanning(showLoader: Boolean = false){
        onDataLoaderUpdate(showLoader)
        binding.barcodeView.resume()
    }

    /**
     * By default shows the loader and blocks touches while the camera is stopped; onPause passes
     * false so no loader appears.
     */
    private fun pauseScanning(showLoader: Boolean = true){
        onDataLoaderUpdate(showLoader)
        binding.barcodeView.pause()
    }

    /**
     * Stamps the user's country and language codes on the scan, then asks for validation; the
     * answer comes back as a ScanDeviceMediator in onChanged.
     */
    private fun validateAsset(scanDevice: ScanDevice){
        pauseScanning()
        scanDevice.countryCode = AuthHelper.getCountryCode(this)
        scanDevice.langCode = AuthHelper.getLanguageCode(this)
        assetViewModel.validateAssetSNo(scanDevice)
    }

    /**
     * siteId must be non-null here, and a blank label is sent as null; the result returns as an
     * AssetStatusResponse.
     */
    private fun addAsset(){
        pauseScanning()
        val addDeviceModel = AddAssetRequest(
            siteId!!,
            swbId,
            label.ifBlank { null },
            commRefScanned,
            sNoScanned,
            shortDescription,
            longDescription,
            model = model,
            standard = standard
        )
        assetViewModel.addAsset(addDeviceModel)
    }

    /**
     * Requires assetId; it renames the existing asset to the label, sets its serial number and
     * marks it manufactured as a device.
     */
    private fun updateAsset(){
        pauseScanning()
        val updateAssetStatus = UpdateAssetStatusRequest(
            name = label,
            serialNumber = sNoScanned,
            status = AssetStatus.MANUFACTURED.apiParam(AssetType.DEVICE)
        )
        assetViewModel.updateAsset(assetId!!, updateAssetStatus)
    }

    // The scanned QR code is a URL whose path segments carry the serial number ("sn=") and commercial reference ("ref=")
    private val callback: BarcodeCallback = BarcodeCallback {
        // Beeps on every decode, including codes that turn out to be invalid.
        beepManager.playBeepSoundAndVibrate()
        // Text that is not an http or https URL parses to null and leads to the invalid-code
        // dialog.
        val url = it.toString().toHttpUrlOrNull()
        // Takes the first path segment containing "sn=" or "ref=" and drops the prefix; for
        // example, path /sn=ab12/ref=xy3 gives serial "ab12" and reference "xy3", which are
        // uppercased below to "AB12" and "XY3".
        val sNo = url?.pathSegments?.find { item -> item.contains("sn=") }?.replaceFirst("sn=","")
        val scannedCommRef = url?.pathSegments?.find { item -> item.contains("ref=") }?.replaceFirst("ref=", "")
        // The camera is paused at once so one code is not handled twice; the loader is hidden here
        // and validateAsset shows it again.
        binding.barcodeView.pause()
        binding.loaderView.loader.setVisible(false)
        // Both the serial number and the reference must be present and non-blank, or the code
        // counts as invalid.
        if(url != null && scannedCommRef != null && sNo != null && sNo.isNotBlank() && scannedCommRef.isNotBlank()){
            // The expected and scanned references and the serial are all uppercased, so they reach
            // validation in one case.
            val scanDevice = ScanDevice(
                isManualEntry = false,
                existCommRef = commRef?.uppercase(),
                commRef = scannedCommRef.uppercase(),
                sNo = sNo.uppercase()
            )
            validateAsset(scanDevice)
        } else {
            showInvalidQrCodeDialog()
        }
    }

    private fun showInvalidQrCodeDialog(){
        val dialog = UIDialog(
            title = resources.getString(R.string.seinstalledbase_invalid_qrcode_error_title),
            message = resources.getString(R.string.seinstalledbase_invalid_qrcode_error),
            negativeBtnText = resources.getString(R.string.seinstalledbase_negative_btn_close),
            iconRes = R.drawable.ic_warning_red,
            contentAlignment = Gravity.CENTER,
            actionBtnAlignment = Gravity.CENTER
        )
        // This tag reaches onNegativeBtnClick as the dialog class name plus "::Invalid-QrCode",
        // where closing it resumes scanning.
        val dialogFragment = SEInstalledBaseDialog.newInstance(dialog, "Invalid-QrCode")
        dialogFragment.show(supportFragmentManager, "Invalid-QrCode")
        // Not cancelable, so the dialog is left only through its buttons, whose callbacks restart
        // the camera.
        dialogFragment.isCancelable = false
        dialogFragment.setOnDialogCallback(this)
    }

    /**
     * Shows the QR locator help and pauses the camera until its close button is handled in
     * onNegativeBtnClick.
     */
    private fun openQrCodeScanningLocatorInfoDialog(){
        val dialogFragment = QrcodeLocatorInfoDialog.newInstance()
        dialogFragment.show(supportFragmentManager, qrcodeLocatorInfoDialogTag)
        dialogFragment.isCancelable = false
        dialogFragment.setOnDialogCallback(this)
        binding.barcodeView.pause()
    }

    /**
     * The tag names which sheet is being discarded; Exit on the dialog is matched in
     * onPositiveBtnClick, which dismisses that sheet and resumes scanning.
     */
    private fun showDeviceScanningDiscardDialog(tag: String){
        val dialog = UIDialog(
            title = resources.getString(R.string.seinstalledbase_device_scanning_discard_title),
            message = resources.getString(R.string.seinstalledbase_device_scanning_discard_msg),
            negativeBtnText = resources.getString(R.string.seinstalledbase_negative_btn_close),
            positiveBtnText = resources.getString(R.string.seinstalledbase_btn_text_exit),
            contentAlignment = Gravity.START,
            actionBtnAlignment = Gravity.END
        )
        val dialogFragment = SEInstalledBaseDialog.newInstance(dialog, tag)
        dialogFragment.show(supportFragmentManager, tag)
        dialogFragment.isCancelable = false
        dialogFragment.setOnDialogCallback(this)
    }

    private fun showDeviceCommRefMismatchedDialog(){
        val dialog = UIDialog(
            title = resources.getString(R.string.seinstalledbase_device_reading_error_title),
            message = resources.getString(R.string.seinstalledbase_device_reading_error_msg),
            negativeBtnText = resources.getString(R.string.seinstalledbase_negative_btn_close),
            iconRes = R.drawable.ic_warning_red,
            contentAlignment = Gravity.CENTER,
            actionBtnAlignment = Gravity.CENTER
        )
        val dialogFragment = SEInstalledBaseDialog.newInstance(dialog, deviceReadingErrorTag)
        dialogFragment.show(supportFragmentManager, deviceReadingErrorTag)
        dialogFragment.isCancelable = false
        dialogFragment.setOnDialogCallback(this)
    }

    private fun showDeviceSnoAlreadyExistDialog(){
        val dialog = UIDialog(
            title = resources.getString(R.string.seinstalledbase_device_already_exist_error_title),
            message = resources.getString(R.string.seinstalledbase_device_already_exist_error_msg),
            negativeBtnText = resources.getString(R.string.seinstalledbase_negative_btn_close),
            iconRes = R.drawable.ic_warning_red,
            contentAlignment = Gravity.CENTER,
            actionBtnAlignment = Gravity.CENTER
        )
        val dialogFragment = SEInstalledBaseDialog.newInstance(dialog, deviceAlreadyExistErrorTag)
        dialogFragment.show(supportFragmentManager, deviceAlreadyExistErrorTag)
        dialogFragment.isCancelable = false
        dialogFragment.setOnDialogCallback(this)
    }

    /**
     * Used for a camera scan whose reference is not found; manual entries show this inline in the
     * sheet.
     */
    private fun showDeviceCommRefNotFoundErrorDialog(){
        val dialog = UIDialog(
            title = resources.getString(R.string.seinstalledbase_device_already_exist_error_title),
            message = resources.getString(R.string.seinstalledbase_msg_error_unauthorized),
            negativeBtnText = resources.getString(R.string.seinstalledbase_negative_btn_close),
            iconRes = R.drawable.ic_warning_red,
            contentAlignment = Gravity.CENTER,
            actionBtnAlignment = Gravity.CENTER
        )
        val dialogFragment = SEInstalledBaseDialog.newInstance(dialog, deviceCommRefNotFoundErrorTag)
        dialogFragment.show(supportFragmentManager, deviceCommRefNotFoundErrorTag)
        dialogFragment.isCancelable = false
        dialogFragment.setOnDialogCallback(this)
    }

    /**
     * Both scanned values must be in the validation bundle. isLocationSpecific is true when the
     * screen was opened for an existing reference.
     */
    private fun showDeviceScannedBottomSheet(scanDeviceValidation: ScanDeviceValidation){
        val scannedSNo = scanDeviceValidation.bundle?.getString("sNoScanned")
        val scannedCommRef = scanDeviceValidation.bundle?.getString("commRefScanned")
        val isLocationSpecific = !commRef.isNullOrBlank()
        deviceScannedBottomSheet = openDeviceScannedBottomSheet("deviceScanned", isLocationSpecific, scannedSNo!!, scannedCommRef!!, assetName)
        deviceScannedBottomSheet?.setOnDialogCallback(this)
    }

    /**
     * Manual entries report errors inline in the sheet and re-enable its add button so the user
     * can retry, while camera scans show dialogs.
     */
    private fun deviceScanValidationOnChange(value: ScanDeviceValidation){
        val bundle = value.bundle
        val isManualEntry = bundle?.getBoolean("isManualEntry") ?: false
        when (value) {
            ScanDeviceValidation.DEVICE_COMM_REF_NOT_MATCHED -> { showDeviceCommRefMismatchedDialog() }
            ScanDeviceValidation.DEVICE_COMM_REF_NOT_FOUND -> {
                if (isManualEntry){
                    manualDeviceEntryBottomSheet?.setCommRefNotFoundError()
                    manualDeviceEntryBottomSheet?.enableAddDeviceBtn()
                } else {
                    showDeviceCommRefNotFoundErrorDialog()
                }
            }
            ScanDeviceValidation.DEVICE_SNO_ALREADY_EXIST -> {
                if (isManualEntry){
                    manualDeviceEntryBottomSheet?.setSNoAlreadyExistError()
                    manualDeviceEntryBottomSheet?.enableAddDeviceBtn()
                } else {
                    showDeviceSnoAlreadyExistDialog()
                }
            }
            // A valid manual entry only stores its values here, and onChanged submits them; a
            // valid camera scan opens the confirmation sheet and waits for the user.
            ScanDeviceValidation.DEVICE_VALID -> {
                if (isManualEntry){
                    label = value.bundle?.getString("label") ?: ""
                    commRefScanned = value.bundle?.getString("commRefScanned") ?: ""
                    sNoScanned = value.bundle?.getString("sNoScanned") ?: ""
                } else {
                    showDeviceScannedBottomSheet(value)
                }
            }
            ScanDeviceValidation.UNKNOWN -> SEInstalledBaseLog.error("DeviceScanningActivity", "Unknown error occurred while validating the QR code")
        }
    }

    /**
     * standard is the first value of the characteristic "ATS_STANDARDS" in the first category
     * named "Environment"; a missing step anywhere in that chain makes it null.
     */
    private fun productSearchOnChange(value: ProductSearch? = null){
        shortDescription = value?.getProductDetailByCommercialRefResponse?.productBean?.shortDescription ?: ""
        longDescription = value?.getProductDetailByCommercialRefResponse?.productBean?.longDescription ?: ""
        standard = value?.getProductDetailByCommercialRefResponse?.productBean?.characteristicCategories?.category?.firstOrNull { e -> e.name == "Environment" }?.characteristics?.characteristic?.firstOrNull { e -> e.charId == "ATS_STANDARDS" }?.values?.value?.getOrNull(0)?.value
    }

    /**
     * The range name becomes the model sent with a new asset, or null when there is no range
     * result.
     */
    private fun rangeSearchOnChange(value: RangeSearch? = null){
        model = value?.getRangeDetailsResponse?.range?.rangeName
    }

    /**
     * The order matters: validation stores label, reference and serial, and the product and range
     * searches fill descriptions, model and standard, before addAsset or updateAsset builds its
     * request.
     */
    override fun onChanged(value: Any?) {
        if(value is ScanDeviceMediator){
            val bundle = value.scanDeviceValidation.bundle
            val isManualEntry = bundle?.getBoolean("isManualEntry") ?: false
            deviceScanValidationOnChange(value.scanDeviceValidation)
            productSearchOnChange(value.productSearch)
            rangeSearchOnChange(value.rangeSearch)
            // Only a manual entry is submitted straight after validation; camera scans wait for
            // the confirmation sheet in onPositiveBtnClick.
            if(isManualEntry){
                if(value.scanDeviceValidation == ScanDeviceValidation.DEVICE_VALID){
                    if(commRef.isNullOrBlank()){
                        addAsset()
                    } else {
                        updateAsset()
                    }
                }
            }
        } else if(value is AssetStatusResponse) {
            // Any add or update response closes both sheets.
            manualDeviceEntryBottomSheet?.dismiss()
            deviceScannedBottomSheet?.dismiss()
            // Success is recognised by this exact status text; for any other status there is no
            // snackbar, no flag change and no resume.
            if(value.status == "Asset created successfully"){
                // The snackbar sits 24 px below the toolbar height.
                val snackbarSuccessMsg = resources.getString(R.string.seinstalledbase_device_added_success)
                this@DeviceScanningActivity.showSnackBar(
                    message = snackbarSuccessMsg,
                    gravity = Gravity.TOP,
                    topMargin = getToolbarHeight() + 24
                )
                isAnyNoOfDeviceScanned = true
                resumeScanning()
            }
            // In update mode every status response closes the screen, with the status text and
            // operationStatus true.
            if(!commRef.isNullOrBlank()){
                val updateParams = Bundle().apply {
                    putString("operation", "asset-device-update")
                    putString("operationMsg", value.status)
                    putBoolean("operationStatus", true)
                }
                handleOnBackPress(updateParams, true)
            }
        } else if(value is String){
            // A String is handled as an error: the manual sheet's button is re-enabled and a
            // server error dialog is shown with this activity as callback.
            manualDeviceEntryBottomSheet?.enableAddDeviceBtn()
            showServerErrorDialog("Server-Error", this)
        } else if(value == null){
            // A null value is only logged.
            SEInstalledBaseLog.debug("DeviceScanningActivity", "DeviceScanValidation type of null")
        }
    }

    /**
     * Each branch is chosen by the reporting dialog's name: sheet names for the two bottom sheets,
     * and class name plus "::" + tag for SEInstalledBaseDialog instances.
     */
    override fun onPositiveBtnClick(dialogSimpleClassName: String?, additionalData: Bundle?) {
        // The confirmation sheet's values were already validated, so they are stored and submitted
        // without another validation round.
        if (dialogSimpleClassName == DeviceScannedBottomSheet::class.simpleName) {
            val label = additionalData?.getString("addDevice-label") ?: ""
            val commRef = additionalData?.getString("addDevice-commRef", "") ?: ""
            val sNo = additionalData?.getString("addDevice-sNo", "") ?: ""
            this.label = label
            this.commRefScanned = commRef
            this.sNoScanned = sNo
            if(this.commRef.isNullOrBlank()){
                addAsset()
            } else {
                updateAsset()
            }
        } else if (dialogSimpleClassName == ManualDeviceEntryBottomSheet::class.simpleName) {
            val label = additionalData?.getString("addDevice-label") ?: ""
            val commRef = additionalData?.getString("addDevice-commRef", "") ?: ""
            val sNo = additionalData?.getString("addDevice-sNo", "") ?: ""
            this.label = label
            this.commRefScanned = commRef
            this.sNoScanned = sNo
            val scanDevice = ScanDevice(
                isManualEntry = true,
                existCommRef = this.commRef?.uppercase(),
                commRef = commRefScanned.uppercase(),
                sNo = sNoScanned.uppercase(),
                label = label
            )
            validateAsset(scanDevice)
        } else if (dialogSimpleClassName == SEInstalledBaseConstant.SEInstalledBaseDialogClassName+"::ManualDeviceScanning-DiscardChanges") {
            manualDeviceEntryBottomSheet?.dismiss()
            resumeScanning()
        } else if (dialogSimpleClassName == SEInstalledBaseConstant.SEInstalledBaseDialogClassName+"::DeviceScanning-DiscardChanges") {
            deviceScannedBottomSheet?.dismiss()
            resumeScanning()
        } else {
            // With no sheet ever created the camera always resumes; otherwise the visibility check
            // below decides.
            if(manualDeviceEntryBottomSheet != null || deviceScannedBottomSheet != null){
                if(manualDeviceEntryBottomSheet?.isVisible == false && deviceScannedBottomSheet?.isVisible == false){
                    resumeScanning()
                }
            } else {
                resumeScanning()
            }
        }
    }

    /**
     * Error and info dialogs close through the base class back handling and then restart the
     * camera.
     */
    override fun onNegativeBtnClick(dialogSimpleClassName: String?, additionalData: Bundle?) {
        if (dialogSimpleClassName == qrcodeLocatorInfoDialogTag ||
            dialogSimpleClassName == SEInstalledBaseConstant.SEInstalledBaseDialogClassName+"::"+deviceReadingErrorTag ||
            dialogSimpleClassName == SEInstalledBaseConstant.SEInstalledBaseDialogClassName+"::"+deviceAlreadyExistErrorTag ||
            dialogSimpleClassName == SEInstalledBaseConstant.SEInstalledBaseDialogClassName+"::"+deviceCommRefNotFoundErrorTag ||
            dialogSimpleClassName == SEInstalledBaseConstant.SEInstalledBaseDialogClassName+"::Invalid-QrCode") {
            handleOnBackPress()
            resumeScanning()
        } else if (dialogSimpleClassName == ManualDeviceEntryBottomSheet::class.simpleName) {
            // An unchanged manual sheet closes straight away, and one with edits asks for discard
            // confirmation first.
            val noChange = additionalData?.getBoolean("noChange") ?: false
            if(noChange){
                manualDeviceEntryBottomSheet?.dismiss()
                resumeScanning()
            } else {
                showDeviceScanningDiscardDialog("ManualDeviceScanning-DiscardChanges")
            }
        } else if(dialogSimpleClassName == DeviceScannedBottomSheet::class.simpleName){
            // The confirmation sheet says whether a discard prompt is needed; without one the
            // camera resumes and the sheet is left to itself.
            val showDiscardDialog  = additionalData?.getBoolean("showDeviceScanningDiscardDialog", false) ?: false
            if(showDiscardDialog){
                showDeviceScanningDiscardDialog("DeviceScanning-DiscardChanges")
            } else {
                resumeScanning()
            }
        } else {
            // Any other negative button, such as a discard dialog's close, resumes only while no
            // sheet is on screen; a null sheet counts as not visible.
            if(manualDeviceEntryBottomSheet?.isVisible != true && deviceScannedBottomSheet?.isVisible != true){
                resumeScanning()
            }
        }
    }

    /**
     * Read from the layout params; it positions the success snackbar below the toolbar.
     */
    override fun getToolbarHeight(): Int = binding.toolbarView.toolbar.layoutParams.height

    override fun onToolbarTitleUpdate(title: String) { binding.toolbarView.toolbarTitle.text = title }

    override fun onToolbarBackIconUpdate(icon: Int) { binding.toolbarView.toolbar.setNavigationIcon(icon) }

    override fun onToolbarMenuUpdate() { binding.toolbarView.toolbar.menu.clear() }

    /**
     * While the loader shows, FLAG_NOT_TOUCHABLE makes the window ignore touches so no second
     * request starts; hiding the loader clears the flag.
     */
    override fun onDataLoaderUpdate(isLoading: Boolean) {
        binding.loaderView.loader.setVisible(isLoading)
        if (isLoading) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater: MenuInflater = menuInflater
        // Adds the scanning info action handled in onOptionsItemSelected.
        inflater.inflate(R.menu.seinstalledbase_multiplescanning_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.menu_action_scanning_info -> {
                openQrCodeScanningLocatorInfoDialog()
                true
            }
            android.R.id.home -> {
                // The home button goes through the dispatcher, so the cancel callback registered
                // in onCreate builds the result bundle.
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    /**
     * The camera restarts, and the loader is hidden, on every return to the foreground; the title
     * depends on whether commRef is null.
     */
    override fun onResume() {
        super.onResume()
        resumeScanning()
        if (commRef == null){
            onToolbarTitleUpdate(getString(R.string.seinstalledbase_toolbar_header_add_device))
        } else {
            onToolbarTitleUpdate(getString(R.string.seinstalledbase_toolbar_header_scan_qrcode))
        }
        onToolbarBackIconUpdate(R.drawable.ic_close)
    }

    override fun onPause() {
        super.onPause()
        // Stops the camera in the background without showing the loader.
        pauseScanning(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only sheets still added to the fragment manager are dismissed.
        if(deviceScannedBottomSheet?.isAdded == true){
            deviceScannedBottomSheet?.dismiss()
        }
        if(manualDeviceEntryBottomSheet?.isAdded == true){
            manualDeviceEntryBottomSheet?.dismiss()
        }
    }
}
