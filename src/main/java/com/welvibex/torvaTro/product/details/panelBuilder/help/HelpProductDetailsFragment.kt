package com.welvibex.torvaTro.product.details.panelBuilder.help

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.FAQ
import com.welvibex.torvaTro.base.model.LiveDataState
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.faq.faqDetails.FAQDetailsActivity
import com.welvibex.torvaTro.more.callMenu.CallMenuActivity
import com.welvibex.torvaTro.product.ProductActivity
import com.welvibex.torvaTro.product.details.panelBuilder.GoToRangeCatalogHelper
import com.welvibex.torvaTro.product.details.panelBuilder.GoToRangeCatalogHelperImpl
import com.welvibex.torvaTro.product.details.panelBuilder.help.moreVideos.MoreVideosActivity
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.torvaTro.videoPlayer.YoutubeVideoPlayerActivity
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentProductDetailsHelpBinding

/**
 * Help tab for one product: range and catalog buttons, how-to videos filtered by type, product
 * FAQs, and call and chat actions.
 */
class HelpProductDetailsFragment :
    BaseFragment<FragmentProductDetailsHelpBinding>(FragmentProductDetailsHelpBinding::inflate),
    GoToRangeCatalogHelper by GoToRangeCatalogHelperImpl() {
    private val faqViewModel: HelpFAQViewModel by viewModels()


    override fun getViewId(): Int = R.layout.fragment_product_details_help
    override val screenName: AnalyticConstants.Page
        get() = AnalyticConstants.Page.PAGE_PRODUCT_DETAILS
    override val screenCategory1: AnalyticConstants.PageCategory1
        get() = AnalyticConstants.PageCategory1.Products
    override val screenCategory2: AnalyticConstants.PageCategory2
        get() = AnalyticConstants.PageCategory2.UNDEFINED

    /**
     * Throws if the fragment was created without a Product under PRODUCT. Use newInstance to
     * supply it.
     */
    private val product by lazy { requireArguments().getParcelable<Product>(PRODUCT)!! }

    companion object {
        const val PRODUCT = "product"

        private const val HOW_TO_VIDEO = "How to video"
        fun newInstance(product: Product): HelpProductDetailsFragment {
            val bundle = Bundle()
            bundle.putParcelable(PRODUCT, product)
            val fragment = HelpProductDetailsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onResume() {
        // The container is re-laid out on every resume, before the base class resumes.
        binding.helpContainer.requestLayout()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Open Range catalog
        initRangeCatalogButtons(
            product = product,
            rangeButton = binding.gotoRange,
            catalogButton = binding.gotoCatalog
        )
        // Open How to video if exists
        val videos = product.videos?.filter { it.type == HOW_TO_VIDEO }
        // When the product has no video list, the video views keep their layout defaults.
        if (videos != null) {
            // The progress bar is shared with FAQ loading. Whichever of this block and the FAQ
            // observer runs last decides its visibility.
            binding.progressbar.setVisible(videos.isNotEmpty())
            if (videos.isNotEmpty()) {
                val video = videos.first()
                initInstallGuideGroupUI(video)
                // The extra-videos section is set up only when there is more than one how-to
                // video. Otherwise moreVideosGroup is never made visible here.
                if (videos.size > 1) initMoreVideos(videos)
            }
        }
        
        // Initialize FAQs
        initFaqs()
        
        // Set up click listeners
        setupClickListeners()
    }
    
    
    private fun initFaqs() {
        // The fetch starts before observing. LiveData hands the latest state to a new active
        // observer, so a result that arrives early is not lost.
        faqViewModel.fetchProductFAQs(product.productId)
        
        faqViewModel.faqState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is LiveDataState.Loading -> {
                    binding.progressbar.visible()
                    binding.faqLayoutContainer.gone()
                }
                is LiveDataState.Success -> {
                    binding.progressbar.gone()
                    if (state.data.isEmpty()) {
                        binding.faqLayoutContainer.gone()
                    } else {
                        binding.faqLayoutContainer.visible()
                        setupFaqRecyclerView(state.data)
                    }
                }
                is LiveDataState.Error -> {
                    binding.progressbar.gone()
                    binding.faqLayoutContainer.gone()
                }
            }
        }
    }
    
    private fun setupClickListeners() {
        binding.apply {
            (View.OnClickListener {
                when (it.id) {
                    R.id.btnCall -> startActivity(CallMenuActivity.newIntent(requireActivity()))
                    // Does nothing when the host is not a ProductActivity or has no
                    // supportManager.
                    R.id.btnChat -> (activity as? ProductActivity)?.supportManager?.launchLiveChat(baseActivity) { }
                    R.id.tvSeeAllFaqs -> handleSeeAllFaqsClick()
                }
            }).let { clickListener ->
                btnCall.setOnClickListener(clickListener)
                btnChat.setOnClickListener(clickListener)
                tvSeeAllFaqs.setOnClickListener(clickListener)
            }
        }
    }
    
    private fun handleSeeAllFaqsClick() {
        // Uses the last emitted state. While loading, after an error, or with an empty list, the
        // click does nothing.
        val currentData = (faqViewModel.faqState.value as? LiveDataState.Success)?.data
        if (!currentData.isNullOrEmpty()) {
            (activity as? ProductActivity)?.pushAnimated(
                R.id.container,
                SeeAllFAQsFragment.newInstance(product, currentData),
                addToBackStack = true
            )
        }
    }
    
    private fun setupFaqRecyclerView(faqList: List<FAQ>) {
        // Each Success emission builds a new adapter and replaces the previous one, along with its
        // click listener.
        val adapter = HelpFaqAdapter(faqList)
        binding.faqRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            this.adapter = adapter
        }
        adapter.onItemClickListener = { selectedFaq ->
            // Open the details of the selected FAQ
            startActivity(FAQDetailsActivity.getIntent(requireContext(), selectedFaq, null, null))
        }
    }

    private fun initMoreVideos(videos: List<Product.Picture>) {
        // "View all" is shown only when there are more than 6 videos
        binding.viewAllVideosHelpProductDetails.setVisible(videos.size > 6)

        val moreVideoAdapter =
            MoreVideosAdapter(videos.take(6).takeLast(5)) // Take max 6 then if empty no exception
        binding.moreVideosRecycler.adapter = moreVideoAdapter
        moreVideoAdapter.onItemClickListener = {
            startActivity(
                requireActivity().run {
                    YoutubeVideoPlayerActivity.newIntent(this, it)
                },
            )
        }

        binding.viewAllVideosHelpProductDetails.setOnClickListener {
            Analytics55.logEvent(A55Event.MoreVideosEventPB(product.productId))

            startActivity(
                requireActivity().run {
                    MoreVideosActivity.newIntent(
                        this,
                        product,
                    )
                },
            )
        }
        binding.moreVideosGroup.visible()
    }

    private fun initInstallGuideGroupUI(video: Product.Picture) {
        binding.progressbar.gone()
        binding.installGuideGroup.visible()
        binding.videoThumbHelpProductDetails.loadImage(video.fetchYoutubeThumbnail())
        binding.videoTitle.text = video.title
        binding.mainVideoCardView.setOnClickListener {
            Analytics55.logEvent(
                A55Event.VideoViewStartedEventPB(
                    product.productId,
                    video.youtubeId,
                    video.title,
                    video.url ?: "",
                ),
            )

            this.startActivity(
                requireActivity().run {
                    YoutubeVideoPlayerActivity.newIntent(
                        this,
                        video.youtubeId,
                        isVideoFullScreen = true,
                    )
                },
            )
        }
    }

    override fun keyBucket(): String? = null

}
