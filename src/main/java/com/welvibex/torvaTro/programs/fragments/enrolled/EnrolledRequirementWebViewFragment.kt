/*
 * Shows an enrolled-program requirement link inside an embedded WebView after signing the user in
 * through SSO. onViewCreated binds the views and calls reload, which sets up the WebView and its
 * client and asks ssoClientProvider to attach a token to the requirement link. startBrowser then
 * refreshes the token, writes it into a cookie and loads the URL. The WebView client trims the
 * page's header and footer, turns load failures of the requirement link into an empty or retry
 * state, and reveals the page once loading ends. Closing the screen, or pressing back with no
 * WebView history left, posts the saved tab position to the parent as a fragment result.
 */
package com.welvibex.torvaTro.programs.fragments.enrolled

import android.annotation.SuppressLint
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
import com.welvibex.torvaTro.programs.adapters.ProgramsRequirementAdapter
import com.welvibex.torvaTro.utils.SSOClientProvider
import com.welvibex.torvaTro.utils.isVisible
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.widget.RetryView
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentExploreProgramsBinding
import com.valvador.emq.launcher.exceptionhandler.InternetConnectionError
import com.se.module.seidms.exception.SEAuthentModuleException
import com.se.module.seidms.model.SSOAuthStateToken
import com.se.module.semodulemanager.storage.SEPersistentData

import javax.inject.Inject

