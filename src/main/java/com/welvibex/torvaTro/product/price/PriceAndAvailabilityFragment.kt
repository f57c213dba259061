/*
 * Shows price and availability for one product reference, with an account picker and a quantity
 * that can be changed and re-requested. The factory methods put the reference, picture URL,
 * business unit and quantity into the arguments bundle, and lazy properties read them back.
 * onViewCreated builds the adapter, attaches the presenter and starts the first load. The
 * presenter then answers through the view methods, which pass each result to a binding view or to
 * the adapter. Picking an account goes through a separate activity, and its result triggers a
 * reload only when the purchaser changes.
 */
package com.welvibex.torvaTro.product.price

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.PriceAndAvailabilityResponse
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.ProductSuggestions
import com.welvibex.torvaTro.base.model.TemporaryAccount
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.product.price.temporaryAccount.TemporaryAccountSelectActivity
import com.welvibex.torvaTro.utils.fromHtml
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.widget.NavigationPoint
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentPriceAvailabilityBinding
import javax.inject.Inject

/**
 * A screen with price & availability information
 */
class PriceAndAvailabilityFragment : BaseToolbarFragment(), PriceAndAvailabilityMVPView {

    companion object {
        /**
         * Keys for the arguments bundle. Null values are never stored, so a missing key reads back
         * as its default.
         */
        private const val KEY_COMMERCIAL_REFERENCE = "commRef"
        private const val KEY_PICTURE_URL = "pictureUrl"
        private const val KEY_BUSINESS_UNIT = "businessUnit"
        private const val KEY_QUANTITY = "quantity"
        /**
         * Request code that onActivityResult matches to recognise the account picker's result.
         */
        private const val REQUEST_ACCOUNTS = 1005
        /**
         * Category string sent with the Search analytics event.
         */
        private const val A55CATEGORY = "Price & Availability"

        /**
         * Creates a new instance of [PriceAndAvailabilityFragment]
         */
        private fun newInstance(product: ProductSuggestions, businessUnit: String? = null): PriceAndAvailabilityFragment {
            // Maps catalogNumber to the commercial reference. This overload is private, so callers
            // reach it only through the public quantity overloads.
            return newInstance(
                commercialReference = product.catalogNumber,
                pictureUrl = product.pictureUrl,
                businessUnit = businessUnit
            )
        }

        /**
         * Creates a new instance of [PriceAndAvailabilityFragment]
         */
        private fun newInstance(product: Product, businessUnit: String? = null): PriceAndAvailabilityFragment {
            return newInstance(
                commercialReference = product.commercialReference,
                pictureUrl = product.pictureUrl,
                businessUnit = businessUnit
            )
        }

        /**
         * Creates a new instance of [PriceAndAvailabilityFragment] with given parameters
         */
        fun newInstance(commercialReference: String?, pictureUrl: String?, businessUnit: String? = null): PriceAndAvailabilityFragment {
            // Null parameters are skipped. Later, a missing reference or picture URL reads as an
            // empty string through orEmpty, while a missing business unit stays null.
            return PriceAndAvailabilityFragment().apply {
                arguments = Bundle().apply {
                    commercialReference?.let { putString(KEY_COMMERCIAL_REFERENCE, it) }
                    pictureUrl?.let { putString(KEY_PICTURE_URL, it) }
                    businessUnit?.let { putString(KEY_BUSINESS_UNIT, it) }
                }
            }
        }

        /**
         * Creates a new instance of [PriceAndAvailabilityFragment] with given parameters
         */
        fun newInstance(product: ProductSuggestions, quantity: Int, businessUnit: String? = null): PriceAndAvailabilityFragment {
            // Adds the quantity to the bundle the base overload always creates.
            return newInstance(product, businessUnit).apply {
                arguments?.putInt(KEY_QUANTITY, quantity)
            }
        }

        /**
         * Creates a new instance of [PriceAndAvailabilityFragment] with required parameters
         */
        fun newInstance(product: Product, quantity: Int, businessUnit: String? = null): PriceAndAvailabilityFragment {
            return newInstance(product, businessUnit).apply {
                arguments?.putInt(KEY_QUANTITY, quantity)
            }
        }
    }

    override val screenName: AnalyticConstants.Page get() {
        return AnalyticConstants.Page.PAGE_PRICE_AND_AVAILABILITY
    }

    override val screenCategory1: AnalyticConstants.PageCategory1 get() {
        return AnalyticConstants.PageCategory1.PriceAndAvailability
    }

