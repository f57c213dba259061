/*
 * A bottom sheet that shows function groups for a dwelling room in a two-column grid and sends
 * each tap on to another dialog. Its lists come from the activity-scoped view model. For Spain or
 * France backends it builds a widget flow: first the room's selected style range, then an "other
 * range" tile. Other countries get the old flow, built from the function group criteria. In the
 * widget flow, "OTHER RANGE" rebuilds the grid in place, "OTHER PRODUCT" opens the function detail
 * dialog, and any other value opens a web view dialog.
 */
package com.se.module.seequotev2.view.dialog.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.se.module.seequotev2.R
import com.se.module.seequotev2.databinding.Seequotev2DialogFunctionGroupsBinding
import com.se.module.seequotev2.helper.SEEQuoteV2AnalyticsUtil
import com.se.module.seequotev2.helper.isBackendV2CountryFrance
import com.se.module.seequotev2.helper.isBackendV2CountrySpain
import com.se.module.seequotev2.model.group.Value
import com.se.module.seequotev2.model.quote.UserDwellingRoom
import com.se.module.seequotev2.view.adapter.group.SEEQuoteV2FunctionGroupsAdapter
import com.se.module.seequotev2.viewmodel.SEEQuoteV2ProjectConfigurationViewModel

class SEEQuoteAddFunctionGroupsDialog : BottomSheetDialogFragment() {

