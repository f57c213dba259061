/*
 * Hosts the catalogue range screens, choosing a first fragment from the launch intent: range
 * details when a range id is present, otherwise the ranges list of a category. Later screens
 * (overview, FAQ, documents, product hierarchy) are pushed into the same container by callbacks
 * that the hosted fragments invoke on this activity. Comparison behaviour is delegated to a helper
 * that is bound to the floating button in onCreate and refreshed on every resume. The companion
 * factories are the only way to build a valid launch intent, because the extra keys are private
 * and onCreate requires the extras they write.
 */
package com.welvibex.torvaTro.range

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.telbelia.MainRepository
import com.fenmeria.ProductComparisonManager
import com.welvibex.torvaTro.ProductComparisonHelper
import com.welvibex.torvaTro.ProductComparisonHelperImpl
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.Range
import com.welvibex.torvaTro.base.search.SearchFragment
import com.welvibex.torvaTro.basket.BasketActivity
import com.welvibex.torvaTro.catalog.document.DocumentsFragment
import com.welvibex.torvaTro.faq.FAQType
import com.welvibex.torvaTro.faq.faqList.FAQListFragment
import com.welvibex.torvaTro.product.ProductActivity
import com.welvibex.torvaTro.range.detail.RangeDetailFragment
import com.welvibex.torvaTro.range.hierarchy.ProductHierarchyFragment
import com.welvibex.torvaTro.range.overview.RangeOverviewFragment
import com.welvibex.torvaTro.range.rangesList.CatalogRangesFragment
import com.welvibex.torvaTro.utils.SnackbarBuilder
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ActivityRangeBinding
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Comparison calls such as initProductComparisonHelper and checkComparison are served by the
 * ProductComparisonHelperImpl instance this activity delegates to, created with the activity.
 */
class RangeActivity : BaseActivity(), ProductComparisonHelper by ProductComparisonHelperImpl() {

    override fun keyBucket(): String? = null

    @Inject
    lateinit var mainRepository: MainRepository

    @Inject
    lateinit var comparisonManager: ProductComparisonManager

