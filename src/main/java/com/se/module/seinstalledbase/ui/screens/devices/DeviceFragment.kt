/*
 * Shows the devices attached to one SWB asset in a two-tab pager and lets the user mark that SWB
 * as manufactured. The SWB asset and an optional site id arrive as arguments. When the site id is
 * blank, the asset detail is fetched first and the pager is built once it arrives. The view
 * model's status-update, asset-detail and error streams all report to the single onChanged
 * handler, which tells them apart by value type. Tab counts reported by the pages decide which
 * confirmation text the completion dialog shows. Confirming that dialog sends the status update;
 * its response returns the user to the listing.
 */
package com.se.module.seinstalledbase.ui.screens.devices

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.se.module.seinstalledbase.R
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseDialogCallback
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseTabCallback
import com.se.module.seinstalledbase.databinding.SeinstalledbaseFragmentDeviceBinding
import com.se.module.seinstalledbase.models.Asset
import com.se.module.seinstalledbase.models.AssetStatus
import com.se.module.seinstalledbase.models.AssetStatusResponse
import com.se.module.seinstalledbase.models.AssetType
import com.se.module.seinstalledbase.models.StatusSummary
import com.se.module.seinstalledbase.models.SummariesItem
import com.se.module.seinstalledbase.models.UIDialog
import com.se.module.seinstalledbase.models.UpdateAssetStatusRequest
import com.se.module.seinstalledbase.networks.repositories.AssetRepository
import com.se.module.seinstalledbase.networks.repositories.mock.MockAssetRepository
import com.se.module.seinstalledbase.ui.base.BaseSEInstalledBaseFragment
import com.se.module.seinstalledbase.ui.components.SEInstalledBaseDialog
import com.se.module.seinstalledbase.utils.setVisible
import com.se.module.seinstalledbase.utils.showSnackBar
import com.se.module.seinstalledbase.viewmodels.AssetViewModel

/**
 * Acts as its own LiveData observer, back stack listener, tab-count callback and dialog callback,
 * so every result and button press returns to this instance.
 */