class EnrolledRequirementWebViewFragment :
    BaseFragment<FragmentExploreProgramsBinding>(FragmentExploreProgramsBinding::inflate),
    CatalogActivity.OnBackPressListener {

    private var mWvRedirection: WebView? = null
    /**
     * Read lazily from the arguments set by newInstance. It is null when the fragment has no
     * arguments; then the toolbar gets no title and reload loads nothing.
     */
    private val mData: ProgramsRequirementAdapter.ChildData? by lazy {
        arguments?.getParcelable<ProgramsRequirementAdapter.ChildData>(LINK_DATA)
    }
    private var mProgramsExploreProgress: FrameLayout? = null
    private var mEmptyView: TextView? = null
    @Inject
    lateinit var ssoClientProvider: SSOClientProvider
    private var mWebViewUri: Uri? = null
    private var mRetryView: RetryView? = null
    /**
     * Null only when arguments are absent. With arguments but no TAB key, getInt returns 0.
     */
    private val mTabPosition: Int? by lazy { arguments?.getInt(TAB) }

    override val screenName: AnalyticConstants.Page get() =
        AnalyticConstants.Page.PAGE_PROGRAMS_ENROLLED_REQUIREMENTS_WEB_VIEW

    override val screenCategory1: AnalyticConstants.PageCategory1 get() = AnalyticConstants.PageCategory1.UNDEFINED

    override val screenCategory2: AnalyticConstants.PageCategory2 get() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When appComponent() returns null nothing is injected, and reload builds
        // ssoClientProvider itself instead.
        appComponent()?.inject(this)
    }

    companion object {
        private const val LINK_DATA = "link-data"
        private const val TAB = "selected-tab"

        /**
         * Both values go into the arguments bundle, so they survive fragment recreation and are
         * read back through the lazy mData and mTabPosition.
         */
        fun newInstance(data: ProgramsRequirementAdapter.ChildData, tabPosition: Int): EnrolledRequirementWebViewFragment {
            val fragment = EnrolledRequirementWebViewFragment()
            val bundle = Bundle()
            bundle.putParcelable(LINK_DATA, data)
            bundle.putInt(TAB, tabPosition)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolBar()
        mRetryView = view.findViewById(R.id.programs_explore_retryView)
        mWvRedirection = view.findViewById(R.id.wv_redirection)
        mProgramsExploreProgress = view.findViewById(R.id.programs_explore_progress)
        mEmptyView = view.findViewById(R.id.programs_explore_emptyView)
        // The views must be bound first, because reload loads through mWvRedirection and the error
        // paths toggle the progress, empty and retry views.
        reload()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun reload() {
        // Fallback for when injection did not run. Because of the isInitialized check, a retry
        // reuses the provider already set rather than building another.
        if (!::ssoClientProvider.isInitialized) {
            ssoClientProvider = SSOClientProvider(requireActivity(), getUser())
        }
        // Every setting goes through a safe call, so all of them are skipped when the WebView is
        // missing. They are reapplied on each retry, and no-cache mode sends every load to the
        // network.
        val webSettings: WebSettings? = mWvRedirection?.settings
        webSettings?.builtInZoomControls = true
        webSettings?.domStorageEnabled = true
        webSettings?.loadWithOverviewMode = true
        webSettings?.useWideViewPort = true
        webSettings?.displayZoomControls = false
        webSettings?.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webSettings?.javaScriptEnabled = true
        mWvRedirection?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // A new client replaces the previous one on each reload.
        mWvRedirection?.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // When request is null, request?.url.toString() gives the string "null", which
                // never equals the link, so such errors change nothing.
                showErrorView(request?.url.toString(), hasInternetConnection())
            }

            // Remove header and footer of the Front Door URL
            override fun onLoadResource(view: WebView?, url: String?) {
                // This runs on every resource load, so both scripts fire repeatedly while the page
                // builds. Each run removes only the first footer or header element present at that
                // moment.
                try {
                    view?.evaluateJavascript(
                        "javascript:(function() { var foot = document.getElementsByTagName('footer')[0];" +
                                "foot.parentNode.removeChild(foot);})()"
                    ) {}
                    view?.evaluateJavascript(
                        "javascript:(function() { var head = document.getElementsByTagName('header')[0];" +
                                "head.parentNode.removeChild(head);})()"
                    ) {}
                } catch (ex: Exception) {
                    toast(getSydalioString(com.welvibex.qrcode.tocase.R.string.server_error))
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The page is revealed only if the retry view exists and is hidden, so a page that
                // finishes after an error does not cover the retry state.
                mRetryView?.let { retryView ->
                    if (!retryView.isVisible()) {
                        view?.setVisible(true)
                        mProgramsExploreProgress?.setVisible(false)
                    }
                }
            }
        }
        // Inside the callback, it is the Uri handed back by the provider and shadows the link
        // string. With no link, nothing is loaded.
        mData?.requirementDto?.link?.let {
            ssoClientProvider.attachTokenToFrontDoorUrl(getBaseActivity(), it) {
                startBrowser(it)
            }
        }
    }

    private fun setUpToolBar() {
        getBaseActivity().setSupportActionBar(binding.programExploreToolbar)
        getBaseActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val toolbar = binding.programExploreToolbar
        toolbar.title = mData?.requirementDto?.title
        // Pops this fragment, then posts the tab position under request-enrolled.
        toolbar.findViewById<ImageView>(R.id.btn_close_wv).setOnClickListener {
            parentFragmentManager.popBackStack()
            sendReloadKey()
        }
    }

    private fun showErrorView(failedUrl: String, hasInternetConnection: Boolean?) {
        // Only a failure of the exact, unmodified requirement link string counts. Errors for
        // sub-resources or any other URL leave the views untouched.
        if (failedUrl == mData?.requirementDto?.link) {
            // A null connectivity result takes the same path as no connection: the retry view with
            // InternetConnectionError.
            if (hasInternetConnection == true) {
                mProgramsExploreProgress?.setVisible(false)
                showEmptyView()
            } else {
                mProgramsExploreProgress?.setVisible(false)
                showRetryView(InternetConnectionError())
            }
        }
    }

    fun startBrowser(uri: Uri) {
        val builder = CustomTabsIntent.Builder()
        builder.setColorScheme(CustomTabsIntent.COLOR_SCHEME_LIGHT)
        AppCompatResources.getDrawable(requireContext(), R.drawable.icon_back)?.let {
            builder.setCloseButtonIcon(it.toBitmap())
        }
        try {
            // An exception thrown while starting the refresh shows a toast and the retry view.
            // Failures reported later through the refresh callback are handled inside
            // checkCookieAndLoadUri.
            checkCookieAndLoadUri(uri.toString())
        } catch (e: Exception) {
            toast(R.string.sso_browser_unavailable)
            showRetryView(e)
        }
    }

    private fun checkCookieAndLoadUri(webViewUrl: String) {
        // The callback can arrive after the fragment is detached, when requireActivity would
        // throw, so it returns early unless isAdded.
        ssoClientProvider.refreshToken(getBaseActivity()) { refreshTokenResult ->
            if (!isAdded) return@refreshToken
            // The cookie is set before loadUrl, so the first request to the link already carries
            // the access-token cookie.
            if (refreshTokenResult.isSuccess) {
                val accessToken = refreshTokenResult.getOrNull() as SSOAuthStateToken
                val cookieSyncManager = CookieManager.getInstance()
                cookieSyncManager.setAcceptCookie(true)
                mWebViewUri = Uri.parse(webViewUrl)
                // The cookie domain and name come from the persisted ciam_userprofile_preferences
                // store, with empty-string defaults when unset.
                val cookieDomain = SEPersistentData.getString(
                    requireActivity(),
                    "ciam_userprofile_preferences",
                    "ciamCookieDomain",
                    ""
                )
                val cookieName = SEPersistentData.getString(
                    requireActivity(),
                    "ciam_userprofile_preferences",
                    "ciamCookieName",
                    ""
                )
                ssoClientProvider.setCookie(
                    requireActivity(),
                    accessToken.accessToken,
                    cookieName,
                    cookieDomain
                )
                mWvRedirection?.loadUrl(webViewUrl)
            }
            // A failed refresh loads nothing and shows the retry view, with the original cause
            // wrapped in SEAuthentModuleException.
            refreshTokenResult.exceptionOrNull()?.let {
                showRetryView(SEAuthentModuleException("Exception during profile token refresh", it))
            }
        }
    }

    private fun showEmptyView() {
        // Drops the WebView's back list and blanks the page before showing the empty message.
        mWvRedirection?.clearHistory()
        mWvRedirection?.loadUrl("about:blank")
        mEmptyView?.setVisible(true)
    }

    private fun showRetryView(throwable: Throwable) {
        mWvRedirection?.setVisible(false)
        // The retry action hides the retry view, shows progress and runs reload again, which
        // repeats the full settings, client, token and cookie sequence.
        mRetryView?.setError(throwable) {
            mRetryView?.setVisible(false)
            mProgramsExploreProgress?.setVisible(true)
            reload()
        }
    }

    override fun onBackPressed(): Boolean {
        // Back walks the WebView history first, and the tab result is posted only when there is
        // none. The return value tells whether the WebView handled the press.
        val goBack = mWvRedirection?.canGoBack() == true
        if (goBack) mWvRedirection?.goBack()
        else sendReloadKey()
        return goBack
    }

    private fun sendReloadKey() {
        // The posted value is null when the fragment was created without arguments.
        setFragmentResult(
            "request-enrolled",
            bundleOf("response-enrolled" to mTabPosition)
        )
    }

    override fun keyBucket(): String? = null

    override fun getViewId(): Int {
        return R.layout.fragment_explore_programs
    }
}
