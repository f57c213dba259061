/*
 * Runs the quote configuration screen, where the user picks housing type, housing size, heating
 * type, radiators and product scopes. All state lives in an activity-scoped view model. Each user
 * choice becomes a QuoteRequest passed to vm.setQuote with a ChangeTypes value. Every non-null
 * quote the view model then publishes rebuilds all lists from scratch. Load errors swap the
 * content for a retry panel. Retry, product-list and customize requests go to the host as fragment
 * results keyed by fixed strings.
 */
package com.se.module.seequotev2.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import com.se.module.seequotev2.R
import com.se.module.seequotev2.databinding.Seequotev2FragmentProjectBinding
import com.se.module.seequotev2.helper.ChangeTypes
import com.se.module.seequotev2.helper.LoadError
import com.se.module.seequotev2.helper.SEEQuoteV2AnalyticsUtil
import com.se.module.seequotev2.helper.SEEQuotev2CountingIdlingResource
import com.se.module.seequotev2.helper.showDocumentBottomSheet
import com.se.module.seequotev2.model.product.DwellingSize
import com.se.module.seequotev2.model.product.DwellingType
import com.se.module.seequotev2.model.product.FdQuestion
import com.se.module.seequotev2.model.product.ProductRange
import com.se.module.seequotev2.model.product.ProductScope
import com.se.module.seequotev2.model.quote.DwellingSelectionChanged
import com.se.module.seequotev2.model.quote.FDRangeChanged
import com.se.module.seequotev2.model.quote.NewFDAnswers
import com.se.module.seequotev2.model.quote.NewHeatingTypeAnswers
import com.se.module.seequotev2.model.quote.NewWiserAnswers
import com.se.module.seequotev2.model.quote.QuoteRequest
import com.se.module.seequotev2.view.adapter.project.SEEQuoteV2HeatingAdapter
import com.se.module.seequotev2.view.adapter.project.SEEQuoteV2HousingSizeAdapter
import com.se.module.seequotev2.view.adapter.project.SEEQuoteV2HousingTypeAdapter
import com.se.module.seequotev2.view.adapter.project.SEEQuoteV2ProductAdapter
import com.se.module.seequotev2.view.dialog.SEEQuoteV2OdaceMigrationDialog
import com.se.module.seequotev2.viewmodel.SEEQuoteV2ProjectConfigurationViewModel

/**
 * The fragment keeps no selection state of its own: adapters and chips are rebuilt from view-model
 * getters on each quote, so anything not written back through vm.setQuote or vm.updateStyle is
 * lost on the next emission.
 */
class SEEQuoteV2ProjectFragment : Fragment() {

    /**
     * Assigned in onCreateView before any observer or listener is registered; every other method
     * here reads it and would throw if called earlier.
     */
    private lateinit var binding: Seequotev2FragmentProjectBinding
    /**
     * Scoped to the activity, so other fragments of the same activity share these selections and
     * the loaded quote.
     */
    private val vm: SEEQuoteV2ProjectConfigurationViewModel by activityViewModels()


