/*
 * Shows one device asset in a bottom sheet and lets the user scan, edit, move or delete it,
 * depending on the device status and the status of its switchboard. onViewCreated fills the fields
 * from the asset passed in and starts a product search for pictures. When switchboard id,
 * switchboard status, model or brand are missing, it also asks AssetViewModel for the device
 * detail; a device detail that names a switchboard then triggers a second getAssetDetail for that
 * switchboard. Both replies arrive on the same assetDetail stream, and onChanged tells them apart
 * by asset type. Deleting goes from the options popup through a confirmation dialog back into
 * onPositiveBtnClick, and the deleteStatus reply is passed to the registered dialog callback
 * before the sheet closes.
 */
package com.se.module.seinstalledbase.ui.components.bottomsheets

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.se.module.seinstalledbase.R
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseDialogCallback
import com.se.module.seinstalledbase.constants.SEInstalledBaseConstant
import com.se.module.seinstalledbase.databinding.SeinstalledbaseBottomsheetDevicedetailBinding
import com.se.module.seinstalledbase.databinding.SeinstalledbasePopupDeviceMenuBinding
import com.se.module.seinstalledbase.helpers.AuthHelper
import com.se.module.seinstalledbase.models.Asset
import com.se.module.seinstalledbase.models.AssetStatus
import com.se.module.seinstalledbase.models.AssetStatusResponse
import com.se.module.seinstalledbase.models.AssetType
import com.se.module.seinstalledbase.models.UIDialog
import com.se.module.seinstalledbase.networks.repositories.AssetRepository
import com.se.module.seinstalledbase.networks.repositories.IAssetRepository
import com.se.module.seinstalledbase.networks.repositories.IProductRepository
import com.se.module.seinstalledbase.networks.repositories.ProductRepository
import com.se.module.seinstalledbase.networks.repositories.mock.MockAssetRepository
import com.se.module.seinstalledbase.networks.repositories.mock.MockProductRepository
import com.se.module.seinstalledbase.ui.base.BaseSEInstalledBaseBottomSheet
import com.se.module.seinstalledbase.ui.components.SEInstalledBaseDialog
import com.se.module.seinstalledbase.ui.screens.common.AssetImagePagerAdapter
import com.se.module.seinstalledbase.utils.formatData
import com.se.module.seinstalledbase.utils.loadImage
import com.se.module.seinstalledbase.utils.setVisible
import com.se.module.seinstalledbase.utils.toDate
import com.se.module.seinstalledbase.viewmodels.AssetViewModel
import com.se.module.seinstalledbase.viewmodels.ProductViewModel

/**
 * Every argument has a default, so the class can also be built with no arguments. A null swbStatus
 * means the switchboard status is not known yet, and onViewCreated then fetches it.
 */
