/*
 * Lists FAQs for a query and type, or the user's favorite FAQs, and opens a detail screen when one
 * is tapped. One of the newInstance factories packs the inputs into the arguments bundle.
 * onViewCreated unpacks them, attaches to the injected presenter and requests the list. onStart
 * loads favorites, sets up the toolbar and empty state, and embeds a chat fragment when a range
 * was given. The presenter answers through showProgress, onGetFAQSuccessful and onGetFAQError, and
 * it is detached in onDestroyView.
 */
package com.welvibex.torvaTro.faq.faqList

import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.FAQ
import com.welvibex.torvaTro.base.model.Range
import com.welvibex.torvaTro.faq.FAQType
import com.welvibex.torvaTro.faq.faqDetails.FAQDetailsActivity
import com.welvibex.torvaTro.range.preactivechat.PreactiveChatFragment
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentFaqListBinding
import javax.inject.Inject

class FAQListFragment : BaseFragment<FragmentFaqListBinding>(FragmentFaqListBinding::inflate), FAQListMVPView {

    @Inject
    lateinit var faqListPresenter: FAQListPresenter
    /**
     * Owned by the fragment rather than its view, so loaded items survive view recreation;
     * onViewCreated relies on this when it checks isEmpty before fetching.
     */
    private val faqListAdapter = FAQListAdapter()
    private var queryValue: String? = null
    private var faqType: FAQType? = null
    private var description: String? = null
    private var title: String? = null
    private var range: Range? = null