    companion object {
        const val TAG = "SEEQuoteV2ProjectFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Needed for onCreateOptionsMenu and onOptionsItemSelected below to be called at all.
        setHasOptionsMenu(true)
        activity?.setTitle(getString(R.string.seequotev2_configure_screen_title))
        binding = Seequotev2FragmentProjectBinding.inflate(inflater, container, false)
        // Bound to the view lifecycle, so updates stop once the view is destroyed; a null quote
        // leaves the progress or retry state as it was.
        vm.quote.observe(viewLifecycleOwner) { item ->
            if (item != null) {
                setDwellingType()
                setDwellingSize()
                setHeating()
                // Must run after setHeating so that radiators are built for the heating the view
                // model currently holds as selected.
                setRadiator(vm.selectedHeating)
                setProduct()
                setLocalizedString()
                binding.nestedScrollView.visibility = View.VISIBLE
                binding.constraint.visibility = View.VISIBLE
                binding.constraintRetry.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
                enableDisableButtons()
                checkForOldOdace()
                // Lowers the shared counting idling resource by one for each non-null quote
                // delivered.
                SEEQuotev2CountingIdlingResource.decrement()
            }

        }

        // Only content not yet handled is acted on. All four listed error kinds give the same
        // result: retry panel shown and spinner hidden.
        vm.loadError.observe(viewLifecycleOwner) { result ->
            result.contentIfNotHandled?.let {
                when (it) {
                    LoadError.NO_INTERNET -> {
                        binding.constraintRetry.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.GONE
                    }

                    LoadError.SERVER_ERROR -> {
                        binding.constraintRetry.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.GONE
                    }

                    LoadError.MASTER_OR_LOCALE_DATA -> {
                        binding.constraintRetry.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.GONE
                    }

                    LoadError.QUOTE_DATA ->{
                        binding.constraintRetry.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.GONE
                    }

                    else -> {}
                }
            }

        }
        // Sends an empty bundle; the host decides what the key means. The view is disabled by
        // enableDisableButtons when no qualifying scope is selected.
        binding.productList.setOnClickListener {
            setFragmentResult("SEEQuoteV2ProductListFragment", Bundle())
        }
        // Asks the host to reload, then shows the spinner until the next quote or load error
        // arrives.
        binding.seequotev2Textview52.setOnClickListener {
            setFragmentResult("SEEQuotev2ProjectConfigurationScreen.load.error", Bundle())
            binding.constraintRetry.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE

        }
        return binding.root

    }

    /**
     * Labels come from the view model's locale data and are refreshed on every quote.
     */
    private fun setLocalizedString() {
        binding.textView.text = vm.housingTypeLocale
        binding.textView2.text = vm.housingSizeLocale
        binding.txtProductList.text = vm.productListLocale
        binding.txtCustomize.text = vm.customizeLocale
        binding.textView3.text = vm.heatingTypeLocale
        binding.textView4.text = vm.radiatorTypeLocale
        binding.textView5.text = vm.productsLocale
    }

    /**
     * Does nothing when no dwelling types are loaded. A tap logs the type name (empty when null)
     * and sends selection kind 2 with the tapped type id.
     */
    private fun setDwellingType() {
        vm.dwellingTypes?.let { types ->
            val adapter = SEEQuoteV2HousingTypeAdapter(types) { item: DwellingType ->
                addCTAEvent(item.name ?: "")
                vm.setQuote(
                    QuoteRequest(
                        dwellingSelectionChanged = DwellingSelectionChanged(
                            dwellingSelectionTypeChanged = 2,
                            dwellingTypeId = item.dwellingTypeId
                        )
                    ), changeType = ChangeTypes.DWELLING_SCREEN_TYPE
                )
            }
            // Two-column grid; a new adapter is created on each quote.
            binding.recyclerViewType.layoutManager = GridLayoutManager(binding.root.context, 2)
            binding.recyclerViewType.hasFixedSize()
            binding.recyclerViewType.adapter = adapter
        }
    }

    /**
     * Same flow as setDwellingSize's sibling for types, but sends selection kind 1 with the size
     * id and passes the room composition list to the adapter.
     */
    private fun setDwellingSize() {
        vm.dwellingSizes?.let { types ->
            val compositionList = vm.dwellingSizeCompositionRoomTypes
            val adapter =
                SEEQuoteV2HousingSizeAdapter(types, compositionList) { item: DwellingSize ->
                    addCTAEvent(item.name)
                    vm.setQuote(
                        QuoteRequest(
                            dwellingSelectionChanged = DwellingSelectionChanged(
                                dwellingSelectionTypeChanged = 1,
                                dwellingSizeId = item.dwellingSizeId
                            )
                        ), changeType = ChangeTypes.DWELLING_SCREEN_SIZE
                    )
                }
            binding.recyclerViewSize.layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerViewSize.hasFixedSize()
            binding.recyclerViewSize.adapter = adapter
        }
    }

    /**
     * A null or empty heating list hides the whole heating section. A tap rebuilds the radiator
     * chips for the tapped heating before sending the combined heating and radiator answers.
     */
    private fun setHeating() {
        val types = vm.heating
        if (!types.isNullOrEmpty()) {
            val adapter = SEEQuoteV2HeatingAdapter(types) { item: FdQuestion ->
                addCTAEvent(item.questionKey)
                setRadiator(item)
                callApiOnHeatingOrRadiatorChange(item)
            }
            binding.recyclerViewHeating.layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerViewHeating.hasFixedSize()
            binding.recyclerViewHeating.adapter = adapter
            binding.constraintHeating.visibility = View.VISIBLE
        } else {
            binding.constraintHeating.visibility = View.GONE
        }

    }

