/*
 * Shows the product tab of a search result page: it asks SEProductsViewModel for product results
 * and drives the base tab's list, error page, loader, pin code picker and filter badge from that
 * view model's flows. The first load goes through fetchTabData and runs only while no list has
 * been loaded. Choosing a pin code or changing the selected filters reloads every time. Each flow
 * is collected in the view lifecycle scope and only while the view is at least STARTED. Card
 * clicks go to analytics and a bus event, and buy-online clicks go to analytics and a session
 * transfer.
 */
package com.se.module.sesearch.ui.resultPage.searchResultsTabs.products

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.se.module.sesearch.R
import com.se.module.sesearch.SESearchModule
import com.se.module.sesearch.core.DEFAULT_PRODUCTS_FILTER
import com.se.module.sesearch.core.emptySearchResponse
import com.se.module.sesearch.core.network.exception.SearchModuleException
import com.se.module.sesearch.core.utils.extensions.hide
import com.se.module.sesearch.core.utils.extensions.show
import com.se.module.sesearch.data.responses.ResultCategory
import com.se.module.sesearch.data.responses.SearchResultRequestBody
import com.se.module.sesearch.databinding.SesearchProductsSearchItemCardBinding
import com.se.module.sesearch.domain.services.mappers.fromFiltersModelToFilters
import com.se.module.sesearch.domain.services.models.ResultCardModel
import com.se.module.sesearch.ui.custom.ErrorType
import com.se.module.sesearch.ui.filters.utils.FilterUtils
import com.se.module.sesearch.ui.resultPage.searchResultsTabs.BaseTabFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.GenericAdapter

/**
 * A fragment that represents a product list tab.
 */
class SEProductTabFragment : BaseTabFragment<SesearchProductsSearchItemCardBinding>() {


    /**
     * Scoped to this fragment and built by the view model Factory, so loaded results outlive view
     * recreation and the isProductsListNotLoaded check in fetchTabData can skip a refetch.
     */
    private val productsModel: SEProductsViewModel by viewModels {
        SEProductsViewModel.Factory
    }

    /**
     * Tracks the click before publishing the bus event. The position is the adapter position
     * passed through to the analytics call.
     */
    private val onListItemViewClickListener = fun(_: View, item: ResultCardModel, position: Int) {
        trackAnalyticEvent(item, position)
        publishBusEvent(item)
    }

    /**
     * A failed transfer is not handled here. It comes back through sessionTransferFailed, which
     * initObservers turns into a toast.
     */
    private val onBuyOnlineClick = fun(productResultCardModel: ResultCardModel, _: Int) {
        productsModel.trackBuyClickAnalyticsEvent(requireContext(), productResultCardModel)
        productsModel.sessionTransfer(productResultCardModel, requireActivity())
    }

    /**
     * Property initializers run in declaration order, so both click lambdas above must stay
     * declared before this adapter or it would receive null. The lambdas reach productsModel only
     * when a click happens, so building the adapter does not create the view model.
     */
    override val searchResultTabListAdapter: GenericAdapter<ResultCardModel, SesearchProductsSearchItemCardBinding> = SearchResultProductsTabAdapter(
        GenericAdapter.OnListItemViewClickListener(onListItemViewClickListener), onBuyOnlineClick
    )

    /**
     * If no result list has been emitted yet, the value is null and the click is not tracked at
     * all.
     */
    private fun trackAnalyticEvent(item: ResultCardModel, position: Int) {
        productsModel.searchProductList.value?.let { searchResultsModel ->
            parentViewModel.trackSearchResultClickedEvent(
                searchResultsModel,
                tabName,
                position,
                item.title,
                item.productReference
            )
        }
    }

    //  ---------------------------------------------------------------------->
    //  <editor-fold desc="Overrides">
    //  ---------------------------------------------------------------------->
    override val tabName: ResultCategory
        get() = ResultCategory.PRODUCT

    /**
     * The searcher name is a fixed literal here, while the filter reload in initObservers takes
     * tabName.searcherName. The first request always carries only DEFAULT_PRODUCTS_FILTER.
     */
    override fun fetchTabData() {
        if (productsModel.isProductsListNotLoaded()) {
            productsModel.loadProductListData(
                SearchResultRequestBody(
                    searcher = "myschneiderapp/products",
                    country = SESearchModule.getInstance()?.country,
                    language = SESearchModule.getInstance()?.language,
                    term = searchTerm,
                    filters = listOf(DEFAULT_PRODUCTS_FILTER)
                )
            )
        }
    }