    override val screenCategory2: AnalyticConstants.PageCategory2 get() {
        return AnalyticConstants.PageCategory2.UNDEFINED
    }

    override fun keyBucket(): String? {
        return null
    }

    /**
     * Assigned in onViewCreated. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var fragmentBinding: FragmentPriceAvailabilityBinding

    @Inject
    lateinit var presenter: PriceAndAvailabilityPresenter

    /**
     * Read once, on first access, so the arguments must already be set by then.
     */
    private val commercialReference: String by lazy {
        arguments?.getString(KEY_COMMERCIAL_REFERENCE).orEmpty()
    }
    private val pictureUrl: String by lazy {
        arguments?.getString(KEY_PICTURE_URL).orEmpty()
    }
    private val businessUnit: String? by lazy {
        arguments?.getString(KEY_BUSINESS_UNIT)
    }

    /**
     * The account used for requests. It starts as user.mySeAccount in onCreate, becomes the ITB
     * account for business unit "ITB", and is replaced by the picker's result.
     */
    private var temporaryAccount: TemporaryAccount? = null
    private lateinit var adapter: PriceAndAvailabilityAdapter
    /**
     * The requested quantity. It defaults to 1 and is refreshed from the adapter's selection on
     * every load.
     */
    private var quantity = 1

    override fun getContentViewId() = R.layout.fragment_price_availability

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here, before onViewCreated uses presenter.
        appComponent()?.inject(this)
        temporaryAccount = user.mySeAccount
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflates into the base layout's content container with attachToRoot true, so the views
        // are added there directly.
        fragmentBinding = FragmentPriceAvailabilityBinding.inflate(layoutInflater, binding.content as ViewGroup, true)
        // A missing key or a null bundle both give 1.
        quantity = arguments?.getInt(KEY_QUANTITY, 1) ?: 1

        setDisplayHomeAsUpEnabled()
        setTitle(R.string.price_availability)

        var hasTemporaryAccount = user.hasTemporaryAccount()
        // Only the business unit "ITB" switches to the ITB account and flag. Any other value, or
        // null, keeps the default account and hasTemporaryAccount().
        if (businessUnit == "ITB") {
            temporaryAccount = user.ITBAccount
            hasTemporaryAccount = user.hasTemporaryAccountITB()
        }

        // The refresh button reloads with the quantity the user has currently selected.
        fragmentBinding.floatingBtn.setOnClickListener {
            loadData()
            trackEvent(AnalyticConstants.Category.PRICE_AND_AVAILABILITY, AnalyticConstants.Action.REFRESH)
            Analytics55.logEvent(A55Event.PARefresh())
        }