    /**
     * When vm.getRadiator returns null, the chip group keeps whatever it showed before. An empty
     * list hides both the chips and their label. Otherwise every chip is removed and one is
     * inflated per radiator, with the question object stored as its tag.
     */
    private fun setRadiator(item: FdQuestion?) {
        vm.getRadiator(item)?.let {
            if (it.isNotEmpty()) {
                binding.chipGroup.visibility = View.VISIBLE
                binding.chipGroup.removeAllViews()
                binding.textView4.visibility = View.VISIBLE
                it.forEach { item ->
                    binding.chipGroup.addView(
                        (LayoutInflater.from(binding.root.context).inflate(
                            R.layout.seequotev2_chip, binding.root, false
                        ) as Chip).apply {
                            tag = item
                            text = item.localeName
                            isChecked = item.isSelected
                            // A checkable chip has already toggled when this runs, so isChecked is
                            // the new state, and it is written into the item before the answers
                            // are built.
                            setOnClickListener {
                                addCTAEvent(item.questionKey)
                                item.isSelected = isChecked
                                callApiOnHeatingOrRadiatorChange(item)
                            }
                        })
                }
            } else {

                binding.chipGroup.visibility = View.GONE
                binding.textView4.visibility = View.GONE
            }
        }

    }

    /**
     * Builds one answer list for the quote: first every radiator answer of every heating, then
     * every heating answer. Option index 0 means chosen and 1 means not chosen, so each
     * questionOptionMappings list must hold at least two entries or the indexing throws.
     */
    private fun callApiOnHeatingOrRadiatorChange(item: FdQuestion) {
        val answers = mutableListOf<NewHeatingTypeAnswers>()
        // With no heating list, answers stays empty but setQuote is still called below.
        vm.heatingToSendQuoteAPI?.let { list ->

            list.forEach { heatingQuestion ->
                vm.getRadiatorToSendQuoteAPI(heatingQuestion)?.let { items ->
                    answers.addAll(items.mapIndexed { index, question ->
                        // The changed radiator follows its checked state; option 0 for the first radiator of the changed heating type
                        val toSend = if (question.questionId == item.questionId) {
                            if (item.isSelected) 0 else 1
                        } else {
                            if (heatingQuestion.questionId == item.questionId) {
                                if (index == 0) {
                                    0
                                } else {
                                    1
                                }
                            } else {
                                1
                            }
                        }
                        // For a changed heating H1 with radiators R1, R2 and another heating H2
                        // with R3: R1 goes as option 0, R2 and R3 as option 1. If the tapped item
                        // is R3 instead, R3 follows its checked state and the others go as 1.
                        NewHeatingTypeAnswers(
                            question.questionOptionMappings[toSend].optionId,
                            question.questionId
                        )
                    })

                }
            }
            // Heating answers follow each heating's own isSelected flag. For example, H1 selected
            // and H2 not gives H1 with option 0 and H2 with option 1.
            answers.addAll(list.map { heatingQuestion ->

                val toSend = if(heatingQuestion.isSelected){
                    0
                }else{
                    1
                }
                NewHeatingTypeAnswers(
                    heatingQuestion.questionOptionMappings[toSend].optionId,
                    heatingQuestion.questionId
                )
            })
        }
        // Always called, even with an empty answer list.
        vm.setQuote(
            QuoteRequest(newHeatingTypeAnswers = answers),
            changeType = ChangeTypes.DWELLING_SCREEN_HEATING
        )
    }