    /**
     * The base view setup runs first, so the binding exists before the pin code callback is
     * attached.
     */
    override fun intView() {
        super.intView()
        // The pin code is saved before the reload, and the reload skips the not-loaded check, so
        // results refresh for the new pin code even when a list is already shown. Any selected
        // filters are replaced by the default filter in this request.
        binding.pincodePicker.onPinCodeSelected = {
            productsModel.savePreferredPinCode(it)
            productsModel.loadProductListData(
                SearchResultRequestBody(
                    searcher = "myschneiderapp/products",
                    country = SESearchModule.getInstance()?.country,
                    language = SESearchModule.getInstance()?.language,
                    term = searchTerm,
                    filters = listOf(DEFAULT_PRODUCTS_FILTER)
                )
            )
        }
    }

    /**
     * Nothing is tracked when no result list has arrived yet.
     */
    override fun emitSearchEvent() {
        productsModel.searchProductList.value?.let { searchResultsModel ->
            parentViewModel.trackSearchEvent(searchResultsModel, tabName)
        }
    }

    override fun initObservers() {
        // The explicit super qualifier makes sure the base tab observers are registered before the
        // product-specific ones.
        super<BaseTabFragment>.initObservers()
        productsModel.pinCodes.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).onEach {
            binding.pincodePicker.pinCodes = it
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        productsModel.showPinCodePicker.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                binding.pincodePicker.isVisible = it
                // The saved preference is reapplied on every visibility emission, so the picker
                // shows the stored pin code each time it reappears.
                binding.pincodePicker.selectedPinCode = productsModel.getPreferredPinCode()
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        productsModel.sessionTransferFailed.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                // Only true shows the toast, and emissions of false are ignored.
                if (it) {
                    Toast.makeText(
                        context,
                        getString(R.string.sesearch_Unexpected_error_description),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // A null value means no response yet and is skipped. handleResponse receives the lambda
        // that sets up the empty-result page.
        productsModel.searchProductList.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { cardsModel ->
                cardsModel?.let { resultCardsModelList ->
                    handleResponse(resultCardsModelList) {
                        // Shows the no-products message. Its action pops the activity's back
                        // stack, which leaves the search result page.
                        binding.errorPge.setUpErrorPage(R.string.sesearch_No_results_product) {
                            requireActivity().supportFragmentManager.popBackStack()
                        }
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Like the other collectors, this one is tied to the view lifecycle, so it stops when
        // the view is destroyed even if the fragment stays alive.
        productsModel.noInternetError.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        ).onEach {
            // Null emissions are skipped, so only real network errors reach handleNetworkError.
            it?.let { handleNetworkError(it) }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        productsModel.searchProductError.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        ).onEach {
            // Null means no error. Connection errors show no page in this collector and are only
            // tracked as "Other error". Every other exception replaces the list with a generic
            // error page, hides the filter icon and is tracked as "Something went wrong".
            if (it != null) {
                if (it !is SearchModuleException.Connection) {
                    binding.errorPge.setUpErrorPage(
                        ErrorType.SOMETHING_WENT_WRONG, ::handleBackAction
                    )
                    binding.errorPge.show()
                    binding.tvFilterIcon.hide()
                    parentViewModel.trackSearchEvent(
                        emptySearchResponse,
                        tabName,
                        true,
                        "Something went wrong"
                    )
                } else {
                    parentViewModel.trackSearchEvent(
                        emptySearchResponse,
                        tabName,
                        true,
                        "Other error"
                    )
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // If FilterUtils has no LiveData for this tab, no observer is added. A LiveData hands its
        // latest value to a new active observer, so filters already chosen trigger a reload each
        // time the view is created. The mapped filters replace the default filter entirely.
        FilterUtils.getInstance().getDocumentSelectedFilters(tabName)?.observe(viewLifecycleOwner) {
            productsModel.loadProductListData(
                SearchResultRequestBody(
                    searcher = tabName.searcherName,
                    country = SESearchModule.getInstance()?.country,
                    language = SESearchModule.getInstance()?.language,
                    term = searchTerm,
                    filters = it.map { model -> model.fromFiltersModelToFilters() }.toList()
                )
            )
            // Updates the selected-filter count after the request is started, using the same
            // emitted list.
            toggleSelectedFiltersNumber(it)
        }

        // The loader visibility follows the view model's loading flag directly, with no debounce.
        productsModel.searchProductsLoading.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { isLoading ->
                binding.searchResultsLoader.isVisible = isLoading
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    //  </editor-fold>
    //  ---------------------------------------------------------------------->

    //  ---------------------------------------------------------------------->
    //  <editor-fold desc="Companion">
    //  ---------------------------------------------------------------------->
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment [SEProductTabFragment].
         */
        fun createInstance(index: Int): SEProductTabFragment {
            // The index goes into the arguments Bundle rather than a constructor, because the
            // system recreates fragments through the no-argument constructor and restores their
            // arguments.
            val fragment = SEProductTabFragment()
            fragment.arguments = Bundle().apply {
                putInt("arg_index", index)
            }
            return fragment
        }
    }
    //  </editor-fold>
    //  ---------------------------------------------------------------------->
}
