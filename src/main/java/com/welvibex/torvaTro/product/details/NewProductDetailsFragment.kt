package com.welvibex.torvaTro.product.details

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.appsflyer.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.material.snackbar.Snackbar
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.scanner.CodeScanningResults
import com.welvibex.torvaTro.download.DownloadFileManager
import com.welvibex.torvaTro.download.DownloadFileStatusCallback
import com.welvibex.torvaTro.download.DownloadableFile
import com.welvibex.torvaTro.product.ProductActivity
import com.welvibex.torvaTro.product.gallery.GalleryPictureMixedAdapter
import com.welvibex.torvaTro.product.partnerLocator.LocationProvider
import com.welvibex.torvaTro.range.DefaultDocumentsListAdapter
import com.welvibex.torvaTro.utils.ClickBus
import com.welvibex.torvaTro.utils.RewardManager
import com.welvibex.qrcode.tocase.databinding.FragmentNewProductDetailsBinding
import java.util.Random
import javax.inject.Inject

class NewProductDetailsFragment : BaseToolbarFragment(), NewProductDetailsMVPView,
    DownloadFileStatusCallback<DownloadableFile>, LocationProvider.LocationCallback,
    OnMapReadyCallback {

    private lateinit var fragmentBinding: FragmentNewProductDetailsBinding

    @Inject
    lateinit var presenter: NewProductDetailsPresenter

    private var isPriceInitialized = false
    private var isAnalyticsWasTracked = false

    private var basketMenuItem: MenuItem? = null
    private var googleMap: GoogleMap? = null
    private var product: Product? = null
    private var snackBar: Snackbar? = null
    private var lat = 0.0
    private var lng = 0.0

    /**
     * Falls back to an empty string when the argument is missing.
     */
    private val productId by lazy {
        arguments?.getString("productId") ?: ""
    }

    override val screenName: AnalyticConstants.Page
        get() = AnalyticConstants.Page.PAGE_PRODUCT_DETAILS

    override val screenCategory1: AnalyticConstants.PageCategory1
        get() = AnalyticConstants.PageCategory1.Products

    override val screenCategory2: AnalyticConstants.PageCategory2
        get() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun keyBucket(): String {
        return "torvaTroAppSelectOffer"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Enables the onCreateOptionsMenu and onOptionsItemSelected callbacks below.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
        appComponent()?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflated into the base layout's content container and attached to it; the init calls
        // below use fragmentBinding, so it must be set first.
        fragmentBinding = FragmentNewProductDetailsBinding.inflate(
            layoutInflater, binding.content as ViewGroup, true)
        (activity as ProductActivity).checkComparison(false)
        initToolbar()
        initRelationShip()
        initDownloadManager()
        initPullToRefresh()
        initRetry()
        initLocationLayer()
        initGoToCatalog()
        initDefaultDocumentList()
        initImagesPager()
        // The view is attached before initPDP and loadDefaultDocuments, so their results have a
        // view to reach.
        presenter.attachView(this)
        presenter.initPDP(productId)
        presenter.loadDefaultDocuments(productId, 0)
        initRetailorLocator()
        initCounterBasket()
    }

    private var lastFavorite: Product? = null

    override fun onStart() {
        super.onStart()
        updateRelationshipFavorites()
        // adapter is lateinit and must be set before onStart; refreshStates is skipped while it is
        // still loading.
        if (!adapter.isLoading) {
            adapter.refreshStates()
        }
        // Registered in onStart and removed in onStop, so only a started fragment reacts to back
        // stack changes and the listener is never added twice.
        parentFragmentManager.addOnBackStackChangedListener(listener)
        presenter.updateBadgeBasket()

        // MISE A JOUR BOUTON ADD TO CART
        if (isPriceInitialized) {
            presenter.showAddToCartButtonIfNeeded(productId)
        }
    }

    override fun onPause() {
        LocationProvider.disconnect()
        super.onPause()
    }

    override fun onStop() {
        snackBar?.dismiss()
        parentFragmentManager.removeOnBackStackChangedListener(listener)
        super.onStop()
    }

    override fun onDestroyView() {
        presenter.detachView()
        // Runs before super.onDestroyView, while viewLifecycleOwner can still be read.
        rewardManager.needRefreshIdentity.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    private lateinit var adapter: DefaultDocumentsListAdapter
    private val relationsAdapter = ProductRelationshipAdapter()

    private var picturesAdapter: GalleryPictureMixedAdapter? = null
    private var publicPrice: Product.PublicPrice? = null
    private var substitutes: List<Product.GroupSubstitute>? = null

    @Inject
    lateinit var rewardManager: RewardManager
    private var downloadFileManager: DownloadFileManager<DownloadableFile>? = null
    private var datasheetDownloadFileManager: DownloadFileManager<DownloadableFile>? = null

    /**
     * After a back stack change, only a NewProductDetailsFragment shown in the container is
     * refreshed.
     */
    private val listener = FragmentManager.OnBackStackChangedListener {
        val fragment = parentFragmentManager.findFragmentById(R.id.container)
        if (fragment is NewProductDetailsFragment) {
            fragment.refresh()
        }
    }

    private var lastValue = -1
    private val rand = Random(System.currentTimeMillis())

    private val description by lazy {
        arguments?.getString("details") ?: ""
    }

    private val imageUrl by lazy {
        arguments?.getString("imageUrl") ?: ""
    }

    private val clickBus by lazy { ClickBus() }

    private val codeScanningResults: CodeScanningResults? by lazy {
        arguments?.run {
            // Android 13 (API 33) added the typed getParcelable; older versions use the untyped
            // call, and the safe cast yields null when the stored value has another type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("EXTRA_CODE_SCANNING_RESULTS", CodeScanningResults::class.java)
            } else {
                getParcelable<Parcelable>("EXTRA_CODE_SCANNING_RESULTS") as? CodeScanningResults
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(com.welvibex.qrcode.tocase.R.menu.menu_basket, menu)
        basketMenuItem = menu.findItem(com.welvibex.qrcode.tocase.R.id.actionBasketScreen)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // MENU BASKET
        if (item.itemId == com.welvibex.qrcode.tocase.R.id.actionBasketScreen) {
            asProductActivity()?.openBasketIfPossible(screenName)
        }
        // Every item counts as handled, not only the basket action.
        return true
    }

}
