package com.welvibex.torvaTro.product.details

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.android.gms.maps.OnMapReadyCallback
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event.AddToProjectClick
import com.welvibex.torvaTro.analytics.A55Event.AddToWishlist
import com.welvibex.torvaTro.analytics.A55Event.BuyOnlineDealerListClick
import com.welvibex.torvaTro.analytics.A55Event.CharacteristicsClick
import com.welvibex.torvaTro.analytics.A55Event.DocumentClick
import com.welvibex.torvaTro.analytics.A55Event.DocumentDownload
import com.welvibex.torvaTro.analytics.A55Event.DocumentListClick
import com.welvibex.torvaTro.analytics.A55Event.EnvironmentalInformationClick
import com.welvibex.torvaTro.analytics.A55Event.GreenPremiumClick
import com.welvibex.torvaTro.analytics.A55Event.LoginProceed
import com.welvibex.torvaTro.analytics.A55Event.MapClick
import com.welvibex.torvaTro.analytics.A55Event.PACheck
import com.welvibex.torvaTro.analytics.A55Event.ProductRefresh
import com.welvibex.torvaTro.analytics.A55Event.RelatedProductListClick
import com.welvibex.torvaTro.analytics.A55Event.RemoveFromWishlist
import com.welvibex.torvaTro.analytics.A55Event.SelectItem
import com.welvibex.torvaTro.analytics.A55Event.SubstitutionsClick
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.SFMCConstants
import com.welvibex.torvaTro.analytics.SFMCUtils
import com.welvibex.torvaTro.base.model.LiveDataState
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.RewardProfile
import com.welvibex.torvaTro.base.scanner.CodeScanningResults
import com.welvibex.torvaTro.download.DownloadFileManager
import com.welvibex.torvaTro.download.DownloadFileStatusCallback
import com.welvibex.torvaTro.download.DownloadableFile
import com.welvibex.torvaTro.home.adapters.PageIndicatorDecorator
import com.welvibex.torvaTro.product.ProductActivity
import com.welvibex.torvaTro.product.gallery.GalleryPictureMixedAdapter
import com.welvibex.torvaTro.product.partnerLocator.LocationProvider
import com.welvibex.torvaTro.range.DefaultDocumentsListAdapter
import com.welvibex.torvaTro.utils.px
import com.welvibex.torvaTro.widget.DefaultDocumentScrollListener
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentNewProductDetailsBinding
import com.brinorio.qrcode.tocase.base.utils.observeLaterOnce
import java.util.ArrayList
import java.util.Random
import javax.inject.Inject

/**
 * Product details screen. It also receives download status, location and map-ready callbacks
 * through the interfaces it implements.
 */
class NewProductDetailsFragment : BaseToolbarFragment(), NewProductDetailsMVPView, DownloadFileStatusCallback<DownloadableFile>, LocationProvider.LocationCallback, OnMapReadyCallback
{
    private val rand = Random()

    @Inject
    lateinit var presenter: NewProductDetailsPresenter

    private lateinit var fragmentBinding: FragmentNewProductDetailsBinding
    private var publicPrice: Product.PublicPrice? = null

    // Images
    private lateinit var picturesAdapter: GalleryPictureMixedAdapter


    private lateinit var downloadFileManager: DownloadFileManager<DownloadableFile>


    private var substitutes: List<Product.GroupSubstitute>? = null

    private lateinit var adapter: DefaultDocumentsListAdapter
    private var lastFavorite: Product? = null

    private fun initDefaultDocumentList()
    {
        adapter = DefaultDocumentsListAdapter(downloadFileManager)
        fragmentBinding.defaultDocumentsTab.defaultDocumentsTitle.text = getSydalioString(R.string.product_default_documents_title)
        val recyclerView = fragmentBinding.defaultDocumentsTab.defaultDocuments
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.adapter = adapter
        // Loading more starts at the count the adapter already holds. This offset works as the
        // paging position for the next batch.
        recyclerView.addOnScrollListener(DefaultDocumentScrollListener(adapter) {
            presenter.loadDefaultDocuments(productId, adapter.getDocumentCount())
        })
        adapter.setDocumentClickListener(object: DocumentClickListener(this) {})
    }

