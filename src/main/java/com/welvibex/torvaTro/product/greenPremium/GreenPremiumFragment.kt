/*
 * Shows a product's green premium or environmental information documents in a list, with an
 * empty-state message whose link opens the catalog's settings screen. The product reference, a
 * green flag and an optional picture URL arrive through fragment arguments. The presenter is
 * injected in onCreate, then attached and asked to load in onViewCreated, and detached in
 * onDestroyView. The presenter calls back setProductDetailViews, showProgress or onError. The
 * green flag chooses the title, the analytics page and the event category.
 */
package com.welvibex.torvaTro.product.greenPremium

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.GreenPremium
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.utils.fromHtml
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.widget.NavigationPoint
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentGreenPremiumBinding
import javax.inject.Inject

class GreenPremiumFragment : BaseToolbarFragment(), GreenPremiumMVPView {

    companion object {
        /**
         * Argument keys that newInstance writes and the fragment reads back.
         */
        private const val EXTRA_PROD_ID = "prodId"
        private const val EXTRA_IS_GREEN = "isGreen"
        private const val EXTRA_PICTURE = "pictureUrl"

        /**
         * Data goes into the arguments Bundle rather than fields, so Android can restore it when
         * it recreates the fragment; pictureUrl may be null.
         */
        fun newInstance(reference: String, isGreen: Boolean, pictureUrl: String?): GreenPremiumFragment {
            val fragment = GreenPremiumFragment()
            val bundle = Bundle()
            bundle.putString(EXTRA_PROD_ID, reference)
            bundle.putBoolean(EXTRA_IS_GREEN, isGreen)
            bundle.putString(EXTRA_PICTURE, pictureUrl)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Falls back to an empty string when the argument is missing; the same value is reused when
     * the user retries.
     */
    private val productId by lazy { arguments?.getString(EXTRA_PROD_ID) ?: "" }
    /**
     * Assigned in onViewCreated, so every presenter callback that touches the layout must arrive
     * after the view exists.
     */
    private lateinit var fragmentBinding: FragmentGreenPremiumBinding

    @Inject
    lateinit var presenter: GreenPremiumPresenter
    override fun keyBucket(): String = "torvaTroAppSelectOffer"

    /**
     * Stays false until onViewCreated reads the argument, so screenName and getCategory report the
     * environmental variant before then.
     */
    private var isGreen = false
    private var picture: String? = null

    override val screenName get() =
        if (isGreen) Page.PAGE_GREEN_PREMIUM else Page.PAGE_ENVIRONMENTAL_INFORMATION
    override val screenCategory1 get() = PageCategory1.Products
    override val screenCategory2 get() = PageCategory2.UNDEFINED
    /**
     * Category for the link-click and expand/collapse events sent from the adapter listeners.
     */
    private fun getCategory() =
        if (isGreen) Category.GREEN_PREMIUM else Category.ENVIRONMENTAL_INFORMATION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the injected presenter before onViewCreated uses it; injection is skipped when
        // appComponent() returns null.
        appComponent()?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflates this screen's layout into the content container provided by the base toolbar
        // fragment.
        fragmentBinding = FragmentGreenPremiumBinding.inflate(layoutInflater, binding.content, true)
        isGreen = arguments?.getBoolean(EXTRA_IS_GREEN) ?: false
        picture = arguments?.getString(EXTRA_PICTURE)
        setDisplayHomeAsUpEnabled()
        setTitle(if (isGreen) R.string.green_premium else R.string.env_info_title)

        // attachView must run before getGreenPremium, because the presenter creates its coroutine
        // scope there.
        presenter.attachView(this)
        presenter.getGreenPremium(productId)
        // Prepares the empty-state text up front; setProductDetailViews decides whether it is
        // visible.
        updateEmptyView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels any load still running so no callback reaches a destroyed view.
        presenter.detachView()
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_green_premium
    }

    /**
     * A new adapter is built on every successful load, so a retry replaces the previous list.
     */
    override fun setProductDetailViews(greenPremium: GreenPremium) {
        val adapter = GreenPremiumAdapter(
                isGreen,
                picture,
                greenPremium.commercialReference,
                greenPremium.shortDescription,
                greenPremium.docs)

        adapter.listener = {
            if (!TextUtils.isEmpty(it.url)) {
                trackEvent(getCategory(), Action.VIEW, it.url)
                // A missing title is logged as an empty string.
                Analytics55.logEvent(A55Event.ViewClick(it.title ?: ""))
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(it.url))
                startActivity(browserIntent)
            }
        }
        // Fires on each toggle of an item; the expanded state after the toggle selects the expand
        // or collapse event.
        adapter.analyticsExpandListener = {
            trackEvent(getCategory(), if (it.isExpanded) Action.EXPAND else Action.COLLAPSE)
            Analytics55.logEvent(if (it.isExpanded) A55Event.Expand() else A55Event.Collapse())
        }
        // Shows the empty view only when the presenter's filtered document list has no entries.
        fragmentBinding.emptyView.setVisible(greenPremium.docs.isEmpty())
        fragmentBinding.attachmentsRecyclerView.adapter = adapter
    }

    override fun showProgress(show: Boolean) = fragmentBinding.progressBar.setVisible(show)

    override fun onError(error: Throwable) {
        // The retry action hides the retry view and requests the same productId again.
        fragmentBinding.retryView.setError(error) {
            fragmentBinding.retryView.setVisible(false)
            presenter.getGreenPremium(productId)
        }
    }

    private fun updateEmptyView() {
        val html = getSydalioString(R.string.green_premium_empty_link)
        val spanned = html.fromHtml()

        val spannableBuilder = SpannableStringBuilder(spanned)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val ctx = requireContext()
                val intent = CatalogActivity.newIntent(ctx, NavigationPoint.SETTINGS)
                startActivity(intent)
                trackEvent(Category.CONTACT_SUPPORT, Action.VIEW)
                Analytics55.logEvent(A55Event.CallSupport.Default())
            }
        }
        // Links in the text open the in-app settings screen instead of their URL
        val currentSpans = spannableBuilder.getSpans(0, spannableBuilder.length, URLSpan::class.java)
        // Start, end and flags are read before removeSpan, because a span no longer has a position
        // once it is removed.
        currentSpans.forEach {
            spannableBuilder.setSpan(clickableSpan, spannableBuilder.getSpanStart(it), spannableBuilder.getSpanEnd(it), spannableBuilder.getSpanFlags(it))
            spannableBuilder.removeSpan(it)
        }
        fragmentBinding.emptyTextView.text = spannableBuilder

        // LinkMovementMethod is what lets a ClickableSpan in a TextView receive taps; the
        // transparent highlight hides the colored flash on press.
        fragmentBinding.emptyTextView.movementMethod = LinkMovementMethod.getInstance()
        fragmentBinding.emptyTextView.highlightColor = Color.TRANSPARENT

    }
}
