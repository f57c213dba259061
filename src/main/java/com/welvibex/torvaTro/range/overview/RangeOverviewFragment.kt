/*
 * Shows a Range's descriptive texts as an HTML page in a WebView inside the base toolbar screen.
 * newInstance stores the Range in the fragment arguments under EXTRA_RANGE. onViewCreated reads it
 * back, inflates this layout into the toolbar layout's content container, and sets the title and
 * up navigation. It then builds the page with buildHtmlPage and loads it into the WebView. The
 * page holds the STYLE_CSS_OVERVIEW stylesheet plus one title and description block for each Range
 * text that is present, while the screen properties and keyBucket describe this screen to the base
 * class.
 */
package com.welvibex.torvaTro.range.overview

import android.os.Build
import android.os.Bundle
import android.view.View
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.model.Range
import com.welvibex.torvaTro.html.html
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentBaseToolbarBinding
import com.welvibex.qrcode.tocase.databinding.FragmentRangeOverviewBinding

class RangeOverviewFragment : BaseToolbarFragment() {
    /**
     * Set only in onViewCreated, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragmentBinding: FragmentRangeOverviewBinding

    override val screenName: AnalyticConstants.Page get() = AnalyticConstants.Page.PAGE_OFFER_DESCRIPTION
    override val screenCategory1 get() = AnalyticConstants.PageCategory1.Products
    override val screenCategory2 get() = AnalyticConstants.PageCategory2.UNDEFINED
    override fun keyBucket(): String {
        return "torvaTroAppSelectOffer"
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_range_overview
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inflates into the base toolbar layout's content container and attaches it there.
        fragmentBinding = FragmentRangeOverviewBinding.inflate(
            layoutInflater,
            binding.content,
            true
        )
        setTitle(R.string.overview)
        setDisplayHomeAsUpEnabled()

        // API 33 added the class-typed getParcelable, and older versions use the generic overload.
        // In both branches the !! throws NullPointerException when there are no arguments or no
        // Range under EXTRA_RANGE, so the fragment must be built through newInstance.
        val selectedRange = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable(
                EXTRA_RANGE,
                Range::class.java
            )!!
        } else {
            arguments?.getParcelable<Range>(EXTRA_RANGE)!!

        }

        fragmentBinding.descriptionWebView.settings.javaScriptEnabled = true
        fragmentBinding.descriptionWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        // The page is handed over as a string with its MIME type and encoding. Both the base URL
        // and the history URL are null.
        fragmentBinding.descriptionWebView.loadDataWithBaseURL(
            null,
            buildHtmlPage(selectedRange),
            "text/html",
            "UTF-8",
            null
        )

        fragmentBinding.root.applyEdgeToEdgeInsetsCompat(false, bottom = true)
    }

    /**
     * A section is written only for a field that is neither null nor empty. If all three fields
     * are empty, the body stays empty and only the styled white background shows.
     */
    private fun buildHtmlPage(range: Range): String = html {
        head {
            +STYLE_CSS_OVERVIEW
        }
        body {
            // The presentation section appears when either part is non-empty. With presentation1 =
            // "A" and presentation2 = null, the description becomes "A<br>".
            if (!range.presentation1.isNullOrEmpty() || !range.presentation2.isNullOrEmpty()) {
                div(CLASS_TITLE) { +getString(R.string.offer_rangePresentation) }
                div(CLASS_DESCRIPTION) { +"${range.presentation1 ?: ""}<br>${range.presentation2 ?: ""}" }
            }
            if (!range.benefits.isNullOrEmpty()) {
                div(CLASS_TITLE) { +getString(R.string.benefits) }
                div(CLASS_DESCRIPTION) { +(range.benefits ?: "") }
            }
            if (!range.rangeApplication.isNullOrEmpty()) {
                div(CLASS_TITLE) { +getString(R.string.offer_rangeApplication) }
                div(CLASS_DESCRIPTION) { +(range.rangeApplication ?: "") }
            }
        }
    }.toString()

    companion object {
        private const val EXTRA_RANGE = "range"
        private const val CLASS_TITLE = "title"
        private const val CLASS_DESCRIPTION = "description"

        // The ${"#42b4e6"} template only inserts a literal, so the string is still a compile-time
        // constant that can be used as a const val.
        private const val STYLE_CSS_OVERVIEW = """<style>
                                                    @font-face {
                                                        font-family: nunito_regular;
                                                        src: url("file:///android_asset/font/nunito_regular.ttf")
                                                    }

                                                    body {
                                                        background-color: white;
                                                        margin: 0;
                                                    }

                                                    div.title {
                                                        background-color: #f7f7f7;
                                                        color: ${"#42b4e6"};
                                                        text-transform: uppercase;
                                                        font-family: nunito_regular;
                                                        font-size: 20px;
                                                        margin: 0 0 10px 0;
                                                        padding: 16px 16px 13px 16px;
                                                    }

                                                    div.description {
                                                        margin-left: 8px;
                                                        margin-right: 8px;
                                                    }

                                                </style>"""

        // The arguments written here are exactly what onViewCreated reads back, and they are
        // restored with the fragment when it is recreated.
        fun newInstance(range: Range) = RangeOverviewFragment().apply {
            arguments = Bundle()
            arguments?.putParcelable(EXTRA_RANGE, range)
        }
    }
}
