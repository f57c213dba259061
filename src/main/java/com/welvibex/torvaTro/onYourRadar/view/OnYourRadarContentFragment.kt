/*
 * Shows one tab's radar items in a two-column grid and filters them on the device by date, with an
 * empty-state layout when nothing is left to show. Data arrives through the host activity's
 * TrainingsViewModel LiveData. Each Success re-reads this tab's list by its title argument and
 * then re-applies the selected period, so allItems, filteredItems and selectedPeriodIndex together
 * decide what is on screen. A popup offers relative periods or a custom range. The custom range
 * uses a dialog whose calendar grid and two masked text fields are kept in sync through
 * TextWatchers, a CalendarState and the adapter's start and end dates. The host must be
 * OnYourRadarActivity: viewModel is only set in onCreate, and onViewCreated reads it.
 */
package com.welvibex.torvaTro.onYourRadar.view

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.model.LiveDataState
import com.welvibex.torvaTro.base.model.onYourRadar.RadarItem
import com.welvibex.torvaTro.base.model.onYourRadar.RadarTab
import com.welvibex.torvaTro.onYourRadar.adapter.FilterAdapter
import com.welvibex.torvaTro.onYourRadar.adapter.OnYourRadarAdapter
import com.welvibex.torvaTro.trainings.TrainingsViewModel
import com.welvibex.torvaTro.utils.CustomCalendarAdapter
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentOnYourRadarNewBinding
import com.welvibex.qrcode.tocase.databinding.LayoutDateRangePickerBinding
import com.welvibex.qrcode.tocase.databinding.LayoutRadarFilterPopupBinding
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Build it with newInstance, so ARG_TITLE is present. That title is the key into contentMap, is
 * compared with targetTabKey, and is used for the page-title lookup.
 */