    /**
     * Products need both the product list and the product range; if either is null the product
     * list keeps its previous adapter.
     */
    private fun setProduct() {
        vm.getProducts()?.let { products ->
            vm.getProductRange()?.let { productRange ->
                val adapter = SEEQuoteV2ProductAdapter(
                    products,
                    productRange,
                    { position, productScope ->
                        goToCustomizeScreen(position, productScope.productScopeId)
                    },
                    { position, isSelected ->
                        onCheck(position, isSelected)
                    },
                    { range, scope ->
                        onChipSelected(range, scope)

                    },
                    vm.controlYourLocale
                )
                binding.recyclerViewProducts.layoutManager =
                    LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
                binding.recyclerViewProducts.hasFixedSize()
                binding.recyclerViewProducts.adapter = adapter
            }
        }
        // Re-registered on each quote. It always requests index 0 and skips the scope checks of
        // the two-argument overload.
        binding.linearCustomize.setOnClickListener {
            goToCustomizeScreen(0)
        }
    }

    /**
     * The tapped range's name is logged, then the work is split by scope id: 1 sends an FD range
     * change, 2 switches the style range and updates the style through the view model, and 3 sends
     * a Wiser or energy-management answer. Any other id only logs.
     */
    private fun onChipSelected(mData: ProductRange, item: ProductScope) {
        addCTAEvent(mData.name)
        when (item.productScopeId) {
            1 -> {
                callApiOnFdSubOptions(mData)
            }

            2 -> {
                vm.setSelectedStyleRange(mData.productRangeId)
                vm.selectedStyleFunctionColor
                vm.selectedStyleFrameColor
                vm.updateStyle(ChangeTypes.DWELLING_SCREEN_WD_OPTION)
            }

            3 -> {
                callApiOnProductSubOptions(mData)
            }


        }
    }

    /**
     * The range id is sent as the new FD range; the quote response carries the effect.
     */
    private fun callApiOnFdSubOptions(mData: ProductRange) {
        vm.setQuote(
            QuoteRequest(fdRangeChanged = FDRangeChanged(fdRangeId = mData.productRangeId)),
            changeType = ChangeTypes.DWELLING_SCREEN_FD_OPTION
        )
    }

    /**
     * Picks option 0 when the range is currently selected and 1 otherwise, then sends
     * productRangeId as the question id. A null mapping list sends a null optionId, while a
     * non-null list shorter than two entries throws. The CONNECTED_ENERGY_MANAGEMENT range goes as
     * an FD answer with its own change type; every other range goes as a Wiser answer.
     */
    private fun callApiOnProductSubOptions(mData: ProductRange) {

        if (mData.name == "CONNECTED_ENERGY_MANAGEMENT") {
            val isChecked = if (mData.isSelected) {
                0
            } else {
                1
            }
            val optionId = mData.questionOptionMappings?.get(isChecked)?.optionId
            val list = mutableListOf<NewFDAnswers>().apply {
                add(
                    NewFDAnswers(
                        questionId = mData.productRangeId, optionId = optionId
                    )
                )
            }
            vm.setQuote(
                QuoteRequest(newFDAnswers = list),
                changeType = ChangeTypes.DWELLING_SCREEN_WS_OPTION_CONNECTED_ENERGY_MANAGEMENT
            )
        } else {
            val isChecked = if (mData.isSelected) {
                0
            } else {
                1
            }
            val optionId = mData.questionOptionMappings?.get(isChecked)?.optionId
            val list = mutableListOf<NewWiserAnswers>().apply {
                add(
                    NewWiserAnswers(
                        questionId = mData.productRangeId, optionId = optionId
                    )
                )
            }
            vm.setQuote(
                QuoteRequest(newWiserAnswers = list),
                changeType = ChangeTypes.DWELLING_SCREEN_WS_OPTION
            )
        }
    }

    /**
     * Adapter position selects the scope: 0 WD, 1 Wiser, 2 FD, 3 VDI. The value sent is 1 for
     * checked and 2 for unchecked. For example, unchecking position 2 sends
     * fdConfigurationCheckChanged = 2 with FD_UNSELECTED. Wiser uses one change type for both
     * states, and other positions send nothing.
     */
    private fun onCheck(data: Int, isCheck: Boolean) {
        val value = if (isCheck) {
            1
        } else {
            2
        }
        when (data) {
            0 -> {
                vm.setQuote(
                    QuoteRequest(wdConfigurationCheckChanged = value),
                    changeType = if (isCheck) ChangeTypes.DWELLING_SCREEN_WD_SELECTED else ChangeTypes.DWELLING_SCREEN_WD_UNSELECTED
                )

            }

            1 -> {
                vm.setQuote(
                    QuoteRequest(wiserConfigurationCheckChanged = value), changeType = ChangeTypes.DWELLING_SCREEN_WS_SELECTION
                )
            }

            2 -> {
                vm.setQuote(
                    QuoteRequest(fdConfigurationCheckChanged = value), changeType = if (isCheck) {
                        ChangeTypes.DWELLING_SCREEN_FD_SELECTED
                    } else {
                        ChangeTypes.DWELLING_SCREEN_FD_UNSELECTED
                    }
                )
            }

            3 -> {
                vm.setQuote(
                    QuoteRequest(vdiConfigurationCheckChanged = value), changeType = when (isCheck) {
                        true -> ChangeTypes.DWELLING_SCREEN_VDI_SELECTED
                        false -> ChangeTypes.DWELLING_SCREEN_VDI_UNSELECTED
                    }
                )
            }
        }
    }

