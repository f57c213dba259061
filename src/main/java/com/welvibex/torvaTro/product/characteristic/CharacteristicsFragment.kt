/*
 * Shows a product's characteristics screen from values that newInstance packs into the fragment
 * arguments. It renders a header with the commercial reference and the HTML-converted short
 * description, plus a list of characteristic categories. onViewCreated inflates its own binding
 * into the base class's content container, reads the arguments back, and switches between the list
 * and an empty view. Tapping a list entry that carries a non-empty link records an analytics event
 * and opens the link with an ACTION_VIEW intent.
 */
package com.welvibex.torvaTro.product.characteristic

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spanned
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.base.model.CharacteristicCategories
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.fromHtml
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentCharacteristicsBinding
import io.reactivex.disposables.CompositeDisposable

class CharacteristicsFragment : BaseToolbarFragment() {
    override val screenName: Page get() {
        return Page.PAGE_PRODUCT_DESCRIPTION
    }

    override val screenCategory1: PageCategory1? get() {
        return PageCategory1.Products
    }

    override val screenCategory2: PageCategory2? get() {
        return PageCategory2.UNDEFINED
    }

    override fun keyBucket() = "torvaTroAppSelectOffer"


    private val disp = CompositeDisposable()
    /**
     * Assigned in onViewCreated, so reading it before that point throws because it is lateinit.
     */
    private lateinit var fragmentBinding: FragmentCharacteristicsBinding


    companion object {

        private const val KEY_COMMERCIAL_REFERENCE = "ARG_COMMERCIAL_REFERENCE"
        private const val KEY_SHORT_DESCRIPTION = "ARG_SHORT_DESCRIPTION"
        private const val KEY_CATEGORIES = "categories"

        /**
         * The keys written here must match the ones read back in onViewCreated. The categories go
         * in as a parcelable list, so each element has to be Parcelable.
         */
        fun newInstance(product: Product) = CharacteristicsFragment().apply {
            val bundle = Bundle()
            bundle.putString(KEY_COMMERCIAL_REFERENCE, product.commercialReference)
            bundle.putString(KEY_SHORT_DESCRIPTION, product.shortDescription)
            bundle.putParcelableArrayList(KEY_CATEGORIES, product.characteristicCategories)
            arguments = bundle
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inflates into the base class's content container with attachToRoot true, so the toolbar
        // that the base class owns stays in place around it.
        fragmentBinding = FragmentCharacteristicsBinding.inflate(layoutInflater, binding.content, true)

        setTitle(R.string.characteristics)
        setDisplayHomeAsUpEnabled()

        // getString returns the "" default when the key is absent, and yields null only when
        // arguments itself is null.
        val commercialReference = arguments?.getString(KEY_COMMERCIAL_REFERENCE, "")
        val shortDescription: Spanned? =
                arguments?.getString(KEY_SHORT_DESCRIPTION, "")?.fromHtml()

        // Because of the "" default, this check fails only when arguments is null or fromHtml
        // returns null, so an empty description still shows the header.
        if (shortDescription != null) {
            fragmentBinding.viewProductHeader.headerLayout.visibility = android.view.View.VISIBLE
            fragmentBinding.viewProductHeader.headerName.text = commercialReference
            fragmentBinding.viewProductHeader.headerDescription.text = shortDescription
        }

        val categories: ArrayList<CharacteristicCategories>? = arguments?.getParcelableArrayList(KEY_CATEGORIES)

        // A null list and an empty list both take the else branch and show the empty view.
        if (!categories.isNullOrEmpty()) {
            fragmentBinding.recyclerView.visibility = android.view.View.VISIBLE
            fragmentBinding.emptyView.visibility = android.view.View.GONE

            @Suppress("UNCHECKED_CAST")
            val adapter = CharacteristicsAdapter()
            adapter.setCharacteristics(categories)
            // The adapter passes a link string to this listener. Empty strings are dropped, so no
            // intent is built from an empty URI.
            adapter.listener = {
                if (it.isNotEmpty()) {
                    trackEvent(Category.CHARACTERISTICS, Action.VIEW, it)
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                    startActivity(browserIntent)
                }
            }

            fragmentBinding.recyclerView.adapter = adapter
        } else {
            fragmentBinding.recyclerView.visibility = android.view.View.GONE
            fragmentBinding.emptyView.visibility = android.view.View.VISIBLE
        }

        // Applies only the top system inset to the root and leaves the bottom edge unpadded.
        fragmentBinding.root.applyEdgeToEdgeInsetsCompat(bottom = false, top = true)
    }

    override fun onDestroyView() {
        disp.clear()
        super.onDestroyView()
    }

    override fun getContentViewId() = R.layout.fragment_characteristics
}
