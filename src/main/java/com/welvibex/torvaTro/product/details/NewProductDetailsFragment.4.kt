package com.welvibex.torvaTro.product.details

import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.material.snackbar.Snackbar
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.assets.AssetRegisterStartupMode
import com.welvibex.torvaTro.assets.detail.AssetDetailsActivity
import com.welvibex.torvaTro.assets.register.AssetRegisterActivity
import com.welvibex.torvaTro.base.model.Asset
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.ProductReward
import com.welvibex.torvaTro.base.model.RewardProfile
import com.welvibex.torvaTro.base.model.network.DatasheetResponse
import com.welvibex.torvaTro.base.model.network.DealerResponse
import com.welvibex.torvaTro.base.model.network.ProductRelationshipResponse
import com.welvibex.torvaTro.download.DownloadFileManager
import com.welvibex.torvaTro.download.DownloadFileStatusCallback
import com.welvibex.torvaTro.download.DownloadableFile
import com.welvibex.torvaTro.product.commerceConnector.CommerceConnectorActivity
import com.welvibex.torvaTro.product.partnerLocator.LocationProvider
import com.welvibex.torvaTro.product.substitution.ProductSubstitutesActivity
import com.welvibex.torvaTro.range.DefaultDocumentsListAdapter
import com.welvibex.torvaTro.utils.displayInfo
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.px
import com.welvibex.torvaTro.utils.setRightDrawable
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.toRewardPointsString
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentNewProductDetailsBinding

class NewProductDetailsFragment :
    BaseToolbarFragment(),
    NewProductDetailsMVPView,
    DownloadFileStatusCallback<DownloadableFile>,
    LocationProvider.LocationCallback,
    OnMapReadyCallback {
    private lateinit var fragmentBinding: FragmentNewProductDetailsBinding
    private val relationsAdapter: ProductRelationshipAdapter = ProductRelationshipAdapter()
    private lateinit var adapter: DefaultDocumentsListAdapter
    private var publicPrice: Product.PublicPrice? = null

    private lateinit var downloadFileManager: DownloadFileManager<DownloadableFile>
    private lateinit var datasheetDownloadFileManager: DownloadFileManager<DownloadableFile>
    private var snackBar: Snackbar? = null

    private fun initSubstitution(product: Product) {
        // The banner needs a global status that maps to a product status with display info. A
        // missing or unmapped status hides the whole substitutes layout.
        val displayInfo =
            product.globalStatus?.let { Product.ProductStatus.from(it) }?.let { it.displayInfo }
        if (displayInfo != null) {
            fragmentBinding.substitutesDescription.text = getSydalioString(displayInfo.description)
            fragmentBinding.substitutesLayout.setBackgroundResource(displayInfo.detailsBackcground)
            fragmentBinding.substitutesLayout.expand()
            fragmentBinding.substitutesLayout.setOnClickListener {
                startActivity(ProductSubstitutesActivity.newIntent(requireActivity(), productId))
                trackSubstitutions(productId)
            }
        } else {
            fragmentBinding.substitutesLayout.gone()
        }
    }

    override fun showProductRelationship(productRelationship: List<ProductRelationshipResponse>) {
        // The placeholder stub is hidden once real relationship data arrives.
        fragmentBinding.stubRelationship.gone()
        fragmentBinding.productRelationshipTitle.setVisible(true)
        // Relationship groups with no items are dropped so no empty section is listed.
        relationsAdapter.refreshData(
            productRelationship.filter { response -> response.items.isNotEmpty() }
        )
    }

    override fun hideDatasheet() {
        fragmentBinding.dataSheetCard.gone()
    }

    override fun hideRelationship() {
        fragmentBinding.productRelationshipTitle.gone()
        fragmentBinding.stubRelationship.gone()
    }

    override fun showProductCommerceConnector(dealers: List<DealerResponse>) {
        fragmentBinding.buyOnline.expand()
        fragmentBinding.buyOnline.setOnClickListener {
            trackCommerceConnector(productId)
            val priceList = publicPrice?.priceCurrencyList
            if (priceList != null) {
                for (productResponse in dealers) {
                    // Every dealer gets the same string, built from the public price at click
                    // time. If there is no public price list, dealers keep whatever price they
                    // already carry.
                    val productPrice = priceList.priceValue + priceList.priceCurrency
                    productResponse.product.setPrice(productPrice)
                }
            }

            startActivityAnimated(
                CommerceConnectorActivity.newIntent(requireContext(), ArrayList(dealers))
            )
        }
    }

    override fun createAsset(product: Product, sn: String?) {
        AssetRegisterActivity.startSerialNumber(requireActivity(), product, sn)
    }

    override fun viewAsset(asset: Asset) {
        AssetDetailsActivity.start(requireActivity(), asset, AssetRegisterStartupMode.ASSET_EDIT)
    }

    override fun showEligibleProduct(productReward: ProductReward, rewardsProfile: RewardProfile) {
        fragmentBinding.rewardsContainer.setVisible(true)
        fragmentBinding.points.setRightDrawable(R.drawable.ic_currency)
        fragmentBinding.points.compoundDrawablePadding = 2.px
        fragmentBinding.points.text =
            productReward.points.toRewardPointsString()
        fragmentBinding.rewardsContainer.setOnClickListener {
            clickBus.proposeClick { openRewards(rewardsProfile) }
        }
    }

    override fun showDatasheet(datasheet: DatasheetResponse) {
        // The placeholder stub is hidden before the card and button are shown. The button uses the
        // datasheet manager, not the general download manager.
        fragmentBinding.stubDatasheet.gone()
        fragmentBinding.dataSheetCard.visible()
        fragmentBinding.dataSheetButton.visible()
        fragmentBinding.dataSheetButton.setDownloadFileManager(datasheetDownloadFileManager)
        fragmentBinding.dataSheetButton.bind(datasheet)
    }

    override fun currentDownloadingFilesChanged() {
        // The button reads its state again from its manager whenever the set of downloading files
        // changes.
        fragmentBinding.dataSheetButton.updateViewState()
    }

    override fun onFileStatusChanged(documentFile: DownloadableFile) {
        // Files from the default documents list are rendered by the adapter, so any other file is
        // taken to be the datasheet and rebound to its button.
        if (!adapter.isDefaultFile(documentFile)) {
            fragmentBinding.dataSheetButton.bind(documentFile)
        }
    }

    override fun onDownloadCompleted(documentFile: DownloadableFile) {
        // Default-list files only finish their row's loading state and get no snackbar.
        if (adapter.isDefaultFile(documentFile)) {
            adapter.completeLoading(documentFile)
            return
        }
        // Dismissing the previous snackbar keeps repeated completions from stacking, since only
        // the latest one is kept for later dismissal.
        snackBar?.dismiss()
        snackBar =
            Snackbar.make(
                requireActivity().findViewById(android.R.id.content),
                getSydalioString(R.string.download_success),
                Snackbar.LENGTH_LONG
            )
        snackBar?.setAction(getSydalioString(R.string.open_file)) {
            // The file captured here is the one that just completed, not whichever file finishes
            // next.
            downloadFileManager.openFile(documentFile)
        }
        snackBar?.show()
    }
}
