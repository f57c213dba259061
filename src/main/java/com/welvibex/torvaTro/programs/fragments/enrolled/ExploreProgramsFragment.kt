/*
 * Shows a program's redirection link in a WebView, under a toolbar titled with the program name
 * and a close button that pops the back stack. newInstance stores the program in the arguments
 * bundle, and onViewCreated binds the views, configures the WebView and loads that program's link.
 * While resources load, scripts strip the page's first header and footer, and a finished load
 * reveals the WebView unless the retry view is showing. A failed load of the main link switches to
 * an empty view when online or a retry view when offline. Back presses walk the WebView history
 * before falling through to the activity.
 */
package com.welvibex.torvaTro.programs.fragments.enrolled

import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.model.ProgramDetailsDto
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.utils.AuthenticationManager
import com.welvibex.torvaTro.utils.isVisible
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.startBrowser
import com.welvibex.torvaTro.widget.RetryView
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentExploreProgramsBinding

import javax.inject.Inject

class ExploreProgramsFragment :
    BaseFragment<FragmentExploreProgramsBinding>(FragmentExploreProgramsBinding::inflate),
    CatalogActivity.OnBackPressListener {

    private var mWvRedirection: WebView? = null
    private var mProgramsExploreProgress: FrameLayout? = null
    private var mRetryView: RetryView? = null
    private var mEmptyView: TextView? = null

    override val screenName get() = AnalyticConstants.Page.PAGE_EXPLORE_PROGRAMS_WEBVIEW

    override val screenCategory1 get() = AnalyticConstants.PageCategory1.UNDEFINED

    override val screenCategory2 get() = AnalyticConstants.PageCategory2.UNDEFINED

    /**
     * Read lazily, so the bundle is first touched when the toolbar is set up; it is null if there
     * are no arguments or no entry under the key.
     */
    private val mProgramData: ProgramDetailsDto? by lazy {
        arguments?.getParcelable(ENROLLED_DATA)
    }

    @Inject
    lateinit var authManager: AuthenticationManager

    companion object {

        /**
         * The same key is used by newInstance to write the program and by mProgramData to read it
         * back.
         */
        private const val ENROLLED_DATA: String = "enrolledData"

        fun newInstance(enrolledData: ProgramDetailsDto?) =
            ExploreProgramsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ENROLLED_DATA, enrolledData)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If appComponent() returns null nothing is injected, which is why onViewCreated checks
        // authManager before relying on it.
        appComponent()?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setUpToolBar()

        mRetryView = view.findViewById(R.id.programs_explore_retryView)
        mWvRedirection = view.findViewById(R.id.wv_redirection)
        mProgramsExploreProgress = view.findViewById(R.id.programs_explore_progress)
        mEmptyView = view.findViewById(R.id.programs_explore_emptyView)

        // Falls back to building the manager by hand so the lateinit field is never read
        // uninitialized.
        if (!this::authManager.isInitialized)
            authManager = AuthenticationManager(requireActivity(), user)

        mWvRedirection?.run {
            settings.apply {
                setBuiltInZoomControls(true)
                domStorageEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                displayZoomControls = false
                // Each load goes to the network instead of the cache.
                cacheMode = WebSettings.LOAD_NO_CACHE
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                javaScriptEnabled = true
            }
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            webViewClient = object : WebViewClient() {

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    super.onReceivedError(view, request, error)
                    // A null request turns into the text "null", which never equals the link, so
                    // no error view appears for it.
                    showErrorView(request?.url.toString(), hasInternetConnection())
                }

                override fun onLoadResource(view: WebView?, url: String?) {
                    // Hide the page's footer and header
                    try {
                        // Runs once per loaded resource, not once per page. Each script removes
                        // just the first element of its tag, and when none is left the resulting
                        // error stays inside the page's JavaScript and never reaches the catch
                        // block.
                        val removeFooterScript = "javascript:(function() { var foot = document.getElementsByTagName('footer')[0];foot.parentNode.removeChild(foot);})()"
                        view?.evaluateJavascript(removeFooterScript) {}

                        val removeHeaderScript = "javascript:(function() { var head = document.getElementsByTagName('header')[0];head.parentNode.removeChild(head);})()"
                        view?.evaluateJavascript(removeHeaderScript) {}
                    } catch (ex: Exception) {
                        toast(getSydalioString(R.string.server_error))
                    }
                }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The WebView is revealed only while the retry view exists and is hidden. With a
                // null retry view the progress indicator is never cleared here.
                mRetryView?.let { retryView ->
                    if(retryView.isVisible().not()){
                        view?.setVisible(true)
                        mProgramsExploreProgress?.setVisible(false)
                    }
                }
            }

            }

        }
        mProgramData?.redirectionLink?.let { link ->
            mWvRedirection?.loadUrl(link)
        }
    }

    private fun setUpToolBar() = with(binding) {
        getBaseActivity().setSupportActionBar(programExploreToolbar)
        programExploreToolbar.title = mProgramData?.name
        getBaseActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)

        programExploreToolbar.findViewById<ImageView>(R.id.btn_close_wv).setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Only a failure of the main link changes the screen. For example, a failed image URL differs
     * from the link and is ignored. A null connectivity result is handled the same way as being
     * offline.
     */
    private fun showErrorView(failedUrl: String, hasInternetConnection: Boolean?) {
        mProgramData?.redirectionLink?.let {
            if (failedUrl == it) {
                if (hasInternetConnection == true) {
                    mProgramsExploreProgress?.setVisible(false)
                    showEmptyView()
                } else {
                    mProgramsExploreProgress?.setVisible(false)
                    showRetryView()
                }
            }
        }
    }

    private fun showEmptyView() {
        mWvRedirection?.clearHistory()
        // Loads a blank page in place of the browser's own error page, with the empty text shown
        // over it.
        mWvRedirection?.loadUrl("about:blank")
        mEmptyView?.setVisible(true)
    }

    private fun showRetryView() {
        mWvRedirection?.setVisible(false)
        // Retrying hides this view, shows progress and reloads. The next onPageFinished then shows
        // the WebView again, because the retry view is hidden.
        mRetryView?.setNoInternetError {
            mRetryView?.setVisible(false)
            mProgramsExploreProgress?.setVisible(true)
            mWvRedirection?.reload()
        }
    }

    /**
     * Listener
     */
    override fun onBackPressed() = when {
        // Returning true tells the activity the back press was handled; false lets it apply its
        // default behaviour.
        mWvRedirection?.canGoBack() == true -> {
            mWvRedirection?.goBack()
            true
        }
        else -> false
    }

    override fun getViewId() = R.layout.fragment_explore_programs

    override fun keyBucket(): String? = null

}