class DeviceDetailBottomSheet(
    private val parentScreen: String = "",
    private var siteId: String = "",
    private var swbId: String = "",
    private val deviceAsset: Asset = Asset(type = "", commercialReference = "", id = "", siteId = "", status = ""),
    private var swbStatus: AssetStatus? = null
) : BaseSEInstalledBaseBottomSheet(),
    View.OnClickListener, Observer<Any?>, SEInstalledBaseDialogCallback {

    /**
     * Receives the delete result in observeAssetStatus; while it is null, a successful delete only
     * closes the sheet.
     */
    private var seInstalledBaseDialogCallback: SEInstalledBaseDialogCallback? = null
    /**
     * Built anew on each options click; showDeviceDeleteConfirmation checks isInitialized before
     * touching it.
     */
    private lateinit var popupWindow: PopupWindow
    private lateinit var assetViewModel: AssetViewModel
    private lateinit var productViewModel: ProductViewModel
    /**
     * First read in onCreateView, so the same binding is returned as the root and used by every
     * later method on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SeinstalledbaseBottomsheetDevicedetailBinding.inflate(layoutInflater)
    }
    private lateinit var assetImagePagerAdapter: AssetImagePagerAdapter
    private lateinit var tabLayoutMediator: TabLayoutMediator

    /**
     * Must be set before the delete reply arrives, or the success bundle is dropped.
     */
    fun setOnDialogCallback(dialogCallback: SEInstalledBaseDialogCallback) {
        seInstalledBaseDialogCallback = dialogCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.seinstalledbaseBottomSheetDialogStyle)
        // Recreated by the system (rotation, process restore): the device asset is gone, so close.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class's return value is ignored; this sheet's own binding root is shown
        // instead.
        super.onCreateView(inflater, container, savedInstanceState)
        // Runs before onViewCreated, which calls assetViewModel and would fail on the
        // uninitialized lateinit otherwise.
        initViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.txtDeviceStatus.text =
            "${resources.getString(R.string.seinstalledbase_asset_lbl_status)}:"
        binding.txtSerialNumber.text =
            "${resources.getString(R.string.seinstalledbase_device_scanned_sno)}:"
        binding.txtModel.text =
            "${resources.getString(R.string.seinstalledbase_asset_lbl_model)}:"
        binding.txtBrand.text =
            "${resources.getString(R.string.seinstalledbase_asset_lbl_brand)}:"
        binding.txtCommRef.text =
            "${resources.getString(R.string.seinstalledbase_asset_lbl_commercial_reference)}:"
        binding.txtLastModified.text =
            "${resources.getString(R.string.seinstalledbase_asset_lbl_last_modified)}:"

        // Fallback text for empty fields; it is null when no context is attached.
        val messageNoData = context?.resources?.getString(R.string.seinstalledbase_message_no_data)
        val messageTxtUnknown =
            context?.resources?.getString(R.string.seinstalledbase_asset_card_lbl_unknown)
                ?: ""
        // A null or blank name falls back to the unknown label, which is empty without a context.
        if (deviceAsset.name.isNullOrBlank().not()) {
            binding.txtDeviceName.setText(deviceAsset.name)
        } else {
            binding.txtDeviceName.setText(messageTxtUnknown)
        }
        // Status strings are compared through apiParam for the device type. If the asset status
        // matches neither manufactured nor pending, the status chip and buttons keep their layout
        // defaults.
        if (deviceAsset.status == AssetStatus.MANUFACTURED.apiParam(AssetType.DEVICE)) {
            binding.txtLastModified.text =
                "${resources.getString(R.string.seinstalledbase_device_tab_scanned)}:"
            binding.txtLastModifiedValue.text =
                deviceAsset.scanDate?.toDate()?.formatData() ?: messageNoData
            binding.txtDeviceStatusValue.text =
                resources.getString(R.string.seinstalledbase_device_tab_scanned)
            binding.txtDeviceStatusValue.background = AppCompatResources.getDrawable(
                view.context, R.drawable.bg_chip_complete
            )
            binding.txtDeviceStatusValue.setTextColor(
                AppCompatResources.getColorStateList(
                    view.context, R.color.seui_primary_active
                )
            )
            // A manufactured device is already scanned, so scanning is never offered in this
            // branch.
            binding.btnScanDevice.setVisible(false)

            // Options appear only while the switchboard is pending, so a device in any other
            // switchboard state cannot be changed from here.
            if (swbStatus == AssetStatus.PENDING) {
                binding.imgDeviceOptions.setVisible(true)
                binding.imgDeviceOptions.setOnClickListener(this)
            } else {
                binding.imgDeviceOptions.setVisible(false)
            }
        } else if (deviceAsset.status == AssetStatus.PENDING.apiParam(
                AssetType.DEVICE
            )
        ) {
            // Pending device: the chip reads in progress and the date comes from lastModifiedTime
            // instead of scanDate.
            binding.txtLastModified.text =
                "${resources.getString(R.string.seinstalledbase_asset_lbl_last_modified)}:"
            binding.txtDeviceStatusValue.text =
                resources.getString(R.string.seinstalledbase_swb_tab_inprogress)
            binding.txtDeviceStatusValue.background = AppCompatResources.getDrawable(
                view.context, R.drawable.bg_chip_incomplete
            )
            binding.txtDeviceStatusValue.setTextColor(
                AppCompatResources.getColorStateList(
                    view.context, R.color.seui_white
                )
            )
            binding.txtLastModifiedValue.text =
                deviceAsset.lastModifiedTime?.toDate()?.formatData() ?: messageNoData
            // For example, a pending device in a pending switchboard shows both the scan button
            // and the options icon; in any other switchboard state, both are hidden.
            if (swbStatus == AssetStatus.PENDING) {
                binding.btnScanDevice.setVisible(true)
                binding.imgDeviceOptions.setVisible(true)
                binding.btnScanDevice.setOnClickListener(this)
                binding.imgDeviceOptions.setOnClickListener(this)
            } else {
                binding.btnScanDevice.setVisible(false)
                binding.imgDeviceOptions.setVisible(false)
            }
        }
        // A null or blank serial number shows the no-data text rather than an empty field.
        if (deviceAsset.serialNumber.isNullOrBlank().not()) {
            binding.txtSerialNumberValue.setText(deviceAsset.serialNumber)
        } else {
            binding.txtSerialNumberValue.text = messageNoData
        }
        // The commercial reference is shown as is, even when blank.
        binding.txtCommRefValue.setText(deviceAsset.commercialReference)
        binding.txtModelValue.text = deviceAsset.model ?: messageNoData
        binding.txtBrandValue.text = deviceAsset.brand ?: messageNoData
        // Starts the picture search for this commercial reference; its result arrives later
        // through productViewModel observers.
        bindAssetImages()
        // For example, with swbId "" or a blank model, the device detail is fetched;
        // handleDeviceDetail then refreshes model and brand and may chain a switchboard fetch.
        if (swbId.isBlank() || swbStatus == null || deviceAsset.model.isNullOrBlank() || deviceAsset.brand.isNullOrBlank()) {
            assetViewModel.getAssetDetail(deviceAsset.id.orEmpty())
        }
    }

    private fun initViewModel() {
        // In standard mode the repository calls the API client; otherwise the mock repository
        // answers.
        val mockRepositoryObject: IAssetRepository =
            if (seInstalledBaseModuleStandardMode()) AssetRepository(
                seInstalledBaseApiClient()
            ) else MockAssetRepository()
        val modelFactory = AssetViewModel.AssetViewModelFactory(mockRepositoryObject)
        // Scoped to this fragment, so repeated view creation reuses the same view model.
        assetViewModel = ViewModelProvider(this, modelFactory).get(AssetViewModel::class.java)
        // This sheet is the single observer of both streams; onChanged sorts the values by type.
        assetViewModel.assetDetail.observe(viewLifecycleOwner, this)
        assetViewModel.deleteStatus.observe(viewLifecycleOwner, this)
        // getAssetDetail reports its failures on assetDetailError, not on error.
        assetViewModel.assetDetailError.observe(viewLifecycleOwner) { error ->
            if (error.isNullOrBlank().not()) {
                showServerErrorDialog("Server-Error", this)
            }
        }
        // Ends the loader started by onPositiveBtnClick. The error dialog goes to the parent
        // fragment manager, so it is not a child of this sheet when dismiss closes the sheet.
        assetViewModel.deleteStatusError.observe(viewLifecycleOwner) { error ->
            binding.loaderView.loader.setVisible(false)
            if (error.isNullOrBlank().not()) {
                showServerErrorDialog("Server-Error", this)
                dismiss()
            }
        }
    }

    private fun bindAssetImages() {
        // The same standard-mode switch as initViewModel picks the product repository.
        val mockRepositoryObject: IProductRepository =
            if (seInstalledBaseModuleStandardMode()) ProductRepository(seInstalledBaseApiClient()) else MockProductRepository()
        val factory = ProductViewModel.ProductViewModelFactory(mockRepositoryObject)
        productViewModel = ViewModelProvider(this, factory).get(ProductViewModel::class.java)
        productViewModel.productSearch.observe(viewLifecycleOwner) {
            // Any null link along the response chain yields an empty list, which takes the
            // fallback branch.
            val links = it?.getProductDetailByCommercialRefResponse?.productBean?.pictures?.picture?.map { picture ->
                picture.pictureDocumentReference
            }.orEmpty()
            if (links.isEmpty().not()) {
                binding.imgPlaceholderDevice.setVisible(false)
                binding.viewPagerDeviceImgs.setVisible(true)
                binding.tabLayoutDeviceImgDots.setVisible(true)
                // Each emission builds a new adapter and mediator over the current list of links.
                assetImagePagerAdapter = AssetImagePagerAdapter(links, this)
                binding.viewPagerDeviceImgs.adapter = assetImagePagerAdapter
                // The empty configure block leaves the tabs without labels, so they serve as page
                // dots for the pager.
                tabLayoutMediator =
                    TabLayoutMediator(
                        binding.tabLayoutDeviceImgDots,
                        binding.viewPagerDeviceImgs
                    ) { _, _ -> }
                tabLayoutMediator.attach()
            } else {
                binding.imgPlaceholderDevice.setVisible(true)
                // With no pictures, the placeholder loads an image built from the commercial
                // reference.
                val dummyProductImageUrl = String.format(
                    DSL_URI_FORMAT,
                    deviceAsset.commercialReference
                )
                binding.imgPlaceholderDevice.loadImage(dummyProductImageUrl)
            }
        }
        // A search error gives the same fallback image as an empty picture list.
        productViewModel.error.observe(viewLifecycleOwner) {
            if (it.isNullOrBlank().not()) {
                binding.imgPlaceholderDevice.setVisible(true)
                val dummyProductImageUrl = String.format(
                    DSL_URI_FORMAT,
                    deviceAsset.commercialReference
                )
                binding.imgPlaceholderDevice.loadImage(dummyProductImageUrl)
            }
        }
        // Country and language are read from AuthHelper at call time and sent with the search.
        val countryCode = AuthHelper.getCountryCode(requireContext())
        val languageCode = AuthHelper.getLanguageCode(requireContext())
        productViewModel.getProductSearch(
            countryCode,
            languageCode,
            deviceAsset.commercialReference
        )
    }

    override fun onClick(view: View) {
        // Only the options icon and scan button register this listener; other ids are ignored.
        when (view.id) {
            R.id.imgDeviceOptions -> showDeviceOptions()

            R.id.btnScanDevice -> showDeviceScanningView()
        }
    }

    /**
     * The identifier is both the fragment tag and the name given to the dialog; dialogCallback
     * receives its button clicks.
     */
    private fun showServerErrorDialog(
        identifier: String,
        dialogCallback: SEInstalledBaseDialogCallback
    ) {
        val dialogFragment = SEInstalledBaseDialog.newInstance(
            UIDialog(
                resources.getString(R.string.seinstalledbase_header_error_server),
                resources.getString(R.string.seinstalledbase_msg_error_unauthorized),
                null,
                resources.getString(R.string.seinstalledbase_negative_btn_close),
                R.drawable.ic_face_unhappy,
                Gravity.CENTER,
                Gravity.CENTER
            ), identifier
        )
        dialogFragment.show(parentFragmentManager, identifier)
        // Not cancelable, so back press or an outside touch cannot close it without a button.
        dialogFragment.isCancelable = false
        dialogFragment.setOnDialogCallback(dialogCallback)
    }

    /**
     * The menu inflates against binding.root without attaching to it, then shows under the options
     * icon.
     */
    private fun showDeviceOptions() {
        val inflater =
            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view =
            inflater.inflate(R.layout.seinstalledbase_popup_device_menu, binding.root, false)
        // As wide as its words. Because the window is focusable, a touch outside it dismisses it.
        popupWindow = PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true)
        popupWindow.showAsDropDown(binding.imgDeviceOptions)
        val popUpbinding = SeinstalledbasePopupDeviceMenuBinding.bind(view)
        // A manufactured device allows only moving; a pending one also allows edit and delete. Any
        // other status keeps the layout's visibility.
        if (deviceAsset.status == AssetStatus.MANUFACTURED.apiParam(AssetType.DEVICE)) {
            popUpbinding.btnEditDevice.setVisible(false)
            popUpbinding.btnDeleteDevice.setVisible(false)
        } else if (deviceAsset.status == AssetStatus.PENDING.apiParam(AssetType.DEVICE)) {
            popUpbinding.btnEditDevice.setVisible(true)
            popUpbinding.btnDeleteDevice.setVisible(true)
        }
        // Each action closes the popup first, then opens its next view.
        popUpbinding.btnEditDevice.setOnClickListener {
            popupWindow.dismiss()
            showDeviceEditView()
        }
        popUpbinding.btnDeleteDevice.setOnClickListener {
            popupWindow.dismiss()
            showDeviceDeleteConfirmation()
        }
        // Move has no status check here and is wired whatever the status.
        popUpbinding.btnMoveDevice.setOnClickListener {
            popupWindow.dismiss()
            showMoveDeviceView()
        }
    }

    /**
     * Sends the site, switchboard and device ids the scanner needs; when navCallback is null,
     * nothing happens.
     */
    private fun showDeviceScanningView() {
        navCallback?.navToDeviceScanningView(
            siteId,
            swbId,
            deviceAsset.commercialReference,
            deviceAsset.id,
            deviceAsset.name
        )
    }

    /**
     * swbStatus is passed so the edit screen knows the switchboard state loaded here or fetched
     * later.
     */
    private fun showDeviceEditView() {
        navCallback?.navToEditDevice(siteId, swbId, deviceAsset, swbStatus)
    }

    private fun showMoveDeviceView() {
        navCallback?.navToMoveDeviceView(siteId, swbId, deviceAsset)
    }

    /**
     * The confirmation reports back to this sheet, so its positive click starts the delete in
     * onPositiveBtnClick.
     */
    private fun showDeviceDeleteConfirmation() {
        val dialogFragment = SEInstalledBaseDialog.newInstance(
            UIDialog(
                resources.getString(R.string.seinstalledbase_device_delete_title),
                resources.getString(R.string.seinstalledbase_device_delete_msg),
                resources.getString(R.string.seinstalledbase_negative_btn_close),
                resources.getString(R.string.seinstalledbase_positive_btn_device_delete),
                R.drawable.ic_warning,
                Gravity.CENTER,
                Gravity.CENTER
            )
        )
        dialogFragment.show(parentFragmentManager, "DeviceDeleteConfirmation")
        dialogFragment.isCancelable = false
        dialogFragment.setOnDialogCallback(this)
        // The guard keeps the call from failing on the lateinit when no popup has been built yet.
        if (::popupWindow.isInitialized) {
            popupWindow.dismiss()
        }
    }

    /**
     * Values of any other type, including null, are ignored.
     */
    override fun onChanged(it: Any?) {
        when (it) {
            is Asset -> observeAssetDetail(it)

            is AssetStatusResponse -> observeAssetStatus()
        }
    }

    private fun observeAssetDetail(asset: Asset) {
        // Only device and switchboard assets are handled; any other type is dropped.
        when (asset.getAssetType()) {
            AssetType.DEVICE -> handleDeviceDetail(asset)

            AssetType.SWB -> handleSwbDetail(asset)

            else -> {}
        }
    }

    /**
     * Updates the fields with the fetched device detail, keeping the labels chosen by the status
     * of the device passed in.
     */
    private fun handleDeviceDetail(asset: Asset) {
        val messageNoData = context?.resources?.getString(R.string.seinstalledbase_message_no_data)
        // In both cases the shown value becomes the fetched lastModifiedTime, replacing a scan
        // date shown earlier; any other status leaves it unchanged.
        if (deviceAsset.status == AssetStatus.MANUFACTURED.apiParam(AssetType.DEVICE)) {
            binding.txtLastModifiedValue.text =
                asset.lastModifiedTime?.toDate()?.formatData() ?: messageNoData
        } else if (deviceAsset.status == AssetStatus.PENDING.apiParam(AssetType.DEVICE)) {
            binding.txtLastModifiedValue.text =
                asset.lastModifiedTime?.toDate()?.formatData() ?: messageNoData
        }

        binding.txtModelValue.text = asset.model ?: messageNoData
        binding.txtBrandValue.text = asset.brand ?: messageNoData

        // The switchboard is fetched only when its context is still missing. Its reply is a
        // switchboard asset handled by handleSwbDetail, so it cannot re-enter this branch.
        if (asset.switchboardId?.trim()
                ?.isNotEmpty() == true && (swbId.isBlank() || swbStatus == null)
        ) {
            assetViewModel.getAssetDetail(asset.switchboardId.orEmpty())
        }
    }

    /**
     * Fills the switchboard context that onViewCreated lacked; later navigation calls use these
     * updated fields.
     */
    private fun handleSwbDetail(asset: Asset) {
        siteId = asset.siteId.orEmpty()
        swbId = asset.id.orEmpty()
        // The parsed status drives the same visibility rules that onViewCreated applies.
        swbStatus = AssetStatus.typeOf(asset.status)
        if (deviceAsset.status == AssetStatus.MANUFACTURED.apiParam(AssetType.DEVICE)) {
            if (swbStatus == AssetStatus.PENDING) {
                binding.imgDeviceOptions.setVisible(true)
                binding.imgDeviceOptions.setOnClickListener(this)
            } else {
                binding.imgDeviceOptions.setVisible(false)
            }
        } else if (deviceAsset.status == AssetStatus.PENDING.apiParam(AssetType.DEVICE)) {
            if (swbStatus == AssetStatus.PENDING) {
                binding.btnScanDevice.setVisible(true)
                binding.imgDeviceOptions.setVisible(true)
                binding.btnScanDevice.setOnClickListener(this)
                binding.imgDeviceOptions.setOnClickListener(this)
            } else {
                binding.btnScanDevice.setVisible(false)
                binding.imgDeviceOptions.setVisible(false)
            }
        }
    }

    /**
     * Runs when deleteStatus emits a response: the loader ends, the result goes to the registered
     * callback and the sheet closes.
     */
    private fun observeAssetStatus() {
        binding.loaderView.loader.setVisible(false)
        val data = Bundle().apply {
            putString(BUNDLE_KEY_OPERATION, OPERATION_DEVICE_DELETE)
            putString(BUNDLE_KEY_ASSET_NAME, deviceAsset.name)
            putString(BUNDLE_KEY_PARENT_SCREEN, parentScreen)
        }
        // The tag reads "DeviceDetailBottomSheet::DeleteDevice-Successful", letting the receiver
        // tell this result apart.
        seInstalledBaseDialogCallback?.onPositiveBtnClick(
            "${DeviceDetailBottomSheet::class.simpleName}::DeleteDevice-Successful",
            data
        )
        dismiss()
    }

    /**
     * Starts the delete for a positive click from a dialog that registered this sheet, except the
     * server error dialog, whose positive button only closes it. The loader stays visible until
     * deleteStatus or deleteStatusError emits.
     */
    override fun onPositiveBtnClick(dialogSimpleClassName: String?, additionalData: Bundle?) {
        if (dialogSimpleClassName == "${SEInstalledBaseConstant.SEInstalledBaseDialogClassName}::Server-Error") return
        binding.loaderView.loader.setVisible(true)
        assetViewModel.deleteAsset(deviceAsset.id.orEmpty())
    }

    /**
     * A negative click from either dialog needs no action here.
     */
    override fun onNegativeBtnClick(dialogSimpleClassName: String?, additionalData: Bundle?) {}

    companion object {
        // Product image URL used when the product search yields no pictures
        private const val DSL_URI_FORMAT = "https://dsl.vendor.example/v1/products/%s/image"
        /**
         * Keys of the bundle handed to onPositiveBtnClick when a delete succeeds.
         */
        private const val BUNDLE_KEY_OPERATION = "operation"
        private const val BUNDLE_KEY_ASSET_NAME = "assetName"
        private const val BUNDLE_KEY_PARENT_SCREEN = "parentScreen"
        private const val OPERATION_DEVICE_DELETE = "asset-device-delete"
    }

}