class DeviceFragment : BaseSEInstalledBaseFragment(), Observer<Any?>,
    FragmentManager.OnBackStackChangedListener, SEInstalledBaseTabCallback,
    SEInstalledBaseDialogCallback {

    // View binding
    private lateinit var binding: SeinstalledbaseFragmentDeviceBinding

    // ViewModels
    private lateinit var assetViewModel: AssetViewModel

    // Adapters
    private lateinit var devicePagerAdapter: DevicePagerAdapter

    // Callbacks
    private var tabCallback: SEInstalledBaseTabCallback? = null
    /**
     * Assigned in attachEventHandlers and removed in onDestroyView, so each view gets exactly one
     * listener.
     */
    private lateinit var onPageChangeCallback: ViewPager.OnPageChangeListener

    // Data holders
    private var siteId: String? = null
    /**
     * Stays empty when no asset was passed, and that empty id is what the detail fetch and status
     * update then use.
     */
    private var swbId: String = ""
    private var swbAsset: Asset? = null
    /**
     * Drives which bottom buttons are visible: PENDING shows the action area, MANUFACTURED hides
     * it.
     */
    private var swbStatus: AssetStatus = AssetStatus.PENDING
    private val assetType = AssetType.DEVICE

    /**
     * Built on first use by showCompleteManufacturingView, or replaced earlier by
     * onAssetTabCountChange with text that matches the device counts.
     */
    private lateinit var uiDialog: UIDialog

    companion object {
        @JvmStatic
        fun newInstance(siteId: String? = null, swbAsset: Asset): DeviceFragment {
            val fragment = DeviceFragment()
            fragment.arguments = Bundle().apply {
                putString("siteId", siteId)
                putParcelable("swbAsset", swbAsset)
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            siteId = getString("siteId")
            // BundleCompat reads the typed parcelable the same way on old and new API levels.
            swbAsset = BundleCompat.getParcelable(this, "swbAsset", Asset::class.java)
            swbId = swbAsset?.id.orEmpty()
            // Falls back to PENDING when the asset is missing or reports no status.
            swbStatus = swbAsset?.getAssetStatus() ?: AssetStatus.PENDING
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SeinstalledbaseFragmentDeviceBinding.inflate(
            LayoutInflater.from(container!!.context),
            container,
            false
        ).also {
            // Subscribe for back stack changes
            parentFragmentManager.addOnBackStackChangedListener(this)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        assetViewModel = ViewModelProvider(
            this,
            AssetViewModel.AssetViewModelFactory(
                when (seInstalledBaseModuleStandardMode()) {
                    true -> {
                        AssetRepository(seInstalledBaseApiClient())
                    }

                    else -> {
                        MockAssetRepository()
                    }
                }
            )
        ).get(AssetViewModel::class.java)
        // All three streams share this fragment as observer, and onChanged routes each value by
        // its type.
        val resultList = arrayOf(
            assetViewModel.updateStatus,    // Update SWB status.
            assetViewModel.assetDetail,     // Retrieve SWB asset detail, if have.
            assetViewModel.error            // Any API failure.
        )
        resultList.forEach {
            it.observe(viewLifecycleOwner, this)
        }

        // Without a site id, fetch the SWB asset detail first
        // Otherwise, load the pager from the existing asset
        if (siteId.isNullOrBlank()) {
            // The Asset result comes back through onChanged, which copies its siteId and then
            // builds the pager.
            assetViewModel.getAssetDetail(assetId = swbId)
        } else {
            initDevicePager()
        }

        attachEventHandlers()
    }

    /**
     * Needs siteId to be non-null by now, either from the arguments or from the fetched asset.
     */
    private fun initDevicePager() {
        // Tab listing with status matching.
        devicePagerAdapter = DevicePagerAdapter(
            requireContext(),
            siteId!!,
            swbId,
            swbStatus,
            assetType,
            tabCallback,
            childFragmentManager
        )

        with(binding) {
            // Adapter with tab listeners
            viewPagerDevice.adapter = devicePagerAdapter
            tabLayoutDevice.setupWithViewPager(viewPagerDevice)

            // Turns the loader on. The shown code turns it off in onChanged and onDestroyView.
            actionCallback?.onDataLoaderUpdate(true)

            // This when covers only PENDING and MANUFACTURED with no else, so those are the two
            // statuses it handles.
            val isVisibleDeviceBtn = when (swbStatus) {
                AssetStatus.PENDING -> {
                    true
                }

                AssetStatus.MANUFACTURED -> {
                    false
                }
            }
            layoutBottomActionBtn.setVisible(isVisibleDeviceBtn)
        }
    }

    private fun attachEventHandlers() {
        // Viewpager listener
        onPageChangeCallback = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // For a MANUFACTURED SWB the whole action area is already hidden, so only a pending
            // SWB toggles the add button. It shows only on tab 0.
            override fun onPageSelected(position: Int) {

                // Show add device button only on the first tab
                if (swbStatus == AssetStatus.PENDING) {
                    binding.btnAddDevice.setVisible(position == 0)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        }
        binding.viewPagerDevice.addOnPageChangeListener(onPageChangeCallback)

        // Show complete manufacturing dialog
        binding.btnCompleteManufacturing.setOnClickListener {
            showCompleteManufacturingView()
        }

        // Go to device scanning listing
        binding.btnAddDevice.setOnClickListener {
            // Relies on siteId having been set when the pager was built.
            navCallback?.navToDeviceScanningView(siteId = siteId!!, swbId = swbId)
        }
    }

    private fun showCompleteManufacturingView() {
        // Once onAssetTabCountChange has assigned a dialog, this default text is not used.
        if (!::uiDialog.isInitialized) {
            uiDialog = UIDialog(
                resources.getString(R.string.seinstalledbase_complete_manufacturing_title1),
                resources.getString(R.string.seinstalledbase_complete_manufacturing_msg2),
                resources.getString(R.string.seinstalledbase_negative_btn_cancel),
                resources.getString(R.string.seinstalledbase_positive_btn_completed)
            )
        }

        SEInstalledBaseDialog
            .newInstance(
                uIDialog = uiDialog
            ).apply {
                show(parentFragmentManager, "CompleteManufacturing")
                isCancelable = false
                // Routes the dialog's buttons to onPositiveBtnClick and onNegativeBtnClick on this
                // fragment.
                setOnDialogCallback(this@DeviceFragment)
            }
    }

    /**
     * Only valid after initDevicePager has created the adapter. It asks every page fragment to
     * reload.
     */
    fun refreshDeviceListingData() {
        devicePagerAdapter.run {
            for (i in 0 until count) {
                (getDevicePagerFragment(i)).onRefresh()
            }
        }
    }

    fun showSwbInfo() {
        // Does nothing when no SWB asset was passed in.
        swbAsset?.run {
            bottomSheetCallback?.openSwbDetailBottomSheet(
                tag = "swbDetail",
                asset = this
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Uses the SWB name as the toolbar title, or an empty title when the asset or its name is
        // missing.
        actionCallback?.onToolbarTitleUpdate(swbAsset?.name.orEmpty())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set here so it is ready before initDevicePager hands it to the adapter. The pages then
        // report their counts to onAssetTabCountChange.
        tabCallback = this
    }

    override fun onDetach() {
        super.onDetach()
        tabCallback = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears any loader still showing from a pending request.
        actionCallback?.onDataLoaderUpdate(false)

        // Unsubscribe for viewpage listener.
        binding.viewPagerDevice.removeOnPageChangeListener(onPageChangeCallback)

        // Unsubscribe for back stack changes
        parentFragmentManager.removeOnBackStackChangedListener(this)
    }

    /**
     * Hides the loader first, because every value here ends a request.
     */
    override fun onChanged(value: Any?) {
        actionCallback?.onDataLoaderUpdate(false)

        when (value) {
            is AssetStatusResponse -> {
                var isBackToSwbListing = false
                activity?.run {
                    // The flag is true only when the activity has no back stack entries and its
                    // first fragment is a DeviceFragment. In that case the success snackbar is
                    // skipped.
                    val isOnlyHaveHomeFragment = supportFragmentManager.backStackEntryCount == 0
                    if (isOnlyHaveHomeFragment) {
                        isBackToSwbListing = supportFragmentManager.fragments.getOrNull(0) is DeviceFragment
                    }
                }
                // Back to SWB listing on success
                actionCallback?.onDataLoaderUpdate(false)
                if (activity != null && !isBackToSwbListing) {
                    requireActivity().showSnackBar(
                        String.format(
                            requireActivity().resources.getString(R.string.seinstalledbase_swb_complete_manufactured_success),
                            swbAsset?.name
                        )
                    )
                }

                //  Save params and back to asset listing
                navCallback?.handleOnBackPress(
                    bundle = Bundle().apply {
                        // These keys tell the previous screen which operation finished, along with
                        // the server status text and the SWB name.
                        putString("operation", "asset-swb-update")
                        putString("operationMsg", value.status)
                        putBoolean("operationStatus", false)
                        putString("swbAssetName", swbAsset?.name)
                    },
                    isBackToSwbListing
                )
            }

            is Asset -> {
                // The fetched asset supplies the site id that the pager and the add-device button
                // need.
                siteId = value.siteId
                initDevicePager()
            }

            is String -> {
                // Any string from the error stream shows the same error dialog, whatever the
                // message.
                errorHandling()
            }
        }
    }

    private fun errorHandling() {
        // This dialog has only a close button. The fragment's own tag is used both as the dialog
        // argument and as the show tag.
        val uiDialog = UIDialog(
            title = resources.getString(R.string.seinstalledbase_header_error_server),
            message = resources.getString(R.string.seinstalledbase_msg_error_unauthorized),
            negativeBtnText = resources.getString(R.string.seinstalledbase_negative_btn_close),
            iconRes = R.drawable.ic_face_unhappy,
            contentAlignment = Gravity.CENTER
        )

        SEInstalledBaseDialog
            .newInstance(
                uIDialog = uiDialog,
                tag = tag
            ).apply {
                show(parentFragmentManager, tag)
                isCancelable = false
                setOnDialogCallback(this@DeviceFragment)
            }
    }

    // Mark SWB as manufactured
    override fun onPositiveBtnClick(dialogSimpleClassName: String?, additionalData: Bundle?) {
        // The requested status is MANUFACTURED mapped for the SWB asset type, not the device type.
        val request = UpdateAssetStatusRequest(
            status = AssetStatus.MANUFACTURED.apiParam(AssetType.SWB)
        )
        assetViewModel.updateAsset(id = swbId, updateAssetStatusRequest = request)
        // The loader stays on until the update response or an error reaches onChanged.
        actionCallback?.onDataLoaderUpdate(true)
    }

    override fun onNegativeBtnClick(dialogSimpleClassName: String?, additionalData: Bundle?) {}

    override fun onSearchTabCountChange(summaries: List<SummariesItem>) {}

    /**
     * Picks the dialog text from the counts. Later checks overwrite earlier ones, so the last
     * match wins. For example, pending 0 and manufactured 3 selects msg2, while pending 2 selects
     * msg3.
     */
    override fun onAssetTabCountChange(statusSummaries: List<StatusSummary>) {
        // An empty list also counts as all zero, which hides the tabs and selects msg1.
        val isAllStatusEmpty = statusSummaries.all {
            it.count == 0
        }

        if (isAllStatusEmpty) {
            binding.tabLayoutDevice.setVisible(visible = false)

            // For no asset records
            // Override message
            uiDialog = UIDialog(
                resources.getString(R.string.seinstalledbase_complete_manufacturing_title1),
                resources.getString(R.string.seinstalledbase_complete_manufacturing_msg1),
                resources.getString(R.string.seinstalledbase_negative_btn_cancel),
                resources.getString(R.string.seinstalledbase_positive_btn_completed)
            )
        }

        val pendingStatus = statusSummaries.find {
            AssetStatus.PENDING.apiParam(AssetType.DEVICE) == it.status
        }

        // Any pending device selects the message that blocks completion.
        val blockCompletionByPending = (pendingStatus?.count ?: 0) > 0

        if (blockCompletionByPending) {
            uiDialog = UIDialog(
                resources.getString(R.string.seinstalledbase_complete_manufacturing_title1),
                resources.getString(R.string.seinstalledbase_complete_manufacturing_msg3),
                resources.getString(R.string.seinstalledbase_negative_btn_cancel),
                resources.getString(R.string.seinstalledbase_positive_btn_completed)
            )
        }

        val manufacturedStatus = statusSummaries.find {
            AssetStatus.MANUFACTURED.apiParam(AssetType.DEVICE) == it.status
        }

        // Completion needs no pending devices and at least one manufactured device.
        val allowCompletion = !blockCompletionByPending &&
                (manufacturedStatus?.count ?: 0) > 0

        if (allowCompletion) {
            // No pending device, allow SWB complete
            uiDialog = UIDialog(
                resources.getString(R.string.seinstalledbase_complete_manufacturing_title1),
                resources.getString(R.string.seinstalledbase_complete_manufacturing_msg2),
                resources.getString(R.string.seinstalledbase_negative_btn_cancel),
                resources.getString(R.string.seinstalledbase_positive_btn_completed)
            )
        }

        // Brings back tabs that an earlier all-zero report hid, once either count is non-zero.
        if (binding.tabLayoutDevice.visibility == View.GONE &&
            (blockCompletionByPending || allowCompletion)
        ) {
            binding.tabLayoutDevice.setVisible(visible = true)
        }


        // Update tab display with count
        statusSummaries.forEach {
            // The pending count labels tab 0 and the manufactured count labels tab 1. Other
            // statuses are ignored. A count of 4 shows as the label followed by " (4)".
            when (it.status) {
                AssetStatus.PENDING.apiParam(AssetType.DEVICE) -> {
                    val tab: TabLayout.Tab? =
                        binding.tabLayoutDevice.getTabAt(0)

                    tab?.text = String.format(
                        "%s (%s)",
                        resources.getString(R.string.seinstalledbase_swb_tab_inprogress),
                        it.count
                    )
                }

                AssetStatus.MANUFACTURED.apiParam(AssetType.DEVICE) -> {
                    val tab: TabLayout.Tab? =
                        binding.tabLayoutDevice.getTabAt(1)

                    tab?.text = String.format(
                        "%s (%s)",
                        resources.getString(R.string.seinstalledbase_device_tab_scanned),
                        it.count
                    )
                }
            }
        }
    }

    override fun onBackStackChanged() {
        // Looks at the last fragment in the activity's manager, not in the parent manager that
        // this listener is registered on.
        val fragmentCount = requireActivity().supportFragmentManager.fragments.size
        val topFragment = requireActivity().supportFragmentManager.fragments[fragmentCount - 1]
        // When this fragment is back on top, it restores its own toolbar title and back icon.
        if (topFragment is DeviceFragment) {
            actionCallback?.onToolbarTitleUpdate(swbAsset?.name.orEmpty())
            actionCallback?.onToolbarBackIconUpdate()
        }
    }

}
