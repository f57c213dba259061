/*
 * Shows the materials of one handling unit, lets the user tick them, and saves or discards the
 * changes. onCreateView builds the view model over a repository backed by the app database.
 * onViewCreated asks it to load the unit and its delivery, then wires observers: huDetails feeds
 * materialDetailsList, which seeds the temporary list and rebuilds the adapter only while there
 * are no unsaved changes, and changedMaterialsList rebuilds it again. copyMaterialDetailsList and
 * hasChanges drive the save button. The fields isAfterFiveDays and countryCode are filled by the
 * delivery observer and read by the row click callbacks, and every back press goes through
 * handleOnBackPress.
 */
package com.se.module.sedeliverynote.activities.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.se.module.sedeliverynote.R
import com.se.module.sedeliverynote.SEDeliveryNoteModule
import com.se.module.sedeliverynote.SEDeliveryNoteSupport
import com.se.module.sedeliverynote.activities.adapters.SEDeliveryNoteHUDetailsRecyclerAdapter
import com.se.module.sedeliverynote.activities.viewmodel.SEDeliveryNoteHUDetailsViewModel
import com.se.module.sedeliverynote.activities.viewmodel.SEDeliveryNoteViewModelFactory
import com.se.module.sedeliverynote.analytics.SEDeliveryNoteAnalyticConstants
import com.se.module.sedeliverynote.data.local.db.database.AppDatabase
import com.se.module.sedeliverynote.data.local.db.entity.DeliveryDetails
import com.se.module.sedeliverynote.data.local.db.model.MaterialDetails
import com.se.module.sedeliverynote.data.repository.DeliveryDetailsRepository
import com.se.module.sedeliverynote.databinding.SedeliverynoteDialogIssuesInfoBinding
import com.se.module.sedeliverynote.databinding.SedeliverynoteFragmentHuDetailsListBinding
import com.se.module.sedeliverynote.helpers.TimeZoneHelper
import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics
import com.se.module.semodulemanager.model.SEModule
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * The fragment keeps no list of its own; every adapter is rebuilt from view model LiveData, so the
 * view model is the single place where material state lives.
 */
class SEDeliveryNoteHUDetailsListFragment : Fragment() {
    private lateinit var binding : SedeliverynoteFragmentHuDetailsListBinding
    lateinit var viewModel : SEDeliveryNoteHUDetailsViewModel
    private val args : SEDeliveryNoteHUDetailsListFragmentArgs by navArgs()
    private lateinit var factory : SEDeliveryNoteViewModelFactory
    private lateinit var issuesInfoBinding: SedeliverynoteDialogIssuesInfoBinding
    /**
     * Filled from the view model's sales order observer, and only with a non-empty value, so an
     * empty emission keeps the earlier number.
     */
    private var salesOrderNumber : String? = null
    /**
     * Stays false until the delivery observer runs, so adapters built before that get false. The
     * click lambdas read the field when clicked, so they see the latest value.
     */
    var isAfterFiveDays = false
    /**
     * Null until a delivery loads; the click checks compare against "SG", so null is handled the
     * same as any other non-SG code.
     */
    var countryCode : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On API 30 and above the insets controller is used; the second call leaves
        // APPEARANCE_LIGHT_STATUS_BARS set, so status bar icons end up dark. The bar colour is set
        // only when a controller exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val window: Window = requireActivity().window
            val windowInsetsController = window.decorView.windowInsetsController
            if (windowInsetsController != null) {
                windowInsetsController.setSystemBarsAppearance(
                    0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
                windowInsetsController.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
                window.statusBarColor = ContextCompat.getColor(
                    requireActivity(),
                    R.color.Sedeliverynote_statusbar_color
                )
            }
        } else {
            // Below API 30 the translucent flag must be cleared and bar backgrounds drawn by the
            // window, otherwise statusBarColor has no visible effect.
            val window = requireActivity().window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor =
                ContextCompat.getColor(requireActivity(), R.color.Sedeliverynote_statusbar_color)
        }

