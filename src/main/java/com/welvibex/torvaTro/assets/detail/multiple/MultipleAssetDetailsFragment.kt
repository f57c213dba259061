/*
 * Shows several assets in one list whose rows open editing, deletion or the product page. The
 * assets come from the fragment arguments written by newInstance and go to the presenter through
 * init. populatelist replaces the adapter's rows with whatever list it receives. Deletion is a
 * round trip: deleteAsset remembers the asset and starts the delete screen for a result, then
 * onActivityResult marks the asset scrapped, updates its row and tells the presenter to remove it.
 * The host must be an AssetDetailsActivity, which forwards updated assets to onUpdate and back
 * presses to doBack.
 */
package com.welvibex.torvaTro.assets.detail.multiple

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import com.sydalio.android.Sydalio
import com.google.android.material.snackbar.Snackbar
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.assets.AssetRegisterStartupMode
import com.welvibex.torvaTro.assets.delete.AssetDeleteActivity
import com.welvibex.torvaTro.assets.detail.AssetDetailsActivity
import com.welvibex.torvaTro.assets.model.AssetStatus
import com.welvibex.torvaTro.assets.register.AssetRegisterActivity
import com.welvibex.torvaTro.base.model.Asset
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.product.ProductActivity
import com.welvibex.torvaTro.utils.OnBackPressedListener
import com.welvibex.torvaTro.utils.OnUpdateDataListener
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentAssetsMultipleBinding
import javax.inject.Inject

