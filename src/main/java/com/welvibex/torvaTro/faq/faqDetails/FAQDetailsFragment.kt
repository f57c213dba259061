package com.welvibex.torvaTro.faq.faqDetails

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.Toast
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event.AddToWishlist
import com.welvibex.torvaTro.analytics.A55Event.FaqAttachmentListView
import com.welvibex.torvaTro.analytics.A55Event.FaqRate
import com.welvibex.torvaTro.analytics.A55Event.FaqShare
import com.welvibex.torvaTro.analytics.A55Event.FaqSubmit
import com.welvibex.torvaTro.analytics.A55Event.LoginProceed
import com.welvibex.torvaTro.analytics.A55Event.RemoveFromWishlist
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.analytics.Analytics55.logEvent
import com.welvibex.torvaTro.base.model.FAQ
import com.welvibex.torvaTro.base.model.FAQDetails
import com.welvibex.torvaTro.base.model.FAQRating
import com.welvibex.torvaTro.base.model.Range
import com.welvibex.torvaTro.faq.FAQType
import com.welvibex.torvaTro.range.preactivechat.PreactiveChatFragment
import com.welvibex.torvaTro.utils.showKeyboard
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.clearHtmlTags
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentFaqDetailsBinding
import com.welvibex.qrcode.tocase.databinding.FragmentFaqDetailsRatingIncludeBinding
import javax.inject.Inject
import kotlin.math.roundToInt

class FAQDetailsFragment : BaseToolbarFragment(), FAQDetailsMVPView {

    private interface JSClickListener {
        fun onClick()
    }

    //region members-------------------------------------
    private lateinit var fragmentBinding: FragmentFaqDetailsBinding
    private lateinit var fragmentRatingBinding: FragmentFaqDetailsRatingIncludeBinding
    private var faqDetails: FAQDetails? = null

    @Inject
    lateinit var faqDetailsPresenter: FAQDetailsPresenter
    //endregion

    //region override methods-----------------------
    override fun keyBucket(): String = "torvaTroSupport"

    override val screenName get() = Page.PAGE_FAQ_DETAILS
    override val screenCategory1 get() = PageCategory1.FAQ
    override val screenCategory2 get() = PageCategory2.UNDEFINED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent()?.inject(this)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentBinding = FragmentFaqDetailsBinding.inflate(
            layoutInflater,
            binding.content as ViewGroup,
            true
        )
        // The two-argument inflate places the rating views under the details root.
        fragmentRatingBinding =
            FragmentFaqDetailsRatingIncludeBinding.inflate(layoutInflater, fragmentBinding.root)