        // Handle back button press
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleOnBackPress()
            }
        }
        // The callback is bound to this fragment's lifecycle and created enabled, so system back
        // presses reach handleOnBackPress while the fragment is started.
        activity?.onBackPressedDispatcher?.addCallback(this, callback)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = SedeliverynoteFragmentHuDetailsListBinding.inflate(inflater,container,false)

        // The repository receives both the deliveries DAO and the handling units DAO from the same
        // database instance.
        factory = SEDeliveryNoteViewModelFactory(
            SEDeliveryNoteSupport,
            DeliveryDetailsRepository(
                AppDatabase.getDatabase(requireActivity()).deliveriesDao(),
                AppDatabase.getDatabase(requireActivity()).handlingUnitsDao()
            ),
            requireContext()
        )
        // Scoped to this fragment, so the view model and its LiveData outlive view recreation but
        // not the fragment itself.
        viewModel = ViewModelProvider(this,factory).get(SEDeliveryNoteHUDetailsViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get the list of material which is scanned by user as a list
        val scannedMaterialList = arguments?.getParcelableArrayList<MaterialDetails>("Material List")

        var huNumber = args.huNumber
        var currentDeliveryRoom : DeliveryDetails? = null

        // The delivery from the navigation arguments, or null; the delivery observer fills it in
        // when null.
        currentDeliveryRoom = if (args.deliveryDetails == null) null else args.deliveryDetails
        binding.layoutHeader.headerTextview.text = resources.getText(R.string.sedeliverynote_unit_details)
        val recyclerView = binding.list
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.setHasFixedSize(true)

        // Placeholder adapter with no list. Its row click callback is empty, so tapping before the
        // materials arrive never navigates; the issues dialog opens only for more than one issue.
        var adapter = SEDeliveryNoteHUDetailsRecyclerAdapter(
            null, viewModel, isAfterFiveDays,
            {
            },
            {
                if (it != null && (it.issuesMap?.size ?: 0) > 1){
                    setAlertDialogForIssuesInfo(requireContext(), it)
                }
            })
        recyclerView.adapter = adapter

        viewModel.getHuDetailsFromDb(huNumber)
        // When the arguments carry no delivery object, the number falls back to the plain
        // "Delivery-Number" string argument.
        viewModel.getDeliveryDetailsFromDb(currentDeliveryRoom?.deliveryNumber ?: arguments?.getString("Delivery-Number"))

        viewModel.deliveryDetails.observe(viewLifecycleOwner){
            // Rejects a null delivery, a number equal to the text "null", and an empty or missing
            // number.
            if (it != null && it.deliveryNumber != "null" && (it.deliveryNumber?.length ?: 0) > 0){
                // A delivery from the arguments wins; the loaded one is used only when none was
                // passed.
                if (currentDeliveryRoom == null){
                    currentDeliveryRoom = it
                }
                val currentCheckInDate = TimeZoneHelper().getCurrentTimeInMillis()
                val fiveDaysMilliseconds = TimeUnit.DAYS.toMillis(5)
                // A missing first scan date becomes 0, so the elapsed time is the whole epoch
                // offset and isAfterFiveDays becomes true.
                val time = currentDeliveryRoom?.dateOfFirstScan ?: 0L

                // Check if current date is after five days from check-in date
                isAfterFiveDays = (currentCheckInDate - time) > fiveDaysMilliseconds
                countryCode =  SEDeliveryNoteModule.countryCode

            }
        }
        val boxId = "HU$huNumber"
        binding.boxid.text = boxId
        viewModel.huDetails.observe(viewLifecycleOwner){
            // Red wins whenever an issue is raised, whatever the status; otherwise green for
            // "Checked In" and blue for any other status.
            if (it.currentStatus == "Checked In"){
                if (it.issueStatus == "Issue Raised"){
                    binding.boxid.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sedeliverynote_ic_box_red, 0, 0, 0)
                }else {
                    binding.boxid.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sedeliverynote_ic_box_green, 0, 0, 0)
                }
            }else{
                if (it.issueStatus == "Issue Raised"){
                    binding.boxid.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sedeliverynote_ic_box_red, 0, 0, 0)
                }else {
                    binding.boxid.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sedeliverynote_ic_box_blue, 0, 0, 0)
                }
            }

            // Set material details to displayed in selected Hu number details
            viewModel.setMaterialList(it.materialDetailsList,scannedMaterialList)

        }

        // The list is reseeded and the adapter rebuilt only when there are no unsaved changes, so
        // a reload does not wipe the user's edits; checkForChanges runs either way.
        viewModel.materialDetailsList.observe(viewLifecycleOwner){ materialList ->
            val changedList = viewModel.changedMaterialsList.value
            // Check temp material changes which is not saved to database
            if (changedList.isNullOrEmpty()){
                viewModel.setTempMaterialList(materialList?.toMutableList())
                // A cache as large as the list lets RecyclerView hold up to one off-screen view
                // per item instead of rebinding recycled views.
                materialList?.let { recyclerView.setItemViewCacheSize(it.size) }

                // Update adapter with the current material list
                adapter = SEDeliveryNoteHUDetailsRecyclerAdapter(materialList, viewModel, isAfterFiveDays, {
                    // Outside SG only materials not yet checked in open the report screen; in SG
                    // any material does while the first scan is within five days. Example: "SG"
                    // with isAfterFiveDays false navigates even for a checked-in item.
                    if (it != null && (countryCode != "SG" && !it.isCheckedIn || countryCode == "SG" && !isAfterFiveDays)){
                        navigateToRaiseIssueWithExtras(it)
                    }
                }, {
                    if (it != null && (it.issuesMap?.size ?: 0) > 1){
                        setAlertDialogForIssuesInfo(requireContext(), it)
                    }
                })
                recyclerView.setHasFixedSize(true)
                recyclerView.adapter = adapter
                // A fresh adapter is set, so the whole list is redrawn rather than diffed.
                adapter.notifyDataSetChanged()

            }
            // Check if any changes exist compared to the original list
            viewModel.checkForChanges()
        }


        viewModel.hasChanges.observe(viewLifecycleOwner){
            if (it){
                viewModel.setSaveButtonEnabled(true)
            }else{
                viewModel.setSaveButtonEnabled(false)
            }
        }

        // Each emission of changed materials also becomes the temporary list and replaces the
        // adapter, mirroring the materialDetailsList path but without the unsaved-changes guard.
        viewModel.changedMaterialsList.observe(viewLifecycleOwner) {
            // Update the temporary material list with changed items
            viewModel.setTempMaterialList(it?.toMutableList())

            // Adjust RecyclerView item cache size based on the number of changed materials
            it?.let { changed -> recyclerView.setItemViewCacheSize(changed.size) }

            // Update the adapter with the changed materials list
            adapter = SEDeliveryNoteHUDetailsRecyclerAdapter(it, viewModel, isAfterFiveDays, {
                if (it != null && (countryCode != "SG" && !it.isCheckedIn || countryCode == "SG" && !isAfterFiveDays)){
                    navigateToRaiseIssueWithExtras(it)
                }
            }, {
                if (it != null && (it.issuesMap?.size ?: 0) > 1){
                    setAlertDialogForIssuesInfo(requireContext(), it)
                }
            })
            recyclerView.setHasFixedSize(true)
            recyclerView.adapter = adapter
            adapter.notifyDataSetChanged()
        }

        // LiveData observer for select all status
        viewModel.isSelectAllChecked.observe(viewLifecycleOwner) { isChecked ->
            binding.checkboxSelectAll.isChecked = isChecked
        }

        // The toggle follows the view model flag rather than the checkbox's own state, so the flag
        // decides select versus deselect.
        binding.checkboxSelectAll.setOnClickListener {
            // Check if select all is already checked
            if (viewModel.isSelectAllChecked.value == true) {
                // Deselect all
                setSelectionForCheckboxes(adapter, recyclerView, false)
            } else {
                // Select all
                setSelectionForCheckboxes(adapter, recyclerView, true)
            }
        }

        binding.layoutHeader.headerBackImageButton.setOnClickListener {
            // Pass on to custom handle back press
            handleOnBackPress()
        }

        binding.btnSave.setOnClickListener {
            lifecycleScope.launch {
                // The insert runs in lifecycleScope, and navigateUp on the next line runs right
                // after launching it, without waiting for the insert to end.
                viewModel.insertUpdatedHuDetailsInDb()
            }
            findNavController().navigateUp()

        }

        viewModel.isAllCheckedIn.observe(viewLifecycleOwner){
            // Only the true case acts; a later false does not re-enable the select all checkbox.
            if (it){
                // Handle checkbox states when all items are checked in
                binding.checkboxSelectAll.isEnabled = false // Disable the select all checkbox
                viewModel.setSelectionAll(true) // Programmatically select all
                viewModel.setSaveButtonEnabled(false) // Disable save button since no changes are needed
            }
        }

        viewModel.setSalesOrderNumber.observe(viewLifecycleOwner){
            if (it.isNullOrEmpty().not()){
                salesOrderNumber = it
            }
        }

        viewModel.copyMaterialDetailsList.observe(viewLifecycleOwner) {
            // Check if the temp list contains all items of the liveData list
            val isSame = viewModel.materialDetailsList.value != null && viewModel.copyMaterialDetailsList.value?.containsAll(viewModel.materialDetailsList.value ?: emptyList()) ?: false

            // Enable the save button if there are key differences and not all items are checked in
            if (!isSame && viewModel.isAllCheckedIn.value == false) {
                viewModel.setSaveButtonEnabled(true)
            } else {
                viewModel.setSaveButtonEnabled(false)
            }
            // Check for changes between copy list and original list to determine if save button should be enabled
            viewModel.checkForChanges()
        }

        viewModel.isSaveEnabled.observe(viewLifecycleOwner) {
            // Observe and update the save button's enabled state based on changes in isSaveEnabled
            binding.btnSave.isEnabled = it
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the report issue screen logs another screen
        // view.
        setAnalyticsForHuDetailsScreen()
    }

    /**
     * Logs a screen view event named "DDN HU Details" through the module bus analytics.
     */
    private fun setAnalyticsForHuDetailsScreen() {
        val bundle = Bundle()
        bundle.putString(
            SEDeliveryNoteAnalyticConstants.EventParam.SCREEN_NAME.param,
            "DDN HU Details"
        )
        SEBusAnalytics.logEvent(
            "sedeliverynote",
            SEDeliveryNoteAnalyticConstants.Event.SCREEN_VIEW.event,
            bundle,
            SEDeliveryNoteModule.getInstance() as SEModule
        )
    }

    /**
     * Sends the unit number, delivery number, the tapped material and the current copy list to the
     * report issue screen.
     */
    fun navigateToRaiseIssueWithExtras(clickedMaterial : MaterialDetails){

        // The safe cast yields null when the copy list is not an ArrayList, and the bundle then
        // carries null for "Material List".
        val materialList = viewModel.copyMaterialDetailsList.value as? ArrayList<MaterialDetails>
        val bundle = bundleOf(
            "huNumber" to args.huNumber,
            "Delivery-Number" to (if (args.deliveryDetails?.deliveryNumber.isNullOrEmpty().not()) args.deliveryDetails?.deliveryNumber else arguments?.getString("Delivery-Number")),
            "material" to clickedMaterial,
            "Material List" to materialList
        )
        findNavController().navigate(R.id.sedeliverynoteAction_huDetailsListFragment_to_reportIssueFragment, bundle)


    }

    private fun setSelectionForCheckboxes(
        adapter : SEDeliveryNoteHUDetailsRecyclerAdapter,
        recyclerView: RecyclerView,
        isSelected : Boolean
    ) {

        // The flag is set before the list is rebuilt, so the isSelectAllChecked observer updates
        // the checkbox first.
        viewModel.setSelectionAll(isSelected)
        val materials = viewModel.copyMaterialDetailsList.value?.toMutableList()
        val updatedList = materials?.map { material ->
            if (material.isChecked && material.isCheckedIn){
                material
            }else {
                material.copy(isChecked = isSelected)
            }

        }?.toMutableList()

        viewModel.setTempMaterialList(updatedList)
        updatedList?.let { recyclerView.setItemViewCacheSize(it.size) }
        // A new adapter is built from the updated list and replaces the current one; the adapter
        // passed in is not reused.
        var newAdapter = SEDeliveryNoteHUDetailsRecyclerAdapter(updatedList, viewModel, isAfterFiveDays, {
            if (it != null && (countryCode != "SG" && !it.isCheckedIn || countryCode == "SG" && !isAfterFiveDays)){
                navigateToRaiseIssueWithExtras(it)
            }
        }, {
            if (it != null && (it.issuesMap?.size ?: 0) > 1){
                setAlertDialogForIssuesInfo(requireContext(), it)
            }
        })
        recyclerView.adapter = newAdapter
        newAdapter.notifyDataSetChanged()

    }

    @SuppressLint("SetTextI18n")
    fun setAlertDialogForIssuesInfo(context: Context, materialDetails: MaterialDetails){
        val alertDialog: AlertDialog
        // A new binding is inflated on each call and stored in the field, which
        // setQuantityAndStatus reads, so it must be assigned before that call.
        issuesInfoBinding = SedeliverynoteDialogIssuesInfoBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(context).setView(issuesInfoBinding.root).setCancelable(false)
        builder.setCancelable(false)
        alertDialog = builder.create()
        if (!alertDialog.isShowing) {
            alertDialog.show()
        }

        issuesInfoBinding.btnClose.setOnClickListener {
            alertDialog.cancel()
        }

        /**
         * Set Quantity and Status to the corresponding text fields in the alert dialog
         */
        setQuantityAndStatus(materialDetails)
    }

    private fun setQuantityAndStatus(material: MaterialDetails){

        val stringText = StringBuilder()

        // Issue text built for the current entry
        var result = ""
        // Builds one line per issue entry. With shipped quantity 10 and a "Quantity" entry of 7
        // this gives "<first> (Missing 3)", and with 12 it gives "<first> (Excess 2)". A
        // "Quantity" entry equal to the shipped quantity, or an unlisted key, adds no issue text.
        val mapData =  material.issuesMap?.entries?.mapIndexed { index, mutableEntry ->
            result = ""
            // "Damaged" and "Incorrect" entries always add text, shaped as "<first> (Damaged n)"
            // or "<first> (Incorrect n)"; other keys add nothing.
            when(mutableEntry.key){
                "Quantity" -> {
                    // Missing quantity
                    if (mutableEntry.value.second < material.shippedQuantity ?: 0){
                        val missingQuantity = (material.shippedQuantity ?: 0) - mutableEntry.value.second
                        result = "${mutableEntry.value.first} (Missing $missingQuantity)"
                    }
                    // Excess quantity
                    else if ((material.shippedQuantity ?: 0) < mutableEntry.value.second){
                        val excessQuantity = mutableEntry.value.second - (material.shippedQuantity ?: 0)
                        result = "${mutableEntry.value.first} (Excess $excessQuantity)"

                    }
                }
                "Damaged" -> {
                    result = "${mutableEntry.value.first} (${mutableEntry.key} ${mutableEntry.value.second})"
                }
                "Incorrect" -> {
                    result = "${mutableEntry.value.first} (${mutableEntry.key} ${mutableEntry.value.second})"
                }
            }
            // Check if there are more than one entry in issueMap and if the current index is within the first two entries
            if (material.issuesMap?.size ?: 0 > 1 && index + 1 <= 2){
                result += "\n"
            }
            stringText.append(result)

        }

        val displayText = stringText.toString()

        // Every issue line goes into the single first issue text view.
        issuesInfoBinding.txtIssue1.text = displayText
    }
    /**
     * Unsaved changes prompt: the yes button saves and leaves, the no button discards and leaves,
     * and an outside tap closes it without leaving.
     */
    private fun setAlertDialog(context: Context){
        val alertDialog : AlertDialog
        val builder = AlertDialog.Builder(context)
        builder.setView(R.layout.sedeliverynote_layout_dialog_unsaved_changes)
        builder.setCancelable(true)
        alertDialog = builder.create()
        if (!alertDialog.isShowing) {
            alertDialog.show()
        }
        // Looked up after show, since a layout given by resource id is inflated into the dialog
        // only when it is created and shown.
        val yesButton = alertDialog.findViewById<Button>(R.id.btn_ok)
        val noButton = alertDialog.findViewById<Button>(R.id.btn_cancel)

        yesButton?.setOnClickListener {
            lifecycleScope.launch {
                // As with the save button, navigation follows immediately without waiting for this
                // insert.
                viewModel.insertUpdatedHuDetailsInDb()
            }
            alertDialog.dismiss()
            findNavController().navigateUp()
        }
        noButton?.setOnClickListener {
            alertDialog.dismiss()
            findNavController().navigateUp()
        }

    }
    private fun handleOnBackPress(){
        // A null hasChanges is handled the same as no changes, so the screen closes without
        // asking.
        if (viewModel.hasChanges.value == true) {
            setAlertDialog(requireContext())
        } else {
            findNavController().navigateUp()
        }
    }

}
