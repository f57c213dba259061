/*
 * Shows a search field over a two-column grid of extended-catalog ranges and hands each trimmed
 * edit of the field to the presenter, which picks between the start hint, the result list and a
 * nothing-found state through the view methods. The presenter and the text subscription both live
 * from onViewCreated to onDestroyView. Tapping a result opens the next level of ranges when it has
 * nested ones, otherwise it starts the serial-number step for that item.
 */
package com.welvibex.torvaTro.assets.extendedCatalog.search

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.assets.register.AssetRegisterActivity
import com.welvibex.torvaTro.base.model.ExtendedCatalogComponent
import com.welvibex.torvaTro.base.model.ExtendedCatalogComponentWithParentName
import com.welvibex.torvaTro.utils.EmojiExcludeFilter
import com.welvibex.torvaTro.utils.addTo
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.hideKeyboard
import com.welvibex.torvaTro.utils.showKeyboard
import com.welvibex.torvaTro.utils.visible
import com.welvibex.torvaTro.utils.rx.TextWatcherObservable
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentExtendedCatalogRangesSearchBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class SearchExtendedCatalogRangesFragment : BaseToolbarFragment(), SearchExtendedCatalogRangesMVPView {

    @Inject
    lateinit var presenter: SearchExtendedCatalogRangesPresenter

    private lateinit var fragmentBinding: FragmentExtendedCatalogRangesSearchBinding

    private val adapter = SearchExtendedCatalogRangesAdapter()
    private val disposables = CompositeDisposable()

    override fun getContentViewId(): Int = R.layout.fragment_extended_catalog_ranges_search

    override val screenName: AnalyticConstants.Page get() = AnalyticConstants.Page.PAGE_ASSETS_EXTENDED_SEARCH

    override val screenCategory1: AnalyticConstants.PageCategory1 get() = AnalyticConstants.PageCategory1.UNDEFINED

    override val screenCategory2: AnalyticConstants.PageCategory2 get() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun keyBucket(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If appComponent() returns null, nothing is injected and the first use of presenter
        // throws, because it is lateinit.
        appComponent()?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is inflated into the base toolbar layout's content container and attached to
        // it at once.
        fragmentBinding = FragmentExtendedCatalogRangesSearchBinding.inflate(layoutInflater, binding.content, true)

        setTitle(R.string.prm_dialog_extended_catalog)
        setDisplayHomeAsUpEnabled { activity?.onBackPressed() }

        // Two columns, so a span of 2 makes an item fill the row and a span of 1 puts two items
        // side by side.
        val gridLayoutManager = GridLayoutManager(activity, 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // View type 1 spans the full row, everything else takes one column
                return when (adapter.getItemViewType(position)) {
                    0 -> 1
                    1 -> 2
                    else -> 1
                }
            }
        }

        fragmentBinding.list.layoutManager = gridLayoutManager
        fragmentBinding.list.adapter = adapter
        // The cast assumes the fragment is hosted by AssetRegisterActivity, and it throws
        // otherwise.
        adapter.itemClickListener = { range ->
            if (range.hasNested) {
                (activity as AssetRegisterActivity).openExtendedCatalogRanges(
                        ExtendedCatalogComponent(range.id, range.parentId, range.name, range.imageUrl, range.hasNested)
                )
            } else {
                // Items without nested ranges leave the catalog and go on to serial-number entry.
                AssetRegisterActivity.startSerialNumberFromExtendedCatalog(requireActivity(), range.toBaseComponent())
            }
        }

        // Assigning the array replaces any filters already set on the field, so the emoji filter
        // is the only one.
        fragmentBinding.extendedCatalogSearch.filters = arrayOf(EmojiExcludeFilter())
        fragmentBinding.extendedCatalogSearch.showKeyboard()
        fragmentBinding.extendedCatalogSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the Done action is consumed, and only to close the keyboard; any other
                // action returns false and keeps its default handling.
                return if (actionId == EditorInfo.IME_ACTION_DONE) {
                    with(fragmentBinding.extendedCatalogSearch) {
                        hideKeyboard()
                    }
                    true
                } else {
                    false
                }
            }
        })

        // attachView must run before any non-empty search reaches the presenter, since it creates
        // the coroutine scope that searches launch in.
        startWatchingSearch()
        presenter.attachView(this)

        // The start hint is shown until the first non-empty search returns.
        showEmptyView()
    }

    override fun onDestroyView() {
        // Detaching cancels any running search and clears the view reference; clear, unlike
        // dispose, lets the same composite take the next view's subscription.
        presenter.detachView()
        disposables.clear()

        super.onDestroyView()
    }

    /**
     * This makes the list visible again, undoing hideList.
     */
    override fun showRanges(rangesList: List<ExtendedCatalogComponentWithParentName>) {
        fragmentBinding.list.visible()
        adapter.setItems(rangesList)
    }

    override fun hideList() {
        fragmentBinding.list.gone()
    }

    override fun hideEmptyView() {
        fragmentBinding.emptyView.gone()
    }

    override fun showEmptyView() {
        fragmentBinding.emptyView.visible()
        fragmentBinding.emptyViewText.text = getStr(R.string.search_products_to_register)
        fragmentBinding.emptyViewImage.setImageResource(R.drawable.icon_search_start)
    }

    /**
     * The same empty view serves both states, with only its text and image swapped.
     */
    override fun showNothingFound() {
        fragmentBinding.emptyView.visible()
        fragmentBinding.emptyViewText.text = getStr(R.string.nothing_found)
        fragmentBinding.emptyViewImage.setImageResource(R.drawable.icon_search_empty_accounts)
    }

    private fun startWatchingSearch() {
        TextWatcherObservable(fragmentBinding.extendedCatalogSearch)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // A search is sent for every edit; the presenter cancels the previous one, so
                    // fast typing does not stack requests.
                    presenter.handleSearch(it.toString().trim())
                }.addTo(disposables)
    }

    companion object {

        fun newInstance(): SearchExtendedCatalogRangesFragment {
            return SearchExtendedCatalogRangesFragment()
        }
    }
}