    /**
     * NONE skips synchronisation because the binding is only touched from main-thread lifecycle
     * and UI calls.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityRangeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Injection must finish before the helper line below, which reads the injected
        // comparisonManager.
        appComponent()?.inject(this)

        initProductComparisonHelper(comparisonManager, binding.comparisonFab)

        // On recreation the fragment manager restores the previous stack itself, so pushing a root
        // again would add a duplicate.
        if (savedInstanceState != null) {
            return
        }
        when {
            // The range id is checked first, so an intent carrying both sets of extras opens the
            // details screen. Both id and name must be present; the factory always supplies a
            // name.
            intent.hasExtra(EXTRA_RANGE_ID) -> pushRoot(
                R.id.container, RangeDetailFragment.newInstance(
                    intent.getStringExtra(
                        EXTRA_RANGE_ID
                    )!!, intent.getStringExtra(EXTRA_RANGE_NAME)!!
                )
            )
            // The business id, category id and title must all be present, as
            // onNewIntentToRangeList writes them together; with neither id the activity finishes
            // at once.
            intent.hasExtra(ARG_CATEGORY_ID) -> pushRoot(
                R.id.container,
                CatalogRangesFragment.newInstance(
                    intent.getStringExtra(ARG_BUSINESS_ID)!!,
                    intent.getStringExtra(ARG_CATEGORY_ID)!!,
                    intent.getStringExtra(ARG_CAT_TITLE)!!,
                    intent.getBooleanExtra(
                        FLAG_IS_FROM_DEF_LANDING,
                        false
                    )
                )
            )
            else -> finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the comparison state reflects changes made in other screens.
        checkComparison(userManager.isPanelBuilder)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up is treated exactly like back, so it pops the pushed fragments before leaving the
        // activity.
        onBackPressed()
        return true
    }

    fun openBasketIfPossible(screenName: AnalyticConstants.Page) {
        // Launched in lifecycleScope, so the count query and the navigation are cancelled if the
        // activity is destroyed first.
        lifecycleScope.launch {
            val numberOfProducts = mainRepository.basketRepository.getNumberOfProducts()
            // The count goes as the event label, e.g. 3 products gives "3"; zero is tracked too,
            // before the empty-basket message.
            trackEvent(
                screenName,
                AnalyticConstants.Category.CART,
                AnalyticConstants.Action.VIEW,
                numberOfProducts.toString()
            )

            if (numberOfProducts == 0) {
                showEmptyBasketToast()
            } else {
                openBasketActivity()
            }
        }
    }



    private fun showEmptyBasketToast() {
        // The action has an empty handler, so pressing it only dismisses the snackbar.
        val ok = getSydalioString(com.welvibex.qrcode.tocase.R.string.close)

        SnackbarBuilder(
            binding.container,
            getSydalioString(com.welvibex.qrcode.tocase.R.string.your_cart_is_empty),
            Snackbar.LENGTH_LONG
        )
            .setAction(ok) { }
            .setTextColor(android.R.color.black)
            .setActionTextColor(Color.BLACK)
            .setBackgroundColor(com.welvibex.qrcode.tocase.R.color.sunflower_yellow)
            .setCustomDuration(5000)
            .show()
    }

    private fun openBasketActivity() {
        startActivityAnimated(BasketActivity.newIntent(this))
    }

    fun openSearchFragment() {
        pushDialog(SearchFragment.newInstance())
    }

    fun onFragmentCatRangesSelected(rangeId: String, rangeName: String) {
        push(RangeDetailFragment.newInstance(rangeId, rangeName))
    }

    fun onProductHierarchyNodeSelected(
        range: Range,
        nodeId: String, nodeName: String
    ) {
        // Leaves this activity for a product list of the chosen node, passing the range along with
        // the node id and name.
        startActivity(ProductActivity.newIntentForList(this, nodeId, nodeName, range))
    }

    fun onRangeOverviewSelected(range: Range) {
        push(RangeOverviewFragment.newInstance(range))
    }

    fun onRangeFAQClicked(range: Range) {
        push(
            FAQListFragment.newInstance(
                range, range.rangeName, FAQType.RANGE_FAQ,
                range.shortDescription,
                range.title
            )
        )
    }

    fun onRangeDocumentClick(range: Range) {
        push(DocumentsFragment.newInstance(range))
    }

    fun onProductHierarchySelected(range: Range) {
        push(ProductHierarchyFragment.newInstance(range))
    }

    /**
     * Every in-activity navigation after the root goes through here into the same container as the
     * root fragment.
     */
    private fun push(fragment: Fragment) {
        pushAnimated(R.id.container, fragment, true)
    }

    companion object {

        /**
         * The keys are private, so callers must use the factories below to launch this screen.
         */
        private const val EXTRA_RANGE_ID = "extraRangeId"
        private const val EXTRA_RANGE_NAME = "extraRangeName"
        private const val ARG_CAT_TITLE = "ARG_CAT_TITLE"
        private const val ARG_CATEGORY_ID = "ARG_CATEGORY_ID"
        private const val ARG_BUSINESS_ID = "ARG_BUSINESS_ID"
        private const val FLAG_IS_FROM_DEF_LANDING = "IS_FROM_LANDING"

        /**
         * Builds the intent for the ranges-list branch; isDefaultLanding defaults to false,
         * matching the default onCreate reads.
         */
        fun onNewIntentToRangeList(
            context: Context,
            businessId: String,
            subCategoryId: String,
            subCategoryTitle: String,
            isDefaultLanding: Boolean = false
        ) =
            Intent(context, RangeActivity::class.java).apply {
                putExtra(ARG_CATEGORY_ID, subCategoryId)
                putExtra(ARG_CAT_TITLE, subCategoryTitle)
                putExtra(ARG_BUSINESS_ID, businessId)
                putExtra(FLAG_IS_FROM_DEF_LANDING, isDefaultLanding)
            }

        fun onNewIntentToRangeDetails(
            context: Context,
            rangeId: String,
            rangeName: String? = null
        ) =
            Intent(context, RangeActivity::class.java).apply {
                putExtra(EXTRA_RANGE_ID, rangeId)
                // When no name is given, the general catalogue string is used, which keeps the
                // name extra non-null for onCreate.
                putExtra(
                    EXTRA_RANGE_NAME,
                    rangeName ?: context.getString(R.string.general_catalogue)
                )
            }
    }
}
