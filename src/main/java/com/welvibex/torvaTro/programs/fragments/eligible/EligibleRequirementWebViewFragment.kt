/*
 * Loads a program requirement's or benefit's link in an embedded WebView after an SSO token
 * refresh and cookie setup. Each factory stores a different parcelable plus a tab position.
 * onViewCreated finds the views, sets the toolbar title and calls reload, which configures the
 * WebView and asks the SSO provider to attach a token to whichever link is present. The
 * token-bearing Uri then goes through startBrowser to checkCookieAndLoadUri, which refreshes the
 * token, writes the cookie and loads the page. Errors on the link switch to an empty or retry
 * view, and closing or backing out posts the tab position as a fragment result.
 */
package com.welvibex.torvaTro.programs.fragments.eligible

import androidx.core.view.isVisible
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.programs.adapters.BenefitsRecyclerViewAdapter
import com.welvibex.torvaTro.programs.adapters.ProgramsRequirementAdapter
import com.welvibex.torvaTro.utils.SSOClientProvider
import com.welvibex.torvaTro.utils.isVisible
import com.welvibex.torvaTro.widget.RetryView
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentExploreProgramsBinding
import com.valvador.emq.launcher.exceptionhandler.InternetConnectionError
import com.se.module.seidms.exception.SEAuthentModuleException
import com.se.module.semodulemanager.storage.SEPersistentData

import javax.inject.Inject

