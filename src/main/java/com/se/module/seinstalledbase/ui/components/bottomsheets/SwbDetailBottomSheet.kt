/*
 * Shows one switchboard asset, passed in at construction, in a bottom sheet. onViewCreated fills
 * labels and summary fields from that asset, and two view models later refine them. initViewModel
 * runs from onCreateView: it picks real or mock repositories, builds ProductViewModel and
 * AssetViewModel scoped to this sheet, and registers the observers that update the views. It must
 * run before onViewCreated and onResume, because both call into those view models. The product
 * search fills the image pager or a fallback image, the asset detail fills model, brand,
 * last-modified time and the document count, and the documents row becomes clickable only once a
 * count is shown.
 */
package com.se.module.seinstalledbase.ui.components.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import com.dynatrace.android.callback.Callback
import com.google.android.material.tabs.TabLayoutMediator
import com.se.module.seinstalledbase.R
import com.se.module.seinstalledbase.databinding.SeinstalledbaseBottomsheetSwbdetailBinding
import com.se.module.seinstalledbase.helpers.AuthHelper
import com.se.module.seinstalledbase.models.Asset
import com.se.module.seinstalledbase.models.AssetStatus
import com.se.module.seinstalledbase.models.AssetType
import com.se.module.seinstalledbase.networks.repositories.AssetRepository
import com.se.module.seinstalledbase.networks.repositories.IAssetRepository
import com.se.module.seinstalledbase.networks.repositories.IProductRepository
import com.se.module.seinstalledbase.networks.repositories.ProductRepository
import com.se.module.seinstalledbase.networks.repositories.mock.MockAssetRepository
import com.se.module.seinstalledbase.networks.repositories.mock.MockProductRepository
import com.se.module.seinstalledbase.ui.base.BaseSEInstalledBaseActivity
import com.se.module.seinstalledbase.ui.base.BaseSEInstalledBaseBottomSheet
import com.se.module.seinstalledbase.ui.screens.common.AssetImagePagerAdapter
import com.se.module.seinstalledbase.utils.formatData
import com.se.module.seinstalledbase.utils.loadImage
import com.se.module.seinstalledbase.utils.setVisible
import com.se.module.seinstalledbase.utils.toDate
import com.se.module.seinstalledbase.viewmodels.AssetViewModel
import com.se.module.seinstalledbase.viewmodels.AssetViewModel.AssetViewModelFactory
import com.se.module.seinstalledbase.viewmodels.ProductViewModel
import com.se.module.seinstalledbase.viewmodels.ProductViewModel.ProductViewModelFactory

