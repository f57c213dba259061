/*
 * Hosts the product screens in one fragment container: a product list for a catalog node, a list
 * of related products, or one product's details. The companion factories write a type key plus
 * extras, and onCreate reads them back through getType to pick the root fragment. getType also
 * infers a type from the extras present, and an app-link path segment is the last fallback. Child
 * screens call the public navigation methods, which push more fragments onto the back stack behind
 * a 500 ms tap guard or start other activities. Panel-builder users get PBProductDetailsFragment
 * wherever other users get NewProductDetailsFragment.
 */
package com.welvibex.torvaTro.product

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.sydalio.android.`$InternalALPlugin`
import com.telbelia.MainRepository
import com.fenmeria.ProductComparisonManager
import com.welvibex.torvaTro.ProductComparisonHelper
import com.welvibex.torvaTro.ProductComparisonHelperImpl
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.CartProduct
import com.welvibex.torvaTro.base.model.OnboardingGameActivityType
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.Range
import com.welvibex.torvaTro.base.scanner.CodeScanningResults
import com.welvibex.torvaTro.base.search.SearchFragment
import com.welvibex.torvaTro.basket.BasketActivity
import com.welvibex.torvaTro.catalog.document.DocumentsFragment
import com.welvibex.torvaTro.more.SupportManager
import com.welvibex.torvaTro.prm.reward.RewardsUtil
import com.welvibex.torvaTro.product.characteristic.CharacteristicsFragment
import com.welvibex.torvaTro.product.details.NewProductDetailsFragment
import com.welvibex.torvaTro.product.details.panelBuilder.PBProductDetailsFragment
import com.welvibex.torvaTro.product.gallery.ProductDetailsGalleryFragment
import com.welvibex.torvaTro.product.list.ProductListFragment
import com.welvibex.torvaTro.product.price.PriceAndAvailabilityFragment
import com.welvibex.torvaTro.projects.addtocart.AddToCartActivity
import com.welvibex.torvaTro.utils.SnackbarBuilder
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ActivityProductBinding
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Comparison methods such as initProductComparisonHelper and checkComparison come from the
 * delegated ProductComparisonHelperImpl instance, which is created once per activity.
 */