class OnYourRadarContentFragment :
    BaseFragment<FragmentOnYourRadarNewBinding>(FragmentOnYourRadarNewBinding::inflate) {

    /**
     * This is the host activity's instance, so it is shared with the other tabs. It stays unset if
     * the host is any other activity.
     */
    private lateinit var viewModel: TrainingsViewModel
    private lateinit var radarAdapter: OnYourRadarAdapter
    /**
     * -1 means no period. 0, 1 and 2 mean the last 15, 30 and 60 days. 3 means a custom range. The
     * order matches the popup's list.
     */
    private var selectedPeriodIndex = MINUS_ONE
    /**
     * The unfiltered list for this tab. It is replaced on each Success that targets this tab.
     */
    private var allItems: List<RadarItem> = emptyList()
    /**
     * The list behind the current display. Load More pushes all of it to the adapter, not just the
     * first four items.
     */
    private var filteredItems: List<RadarItem> = emptyList()
    private var tabTitle: String = EMPTY_STRING
    /**
     * Kept as fields so handleManualDateInput can detach and reattach the very same instance while
     * it rewrites the text. Each dialog opening replaces both.
     */
    private lateinit var fromWatcher: TextWatcher // Declare this at the class level
    private lateinit var toWatcher: TextWatcher // Declare this at the class level
    /**
     * Returns null when the host is not OnYourRadarActivity. Progress and viewModel setup are then
     * skipped.
     */
    private fun getRadarActivity(): OnYourRadarActivity? = activity as? OnYourRadarActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = getRadarActivity()
        if (activity != null) {
            viewModel = activity.viewModel
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no argument, the key is the empty string.
        tabTitle = arguments?.getString(ARG_TITLE) ?: EMPTY_STRING
        setupRecyclerView()
        setupClickListeners()
        setupObservers()

        // The current value is drawn at once, without checking targetTabKey and without a period.
        // The observer registered above also receives this value when the view lifecycle starts,
        // and applies the period then.
        viewModel.radarContentLiveData.value?.let { state ->
            if (state is LiveDataState.Success) {
                val tabList = state.data.contentMap[tabTitle] ?: emptyList()
                allItems = tabList
                handleUIState(tabList, state.data.isFilterActive)
            }
        }
    }

    /**
     * Loading and Error only toggle the activity's progress indicator. Success is ignored unless
     * targetTabKey is null, which reaches every tab, or equals this tab's title.
     */
    private fun setupObservers() {
        viewModel.radarContentLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is LiveDataState.Loading -> showProgress(true)
                is LiveDataState.Success -> {
                    showProgress(false)
                    val radarData = state.data

                    // Only refresh if data belongs to this tab (using key) or no specific tab targeted
                    if (radarData.targetTabKey == null || radarData.targetTabKey == tabTitle) {
                        val updatedList = radarData.contentMap[tabTitle] ?: emptyList()
                        allItems = updatedList

                        // Re-apply the selected period to the refreshed list
                        when (selectedPeriodIndex) {
                            MINUS_ONE -> applyLocalFilter(null, null)
                            INT_ZERO -> filterByDays(DAYS_15)
                            INT_ONE -> filterByDays(DAYS_30)
                            INT_TWO -> filterByDays(DAYS_60)
                        }
                    }
                }
                is LiveDataState.Error -> showProgress(false)
            }
        }
    }

    /**
     * Keeps items whose activityDate, parsed as yyyy-MM-dd, lies between the bounds, inclusive at
     * both ends. Items with a null or unparsable date are dropped. isFilterActive decides between
     * the "no result" and "no content" empty states.
     */
    private fun applyLocalFilter(startDate: Date?, endDate: Date?) {
        val sdf = SimpleDateFormat(DATE_FORMAT_API, Locale.getDefault())
        val isFilterActive = startDate != null || selectedPeriodIndex != MINUS_ONE

        // Both bounds are needed. If either is null, the whole list passes through.
        filteredItems = if (startDate != null && endDate != null) {
            allItems.filter { item ->
                val itemDate = item.activityDate ?: return@filter false
                try {
                    val parsedDate = sdf.parse(itemDate)
                    parsedDate != null && !parsedDate.before(startDate) && !parsedDate.after(endDate)
                } catch (e: Exception) { false }
            }
        } else {
            // If dates are null, show everything in allItems
            allItems
        }

        handleUIState(filteredItems, isFilterActive)
    }

    /**
     * The window ends now and starts at the same clock time `days` days earlier. For example,
     * filterByDays(15) at 14:00 on the 10th starts at 14:00 on the 24th of the previous month. An
     * item dated that 24th parses to midnight, which is before the start, so it is excluded.
     */
    private fun filterByDays(days: Int) {
        val calendar = Calendar.getInstance()
        val endDate = calendar.time
        calendar.add(Calendar.DAY_OF_YEAR, -days)
        val startDate = calendar.time
        applyLocalFilter(startDate, endDate)
    }

    /**
     * Stores the list so Load More can expand it later. All dynamic views are hidden first, then
     * exactly one of the two layouts is shown.
     */
    private fun handleUIState(data: List<RadarItem>, isFilterActive: Boolean) {
        filteredItems = data
        // Hide all dynamic states initially
        binding.radarRecyclerView.gone()
        binding.loadMoreContainer.gone()
        binding.layoutRadarState.root.gone()
        binding.pageTitle.gone()
        binding.datePickerIcon.gone()

        if (data.isEmpty()) {
            showNoContentLayout(isFilterActive)
        } else {
            showContentLayout(data)
        }
    }

    /**
     * Brought to the front so the state layout is drawn over the other views.
     */
    private fun showNoContentLayout(isFilterActive: Boolean) {
        binding.layoutRadarState.root.visible()
        binding.layoutRadarState.root.bringToFront()

        with(binding.layoutRadarState) {
            if (isFilterActive) {
                // Scenario 1: No Result Layout
                tvStateTitle.text = getString(R.string.mysa_on_your_radar_no_result)
                tvStateDescription.text = getString(R.string.mysa_on_your_radar_no_result_desc)
                btnStateAction.text = getString(R.string.mysa_on_your_radar_reset_filter_button)
                // This shows allItems again. If allItems is also empty, isFilterActive is now
                // false, so the layout switches to the "no content" variant.
                btnStateAction.setOnClickListener {
                    selectedPeriodIndex = MINUS_ONE
                    applyLocalFilter(null,null) // Reset to original data
                }
            } else {
                // Scenario 2: No Content Layout
                tvStateTitle.text = getString(R.string.mysa_on_your_radar_no_content)
                tvStateDescription.text = getString(R.string.mysa_on_your_radar_no_content_desc)
                btnStateAction.text = getString(R.string.mysa_on_your_radar_back_home_button)
                btnStateAction.setOnClickListener {
                    activity?.finish()
                }
            }
        }
    }

    private fun showContentLayout(data: List<RadarItem>) {

        // A resource id of 0 means the tab has no page title. The title then stays hidden, as
        // handleUIState left it.
        RadarTab.getPageTitleResByKey(tabTitle).takeIf { it != 0 }?.let {
            binding.pageTitle.text = getString(it)
            binding.pageTitle.visible()
        }
        binding.datePickerIcon.visible()
        binding.radarRecyclerView.visible()

        // Show max 4 items or all if user clicked "Load More"
        val itemsToShow = if (data.size > INT_FOUR) data.take(INT_FOUR) else data
        radarAdapter.updateData(itemsToShow)

        if (data.size > INT_FOUR) {
            binding.loadMoreContainer.visible()
        }
    }

    private fun showProgress(show: Boolean) {
        getRadarActivity()?.showProgress(show)
    }

    private fun setupClickListeners() {
        binding.datePickerIcon.setOnClickListener { showPeriodPopupMenu(it) }

        // Expansion lasts only until the next handleUIState, which collapses the list back to four
        // items.
        binding.loadMoreContainer.setOnClickListener {
            binding.loadMoreContainer.gone()
            // Expand to show full filtered list
            radarAdapter.updateData(filteredItems)
        }
    }

    private fun setupRecyclerView() {
        // Items without a url do nothing when tapped. Any exception thrown while parsing or
        // opening the link shows a toast instead.
        radarAdapter = OnYourRadarAdapter(emptyList()) { item ->
            try {
                item.url?.let { url -> startCustomTab(Uri.parse(url)) }
            } catch (e: Exception) {
                Toast.makeText(requireContext(), "Invalid Link", Toast.LENGTH_SHORT).show()
            }
        }
        binding.radarRecyclerView.layoutManager = GridLayoutManager(requireContext(), INT_TWO)
        binding.radarRecyclerView.adapter = radarAdapter
    }

    /**
     * Inflates a fresh popup on each tap. The list order defines the indices 0 to 3 used here and
     * in the observer.
     */
    private fun showPeriodPopupMenu(anchorView: View) {
        val popupBinding = LayoutRadarFilterPopupBinding.inflate(layoutInflater)

        // Created focusable, with a transparent background drawable.
        val popupWindow = PopupWindow(
            popupBinding.root,
            WRAP_CONTENT,
            WRAP_CONTENT,
            true
        ).apply {
            elevation = 15f
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        val periods = listOf(
            getString(R.string.mysa_on_your_radar_last15days),
            getString(R.string.mysa_on_your_radar_last30days),
            getString(R.string.mysa_on_your_radar_last60days),
            getString(R.string.mysa_on_your_radar_custom_date),
        )

        popupBinding.rvFilters.layoutManager = LinearLayoutManager(context)
        popupBinding.rvFilters.adapter = FilterAdapter(periods, selectedPeriodIndex) {index ->
            selectedPeriodIndex = index
            popupWindow.dismiss()

            when (index) {
                INT_ZERO -> filterByDays(DAYS_15)
                INT_ONE  -> filterByDays(DAYS_30)
                INT_TWO  -> filterByDays(DAYS_60)
                INT_THREE -> showDateRangeDialog()
            }
        }

        // Clears the period and shows the unfiltered list.
        popupBinding.tvClearFilter.setOnClickListener {
            selectedPeriodIndex = MINUS_ONE
            popupWindow.dismiss()
            applyLocalFilter(null, null)
        }

        // The offsets are pixels relative to the anchor's bottom-left corner.
        popupWindow.showAsDropDown(anchorView, -100, 10)
    }

    /**
     * Each opening creates a new CalendarState at today, a new adapter and new watchers. Nothing
     * from an earlier dialog is reused.
     */
    private fun showDateRangeDialog() {
        val dialogBinding = LayoutDateRangePickerBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext())
            .setView(dialogBinding.root)
            .create()

        val calendarState = CalendarState()
        val adapter = CustomCalendarAdapter(mutableListOf())

        dialogBinding.dialogCalendarRv.layoutManager = GridLayoutManager(requireContext(), 7)
        dialogBinding.dialogCalendarRv.adapter = adapter

        setupSelectors(dialogBinding, calendarState, onRefresh = { refreshCalendar(dialogBinding, calendarState, adapter) })

        // Both fields must be assigned before any text change can fire, because
        // handleManualDateInput reads them to detach the current watcher.
        fromWatcher = createDateWatcher(dialogBinding, true, calendarState, adapter)
        toWatcher = createDateWatcher(dialogBinding, false, calendarState, adapter)

        dialogBinding.etFromDate.addTextChangedListener(fromWatcher)
        dialogBinding.etToDate.addTextChangedListener(toWatcher)

        // setText inside handleDateSelection fires the field's watcher. The watcher re-parses the
        // text and jumps the calendar to that month. The assignment that follows then keeps the
        // tapped Date as the bound.
        adapter.onDateSelected = { selectedDate ->
            handleDateSelection(selectedDate, dialogBinding, adapter)
            validateSelection(dialogBinding, adapter)
        }

        // Apply is only enabled by validateSelection once both fields hold complete, parsable
        // dates.
        dialogBinding.tvDialogApply.setOnClickListener {
            applyCustomDateFilter(dialogBinding.etFromDate.text.toString(), dialogBinding.etToDate.text.toString())
            dialog.dismiss()
        }

        // Clearing the text also fires the watchers, which null the bounds. Focus returns to From
        // so the next calendar tap fills From.
        dialogBinding.tvDialogClear.setOnClickListener {
            dialogBinding.etFromDate.setText("")
            dialogBinding.etToDate.setText("")
            adapter.startDate = null
            adapter.endDate = null
            adapter.notifyDataSetChanged()
            dialogBinding.etFromDate.requestFocus()
            validateSelection(dialogBinding, adapter)
        }

        // Initial State Setup
        refreshCalendar(dialogBinding, calendarState, adapter)
        // With both fields empty, this starts Apply and Clear disabled.
        validateSelection(dialogBinding, adapter)

        dialog.show()
        // Let the dialog's text fields take focus and show the keyboard
        dialog.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
    }

    /**
     * The input is dd/MM/yyyy, parsed leniently. The end is moved to 23:59:59.999 because item
     * dates parse to midnight. A 01/03 to 05/03 range therefore still keeps items dated the 5th.
     */
    private fun applyCustomDateFilter(fromDateStr: String, toDateStr: String) {
        val sdf = SimpleDateFormat(DATE_FORMAT_INPUT, Locale.getDefault())
        try {
            val startDate = sdf.parse(fromDateStr)
            val endDate = sdf.parse(toDateStr)

            if (startDate != null && endDate != null) {
                // Ensure endDate is set to the very end of that day to include all items for that day
                val cal = Calendar.getInstance()
                cal.time = endDate
                cal.set(Calendar.HOUR_OF_DAY, 23)
                cal.set(Calendar.MINUTE, 59)
                cal.set(Calendar.SECOND, 59)
                cal.set(Calendar.MILLISECOND, 999)

                applyLocalFilter(startDate, cal.time)
            }
        } catch (e: Exception) {
            // On a parse failure, all items are shown. selectedPeriodIndex is still 3, so an empty
            // list shows the reset layout.
            applyLocalFilter(null, null)
        }
    }

    /**
     * The month shown by the dialog. Its Calendar is mutable and is also set directly by the
     * watcher's jump callback.
     */
    class CalendarState(initialDate: Date = Date()) {
        val calendar = Calendar.getInstance().apply { time = initialDate }

        fun getYear() = calendar.get(Calendar.YEAR)

        fun getMonthName(): String = SimpleDateFormat(DATE_FORMAT_MONTH, Locale.getDefault()).format(calendar.time)

        /**
         * Calendar.add carries into the year, so going back one month from January shows December
         * of the previous year.
         */
        fun addMonth(amount: Int) { calendar.add(Calendar.MONTH, amount) }

        /**
         * The day of month is kept, clamped to the new month's length, so the chosen month is
         * always the one shown.
         */
        fun setMonth(monthIndex: Int) {
            // For example, on the 31st of March, setMonth(1) in a non-leap year moves to the 1st,
            // then to February, then to day min(31, 28) = 28.
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.MONTH, monthIndex)
            calendar.set(Calendar.DAY_OF_MONTH, minOf(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
        }

        fun setYear(yearValue: Int) { calendar.set(Calendar.YEAR, yearValue) }
    }


    /**
     * The branches are checked in order. Tapping the same date as From falls through to case 3,
     * which gives a one-day range. After case 2, focus stays on To, so the next tap fills To.
     */
    private fun handleDateSelection(
        selectedDate: Date,
        binding: LayoutDateRangePickerBinding,
        adapter: CustomCalendarAdapter
    ) {
        val sdf = SimpleDateFormat(DATE_FORMAT_INPUT, Locale.getDefault())

        when {
            // CASE 1: FROM is empty OR FROM is focused -> Fill FROM
            binding.etFromDate.text.isEmpty() || binding.etFromDate.hasFocus() -> {
                binding.etFromDate.setText(sdf.format(selectedDate))
                adapter.startDate = selectedDate
                // Move focus to TO for the next click
                binding.etToDate.requestFocus()
            }

            // CASE 2: Selected date is BEFORE FROM -> Reset and set as new FROM
            adapter.startDate != null && selectedDate.before(adapter.startDate) -> {
                binding.etFromDate.setText(sdf.format(selectedDate))
                adapter.startDate = selectedDate
                // Clear TO because the range is invalid now
                binding.etToDate.setText("")
                adapter.endDate = null
            }

            // CASE 3: Otherwise -> Fill TO
            else -> {
                binding.etToDate.setText(sdf.format(selectedDate))
                adapter.endDate = selectedDate
            }
        }

        adapter.notifyDataSetChanged()
    }

    /**
     * A length of 10 means the full dd/MM/yyyy mask. For example, "31/02/2024" has 10 characters,
     * but the strict parse fails and leaves the bound null, so Apply stays disabled.
     */
    private fun validateSelection(binding: LayoutDateRangePickerBinding, adapter: CustomCalendarAdapter) {
        val fromText = binding.etFromDate.text.toString()
        val toText = binding.etToDate.text.toString()

        // Check if Apply should be enabled (Both must have a start/end date AND 10 chars)
        val isApplyEnabled = adapter.startDate != null && adapter.endDate != null &&
                fromText.length == 10 && toText.length == 10

        binding.tvDialogApply.apply {
            isEnabled = isApplyEnabled
            alpha = if (isApplyEnabled) ALPHA_FULL else ALPHA_DISABLED
        }

        // Check if Clear should be enabled (either field has text or a date is selected)
        val isClearEnabled = fromText.isNotEmpty() || toText.isNotEmpty() || adapter.startDate != null

        binding.tvDialogClear.apply {
            isEnabled = isClearEnabled
            alpha = if (isClearEnabled) ALPHA_FULL else ALPHA_DISABLED // Feedback for user
        }
    }
    private fun createDateWatcher(
        binding: LayoutDateRangePickerBinding,
        isFrom: Boolean,
        calendarState: CalendarState,
        adapter: CustomCalendarAdapter
    ): TextWatcher {
        // lastInput holds the last text this watcher produced. An event whose text already equals
        // it returns at once.
        return object : TextWatcher {
            private var lastInput = ""
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val editText = if (isFrom) binding.etFromDate else binding.etToDate
                val formatted = handleManualDateInput(s, lastInput, editText, isFrom, adapter) { newDate ->
                    // JUMP TO CALENDAR DATE
                    calendarState.calendar.time = newDate.time
                    refreshCalendar(binding, calendarState, adapter)
                }
                lastInput = formatted
            }

            override fun afterTextChanged(s: Editable?) {
                // Runs after each edit, so the buttons follow both typing and calendar taps.
                validateSelection(binding, adapter)
            }
        }
    }

    /**
     * Updates the month and year labels and reloads the 42 day cells for the shown month.
     */
    private fun refreshCalendar(
        binding: LayoutDateRangePickerBinding,
        state: CalendarState,
        adapter: CustomCalendarAdapter
    ) {
        binding.tvMonthSelector.text = state.getMonthName()
        binding.tvYearSelector.text = state.getYear().toString()
        adapter.updateDays(generateDaysForMonth(state.calendar))
    }

    private fun setupSelectors(
        binding: LayoutDateRangePickerBinding,
        state: CalendarState,
        onRefresh: () -> Unit
    ) {
        // Month Selector
        binding.tvMonthSelector.setOnClickListener { view ->
            val menu = PopupMenu(requireContext(), view)
            // The months array has a thirteenth, empty entry, which is skipped. Item ids equal the
            // indices 0 to 11, matching Calendar.MONTH.
            val months = DateFormatSymbols().months
            months.forEachIndexed { index, monthName ->
                if (monthName.isNotEmpty()) {
                    menu.menu.add(0, index, 0, monthName)
                }
            }
            menu.setOnMenuItemClickListener {
                state.setMonth(it.itemId)
                onRefresh()
                true
            }
            menu.show()
        }

        // Year Selector
        binding.tvYearSelector.setOnClickListener { view ->
            val menu = PopupMenu(requireContext(), view)
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            // Show current year and the 2 preceding years
            for (i in 0 until INT_THREE) {
                // If the current year is Y, the menu lists Y, Y-1 and Y-2. The chosen title is
                // parsed back to an Int.
                menu.menu.add((currentYear - i).toString())
            }
            menu.setOnMenuItemClickListener {
                state.setYear(it.title.toString().toInt())
                onRefresh()
                true
            }
            menu.show()
        }

        binding.btnPrevMonth.setOnClickListener {
            // Uses the -1 constant as a one-month step backward.
            state.addMonth(MINUS_ONE)
            onRefresh()
        }

        binding.btnNextMonth.setOnClickListener {
            state.addMonth(1)
            onRefresh()
        }
    }

    /**
     * Removes non-digits, puts a slash before the 3rd and 5th digits, and stops at 10 characters.
     * "12032024" becomes "12/03/2024". Pasting "2024-03-12" gives "20/24/0312". Deleting the slash
     * in "12/03" leaves "1203", which is reformatted to "12/03", so the slash comes back.
     */
    private fun handleManualDateInput(
        s: CharSequence?,
        lastValidatedInput: String,
        editText: EditText,
        isFrom: Boolean,
        adapter: CustomCalendarAdapter,
        onJumpToDate: (Calendar) -> Unit
    ): String {
        val currentText = s.toString()
        if (currentText == lastValidatedInput) return lastValidatedInput

        val cleanInput = currentText.replace(Regex("\\D"), "")
        val formattedBuilder = StringBuilder()

        for (i in cleanInput.indices) {
            if (i == INT_TWO || i == INT_FOUR) formattedBuilder.append("/")
            formattedBuilder.append(cleanInput[i])
            if (formattedBuilder.length >= 10) break
        }

        val formattedDate = formattedBuilder.toString()

        // Detach watcher to prevent recursive loops, then update UI
        val watcher = if (isFrom) fromWatcher else toWatcher
        // Reattaching is needed, or later typing would no longer be masked or synced. The cursor
        // is moved to the end of the rewritten text.
        editText.removeTextChangedListener(watcher)
        editText.setText(formattedDate)
        editText.setSelection(formattedDate.length)
        editText.addTextChangedListener(watcher)

        // Sync and Jump logic
        if (formattedDate.length == 10) {
            syncManualInputToCalendar(formattedDate, isFrom, adapter, onJumpToDate)
        } else {
            // An incomplete field clears its bound, so a partial date never remains selected on
            // the calendar.
            if (isFrom) adapter.startDate = null else adapter.endDate = null
            adapter.notifyDataSetChanged()
        }

        return formattedDate
    }

    private fun syncManualInputToCalendar(
        dateStr: String,
        isFrom: Boolean,
        adapter: CustomCalendarAdapter,
        onDateParsed: (Calendar) -> Unit // Callback to update the UI Calendar header
    ) {
        // Strict parsing rejects dates such as 31/02. The bound then becomes null and the calendar
        // does not jump.
        val sdf = SimpleDateFormat(DATE_FORMAT_INPUT, Locale.getDefault()).apply { isLenient = false }

        val parsedDate = try {
            sdf.parse(dateStr)
        } catch (e: Exception) { null }

        if (isFrom) adapter.startDate = parsedDate else adapter.endDate = parsedDate

        parsedDate?.let {
            val cal = Calendar.getInstance().apply { time = it }
            onDateParsed(cal)
        }

        adapter.notifyDataSetChanged()
    }


    /**
     * Works on a clone so the shown calendar is not moved. Each Date keeps cal's time of day.
     */
    private fun generateDaysForMonth(cal: Calendar): MutableList<Date?> {
        val tempCal = cal.clone() as Calendar
        tempCal.set(Calendar.DAY_OF_MONTH, INT_ONE)

        val days = mutableListOf<Date?>()
        // DAY_OF_WEEK is 1 for Sunday, so this counts the empty cells before the 1st in a grid
        // that starts on Sunday.
        val firstDayOfWeek = tempCal.get(Calendar.DAY_OF_WEEK) - INT_ONE

        repeat(firstDayOfWeek) { days.add(null) }

        val daysInMonth = tempCal.getActualMaximum(Calendar.DAY_OF_MONTH)
        repeat(daysInMonth) {
            days.add(tempCal.time)
            tempCal.add(Calendar.DAY_OF_MONTH, 1)
        }

        // Pad to 42 cells (6 weeks) for a consistent grid height
        while (days.size < 42) { days.add(null) }

        return days
    }



    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val INT_ONE = 1
        private const val INT_FOUR = 4
        private const val INT_TWO = 2
        private const val INT_THREE = 3
        private const val MINUS_ONE = -1
        private const val INT_ZERO = 0
        private const val EMPTY_STRING = ""
        private const val ALPHA_FULL = 1.0f
        private const val ALPHA_DISABLED = 0.5f
        private const val DAYS_15 = 15
        private const val DAYS_30 = 30
        private const val DAYS_60 = 60
        /**
         * The API format is used for item dates. The input format is used for the dialog's text
         * fields.
         */
        private const val DATE_FORMAT_API = "yyyy-MM-dd"
        private const val DATE_FORMAT_INPUT = "dd/MM/yyyy"
        private const val DATE_FORMAT_MONTH = "MMMM"
        fun newInstance(title: String): OnYourRadarContentFragment {
            return OnYourRadarContentFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                }
            }
        }
    }

    /**
     * Identifies this screen as the on-your-radar page with undefined categories. getViewId names
     * the same layout that the binding inflates.
     */
    override val screenName: AnalyticConstants.Page
        get() = AnalyticConstants.Page.PAGE_ON_YOUR_RADAR
    override val screenCategory1: AnalyticConstants.PageCategory1
        get() = AnalyticConstants.PageCategory1.UNDEFINED
    override val screenCategory2: AnalyticConstants.PageCategory2
        get() = AnalyticConstants.PageCategory2.UNDEFINED
    override fun getViewId(): Int = R.layout.fragment_on_your_radar_new
    override fun keyBucket(): String? = null
}
