/*
 * Lets the user choose export formats (CSV, PDF), a material filter and an email address for the
 * selected deliveries, then builds the documents and passes them to a mail intent. Delivery data
 * arrives through the view model's LiveData, and the export button asks the view model to filter
 * handling units. The observer of the filtered list then writes the files and starts the share.
 * PDF pages come from filling an off-screen layout in the binding and drawing it onto pages of one
 * PdfDocument. A running height in mutable fields, checked against the page height, decides where
 * pages break.
 */
package com.se.module.sedeliverynote.activities.fragments

import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.se.module.sedeliverynote.R
import com.se.module.sedeliverynote.SEDeliveryNoteModule
import com.se.module.sedeliverynote.SEDeliveryNoteSupport
import com.se.module.sedeliverynote.activities.viewmodel.SEDeliveryNoteExportDeliveryViewModel
import com.se.module.sedeliverynote.activities.viewmodel.SEDeliveryNoteViewModelFactory
import com.se.module.sedeliverynote.analytics.SEDeliveryNoteAnalyticConstants
import com.se.module.sedeliverynote.data.local.db.database.AppDatabase
import com.se.module.sedeliverynote.data.local.db.model.MaterialDetails
import com.se.module.sedeliverynote.data.repository.DeliveryDetailsRepository
import com.se.module.sedeliverynote.databinding.SedeliverynoteFragmentExportDeliveryBinding
import com.se.module.sedeliverynote.helpers.sePersistance.UserInformationHelper
import com.se.module.sedeliverynote.model.deliveriApi.DeliveryApi
import com.se.module.sedeliverynote.model.exportDocument.DeliveryWithFilteredHandlingUnits
import com.se.module.sedeliverynote.model.exportDocument.FilteredHandlingUnit
import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics
import java.io.BufferedWriter
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The PDF paging state (page number, running height, break and first-page flags) lives in fields
 * of this instance and is shared by the page-building methods below.
 */
class SEDeliveryNoteExportDeliveryFragment : Fragment() {

    private lateinit var binding: SedeliverynoteFragmentExportDeliveryBinding
    private lateinit var mCountryCode: String
    private lateinit var factory: SEDeliveryNoteViewModelFactory
    /**
     * The factory is a lateinit set in onCreateView, so this delegate must not be read before
     * then; the first read is in onViewCreated.
     */
    private val viewModel: SEDeliveryNoteExportDeliveryViewModel by viewModels {
        factory
    }

    /**
     * Bundle.getBoolean returns false when the key is missing, so this is null only when the
     * fragment has no arguments at all.
     */
    private var isFromCompletedTab: Boolean? = false
    /**
     * This is the height budget for content; renderPage adds 20 to it, giving pages 842 by 595
     * points, which is A4 in landscape.
     */
    private val PDF_PAGE_HEIGHT = 575
    private val PDF_PAGE_WIDTH = 842
    private var isPartsLastIndex: Boolean = false
    /**
     * Stays true until renderPage draws a delivery's first page. It decides whether the delivery
     * details block is drawn and whether the first-page start height of 220 applies.
     */
    private var isPDFirstPage: Boolean = true
    private lateinit var csvData: String
    /**
     * One document collects the pages of every selected delivery. It is closed as soon as it is
     * written, so all pages must be rendered before saveAndSharePdf runs.
     */
    private val pdfDocument = PdfDocument()
    /**
     * Nothing in the shown code resets this per delivery, so page numbers in the footer run on
     * through the whole document.
     */
    private var currentPageNumber = 0
    private lateinit var pdfUri: Uri
    private lateinit var csvUri: Uri
    private lateinit var includeRadioGroup: RadioGroup
    /**
     * Height of the material row being placed: 42, or 40 for a unit's last row, whose dashed
     * divider is hidden.
     */
    private var requiredPDFPageViewHeight: Int = 0
    /**
     * Height already used on the page being filled, in the same units as PDF_PAGE_HEIGHT. It is 0
     * before a page starts, 220 on a delivery's first page and 110 on later pages.
     */
    private var currentPDFPageLayoutHeight: Int = 0
    /**
     * Used for checked-in dates in both PDF and CSV; expedition dates use dd/MM/yyyy in
     * getExpeditionDate instead.
     */
    private val simpleDateFormat = SimpleDateFormat("dd.MM.yyyy")
    /**
     * Set once the 220 start height has been applied for the current delivery, so later handling
     * units on the same first page do not reset the running height.
     */
    private var isRepeatedFirstPage: Boolean = false
    /**
     * True when the next content opens a fresh page, so no render is due yet. It is set per
     * delivery and after each render, and cleared once populateMaterialsInfo starts placing
     * content.
     */
    private var pageBreak = false
    /**
     * 1, 2 or 3 for the chosen include option; it is only sent as an analytics parameter.
     */
    private var includeNum: Int = 1
    /**
     * Set just before the export request and cleared on first use, so the filtered-list observer
     * builds documents only in answer to a click.
     */
    private var isExportRequested = false

