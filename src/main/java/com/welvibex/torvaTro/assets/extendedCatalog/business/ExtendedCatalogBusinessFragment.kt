/*
 * Shows the top level of the extended catalog as a tappable list, which the injected presenter
 * fills once the view exists. Tapping an item or the search field goes through the click bus to
 * the hosting AssetRegisterActivity, which opens the ranges or search screen. The presenter is
 * attached and asked for the catalog in onViewCreated, is detached in onDestroyView, and reports
 * back through showL1List, showProgress and showServerError.
 */
package com.welvibex.torvaTro.assets.extendedCatalog.business

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.assets.register.AssetRegisterActivity
import com.welvibex.torvaTro.base.model.ExtendedCatalogComponent
import com.welvibex.torvaTro.utils.ClickBus
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentExtendedCatalogBusinessBinding
import javax.inject.Inject

class ExtendedCatalogBusinessFragment : BaseToolbarFragment(), ExtendedCatalogBusinessMVPView {

    override val screenName get() = AnalyticConstants.Page.PAGE_ASSETS_EXTENDED_BUSINESS

    override val screenCategory1 get() = AnalyticConstants.PageCategory1.UNDEFINED

    override val screenCategory2 get() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun getContentViewId() = R.layout.fragment_extended_catalog_business


    @Inject
    lateinit var presenter: ExtendedCatalogBusinessPresenter

    private lateinit var fragmentBinding: FragmentExtendedCatalogBusinessBinding

    private val clickBus = ClickBus()

    private val adapter = ExtendedCatalogBusinessAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onViewCreated reads presenter. A null component
        // leaves presenter uninitialized, and the later access then throws.
        appComponent()?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen layout is inflated into the base fragment's content container and attached to
        // it.
        fragmentBinding = FragmentExtendedCatalogBusinessBinding.inflate(
                layoutInflater,
                binding.content as ViewGroup,
                true
        )
        setTitle(R.string.prm_dialog_extended_catalog)
        setDisplayHomeAsUpEnabled {
            activity?.onBackPressed()
        }
        fragmentBinding.list.adapter = adapter
        // This cast and the one in the search handler require the fragment to be hosted by
        // AssetRegisterActivity; any other host throws ClassCastException.
        adapter.itemClickListener = { item ->
            clickBus.proposeClick {
                (activity as AssetRegisterActivity).openExtendedCatalogRanges(item)
            }
        }

        fragmentBinding.extendedCatalogSearch.setOnClickListener {
            clickBus.proposeClick {
                (activity as AssetRegisterActivity).openExtendedCatalogSearch()
                // The search event is tracked after the search screen has been asked to open.
                trackEvent(AnalyticConstants.Category.ASSET_EXTENDED_CATALOG, AnalyticConstants.Action.SEARCH)
            }
        }

        // The view is attached before the request, so results can be delivered to it.
        presenter.attachView(this)
        presenter.getExtendedCatalog()
    }

    override fun onDestroyView() {
        // The presenter is detached before the view hierarchy goes away.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showL1List(catalogList: List<ExtendedCatalogComponent>) {
        adapter.setItems(catalogList)
    }

    override fun showProgress(isShow: Boolean) {
        fragmentBinding.viewProgressFullScreenShadow.progress.setVisible(isShow)
    }

    /**
     * The throwable is not shown; every failure gets the same short generic toast.
     */
    override fun showServerError(throwable: Throwable) {
        Toast.makeText(
                activity,
                getString(R.string.smth_went_wrong_try_again),
                Toast.LENGTH_SHORT
        ).show()
    }

    companion object {
        fun newInstance() = ExtendedCatalogBusinessFragment()
    }

    override fun keyBucket(): String? {
        return null
    }
}