class SwbDetailBottomSheet(
    private val activity: BaseSEInstalledBaseActivity? = null,
    private val swbAsset: Asset = Asset(type = "", commercialReference = "", id = "", siteId = "", status = ""),
) : BaseSEInstalledBaseBottomSheet(), View.OnClickListener {
    /**
     * Built on first access, which is in onCreateView, from the fragment's layoutInflater. NONE
     * skips locking because lifecycle callbacks and LiveData observers all run on the main thread.
     */
    private val binding: SeinstalledbaseBottomsheetSwbdetailBinding by lazy(LazyThreadSafetyMode.NONE) {
        SeinstalledbaseBottomsheetSwbdetailBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Set in initViewModel. Any use before onCreateView would throw an uninitialized-property
     * error.
     */
    private lateinit var productViewModel: ProductViewModel
    private lateinit var assetViewModel: AssetViewModel
    /**
     * The adapter and mediator are assigned only when a product search returns a non-empty picture
     * list.
     */
    private lateinit var assetImagePagerAdapter: AssetImagePagerAdapter
    private lateinit var tabLayoutMediator: TabLayoutMediator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the dialog is built, so the sheet's style applies to it.
        setStyle(
            STYLE_NORMAL,
            R.style.seinstalledbaseBottomSheetDialogStyle
        )
        // Recreated by the system (rotation, process restore): the switchboard asset is gone, so close.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // View models and observers must exist before onViewCreated calls bindAssetImages and
        // before onResume calls fetchAssetDetail.
        initViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each caption is its resource string with a colon appended.
        binding.txtSwbStatus.text =
            resources.getString(R.string.seinstalledbase_asset_lbl_status) + ":"
        binding.txtSerialNumber.text =
            resources.getString(R.string.seinstalledbase_device_scanned_sno) + ":"
        binding.txtModel.text =
            resources.getString(R.string.seinstalledbase_asset_lbl_model) + ":"
        binding.txtCommRef.text =
            resources.getString(R.string.seinstalledbase_asset_lbl_commercial_reference) + ":"
        binding.txtBrand.text =
            resources.getString(R.string.seinstalledbase_asset_lbl_brand) + ":"
        binding.txtInstalled.text =
            resources.getString(R.string.seinstalledbase_asset_lbl_installed) + ":"
        binding.txtLastModified.text =
            resources.getString(R.string.seinstalledbase_asset_lbl_last_modified) + ":"
        val noData =
            context?.resources?.getString(R.string.seinstalledbase_message_no_data)

        binding.txtSwbName.text = swbAsset.name

        // Compares the raw status string with each AssetStatus's SWB API value. Any other value
        // leaves the status chip and its text as the layout defines them.
        when (swbAsset.status) {
            AssetStatus.MANUFACTURED.apiParam(AssetType.SWB) -> null.also {
                binding.txtSwbStatusValue.text =
                    resources.getString(R.string.seinstalledbase_swb_tab_manufactured)
                // For manufactured assets, the last-modified caption is replaced by the
                // manufactured label, while the value beside it still shows the formatted time.
                binding.txtLastModified.text =
                    resources.getString(R.string.seinstalledbase_swb_tab_manufactured)
                binding.txtSwbStatusValue.background =
                    AppCompatResources.getDrawable(
                        view.context,
                        R.drawable.bg_chip_complete
                    )
                binding.txtSwbStatusValue.setTextColor(
                    AppCompatResources.getColorStateList(
                        view.context,
                        R.color.seui_primary_active
                    )
                )
                binding.txtLastModifiedValue.text =
                    (swbAsset.lastModifiedTime?.toDate()?.formatData() ?: noData)
            }

            AssetStatus.PENDING.apiParam(AssetType.SWB) -> {
                binding.txtSwbStatusValue.text =
                    resources.getString(R.string.seinstalledbase_swb_tab_inprogress)
                // Restores the normal caption in the pending case.
                binding.txtLastModified.text = resources.getString(R.string.seinstalledbase_asset_lbl_last_modified) + ":"
                binding.txtSwbStatusValue.background =
                    AppCompatResources.getDrawable(
                        view.context,
                        R.drawable.bg_chip_incomplete
                    )
                binding.txtSwbStatusValue.setTextColor(
                    AppCompatResources.getColorStateList(
                        view.context,
                        R.color.seui_white
                    )
                )
                binding.txtLastModifiedValue.text =
                    (swbAsset.lastModifiedTime?.toDate()?.formatData() ?: noData)
            }
        }
        // A null or blank serial number shows the no-data text.
        if (!swbAsset.serialNumber.isNullOrBlank()) {
            binding.txtSerialNumberValue.text = swbAsset.serialNumber
        } else
            binding.txtSerialNumberValue.text = noData
        binding.txtCommRefValue.text = swbAsset.commercialReference
        binding.txtModelValue.text = swbAsset.model ?: noData
        binding.txtBrandValue.text = swbAsset.brand ?: noData
        // A missing installation date falls back to the no-data text. The asset detail observer
        // later rewrites this from the same summary field.
        binding.txtInstalledValue.text =
            (swbAsset.installationDate?.toDate()?.formatData() ?: noData)
        bindAssetImages()
    }

    override fun onResume() {
        super.onResume()
        // Hidden on every resume until fetchAssetDetail or one of the asset observers supplies a
        // count.
        binding.txtDocumentsValue.setVisible(false)
        fetchAssetDetail()
    }

    override fun onClick(v: View) {
        Callback.onClick_enter(v)
        try {
            when (v.id) {
                R.id.layoutDocuments -> {
                    navCallback?.navToDocumentsView(swbAsset.id, swbAsset.getAssetStatus())
                }
            }
        } finally {
            Callback.onClick_exit()
        }
    }

    /**
     * With mustCall false, a summary that already has both model and brand is shown without a
     * network call. For example, a model with a blank brand triggers getAssetDetail, and its
     * result arrives through the assetDetail observer.
     */
    fun fetchAssetDetail(mustCall: Boolean = false) {
        // Summary already has model and brand: reuse it unless a reload is forced
        if (!swbAsset.model.isNullOrBlank() && !swbAsset.brand.isNullOrBlank() && !mustCall) {
            binding.txtDocumentsValue.setVisible(true)
            binding.txtDocumentsValue.text = swbAsset.documentCount
            // The documents row only gets its listener here or in the asset observers, so it
            // cannot be tapped before a count is displayed.
            binding.layoutDocuments.setOnClickListener(this)
        } else
            assetViewModel.getAssetDetail(swbAsset.id)
    }

    private fun initViewModel() {
        val noData =
            context?.resources?.getString(R.string.seinstalledbase_message_no_data)

        // Both repositories check the same mode flag, so they both come from the API client or
        // both come from mocks.
        val productRepository: IProductRepository = if (seInstalledBaseModuleStandardMode())
            ProductRepository(seInstalledBaseApiClient())
        else MockProductRepository()

        val assetRepository: IAssetRepository = if (seInstalledBaseModuleStandardMode())
            AssetRepository(seInstalledBaseApiClient())
        else MockAssetRepository()

        // Product ViewModel
        val productViewModelFactory = ProductViewModelFactory(
            productRepository
        )

        // Scoped to this fragment, so the view models outlive view recreation and are shared by
        // all observers below.
        productViewModel =
            ViewModelProvider(
                this,
                productViewModelFactory
            )[ProductViewModel::class.java]

        // Asset ViewModel
        val assetViewModelFactory =
            AssetViewModelFactory(assetRepository)

        assetViewModel =
            ViewModelProvider(
                this,
                assetViewModelFactory
            )[AssetViewModel::class.java]

        with(productViewModel) {
            // Maps each picture to its document reference. An absent response, picture list or
            // empty list shows the single fallback product image, built from the commercial
            // reference.
            productSearch.observe(viewLifecycleOwner) { bean ->
                val images: List<String?>? =
                    bean?.getProductDetailByCommercialRefResponse?.productBean?.pictures?.picture?.map { path -> path.pictureDocumentReference }
                if (images.isNullOrEmpty()) {
                    binding.imgPlaceholderSwb.setVisible(true)
                    binding.imgPlaceholderSwb.loadImage("https://images.vendor.example/v1/products/${swbAsset.commercialReference}/image")
                } else {
                    binding.imgPlaceholderSwb.setVisible(false)
                    binding.viewPagerSwbImgs.setVisible(true)
                    binding.tabLayoutSwbImgDots.setVisible(true)
                    // Null references are dropped here. If every reference is null, the pager is
                    // shown with no pages and the placeholder stays hidden.
                    assetImagePagerAdapter = AssetImagePagerAdapter(
                        images.filterNotNull(),
                        this@SwbDetailBottomSheet
                    )

                    binding.viewPagerSwbImgs.adapter = assetImagePagerAdapter
                    // The empty configuration callback leaves the tabs without text, so they act
                    // as page dots that track the pager.
                    tabLayoutMediator =
                        TabLayoutMediator(
                            binding.tabLayoutSwbImgDots,
                            binding.viewPagerSwbImgs
                        ) { _, _ -> }
                    tabLayoutMediator.attach()
                }
            }
            // A non-blank product search error falls back to the same single product image.
            error.observe(viewLifecycleOwner) { errMsg ->
                if (!errMsg.isNullOrBlank()) {
                    binding.imgPlaceholderSwb.setVisible(true)
                    binding.imgPlaceholderSwb.loadImage("https://images.vendor.example/v1/products/${swbAsset.commercialReference}/image")
                }
            }
        }
        with(assetViewModel) {
            assetDetail.observe(viewLifecycleOwner) { bean ->
                when (swbAsset.getAssetStatus()) {
                    AssetStatus.MANUFACTURED -> null.also {
                        binding.txtLastModifiedValue.text =
                            (bean?.lastModifiedTime?.toDate()?.formatData() ?: noData)
                    }

                    AssetStatus.PENDING -> {
                        binding.txtLastModifiedValue.text =
                            (bean?.lastModifiedTime?.toDate()?.formatData() ?: noData)
                    }

                    else -> {}
                }
                binding.txtInstalledValue.text =
                    (swbAsset.installationDate?.toDate()?.formatData() ?: noData)
                // Fetched values replace the summary's model and brand. If the response has no
                // model or brand, the no-data text is shown even where the summary had a value.
                binding.txtModelValue.text = bean?.model ?: noData
                binding.txtBrandValue.text = bean?.brand ?: noData

                binding.txtDocumentsValue.setVisible(true)
                // Prefers the fetched document count and falls back to the summary's. For example,
                // a response with a null count but a summary count of 4 shows 4.
                binding.txtDocumentsValue.text =
                    bean?.documentCount ?: swbAsset.documentCount
                binding.layoutDocuments.setOnClickListener(this@SwbDetailBottomSheet)
            }
            // On a non-blank error, the summary's document count is shown, and the row is still
            // made clickable so navigation stays possible.
            assetDetailError.observe(viewLifecycleOwner) { errMsg ->
                if (!errMsg.isNullOrBlank()) {
                    binding.txtDocumentsValue.setVisible(true)
                    binding.txtDocumentsValue.text =
                        swbAsset.documentCount
                    binding.layoutDocuments.setOnClickListener(this@SwbDetailBottomSheet)
                }
            }
        }
    }

    private fun bindAssetImages() {
        // Country and language codes scope the product search. requireContext is valid here
        // because this runs from onViewCreated while the fragment is attached.
        val countryCode = AuthHelper.getCountryCode(requireContext())
        val languageCode = AuthHelper.getLanguageCode(requireContext())
        productViewModel.getProductSearch(
            countryCode,
            languageCode,
            swbAsset.commercialReference
        )
    }
}