class ProductActivity : BaseActivity(),
    ProductComparisonHelper by ProductComparisonHelperImpl() {

    /**
     * Screen kind stored under KEY_TYPE. UNDEFINED is also what a missing type extra becomes, and
     * getType may then upgrade it to LIST or DETAIL from other extras.
     */
    enum class Type {
        UNDEFINED, LIST, DETAIL, RELATIONSHIP
    }

    @Inject
    lateinit var mainRepository: MainRepository

    @Inject
    lateinit var comparisonManager: ProductComparisonManager

    @Inject
    lateinit var supportManager: SupportManager

    /**
     * Created on first access, which is setContentView in onCreate. NONE skips locking, so it is
     * only read on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityProductBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before initProductComparisonHelper reads comparisonManager, since
        // lateinit fields throw if read unset.
        appComponent()?.inject(this)
        setContentView(binding.root)
        initProductComparisonHelper(comparisonManager, binding.comparisonFab)

        // The root fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing stack, and adding again would put a second root in the container.
        if (savedInstanceState == null) {
            when (getType()) {
                Type.LIST -> {
                    val selectedNodeId = intent.getStringExtra(ARG_NODE_ID)
                    val selectedNodeName = intent.getStringExtra(ARG_NODE_NAME)
                    // API 33 and later use the type-safe overload; older versions fall back to the
                    // deprecated call with a safe cast.
                    val range: Range? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(EXTRA_RANGE, Range::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra(EXTRA_RANGE) as? Range
                    }
                    // All three extras are required, and newIntentForList always writes them. If
                    // one is missing, the !! throws NullPointerException.
                    pushRoot(ProductListFragment.newInstance(range!!, selectedNodeId!!, selectedNodeName!!))
                }

                // The related product id and label are required, but the category may be null,
                // matching newIntentForRelationsList.
                Type.RELATIONSHIP ->
                    pushRoot(
                        ProductListFragment.newInstance(
                            intent.getStringExtra(EXTRA_RELATED_PRODUCT_ID)!!,
                            intent.getStringExtra(EXTRA_CATEGORY),
                            intent.getStringExtra(EXTRA_LABEL)!!,
                            true
                        )
                    )

                Type.DETAIL -> navigateToProductDetails()

                // Reached when there is no type extra and no list or detail extras, as with an app
                // link. An empty or missing reference finishes the activity without adding any
                // fragment.
                Type.UNDEFINED -> {
                    getCommercialReference()?.takeIf { it.isNotEmpty() }?.let {
                        if (userManager.isPanelBuilder)
                            pushRoot(PBProductDetailsFragment.newInstance(it))
                        else
                            pushRoot(NewProductDetailsFragment.newInstance(it))
                    } ?: finish()
                }
            }
        }
        binding.root.applyEdgeToEdgeInsetsCompat(left = false, bottom = true)
    }

    /**
     * For app links, takes the commercial reference from the first path segment of the link.
     * */
    private fun getCommercialReference(): String? {
        // Uses the first path segment. For a link path "/ABC123/details", pathSegments is
        // ["ABC123", "details"] and "ABC123" is returned.
        if (intent?.data?.pathSegments?.isNotEmpty() == true) {
            return intent?.data?.pathSegments?.get(0)
        } else if (intent?.data != null && intent?.data?.pathSegments?.contains("http") == true) {
            // Takes the text after the first "=" when there are at least two parts. "ref=XYZ"
            // gives "XYZ", while "ref=" drops its trailing empty part, leaves one element and
            // gives null.
            return intent?.data?.pathSegments?.get(0)?.split("=")
                ?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.takeIf { it.size > 1 }?.get(1)
        }
        return null
    }

    /**
     * Description and image URL default to empty strings, but productId must be present. Only the
     * panel-builder fragment receives the onboarding and scan flags.
     */
    private fun navigateToProductDetails() {
        val productId = intent.getStringExtra(EXTRA_PRODUCT_ID)
        val productDescription = intent.getStringExtra(EXTRA_PRODUCT_DESCRIPTION) ?: ""
        val imageUrl = intent.getStringExtra(EXTRA_PRODUCT_IMAGE_URL) ?: ""
        val codeScanningResults: CodeScanningResults? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
                EXTRA_CODE_SCANNING_RESULTS,
                CodeScanningResults::class.java
            )
            else intent.getParcelableExtra(EXTRA_CODE_SCANNING_RESULTS) as? CodeScanningResults
        val isFromOnBoardingGames = intent.getBooleanExtra(EXTRA_PRODUCT_SCANNING_ONBOARDING_GAMES, false)
        val onboardingActivity = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getSerializableExtra(
                ONBOARDING_ACTIVITY_TYPE,
                OnboardingGameActivityType::class.java
            )
        else
            intent.getSerializableExtra(
                ONBOARDING_ACTIVITY_TYPE
            ) as? OnboardingGameActivityType
        // Defaults to true only when the extra is absent. newIntentForProduct always writes it,
        // with false as its own default.
        val isFromScan = intent.getBooleanExtra(EXTRA_FROM_SCAN, true)
        if (userManager.isPanelBuilder)
            pushRoot(
                PBProductDetailsFragment.newInstance(
                    productId!!, productDescription, imageUrl, codeScanningResults = codeScanningResults, isFromOnBoardingGames = isFromOnBoardingGames,
                    onboardingActvity = onboardingActivity,
                    isFromScan = isFromScan
                )
            )
        else
            pushRoot(
                NewProductDetailsFragment.newInstance(
                    productId!!, productDescription, imageUrl, codeScanningResults = codeScanningResults
                )
            )
    }

    /**
     * An explicit type extra always wins. Inference runs only for a missing or UNDEFINED type and
     * checks list extras first, so an intent with both node extras and a product id becomes LIST.
     */
    private fun getType(): Type {
        var type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getSerializableExtra(
                KEY_TYPE,
                Type::class.java
            )
        else
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(KEY_TYPE) as? Type

        if (type == null)
            type =
                Type.UNDEFINED

        if (type == Type.UNDEFINED) {
            if (intent.hasExtra(ARG_NODE_ID) && intent.hasExtra(ARG_NODE_NAME)) {
                type = Type.LIST
            } else if (intent.hasExtra(EXTRA_PRODUCT_ID)) {
                type = Type.DETAIL
            }
        }

        return type
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume with the current panel-builder flag, so the comparison state is
        // checked again whenever the screen returns to the foreground.
        checkComparison(userManager.isPanelBuilder)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Sends the toolbar up arrow through onBackPressed, so the reward check there also runs
        // for up navigation.
        onBackPressed()
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The normal back handling (popping a fragment or finishing) runs first. The static
        // PBProductDetailsFragment.isRewardClaimed flag is only read here, not reset, and the
        // callback is invoked only if it is set.
        super.onBackPressed()
        if (PBProductDetailsFragment.isRewardClaimed) {
            RewardsUtil.onRewardPointClaimed?.invoke()
        }
    }

    //region Navigation
    fun openBasketActivity() {
        startActivityAnimated(BasketActivity.newIntent(this))
    }

    fun openSearchFragment() {
        pushDialog(SearchFragment.newInstance())
    }

    /**
     * Goes through push, so it is debounced and keeps the list on the back stack beneath the
     * details.
     */
    fun onProductListItemSelected(productId: String, description: String, imageUrl: String) {
        if (userManager.isPanelBuilder) {
            push(PBProductDetailsFragment.newInstance(productId, description, imageUrl))
        } else {
            push(NewProductDetailsFragment.newInstance(productId, description, imageUrl))
        }
    }

    fun openCustomTab(uri: Uri) {
        val customTab = CustomTabsIntent.Builder().build()
        customTab.launchUrl(this, uri)
    }

    /**
     * Like the other on...Clicked handlers below, this pushes onto the back stack and shares the
     * same 500 ms guard.
     */
    fun onProductDocumentsClicked(commercialReference: String, shortDescription: String?, pictureUrl: String?) {
        push(DocumentsFragment.newInstance(commercialReference, shortDescription, pictureUrl))
    }

    fun onProductDescriptionClicked(product: Product) {
        push(CharacteristicsFragment.newInstance(product))
    }

    fun onProductPriceClicked(commercialReference: String?, pictureUrl: String?, businessUnit: String?) {
        push(PriceAndAvailabilityFragment.newInstance(commercialReference, pictureUrl, businessUnit))
    }

    fun onProductGalleryClicked(productId: String, images: List<Product.Picture>?, selectedPosition: Int) {
        push(ProductDetailsGalleryFragment.newInstance(productId, images, selectedPosition))
    }

    /**
     * Wraps the product in a CartProduct and starts AddToCartActivity directly, without the tap
     * guard used by push.
     */
    fun onProductAddToCart(product: Product) {
        val cartProduct = CartProduct(product)
        startActivity(AddToCartActivity.newIntent(this, cartProduct))
    }

    /**
     * Starts at -1 so the first push always passes the 500 ms check.
     */
    private var lastClickTime = -1L

    private fun pushRoot(fragment: Fragment) {
        // Adds without a back-stack entry and without the tap guard, so pressing back from the
        // root screen leaves the activity.
        supportFragmentManager.beginTransaction().add(R.id.container, fragment).commit()
    }

    private fun push(fragment: Fragment) {
        val currentTime = System.currentTimeMillis()
        // The guard is measured from the last accepted tap. For taps at 1000, 1300 and 1600 ms,
        // the second is dropped (300 ≤ 500) and the third passes (600 > 500).
        if (currentTime - lastClickTime > 500) {
            lastClickTime = currentTime
            pushAnimated(R.id.container, fragment, addToBackStack = true)
        }
    }
    //endregion Navigation

    //region ActivityResult
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // pass result to fragment
        val fragment =
            supportFragmentManager.findFragmentById(R.id.container)
        // findFragmentById returns the fragment most recently added to the container, so only the
        // top screen receives the result.
        fragment?.onActivityResult(requestCode, resultCode, data)
    }
    //endregion ActivityResult

    fun openBasketIfPossible(screenName: AnalyticConstants.Page) {
        // lifecycleScope cancels the coroutine when the activity is destroyed. The analytics event
        // is sent with the count, including 0, before the code decides between the toast and the
        // basket.
        lifecycleScope.launch {
            val itemCount =mainRepository.basketRepository.getNumberOfProducts()
            trackEvent(screenName, AnalyticConstants.Category.CART, AnalyticConstants.Action.VIEW, itemCount.toString())
            if (itemCount == 0) {
                showEmptyBasketToast()
            } else {
                openBasketActivity()
            }
        }
    }

    private fun showEmptyBasketToast() {
        // Shows the message on the fragment container. The close action has an empty handler, and
        // the 5000 ms custom duration is set after the builder's initial 0 argument.
        SnackbarBuilder(binding.container, getSydalioString(R.string.your_cart_is_empty), 0).setAction(
            getSydalioString(R.string.close)
        ) { }
            .setTextColor(android.R.color.black)
            .setActionTextColor(Color.BLACK)
            .setBackgroundColor(R.color.sunflower_yellow)
            .setCustomDuration(5000)
            .show()
    }

    companion object {

        /**
         * The public keys can be read or written by other classes. The private keys below are
         * written only by this companion's factories.
         */
        const val EXTRA_PRODUCT_ID = "productId"
        const val EXTRA_PRODUCT_DESCRIPTION = "details"
        const val EXTRA_PRODUCT_IMAGE_URL = "imageUrl"
        const val EXTRA_CODE_SCANNING_RESULTS = "EXTRA_CODE_SCANNING_RESULTS"
        const val EXTRA_RELATED_PRODUCT_ID = "related productId"
        const val EXTRA_PRODUCT_SCANNING_ONBOARDING_GAMES = "product_scanning_onboarding_games"
        const val EXTRA_FROM_SCAN = "is_from_scan"
        const val ONBOARDING_ACTIVITY_TYPE = "onboarding_activity_type"

        private const val KEY_TYPE = "type"
        private const val ARG_NODE_ID = "ARG_NODE_ID"
        private const val ARG_NODE_NAME = "ARG_NODE_NAME"
        private const val EXTRA_CATEGORY = "category"
        private const val EXTRA_LABEL = "label"
        private const val EXTRA_RANGE = "range"

        /**
         * Always sets the DETAIL type. Null scanning results and a null onboarding type are still
         * written as extras, and the reading side uses safe casts for both.
         */
        fun newIntentForProduct(
            context: Context,
            productId: String,
            description: String = "",
            imageUrl: String = "",
            codeScanningResults: CodeScanningResults? = null,
            isFromOnBoardingGames: Boolean? = false,
            onboardingActivity: OnboardingGameActivityType? = null,
            isFromScan: Boolean = false,
        ) = Intent(context, ProductActivity::class.java).apply {
            putExtra(EXTRA_PRODUCT_ID, productId)
            putExtra(KEY_TYPE, Type.DETAIL)
            putExtra(EXTRA_PRODUCT_DESCRIPTION, description)
            putExtra(EXTRA_PRODUCT_IMAGE_URL, imageUrl)
            putExtra(EXTRA_CODE_SCANNING_RESULTS, codeScanningResults)
            putExtra(EXTRA_PRODUCT_SCANNING_ONBOARDING_GAMES, isFromOnBoardingGames)
            putExtra(ONBOARDING_ACTIVITY_TYPE, onboardingActivity)
            putExtra(EXTRA_FROM_SCAN, isFromScan)
        }

        fun newIntentForList(
            context: Context, selectedNodeId: String,
            selectedNodeName: String, range: Range
        ) = Intent(context, ProductActivity::class.java).apply {
            putExtra(ARG_NODE_ID, selectedNodeId)
            putExtra(ARG_NODE_NAME, selectedNodeName)
            putExtra(KEY_TYPE, Type.LIST)
            putExtra(EXTRA_RANGE, range)
        }

        fun newIntentForRelationsList(
            context: Context, productId: String, category: String?, label: String,
        ) = Intent(context, ProductActivity::class.java).apply {
            putExtra(EXTRA_RELATED_PRODUCT_ID, productId)
            putExtra(EXTRA_CATEGORY, category)
            putExtra(EXTRA_LABEL, label)
            putExtra(KEY_TYPE, Type.RELATIONSHIP)
        }
    }

    override fun attachBaseContext(base: Context) {
        // The base context is wrapped before it is handed to super, so the activity's resources
        // and services come through the wrapper.
        super.attachBaseContext(`$InternalALPlugin`.wrap(base))
    }

    /**
     * Lets the Sydalio plugin see each view before the default inflation.
     */
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    override fun keyBucket(): String? {
        return null
    }
}