    /**
     * Any result from the mail activity, including a cancel, navigates to the deliveries landing
     * screen.
     */
    private lateinit var mailResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 30 and later the light-status-bar appearance is first cleared and then set, which
        // leaves it on. The bar colour is applied only when the insets controller is present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val window = requireActivity().window
            window.decorView.windowInsetsController?.let {
                it.setSystemBarsAppearance(
                    0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
                it.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
                window.statusBarColor = ContextCompat.getColor(
                    requireActivity(),
                    R.color.Sedeliverynote_statusbar_color
                )
            }
        } else {
            // On older versions statusBarColor only takes effect when the window draws the system
            // bar backgrounds and is not translucent, hence the two flag changes first.
            val window = requireActivity().window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(
                requireActivity(),
                R.color.Sedeliverynote_statusbar_color
            )
        }
        // The callback is tied to this fragment's lifecycle, so it is removed with the fragment.
        // It does the same as the header back button.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SedeliverynoteFragmentExportDeliveryBinding.inflate(inflater, container, false)
        // The repository is built from the deliveries and handling-units DAOs. The factory needs a
        // Context, so it is created here, before onViewCreated first touches viewModel.
        factory = SEDeliveryNoteViewModelFactory(
            SEDeliveryNoteSupport,
            DeliveryDetailsRepository(
                AppDatabase.getDatabase(requireActivity()).deliveriesDao(),
                AppDatabase.getDatabase(requireActivity()).handlingUnitsDao()
            ),
            requireContext()
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.fetchIfDefaultEmailSelected(requireContext())
        // An unknown country code becomes an empty string. Later "SG" checks then pick the non-SG
        // labels.
        mCountryCode = SEDeliveryNoteModule.countryCode ?: ""
        binding.layoutExportDelivery.layoutHeader.headerTextview.text =
            getString(R.string.sedeliverynote_export_deliveries)
        binding.layoutExportDelivery.TextviewInclude.text =
            getString(R.string.sedeliverynote_txt_include) + ":"
        binding.layoutExportDelivery.TextviewFormat.text =
            getString(R.string.sedeliverynote_txt_format) + ":"

        // These argument keys must match those used by the navigating screen. A missing or empty
        // email falls back to the stored user email.
        var emailAddress = arguments?.getString("email Id")
        val selectedDeliveries = arguments?.getStringArrayList("delivery numbers")
        isFromCompletedTab = arguments?.getBoolean("isFromCompletedTab")

        if (emailAddress.isNullOrEmpty()) {
            emailAddress = UserInformationHelper.getEmailid(requireActivity())
        }

        // Loading starts here; the observer on deliveryWithHuMap enables the inputs once a
        // non-empty map arrives.
        viewModel.getDeliveryDetails(selectedDeliveries)

        includeRadioGroup = binding.layoutExportDelivery.includeRadiogroup
        // The email field and the checked-in radio options stay disabled until deliveries are
        // loaded, and for completed-tab deliveries the radio options stay disabled.
        binding.layoutExportDelivery.inputEmail.isEnabled = false
        binding.layoutExportDelivery.radioButtonAllCheckedInMaterials.isEnabled = false
        binding.layoutExportDelivery.radioButtonLastCheckedInMaterials.isEnabled = false
        binding.layoutExportDelivery.inputEmail.setText(emailAddress)

        // Each checkbox adds or removes its format in formatType, and the export click accepts
        // only a set of size 1 or 2.
        binding.layoutExportDelivery.checkboxPdf.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setFormat("PDF", isChecked)
        }
        binding.layoutExportDelivery.checkboxCsv.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setFormat("CSV", isChecked)
        }
        // Persists the default-email choice. The isDefaultEmailSelected observer also sets this
        // checkbox, which fires this listener only when the state actually changes.
        binding.layoutExportDelivery.checkboxDefaultEmail.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setDefaultEmailOptionInDatastore(isChecked, requireContext())

        }

        // Choices are ignored until deliveries are loaded. That is why the deliveries observer
        // calls check() afterwards: the map is non-empty by then, so "All Materials" is sent to
        // the view model.
        includeRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            val deliveryWithHandlingUnitsMap = viewModel.deliveryWithHuMap.value
            if (!deliveryWithHandlingUnitsMap.isNullOrEmpty()) {
                if (R.id.radio_button_all_materials == checkedId) {
                    viewModel.setMaterialsRequired("All Materials", requireContext())
                    includeNum = 1
                } else if (R.id.radio_button_all_checked_in_materials == checkedId) {
                    viewModel.setMaterialsRequired(
                        "All Checked-in Materials",
                        requireContext()
                    )
                    includeNum = 2
                } else if (R.id.radio_button_last_checked_in_materials == checkedId) {
                    includeNum = 3
                    viewModel.setMaterialsRequired(
                        "All Materials Since last Check-in",
                        requireContext()
                    )
                }
            }
        }

        // Registered while the view is being created, before the fragment starts, which the
        // Activity Result API requires.
        mailResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                findNavController().navigate(R.id.sedeliverynoteAction_exportOptionFragment_to_deliveriesLandingFragment)
            }

        binding.layoutExportDelivery.layoutHeader.headerBackImageButton.setOnClickListener {
            findNavController().navigateUp()
        }
        // With no format chosen the set's size is 0, so a toast is shown. One or two formats pass
        // on to email validation.
        binding.layoutExportDelivery.btnExport.setOnClickListener {
            val format = viewModel.formatType.value
            if ((format?.size ?: 0) < 1 || (format?.size ?: 0) > 2) {
                Toast.makeText(
                    requireContext(),
                    "Please select at least one document format",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                if (validateEmail()) {
                    // isExportRequested is set before setFilteredHandlingUnits so that the
                    // observer sees the flag even if the LiveData is updated at once within that
                    // call.
                    viewModel.saveCurrentExportTimeToDatastore(requireContext())
                    isExportRequested = true
                    viewModel.setFilteredHandlingUnits()
                    // The format list is logged in its toString form, for example "[CSV, PDF]".
                    setAnalyticsForExportedDocument(format?.toList())
                }
            }
        }
        observeLiveData()
    }

    private fun setAnalyticsForExportedDocument(formatType: List<String?>?) {
        val exportBundle = Bundle()
        // A null list is logged as "null", and includeNum is logged as its digit.
        exportBundle.putString(SEDeliveryNoteAnalyticConstants.EventParam.FORMAT.param, formatType.toString())
        exportBundle.putString(SEDeliveryNoteAnalyticConstants.EventParam.INCLUDE.param, includeNum.toString())
        SEBusAnalytics.logEvent("sedeliverynote", SEDeliveryNoteAnalyticConstants.Event.EXPORT.event, exportBundle, SEDeliveryNoteModule.getInstance())
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the mail app logs another screen view.
        setAnalyticsForExportScreen()
    }

    private fun setAnalyticsForExportScreen() {
        val EventParmsBundle = Bundle()
        EventParmsBundle.putString(SEDeliveryNoteAnalyticConstants.EventParam.SCREEN_NAME.param, "DDN Export")
        EventParmsBundle.putString(SEDeliveryNoteAnalyticConstants.EventParam.SCREEN_CATEGORY1.param, "Order and Delivery")
        SEBusAnalytics.logEvent("sedeliverynote", SEDeliveryNoteAnalyticConstants.Event.SCREEN_VIEW.event, EventParmsBundle, SEDeliveryNoteModule.getInstance())
    }

    /**
     * Builds an untitled, non-cancelable dialog from the success layout; only its OK button can
     * close it.
     */
    private fun showExportSuccessDialog() {
        val successDialog = Dialog(requireActivity())
        successDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        successDialog.setCancelable(false)
        successDialog.setContentView(R.layout.sedeliverynote_success_alert)

        val alertOkButton = successDialog.findViewById<TextView>(R.id.alertOk)
        alertOkButton.setOnClickListener {
            successDialog.dismiss()
            // Clearing the activity's ViewModelStore drops all activity-scoped view models before
            // navigating back to the landing screen.
            requireActivity().viewModelStore.clear()
            findNavController().navigate(R.id.sedeliverynoteAction_exportOptionFragment_to_deliveriesLandingFragment)
        }
    }

    private fun observeLiveData() {
        // An empty map leaves the progress bar and the disabled inputs as they are.
        viewModel.deliveryWithHuMap.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                binding.progressBar.visibility = View.GONE
                // Checking CSV fires its listener, so CSV becomes the default format in
                // formatType.
                binding.layoutExportDelivery.checkboxCsv.isChecked = true
                includeRadioGroup.check(R.id.radio_button_all_materials)
                binding.layoutExportDelivery.inputEmail.isEnabled = true
                // The return only leaves this lambda, so deliveries from the completed tab keep
                // both checked-in options disabled after everything else is enabled.
                if(isFromCompletedTab == true){
                    binding.layoutExportDelivery.radioButtonAllCheckedInMaterials.isEnabled = false
                    binding.layoutExportDelivery.radioButtonLastCheckedInMaterials.isEnabled = false
                    return@observe
                }
                binding.layoutExportDelivery.radioButtonAllCheckedInMaterials.isEnabled = true
                binding.layoutExportDelivery.radioButtonLastCheckedInMaterials.isEnabled = true
            }
        }

        // When no default email is selected the PDF box is disabled and unchecked, and its
        // listener removes PDF from the formats, leaving CSV as the only option.
        viewModel.isDefaultEmailSelected.observe(viewLifecycleOwner) {
            if (!it) {
                Toast.makeText(requireContext(), "Only CSV can be shared!", Toast.LENGTH_SHORT)
                    .show()
            }
            binding.layoutExportDelivery.checkboxPdf.isEnabled = it
            if (!it) {
                binding.layoutExportDelivery.checkboxPdf.isChecked = it
            } else {
                viewModel.setFormat("PDF", !it)
            }
            binding.layoutExportDelivery.checkboxDefaultEmail.isChecked = it
        }

        // A null value changes nothing. Otherwise the button follows the value, but only while the
        // delivery map is non-empty.
        viewModel.isExportOptionEnableAllowed.observe(viewLifecycleOwner) {
            if (it != null) {
                val deliveryWithHandlingUnitsMap = viewModel.deliveryWithHuMap.value
                if (!deliveryWithHandlingUnitsMap.isNullOrEmpty()) {
                    binding.layoutExportDelivery.btnExport.isEnabled = it
                } else {
                    binding.layoutExportDelivery.btnExport.isEnabled = false
                }
            }
        }
        // LiveData hands its last value to a newly attached observer. This export block therefore
        // runs only once after each export requested from the button.
        viewModel.deliveryWithFilteredHandlingUnitsList.observe(viewLifecycleOwner) {
            if (!isExportRequested) return@observe
            // The flag is cleared before building, so a later re-delivery of the same list value
            // does not export again.
            isExportRequested = false

            // Read again here because the field was already validated at click time.
            val emailAddress = binding.layoutExportDelivery.inputEmail.text.toString()
            // Gmail takes the multi-attachment path. Without Gmail, the both-formats case shares
            // only the CSV.
            val isGmailInstalled =
                viewModel.isAppInstalled("com.google.android.gm", requireContext())

            if (viewModel.isDefaultEmailSelected.value == true) {
                if (viewModel.formatType.value != null && viewModel.formatType.value?.size == 2) {
                    // formatToCSV must run before shareCsv, because toCSVFile writes the lateinit
                    // csvData field.
                    csvData = formatToCSV()
                    shareCsv(emailAddress)
                    // Pages must be rendered before saveAndSharePdf, which writes and then closes
                    // the document; pdfUri is set there.
                    createPDFPages()
                    saveAndSharePdf()
                    if (isGmailInstalled) {
                        viewModel.shareDocumentsViaGmail(
                            arrayListOf(pdfUri, csvUri),
                            emailAddress,
                            mailResultLauncher
                        )
                    } else {
                        viewModel.shareDocument(csvUri, emailAddress, mailResultLauncher)
                    }

                } else if (viewModel.formatType.value?.contains("CSV") == true) {
                    csvData = formatToCSV()
                    shareCsv(emailAddress)
                    if (isGmailInstalled) {
                        viewModel.shareDocumentsViaGmail(
                            arrayListOf(csvUri),
                            emailAddress,
                            mailResultLauncher
                        )
                    } else {
                        viewModel.shareDocument(csvUri, emailAddress, mailResultLauncher)
                    }

                } else if (viewModel.formatType.value?.contains("PDF") == true) {
                    createPDFPages()
                    saveAndSharePdf()
                    if (isGmailInstalled) {
                        viewModel.shareDocumentsViaGmail(
                            arrayListOf(pdfUri),
                            emailAddress,
                            mailResultLauncher
                        )
                    } else {
                        viewModel.shareDocument(pdfUri, emailAddress, mailResultLauncher)
                    }

                }
            } else {
                // Without a default email only the CSV is produced; in this state the other
                // observer keeps the PDF box unchecked and disabled.
                if (viewModel.formatType.value?.contains("CSV") == true) {
                    csvData = formatToCSV()
                    shareCsv(emailAddress)
                    viewModel.shareDocument(csvUri, emailAddress, mailResultLauncher)
                }

            }

        }
    }

    private fun validateEmail(): Boolean {
        val emailid: String = binding.layoutExportDelivery.inputEmail.text?.toString()?.trim() ?: ""
        return if (Patterns.EMAIL_ADDRESS.matcher(emailid).matches() && emailid.isNotEmpty()) {
            binding.layoutExportDelivery.edtEmail.isErrorEnabled = false
            true
        } else {
            binding.layoutExportDelivery.edtEmail.error =
                resources.getText(R.string.sedeliverynote_invalid_error)
            binding.layoutExportDelivery.edtEmail.requestFocus()
            false
        }
    }


    /**
     * Each delivery starts on a new page: the paging flags and heights are reset so
     * populatePageContent shows the details block and applies the first-page height.
     */
    private fun createPDFPages() {
        isPartsLastIndex = true
        viewModel.deliveryWithFilteredHandlingUnitsList.value?.forEach {
            pageBreak = true
            isPDFirstPage = true
            isRepeatedFirstPage = false
            currentPDFPageLayoutHeight = 0
            requiredPDFPageViewHeight = 0
            populatePageContent(it)
        }
    }

    /**
     * Fills the header fields of the shared PDF layout for one delivery, then adds its handling
     * units. Rendering is driven by the running height, so pages may be drawn in the middle of
     * this call.
     */
    private fun populatePageContent(deliveryWithHandlingUnits: DeliveryWithFilteredHandlingUnits) {
        val deliveryDetails = deliveryWithHandlingUnits.deliveryDetails
        val deliveryApiDetails = deliveryDetails?.deliveryApiDetails

        val shipTo = deliveryApiDetails?.warehouseName
        val shipTo_Address = deliveryApiDetails?.shipTo?.address
        val shipTo_PinCodeCity = deliveryApiDetails?.shipTo?.city
        val shipTo_ZipCode = deliveryApiDetails?.shipTo?.zipCode

        // SG uses the delivery hint label and other countries the document-number label, both
        // followed by the delivery number.
        binding.layoutPdf.layoutDocumentDetails.txtDeliveryNumber.text =
            if (mCountryCode.uppercase() == "SG") (activity?.getString(
                R.string.sedeliverynote_hint_delivery
            ) + ":    " + deliveryDetails?.deliveryNumber) else
                activity?.getString(R.string.sedeliverynote_doc_no) + ":    " + deliveryDetails?.deliveryNumber
        binding.layoutPdf.layoutDocumentDetails.txtDate.text =
            activity?.getString(R.string.sedeliverynote_doc_date) + ":       " + deliveryApiDetails.let {
                getExpeditionDate(
                    it
                )
            }
        binding.layoutPdf.layoutDeliveryDetails.txtShipTo.text =
            activity?.getString(R.string.sedeliverynote_ship_to) + ": ${deliveryDetails?.customer}"
        binding.layoutPdf.layoutDeliveryDetails.txtSoldTo.text =
            activity?.getString(R.string.sedeliverynote_sold_to) + ": ${deliveryDetails?.customer}"
        binding.layoutPdf.layoutDeliveryDetails.txtCarrier.text =
            activity?.getString(R.string.sedeliverynote_doc_carrier) + ":" + " ${deliveryApiDetails?.carrierName ?: ""}"
        binding.layoutPdf.layoutDeliveryDetails.txtTrackingNumber.text =
            "Carrier Tracking Number: ${deliveryDetails?.trackingNumber ?: ""}"
        // Shown as handled units over total packages, for example 3 of 5 gives "3/5".
        binding.layoutPdf.layoutDeliveryDetails.txtNumberOfParcels.text =
            activity?.getString(R.string.sedeliverynote_doc_parcel) + ": ${deliveryDetails?.listOfHandlingUnitNumber?.size}/${deliveryDetails?.totalPackagesList?.size}"
        binding.layoutPdf.layoutDeliveryDetails.txtTotalVolume.text =
            activity?.getString(R.string.sedeliverynote_doc_volume) + ": ${deliveryDetails?.volume} ${deliveryDetails?.volumeUnit}"
        binding.layoutPdf.layoutDeliveryDetails.txtGrossWeight.text =
            activity?.getString(R.string.sedeliverynote_doc_gross) + ": ${deliveryDetails?.weight} ${deliveryDetails?.weightUnit}"


        val filteredHandlingUnitsList = deliveryWithHandlingUnits.filteredHandlingUnitList
        // After the last unit, a render happens only if pageBreak is false, meaning the current
        // page holds content not yet drawn. If pageBreak is still true, the last page was already
        // rendered.
        if (filteredHandlingUnitsList?.size ?: 0 > 0) {
            filteredHandlingUnitsList?.let { handlingList ->
                handlingList.forEachIndexed { index, handlingUnit ->

                    populateHandlingUnitInfo(handlingUnit, true)
                    if (!pageBreak && index + 1 == handlingList.size)
                        renderPage()
                }
            }
        } else {
            // A delivery without handling units still gets one page with its details block and an
            // empty items area.
            isPDFirstPage = true
            binding.layoutPdf.layoutHandlingUnitItems.root.removeAllViews()
            renderPage()
        }

    }

    /**
     * Decides whether the unit header fits on the current page and renders the page first if not.
     * It then adds the header view and hands the unit's materials to populateMaterialsInfo.
     */
    private fun populateHandlingUnitInfo(
        handlingUnit: FilteredHandlingUnit,
        isHandlingUnitFirstPage: Boolean
    ) {

        // A unit with no materials and the status "Issue Raised" is treated as a missing unit and
        // shown as a header line only.
        val isMaterialListEmpty = (handlingUnit.materialDetailsList?.size ?: 0) < 1
        val pageBreakForHandlingUnit =
            isMaterialListEmpty && handlingUnit.issueStatus.equals("Issue Raised")

        // Page checks apply only when the page already has content (pageBreak false). For example,
        // with 520 used, 575 − 520 = 55 < 68, so the page is drawn and a new one begins.
        if (pageBreakForHandlingUnit && !isSpaceAvailableInCurrentPage(26) && !pageBreak) {
            renderPage()
            pageBreak = true
            currentPDFPageLayoutHeight = 0
        }
        if (!isSpaceAvailableInCurrentPage(68) && !pageBreak) {
            renderPage()
            pageBreak = true
            currentPDFPageLayoutHeight = 0
        }

        // On a fresh page the items already drawn on the previous page are cleared
        if (currentPDFPageLayoutHeight < 110 && isHandlingUnitFirstPage) {
            binding.layoutPdf.layoutHandlingUnitItems.root.removeAllViews()
        }

        // A fresh header view is inflated for each unit and page, and is added to the items
        // container of the PDF layout.
        val layoutHandlingUnit: View = layoutInflater.inflate(
            R.layout.sedeliverynote_layout_handling_unit, null
        )
        val txtHandlingUnitNumber =
            layoutHandlingUnit.findViewById<TextView>(R.id.txt_handling_unit_number)
        val txtIsIssueRaised = layoutHandlingUnit.findViewById<TextView>(R.id.txt_is_issue_raised)
        val txtIsCheckedIn = layoutHandlingUnit.findViewById<TextView>(R.id.txt_is_checked_in)
        val txtCheckedInDate =
            layoutHandlingUnit.findViewById<TextView>(R.id.txt_checked_in_date)
        val txtCaseId = layoutHandlingUnit.findViewById<TextView>(R.id.txt_case_id)
        val txtVolume = layoutHandlingUnit.findViewById<TextView>(R.id.txt_volume)
        val txtWeight = layoutHandlingUnit.findViewById<TextView>(R.id.txt_weight)
        txtHandlingUnitNumber.text = handlingUnit.boxNumber

        val volume = handlingUnit.volume
        val volumeUnit = handlingUnit.volumeUnit
        // Volume and weight are written only when both value and unit exist; otherwise the
        // layout's own text stays.
        if (volume != null && volumeUnit != null) {
            txtVolume.text = "( Volume: $volume $volumeUnit" + " | "
        }
        val weight = handlingUnit.weight
        val weightUnit = handlingUnit.weightUnit
        if (weight != null && weightUnit != null) {
            txtWeight.text = "Weight: $weight $weightUnit" + " )"
        }

        // For a missing unit both flags read yes, and the case id is shown with the missing-unit
        // label.
        if (pageBreakForHandlingUnit) {
            txtIsIssueRaised.text = getString(R.string.sedeliverynote_yes)
            txtIsCheckedIn.text = getString(R.string.sedeliverynote_yes)
            txtCheckedInDate.text =
                simpleDateFormat.format(Date(handlingUnit.dateLastCheckedIn ?: 0L))
            txtCaseId.text =
                "${handlingUnit.caseId} (${getString(R.string.sedeliverynote_missing_unit)})"
        }
        // The header's height is not added here; populateMaterialsInfo adds 26 for it when
        // previousIndex is 0.
        binding.layoutPdf.layoutHandlingUnitItems.root.addView(layoutHandlingUnit)

        populateMaterialsInfo(
            isNewPage = pageBreak,
            handlingUnit = handlingUnit,
            materialsList = handlingUnit.materialDetailsList
        )
    }

    /**
     * Places material rows from previousIndex on. Each row needs 42 (40 for the last). When a row
     * does not fit, the page is drawn and the same index is retried on a new page by recursion, so
     * each page break inside one unit adds one level of call depth.
     */
    private fun populateMaterialsInfo(
        isNewPage: Boolean,
        handlingUnit: FilteredHandlingUnit,
        materialsList: List<MaterialDetails>?,
        previousIndex: Int = 0
    ) {

        // The first-page height of 220 is applied only once; isRepeatedFirstPage guards it
        if (isPDFirstPage && !isRepeatedFirstPage) {
            // On a delivery's first page, 220 counts as already used. Later pages start at 110,
            // since renderPage shows the delivery details block only on the first page.
            currentPDFPageLayoutHeight = 220
            isRepeatedFirstPage = true
        } else if (isNewPage) {
            // A continuation of a unit on a new page clears the rows drawn on the page before.
            if (previousIndex > 0) {
                binding.layoutPdf.layoutHandlingUnitItems.root.removeAllViews()
            }
            currentPDFPageLayoutHeight =
                110  // height of the page header
        }
        requiredPDFPageViewHeight = 0
        // Content is placed on this page from here on, so later checks may render it.
        pageBreak = false

        // The 26 for the unit header is counted only when the unit starts, not on its continuation
        // pages. Example: 220 + 26 = 246; seven rows reach 540, and the eighth needs 42 (or 40)
        // but only 35 remain, so it moves to the next page.
        if (previousIndex == 0) {
            currentPDFPageLayoutHeight += 26
        }
        materialsList?.apply {
            if (this.isNotEmpty()) {

                for (index in previousIndex until this.size) {
                    requiredPDFPageViewHeight = 42
                    val layoutItemMaterialInfo = layoutInflater.inflate(
                        R.layout.sedeliverynote_layout_item_material_info, null
                    )
                    if (index == this.size - 1) {
                        layoutItemMaterialInfo.findViewById<View>(R.id.dashed_view).visibility = View.GONE
                        requiredPDFPageViewHeight -= 2
                    }

                    val txtMaterial =
                        layoutItemMaterialInfo.findViewById<TextView>(R.id.txt_material)
                    val txtDescription =
                        layoutItemMaterialInfo.findViewById<TextView>(R.id.txt_description)
                    val txtYourReference =
                        layoutItemMaterialInfo.findViewById<TextView>(R.id.txt_your_reference)
                    val txtOurReference =
                        layoutItemMaterialInfo.findViewById<TextView>(R.id.txt_our_reference)
                    val txtUom = layoutItemMaterialInfo.findViewById<TextView>(R.id.txt_uom)
                    val txtOrderedQuantity =
                        layoutItemMaterialInfo.findViewById<TextView>(R.id.txt_ordered_quantity)
                    val txtDeliveredQuantity =
                        layoutItemMaterialInfo.findViewById<TextView>(R.id.txt_delivered_quantity)
                    val txtCheckedInQuantity =
                        layoutItemMaterialInfo.findViewById<TextView>(R.id.txt_checked_in_quantity)
                    val txt_is_checked_in =
                        layoutItemMaterialInfo.findViewById<TextView>(R.id.txt_is_checked_in)
                    val txtCheckedInDate =
                        layoutItemMaterialInfo.findViewById<TextView>(R.id.txt_checked_in_date)
                    val txtIsIssueRaised =
                        layoutItemMaterialInfo.findViewById<TextView>(R.id.txt_is_issue_raised)
                    val txtCaseIds = layoutItemMaterialInfo.findViewById<TextView>(R.id.txt_case_ids)

                    val materialInfo = this[index]
                    txtMaterial.text = materialInfo.catalogNumber
                    txtDescription.text = materialInfo.productDescription

                    val referenceBuffer = StringBuilder()
                    // SG gives "SO: " and other countries "Our: ", followed by order and item
                    // joined by a dash; order 123, item 10 gives "Our: 123-10".
                    referenceBuffer.append(
                        if (mCountryCode.uppercase() == "SG") (("SO: " + (materialInfo.orderNumber
                            ?: "")) + "-" + (materialInfo.itemNumber ?: "")) else ("Our: ${materialInfo.orderNumber ?: ""}" + "-" + (materialInfo.itemNumber ?: "")))
                    txtOurReference.text = referenceBuffer.toString()

                    referenceBuffer.clear()
                    // SG gets the "PO: " prefix and other countries "Your: ", followed by the
                    // customer PO number.
                    referenceBuffer.append(
                        if (mCountryCode.uppercase() == "SG" ||
                            mCountryCode.uppercase() == "SG"
                        ) ("PO: ") else ("Your: ")
                    )
                    referenceBuffer.append(materialInfo.orderPONumber ?: "")
                    txtYourReference.text = referenceBuffer.toString()

                    txtUom.text = "PCE"
                    txtOrderedQuantity.text = materialInfo.orderedQuantity?.toString() ?: "0"
                    txtDeliveredQuantity.text = (materialInfo.shippedQuantity ?: 0).toString()

                    // A checked-in item with an issue shows its correct quantity and the issue
                    // texts. Without an issue it shows the shipped quantity. An item not checked
                    // in shows an empty checked-in quantity.
                    if (materialInfo.isCheckedIn) {
                        if (materialInfo.isIssueRaised == true) {
                            txtCheckedInQuantity.text = (materialInfo.correctQuantity ?: 0).toString()
                            txtIsIssueRaised.text = getString(R.string.sedeliverynote_yes)
                            val buffer = StringBuilder()
                            // Issue texts are joined in map order;
                            // setCasedIdWithIssueTypeAndQuantity adds the line breaks.
                            materialInfo.issuesMap?.entries?.forEachIndexed { index, entry ->
                                buffer.append(setCasedIdWithIssueTypeAndQuantity(entry, index, materialInfo
                                ))
                            }
                            txtCaseIds.text = buffer.toString()
                        } else {
                            txtCheckedInQuantity.text = materialInfo.shippedQuantity?.toString() ?: "0"
                            txtIsIssueRaised.text = "No"
                        }
                        txt_is_checked_in.text = getString(R.string.sedeliverynote_yes)
                    } else {
                        txtCheckedInQuantity.text = ""
                        if (materialInfo.isIssueRaised == true) {
                            txtIsIssueRaised.text = getString(R.string.sedeliverynote_yes)
                        } else {
                            txtIsIssueRaised.text = "No"
                        }
                        txt_is_checked_in.text = "No"
                    }

                    // Without a checked-in date the layout's own text stays.
                    materialInfo.dateLastCheckedIn?.let {
                        txtCheckedInDate.text = simpleDateFormat.format(Date(it))
                    }
                    // Space is checked after the row view is built. If it does not fit, this view
                    // is dropped and the row is rebuilt at the same index on the next page, and
                    // the return ends this loop in favour of that call.
                    if (!isSpaceAvailableInCurrentPage(requiredPDFPageViewHeight)) {
                        pageBreak = true
                        renderPage()
                        createNewPagesForCurrentHandlingUnit(handlingUnit, this, index)
                        return
                    } else {
                        currentPDFPageLayoutHeight += requiredPDFPageViewHeight
                        binding.layoutPdf.layoutHandlingUnitItems.root.addView(layoutItemMaterialInfo)
                    }

                }
            }
        }
    }

    /**
     * Builds one issue line from a map entry: value.first, then the issue kind and amount in
     * parentheses. ("C1", 2) under "Damaged" gives "C1 (Damaged 2)".
     */
    private fun setCasedIdWithIssueTypeAndQuantity(
        issueType: Map.Entry<String, Pair<String, Int>>,
        index: Int,
        materialInfo: MaterialDetails
    ): String {

        val issueRemarks = when (issueType.key) {
            "Incorrect" -> {
                "${issueType.value.first} (${issueType.key} ${issueType.value.second})"
            }
            "Damaged" -> {
                "${issueType.value.first} (${issueType.key} ${issueType.value.second})"
            }
            "Quantity" -> {
                // For "Quantity" the amount is compared with the shipped quantity. Shipped 10 and
                // a count of 7 give "C1 (Missing 3)"; a count of 12 gives "C1 (Excess 2)"; equal
                // counts and unknown keys give "".
                if ((issueType.value.second) < (materialInfo.shippedQuantity ?: 0)) {
                    "${issueType.value.first}" + " (Missing ${
                        (materialInfo.shippedQuantity ?: 0) - (issueType.value.second)
                    })"

                } else if ((materialInfo.shippedQuantity ?: 0) < (issueType.value.second)) {

                    "${issueType.value.first}" + " (Excess ${
                        (issueType.value.second) - (materialInfo.shippedQuantity ?: 0)
                    })"
                } else ""
            }
            else -> ""
        }
        // A newline follows an entry only when there are at least two entries and it is the first
        // or second. With three entries this gives three lines, and with two there is a trailing
        // newline.
        val issuesSize = materialInfo.issuesMap?.entries?.size ?: 0
        return if (issuesSize > 1 && (index + 1) <= 2)
            "$issueRemarks" + "\n" else issueRemarks

    }

    /**
     * Continues a unit's materials on a fresh page. If fewer than 68 remain afterwards and the
     * page has content, it is drawn and the height set to 0, so the next unit starts on a clean
     * page.
     */
    private fun createNewPagesForCurrentHandlingUnit(
        handlingUnit: FilteredHandlingUnit,
        materialsList: List<MaterialDetails>,
        previousIndex: Int = 0,
        isHandlingUnitFirstPage: Boolean = false
    ) {
        // Passing true as isNewPage sets the running height to 110 and clears the previous page's
        // rows when previousIndex is above 0.
        populateMaterialsInfo(true, handlingUnit, materialsList, previousIndex)
        if (!isSpaceAvailableInCurrentPage(68) && !pageBreak) {
            pageBreak = true
            renderPage()
            currentPDFPageLayoutHeight = 0
        }
    }


    private fun isSpaceAvailableInCurrentPage(requiredViewHeight: Int): Boolean {
        // Example: with 540 used, 35 remain, so a 42 row does not fit but a 26 header does.
        return (PDF_PAGE_HEIGHT - currentPDFPageLayoutHeight) >= requiredViewHeight
    }

    private fun renderPage() {
        // Pages are numbered from 1 in the order they are rendered, across all deliveries.
        currentPageNumber++
        val pageInfo = PdfDocument.PageInfo.Builder(
            PDF_PAGE_WIDTH,
            PDF_PAGE_HEIGHT + 20,
            currentPageNumber
        ).create()

        // The canvas is 842 by 595, and the layout is measured to exactly that size so it fills
        // the page.
        val page = pdfDocument.startPage(pageInfo)
        val contentWidth = View.MeasureSpec.makeMeasureSpec(
            page.canvas.width,
            View.MeasureSpec.EXACTLY
        )
        val contentHeight = View.MeasureSpec.makeMeasureSpec(
            page.canvas.height,
            View.MeasureSpec.EXACTLY
        )

        // Only the first page rendered for a delivery shows the delivery details block, and
        // rendering it clears isPDFirstPage.
        if (isPDFirstPage) {
            isPDFirstPage = false
            binding.layoutPdf.layoutDeliveryDetails.root.visibility = View.VISIBLE
        } else {
            binding.layoutPdf.layoutDeliveryDetails.root.visibility = View.GONE
        }

        binding.layoutPdf.txtFooter.text = "PAGE: $currentPageNumber"
        try {
            // A measuring failure is only printed; layout and drawing still go ahead.
            binding.layoutPdf.root.measure(contentWidth, contentHeight)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.layoutPdf.root.layout(0, 0, page.canvas.width, page.canvas.height)
        // Draws whatever the items container holds right now. Callers remove or keep views
        // beforehand to decide what repeats on the page.
        binding.layoutPdf.root.draw(page.canvas)
        pdfDocument.finishPage(page)

    }


    /**
     * Writes the document into MediaStore Downloads under Download/pdfs with a timestamped name;
     * MediaStore.Downloads needs API 29 or later.
     */
    private fun tempSavePdf() {
        val timestamp =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(System.currentTimeMillis())
        val values = ContentValues()
        val relativeLocation = Environment.DIRECTORY_DOWNLOADS + File.separator + "pdfs"
        val fileName = "DDN_$timestamp.pdf"
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation)

        val resolver = context?.contentResolver
        // When the insert returns null, nothing is written and the document stays open.
        val uri: Uri? = resolver?.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
        if (uri != null) {
            val outputStream = resolver.openOutputStream(uri)
            pdfDocument.writeTo(outputStream)
            outputStream!!.flush()
            outputStream.close()
            pdfDocument.close()
        }
    }

    /**
     * Writes the document into the app cache under pdfs. It shares the file through a FileProvider
     * whose authority is the package name plus ".provider", so a provider with that authority and
     * a matching path must be declared.
     */
    private fun saveAndSharePdf() {
        try {
            val timestamp =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(System.currentTimeMillis())
            val pdfFolder = File(requireActivity().cacheDir, "pdfs")
            pdfFolder.mkdirs()
            val pdfFileName = "DDN_$timestamp.pdf"
            val pdfFile = File(pdfFolder, pdfFileName)
            val pdfFileUri = FileProvider.getUriForFile(
                requireActivity(),
                requireActivity().packageName + ".provider",
                pdfFile
            )
            // pdfUri is set before writing, so the later share calls can read it once this method
            // returns.
            pdfUri = pdfFileUri
            val fileOutputStream = FileOutputStream(pdfFile)
            pdfDocument.writeTo(fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
            pdfDocument.close()
        } catch (e: FileNotFoundException) {
            // FileNotFoundException is a subclass of IOException and is caught here first, then
            // rethrown with the original's text as message. Other I/O errors are wrapped in a
            // RuntimeException.
            throw FileNotFoundException(e.toString())
        } catch (e: IOException) {
            throw RuntimeException("Error generating file", e)
        }
    }

    /*
     * Method to generate CSV data from the delivery data.
     */
    private fun formatToCSV(): String {
        // Produces one header row, then one row per material of each handling unit of each
        // delivery. A missing unit with no materials and a raised issue adds its own row.
        val csvString = StringBuilder()
        appendCSVRow(csvString, getHeader())
        viewModel.deliveryWithFilteredHandlingUnitsList.value?.forEach { deliveryWithHandlingUnits ->
            val deliveryDetails = deliveryWithHandlingUnits.deliveryDetails
            val filterDate = getExpeditionDate(deliveryDetails?.deliveryApiDetails)

            deliveryWithHandlingUnits.filteredHandlingUnitList?.forEach { handlingUnit ->
                val volume = "${handlingUnit.volume ?: ""} ${handlingUnit.volumeUnit ?: ""}"
                val weight = "${handlingUnit.weight ?: ""} ${handlingUnit.weightUnit ?: ""}"
                handlingUnit.materialDetailsList?.forEach { material ->
                    val issueRemarks = StringBuilder()
                    material.issuesMap?.entries?.forEachIndexed { index, entry ->
                        issueRemarks.append(setCasedIdWithIssueTypeAndQuantity(entry, index, material))
                    }
                    // Issue text holding a line break is quoted, with inner quotes doubled; other
                    // fields are never quoted.
                    val issues = issueRemarks.toString().let { if (it.contains("\n")) "\"" + it.replace("\"", "\"\"") + "\"" else it }
                    val materialName = material.catalogNumber
                    val itemNumber = material.itemNumber ?: ""
                    // Commas are removed from the description, because it is written unquoted.
                    val productDescription = (material.productDescription ?: "").replace(",", "")
                    val yourRefnumber = "${material.orderPONumber ?: ""}"
                    // Joins order and item as in the PDF, so order 123 and item 10 give "123-10".
                    val ourRefnumber = "${(material.orderNumber ?: "") + "-" + (material.itemNumber ?: "")}"
                    // orderedQuantity keeps its own type here, with "0" when missing; it becomes
                    // text through toString in the getRows call.
                    val ordrtQty = material.orderedQuantity ?: "0"
                    val delvrdQTY = (material.shippedQuantity ?: 0)
                    var cheked_QTY = ""
                    var isIssueRaised = ""
                    var isCheckedIn = ""
                    // Same rules as the PDF rows: checked-in quantity is the correct quantity with
                    // an issue, the shipped quantity without one, and empty when the item is not
                    // checked in.
                    if (material.isCheckedIn) {
                        if (material.isIssueRaised == true) {
                            cheked_QTY = (material.correctQuantity ?: 0).toString()
                            isIssueRaised = getString(R.string.sedeliverynote_yes)
                        } else {
                            cheked_QTY = (material.shippedQuantity ?: 0).toString()
                            isIssueRaised = "No"
                        }
                        isCheckedIn = getString(R.string.sedeliverynote_yes)
                    } else {
                        if (material.isIssueRaised == true) {
                            isIssueRaised = getString(R.string.sedeliverynote_yes)
                        } else {
                            isIssueRaised = "No"
                        }
                        isCheckedIn = "No"
                    }
                    var checkedInDate = ""
                    // Without a checked-in date the field stays empty.
                    material.dateLastCheckedIn?.let { checkedInDate = simpleDateFormat.format(Date(it)) }
                    appendCSVRow(
                        csvString,
                        getRows(
                            soldTo = (deliveryWithHandlingUnits.deliveryDetails?.customer).toString(),
                            shipTo = (deliveryWithHandlingUnits.deliveryDetails?.customer).toString(),
                            deliveryDate = filterDate,
                            deliveryNum = deliveryWithHandlingUnits.deliveryDetails?.deliveryNumber.toString(),
                            boxNumber = handlingUnit.boxNumber,
                            volume = volume,
                            weight = weight,
                            material = materialName.toString(),
                            description = productDescription,
                            ourRefnumber = ourRefnumber,
                            yourRefnumber = yourRefnumber,
                            line = itemNumber,
                            UOM = "PCE",
                            ordQty = ordrtQty.toString(),
                            delQtY = delvrdQTY.toString(),
                            deliChQty = cheked_QTY,
                            deliCheIn = isCheckedIn,
                            deliCheDate = checkedInDate,
                            deliIssueRaised = isIssueRaised,
                            Issues = issues,
                        )
                    )
                }
                // Missing-unit row: material columns are empty, checked-in and issue-raised read
                // "Yes", and Issues holds the case id with the missing-unit label.
                if ((handlingUnit.materialDetailsList == null || handlingUnit.materialDetailsList!!.isEmpty()) &&
                    handlingUnit.issueStatus.equals("Issue Raised")
                ) {
                    appendCSVRow(
                        csvString,
                        getRows(
                            soldTo = (deliveryWithHandlingUnits.deliveryDetails?.customer).toString(),
                            shipTo = (deliveryWithHandlingUnits.deliveryDetails?.customer).toString(),
                            deliveryDate = filterDate,
                            deliveryNum = deliveryWithHandlingUnits.deliveryDetails?.deliveryNumber.toString(),
                            boxNumber = handlingUnit.boxNumber,
                            volume = volume,
                            weight = weight,
                            material = "",
                            description = "",
                            ourRefnumber = "",
                            yourRefnumber = "",
                            line = "",
                            UOM = "",
                            ordQty = "",
                            delQtY = "",
                            deliChQty = "",
                            deliCheIn = "Yes",
                            deliCheDate = handlingUnit.dateLastCheckedIn?.let { simpleDateFormat.format(Date(it)) } ?: "",
                            deliIssueRaised = "Yes",
                            Issues = "${handlingUnit.caseId} (${getString(R.string.sedeliverynote_missing_unit)})",
                        )
                    )
                }
            }
        }
        return csvString.toString()
    }


    private fun getExpeditionDate(deliveryApiDetails: DeliveryApi?): String? {
        var date: String? = null
        try {
            var expeditionDate: String = deliveryApiDetails?.expeditionDate ?: ""
            val iso8601: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            var dd_mm_yyyy: SimpleDateFormat? = null
            dd_mm_yyyy = SimpleDateFormat("dd/MM/yyyy")
            if (expeditionDate.isEmpty()) expeditionDate = deliveryApiDetails?.deliveryNoteDate ?: ""
            // Both formats use the default time zone, so the printed day is the day written in the
            // source string.
            date = iso8601.parse(expeditionDate)?.let { dd_mm_yyyy.format(it) }
        } catch (ce: Exception) {
            Log.e(ContentValues.TAG, "getExpeditionDate: ", ce)
        }
        return date
    }

    /**
     * Builds the header as pieces with commas between them. The combined our/your label covers two
     * columns, so the header has the same 20 columns that getRows writes.
     */
    private fun getHeader(): List<String> {
        val soldTo = activity?.getString(R.string.sedeliverynote_sold_to)
        val shipTo = activity?.getString(R.string.sedeliverynote_ship_to)
        val delvrDate = activity?.getString(R.string.sedeliverynote_doc_date)
        val deliveryNum = if (mCountryCode.uppercase() == "SG") activity?.getString(R.string.sedeliverynote_hint_delivery) else
            activity?.getString(R.string.sedeliverynote_doc_no)
        val boxNumber = activity?.getString(R.string.sedeliverynote_handling_unit)
        val volume = activity?.getString(R.string.sedeliverynote_volume)
        val weight = activity?.getString(R.string.sedeliverynote_weight)
        val material = activity?.getString(R.string.sedeliverynote_material)
        val description = activity?.getString(R.string.sedeliverynote_csv_description)
        // SG uses SO and PO labels, other countries our and your labels, joined by a comma to head
        // two columns.
        val ourRefnumber =
            if (mCountryCode.uppercase() == "SG"){
                activity?.getString(R.string.sedeliverynote_so_number) + "," +
                        activity?.getString(R.string.sedeliverynote_po_number)
            } else
                activity?.getString(R.string.sedeliverynote_doc_our)+ "," +
                        activity?.getString(R.string.sedeliverynote_doc_your)
        val line = activity?.getString(R.string.sedeliverynote_doc_line)
        val UOM = activity?.getString(R.string.sedeliverynote_uom)
        val ordQty = activity?.getString(R.string.sedeliverynote_order_qty)
        val delQtY = activity?.getString(R.string.sedeliverynote_delivered_qty)
        val deliChQty = activity?.getString(R.string.sedeliverynote_checked_In_qty)
        val deliCheIn = activity?.getString(R.string.sedeliverynote_checked_In_yes_no)
        val deliCheDate = activity?.getString(R.string.sedeliverynote_checked_In_date)
        val deliIssueRaised = activity?.getString(R.string.sedeliverynote_doc_issue_raised)
        val Issues = activity?.getString(R.string.sedeliverynote_case_number)
        val seperator = ","
        // Only the sold-to and ship-to labels get a trailing colon.
        val row = listOf(
            "$soldTo:",
            seperator,
            "$shipTo:",
            seperator,
            "$delvrDate",
            seperator,
            "$deliveryNum",
            seperator,
            "$boxNumber",
            seperator,
            "$volume",
            seperator,
            "$weight",
            seperator,
            "$material",
            seperator,
            "$description",
            seperator,
            "$ourRefnumber",
            seperator,
            "$line",
            seperator,
            "$UOM",
            seperator,
            "$ordQty",
            seperator,
            "$delQtY",
            seperator,
            "$deliChQty",
            seperator,
            "$deliCheIn",
            seperator,
            "$deliCheDate",
            seperator,
            "$deliIssueRaised",
            seperator,
            "$Issues"
        )
        return row
    }


    /**
     * Returns one data row as a list of fields and comma pieces in header order. The date,
     * delivery number, box number and our-reference fields each carry a trailing tab inside the
     * field.
     */
    private fun getRows(
        soldTo: String,
        shipTo: String,
        deliveryDate: String?,
        deliveryNum: String,
        boxNumber: String?,
        volume: String,
        weight: String,
        material: String,
        description: String,
        ourRefnumber: String,
        yourRefnumber: String,
        line: String,
        UOM: String,
        ordQty: String,
        delQtY: String,
        deliChQty: String,
        deliCheIn: String,
        deliCheDate: String,
        deliIssueRaised: String,
        Issues: String,
    ): List<String> {
        val row = listOf(
            soldTo,
            ",",
            shipTo,
            ",",
            "$deliveryDate\t",
            ",",
            "$deliveryNum\t",
            ",",
            "$boxNumber\t",
            ",",
            volume,
            ",",
            weight,
            ",",
            material,
            ",",
            description,
            ",",
            "$ourRefnumber\t",
            ",",
            yourRefnumber,
            ",",
            line,
            ",",
            UOM,
            ",",
            ordQty,
            ",",
            delQtY,
            ",",
            deliChQty,
            ",",
            deliCheIn,
            ",",
            deliCheDate,
            ",",
            deliIssueRaised,
            ",",
            Issues
        )
        return row
    }

    private fun appendCSVRow(data: StringBuilder, row: List<String>) {
        // The comma pieces are already in the list, so fields are appended without anything added
        // between them.
        row.forEach {
            data.append(it)
        }
        // Each row ends with a single "\n".
        data.append("\n")
    }

    /*
    * Writes the CSV data to a file and keeps its content URI.
    */
    private fun shareCsv(emailToShare: String) {

        // Writes csvData to a file and stores its FileProvider URI in csvUri, which the share
        // calls then read.
        csvUri = FileProvider.getUriForFile(
            requireActivity(),
            requireActivity().packageName + ".provider",
            toCSVFile(requireActivity())
        )

    }

    /**
     * Writes csvData to a timestamped file in the cache root, unlike the PDF, which goes in its
     * pdfs folder.
     */
    private fun toCSVFile(context: Context): File {
        try {
            val timestamp =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(System.currentTimeMillis())
            val fileName = "DDN_$timestamp.csv"
            val file = File(
                context.cacheDir,
                fileName
            )
            val writer = BufferedWriter(FileWriter(file))
            writer.write(csvData)
            writer.close()
            return file;
        } catch (e: IOException) {
            // After logging an I/O error this returns a File with an empty path.
            Log.e("CartUtil", e.message, e)
        }
        return File("")
    }
}