    companion object {
        private const val EXTRA_DESCRIPTION = "description"
        private const val EXTRA_FAQ_QUERY_VALUE = "query value"
        private const val EXTRA_FAQ_TYPE = "faq type"
        private const val EXTRA_RANGE = "range"
        private const val EXTRA_TITLE = "title"

        fun newInstance(
            queryValue: String,
            faqType: FAQType,
            description: String? = null,
            title: String? = null
        ) = FAQListFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_FAQ_QUERY_VALUE, queryValue)
                putSerializable(EXTRA_FAQ_TYPE, faqType)
                putString(EXTRA_DESCRIPTION, description)
                putString(EXTRA_TITLE, title)
            }
        }

        fun newInstance(
            range: Range,
            queryValue: String,
            faqType: FAQType,
            description: String? = null,
            title: String? = null
        ) = FAQListFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_FAQ_QUERY_VALUE, queryValue)
                putSerializable(EXTRA_FAQ_TYPE, faqType)
                putString(EXTRA_DESCRIPTION, description)
                putString(EXTRA_TITLE, title)
                putParcelable(EXTRA_RANGE, range)
            }
        }

        /**
         * Only the type is stored, so the query value, title, description and range all read back
         * as null.
         */
        fun newFavoriteInstance() =
            FAQListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(EXTRA_FAQ_TYPE, FAQType.MY_FAVORITE_FAQ)
                }
            }
    }

    override fun getViewId(): Int = R.layout.fragment_faq_list

    override fun keyBucket(): String? = null

    /**
     * Computed on each read from faqType, which stays null until onViewCreated reads the
     * arguments, so an earlier read gives PAGE_FAQ_LIST.
     */
    override val screenName: AnalyticConstants.Page get() {
        return when (faqType) {
            FAQType.MY_FAVORITE_FAQ -> AnalyticConstants.Page.PAGE_MY_FAQ_LIST
            FAQType.GENERIC_SEARCH_FAQ -> AnalyticConstants.Page.PAGE_SEARCH_RESULTS
            else -> AnalyticConstants.Page.PAGE_FAQ_LIST
        }
    }

    override val screenCategory1 get() = AnalyticConstants.PageCategory1.FAQ
    override val screenCategory2 get() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run here, before onViewCreated touches the lateinit presenter; reading it
        // uninitialized would throw.
        appComponent()?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        faqListPresenter.attachView(this)

        // The range is read only when present. From API 33 the typed getParcelable is used; older
        // versions use a safe cast, so a value of another type leaves range null.
        if (arguments?.containsKey(EXTRA_RANGE) == true) {
            range =
                if (SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) arguments?.getParcelable(
                    EXTRA_RANGE,
                    Range::class.java
                )
                else arguments?.getParcelable<Parcelable>(EXTRA_RANGE) as? Range
        }
        queryValue = arguments?.getString(EXTRA_FAQ_QUERY_VALUE)
        faqType =
            if (SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) arguments?.getSerializable(
                EXTRA_FAQ_TYPE,
                FAQType::class.java
            )
            else arguments?.getSerializable(EXTRA_FAQ_TYPE) as? FAQType
        description = arguments?.getString(EXTRA_DESCRIPTION)
        title = arguments?.getString(EXTRA_TITLE)

        // The header is hidden by default and shown only when a title was passed; a trailing
        // "_APC" is removed, so "Cards_APC" displays as "Cards".
        binding.viewProductHeader.headerLayout.gone()
        title?.let {
            binding.viewProductHeader.headerLayout.visible()
            binding.viewProductHeader.headerName.text = it.removeSuffix("_APC")
            binding.viewProductHeader.headerDescription.text = description
        }

        binding.faqList.run {
            setHasFixedSize(true)
            adapter = faqListAdapter
        }

        // Favorites are fetched in onStart instead. Other types fetch only when the adapter is
        // empty, so a recreated view reuses the items already loaded; the non-null assertions
        // require that a query value and type were supplied.
        if (faqType != FAQType.MY_FAVORITE_FAQ)
            if (faqListAdapter.isEmpty())
                faqListPresenter.getFAQList(queryValue!!, faqType!!)

        // Each tap opens details with the tapped FAQ plus this screen's type and range. It then
        // logs view-item and FAQ-click events (using an empty id when the FAQ has none) and a VIEW
        // event labelled with the id.
        faqListAdapter.listener = { _, faq ->
            baseActivity.startActivityAnimated(
                FAQDetailsActivity.getIntent(
                    requireActivity(),
                    faq,
                    faqType,
                    range
                )
            )

            Analytics55.logEvent(A55Event.ViewItem(faq))
            Analytics55.logEvent(A55Event.FaqClick(faq.id ?: ""))

            trackEvent(
                eventCategory = AnalyticConstants.Category.FAQ,
                eventAction = AnalyticConstants.Action.VIEW,
                eventLabel = faq.id
            )
        }
        (binding.favoriteFaqsToolbar.parent as? View)?.applyEdgeToEdgeInsetsCompat()
        binding.root.applyEdgeToEdgeInsetsCompat(false, bottom = true)
    }

    override fun onStart() {
        super.onStart()
        // Search results get no toolbar and the chat container is hidden; every other type shows
        // the toolbar with an up arrow, titled "my FAQs" for favorites.
        if (faqType != FAQType.GENERIC_SEARCH_FAQ) {
            if (faqType == FAQType.MY_FAVORITE_FAQ)
                // Runs on every start, so favorites are refetched each time the screen returns to
                // the foreground.
                faqListPresenter.getFavoriteFAQList()

            binding.favoriteFaqsToolbar.visibility = View.VISIBLE
            baseActivity.setSupportActionBar(binding.favoriteFaqsToolbar)
            baseActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            if (faqType == FAQType.MY_FAVORITE_FAQ)
                baseActivity.supportActionBar!!.title = getSydalioString(R.string.my_faqs)
            else
                baseActivity.supportActionBar!!.title = getSydalioString(R.string.title_FAQ)

            when (screenName) {
                AnalyticConstants.Page.PAGE_SEARCH_RESULTS -> {
                    binding.iconEmpty.setImageResource(R.drawable.icon_search_empty_accounts)
                    binding.emptyTextFaq.text = getSydalioString(R.string.nothing_found)
                }

                else -> {
                    binding.iconEmpty.setImageResource(R.drawable.icon_empty_list)
                    binding.emptyTextFaq.text = getSydalioString(R.string.No_content_to_show)
                }
            }
        } else {
            binding.chatRoot.gone()
        }

        // When a range exists, a chat fragment carrying this screen's analytics page and
        // categories fills chat_root; replace swaps out any earlier instance on repeated starts
        // instead of stacking them.
        range?.let {
            childFragmentManager.beginTransaction().replace(
                R.id.chat_root,
                PreactiveChatFragment.newInstance(
                    range = it,
                    analyticsPage = screenName,
                    analyticsPageCategory1 = screenCategory1,
                    analyticsPageCategory2 = screenCategory2
                )
            ).commit()
        }
    }


    override fun onDestroyView() {
        // Pairs with the attach in onViewCreated, giving each view lifetime exactly one attach and
        // one detach.
        faqListPresenter.detachView()
        super.onDestroyView()
    }


    override fun showProgress(show: Boolean) {
        binding.mProgressBar.setVisible(show)
    }

    /**
     * For a generic search, logs the query (empty when null) with the unfiltered result count; for
     * example, 5 results with 2 blank titles log 5 but display 3.
     */
    override fun onGetFAQSuccessful(listFAQ: List<FAQ>) {
        if (faqType == FAQType.GENERIC_SEARCH_FAQ) Analytics55.logEvent(
            A55Event.Search(
                queryValue ?: "",
                listFAQ.size,
                "FAQs"
            )
        )
        binding.faqList.visibility = View.VISIBLE
        faqListAdapter.setList(listFAQ.filter { !it.title.isNullOrBlank() })

        // Based on the filtered list, so results whose titles are all blank still show the empty
        // view.
        binding.emptyViewFaqs.setVisible(faqListAdapter.isEmpty())
    }

    /**
     * The retry action hides the retry view and repeats the fetch with the stored query and type,
     * both of which must be non-null.
     */
    override fun onGetFAQError(throwable: Throwable) {
        binding.retryView.setError(throwable) {
            binding.retryView.setVisible(false)
            faqListPresenter.getFAQList(queryValue!!, faqType!!)
        }
    }

}