    /**
     * Delivers the index to the host under this fragment's TAG.
     */
    private fun goToCustomizeScreen(index: Int) {
        val bundle = Bundle()
        bundle.putInt("AppConstants.index", index)
        setFragmentResult(TAG, bundle)
    }

    /**
     * Opens customization only when its scope is active: 1 needs FD, 2 needs WD, 3 needs WD or FD,
     * and 4 needs VDI. For example, scope 3 with only FD selected still navigates. Any other scope
     * id does nothing.
     */
    private fun goToCustomizeScreen(index: Int, productScopeId: Int) {
        when (productScopeId) {
            1 -> {
                if (vm.isFdSelected()) {
                    goToCustomizeScreen(index)
                }
            }

            2 -> {
                if (vm.isWdSelected()) {
                    goToCustomizeScreen(index)
                }
            }

            3 -> {
                if (vm.isWdSelected() || vm.isFdSelected()) {
                    goToCustomizeScreen(index)
                }
            }

            4 -> {
                if (vm.isVdiSelected()) {
                    goToCustomizeScreen(index)
                }
            }
        }
    }

    /**
     * Both entry points are enabled at full opacity only when some product scope other than WS is
     * selected; otherwise they are disabled and dimmed to 0.6.
     */
    private fun enableDisableButtons() {
        if (vm.isAnyProductScopeSelectedWithoutWS()) {
            binding.productList.isEnabled = true
            binding.linearCustomize.isEnabled = true
            binding.productList.alpha = 1.0f
            binding.linearCustomize.alpha = 1.0f
        } else {
            binding.productList.isEnabled = false
            binding.linearCustomize.isEnabled = false
            binding.productList.alpha = 0.6f
            binding.linearCustomize.alpha = 0.6f
        }
    }

    /**
     * Runs on each non-null quote, so the migration dialog is shown on every emission for which
     * the view model reports an old Odace product.
     */
    private fun checkForOldOdace() {
        if (vm.isOldOdacePresentInQuote()) {
            activity?.supportFragmentManager?.let {
                SEEQuoteV2OdaceMigrationDialog().show(it, "SEEQuoteV2OdaceMigrationDialog")
            }
        }
    }

    /**
     * Clearing first leaves only this screen's two-icon menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.seequotev2_menu_two_icon, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The edit action opens the document sheet only when locale data is present and a non-WS scope
     * is selected. Save passes the quote tagged "configure" and closes the activity. The
     * superclass result is returned in every case.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_edit -> {
                if (!vm.isLocaleEmpty() && vm.isAnyProductScopeSelectedWithoutWS()) {
                    showDocumentBottomSheet(parentFragmentManager)
                }
            }

            R.id.menu_save -> {
                vm.passQuote("configure")
                activity?.finish()
            }
        }
        return super.onOptionsItemSelected(item)

    }

    /**
     * Every tap on this screen is reported under the "configure" screen name.
     */
    private fun addCTAEvent(buttonName: String) {
        SEEQuoteV2AnalyticsUtil.onCtaEvent(
            screen = "configure",
            buttonName = buttonName
        )
    }

    /**
     * Reported on each resume with an empty sub-screen, including returns from other screens.
     */
    override fun onResume() {
        super.onResume()
        SEEQuoteV2AnalyticsUtil.onSetScreen(
            screen = "configure", subScreen = ""
        )
    }


}