class EligibleRequirementWebViewFragment :
    BaseFragment<FragmentExploreProgramsBinding>(FragmentExploreProgramsBinding::inflate),
    CatalogActivity.OnBackPressListener {

    companion object {
        private const val DATA = "data-item"
        private const val TAB = "selected-tab"
        private const val DATA_BENEFIT = "data-item-benefit"

        /**
         * Stores requirement data under DATA, so mData is set and mDataBenefit stays null; only
         * the requirement branches in reload, showErrorView and setUpToolBar then apply.
         */
        fun newInstance(data: ProgramsRequirementAdapter.ChildData, tabPosition: Int): EligibleRequirementWebViewFragment {
            val eligibleRequirementWebViewFragment = EligibleRequirementWebViewFragment()
            val args = Bundle()
            args.run {
                putParcelable(DATA, data)
                putInt(TAB, tabPosition)
            }
            eligibleRequirementWebViewFragment.arguments = args
            return eligibleRequirementWebViewFragment

        }

        /**
         * Benefit counterpart: stores under DATA_BENEFIT, so only the benefit branches apply; both
         * factories store the tab under TAB.
         */
        fun newInstance(data: BenefitsRecyclerViewAdapter.ChildData, tabPosition: Int): EligibleRequirementWebViewFragment {
            val eligibleRequirementWebViewFragment = EligibleRequirementWebViewFragment()
            val args = Bundle()
            args.run {
                putParcelable(DATA_BENEFIT, data)
                putInt(TAB, tabPosition)
            }
            eligibleRequirementWebViewFragment.arguments = args
            return eligibleRequirementWebViewFragment

        }
    }

    private var mWebViewUri: Uri? = null
    /**
     * Read lazily on first access; it is null when the fragment came from the benefit factory.
     */
    private val mData by lazy { arguments?.getParcelable<ProgramsRequirementAdapter.ChildData>(DATA) }
    /**
     * getInt yields 0 when the key is absent and null only when arguments is null; sendReloadKey
     * sends this value back.
     */
    private val mTabPosition by lazy { arguments?.getInt(TAB) }
    private val mDataBenefit by lazy { arguments?.getParcelable<BenefitsRecyclerViewAdapter.ChildData>(DATA_BENEFIT) }
    private var mProgramsExploreProgress: FrameLayout? = null
    private var mRetryView: RetryView? = null
    private var mEmptyView: TextView? = null
    private var mWvRedirection: WebView? = null

    @Inject
    lateinit var ssoClientProvider: SSOClientProvider

    override val screenName: AnalyticConstants.Page get() {
        return AnalyticConstants.Page.PAGE_PROGRAMS_ELIGIBLE_REQUIREMENTS_WEB_VIEW
    }

    override val screenCategory1: AnalyticConstants.PageCategory1 get() {
        return AnalyticConstants.PageCategory1.UNDEFINED

    }

    override val screenCategory2: AnalyticConstants.PageCategory2 get() {
        return AnalyticConstants.PageCategory2.UNDEFINED
    }

    override fun getViewId(): Int {
        return R.layout.fragment_explore_programs
    }

    override fun keyBucket(): String? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills ssoClientProvider when an app component exists; reload builds a provider itself if
        // injection did not run.
        appComponent()?.inject(this)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the views are looked up, since it only needs binding and the lazily read
        // arguments.
        setUpToolBar()
        mRetryView = view.findViewById(R.id.programs_explore_retryView)
        mWvRedirection = view.findViewById(R.id.wv_redirection)
        mProgramsExploreProgress = view.findViewById(R.id.programs_explore_progress)
        mEmptyView = view.findViewById(R.id.programs_explore_emptyView)
        // Depends on the four view fields assigned just above; the WebView settings and client are
        // set before any load starts.
        reload()
    }


    private fun reload() {
        // Covers the case where appComponent() returned null, since using an unassigned lateinit
        // would throw.
        if (!::ssoClientProvider.isInitialized) {
            ssoClientProvider = SSOClientProvider(requireActivity(), getUser())
        }
        mWvRedirection?.settings?.setBuiltInZoomControls(true)
        mWvRedirection?.settings?.domStorageEnabled = true
        mWvRedirection?.settings?.loadWithOverviewMode = true
        mWvRedirection?.settings?.useWideViewPort = true
        mWvRedirection?.settings?.displayZoomControls = false
        // Every load goes to the network instead of the cache, including loads started by a retry.
        mWvRedirection?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        mWvRedirection?.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        mWvRedirection?.settings?.javaScriptEnabled = true
        mWvRedirection?.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        // The client is replaced on every reload, so each retry installs a fresh one.
        mWvRedirection?.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)

                // showErrorView reacts only when this failed URL string equals one of the stored
                // links; any other failing request leaves the UI unchanged.
                showErrorView(request?.url.toString(), hasInternetConnection())

            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)


                // The WebView is shown and the spinner hidden only while the retry view is not
                // visible, so a page finishing after an error does not cover the retry view.
                if(mRetryView!=null){
                    if(!mRetryView!!.isVisible){
                        view?.isVisible = true
                        mProgramsExploreProgress?.isVisible = false

                    }
                }


            }


            // Called for every resource the page loads, so both scripts run many times; each run
            // removes at most the first footer or header present at that moment.
            override fun onLoadResource(view: WebView?, url: String?) {
                // Strip the page's own footer and header from the embedded view
                try {
                    view?.evaluateJavascript("javascript:(function() { var foot = document.getElementsByTagName('footer')[0];foot.parentNode.removeChild(foot);})()") { }

                    view?.evaluateJavascript("javascript:(function() { var head = document.getElementsByTagName('header')[0];head.parentNode.removeChild(head);})()") { }

                } catch (e: Exception) {
                    toast(getSydalioString(R.string.server_error))

                }


            }
        }

        // The two link checks are independent, but with either factory only one of them is
        // non-null, so one token request starts. Its callback passes the token-bearing Uri to
        // startBrowser.
        if (mData?.requirementDto?.link != null) {
            ssoClientProvider.attachTokenToFrontDoorUrl(
                getBaseActivity(),
                mData?.requirementDto?.link!!
            ) { uri ->
                startBrowser(uri)
            }
        }

        if (mDataBenefit?.link != null) {
            ssoClientProvider.attachTokenToFrontDoorUrl(
                getBaseActivity(),
                mDataBenefit?.link!!
            ) { uri ->
                startBrowser(uri)
            }
        }


    }

    /**
     * A true connection flag means the network is up, so the empty view is shown; false or null
     * shows the retry view with InternetConnectionError. Example: the benefit link fails while
     * offline, so the flag is false, the spinner hides and the retry view gets
     * InternetConnectionError.
     */
    private fun showErrorView(failedUrl: String, hasInternetConnection: Boolean?) {


        if (failedUrl == mData?.requirementDto?.link) {
            if (hasInternetConnection == true) {
                mProgramsExploreProgress?.isVisible = false
                showEmptyView()
            } else {
                mProgramsExploreProgress?.isVisible = false
                showRetryView(InternetConnectionError())
            }
        }


        if (failedUrl == mDataBenefit?.link) {
            if (hasInternetConnection == true) {
                mProgramsExploreProgress?.isVisible = false
                showEmptyView()
            } else {
                mProgramsExploreProgress?.isVisible = false
                showRetryView(InternetConnectionError())
            }
        }


    }

    private fun setUpToolBar() {
            getBaseActivity().setSupportActionBar(binding.programExploreToolbar)
            getBaseActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The benefit name is applied second, so it would win if both titles were present.
        if(mData?.requirementDto?.title!=null) {
            binding.programExploreToolbar.title = mData?.requirementDto?.title
        }
        if(mDataBenefit?.name!=null) {
            binding.programExploreToolbar.title = mDataBenefit?.name
        }
        // The close button pops this fragment off the back stack and then posts the tab result.
        binding.programExploreToolbar.findViewById<ImageView>(R.id.btn_close_wv).setOnClickListener {
            parentFragmentManager.popBackStack()
            sendReloadKey()

        }
    }

    /**
     * Loads the Uri in the embedded WebView through checkCookieAndLoadUri; an exception thrown
     * synchronously there shows a toast and the retry view.
     */
    private fun startBrowser(uri: Uri) {
        val customTabsIntent = CustomTabsIntent.Builder()
            .setColorScheme(CustomTabsIntent.COLOR_SCHEME_LIGHT)
        val closeIcon = AppCompatResources.getDrawable(requireContext(), R.drawable.icon_back)?.toBitmap()

        closeIcon?.let {
            customTabsIntent.setCloseButtonIcon(it)
        }
        try {
            checkCookieAndLoadUri(uri.toString())


        } catch (e: Exception) {
            toast(R.string.sso_browser_unavailable)
            showRetryView(e)
        }
    }

    private fun checkCookieAndLoadUri(webViewUrl: String) {
        // The callback can arrive after the fragment is detached; the isAdded check keeps
        // requireActivity from throwing.
        ssoClientProvider.refreshToken(getBaseActivity()) { result ->
            if (!isAdded) return@refreshToken
            // On success the access token is stored as a cookie whose name and domain come from
            // persisted preferences. Both fall back to empty strings, and the cookie is set before
            // loadUrl so the first request carries it.
            if (result.isSuccess) {
                val cookieManager = CookieManager.getInstance()
                cookieManager.setAcceptCookie(true)
                mWebViewUri = Uri.parse(webViewUrl)
                val domain = SEPersistentData.getString(
                    requireActivity(),
                    "ciam_userprofile_preferences",
                    "ciamCookieDomain",
                    ""
                )
                val key = SEPersistentData.getString(
                    requireActivity(),
                    "ciam_userprofile_preferences",
                    "ciamCookieName",
                    ""
                )
                ssoClientProvider.setCookie(
                    requireActivity(),
                    result.getOrNull()?.accessToken ?: "",
                    key,
                    domain
                )
                mWvRedirection?.loadUrl(webViewUrl)
            }
            // Runs only on failure, because on success exceptionOrNull is null; the cause is
            // wrapped and handed to the retry view.
            result.exceptionOrNull()?.let {
                showRetryView(SEAuthentModuleException("Exception during profile token refresh", it))
            }
        }

    }

    /**
     * Replaces the failed page with a blank one and then shows the empty message.
     */
    private fun showEmptyView() {
        mWvRedirection?.clearHistory()
        mWvRedirection?.loadUrl("about:blank")
        mEmptyView?.isVisible = true

    }

    /**
     * The retry callback hides the retry view, shows the spinner and reruns the whole reload,
     * including token attachment and refresh.
     */
    private fun showRetryView(throwable: Throwable) {
        mWvRedirection?.isVisible = false
        mRetryView?.setError(throwable) {
            mRetryView?.isVisible = false
            mProgramsExploreProgress?.isVisible = true
            reload()
        }
    }

    /**
     * Returns true when it steps back in WebView history. Otherwise it posts the tab result and
     * returns false, leaving the back press to the caller.
     */
    override fun onBackPressed(): Boolean {
        if (mWvRedirection?.canGoBack() == true) {
            mWvRedirection?.goBack()
            return true
        }
       sendReloadKey()
        return false
    }

    /**
     * Sends the tab position under "response-eligible" to the listener on "request-eligible"; the
     * value is null if arguments were missing.
     */
    private fun sendReloadKey() {
        setFragmentResult(
            requestKey = "request-eligible",
            bundleOf("response-eligible" to mTabPosition)
        )
    }
}
