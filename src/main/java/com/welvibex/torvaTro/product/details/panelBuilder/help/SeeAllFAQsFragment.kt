/*
 * Shows a product's FAQs on one screen. newInstance packs a Product and an FAQ list into the
 * arguments bundle, and the lazy product and faqList properties read them back on first use.
 * onViewCreated then sets up, in this order, the toolbar, the product header card, an embedded
 * chat fragment and the FAQ list. The header and the chat fragment both read the same product, and
 * tapping an FAQ opens its details screen.
 */
package com.welvibex.torvaTro.product.details.panelBuilder.help

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.model.FAQ
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.faq.faqDetails.FAQDetailsActivity
import com.welvibex.torvaTro.range.preactivechat.PreactiveChatFragment
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentSeeAllFaqsBinding

class SeeAllFAQsFragment :
    BaseFragment<FragmentSeeAllFaqsBinding>(FragmentSeeAllFaqsBinding::inflate) {

    /**
     * Analytics page and categories for this screen; the same three values are also passed to the
     * embedded chat fragment.
     */
    override val screenName: AnalyticConstants.Page
        get() = AnalyticConstants.Page.PAGE_FAQ_LIST
    override val screenCategory1: AnalyticConstants.PageCategory1
        get() = AnalyticConstants.PageCategory1.FAQ
    override val screenCategory2: AnalyticConstants.PageCategory2
        get() = AnalyticConstants.PageCategory2.UNDEFINED

    /**
     * Read once from the arguments. From API 33 the typed getParcelable is used; below it the
     * untyped one with a safe cast, so a value of the wrong type becomes null. The !! throws if
     * there is no Product under EXTRA_PRODUCT, so the fragment must be created through
     * newInstance.
     */
    private val product by lazy {
        val bundle = requireArguments()
        val parcelable = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(EXTRA_PRODUCT, Product::class.java)
        } else {
            bundle.getParcelable<Parcelable>(EXTRA_PRODUCT) as? Product
        }
        parcelable!!
    }

    /**
     * A missing list yields an empty list, so the RecyclerView shows no rows instead of failing.
     */
    private val faqList by lazy {
        val bundle = requireArguments()
        val list = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelableArrayList(EXTRA_FAQ_LIST, FAQ::class.java)
        } else {
            bundle.getParcelableArrayList<FAQ>(EXTRA_FAQ_LIST)
        }
        list ?: emptyList<FAQ>()
    }

    override fun getViewId(): Int = R.layout.fragment_see_all_faqs

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupProductHeader()
        setupChatFragment()
        setupFaqRecyclerView(faqList)

    }

    private fun setupToolbar() {
        binding.seeAllFaqsToolbar.visible()
        // Makes this fragment's toolbar the activity's action bar, so the title and up arrow set
        // below appear on it. The navigation click goes through onBackPressedDispatcher, so any
        // registered back callbacks get the press first.
        baseActivity.setSupportActionBar(binding.seeAllFaqsToolbar)
        baseActivity.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getSydalioString(R.string.mysa_products_faqs)
        }
        binding.seeAllFaqsToolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Apply edge-to-edge for the toolbar container
        (binding.seeAllFaqsToolbar.parent as? View)?.applyEdgeToEdgeInsetsCompat()
        // Apply edge-to-edge for root
        binding.root.applyEdgeToEdgeInsetsCompat(
            top = false,
            bottom = true
        )
    }

    private fun setupProductHeader() {
        // The title shows the raw productId. The image is loaded only when pictureUrl is non-null;
        // otherwise cardImage keeps what the layout gives it.
        binding.cardTitle.text = product.productId
        binding.cardDescription.text = product.shortDescription
        product.pictureUrl?.let { pictureUrl ->
            binding.cardImage.loadImage(pictureUrl)
        }
    }


    private fun setupChatFragment() {
        // childFragmentManager ties the chat fragment to this fragment's lifecycle. replace swaps
        // out any fragment already in chat_root. The chat receives the product's range id and name
        // plus this screen's analytics values.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.chat_root,
                PreactiveChatFragment.newInstance(
                    product.parentRangeId,
                    product.parentRangeName,
                    screenName,
                    screenCategory1,
                    screenCategory2
                )
            )
            .commit()
    }

    private fun setupFaqRecyclerView(data: List<FAQ>) {
        // The adapter gets the whole list. Each tap starts FAQDetailsActivity with the tapped FAQ
        // and null for the other two arguments.
        val adapter = HelpFaqAdapter(data)
        binding.faqRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            this.adapter = adapter
        }
        adapter.onItemClickListener = { faq ->
            startActivity(
                FAQDetailsActivity.getIntent(
                    requireContext(),
                    faq,
                    null,
                    null
                )
            )
        }
    }

    override fun keyBucket(): String? {
        return null
    }

    companion object {
        private const val EXTRA_PRODUCT = "extra_product"
        private const val EXTRA_FAQ_LIST = "extra_faq_list"

        /**
         * faqList is copied into an ArrayList because putParcelableArrayList needs one. The keys
         * match those read by the lazy properties above.
         */
        fun newInstance(product: Product, faqList: List<FAQ>): SeeAllFAQsFragment {
            val fragment = SeeAllFAQsFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(EXTRA_PRODUCT, product)
                putParcelableArrayList(EXTRA_FAQ_LIST, ArrayList(faqList))
            }
            return fragment
        }
    }
}
