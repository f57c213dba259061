/*
 * Screen that lists the child components of one catalog category in a two-column grid. The
 * category arrives as a parcelable argument through newInstance. The presenter, injected in
 * onCreate, is attached in onViewCreated and asked for the children of the category id, which
 * return through showCategories. Tapping a child with nested entries opens another level of this
 * screen through the host activity. Tapping any other child starts serial-number entry.
 */
package com.welvibex.torvaTro.assets.extendedCatalog.ranges

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.assets.register.AssetRegisterActivity
import com.welvibex.torvaTro.base.model.ExtendedCatalogComponent
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentExtendedCatalogRangesBinding
import javax.inject.Inject

class ExtendedCatalogRangesFragment : BaseToolbarFragment(),
    ExtendedCatalogRangesMVPView {

    companion object {
        const val ARG_CATEGORY_ITEM = "category_item"

        fun newInstance(categoryItem: ExtendedCatalogComponent) =
            ExtendedCatalogRangesFragment().apply {
                arguments = bundleOf(ARG_CATEGORY_ITEM to categoryItem)
            }
    }

    private lateinit var fragmentBinding: FragmentExtendedCatalogRangesBinding
    override val screenName: AnalyticConstants.Page
        get() = AnalyticConstants.Page.PAGE_ASSETS_EXTENDED_CHILD
    @Inject
    lateinit var presenter: ExtendedCatalogRangesPresenter

    private val categoryItem: ExtendedCatalogComponent by lazy {
        // The fragment must be built with newInstance: without that argument, the first access
        // throws.
        arguments?.getParcelable<ExtendedCatalogComponent>(ARG_CATEGORY_ITEM)!!
    }

    private val adapter = ExtendedCatalogRangesAdapter()

    override fun getContentViewId(): Int = R.layout.fragment_extended_catalog_ranges

    override fun keyBucket(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection happens here so the presenter already exists when onViewCreated uses it.
        appComponent()?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen layout is inflated into the base fragment's content container and attached to
        // it.
        fragmentBinding =
            FragmentExtendedCatalogRangesBinding.inflate(
                layoutInflater,
                binding.content,
                true
            )

        categoryItem.name?.run { setTitle(this) }
        setDisplayHomeAsUpEnabled {
            activity?.onBackPressed()
        }
        val manager = GridLayoutManager(activity, 2)
        // Text rows span both columns and image rows take one each, so the sorted image rows fill
        // pairs and each text row gets a full line.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) =
                if (adapter.getItemViewType(position) == ExtendedCatalogRangesAdapter.TYPE_PLAIN_TEXT) 2 else 1
        }
        fragmentBinding.list.layoutManager = manager
        fragmentBinding.list.adapter = adapter
        // The host activity must be an AssetRegisterActivity for the nested case. For a leaf
        // component, an empty or null image URL is replaced by the category's image, so a child
        // without an image inherits its parent's image.
        adapter.itemClickListener = {
            if (it.hasNested) {
                (activity as AssetRegisterActivity).openExtendedCatalogRanges(it)
            } else {
                AssetRegisterActivity.startSerialNumberFromExtendedCatalog(
                    requireActivity(),
                    it.copy(imageUrl = if (it.imageUrl.isNullOrEmpty()) categoryItem.imageUrl else it.imageUrl)
                )
            }
        }

        // The view is attached before the request so the result has a view to deliver to.
        // detachView in onDestroyView releases it.
        presenter.attachView(this)
        presenter.getComponentsForParent(categoryItem.id)
    }

    override fun onDestroyView() {
        presenter.detachView()

        super.onDestroyView()
    }

    override fun showCategories(catalogList: List<ExtendedCatalogComponent>) {
        adapter.setItems(catalogList)
    }

    override val screenCategory1: AnalyticConstants.PageCategory1
        get() = AnalyticConstants.PageCategory1.UNDEFINED
    override val screenCategory2: AnalyticConstants.PageCategory2
        get() = AnalyticConstants.PageCategory2.UNDEFINED
}