        // A 404 error gets this custom appearance instead of the generic error display.
        fragmentBinding.retryView.setCustomErrorCodeHandling(404) {
            val errorText = getSydalioString(R.string.pna_empty_desc)
            val text = SpannableStringBuilder(errorText.fromHtml())
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = CatalogActivity.newIntent(requireContext(), NavigationPoint.SETTINGS)
                    startActivity(intent)
                    trackEvent(AnalyticConstants.Category.CONTACT_SUPPORT, AnalyticConstants.Action.VIEW)
                }
            }
            // Each URLSpan in the HTML text is replaced by the clickable span, keeping the same
            // start, end and flags. Tapping the link therefore opens CatalogActivity at settings
            // instead of the link target.
            val urls = text.getSpans(0, text.length, URLSpan::class.java)
            urls.forEach { span ->
                text.setSpan(clickableSpan, text.getSpanStart(span), text.getSpanEnd(span), text.getSpanFlags(span))
                text.removeSpan(span)
            }
            fragmentBinding.retryView.setCustomAppearance(R.drawable.icon_search_empty_accounts, text, false)
            // Quantity changes are disabled while no results are shown.
            adapter.changeQuantityEnabled = false
        }

        // Once laid out, move the additional content below the full height of the list content
        val vto = fragmentBinding.recyclerView.viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so it runs only once. Otherwise every later
                // layout pass would set the margin again.
                fragmentBinding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The total scrollable height of the list becomes the top margin. For example,
                // items that add up to 900px give topMargin 900. If the layout params are not
                // MarginLayoutParams, the margin is left unchanged.
                val contentHeight = fragmentBinding.recyclerView.computeVerticalScrollRange()
                val layoutParams = fragmentBinding.additionalContent.layoutParams
                val p = layoutParams as? ViewGroup.MarginLayoutParams
                p?.topMargin = contentHeight
                fragmentBinding.additionalContent.requestLayout()
            }
        })

        // The adapter must exist before attachView and loadData, because the presenter callbacks
        // and loadData write into it.
        adapter = PriceAndAvailabilityAdapter(
            hasTemporaryAccount = hasTemporaryAccount,
            commercialReference = commercialReference,
            pictureUrl = pictureUrl,
            temporaryAccount = temporaryAccount,
            requestedQuantity = quantity,
            isBulgeriaUser = user.isBulgeriaUser
        )
        // Opens the account picker with the current account and business unit. Its result comes
        // back to onActivityResult under REQUEST_ACCOUNTS.
        adapter.companyClickListener = {
            val intent = TemporaryAccountSelectActivity.createIntent(requireActivity(), temporaryAccount, businessUnit)
            startActivityForResultAnimated(intent, REQUEST_ACCOUNTS)
            trackEvent(AnalyticConstants.Category.ACCOUNT_SELECTION, AnalyticConstants.Action.VIEW)
            Analytics55.logEvent(A55Event.SelectAccountClick())
        }
        // The refresh button is visible only while the adapter reports a changed quantity.
        // loadData hides it again.
        adapter.onQuantityChangedListener = { changed ->
            if (changed) {
                fragmentBinding.floatingBtn.show()
            } else {
                fragmentBinding.floatingBtn.hide()
            }
        }

        fragmentBinding.recyclerView.adapter = adapter

        // The view is attached before the first load, so the presenter's callbacks reach this
        // fragment.
        presenter.attachView(this)
        loadData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_ACCOUNTS && resultCode == Activity.RESULT_OK) {
            // On API 33 and above, the typed getter is used. Older versions use the deprecated
            // getter with a safe cast, so an extra of the wrong type gives null.
            val account = if (data == null) {
                null
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableExtra("temporaryAccount", TemporaryAccount::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data.getParcelableExtra<Parcelable>("temporaryAccount") as? TemporaryAccount
                }
            }
            // Only a non-null account with a different purchaserID updates the adapter and
            // reloads. Reselecting the same account leaves everything as it was.
            if (account != null && account.purchaserID != temporaryAccount?.purchaserID) {
                temporaryAccount = account
                adapter.setTemporaryAccount(account)
                loadData()
            }
        }
        // super is called for every request code, including codes this fragment does not handle.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        // Detaching before the view is torn down keeps the presenter from calling methods that
        // touch fragmentBinding.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showProgress(show: Boolean) {
        fragmentBinding.progressBar.setVisible(show)
    }

    override fun showEmptyView(show: Boolean) {
        fragmentBinding.emptyView.setVisible(show)
    }

    override fun showRetryView(show: Boolean) {
        fragmentBinding.retryView.setVisible(show)
    }

    override fun setChangeCompanyEnabled(enabled: Boolean) {
        adapter.changeCompanyEnabled = enabled
    }

    override fun setChangeQuantityEnabled(enabled: Boolean) {
        adapter.changeQuantityEnabled = enabled
    }

    override fun showError(throwable: Throwable) {
        // The retry action repeats the same request with the current account and quantity.
        fragmentBinding.retryView.setError(throwable) {
            loadData()
        }
    }

    override fun showPriceAndAvailability(response: PriceAndAvailabilityResponse, account: TemporaryAccount?, quantity: Int) {
        // Logs the quantity the presenter passes in, not the quantity field.
        Analytics55.logEvent(A55Event.Search(commercialReference, quantity, A55CATEGORY))
        adapter.setPriceAndAvailability(response, account, quantity)
    }

    /**
     * If the RecyclerView's adapter is a PriceAndAvailabilityAdapter, its selectedQuantity is
     * used; otherwise the previous value stays. For example, if the user picks 5 and presses
     * refresh, 5 is requested.
     */
    private fun loadData() {
        // do not reset user's selection of quantity during reload
        quantity = (fragmentBinding.recyclerView.adapter as? PriceAndAvailabilityAdapter)?.selectedQuantity ?: quantity

        // Old results are cleared and the refresh button hidden before the new request, so stale
        // data is not shown while loading.
        adapter.clearPriceAndAvailability()
        fragmentBinding.floatingBtn.hide()
        presenter.loadPriceAndAvailability(commercialReference, temporaryAccount, businessUnit, quantity)
    }
}