    private fun initImagesPager()
    {
        picturesAdapter = GalleryPictureMixedAdapter()
        // Snaps the horizontal list so that one image settles per page, matching the page
        // indicator dots.
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(fragmentBinding.productImages)
        fragmentBinding.productImages.adapter = picturesAdapter
        fragmentBinding.productImages.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        fragmentBinding.productImages.overScrollMode = View.OVER_SCROLL_NEVER
        val indicatorDecorator = PageIndicatorDecorator()
        indicatorDecorator.setCircleRadius(4f)
        indicatorDecorator.setCirclePadding(8f)
        indicatorDecorator.setCircleBottomOffset(12f)
        indicatorDecorator.setColorNormal(ContextCompat.getColor(requireContext(), R.color.white_50_percent))
        fragmentBinding.productImages.addItemDecoration(indicatorDecorator)
        // The full image list is passed along with the tapped index so the gallery can open at
        // that position. This does nothing when the host is not a ProductActivity.
        picturesAdapter.setListener { image: List<String>, index: Int ->
            asProductActivity()?.onProductGalleryClicked(productId, image, index)
        }
    }

    // Throws if the fragment is detached or hosted by another activity. Use asProductActivity
    // where that case must be tolerated.
    private val productActivity: ProductActivity
        get() = requireActivity() as ProductActivity

    private fun toggleFavoriteIcon(favorite: Boolean)
    {
        fragmentBinding.btnFav.setImageResource(if (favorite) R.drawable.icon_star_yellow else R.drawable.icon_star_empty)
    }

    fun toggleFav(product: Product)
    {
        canFavorite(
            {
                // The flag is flipped before the presenter and the tracking calls. Both see the
                // new state, so trackFavoriteAction logs FAVORITE when the product has just become
                // a favourite.
                product.isFavorite = !product.isFavorite
                presenter.toggleFavorite(product)
                trackFavoriteAction(product)
                if (product.isFavorite)
                {
                    // Set only when the product becomes a favourite. Removing a favourite leaves
                    // the previous value in place.
                    lastFavorite = product
                    SFMCUtils.trackEvent(SFMCConstants.Event.FAVED_PRODUCT, SFMCConstants.Attribute.PRODUCT_COMMERCIAL_REFERENCE.attribute, product.commercialReference)
                }
            },
            {
                // This second block records the login step through both analytics channels.
                trackEvent(Category.PRODUCT, Action.LOGIN)
                Analytics55.logEvent(LoginProceed.Product())
            })

    }

    private fun populateSkeletonIcons(vararg images: ImageView)
    {
        for (image in images)
            image.setImageResource(R.drawable.icon_circle_gray)
    }

    private fun populateSkeletonTitiles(minWidth: Int, maxWidth: Int, vararg textViews: TextView)
    {
        for (textView in textViews)
        {
            // Each placeholder bar gets its own random width in dp, converted to px, so skeleton
            // rows look uneven. The height is held at 9 dp by setting both the minimum and the
            // maximum.
            textView.minimumWidth = (randRange(minWidth, maxWidth)).px
            textView.minimumHeight = 9.px
            textView.maxHeight = 9.px
            textView.setBackgroundResource(R.color.background_cream)
            // Text is cleared so that only the cream background shows while the content loads.
            textView.text = ""
        }
    }

    private fun normalizeTextView(vararg textViews: TextView)
    {
        for (textView in textViews)
        {
            // Undoes populateSkeletonTitiles: drops the placeholder background and the width and
            // height minimums so real text can size the view.
            textView.background = null
            textView.minimumWidth = 0
            textView.minimumHeight = 0
            textView.maxHeight = com.appsflyer.R.drawable.ic_mtrl_chip_close_circle
        }
    }

    private fun combineProduct(prod: Product): Product
    {
        // A null substitutes list becomes an empty list. The product is given its own ArrayList
        // rather than the fragment's field.
        prod.substitutes = ArrayList(if (substitutes == null) emptyList() else substitutes!!)
        // The price may still be null here. It is copied as is.
        prod.publicPrice = publicPrice
        return prod
    }

    private fun openRewards(reward: RewardProfile?)
    {
        trackEvent(Category.REWARDS, Action.VIEW)
        rewardManager.openRewards(baseActivity, reward)

        // A Success state clears the refresh flag in rewardManager. An Error state only hides the
        // progress bar and leaves the flag set.
        observeLaterOnce(rewardManager.needRefreshIdentity, this@NewProductDetailsFragment) { refresh ->
            if (refresh) presenter.refreshUserIdentity { stateLoading ->
                when (stateLoading)
                {
                    is LiveDataState.Error -> hideProgressBar()
                    is LiveDataState.Loading -> showProgressBar()
                    is LiveDataState.Success ->
                    {
                        rewardManager.resetRefreshIdentity()
                        hideProgressBar()
                    }
                }
            }
        }
    }

    private fun asProductActivity(): ProductActivity?
    {
        // Returns null instead of throwing when the host is not a ProductActivity or the fragment
        // is detached.
        return if (activity is ProductActivity)
            activity as ProductActivity?
        else
            null
    }

