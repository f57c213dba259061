/*
 * Shows the handling units of one delivery and drives check-in, missing-unit reporting, export and
 * delivery-note PDF download from that data, all through a view model shared with the activity.
 * onCreateView builds the repository and view-model factory. onViewCreated reads the navigation
 * arguments, starts either the purchase-id lookup or a direct delivery load, registers every
 * LiveData observer in initObservers, and then builds the account selection dialog. The observers
 * rebuild the list and unit count from delivery data, set the kebab menu items from the two
 * unit-number lists, and turn status codes and errors into dialogs or the account selection flow.
 * A country code of SG switches the check-in, export and menu rules throughout, and leaving the
 * screen clears the activity's whole view-model store before navigating to the deliveries landing
 * screen.
 */
package com.se.module.sedeliverynote.activities.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsetsController
import android.widget.Button
import android.widget.ListPopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.se.module.sedeliverynote.R
import com.se.module.sedeliverynote.SEDeliveryNoteModule
import com.se.module.sedeliverynote.SEDeliveryNoteSupport
import com.se.module.sedeliverynote.activities.adapters.SEDeliveryNoteCustomSpinnerAdapter
import com.se.module.sedeliverynote.activities.adapters.SEDeliveryNoteUnitDetailsRecyclerAdapter
import com.se.module.sedeliverynote.activities.viewmodel.SEDeliveryNoteUnitDetailsSharedViewModel
import com.se.module.sedeliverynote.activities.viewmodel.SEDeliveryNoteViewModelFactory
import com.se.module.sedeliverynote.analytics.SEDeliveryNoteAnalyticConstants
import com.se.module.sedeliverynote.data.local.db.database.AppDatabase
import com.se.module.sedeliverynote.data.local.db.entity.DeliveryWithHandlingUnits
import com.se.module.sedeliverynote.data.local.db.entity.HandlingUnitDetails
import com.se.module.sedeliverynote.data.local.db.model.MaterialDetails
import com.se.module.sedeliverynote.data.repository.DeliveryDetailsRepository
import com.se.module.sedeliverynote.databinding.SedeliverynoteFragmentUnitDetailsListBinding
import com.se.module.sedeliverynote.databinding.SedeliverynoteLayoutDialogAccountSelectionBinding
import com.se.module.sedeliverynote.helpers.TimeZoneHelper
import com.se.module.sedeliverynote.helpers.network.NetworkHelper
import com.se.module.sedeliverynote.helpers.sePersistance.UserInformationHelper
import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics
import com.se.module.semodulemanager.model.SEModule
import com.se.module.sedeliverynote.helpers.Utility
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SEDeliveryNoteUnitDetailsListFragment : Fragment() {
    internal lateinit var binding: SedeliverynoteFragmentUnitDetailsListBinding
    private lateinit var recyclerview: RecyclerView
    private lateinit var adapter: SEDeliveryNoteUnitDetailsRecyclerAdapter
    /**
     * Set only by the deliveryData observer when non-null data arrives; the check-in handlers read
     * it, and the Singapore path checks isInitialized before doing so.
     */
    private lateinit var mDeliveryWithHuDetails: DeliveryWithHandlingUnits
    private lateinit var factory: SEDeliveryNoteViewModelFactory
    /**
     * Scoped to the activity, so other fragments of the same activity share it; the factory lambda
     * runs only if the activity's store holds no instance yet, which is why factory must be
     * assigned in onCreateView before the first access in onViewCreated.
     */
    private val viewModel: SEDeliveryNoteUnitDetailsSharedViewModel by activityViewModels { factory }
    /**
     * Gate for the error dialogs: each gated dialog shows only while this is 1 and bumps it to 2,
     * so at most one of them appears per fragment instance; the PDF error dialog and the 4xx
     * code-and-message dialog are not gated.
     */
    private var alertCount = 1
    private lateinit var menuItemExportDoc: MenuItem
    private lateinit var menuItemMissingUnit: MenuItem
    /**
     * Read from the isExported argument; it picks the check-in button label for non-SG users and
     * is passed on to export navigation and check-in.
     */
    private var isExported = false
    private lateinit var deliveryNum: String
    private lateinit var accessToken: String
    /**
     * Non-null when the landing screen passed a delivery number; then the delivery loads through
     * setDeliveryData, and the userInfo observer skips getUnit.
     */
    private var deliveryNumberFromLanding: String? = null
    /**
     * Keeps a second tap from calling show on a popup that is already open; the dismiss listener
     * resets it.
     */
    private var isKebabMenuShowing = false
    /**
     * Upper-cased once when the fragment is constructed; a null country code becomes empty, which
     * takes the non-SG branch everywhere.
     */
    private var mCountryCode = SEDeliveryNoteModule.countryCode?.uppercase() ?: ""
    /**
     * True from the moment the account selection dialog is shown until Retry or Cancel; while it
     * is true, new map values refresh only the account list and leave the business unit choice
     * alone.
     */
    private var isShowingAccountSelectionAlert = false
    private lateinit var accountSelectionDialogBinding: SedeliverynoteLayoutDialogAccountSelectionBinding
    private lateinit var accountSelectionDialogAlert: AlertDialog
    /**
     * Backing lists handed to the two spinner adapters; they are cleared and refilled in place and
     * never reassigned.
     */
    private val accountIdSpinnerListData = mutableListOf<String>()
    private val businessUnitSpinnerListData = mutableListOf<String>()

    private lateinit var businessUnitsAdapter: SEDeliveryNoteCustomSpinnerAdapter
    private lateinit var accountIdsAdapter: SEDeliveryNoteCustomSpinnerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On Android 11 and later the status bar goes through WindowInsetsController: the first
        // call clears the light-status-bar bit (value 0 under that mask), the second sets it, and
        // then the bar colour is applied; a null controller leaves everything unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val window = requireActivity().window
            val windowInsetsController = window.decorView.windowInsetsController
            if (windowInsetsController != null) {
                windowInsetsController.setSystemBarsAppearance(
                    0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
                windowInsetsController.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
                window.statusBarColor = ContextCompat.getColor(
                    requireActivity(), R.color.Sedeliverynote_statusbar_color
                )
            }
        } else {
            // Before Android 11, statusBarColor takes effect only with
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and FLAG_TRANSLUCENT_STATUS cleared, hence the
            // two flag calls before the colour.
            val window = requireActivity().window
            window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(
                requireActivity(), R.color.Sedeliverynote_statusbar_color
            )
        }
        // Registered with this fragment as lifecycle owner, so system back is intercepted only
        // while the fragment is at least started; it goes down the same path as the header back
        // button.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleOnBackPress()
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            SedeliverynoteFragmentUnitDetailsListBinding.inflate(
                inflater,
                container,
                false
            )
        // A new repository and factory are built on every view creation from the database DAOs;
        // the factory is consulted only when the activity has no shared view model yet.
        val supportRepository = SEDeliveryNoteSupport
        val dao = AppDatabase.getDatabase(requireActivity()).deliveriesDao()
        val handlingUnitArticlesDao = AppDatabase.getDatabase(requireActivity()).handlingUnitsDao()
        val repo = DeliveryDetailsRepository(
            dao,
            handlingUnitArticlesDao
        )

        factory = SEDeliveryNoteViewModelFactory(
            supportRepository,
            repo,
            requireContext(),
        )
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These keys must match the ones the navigating screens use; a missing isExported reads as
        // false, and missing strings read as null.
        isExported = arguments?.getBoolean("isExported") == true
        val missingUnitNumber = arguments?.getString("Missing Unit Num")
        deliveryNumberFromLanding = arguments?.getString("delivery Number")
        // Check-in starts disabled with the spinner showing; the progress observer re-enables it
        // once loading ends and the country rule is met.
        viewModel.enableCheckInButton(false)
        viewModel.setProgressBarVisibility(true)

        setDownloadVisibility(false)
        if (isExported && mCountryCode != "SG") {
            binding.btnCheckIn.text = getString(R.string.sedeliverynote_export_again)
        } else {
            binding.btnCheckIn.text = getString(R.string.sedeliverynote_check_in)
        }

        binding.layoutHeader.headerTextview.text =
            resources.getText(R.string.sedeliverynote_unit_details)

        // deliveryNum is read once here; a null current delivery number gives an empty string,
        // which is then sent to the API calls.
        viewModel.setLastMissingHuNumber(missingUnitNumber)
        deliveryNum = viewModel.currentDeliveryNumber.value.orEmpty()
        accessToken = UserInformationHelper.getACCESS_TOKEN(requireContext())
        val contactId = UserInformationHelper.getCONTACT_ID(requireContext())
        recyclerview = binding.list
        recyclerview.layoutManager = LinearLayoutManager(requireActivity())
        // The first adapter shows the view model's current unit list; whenever delivery data
        // arrives it is replaced by a fresh, sorted adapter.
        adapter =
            SEDeliveryNoteUnitDetailsRecyclerAdapter(viewModel.unitDetailsList.value, null)

        recyclerview.adapter = adapter
        // Without a network the spinner is hidden, a no-network dialog opens and no load is
        // started.
        if (!NetworkHelper.isNetworkAvailable(requireActivity())) {
            viewModel.setProgressBarVisibility(false)
            NetworkHelper.openNoNetworkDialog(requireActivity())
        } else {
            // With no landing delivery number, the purchase id is looked up first and the userInfo
            // observer then calls getUnit; with one, the delivery data is loaded directly by that
            // number.
            val callUnitApi = deliveryNumberFromLanding
            if (callUnitApi == null) {
                viewModel.getPurchaseId(accessToken, contactId, deliveryNum)
            } else {
                viewModel.setDeliveryData(accessToken, callUnitApi)
            }
        }
        // The observers are registered before the account dialog exists. This works because
        // LiveData delivers values only once the view lifecycle has started, which is after
        // onViewCreated returns.
        initObservers()

        val popUpMenu = PopupMenu(requireActivity(), binding.imgBtnKebabMenu)
        popUpMenu.menuInflater.inflate(R.menu.sedeliverynote_menu_kebab, popUpMenu.menu)
        // Export starts hidden and missing-unit visible; the boxNumberList and
        // allHuNumberListFromDelivery observers set their final state.
        menuItemExportDoc = popUpMenu.menu.findItem(R.id.item_export_doc)
        menuItemExportDoc.isVisible = false
        menuItemMissingUnit = popUpMenu.menu.findItem(R.id.item_missing_unit)
        menuItemMissingUnit.isVisible = true

        popUpMenu.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.item_export_doc) {
                viewModel.setNavigationForExport(findNavController(), isExported)
                true
            } else if (menuItem.itemId == R.id.item_missing_unit) {
                setNavigationForMissingUnit()
                true
            } else if (menuItem.itemId == R.id.item_delivery_note) {
                // Shows the download overlay, then requests the PDF URL; the landing delivery
                // number is used when non-empty, and a missing purchaser id or business unit is
                // sent as an empty string. The URL comes back through pdfRemoteStorageURL.
                setDownloadVisibility(true)
                viewModel.getPdfUrlAPI(
                    accessToken,
                    viewModel.currentPurchaserId.value
                        ?: "",
                    if (deliveryNumberFromLanding.isNullOrEmpty()) deliveryNum else deliveryNumberFromLanding.toString(),
                    viewModel.currentBusinessUnit.value
                        ?: ""
                )
                true
            } else {
                false
            }
        }

        binding.imgBtnKebabMenu.setOnClickListener {
            if (!isKebabMenuShowing) {
                popUpMenu.show()
                isKebabMenuShowing = true
            }
        }

        popUpMenu.setOnDismissListener {
            isKebabMenuShowing = false
        }

        binding.layoutHeader.headerBackImageButton.setOnClickListener {
            handleOnBackPress()
        }

        // Opens the scanner with origin Delivery Details, after the view model's error response
        // and status code are reset through setErrorResponseAndStatusCode.
        binding.fab.fab.setOnClickListener {
            viewModel.setErrorResponseAndStatusCode()
            val bundle = bundleOf(
                "origin" to "Delivery Details"
            )

            findNavController().navigate(
                R.id.sedeliverynoteAction_unitDetailsListFragment_to_scannerFragment,
                bundle
            )
        }
        Log.d("mCountryCodemCountryCode", mCountryCode)
        // Singapore users check in at once and then see an information dialog; users in other
        // countries first get a confirmation dialog.
        binding.btnCheckIn.setOnClickListener {
            context?.let { context ->
                if (mCountryCode == "SG") {
                    setAlertDialogSingapore(context)
                } else {
                    setAlertDialogOtherCountries(context)
                }
            }
        }

        binding.imgBtnMissingUnit.setOnClickListener {
            setNavigationForMissingUnit()
        }

        // Must stay in onViewCreated: the observers and the spinner updates use the lateinit
        // dialog, dialog binding and adapters that are created here.
        setAccountSelectionAlert()
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen-view event on every resume, including returns from other screens.
        setAnalyticsForUnitDetailsScreen()
    }

    /**
     * The overlay, its spinner and its label are toggled together; GONE takes them out of the
     * layout instead of only hiding them.
     */
    fun setDownloadVisibility(isVisible: Boolean) {
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.layoutDownload.downloadView.visibility = visibility
        binding.layoutDownload.progressBar.visibility = visibility
        binding.layoutDownload.textDownload.visibility = visibility
    }

    private fun downloadPdfFile(fileUrl: String) {
        // Runs on the IO dispatcher in the fragment's lifecycleScope, so the blocking network call
        // stays off the main thread and is tied to the fragment's lifecycle rather than the
        // view's.
        lifecycleScope.launch(Dispatchers.IO) {
            downloadPdfFileBody(fileUrl, this@SEDeliveryNoteUnitDetailsListFragment)
        }
    }

    /**
     * The download overlay is hidden first, so it disappears whether or not a viewer is found.
     */
    private fun openFile(file: File) {
        setDownloadVisibility(false)

        try {
            // The authority is the package name plus .provider and must match a FileProvider
            // declared for the app, with paths that cover the Downloads or files directory. A
            // mismatch throws and lands in the catch, just like a missing PDF viewer.
            val authority = requireContext().packageName + ".provider"
            val uri = FileProvider.getUriForFile(requireContext(), authority, file)
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/pdf")
                // Grants the viewer temporary read access to the content URI, since the file
                // itself is private to the app.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(requireContext(), "No app found to open file", Toast.LENGTH_SHORT).show()
        }
    }

    /** Downloads the delivery-note PDF into the app's Downloads folder and opens it; a failure shows a toast. */
    private suspend fun downloadPdfFileBody(fileUrl: String, fragment: SEDeliveryNoteUnitDetailsListFragment) {
        try {
            // execute blocks, which is why this body runs only on the IO dispatcher; a new client
            // is created for every download.
            val response = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(fileUrl).build()).execute()
            // Any non-2xx code closes the response and ends in the catch; for example, a 404 shows
            // Error: Server returned 404.
            if (!response.isSuccessful) { response.close(); throw Exception("Server returned ${response.code}") }
            // Falls back to internal storage when external storage is unavailable.
            val dir = fragment.requireContext().getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS) ?: fragment.requireContext().filesDir
            // outputStream truncates and overwrites any earlier file with the same name.
            val file = File(dir, "Delivery_note_" + Utility.extractThirdSegmentAfterPdf(fileUrl) + ".pdf")
            // Both streams are closed by use; a null body throws and shows Error: Empty response
            // body.
            response.body?.byteStream()?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: throw Exception("Empty response body")
            // Opening the file and showing the toast both touch the UI, so they switch back to the
            // main thread.
            kotlinx.coroutines.withContext(Dispatchers.Main) { fragment.openFile(file) }
        } catch (e: Exception) {
            kotlinx.coroutines.withContext(Dispatchers.Main) {
                fragment.setDownloadVisibility(false)
                Toast.makeText(fragment.requireContext(), "Error: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** A null or empty URL starts no download. */
    private fun initObserversPdfBody(fragment: SEDeliveryNoteUnitDetailsListFragment, fileUrl: String?) {
        if (!fileUrl.isNullOrEmpty()) fragment.downloadPdfFile(fileUrl)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initObservers() {

        // While the account dialog is open, only its own spinner is toggled and the check-in state
        // is left alone. Otherwise, hiding the spinner recomputes check-in: SG needs loaded
        // delivery data, and other countries need isAtLeastOneCheckedMaterial to be true.
        viewModel.isProgressBarVisible.observe(viewLifecycleOwner) { isVisible ->
            if (accountSelectionDialogAlert.isShowing) {
                accountSelectionDialogBinding.progressBar.visibility =
                    if (isVisible) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            } else {
                if (isVisible) {
                    binding.progressBar.visibility = View.VISIBLE
                    viewModel.enableCheckInButton(false)
                } else {
                    binding.progressBar.visibility = View.GONE
                    Log.d("mCountryCode123", mCountryCode)
                    if (mCountryCode == "SG") {
                        if (null != viewModel.deliveryData.value) {
                            viewModel.enableCheckInButton(true)
                        } else {
                            viewModel.enableCheckInButton(false)
                        }
                    } else {
                        if (viewModel.isAtLeastOneCheckedMaterial.value == true) {
                            viewModel.enableCheckInButton(true)
                        } else {
                            viewModel.enableCheckInButton(false)
                        }
                    }
                }
            }
        }

        // Acts only while the last error code is Invalid_DeliveryNoteNumber or Not_Authorized. The
        // first time, it shows the dialog and fills the business units from the map keys, which
        // selects the first key. On every run it then lists the accounts of the current business
        // unit, selects the first and hides the spinner.
        viewModel.userBusinessAccountInfoMap.observe(viewLifecycleOwner) { userInfoMap ->
            if ((viewModel.errorResponse.value?.code == "Invalid_DeliveryNoteNumber") ||
                (viewModel.errorResponse.value?.code == "Not_Authorized")
            ) {
                if (!isShowingAccountSelectionAlert) {
                    if (!accountSelectionDialogAlert.isShowing) {
                        isShowingAccountSelectionAlert = true
                        accountSelectionDialogAlert.show()
                    }
                    val businessUnitListData = viewModel.userBusinessAccountInfoMap.value?.keys?.toMutableList() ?: mutableListOf()
                    updateBusinessUnitSpinnerData(businessUnitListData)
                }

                // Runs after the business unit update, so on first showing the accounts belong to
                // the first key; a business unit missing from the map gives an empty list, which
                // leaves the previous account selection in place.
                val accountList = userInfoMap[viewModel.currentBusinessUnit.value]?.toList() ?: emptyList<String>()
                updateAccountIdSpinnerData(accountList)
                viewModel.setProgressBarVisibility(false)
            }
        }

        // Each new URL is passed on from a main-thread coroutine; initObserversPdfBody then starts
        // the IO download.
        viewModel.pdfRemoteStorageURL.observe(viewLifecycleOwner) { fileUrl ->
            lifecycleScope.launch {
                initObserversPdfBody(this@SEDeliveryNoteUnitDetailsListFragment, fileUrl)
            }
        }

        // Needs both a purchase id and a business unit; then both are stored and, on the
        // purchase-id path only, the unit load starts. Incomplete user info does nothing.
        viewModel.userInfo.observe(viewLifecycleOwner) { userInfo ->
            if (!userInfo?.purchaseId.isNullOrEmpty() && !userInfo?.businessUnit.isNullOrEmpty()) {
                viewModel.setCurrentPurchaserId(userInfo?.purchaseId)
                viewModel.setCurrentBusinessUnit(userInfo?.businessUnit)
                viewModel.setProgressBarVisibility(true)

                if (deliveryNumberFromLanding == null) {
                    viewModel.getUnit(
                        accessToken, viewModel.currentPurchaserId.value ?: "",
                        deliveryNum, viewModel.currentBusinessUnit.value
                            ?: ""
                    )
                }
            }
        }

        // A delivery number of 12345, for example, shows as the delivery label followed by a space
        // and 12345; null shows the label with a trailing space.
        viewModel.currentDeliveryNumber.observe(viewLifecycleOwner) { delDetails ->
            val delivery =
                getString(R.string.sedeliverynote_delivery) + " " + (delDetails.orEmpty())
            binding.txtDeliveryNoteNumber.text = delivery
        }

        viewModel.deliveryData.observe(viewLifecycleOwner) { DeliveryDetails ->
            Log.d("ContentValues", "DeliveryDetails-- ${Gson().toJson(DeliveryDetails)}")
            // A null value hides the spinner and shows the no-data toast, leaving the list
            // untouched.
            if (DeliveryDetails != null) {
                var atLeastOneSelectedHU: MutableList<MaterialDetails> = ArrayList()
                var atLeastOneHUWithNoMaterials = mutableListOf<HandlingUnitDetails>()
                mDeliveryWithHuDetails = DeliveryDetails
                // Stop at the first unit that has a checked material or has no materials at all
                for (hu in mDeliveryWithHuDetails.handlingUnitDetailsList.orEmpty()) {
                    val huMaterialDetails =
                        hu.materialDetailsList.orEmpty().find { it.isChecked.toString() == "true" }
                    huMaterialDetails?.let { atLeastOneSelectedHU.add(it) }
                    val firstHuWithMaterialList = hu.materialDetailsList
                    // A unit whose materials list is null counts as empty. Because the loop breaks
                    // at the first hit, atLeastOneSelectedHU holds at most one material; for
                    // example, with unit A (nothing checked) and unit B (one material checked),
                    // the loop stops at B.
                    if (huMaterialDetails != null || (firstHuWithMaterialList?.size ?: 0) == 0) {
                        hu.let { atLeastOneHUWithNoMaterials.add(it) }
                        break
                    }
                }

                // For example, 3 received handling units out of 5 packages shows Unit 3/5.
                val handlingUnits = mDeliveryWithHuDetails.handlingUnitDetailsList.orEmpty().size
                val totalUnits = mDeliveryWithHuDetails.deliveryDetails.totalPackagesList.orEmpty().size
                val unitCount = "Unit $handlingUnits/$totalUnits"

                // When every package has a handling unit, the missing-unit item is disabled and
                // greyed; if both counts are zero it is left unchanged. Two null lists also
                // compare equal here and take the disabling branch.
                if (mDeliveryWithHuDetails.handlingUnitDetailsList?.size == mDeliveryWithHuDetails.deliveryDetails.totalPackagesList?.size) {
                    if (mDeliveryWithHuDetails.handlingUnitDetailsList?.size == 0 && mDeliveryWithHuDetails.deliveryDetails.totalPackagesList?.size == 0) {
                    } else {
                        menuItemMissingUnit.isEnabled = false
                        val spannableTitle = SpannableString(menuItemMissingUnit.title)
                        spannableTitle.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    requireContext(), R.color.Sedeliverynote_light_grey
                                )
                            ), 0, spannableTitle.length, 0
                        )
                        menuItemMissingUnit.title = spannableTitle
                    }
                }
                binding.txtPackagesCount.text = unitCount

                // True when some unit has a checked material or some unit has no materials; an
                // empty unit list gives false, which keeps check-in disabled for non-SG users.
                if (atLeastOneSelectedHU.size > 0 || atLeastOneHUWithNoMaterials.size > 0) {
                    viewModel.setAlLeastOneCheckedMaterial(true)
                } else {
                    viewModel.setAlLeastOneCheckedMaterial(false)
                }

                // Hiding the spinner after the flag is set lets the progress observer recompute
                // check-in from the new flag.
                viewModel.setProgressBarVisibility(false)

                // A new adapter is built each time, with the units ordered by
                // HandlingUnitDetailsComparator and the delivery's header details passed along.
                adapter = SEDeliveryNoteUnitDetailsRecyclerAdapter(
                    mDeliveryWithHuDetails.handlingUnitDetailsList
                        ?.sortedWith(HandlingUnitDetailsComparator()),
                    mDeliveryWithHuDetails.deliveryDetails
                )
                recyclerview.adapter = adapter
                adapter.notifyDataSetChanged()
            } else {
                viewModel.setProgressBarVisibility(false)
                Toast.makeText(
                    requireActivity(), R.string.sedeliverynote_no_data, Toast.LENGTH_LONG
                ).show()
            }
        }

        // Recomputes the menu state from the sizes of the two unit-number lists; the
        // allHuNumberListFromDelivery observer does the same, so whichever fires last decides the
        // items.
        viewModel.boxNumberList.observe(viewLifecycleOwner) { availableBoxNumbers ->
            val isDdnExceededBy5Days = checkIfDeliveryExceededFiveDays()
            // All units are available when both lists are non-empty and equal in size, for example
            // 4 and 4. In that case SG shows export and disables missing-unit, while other
            // countries enable missing-unit and hide export.
            if ((viewModel.allHuNumberListFromDelivery.value?.size
                    ?: 0) > 0 && viewModel.allHuNumberListFromDelivery.value?.size == availableBoxNumbers?.size
            ) {
                binding.imgBtnKebabMenu.visibility = View.VISIBLE
                if (mCountryCode == "SG") {
                    menuItemExportDoc.isVisible = true
                    menuItemMissingUnit.isEnabled = false
                    val spannableTitle = SpannableString(menuItemMissingUnit.title)
                    spannableTitle.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(), R.color.Sedeliverynote_light_grey
                            )
                        ), 0, spannableTitle.length, 0
                    )
                    menuItemMissingUnit.title = spannableTitle
                } else {
                    menuItemMissingUnit.isEnabled = true
                    val spannableTitle = SpannableString(menuItemMissingUnit.title)
                    spannableTitle.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(), R.color.Sedeliverynote_black
                            )
                        ), 0, spannableTitle.length, 0
                    )
                    menuItemMissingUnit.title = spannableTitle
                    menuItemExportDoc.isVisible = false
                }
            } else {
                // When not all units are available, SG shows export and enables missing-unit only
                // within five days of the first scan; other countries enable missing-unit and hide
                // export. The kebab button is shown in every branch.
                binding.imgBtnKebabMenu.visibility = View.VISIBLE
                if (mCountryCode == "SG") {
                    menuItemExportDoc.isVisible = true
                    if (!isDdnExceededBy5Days) {
                        menuItemMissingUnit.isEnabled = true
                        val spannableTitle = SpannableString(menuItemMissingUnit.title)
                        spannableTitle.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    requireContext(), R.color.Sedeliverynote_black
                                )
                            ), 0, spannableTitle.length, 0
                        )
                        menuItemMissingUnit.title = spannableTitle
                    } else {
                        menuItemMissingUnit.isEnabled = false
                        val spannableTitle = SpannableString(menuItemMissingUnit.title)
                        spannableTitle.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    requireContext(), R.color.Sedeliverynote_light_grey
                                )
                            ), 0, spannableTitle.length, 0
                        )
                        menuItemMissingUnit.title = spannableTitle
                    }
                } else {
                    menuItemMissingUnit.isEnabled = true
                    val spannableTitle = SpannableString(menuItemMissingUnit.title)
                    spannableTitle.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(), R.color.Sedeliverynote_black
                            )
                        ), 0, spannableTitle.length, 0
                    )
                    menuItemMissingUnit.title = spannableTitle
                    menuItemExportDoc.isVisible = false
                }
            }
        }

        // Mirrors the boxNumberList observer with the roles swapped. When all units are available
        // it disables missing-unit for every country; otherwise SG applies the same five-day rule
        // with export shown, and other countries enable missing-unit and hide export.
        viewModel.allHuNumberListFromDelivery.observe(viewLifecycleOwner) { deliveryList ->
            val isDdnExceededBy5Days = checkIfDeliveryExceededFiveDays()
            if ((viewModel.boxNumberList.value?.size
                    ?: 0) > 0 && viewModel.boxNumberList.value?.size == deliveryList?.size
            ) {
                binding.imgBtnKebabMenu.visibility = View.VISIBLE
                if (mCountryCode == "SG") {
                    menuItemMissingUnit.isEnabled = false
                    val spannableTitle = SpannableString(menuItemMissingUnit.title)
                    spannableTitle.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(), R.color.Sedeliverynote_light_grey
                            )
                        ), 0, spannableTitle.length, 0
                    )
                    menuItemMissingUnit.title = spannableTitle
                    menuItemExportDoc.isVisible = true
                } else {
                    menuItemExportDoc.isVisible = false
                    menuItemMissingUnit.isEnabled = false
                    val spannableTitle = SpannableString(menuItemMissingUnit.title)
                    spannableTitle.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(), R.color.Sedeliverynote_light_grey
                            )
                        ), 0, spannableTitle.length, 0
                    )
                    menuItemMissingUnit.title = spannableTitle
                }
            } else {
                binding.imgBtnKebabMenu.visibility = View.VISIBLE
                if (mCountryCode == "SG") {
                    if (!isDdnExceededBy5Days) {
                        menuItemMissingUnit.isEnabled = true
                        val spannableTitle = SpannableString(menuItemMissingUnit.title)
                        spannableTitle.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    requireContext(), R.color.Sedeliverynote_black
                                )
                            ), 0, spannableTitle.length, 0
                        )
                        menuItemMissingUnit.title = spannableTitle
                    } else {
                        menuItemMissingUnit.isEnabled = false
                        val spannableTitle = SpannableString(menuItemMissingUnit.title)
                        spannableTitle.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    requireContext(), R.color.Sedeliverynote_light_grey
                                )
                            ), 0, spannableTitle.length, 0
                        )
                        menuItemMissingUnit.title = spannableTitle
                    }
                    menuItemExportDoc.isVisible = true
                } else {
                    menuItemExportDoc.isVisible = false
                    menuItemMissingUnit.isEnabled = true
                    val spannableTitle = SpannableString(menuItemMissingUnit.title)
                    spannableTitle.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(), R.color.Sedeliverynote_black
                            )
                        ), 0, spannableTitle.length, 0
                    )
                    menuItemMissingUnit.title = spannableTitle
                }
            }

        }

        // This is the only place the button's enabled state is applied; the rest of the class goes
        // through enableCheckInButton.
        viewModel.isCheckInEnabled.observe(viewLifecycleOwner) {
            binding.btnCheckIn.isEnabled = it
        }

        // A non-empty message records a failed manual entry or scan, depending on the screen
        // value, hides the spinner and shows the generic error dialog, gated by alertCount; its OK
        // button also hides the download overlay.
        viewModel.error.observe(viewLifecycleOwner) { err ->
            if (!err.isNullOrEmpty()) {
                if (viewModel.screen.value.toString() == "ManualEntryScreen") {
                    viewModel.manualEntryUnSuccessEntry(getActivity())
                } else {
                    viewModel.scanUnSuccessEntry(getActivity())
                }

                viewModel.setProgressBarVisibility(false)
                val dialog = Dialog(requireActivity())
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(false)
                dialog.setContentView(R.layout.sedeliverynote_layout_dialog_error)
                val btnOk = dialog.findViewById<Button>(R.id.btn_ok)
                btnOk.setOnClickListener {
                    dialog.dismiss()
                    setDownloadVisibility(false)
                }

                if (alertCount == 1) {
                    alertCount += 1
                    dialog.show()
                }
            }
        }

        // Same as the error observer, but with the something-went-wrong layout, and OK leaves the
        // screen through handleOnBackPress.
        viewModel.purchaseIdError.observe(viewLifecycleOwner) { err ->
            if (!err.isNullOrEmpty()) {
                if (viewModel.screen.value.toString() == "ManualEntryScreen") {
                    viewModel.manualEntryUnSuccessEntry(getActivity())
                } else {
                    viewModel.scanUnSuccessEntry(getActivity())
                }

                viewModel.setProgressBarVisibility(false)
                val dialog = Dialog(requireActivity())
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(false)
                dialog.setContentView(R.layout.sedeliverynote_layout_something_went_wrong)
                val btnOk = dialog.findViewById<Button>(R.id.btn_ok)
                btnOk.setOnClickListener {
                    dialog.dismiss()
                    setDownloadVisibility(false)
                    handleOnBackPress()
                }

                if (alertCount == 1) {
                    alertCount += 1
                    dialog.show()
                }
            }
        }

        // The download overlay is hidden for any value, even an empty one. A non-empty error shows
        // a PDF-unavailable dialog with the server's user message; it is not gated by alertCount,
        // and OK leaves the screen.
        viewModel.pdfError.observe(viewLifecycleOwner) { err ->
            setDownloadVisibility(false)
            if (!err.isNullOrEmpty()) {
                binding.progressBar.visibility = View.GONE
                val dialog = Dialog(requireActivity())
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(false)
                dialog.setContentView(R.layout.sedeliverynote_layout_dialog_error)
                val txtErrorHeader = dialog.findViewById<TextView>(R.id.txt_header)
                val txtErrorBody = dialog.findViewById<TextView>(R.id.txt_body)
                val btnOk = dialog.findViewById<Button>(R.id.btn_ok)
                btnOk.setOnClickListener {
                    dialog.dismiss()
                    handleOnBackPress()
                }
                txtErrorHeader.text = getString(R.string.sedeliverynote_pdf_unavailable)
                txtErrorBody.text = viewModel.errorResponse.value?.userMessage
                dialog.show()
            }
        }

        // Any non-null code hides the spinner and the overlay. Codes starting with 4, such as 404,
        // either start the invalid-delivery lookup for the two account-related error codes or show
        // the server's code and message. Any other code, such as 500, records a failed entry and
        // shows the gated something-went-wrong dialog.
        viewModel.statusCode.observe(viewLifecycleOwner) { code ->
            setDownloadVisibility(false)
            if (code != null) {
                viewModel.setProgressBarVisibility(false)
                if (code.toString().startsWith("4")) {
                    if ((viewModel.errorResponse.value?.code == "Invalid_DeliveryNoteNumber") || (viewModel.errorResponse.value?.code == "Not_Authorized")) {
                        // Feeds the account selection flow; the userBusinessAccountInfoMap
                        // observer checks the same two codes before opening the dialog.
                        viewModel.getInvalidDdnDetails(
                            accessToken,
                            viewModel.currentPurchaserId.value
                                ?: "", deliveryNum,
                            viewModel.currentBusinessUnit.value
                                ?: ""
                        )
                    } else {
                        val dialog = Dialog(requireActivity())
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setCancelable(false)
                        dialog.setContentView(R.layout.sedeliverynote_layout_dialog_error)
                        val txtErrorHeader = dialog.findViewById<TextView>(R.id.txt_header)
                        val txtErrorBody = dialog.findViewById<TextView>(R.id.txt_body)
                        val btnOk = dialog.findViewById<Button>(R.id.btn_ok)
                        btnOk.setOnClickListener {
                            dialog.dismiss()
                            handleOnBackPress()
                        }
                        txtErrorHeader.text = viewModel.errorResponse.value?.code
                        txtErrorBody.text = viewModel.errorResponse.value?.userMessage
                        dialog.show()
                    }
                } else {
                    if (viewModel.screen.value.toString() == "ManualEntryScreen") {
                        viewModel.manualEntryUnSuccessEntry(getActivity())
                    } else {
                        viewModel.scanUnSuccessEntry(getActivity())
                    }

                    val dialog = Dialog(requireActivity())
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setCancelable(false)
                    dialog.setContentView(R.layout.sedeliverynote_layout_something_went_wrong)
                    val btnOk = dialog.findViewById<Button>(R.id.btn_ok)
                    btnOk.setOnClickListener {
                        dialog.dismiss()
                        handleOnBackPress()
                    }

                    if (alertCount == 1) {
                        alertCount += 1
                        dialog.show()
                    }
                }
            }
        }

        // Only codes whose text starts with 40 or 50 show the gated error dialog: 401 and 503 do,
        // but 422 and 512 do not. Every non-null code hides the spinner.
        viewModel.purchaseIdStatusCode.observe(viewLifecycleOwner) { code ->
            if (code != null) {
                viewModel.setProgressBarVisibility(false)
                if (code.toString().startsWith("40") || code.toString().startsWith("50")) {
                    if (viewModel.screen.value.toString() == "ManualEntryScreen") {
                        viewModel.manualEntryUnSuccessEntry(getActivity())
                    } else {
                        viewModel.scanUnSuccessEntry(getActivity())
                    }

                    val dialog = Dialog(requireActivity())
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setCancelable(false)
                    dialog.setContentView(R.layout.sedeliverynote_layout_dialog_error)
                    val btnOk = dialog.findViewById<Button>(R.id.btn_ok)
                    btnOk.setOnClickListener {
                        dialog.dismiss()
                    }

                    if (alertCount == 1) {
                        alertCount += 1
                        dialog.show()
                    }
                }
            }
        }


    }

    /**
     * Changes the list in place, since this same object was given to the adapter. An empty list
     * leaves the shown text and current business unit unchanged; otherwise the first entry becomes
     * the selection, so keys A and B select A.
     */
    private fun updateBusinessUnitSpinnerData(businessUnitsList: MutableList<String>) {
        businessUnitSpinnerListData.clear()
        businessUnitSpinnerListData.addAll(businessUnitsList)
        businessUnitsAdapter.notifyDataSetChanged()

        if (businessUnitSpinnerListData.isNotEmpty()) {
            accountSelectionDialogBinding.spinnerBusinessUnit.txtSelection.text = businessUnitSpinnerListData[0]
            viewModel.setCurrentBusinessUnit(businessUnitSpinnerListData[0])
        }
    }

    /**
     * Same pattern for account ids: the first entry becomes the current purchaser id, which Retry
     * later uses.
     */
    private fun updateAccountIdSpinnerData(spinnerListData: List<String>) {
        accountIdSpinnerListData.clear()
        accountIdSpinnerListData.addAll(spinnerListData)
        accountIdsAdapter.notifyDataSetChanged()

        if (accountIdSpinnerListData.isNotEmpty()) {
            accountSelectionDialogBinding.spinnerAccountId.txtSelection.text = accountIdSpinnerListData[0]
            viewModel.setCurrentPurchaserId(accountIdSpinnerListData[0])
        }
    }

    /**
     * Does nothing while the delivery's unit-number list is null or empty; otherwise it passes the
     * available units, all units and the delivery number to the missing-unit screen.
     */
    private fun setNavigationForMissingUnit() {
        if (!viewModel.allHuNumberListFromDelivery.value.isNullOrEmpty()) {
            val bundle = bundleOf(
                "availableUnits" to viewModel.boxNumberList.value,
                "totalUnits" to viewModel.allHuNumberListData.value,
                "deliveryNumber" to viewModel.currentDeliveryNumber.value,
            )

            findNavController().navigate(
                R.id.sedeliverynoteAction_unitDetailsListFragment_to_missingUnitFragment,
                bundle
            )
        }
    }

    /**
     * True when more than 5 days (432,000,000 ms) have passed since the first scan. With no
     * delivery data or scan date the time counts from 0, so the result is true for any current
     * time above that threshold.
     */
    private fun checkIfDeliveryExceededFiveDays(): Boolean {
        val todayDateTime = TimeZoneHelper().getCurrentTimeInMillis()
        val differenceInMillis = TimeUnit.DAYS.toMillis(5)
        return todayDateTime - (viewModel.deliveryData.value?.deliveryDetails?.dateOfFirstScan ?: 0L) > differenceInMillis
    }

    /**
     * The shared view model outlives this view, so its user info is reset each time the view is
     * torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.setEmptyUserInfo()
    }

    /**
     * Clearing the activity's store disposes every view model in it, including the shared one, so
     * later screens start from fresh instances; this happens before the navigation call.
     */
    private fun handleOnBackPress(){
        requireActivity().viewModelStore.clear()
        findNavController().navigate(R.id.sedeliverynoteAction_unitDetailsListFragment_to_deliveriesLandingFragment)
    }

    /**
     * Builds the dialog once per view; it is not cancellable, so only Retry or Cancel close it.
     * Two ListPopupWindows anchored to the selection texts act as drop-downs over the shared
     * backing lists, and the down buttons toggle them.
     */
    private fun setAccountSelectionAlert() {
        accountSelectionDialogBinding = SedeliverynoteLayoutDialogAccountSelectionBinding.inflate(layoutInflater)
        accountSelectionDialogAlert = AlertDialog.Builder(requireContext()).setView(accountSelectionDialogBinding.root).setCancelable(false).create()
        businessUnitsAdapter = SEDeliveryNoteCustomSpinnerAdapter(requireContext(), businessUnitSpinnerListData)
        accountIdsAdapter = SEDeliveryNoteCustomSpinnerAdapter(requireContext(), accountIdSpinnerListData)

        val popupAccountId = ListPopupWindow(requireContext())
        popupAccountId.anchorView = accountSelectionDialogBinding.spinnerAccountId.txtSelection
        popupAccountId.setAdapter(accountIdsAdapter)

        val popupBusinessUnit = ListPopupWindow(requireContext())
        popupBusinessUnit.anchorView = accountSelectionDialogBinding.spinnerBusinessUnit.txtSelection
        popupBusinessUnit.setAdapter(businessUnitsAdapter)

        popupAccountId.verticalOffset = 20
        popupBusinessUnit.verticalOffset = 20

        // Picking a business unit shows its first account at once; only a real change stores the
        // unit and reloads the account data through getInvalidDdnDetails with that first account.
        // The purchaser id is set later, when the map observer refreshes the account list.
        popupBusinessUnit.setOnItemClickListener { _, _, position, _ ->
            val oldBusinessUnit = viewModel.currentBusinessUnit.value
            var selectedBusinessUnit = businessUnitSpinnerListData[position]
            accountSelectionDialogBinding.spinnerBusinessUnit.txtSelection.text = selectedBusinessUnit
            popupBusinessUnit.dismiss()

            val accountIdList = viewModel.userBusinessAccountInfoMap.value?.get(selectedBusinessUnit)
            val firstAccountId = accountIdList?.get(0) ?: ""
            accountSelectionDialogBinding.spinnerAccountId.txtSelection.text = firstAccountId
            if (oldBusinessUnit != selectedBusinessUnit) {
                viewModel.setCurrentBusinessUnit(selectedBusinessUnit)
                viewModel.getInvalidDdnDetails(accessToken, firstAccountId, deliveryNum, selectedBusinessUnit)
            }
        }

        // Picking an account only stores it as the purchaser id; nothing is fetched until Retry.
        popupAccountId.setOnItemClickListener { _, _, position, _ ->
            val selectedAccountId = accountIdSpinnerListData[position]
            accountSelectionDialogBinding.spinnerAccountId.txtSelection.text = selectedAccountId
            popupAccountId.dismiss()
            viewModel.setCurrentPurchaserId(selectedAccountId)
        }

        accountSelectionDialogBinding.spinnerAccountId.btnDown.setOnClickListener {
            if (!popupAccountId.isShowing) {
                popupAccountId.show()
            } else {
                popupAccountId.dismiss()
            }
        }

        accountSelectionDialogBinding.spinnerBusinessUnit.btnDown.setOnClickListener {
            if (!popupBusinessUnit.isShowing) {
                popupBusinessUnit.show()
            } else {
                popupBusinessUnit.dismiss()
            }
        }

        // Ignored while loading, and also while the spinner value is still unset, since only false
        // passes. Retry clears the showing flag, closes the dialog and loads the units with the
        // chosen purchaser id and business unit.
        accountSelectionDialogBinding.btnRetry.setOnClickListener {
            if (viewModel.isProgressBarVisible.value == false) {
                isShowingAccountSelectionAlert = false
                val accountIdSelected = accountSelectionDialogBinding.spinnerAccountId.txtSelection.text.trim().toString()
                accountSelectionDialogAlert.dismiss()
                viewModel.setProgressBarVisibility(true)
                viewModel.getUnit(accessToken, viewModel.currentPurchaserId.value
                    ?: "", deliveryNum, viewModel.currentBusinessUnit.value ?: "")
            }
        }

        // Cancel abandons the delivery and returns to the landing screen.
        accountSelectionDialogBinding.btnCancel.setOnClickListener {
            isShowingAccountSelectionAlert = false
            accountSelectionDialogAlert.dismiss()
            viewModel.setProgressBarVisibility(false)
            handleOnBackPress()
        }
    }

    /**
     * The dialog is shown before its buttons are looked up, because an AlertDialog installs a
     * setView layout only when show creates it; looked up earlier, the buttons would be null.
     */
    private fun setAlertDialogOtherCountries(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setView(R.layout.sedeliverynote_layout_dialog_checkin)
        builder.setCancelable(false)
        val dialog = builder.create()

        if (!dialog.isShowing) dialog.show()
        val btnOk = dialog.findViewById(R.id.btn_ok) as Button?
        val btnCancel = dialog.findViewById(R.id.btn_cancel) as Button?

        btnOk?.setOnClickListener {
            // Partial when there are fewer handling units than packages, for example 3 of 5. With
            // all units present it is still partial if any unit's status is Processing, and full
            // otherwise. The analytics event is logged before check-in is requested.
            val totalHuList = mDeliveryWithHuDetails.handlingUnitDetailsList.orEmpty().size
            val allHuList = mDeliveryWithHuDetails.deliveryDetails.totalPackagesList?.size ?: 0

            if (totalHuList < allHuList) {
                setAnalyticsForPartialCheckIn()
            } else {
                var small = mDeliveryWithHuDetails.handlingUnitDetailsList.orEmpty().count { it.currentStatus.equals("Processing") }
                if (small > 0)
                    setAnalyticsForPartialCheckIn()
                else
                    setAnalyticsForFullCheckIn()
            }
            // The dialog and navigation controller are passed to the view model, and this listener
            // does not dismiss the dialog itself.
            viewModel.setDeliveryCheckIn(findNavController(), dialog, isExported)
        }

        btnCancel?.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Does nothing until delivery data has loaded. Check-in is requested immediately, and then the
     * event is chosen by comparing handling-unit numbers with packages: fewer is partial, equal is
     * full, and more logs nothing. OK on the information dialog reloads the screen.
     */
    private fun setAlertDialogSingapore(context: Context) {
        if (::mDeliveryWithHuDetails.isInitialized) {
            viewModel.setCheckInForSingaporeUser()
            if (mDeliveryWithHuDetails.deliveryDetails.listOfHandlingUnitNumber.orEmpty().size < mDeliveryWithHuDetails.deliveryDetails.totalPackagesList.orEmpty().size) {
                setAnalyticsForPartialCheckIn()
            } else if (mDeliveryWithHuDetails.deliveryDetails.listOfHandlingUnitNumber.orEmpty().size == mDeliveryWithHuDetails.deliveryDetails.totalPackagesList.orEmpty().size) {
                setAnalyticsForFullCheckIn()
            }

            val builder = AlertDialog.Builder(context)
            builder.setView(R.layout.sedeliverynote_layout_dialog_warning)
            builder.setCancelable(false)
            val dialog = builder.create()

            // Shown before the lookups, as in the other check-in dialog, so that the views exist.
            if (!dialog.isShowing) dialog.show()
            val btnOk = dialog.findViewById(R.id.btn_ok) as Button?
            val txtBody = dialog.findViewById(R.id.txt_body) as TextView?
            val txtTitle = dialog.findViewById(R.id.txt_title) as TextView?

            txtTitle?.text = resources.getText(R.string.sedeliverynote_checkedin)
            txtBody?.text = resources.getText(R.string.sedeliverynote_checkedin_singapore)

            btnOk?.setOnClickListener {
                dialog.dismiss()
                updateScreen()
            }
        }
    }

    /**
     * Logs the partial check-in event with the current delivery number under the module's
     * analytics name.
     */
    private fun setAnalyticsForPartialCheckIn() {
        val eventMap = Bundle()
        eventMap.putString(SEDeliveryNoteAnalyticConstants.EventParam.DELIVERY_ID.param, viewModel.currentDeliveryNumber.value)
        SEBusAnalytics.logEvent(
            "sedeliverynote",
            SEDeliveryNoteAnalyticConstants.Event.PARTIAL_CHECK_IN.event,
            eventMap, SEDeliveryNoteModule.getInstance() as SEModule
        )
    }

    /**
     * Same payload as the partial event, logged as a full check-in.
     */
    private fun setAnalyticsForFullCheckIn() {
        val eventMap = Bundle()
        eventMap.putString(SEDeliveryNoteAnalyticConstants.EventParam.DELIVERY_ID.param, viewModel.currentDeliveryNumber.value)
        SEBusAnalytics.logEvent(
            "sedeliverynote",
            SEDeliveryNoteAnalyticConstants.Event.CHECK_IN.event,
            eventMap, SEDeliveryNoteModule.getInstance() as SEModule
        )
    }

    /**
     * Reloads the delivery by its current number; the deliveryData observer then hides the spinner
     * and rebuilds the list.
     */
    private fun updateScreen() {
        viewModel.setProgressBarVisibility(true)
        viewModel.setDeliveryData(accessToken, viewModel.currentDeliveryNumber.value)
    }

    /**
     * The same fixed screen name and category are sent with every screen-view event.
     */
    private fun setAnalyticsForUnitDetailsScreen() {
        val eventMap = Bundle()
        eventMap.putString(SEDeliveryNoteAnalyticConstants.EventParam.SCREEN_NAME.param, "DDN Delivery Details")
        eventMap.putString(SEDeliveryNoteAnalyticConstants.EventParam.SCREEN_CATEGORY1.param, "Order and Delivery")

        SEBusAnalytics.logEvent(
            "sedeliverynote",
            SEDeliveryNoteAnalyticConstants.Event.SCREEN_VIEW.event,
            eventMap, SEDeliveryNoteModule.getInstance() as SEModule
        )
    }
}
