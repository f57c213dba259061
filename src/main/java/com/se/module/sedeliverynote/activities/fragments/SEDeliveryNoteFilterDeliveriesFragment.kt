/*
 * Shows a selectable, date-grouped list of deliveries for export and lets the user narrow it by a
 * text search or by a date range picked in a calendar dialog, then sends the selected delivery
 * numbers to the export options screen. The shared view model is created lazily through `factory`,
 * which onCreate assigns before onViewCreated first reads `viewModel`. Lists reach the screen
 * through the view model's LiveData observers, which all end in setLayoutsVisibilities; that
 * method either shows the empty layout or pushes the list into the adapter. The `isFilterOn` flag
 * and the `start`/`end` strings are shared by the search bar, the calendar dialog and the
 * observers. Both back paths restore the view model's data before navigating up.
 */
package com.se.module.sedeliverynote.activities.fragments

import android.content.ContentValues.TAG
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.se.module.sedeliverynote.R
import com.se.module.sedeliverynote.SEDeliveryNoteModule
import com.se.module.sedeliverynote.SEDeliveryNoteSupport
import com.se.module.sedeliverynote.activities.adapters.SEDeliveryNoteFilterDeliveriesRecyclerAdapter
import com.se.module.sedeliverynote.activities.viewmodel.SEDeliveryNoteDeliveriesSharedViewModel
import com.se.module.sedeliverynote.activities.viewmodel.SEDeliveryNoteViewModelFactory
import com.se.module.sedeliverynote.analytics.SEDeliveryNoteAnalyticConstants
import com.se.module.sedeliverynote.calendar.customviews.CalendarListener
import com.se.module.sedeliverynote.calendar.customviews.DateRangeCalendarView
import com.se.module.sedeliverynote.data.local.db.database.AppDatabase
import com.se.module.sedeliverynote.data.repository.DeliveryDetailsRepository
import com.se.module.sedeliverynote.databinding.SedeliverynoteFragmentFilterDeliveriesBinding
import com.se.module.sedeliverynote.databinding.SedeliverynoteLayoutCalendarPopupBinding
import com.se.module.sedeliverynote.helpers.sePersistance.UserInformationHelper
import com.se.module.sedeliverynote.model.exportDocument.SelectAllItemsWithSameDate
import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SEDeliveryNoteFilterDeliveriesFragment : Fragment() {

    private lateinit var binding: SedeliverynoteFragmentFilterDeliveriesBinding
    private lateinit var factory: SEDeliveryNoteViewModelFactory
    /**
     * Scoped to the activity, so the filter state and selections set here are visible to other
     * fragments of the same activity; reading it before onCreate has assigned `factory` would
     * throw, because the delegate needs the factory on first access.
     */
    private  val viewModel: SEDeliveryNoteDeliveriesSharedViewModel by activityViewModels<SEDeliveryNoteDeliveriesSharedViewModel>{factory}  //viewmodel shared with the activity
    private lateinit var filterAdapter: SEDeliveryNoteFilterDeliveriesRecyclerAdapter
    /**
     * True once a non-empty search text or a real date range has been applied; the
     * copyFilteredExportList observer uses it to decide whether an empty result shows the empty
     * layout or falls back to the full filtered list.
     */
    private var isFilterOn: Boolean = false
    private lateinit var dialogBinding: SedeliverynoteLayoutCalendarPopupBinding
    private lateinit var calendarView: DateRangeCalendarView
    /**
     * Keeps only day, month and year, so two Calendars on the same day format to equal strings;
     * the OK button relies on that to treat a one-day pick as no range.
     */
    private val simpleDateFormat =
        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    /**
     * Empty means no range chosen; reset by Clear Filter and by OK when the pick is incomplete or
     * a single day.
     */
    private var start: String = ""
    private var end: String = ""
    private val calendarListener = object : CalendarListener {
        // The first tap of a range changes nothing, so start and end keep their previous values
        // until the second date arrives.
        override fun onFirstDateSelected(startDate: Calendar) {

        }

        // Formats both ends of the range and shows them in the dialog; it writes to the latest
        // dialogBinding, which showDateRangeSelectorAlertDialog assigns before initialiseCalendar
        // registers this listener.
        override fun onDateRangeSelected(
            startDate: Calendar,
            endDate: Calendar
        ) {
            start = simpleDateFormat.format(startDate.time)
            Log.d(TAG, "Selected Start Date: $start")
            dialogBinding.txtStartDate.text = start
            end = simpleDateFormat.format(endDate.time)
            Log.d(TAG, "Selected End Date: $end")
            dialogBinding.txtEndDate.text = end
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Light status bar appearance (dark icons) only for API 30 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.apply {
                // The insets controller can be null, and in that case neither the icon appearance
                // nor the status bar colour below is applied.
                decorView.windowInsetsController?.let { insetsController ->
                    insetsController.setSystemBarsAppearance(
                        0,
                        APPEARANCE_LIGHT_STATUS_BARS
                    )
                    // The first call clears the light-status-bar flag and this one sets it again,
                    // so the final state is dark icons on the light bar colour.
                    insetsController.setSystemBarsAppearance(
                        APPEARANCE_LIGHT_STATUS_BARS,
                        APPEARANCE_LIGHT_STATUS_BARS
                    )
                    requireActivity().window.statusBarColor = ContextCompat.getColor(
                        requireActivity(),
                        R.color.Sedeliverynote_statusbar_color
                    )
                }
            }
        }

        // Initializing the ViewModel Factory
        val repository =
            DeliveryDetailsRepository(AppDatabase.getDatabase(requireActivity()).deliveriesDao(),
                AppDatabase.getDatabase(requireActivity()).handlingUnitsDao())
        // The repository is built from both DAOs of the same database; the factory must exist
        // before anything reads `viewModel`.
        factory =
            SEDeliveryNoteViewModelFactory(SEDeliveryNoteSupport,repository, requireContext())
        // Registered with this fragment as lifecycle owner, so the callback only intercepts Back
        // while the fragment is started and is removed when it is destroyed; it takes the same
        // reset path as the toolbar back button.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
               handleOnBackPress()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binding view
        binding =
            SedeliverynoteFragmentFilterDeliveriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.headerTextview.text =
            getString(R.string.sedeliverynote_export_deliveries)
        binding.toolbar.imgBtnCalendar.visibility = View.VISIBLE
        binding.toolbar.imgBtnSearch.visibility = View.VISIBLE
        // On Back Button click
        binding.toolbar.headerBackImageButton.setOnClickListener {
            handleOnBackPress()
        }

        // Show Checkboxes
        viewModel.setCheckBoxesView(true)
        // Setting the filter Adapter
        filterAdapter = SEDeliveryNoteFilterDeliveriesRecyclerAdapter(
            onSelect = {
                it?.let { isAllSelected ->
                    binding.checkboxSelectAll.setOnCheckedChangeListener(null)
                    // onSelect reports whether every item is now selected, and null leaves the box
                    // as it is; the select-all action runs from the click listener, and setting
                    // isChecked in code does not fire a click.
                    binding.checkboxSelectAll.isChecked = isAllSelected
                }
            },
            onSelectWithoutCheck = { },
            onSelectPdf =  { _, _, _ ->  },
            viewModel = viewModel,
        )

        // Initializing Adapter to RecyclerView
        binding.recyclerDeliveries.apply {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = filterAdapter
        }

        // Select All the Items At once
        binding.checkboxSelectAll.setOnClickListener {
            // By the time the click listener runs, the checkbox has already toggled, so this
            // passes its new state to select or clear every group.
            filterAdapter.selectAllMainCategory(binding.checkboxSelectAll.isChecked)
        }
        // Show Calendar in Alert Dialog Box
        binding.toolbar.imgBtnCalendar.setOnClickListener {
            showDateRangeSelectorAlertDialog()
        }


        //On Search Button Click
        binding.toolbar.imgBtnSearch.setOnClickListener {
            // Swaps the title header for the search header; the search text is not applied until
            // something is typed.
            binding.toolbar.mainHeader.visibility = View.GONE
            binding.toolbar.searchHeader.root.visibility = View.VISIBLE
        }
        //On cancel button click
        binding.toolbar.searchHeader.btnCancel.setOnClickListener {
            // Clearing the text fires afterTextChanged with an empty input, which changes nothing,
            // so the filter flag and the original data are reset explicitly below.
            binding.toolbar.searchHeader.edtSearchText.setText("")
            val inputMethodManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            isFilterOn = false
            binding.toolbar.searchHeader.root.visibility = View.GONE
            binding.toolbar.mainHeader.visibility = View.VISIBLE
            viewModel.setOriginalData()
            // Re-evaluates the date-header checkboxes after the unfiltered data is restored, since
            // selections made while filtered may now cover whole groups.
            filterAdapter.checkIfAllDateHeadersChecked()
        }
        //On clear button click
        binding.toolbar.searchHeader.imgBtnClearText.setOnClickListener {
            // Only empties the field; because afterTextChanged ignores empty input, the last
            // applied text filter stays until Cancel is pressed.
            binding.toolbar.searchHeader.edtSearchText.setText("")
        }
        //Add Text Watcher on Search Bar
        binding.toolbar.searchHeader.edtSearchText.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(value: Editable?) {
                // The input is trimmed, so text made only of spaces is ignored like an empty field
                // and does not change the filter.
                val input = value?.toString()?.trim() ?: ""
                if (input.isNotEmpty()) {
                    isFilterOn = true
                    viewModel.setTextBasedFilter(input)
                }
            }

            override fun beforeTextChanged(
                value: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                value: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

        })


        // Navigate to the export options with the selected delivery numbers
        binding.btnExport.setOnClickListener {
            // Export goes ahead only if some date group holds a delivery whose isSelected is
            // exactly true; a null flag counts as not selected, and with no match the toast below
            // is shown.
            viewModel.filteredExportList.value?.find { item ->
                item.deliveries?.find { deliveryItem ->
                    deliveryItem.isSelected==true
                } !=null
            }?.let {
                val deliveryNumbers:ArrayList<String> = ArrayList<String>()
                viewModel.filteredExportList.value?.let {selectAllItemsWithSameDates->
                    selectAllItemsWithSameDates.forEach { selectAllItemsWithSameDate->
                        selectAllItemsWithSameDate.deliveries?.forEach { deliveryRecyclerItem->
                            val deliveryNumber = deliveryRecyclerItem.deliveryDetails?.deliveryNumber
                            if(deliveryRecyclerItem.isSelected==true){
                                // Selected deliveries with a null or empty number are skipped, so
                                // the list can be shorter than the number of ticked rows.
                                if(!deliveryNumber.isNullOrEmpty()){
                                    deliveryNumbers.add(deliveryNumber)
                                }
                            }
                        }
                    }
                }

                // The bundle keys, spaces included, are plain strings that the destination has to
                // read back with the same spelling; isFromCompletedTab is always false from this
                // screen.
                val bundle = bundleOf("email Id" to UserInformationHelper.getEmailid(requireActivity())
                    ,"delivery numbers" to deliveryNumbers,"isFromCompletedTab" to false)
                findNavController().navigate(R.id.sedeliverynoteAction_filterDeliveriesFragment_to_exportOptionFragment,bundle)
            } ?: run {
                Toast.makeText(requireContext(), "Please select at least one delivery!!", Toast.LENGTH_SHORT).show()
            }
        }

        // Observing LiveData
        observeLiveData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen from export options logs another
        // screen view.
        setAnalyticsForFilterDeliveriesScreen()
    }


    private fun setAnalyticsForFilterDeliveriesScreen() {
        val params = Bundle().apply {
            putString(SEDeliveryNoteAnalyticConstants.EventParam.SCREEN_NAME.param, "DDN Export Deliveries")
            putString(
                SEDeliveryNoteAnalyticConstants.EventParam.SCREEN_CATEGORY1.param, "Order and Delivery"
            )
        }
        SEBusAnalytics.logEvent(
            "sedeliverynote",
            SEDeliveryNoteAnalyticConstants.Event.SCREEN_VIEW.event,
            params,
            SEDeliveryNoteModule.getInstance()
        )
    }

    //initialising calendar view
    private fun initialiseCalendar() {
        // If the font cannot be loaded, the calendar keeps its own fonts.
        ResourcesCompat.getFont(
            requireContext(), R.font.roboto_regular
        )?.let {
            calendarView.setFonts(it)
        }

        // Set the calendar listener
        calendarView.setCalendarListener(calendarListener)

        // Get current date (current month)
        val currentDate = Calendar.getInstance()
        // Visible months run from two years before today, at midnight of the same day of the
        // month, up to today; for example, on day 15 the range starts on day 15 two years back.
        val currentYear = currentDate.get(Calendar.YEAR)
        val currentMonth = currentDate.get(Calendar.MONTH)
        val currentDay = currentDate.get(Calendar.DAY_OF_MONTH)

        // Set start month to 2 years before the current date
        val startMonth = Calendar.getInstance().apply {
            set(currentYear - 2, currentMonth, currentDay, 0, 0, 0)
        }

        // Set end month to current month
        val endMonth = Calendar.getInstance().apply {
            set(currentYear, currentMonth, currentDay)
        }
        Log.d(
            TAG,
            "Start month: ${startMonth.time} :: End month: ${endMonth.time}"
        )

        calendarView.setVisibleMonthRange(startMonth, endMonth)

        // Configure date range for selection
        val startDateSelectable =
            startMonth.clone() as Calendar // Start date selectable from startMonth
        // Adding zero days leaves the date unchanged; the clone is what keeps the selectable range
        // from sharing the same Calendar object as startMonth.
        startDateSelectable.add(
            Calendar.DAY_OF_MONTH,
            0
        )
        val endDateSelectable = endMonth.clone() as Calendar // End date selectable up to endMonth
        endDateSelectable.add(
            Calendar.DAY_OF_MONTH,
            0
        )

        Log.d(
            TAG,
            "startDateSelectable: ${startDateSelectable.time} :: endDateSelectable: ${endDateSelectable.time}"
        )
        calendarView.setSelectableDateRange(startDateSelectable, endDateSelectable)

        // Set selected date range
        val startDateSelected =
            startDateSelectable.clone() as Calendar
        startDateSelected.add(
            Calendar.DAY_OF_MONTH,
            0
        )

        val endDateSelected = endDateSelectable.clone() as Calendar // Default end date selected
        endDateSelected.add(
            Calendar.DAY_OF_MONTH,
            0
        )
        Log.d(
            TAG,
            "startSelectedDate: ${startDateSelected.time} :: endSelectedDate: ${endDateSelected.time}"
        )
        // Both ends are endDateSelected, so the dialog opens with only today pre-selected, and no
        // range is reported until the user picks two dates.
        calendarView.setSelectedDateRange(endDateSelected, endDateSelected)
        // Opens the calendar on the current month.
        calendarView.setCurrentMonth(endMonth)
    }

    private fun observeLiveData() {
        //Delivery Details
        viewModel.deliveriesList.observe(viewLifecycleOwner) { deliveryList ->
            viewModel.setDeliveriesForExport()
        }
        //Deliveries List
        viewModel.deliveriesExportList.observe(viewLifecycleOwner) { groupedAndSortedDeliveryList ->
            binding.progressBar.visibility =View.GONE
            // The first emission of the grouped export list hides the loading bar and fills or
            // empties the list.
            setLayoutsVisibilities(groupedAndSortedDeliveryList)
        }

        // Copy Filtered Export Data
        viewModel.copyFilteredExportList.observe(viewLifecycleOwner) { groupedAndSortedDeliveryList ->
            if (groupedAndSortedDeliveryList.isNullOrEmpty()) {
                // An empty filtered copy shows the empty layout while a filter is active; without
                // a filter it falls back to the full filtered export list.
                if (isFilterOn) {
                    setLayoutsVisibilities(groupedAndSortedDeliveryList)
                } else {
                    setLayoutsVisibilities(viewModel.filteredExportList.value)
                }
            } else {  setLayoutsVisibilities(groupedAndSortedDeliveryList)}
        }




        viewModel.endDate.observe(viewLifecycleOwner) {
            // A range filter is applied only when both dates are non-empty and different; for
            // example, OK after a single-day pick sends two empty strings, so this branch shows
            // the unfiltered list and re-enables search.
            if (it.isNullOrEmpty() || viewModel.startDate.value.isNullOrEmpty() || it == viewModel.startDate.value) {
                binding.toolbar.imgBtnSearch.isClickable = true
                setLayoutsVisibilities(viewModel.filteredExportList.value)
            } else {
                // Search is made unclickable while a date range is active, so the UI never applies
                // text and date filters at the same time.
                binding.toolbar.imgBtnSearch.isClickable = false
                viewModel.setDateRangeBasedFilter()
            }
        }
    }

    // Setting visibilities of Layouts (DataLayout and ErrorLayout)
    private fun setLayoutsVisibilities(selectionList: List<SelectAllItemsWithSameDate>?) {
        // Null and empty lists both show the empty layout, with its completed-info text hidden.
        if (selectionList.isNullOrEmpty()) {
            binding.layoutDeliveryItems.visibility = View.GONE
            binding.layoutNoItems.txtInfoCompleted.visibility = View.GONE
            binding.layoutNoItems.root.visibility = View.VISIBLE
        } else {
            binding.layoutNoItems.root.visibility = View.GONE
            binding.layoutDeliveryItems.visibility = View.VISIBLE
            // Passes the current checkbox flag, which onViewCreated set to true before any list
            // arrives.
            filterAdapter.updateItems(selectionList, viewModel.showCheckBoxes.value)
        }
    }


    // To show Date Range Selector Alert Dialog Box
    private fun showDateRangeSelectorAlertDialog() {
        // A new binding and calendar are created on each open, replacing the previous ones, so the
        // listener and the buttons below always act on the dialog now on screen.
        dialogBinding = SedeliverynoteLayoutCalendarPopupBinding.inflate(layoutInflater)
        val dialogBuilder = AlertDialog.Builder(requireContext())
        dialogBuilder.setView(dialogBinding.root).setCancelable(true)
        val alertDialog = dialogBuilder.create()
        // A newly created dialog is not showing yet, so show runs on every open.
        if (!alertDialog.isShowing) {
            alertDialog.show()
        }
        // calendarView has to be assigned before initialiseCalendar, which configures it and
        // attaches the listener.
        calendarView = dialogBinding.cdrvCalendar
        // Initialize the calendar
        initialiseCalendar()

        // Clear Filter Action
        dialogBinding.btnClearFilter.setOnClickListener {
            // Clears the local range, restores the unfiltered data, refreshes the header
            // checkboxes and closes the dialog.
            start = ""
            end = ""
            isFilterOn = false
            calendarView.resetAllSelectedViews()
            viewModel.setOriginalData()
            filterAdapter.checkIfAllDateHeadersChecked()
            alertDialog.dismiss()
        }

        dialogBinding.btnOk.setOnClickListener {
            // No pick, half a pick, or a pick whose two ends fall on the same day is treated as no
            // range, and empty strings are sent so the endDate observer shows the unfiltered list.
            if (start == end || start.isEmpty() || end.isEmpty()) {
                start = ""
                end = ""
                isFilterOn = false
            } else {
                isFilterOn = true
            }
            // The range reaches the list only through the view model; the endDate observer decides
            // whether to filter.
            viewModel.setDateRange(start, end)
            alertDialog.dismiss()
        }
    }

    private fun handleOnBackPress() {
        // Restores the original data and then the filtered export list before leaving, so the next
        // screen does not see this screen's search or date filter.
        viewModel.setOriginalData()
        viewModel.setFilteredExportList()
        findNavController().navigateUp()
    }

}