    private fun randRange(min: Int, max: Int): Int
    {
        // Requires max > min: Random.nextInt throws for a bound of zero or less. The result is in
        // [min, max), so randRange(40, 120) gives 40 to 119, never 120.
        return rand.nextInt(max - min) + min
    }

    private fun trackFavoriteAction(product: Product)
    {
        // isFavorite already holds the new value, so this tracks the action just taken and not the
        // previous state.
        trackEvent(Category.PRODUCT, if (!product.isFavorite) Action.UNFAVORITE else Action.FAVORITE, product.productId)
        Analytics55.logEvent(if (product.isFavorite) AddToWishlist(product) else RemoveFromWishlist(product))
    }

    private fun trackRelatedProduct(value: String)
    {
        trackEvent(Category.RELATED_PRODUCT, Action.VIEW, value)
        Analytics55.logEvent(SelectItem(value))
    }

    private fun trackRelatedProductList(id: String, name: String?)
    {
        trackEvent(Category.RELATED_PRODUCT_LIST, Action.VIEW, "$id - $name")
        Analytics55.logEvent(RelatedProductListClick())
    }

    private fun trackCommerceConnector(productId: String)
    {
        trackEvent(Category.BUY_ONLINE_DEALER_LIST, Action.VIEW, productId)
        Analytics55.logEvent(BuyOnlineDealerListClick(productId))
    }

    private fun trackAddToProject(productId: String)
    {
        trackEvent(Category.ADD_TO_PROJECT, Action.VIEW, productId)
        Analytics55.logEvent(AddToProjectClick(productId))
    }

    private fun trackDocument(documentId: String)
    {
        trackEvent(Category.DOCUMENT, Action.VIEW, documentId)
        Analytics55.logEvent(DocumentClick(documentId))
    }

    private fun trackDocumentDownload(documentId: String, documentName: String, documentType: String)
    {
        trackEvent(Category.DOCUMENT, Action.DOWNLOAD, documentId)
        Analytics55.logEvent(DocumentDownload(documentId, documentName, documentType))
    }

    private fun trackGreenPremium(isGreenPremium: Boolean, productId: String)
    {
        // A single click is reported either as green premium or as environmental information,
        // never both.
        trackEvent(if (isGreenPremium) Category.GREEN_PREMIUM else Category.ENVIRONMENTAL_INFORMATION, Action.VIEW, productId)
        Analytics55.logEvent(
            if (isGreenPremium)
                GreenPremiumClick(productId)
            else
                EnvironmentalInformationClick(productId)
        )
    }

    private fun trackCharacteristics(productId: String)
    {
        trackEvent(Category.CHARACTERISTICS, Action.VIEW, productId)
        Analytics55.logEvent(CharacteristicsClick(productId))
    }

    private fun trackDOCs(productId: String)
    {
        trackEvent(Category.DOCUMENTS, Action.VIEW, productId)
        Analytics55.logEvent(DocumentListClick(productId))
    }

    private fun trackSubstitutions(productId: String)
    {
        trackEvent(Category.SUBSTITUTIONS, Action.VIEW, productId)
        Analytics55.logEvent(SubstitutionsClick(productId))
    }

    private fun trackPullToRefresh(productId: String)
    {
        trackEvent(Category.PRODUCT, Action.PULL_TO_REFRESH, productId)
        Analytics55.logEvent(ProductRefresh(productId))
    }

    private fun trackPriceAvailability(productId: String)
    {
        trackEvent(Category.PRICE_AND_AVAILABILITY, Action.VIEW, productId)
        Analytics55.logEvent(PACheck(productId))
    }

    private fun trackPartnerLocator(productId: String)
    {
        trackEvent(Category.MAP, Action.VIEW, productId)
        Analytics55.logEvent(MapClick(productId))
    }

    override fun getContentViewId() = R.layout.fragment_new_product_details

    companion object
    {
        // The argument keys must match the keys used when the arguments are read back. A
        // description or image URL left out is stored as an empty string. The scanning results may
        // be null.
        fun newInstance(
                productId: String,
                description: String = "",
                imageUrl: String = "",
                codeScanningResults: CodeScanningResults? = null): NewProductDetailsFragment
        {
            val fragment = NewProductDetailsFragment()
            val args = Bundle()
            args.putString("productId", productId)
            args.putString("details", description)
            args.putString("imageUrl", imageUrl)
            // A null Parcelable is accepted by Bundle and is read back as null.
            args.putParcelable("EXTRA_CODE_SCANNING_RESULTS", codeScanningResults)
            fragment.arguments = args
            return fragment
        }
    }
}