        setDisplayHomeAsUpEnabled()
        setTitle(R.string.faq_details)
        faqDetailsPresenter.attachView(this)
        // The FAQ must carry a non-null id. If the argument is missing, faq falls back to an empty
        // FAQ() and this line throws.
        faqDetailsPresenter.getFAQDetails(faq.id!!, user.isUserLoggedIn)
        // JavaScript is needed only so the attachment button's onclick can reach the registered
        // interface.
        fragmentBinding.webView.settings.javaScriptEnabled = true
        fragmentBinding.root.applyEdgeToEdgeInsetsCompat(false, bottom = true)
    }

    private val range: Range? by lazy {
        if (arguments?.containsKey(KEY_RANGE) == true) {
            arguments?.getParcelable(KEY_RANGE)
        } else null
    }

    /**
     * Falls back to an empty FAQ when no argument was supplied, so later faq.id!! calls are the
     * ones that fail.
     */
    private val faq: FAQ by lazy { arguments?.getParcelable(KEY_FAQ) ?: FAQ() }

    override fun getContentViewId() = R.layout.fragment_faq_details

    override fun onStart() {
        super.onStart()
        // replace, not add, so each onStart swaps in a fresh chat fragment instead of stacking
        // copies.
        range?.let {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.chat_root,
                    PreactiveChatFragment.newInstance(
                        it,
                        screenName,
                        screenCategory1,
                        screenCategory2
                    )
                )
                .commit()
        }
        // The chat area is shown only for fragments created with a range.
        fragmentBinding.chatContainer.setVisible(range != null)
    }

    override fun onDestroyView() {
        // The presenter is detached before the view goes away, so late results are not delivered
        // to destroyed bindings.
        faqDetailsPresenter.detachView()
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu stays empty until details arrive. onGetFAQDetailsSuccessful calls
        // invalidateOptionsMenu to build it. The initial star state comes from
        // faqDetails.isFavorite.
        if (faqDetails != null) {
            inflater.inflate(R.menu.menu_faq_details, menu)
            val addToFavoritesMenuItem = menu.findItem(R.id.add_to_favorites)
            addToFavoritesMenuItem.isChecked = faqDetails?.isFavorite ?: false
            applyCheckedIcon(addToFavoritesMenuItem)
        }
        else super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.add_to_favorites -> canFavorite(
                callback = {
                    when {
                        // Toggling reads the menu item's checked state, not faqDetails. It updates
                        // faq.isFavorite and mirrors it back onto the item before calling the
                        // presenter.
                        item.isChecked -> {
                            faq.isFavorite = false
                            item.isChecked = faq.isFavorite
                            applyCheckedIcon(item)
                            removeFromFavoriteFAQ()
                        }
                        else -> {
                            faq.isFavorite = true
                            item.isChecked = faq.isFavorite
                            applyCheckedIcon(item)
                            addToFavoriteFAQ()
                        }
                    }
                },
                loginClickListener = {
                    trackEvent(Category.FAQ, Action.LOGIN)
                    logEvent(LoginProceed.Faq())
                }
            )
            // Share is handled only once details are loaded. Before that, the item falls through
            // to the default handling.
            R.id.share -> faqDetails?.run {
                trackEvent(Category.FAQ, Action.SHARE, faq.id)
                logEvent(FaqShare(faq.id ?: ""))
                faqDetailsPresenter.sendFAQThroughEmail(this)
            } ?: return super.onOptionsItemSelected(item)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
    //endregion

    override fun showProgress(show: Boolean) {
        fragmentBinding.progress.setVisible(show)
    }

    override fun showEmptyText(show: Boolean) {
        fragmentBinding.emptyView.setVisible(show)
    }

    /**
     * Details are stored first so that the menu rebuild triggered below sees them.
     */
    override fun onGetFAQDetailsSuccessful(faqDetails: FAQDetails) {
        this.faqDetails = faqDetails
        // The title has its HTML tags stripped before being placed in the h1, and is empty if
        // missing. The answer is inserted as-is.
        val title = faq.title?.clearHtmlTags() ?: ""
        setHTMLContent(title = title, faqDetails = faqDetails)

        fragmentBinding.contentGroup.visibility = View.VISIBLE

        invalidateOptionsMenu()
    }

    override fun showFaqRating(rating: FAQRating?) {
        // make sure the container is visible
        fragmentBinding.faqRating.visible()
        fragmentRatingBinding.faqRatingLanding.visible()
        // A null rating hides the percentage line but keeps the Yes/No prompt.
        if (rating != null) {
            fragmentRatingBinding.faqRatingPercentHelpfull.text =
                getSydalioString(R.string.faq_rating_text, "count" to rating.rating)
            fragmentRatingBinding.faqRatingPercentHelpfull.visible()
        } else {
            fragmentRatingBinding.faqRatingPercentHelpfull.gone()
        }
        // Yes sends positive feedback immediately with an empty message.
        fragmentRatingBinding.faqRationBtnYes.setOnClickListener {
            trackEvent(Category.FAQ, Action.RATE, "Yes")
            logEvent(FaqRate.Yes())
            fragmentRatingBinding.faqRatingLanding.gone()
            fragmentRatingBinding.faqRatingThanks.visible()
            faqDetailsPresenter.sendFeedback(faq, true, "")
        }
        // No sends nothing yet. It only reveals the message input, and feedback goes out when Send
        // is pressed.
        fragmentRatingBinding.faqRationBtnNo.setOnClickListener {
            trackEvent(Category.FAQ, Action.RATE, "No")
            logEvent(FaqRate.No())
            fragmentRatingBinding.faqRatingLanding.gone()
            fragmentRatingBinding.faqRatingInputs.visible()
            fragmentRatingBinding.faqRationMessage.showKeyboard()
        }
        fragmentRatingBinding.faqRationBtnSend.setOnClickListener {
            trackEvent(Category.FAQ, Action.SUBMIT)
            logEvent(FaqSubmit())
            fragmentRatingBinding.faqRatingInputs.gone()
            fragmentRatingBinding.faqRatingThanks.visible()
            hideKeyboard()
            // Negative feedback carries whatever text was typed, which may be empty.
            faqDetailsPresenter.sendFeedback(
                faq, false,
                fragmentRatingBinding.faqRationMessage.text.toString()
            )
        }
    }

    override fun onGetFAQDetailsError(throwable: Throwable?) {
        fragmentBinding.contentGroup.visibility = View.GONE
        // Retrying hides the retry view and repeats the same request with the current login state.
        fragmentBinding.retryView.setError(throwable) {
            fragmentBinding.retryView.setVisible(false)
            faqDetailsPresenter.getFAQDetails(faq.id!!, user.isUserLoggedIn)
        }
    }

    fun setHTMLContent(title: String, faqDetails: FAQDetails) {
        // Converts 16 into CSS body padding by dividing by screen density. For example, density
        // 2.0 gives 8px and density 3.0 gives 5px (16 / 3 = 5.33, rounded down).
        val padding = (16 / resources.displayMetrics.density).roundToInt()
        val content =
            """
            <html>
            <head>
                <meta name="viewport" content="width=device-width, initial-scale=1">
                <style>        
                    @font-face{ font-family: 'torvaTro-Regular'; font-weight: normal; src: url('file:///android_asset/font/nunito_regular.ttf');}
                    @font-face{ font-family: 'torvaTro-Bold'; font-weight: normal; src: url('file:///android_asset/font/nunito_bold.ttf');}
                    .faq_attach_button {height: 44px; border: 1px solid #42B4E6; box-sizing: border-box; background-color: white; color: #42B4E6; border-radius: 2px;
                        border-color: #42b4e6; border-width: 1px; border-style: solid; font-family: 'torvaTro-Bold'; font-size: 15px; vertical-align: middle;}
                    .faq_attach_image { height: 20px; width: 20px; vertical-align: middle;}
                    body { font-family: 'torvaTro-Regular'; font-size: 15px; text-align: justify; color: black; padding :${padding}px }
                    h1 { font-family: 'torvaTro-Regular'; font-size: 17px; color: #3dcd58; font-weight:normal;}       
                    h2, strong { font-family: 'torvaTro-Bold'; font-size: 15px; color: #030303;}
                    iframe { width: 100%; height: auto;}
                    img { width: 100%; height: auto; }
                </style>
            </head>
            <body>
            <h1>$title</h1>   
            ${if (faqDetails.hasValidAttachment()) """
            <button class='faq_attach_button' onclick="JSInterface.onClick()">
            <img class='faq_attach_image' src="file:///android_asset/faq_attachment.png" alt="">
            ${getSydalioString(R.string.faq_attach_title)}
            </button>
            <br><br>
            """.trimIndent() else ""}
            ${faqDetails.answer}
            </body>
            </html>
            """.trimIndent()

        // The name "JSInterface" must match the onclick="JSInterface.onClick()" call in the
        // attachment button markup. Without it the button does nothing. The object is registered
        // each time content is set.
        fragmentBinding.webView.addJavascriptInterface(object : JSClickListener {
            @JavascriptInterface
            override fun onClick() {
                // Methods annotated with @JavascriptInterface are called on a WebView background
                // thread, so UI work and navigation are moved to the main thread. The host
                // activity must be FAQDetailsActivity, or this cast fails.
                activity?.runOnUiThread {
                    (activity as FAQDetailsActivity).openAttachment(faqDetails)
                    trackEvent(Category.ATTACHMENT, Action.VIEW)
                    logEvent(FaqAttachmentListView())
                }
            }
        }, "JSInterface")

        fragmentBinding.webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
    }

    override fun startIntentForSendingFAQEmail(intent: Intent) {
        startActivity(Intent.createChooser(intent, getString(R.string.faq_send_email)))
    }

    override fun showToast(message: String) = Toast.makeText(activity, message, Toast.LENGTH_LONG).show()

    private fun applyCheckedIcon(item: MenuItem) {
        when {
            item.isChecked -> item.setIcon(R.drawable.icon_star_yellow)
            else -> item.setIcon(tintDrawable(R.drawable.icon_star_empty, R.color.white))
        }
    }

    private fun addToFavoriteFAQ() {
        faqDetailsPresenter.addFAQToFavorites(faq)
        trackEvent(Category.FAQ, Action.FAVORITE, faq.id)
        logEvent(AddToWishlist(faq))
    }

    private fun removeFromFavoriteFAQ() {
        faqDetailsPresenter.deleteFAQFromFavorites(faq)
        trackEvent(Category.FAQ, Action.UNFAVORITE, faq.id)
        logEvent(RemoveFromWishlist(faq))
    }

    //region companion
    companion object {

        private const val KEY_FAQ = "faq"
        private const val KEY_FAQ_TYPE = "faqType"
        private const val KEY_RANGE = "range"

        fun newInstance(faq: FAQ, faqType: FAQType?): FAQDetailsFragment {
            val faqDetailsFragment = FAQDetailsFragment()
            faqDetailsFragment.arguments = Bundle().apply {
                putParcelable(KEY_FAQ, faq)
                putSerializable(KEY_FAQ_TYPE, faqType)
            }
            return faqDetailsFragment
        }

        /**
         * Only this factory stores a range, which turns on the pre-active chat in onStart.
         */
        fun newInstance(range: Range, faq: FAQ, faqType: FAQType?): FAQDetailsFragment {
            val faqDetailsFragment = FAQDetailsFragment()
            faqDetailsFragment.arguments = Bundle().apply {
                putParcelable(KEY_FAQ, faq)
                putSerializable(KEY_FAQ_TYPE, faqType)
                putParcelable(KEY_RANGE, range)
            }
            return faqDetailsFragment
        }
    }
    //endregion
}
