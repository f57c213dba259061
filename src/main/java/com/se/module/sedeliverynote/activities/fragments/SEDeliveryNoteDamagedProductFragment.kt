/*
 * Runs a screen for reporting a damaged product against a handling unit. The user enters a
 * quantity and a description and attaches camera images, which are kept in the shared
 * SEDeliveryNoteSupport.ITEMS list. On submit, a case description is built and the view model is
 * asked to create a case. When a usable case number comes back, every image in ITEMS is uploaded,
 * the issue is saved locally and a confirmation dialog is shown. onCreate must read the arguments
 * before onCreateView uses material, and submission needs customerCategoryId, which is filled when
 * the category request answers. Every way out goes through handleBackPress, which clears ITEMS and
 * hands the same arguments back to the report-issue destination.
 */
package com.se.module.sedeliverynote.activities.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.se.module.sedeliverynote.R
import com.se.module.sedeliverynote.SEDeliveryNoteModule
import com.se.module.sedeliverynote.SEDeliveryNoteSupport
import com.se.module.sedeliverynote.activities.adapters.SEDeliveryNoteDamagedProductRecyclerViewAdapter
import com.se.module.sedeliverynote.activities.viewmodel.SEDeliveryNoteDamagedProductViewModel
import com.se.module.sedeliverynote.activities.viewmodel.SEDeliveryNoteViewModelFactory
import com.se.module.sedeliverynote.analytics.SEDeliveryNoteAnalyticConstants
import com.se.module.sedeliverynote.data.local.db.database.AppDatabase
import com.se.module.sedeliverynote.data.local.db.model.MaterialDetails
import com.se.module.sedeliverynote.data.repository.DeliveryDetailsRepository
import com.se.module.sedeliverynote.databinding.SedeliverynoteFragmentDamagedProductBinding
import com.se.module.sedeliverynote.helpers.network.NetworkHelper
import com.se.module.sedeliverynote.helpers.sePersistance.UserInformationHelper
import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics
import com.se.module.semodulemanager.model.SEModule
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class SEDeliveryNoteDamagedProductFragment : Fragment() {

    /**
     * Assigned in onCreateView. Every view access goes through the nullable getter, so a call made
     * while it is null does nothing instead of throwing.
     */
    private var _binding: SedeliverynoteFragmentDamagedProductBinding? = null
    private val binding get() = _binding

    /**
     * Assigned from every caseNumber emission, including "null" and "fail", and used as the record
     * id for each image upload.
     */
    var recordId:String? = null
    /**
     * Read from the arguments in onCreate, which runs before onCreateView, so its quantities and
     * catalog number are ready when the view is built.
     */
    private var material: MaterialDetails? = null
    private lateinit var viewModel: SEDeliveryNoteDamagedProductViewModel
    private lateinit var factory: SEDeliveryNoteViewModelFactory
    /**
     * Read from the arguments, written into the case description and analytics, and passed back
     * unchanged on navigation.
     */
    private var huNumber: String? = null
    private var deliveryNumber: String? = null
    lateinit var adapter: SEDeliveryNoteDamagedProductRecyclerViewAdapter
    /**
     * Not used here beyond being handed back under "Material List" when navigating back.
     */
    private var changedList: ArrayList<MaterialDetails>? = null
    /**
     * Confirmation dialog shown after a case is saved; its OK button dismisses it and navigates
     * back.
     */
    var dialog: Dialog? = null
    var dialog_error: Dialog? = null
    /**
     * Set false when an issue is saved and true when ITEMS holds more than five entries; the
     * caseSuccess observer only hides the progress bar for a result other than "fail" while this
     * is true.
     */
    var isFinish: Boolean? = false

    /**
     * Filled by the caseCreationSuccess observer; submit shows a toast and unlocks the inputs
     * while it is still null.
     */
    private var customerCategoryId: String?= null
    /**
     * Scratch value for the quantity parsed by the plus and minus controls.
     */
    var minteger = 0

    /**
     * Shipped quantity of the material, left at 0 when material or its shippedQuantity is null;
     * used as the upper bound by validateInputs and by the plus control.
     */
    var qtyMaterial = 0

    /**
     * True only when the AIL string contains "Application;OCM"; enableInputs re-enables adding
     * images only for such users.
     */
    var isUserEnrolled = false


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding =
            SedeliverynoteFragmentDamagedProductBinding.inflate(inflater, container, false)

        // The repository is built from the deliveries and handling-units DAOs of the activity's
        // database and handed to the factory with SEDeliveryNoteSupport and the context.
        val database = AppDatabase.getDatabase(requireActivity())

        val deliveryDetailsRepository = DeliveryDetailsRepository(
            database.deliveriesDao(),
            database.handlingUnitsDao()
        )


        factory = SEDeliveryNoteViewModelFactory(
            SEDeliveryNoteSupport,
            deliveryDetailsRepository,requireContext()
        )

        // Scoped to this fragment, so the same view model instance is returned when the view is
        // recreated.
        viewModel = ViewModelProvider(
            this,
            factory
        ).get(SEDeliveryNoteDamagedProductViewModel::class.java)

        // With no shipped quantity, qtyMaterial stays 0, and validateInputs then rejects every
        // quantity, because a value cannot be both above 0 and at most 0.
        material?.shippedQuantity?.let { qtyMaterial = it }

        // Category request is sent as soon as the view is built; its answer is what makes
        // submission possible.
        viewModel.getCustomerCaseCategories(UserInformationHelper.getACCESS_TOKEN(requireContext()))
        viewModel.caseCreationSuccess.observe(viewLifecycleOwner) {categoryId->
            customerCategoryId = categoryId
        }

        // The received-quantity label is read back at submit as the denominator of the
        // "quantity/received" part of the case description.
        binding?.qtyRecevived?.text = qtyMaterial.toString()
        val maxQuantity =
            getString(R.string.sedeliverynote_max_quantity) + " " + qtyMaterial.toString()
        binding?.txtHint?.text = maxQuantity
        binding?.layoutHeader?.headerTextview?.text =
            resources.getText(R.string.sedeliverynote_damaged_product)
        dialog_error = Dialog(requireActivity())
        dialog_error?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog_error?.setCancelable(false)
        dialog_error?.setContentView(R.layout.sedeliverynote_layout_dialog_error)


        // Not cancelable, so only the OK button closes it. OK navigates back, which also clears
        // ITEMS.
        dialog = Dialog(requireActivity())
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(false)
        dialog?.setContentView(R.layout.sedeliverynote_layout_dialog_issue)
        val okDialogButton = dialog?.findViewById<Button>(R.id.btn_ok)
        // Kept so the caseNumber and caseSuccess observers can put the case number into the dialog
        // body before showing it.
        val messageView = dialog?.findViewById<TextView>(R.id.txt_body)
        okDialogButton?.setOnClickListener {
            dialog?.dismiss()
            handleBackPress()

        }


        // Plain substring test on the AIL string. Enrolled users keep the add-image control as
        // laid out; all other users get it disabled and dimmed, with the add-image label dimmed
        // too.
        if (UserInformationHelper.getAIL(requireContext()).contains("Application;OCM")) {

            //it has access
            isUserEnrolled = true

            binding?.txtAddImg?.text = ""

        } else {


            //make add image inactive
            binding?.txtAdd?.isEnabled = false

            binding?.txtAdd?.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.Sedeliverynote_pale_blue
                )
            )

            binding?.txtAddImage?.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    com.se.module.seui.R.color.seui_text_primary_disable
                )
            )

            binding?.txtAddImg?.text = ""

            isUserEnrolled = false

        }

        // The image strip is a horizontal RecyclerView over SEDeliveryNoteSupport.ITEMS itself, so
        // adding to or clearing ITEMS changes what it shows once the adapter is notified.
        binding?.list?.let {

            val layoutManager = LinearLayoutManager(requireActivity())
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            it.layoutManager = layoutManager
            it.itemAnimator = DefaultItemAnimator()

            adapter =
                SEDeliveryNoteDamagedProductRecyclerViewAdapter(SEDeliveryNoteSupport.ITEMS) {

                    // The adapter reports an Int. When it is 4 or less, add-image is enabled and
                    // recoloured; when it is 0, submit is validated again. This does not check
                    // isUserEnrolled.
                    if (it <= 4) {
                        binding?.txtAdd?.let { t ->
                            t.isEnabled = true
                            t.setTextColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.Sedeliverynote_blue_smoke
                                )
                            )
                        }
                    }

                    if (it == 0) binding?.btnSubmit?.let { b ->
                        b.isEnabled = validateInputs(
                            binding?.edtNumber?.text.toString(),
                            binding?.txtInputDesc?.text.toString()
                        )
                    }

                }
            it.adapter = adapter

            // ITEMS lives outside the fragment, so it can already hold images when the view is
            // created; at four or more, add-image starts disabled.
            if (SEDeliveryNoteSupport.ITEMS.size >=4) {
                binding?.txtAdd?.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.Sedeliverynote_pale_blue
                    )
                )
                binding?.txtAdd?.isEnabled = false

            }
        }

        // Opens the camera while ITEMS has at most five entries; otherwise it disables and dims
        // the control. After a capture, reaching exactly five also disables it.
        binding?.txtAdd?.setOnClickListener {

            //only 5 can be allow for damaged product image
            if (SEDeliveryNoteSupport.ITEMS.size <= 5) cameraIntent()
            else {

                binding?.txtAdd?.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.Sedeliverynote_pale_blue
                    )
                )
                binding?.txtAdd?.isEnabled = false
            }
        }

        // Dismissing a dialog that is not showing has no effect, so this behaves like system back.
        binding?.layoutHeader?.headerBackImageButton?.setOnClickListener {
            dialog?.dismiss()
            handleBackPress()
        }

        // Quantity watcher: it updates the hint and then validates submit on every change,
        // including when the field is emptied.
        binding?.edtNumber?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(value: Editable?) {

                // Limiting the text to fewer than 8 characters keeps toLong well in range (at most
                // 9,999,999). Longer or empty text skips the hint update but is still validated
                // below.
                if (!value.isNullOrEmpty() && value.toString().length < 8){


                    //handle alert text
                    val enterdQty = value.toString().toLong()


                    //show the max quantity hint once the entered value reaches the received quantity
                    if (qtyMaterial <= enterdQty) {
                        binding?.txtHint?.text = maxQuantity;
                        binding?.txtHint?.visibility = View.VISIBLE
                    } else if (enterdQty.toString() == "0") {
                        binding?.txtHint?.text = "Minimum Quantity 1"
                        binding?.txtHint?.visibility = View.VISIBLE
                    } else {
                        binding?.txtHint?.visibility = View.INVISIBLE
                    }
                }

                binding?.btnSubmit?.let { b ->
                    b.isEnabled = validateInputs(
                        binding?.edtNumber?.text.toString(),
                        binding?.txtInputDesc?.text.toString()
                    )
                }
            }
        })

        //btn submit onclick

        binding?.btnSubmit?.setOnClickListener {
            // An empty quantity is defaulted to "1" before parsing. setText also fires the
            // quantity watcher.
            if (binding?.edtNumber?.text?.trim().isNullOrEmpty()) binding?.edtNumber?.setText("1")

            val enterdQuantity = binding?.edtNumber?.text.toString().toInt()
            // The upper bound here is correctQuantity, not qtyMaterial, and it is 0 when material
            // is null. In that case any quantity above 0 falls to the toast branch.
            val correctQty = material?.correctQuantity ?: 0

            //enter value less than correct quantity(above material)
            if (enterdQuantity <= correctQty) {
                // Locks every input while the request runs. The no-category and no-network
                // branches below call enableInputs to undo this.
                binding?.progressBar?.visibility = View.VISIBLE

                binding?.txtInputDesc?.isEnabled = false
                binding?.edtNumber?.isEnabled = false
                binding?.increase?.isEnabled = false
                binding?.decrease?.isEnabled = false


                binding?.txtAdd?.isEnabled = false
                binding?.txtAdd?.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.Sedeliverynote_pale_blue
                    )
                )
                binding?.btnSubmit?.isEnabled = false


                // The received text is the qtyRecevived label set in onCreateView, so the
                // description reads like "3/10" for 3 damaged out of 10 received.
                val quantity = binding?.edtNumber?.text.toString()
                val andRecevied = binding?.qtyRecevived?.text.toString()
                UserInformationHelper.getACCESS_TOKEN(requireContext())
                val editDesc = binding?.txtInputDesc?.text.toString()


                // The description joins the HU, delivery and material string resources with
                // huNumber, deliveryNumber, the catalog number, quantity/received and the free
                // text, in that order, separated by " - " and " ,".
                var generateDescForCase = getActivity()?.getString(R.string.sedeliverynote_hint_hu)
                generateDescForCase += " - "+ huNumber + " ,"

                val hintDelivery = getActivity()?.getString(R.string.sedeliverynote_hint_delivery)
                generateDescForCase += hintDelivery + " - "+ deliveryNumber + " ,"

                val matrialName = getActivity()?.getString(R.string.sedeliverynote_material_name)
                generateDescForCase += matrialName +"-"+ material?.catalogNumber+ " ,"

                generateDescForCase += getActivity()?.getString(R.string.sedeliverynote_qty_damaged)+ " - "+ quantity +
                        "/" + andRecevied + ", " + editDesc

                // The case is only requested when a network is available; otherwise the inputs are
                // unlocked and the no-network dialog is shown.
                if (NetworkHelper.isNetworkAvailable(requireActivity())) {

                    val sedeliverynoteDdn = getActivity()?.getString(R.string.sedeliverynote_ddn_title)
                    // Subject is the DDN title and the damaged-product label joined by "|". The
                    // image uploads use the same subject with an index appended.
                    val subject = sedeliverynoteDdn + "|" + getActivity()?.getString(R.string.sedeliverynote_damaged_product)
                    if (customerCategoryId != null) {
                        viewModel.createCase(
                            requireContext(),
                            UserInformationHelper.getACCESS_TOKEN(requireContext()),
                            customerCategoryId, material?.orderNumber,
                            material?.catalogNumber.toString(), generateDescForCase, subject
                        )
                    } else {
                        Toast.makeText(requireContext(),"Please try again",Toast.LENGTH_SHORT).show()
                        enableInputs()
                    }

                } else {
                    enableInputs()
                    NetworkHelper.openNoNetworkDialog(requireActivity())
                }


            }
            //above max quantity
            else {

                // Nothing was locked on this branch, so the user can simply correct the quantity.
                Toast.makeText(context,"Please enter max "+correctQty+" quantity",Toast.LENGTH_SHORT).show()
            }

        }

        // Plus control: an empty field becomes "1", anything else goes to increaseInteger, which
        // stops at qtyMaterial.
        binding?.increase?.setOnClickListener {

            if (binding?.edtNumber?.text.isNullOrEmpty())
                binding?.edtNumber?.setText("1")
            else
                increaseInteger()
        }

        // Minus control: an empty field becomes "1", non-numeric text is ignored, and the value is
        // only decremented while it is above 1, so it never goes below 1 here.
        binding?.decrease?.setOnClickListener {

            if (binding?.edtNumber?.text.isNullOrEmpty())
                binding?.edtNumber?.setText("1")
            else {
                minteger = binding?.edtNumber?.text.toString().toIntOrNull() ?: return@setOnClickListener
                if (minteger > 1)
                    decreaseInteger()
            }
        }


        binding?.txtMaterial?.text = material?.catalogNumber

        // Focusing the description defaults an empty quantity to "1", so the user does not have to
        // fill it before typing the description.
        binding?.txtInputDesc?.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->

                if (hasFocus) {

                    //default the quantity to 1 when it is empty
                    if (binding?.edtNumber?.text?.trim().isNullOrEmpty()) binding?.edtNumber?.setText(
                        "1"
                    )
                }

            }



        // Description watcher: it validates with the new description text and the current quantity
        // text.
        binding?.txtInputDesc?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(value: Editable?) {

                binding?.btnSubmit?.let { b ->
                    b.isEnabled = validateInputs(
                        binding?.edtNumber?.text.toString(),
                        value?.toString()
                    )
                }
            }
        })


        // Only status codes starting with 4 or 5 produce a dialog; any other code is ignored by
        // showAlertDialogWithStatus.
        viewModel.statusCode.observe(viewLifecycleOwner) {
            showAlertDialogWithStatus(it)
        }

        // A code whose text starts with "20" (200, 201, and so on) counts as a successful upload.
        // Each such emission observed with at most five images saves the issue and shows the
        // dialog again. Any other code goes to the error dialog.
        viewModel.imgUploadStatusCode.observe( viewLifecycleOwner){
            if (it.toString().startsWith("20")){
                binding?.progressBar?.visibility = View.GONE

                if (SEDeliveryNoteSupport.ITEMS.size <= 5) {
                    viewModel.saveIssueInDb(
                        huNumber, material, binding?.edtNumber?.text.toString()
                    )
                    binding?.progressBar?.visibility = View.GONE
                    isFinish = false
                    dialog?.show()
                } else {
                    // With more than five images, the images are dropped and the pending uploads
                    // and case id are cancelled instead of saving.
                    clearImages()
                    isFinish=true
                    viewModel.cancelPostFileUploading()
                    viewModel.cancelCaseId()
                }

            }
            else {
                showAlertDialogWithStatus(it)
            }
        }

        // Uploads only start for a non-empty case number other than the literal strings "null" and
        // "fail".
        viewModel.caseNumber.observe(viewLifecycleOwner) {

            recordId = it
            if (!it.isNullOrEmpty()&&it!="null"&&it!="fail"){
                val array = SEDeliveryNoteSupport.ITEMS

                //upload here images
                var i = 0

                val sedeliverynoteDdn = getActivity()?.getString(R.string.sedeliverynote_ddn_title)
                var subjectFile = sedeliverynoteDdn + "|" + getActivity()?.getString(R.string.sedeliverynote_damaged_product)
                // One upload per image, numbered from 1. For the second image the name is subject
                // + "2" and the file name is subject + "2.png"; the item's id fills the last three
                // arguments.
                for (item in array){

                    i+=1
                    val accessToken = UserInformationHelper.getACCESS_TOKEN(requireContext())

                    binding?.progressBar?.visibility = View.VISIBLE
                    binding?.btnSubmit?.isEnabled=false

                    var subLastFile= subjectFile+ i

                    viewModel.postFileUploading(accessToken,
                        recordId.toString(),subLastFile,subLastFile+".png",item.id,item.id
                        ,item.id)

                }


                // Runs right after the uploads are queued, without waiting for their status. The
                // issue is saved, the case number is shown and the submission analytics event is
                // logged.
                if (SEDeliveryNoteSupport.ITEMS.size <= 5) {
                    viewModel.saveIssueInDb(
                        huNumber, material, binding?.edtNumber?.text.toString()
                    )
                    binding?.progressBar?.visibility = View.GONE

                    isFinish=false
                    val msg = ("Case Number:\n" + it + "\n"
                            + resources.getText(R.string.sedeliverynote_confirm_issue))
                    messageView?.text = msg

                    dialog?.show()
                    setAnalyticsForDamagedProductIssueSubmission()
                } else {
                    clearImages()
                    isFinish=true
                    viewModel.cancelCaseId()
                }

            }
        }
        // Handles a case reported through caseSuccess. It saves the issue and shows whatever
        // caseNumber currently holds, which may still be null.
        viewModel.caseSuccess.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()&& it!="null"){
                viewModel.saveIssueInDb(
                    huNumber, material, binding?.edtNumber?.text.toString()
                )
                isFinish=false
                binding?.progressBar?.visibility = View.GONE
                val msg = ("Case Number:\n" + viewModel.caseNumber.value + "\n"
                        + resources.getText(R.string.sedeliverynote_confirm_issue))
                messageView?.text = msg

                dialog?.show()
            }
            else if (it!="fail" && isFinish==true){
                binding?.progressBar?.visibility = View.GONE
            }

        }

        // Only RESULT_OK is handled. The list is made visible even when no data came back, and
        // onCaptureImageResult runs only when data is present.
        imageresultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    _binding?.list?.visibility = View.VISIBLE
                    if (data != null) onCaptureImageResult(data)
                }
            }

        // Null when the binding could not be created, which the nullable return type allows.
        return binding?.root
    }
    /**
     * Styles the status bar, reads the arguments and routes system back through handleBackPress.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //to set status bar with window insetscontroller
        //in api level >= 30 this will work
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            val window = requireActivity().window
            val windowInsetsController = window.decorView.windowInsetsController
            if (windowInsetsController != null) {
                // The first call clears the light-status-bar flag and the second sets it again, so
                // the net result is dark icons on the status bar colour set below. Nothing is
                // changed when the controller is null.
                windowInsetsController.setSystemBarsAppearance(
                    0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
                windowInsetsController.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )

                window.statusBarColor =
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.Sedeliverynote_statusbar_color
                    )
            }

        } else {

            val window = requireActivity().window
            // Below API 30, the translucent flag is cleared and system bar backgrounds are drawn
            // so that statusBarColor takes effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor =
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.Sedeliverynote_statusbar_color
                )

        }


        // These keys match the ones handleBackPress writes, so the data round-trips between this
        // screen and the report-issue screen.
        huNumber = arguments?.getString("huNumber")
        deliveryNumber = arguments?.getString("Delivery-Number")
        material = arguments?.getParcelable("material")
        changedList = arguments?.getParcelableArrayList("Material List")

        // Tied to this fragment's lifecycle, so it stops intercepting back once the fragment is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPress()
                }
            })
    }
    private fun handleBackPress() {
        // ITEMS is cleared first so that images do not carry over into the next report.
        clearImages()
        val bundle = bundleOf(
            "huNumber" to huNumber,
            "Delivery-Number" to deliveryNumber,
            "material" to material,
            "Material List" to changedList
        )
        findNavController().navigate(
            R.id.sedeliverynoteAction_damagedProductFragment_to_reportIssueFragment,
            bundle
        )
    }

    /**
     * Logs a screen view every time the fragment resumes, not only on first display.
     */
    override fun onResume() {
        super.onResume()
        setAnalyticsForDamagedProductScreen()
    }

    /**
     * Logged only from the caseNumber path, after a valid case number arrives.
     */
    private fun setAnalyticsForDamagedProductIssueSubmission() {
        val busAnalyticsBundle = Bundle()
        busAnalyticsBundle.putString(
            SEDeliveryNoteAnalyticConstants.EventParam.TYPE.param,
            "Damaged Product"
        )
        busAnalyticsBundle.putString(
            SEDeliveryNoteAnalyticConstants.EventParam.DELIVERY_ID.param,
            deliveryNumber.toString()
        )
        busAnalyticsBundle.putString(
            SEDeliveryNoteAnalyticConstants.EventParam.HU_ID.param,
            huNumber
        )
        busAnalyticsBundle.putString(
            SEDeliveryNoteAnalyticConstants.EventParam.QUANTITY.param,
            binding?.edtNumber?.text.toString()
        )

        // Both branches store the image count as text; the first only covers an empty list, and
        // stores "0".
        if (SEDeliveryNoteSupport.ITEMS.size <= 0) busAnalyticsBundle.putString(
            SEDeliveryNoteAnalyticConstants.EventParam.IMAGES.param,
            "0"
        )
        else busAnalyticsBundle.putString(
            SEDeliveryNoteAnalyticConstants.EventParam.IMAGES.param,
            SEDeliveryNoteSupport.ITEMS.size.toString()
        )

        SEBusAnalytics.logEvent(
            "sedeliverynote",
            SEDeliveryNoteAnalyticConstants.Event.MATERIAL_ISSUE_SUBMIT.event,
            busAnalyticsBundle,
            SEDeliveryNoteModule.getInstance() as SEModule
        )
    }


    private fun setAnalyticsForDamagedProductScreen() {
        val busAnalyticsBundle = Bundle()
        busAnalyticsBundle.putString(
            SEDeliveryNoteAnalyticConstants.EventParam.SCREEN_NAME.param,
            "DDN Damaged Product"
        )
        busAnalyticsBundle.putString(
            SEDeliveryNoteAnalyticConstants.EventParam.SCREEN_CATEGORY1.param,
            "Order and Delivery"
        )
        SEBusAnalytics.logEvent(
            "sedeliverynote",
            SEDeliveryNoteAnalyticConstants.Event.SCREEN_VIEW.event,
            busAnalyticsBundle,
            SEDeliveryNoteModule.getInstance() as SEModule
        )
    }

    /**
     * True only for a non-null, non-empty string and a positive size. For example, ("broken", 0)
     * gives false and ("broken", 2) gives true.
     */
    fun validManualEntryInput(firstString: String?, size: Int): Boolean {
        return firstString != null && !firstString.isEmpty() && size > 0
    }

    /**
     * Null until onCreateView registers it, so cameraIntent does nothing before then.
     */
    var imageresultLauncher: ActivityResultLauncher<Intent>? = null
    private fun cameraIntent() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        imageresultLauncher?.launch(intent)
    }

    /**
     * Chooses the dialog by the first digit of the code. Every 4xx gets the error layout: 403 with
     * error code "FORBIDDEN" gets fixed text, and other 4xx codes show the view model's error code
     * and user message. 5xx gets the something-went-wrong layout. Both OK buttons navigate back.
     */
    private fun showAlertDialogWithStatus(statusCode: Int) {

        if (statusCode.toString().startsWith("4")) {

            //show dialog

            binding?.progressBar?.visibility = View.GONE
            val noInternetDialog = Dialog(requireActivity())
            noInternetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            noInternetDialog.setCancelable(false)
            noInternetDialog.setContentView(R.layout.sedeliverynote_layout_dialog_error)
            val errorTitleText: TextView = noInternetDialog.findViewById(R.id.txt_header)
            val errorContentText: TextView = noInternetDialog.findViewById(R.id.txt_body)
            val okDialogButton = noInternetDialog.findViewById<Button>(R.id.btn_ok)
            okDialogButton.setOnClickListener {
                noInternetDialog.dismiss()
                handleBackPress()
            }
            if (statusCode == 403 && viewModel.errorResponse.value?.code == "FORBIDDEN") {

                val header = "Alert"
                val body = "User is not eligible to OCM. Please try again!"

                errorTitleText.text = header
                errorContentText.text = body

                noInternetDialog.show()

            } else {
                errorTitleText.text =viewModel.errorResponse.value?.let { it.code }
                errorContentText.text =viewModel.errorResponse.value?.userMessage
                noInternetDialog.show()

            }
        } else if (statusCode.toString().startsWith("5")) {
            //something went wrong error, code 5xx
            // show dialog

            binding?.progressBar?.visibility = View.GONE

            val noInternetDialog = Dialog(requireActivity())
            noInternetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            noInternetDialog.setCancelable(false)
            noInternetDialog.setContentView(R.layout.sedeliverynote_layout_something_went_wrong)
            val okButton: Button = noInternetDialog.findViewById(R.id.btn_ok)
            okButton.setOnClickListener {
                noInternetDialog.dismiss()
                handleBackPress()
            }
            noInternetDialog.show()
        }
    }

    //handles the image returned by the camera
    private fun onCaptureImageResult(data: Intent) {

        // Reads the bitmap from the "data" extra. The safe cast gives null if it is missing or not
        // a Bitmap, and then no file content is written and no item is added.
        val imageBitmap =data.extras?.get("data")
        val bytes = ByteArrayOutputStream()
        val scaledImage = imageBitmap as? Bitmap
        scaledImage?.compress(Bitmap.CompressFormat.JPEG, 90, bytes)
        // Writes a quality-90 JPEG named by the current time in milliseconds to the external
        // storage root. IO failures are only printed, and the image is still added to the list.
        val destination = File(
            Environment.getExternalStorageDirectory(),
            System.currentTimeMillis().toString() + ".jpg"
        )
        val fos: FileOutputStream
        try {
            destination.createNewFile()
            fos = FileOutputStream(destination)
            fos.write(bytes.toByteArray())
            fos.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The Base64 text and the bitmap together become the list item, and the adapter is fully
        // refreshed.
        val imgString = scaledImage?.let { getStringImage(it) }


        val holderItem =imgString?.let {
            SEDeliveryNoteSupport.ImageholderItem(it,scaledImage)
        }


        holderItem?.let {
            SEDeliveryNoteSupport.addItem(it)
            adapter.notifyDataSetChanged()
        }

        // Exactly five images disables add-image.
        if (SEDeliveryNoteSupport.ITEMS.size == 5) {

            binding?.txtAdd?.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.Sedeliverynote_pale_blue
                )
            )
            binding?.txtAdd?.isEnabled = false

        }

        // After a capture, submit depends on a non-empty description, at least one image and a
        // valid quantity.
        binding?.btnSubmit?.let { b ->
            b.isEnabled = validManualEntryInput(
                binding?.txtInputDesc?.text?.toString(),
                SEDeliveryNoteSupport.ITEMS.size
            ) && validateInputs(
                binding?.edtNumber?.text.toString(),
                binding?.txtInputDesc?.text.toString()
            )
        }

    }

    // Unlocks what submit locked, so the user can retry.
    private fun enableInputs() {
        // Add-image comes back only for enrolled users with fewer than five images. Submit is
        // enabled directly, without going through validateInputs.
        binding?.progressBar?.visibility = View.GONE
        binding?.txtInputDesc?.isEnabled = true
        binding?.edtNumber?.isEnabled = true
        binding?.increase?.isEnabled = true
        binding?.decrease?.isEnabled = true
        if (isUserEnrolled && SEDeliveryNoteSupport.ITEMS.size < 5) {
            binding?.txtAdd?.isEnabled = true
            binding?.txtAdd?.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.Sedeliverynote_blue_smoke
                )
            )
        }
        binding?.btnSubmit?.isEnabled = true
    }

    /**
     * Re-compresses to JPEG at quality 90. Base64.DEFAULT wraps the output into lines.
     */
    private fun getStringImage(bmp: Bitmap): String {
        val baos = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.JPEG, 90, baos)
        val imageBytes = baos.toByteArray()
        val encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT)

        return encodedImage
    }


    private fun clearImages() {

        // The adapter is not notified here; callers navigate away right after, or the list is
        // refreshed on the next capture.
        SEDeliveryNoteSupport.ITEMS.clear()

    }

    /**
     * Both values must be non-empty after trimming, and the quantity must parse to a number above
     * 0 and at most qtyMaterial. With qtyMaterial 10: ("5", "dent") is true, and ("11", "dent"),
     * ("abc", "dent") and ("5", " ") are false. The untrimmed quantity is parsed, so " 5" also
     * fails. The mandatory label is shown whenever the result is false.
     */
    fun validateInputs(inputQuantity: String?, description: String?): Boolean {
        val input = inputQuantity?.trim()
        val desc = description?.trim()
        val value = !(input.isNullOrEmpty() || desc.isNullOrEmpty()) && (inputQuantity?.toLongOrNull() ?: 0) > 0&&(inputQuantity?.toLongOrNull() ?: 0)<= qtyMaterial
        Log.d("ContentValues", "validateInputs: $value")
        if (value) binding?.txtMandate?.visibility = View.GONE
        else binding?.txtMandate?.visibility = View.VISIBLE
        return value
    }

    //adding value to textfield
    private fun increaseInteger() {
        // Moves up by one only while below qtyMaterial. With qtyMaterial 5, a value of 4 becomes 5
        // and shows the max hint, while a value of 5 stays unchanged.
        if (!_binding?.edtNumber?.text.isNullOrEmpty()) {
            val edit = _binding?.edtNumber?.text.toString()
            val maxQuantity =
                getString(R.string.sedeliverynote_max_quantity) + " " + qtyMaterial.toString()
            minteger = edit.toIntOrNull() ?: return
            if (qtyMaterial > minteger) {
                minteger += 1
                display(minteger)
                if (qtyMaterial == minteger) {

                    binding?.txtHint?.text = maxQuantity;
                    binding?.txtHint?.visibility = View.VISIBLE
                } else {
                    binding?.txtHint?.visibility = View.INVISIBLE

                }
            }

        }

    }

    //decreasing value to textfield
    private fun decreaseInteger() {

        // Called only when the value is above 1, so after the decrement it is at least 1. For
        // example, 5 becomes 4, and the hint hides unless qtyMaterial is 4.
        if (!_binding?.edtNumber?.text.isNullOrEmpty()) {
            val edit = _binding?.edtNumber?.text.toString()
            val maxQuantity =
                getString(R.string.sedeliverynote_max_quantity) + " " + qtyMaterial.toString()
            minteger = edit.toInt()
            minteger -= 1
            display(minteger)
            if (qtyMaterial == minteger) {

                binding?.txtHint?.text = maxQuantity
                binding?.txtHint?.visibility = View.VISIBLE

            } else {
                binding?.txtHint?.visibility = View.INVISIBLE
            }
        }

    }

    /**
     * setText fires the quantity watcher, which updates the hint and the submit state.
     */
    private fun display(number: Int) {
        _binding?.edtNumber?.setText(number.toString())

    }
}