class MultipleAssetDetailsFragment : BaseToolbarFragment(), MultipleAssetView,
    OnUpdateDataListener<Asset>, OnBackPressedListener {

    @Inject
    lateinit var presenter: MultipleAssetDetailsPresenter

    /**
     * Set when a delete screen is started and read when that screen returns OK. It is not cleared
     * afterwards and is not saved across fragment recreation.
     */
    private var assetToDelete : Asset?= null

    companion object {
        private const val REQUEST_ASSET_DELETE = 2
        fun newInstance(assets: ArrayList<Asset>): MultipleAssetDetailsFragment {
            val fragment = MultipleAssetDetailsFragment()
            val args = Bundle().apply {
                putParcelableArrayList(EXTRA_MULTIPLE_ASSETS, assets)
            }
            fragment.arguments = args
            return fragment
        }

        /**
         * Key shared by newInstance, which writes the list, and the lazy assets property, which
         * reads it.
         */
        private const val EXTRA_MULTIPLE_ASSETS = "EXTRA_MULTIPLE_ASSET"
    }

    override val screenName = AnalyticConstants.Page.PAGE_ASSET_DETAILS
    override val screenCategory1: AnalyticConstants.PageCategory1 = AnalyticConstants.PageCategory1.UNDEFINED
    override val screenCategory2: AnalyticConstants.PageCategory2 = AnalyticConstants.PageCategory2.UNDEFINED

    /**
     * Read on first use. From Android 13 on the typed getter is used, and older versions use the
     * deprecated untyped one. Missing arguments or a missing key give an empty list.
     */
    private val assets: ArrayList<Asset> by lazy {
        val args = arguments
        val list: ArrayList<Asset>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args?.getParcelableArrayList(EXTRA_MULTIPLE_ASSETS, Asset::class.java)
        } else {
            @Suppress("DEPRECATION")
            args?.getParcelableArrayList(EXTRA_MULTIPLE_ASSETS)
        }
        list ?: arrayListOf()
    }
    private lateinit var fragmentBinding: FragmentAssetsMultipleBinding

    /**
     * Created with the fragment, so the presenter can fill it through populatelist before the
     * RecyclerView gets it a few lines below.
     */
    private val adapter = MultipleAssetDetailsAdapter()

    override fun getContentViewId(): Int = R.layout.fragment_assets_multiple

    override fun keyBucket(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent()?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen's own layout goes into the content container of the base toolbar layout.
        fragmentBinding = FragmentAssetsMultipleBinding.inflate(layoutInflater, binding.content, true)

        setTitle(R.string.asset_details)
        setDisplayHomeAsUpEnabled {
            activity?.onBackPressed()
        }

        presenter.attachView(this)
        presenter.init(assets)
        fragmentBinding.listMultiple.adapter = adapter
        adapter.editListener          = ::editAsset
        adapter.deleteListener          = ::deleteAsset
        adapter.productListener         = ::openProduct

        (activity as AssetDetailsActivity).onOnUpdateDataListener = this
        (activity as AssetDetailsActivity).onBackPressedListener = this
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK combined with REQUEST_ASSET_DELETE changes anything. A cancelled or other
        // result leaves the list as it was.
        when(resultCode){
            Activity.RESULT_OK -> when(requestCode){
                REQUEST_ASSET_DELETE -> assetToDelete?.let {
                    // The status is changed on the remembered object itself. updateAsset then
                    // replaces the row with the same _id, and the presenter is told to remove it.
                    it.status = AssetStatus.SCRAPPED.id
                    adapter.updateAsset(it)
                    presenter.removeAsset(it) }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun populatelist(assets: ArrayList<Asset>){
        adapter.refresh(assets)
    }

    override fun showRegisterSuccess(sn: String) {
        val snackbar = Snackbar.make(
            fragmentBinding.listMultiple,
            Sydalio.getString(R.string.asset_registered, "", hashMapOf("number" to sn)),
            Snackbar.LENGTH_SHORT
        )
            .setAction(getString(R.string.close)) { }
            .setActionTextColor(Color.BLACK)
            .setTextColor(Color.BLACK)
        snackbar.view.setBackgroundResource(R.color.sunflower_yellow)
        snackbar.show()
    }
    /**
     * Replaces the shown asset that has the same _id. An asset that is not in the list is ignored.
     */
    override fun onUpdate(newData: Asset) {
        newData?.let {
            adapter.updateAsset(it)
        }
    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, if a CatalogActivity is already in the task, the activities
     * above it are closed instead of stacking a new copy.
     */
    override fun doBack() {
        val i = Intent(activity, CatalogActivity::class.java)
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(i)
    }

    private fun editAsset(asset: Asset) {
        trackEvent(
            AnalyticConstants.Category.ASSET,
            AnalyticConstants.Action.EDIT,
            "${asset.nameRefName} - ${asset.assetDetails?.serialNumber}"
        )
        // A missing commercial reference or serial number is sent as an empty string.
        Analytics55.logEvent(A55Event.AssetEdit((asset.commercialReference ?: ""), asset.assetDetails?.serialNumber ?: ""))
        AssetRegisterActivity.startProductInfo(requireActivity(), asset, AssetRegisterStartupMode.ASSET_EDIT)
    }

    private fun deleteAsset(asset: Asset) {
        assetToDelete = asset
        trackEvent(
            AnalyticConstants.Category.ASSET,
            AnalyticConstants.Action.DELETE,
            "${asset.nameRefName} - ${asset.assetDetails?.serialNumber}"
        )
        Analytics55.logEvent(A55Event.AssetDelete((asset.commercialReference ?: ""), asset.assetDetails?.serialNumber ?: ""))
        // The result comes back to onActivityResult under REQUEST_ASSET_DELETE.
        startActivityForResult(AssetDeleteActivity.newIntent(requireActivity(), asset),REQUEST_ASSET_DELETE)
    }

    private fun openProduct(asset: Asset) {
        // An asset without a commercial reference opens nothing and logs no events.
        asset.commercialReference?.let {
            Analytics55.logEvent(A55Event.ViewItem(Product(it)))
            trackEvent(AnalyticConstants.Category.PRODUCT, AnalyticConstants.Action.VIEW, it)
            Analytics55.logEvent(A55Event.SelectItem(it))
            val i = ProductActivity.newIntentForProduct(requireActivity(), it)
            startActivity(i)
        }
    }
}