    /**
     * Scoped to the activity, so the function groups, ranges and locale strings read here are the
     * ones the host screens already loaded.
     */
    private val vM: SEEQuoteV2ProjectConfigurationViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.SEEQuoteV2_BottomSheetDialog_ThemeNoFloating)
        // A screen view is reported once per fragment creation, not each time the view is rebuilt.
        SEEQuoteV2AnalyticsUtil.onSetScreen("add_function", "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = Seequotev2DialogFunctionGroupsBinding.inflate(inflater, container, false)

        binding.txtClose.setOnClickListener {
            dismiss()
        }
        loadInitialView(binding)
        vM.functionGroupsLocale.also { binding.seequotev2Textview19.text = it }
        vM.functionalityYouNeedLocale.also { binding.seequotev2Textview22.text = it }

        return binding.root
    }

    private fun loadInitialView(binding: Seequotev2DialogFunctionGroupsBinding) {
        // Either country check alone turns on the widget flow; every other backend falls back to
        // the old flow.
        val isWidgetUiFlowEnabled = isBackendV2CountrySpain() || isBackendV2CountryFrance()

        when (isWidgetUiFlowEnabled) {
            true -> newWidgetFlow(binding)
            false -> oldFlow(binding)
        }
    }

    private fun oldFlow(binding: Seequotev2DialogFunctionGroupsBinding) {
        // If function group data has not arrived, no adapter is set and the grid stays empty. The
        // list is the second criteria's values minus ACCESSORIES and COVER FRAME, and taps go
        // straight to the detail screen without a CTA event.
        vM.functionGroup.value?.peekContent()?.let { data ->
            val addDormerFunction = data.criterias[1].values.filter { it.valueId != "ACCESSORIES" && it.valueId != "COVER FRAME" }
            val adapter = SEEQuoteV2FunctionGroupsAdapter(
                addDormerFunction,
                ::showFunctionDetailScreen,
            )
            binding.recyclerView.apply {
                layoutManager = GridLayoutManager(binding.root.context, 2)
                hasFixedSize()
                this.adapter = adapter
            }
        }
    }

    private fun newWidgetFlow(binding: Seequotev2DialogFunctionGroupsBinding) {
        // Without the DWELLING_ROOM argument nothing is shown. A room with a selected style range
        // gets two tiles, that range and OTHER RANGE. Without one it gets only OTHER RANGE. The
        // range label falls back to its name when no locale name exists.
        arguments?.getParcelable<UserDwellingRoom>(DWELLING_ROOM)?.let { dwellingRoom ->
            val otherRanges = mutableListOf<Value>()
            vM.getSelectedRoomStyleRange(dwellingRoom.userDwellingRoomId)?.let { range ->
                otherRanges.add(Value(range.localeName ?: range.name, range.name))
            }
            otherRanges.add(
                Value(vM.otherRangeLocale, "OTHER RANGE")
            )

            setAdapter(binding, dwellingRoom, otherRanges)
        }
    }

    /**
     * A new adapter is built on each call, so updateCurrentView can swap the grid's content inside
     * the same sheet. The click lambda captures this binding and room.
     */
    private fun setAdapter(binding: Seequotev2DialogFunctionGroupsBinding, dwellingRoom: UserDwellingRoom, otherRanges: List<Value>) {
        val adapter = SEEQuoteV2FunctionGroupsAdapter(
            otherRanges,
            { valueItem -> handleItemClick(binding, valueItem, dwellingRoom) },
        )
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(binding.root.context, 2)
            hasFixedSize()
            this.adapter = adapter
        }
    }

    private fun handleItemClick(binding: Seequotev2DialogFunctionGroupsBinding, valueItem: Value, dwellingRoom: UserDwellingRoom) {
        // Every widget-flow tap is logged with its value id before it is routed.
        addCTAEvent(valueItem.valueId)
        when (valueItem.valueId) {
            "OTHER PRODUCT" -> showFunctionDetailScreen(valueItem)
            "OTHER RANGE" -> updateCurrentView(binding, dwellingRoom)
            else -> openWebView(valueItem, dwellingRoom)
        }
    }

    private fun openWebView(valueItem: Value, dwellingRoom: UserDwellingRoom) {
        activity?.supportFragmentManager?.let { fragmentManager ->

            val args = bundleOf(
                "SEEQuoteV2AddFunctionWebViewDialog.dwelling.room" to dwellingRoom,
                "SEEQuoteV2AddFunctionWebViewDialog.data" to valueItem
            )

            SEEQuoteV2AddFunctionWebViewDialog().apply {
                arguments = args
            }.show(fragmentManager, "SEEQuoteV2AddFunctionWebViewDialog")
        }
        // The sheet closes even when no activity is attached and the web view dialog could not be
        // shown.
        this.dismiss()
    }

    private fun updateCurrentView(binding: Seequotev2DialogFunctionGroupsBinding, dwellingRoom: UserDwellingRoom) {
        val otherRanges = mutableListOf<Value>()

        // Keeps scope-2 ranges other than id 999 and the room's current range. For example, ranges
        // 5, 7 and 999 with the room on 5 leave only 7. Missing data gives no range tiles.
        vM.data.value?.productRanges?.filter {
            it.productScopeId == 2 && it.productRangeId != 999 && it.productRangeId != dwellingRoom.productRangeId
        }?.also { productRanges ->
            productRanges.forEach { productRange ->
                otherRanges.add(Value(productRange.localeName ?: productRange.name, productRange.name))
            }
        }

        // The OTHER PRODUCT value from the PRODUCTSUBSET criteria is appended last, if present, so
        // it follows the range tiles.
        vM.functionGroup.value?.peekContent()?.criterias?.find {
            it.criteriaId == "PRODUCTSUBSET"
        }?.values?.find {
            it.valueId == "OTHER PRODUCT"
        }?.let { otherProduct ->
            otherRanges.add(otherProduct)
        }

        setAdapter(binding, dwellingRoom, otherRanges)
    }

    private fun showFunctionDetailScreen(item: Value) {
        this.dismiss()

        arguments?.getParcelable<UserDwellingRoom>(DWELLING_ROOM)?.also { dwellingRoom ->
            activity?.supportFragmentManager?.also { fragmentManager ->
                val TAG_FUNCTION_FRAGMENT = "SEEQuoteV2AddFunctionFragment"

                val args = bundleOf(
                    "SEEQuoteV2AddFunctionFragment.data" to item,
                    DWELLING_ROOM to dwellingRoom
                )

                // Check whether dialog already exists
                if (fragmentManager.findFragmentByTag(TAG_FUNCTION_FRAGMENT) == null) {
                    // create a new dialog and show it
                    SEEQuoteV2AddFunctionDialog().apply {
                        arguments = args
                    }.show(fragmentManager, TAG_FUNCTION_FRAGMENT)
                } else {
                    fragmentManager.setFragmentResult(TAG_FUNCTION_FRAGMENT, args)
                }
            }
        }
    }

    private fun addCTAEvent(buttonName: String) {
        SEEQuoteV2AnalyticsUtil.onCtaEvent("add_function", buttonName)
    }

    companion object {
        const val TAG = "SEEQuoteAddFunctionGroupsDialog"
        /**
         * Argument key for the parcelable room. It is also passed on to the detail dialog under
         * the same key.
         */
        const val DWELLING_ROOM = "$TAG.dwelling.room"
    }
}
