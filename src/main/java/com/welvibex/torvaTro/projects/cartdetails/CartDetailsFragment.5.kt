package com.welvibex.torvaTro.projects.cartdetails

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.SFMCConstants
import com.welvibex.torvaTro.analytics.SFMCUtils
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartUserFile
import com.welvibex.torvaTro.base.model.EasyLabel
import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.base.model.SPIMClientDetails
import com.welvibex.torvaTro.base.model.network.DealersInfo
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.product.partnerLocator.LocationProvider
import com.welvibex.torvaTro.projects.cartdetails.cartEdit.CartEditActivity
import com.welvibex.torvaTro.service.SyncCatalogWorkManager
import com.welvibex.torvaTro.utils.saveFile
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentCartDetailsBinding
import java.text.SimpleDateFormat
import java.util.Locale

private const val CART_REQUEST = 654

private const val PHOTO_REQUEST = 655

private const val FILE_REQUEST = 656

private const val DOCUMENT_REQUEST = 657

private const val CART_CHANGE_NAME_REQUEST_CODE = 1354

private const val MAX_IMAGE_PX_SIZE = 2000

class CartDetailsFragment : BaseFragment<FragmentCartDetailsBinding>(), CartDetailsMVPView {

    private lateinit var cart: Cart

    private var userFiles: List<CartUserFile> = emptyList()

    private lateinit var quotes: List<ProjectQuote>

    private lateinit var easyLabels: List<EasyLabel>

    private var tmpPhotoPath: Uri? = null

    //States
    private var dataLoaded = false
    private var isFirstTimeBrick: Boolean = false

    class CartFilesCountException : Exception("Maximum amount if files reached")

    private var arrayFileNames = java.util.ArrayList<String>()
    private var customerList = java.util.ArrayList<SPIMClientDetails>()
    private var projectType = ""
    private lateinit var dealers: List<DealersInfo>

    override fun onStart() {

        // When data is already loaded, the activity is told not to force a sync on start, since
        // cached data is redrawn below instead of being reloaded.
        if (dataLoaded) {
            (activity as? CatalogActivity)?.setPreventForceSyncOnStart(true)
        }
        super.onStart()
        cartDetailsPresenter.attachView(this)

        if (user.isBrickFlow) {
            // In brick flow the cart is loaded only once while the flag is set. Pull-to-refresh
            // stays disabled in that flow.
            if (isFirstTimeBrick) {
                isFirstTimeBrick = false
                cartDetailsPresenter.loadCartData(cart)
            }
            binding.carDetailContentSwipeRefresh.isEnabled = false
        } else {
            // Registered on every start and unregistered in onStop, so registrations stay paired
            // across restarts.
            LocalBroadcastManager.getInstance(requireActivity())
                .registerReceiver(syncReceiver, IntentFilter(SyncCatalogWorkManager.CART_SYNC_COMPLETED))
            LocalBroadcastManager.getInstance(requireActivity())
                .registerReceiver(fileGenReceiver, IntentFilter("quote file updage"))
            if (projectType == "create") {
                SyncCatalogWorkManager.quickSyncLabelAndQuote(requireActivity())
            }
            // Returning to the fragment redraws the cached cart rather than hitting the presenter
            // again.
            if (dataLoaded) {
                showCart(cart, userFiles, quotes, dealers, easyLabels)
            } else {
                cartDetailsPresenter.loadCartData(cart)
            }

        }
    }

    override fun onStop() {
        cartDetailsPresenter.detachView()
        LocationProvider.disconnect()
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(syncReceiver)
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(fileGenReceiver)
        super.onStop()
    }

    override fun onCreateAnimation(
        transit: Int,
        enter: Boolean,
        nextAnim: Int
    ): Animation? {
        val anim = super.onCreateAnimation(transit, enter, nextAnim)
        // A nextAnim of 0 means no animation, so only a non-zero resource is loaded when super
        // returns null.
        return if (anim == null && nextAnim != 0) {
            AnimationUtils.loadAnimation(activity, nextAnim)
        } else {
            anim
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Cleared first so repeated prepare calls don't stack duplicate items.
        menu.clear()
        activity?.menuInflater?.inflate(R.menu.menu_cart_detail, menu)
        setMenuVisibility(dataLoaded)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // cart, quotes, dealers and easyLabels are lateinit and only set in showCart. Touching
        // them before that throws UninitializedPropertyAccessException.
        if (dataLoaded) {
            when (item.itemId) {
                R.id.actionEditCart -> {
                    if (cart.customFieldsMap?.status != "Closed") {
                        startActivityForResult(CartEditActivity.newInstance(requireContext(), cart, ArrayList(userFiles), ArrayList(customerList)), CART_REQUEST)
                        trackEvent(AnalyticConstants.Category.PROJECT, AnalyticConstants.Action.EDIT, cart._id)
                        Analytics55.logEvent(A55Event.ProjectEdit(cart._id))
                    }
                }
                R.id.actionShareCart -> {
                    (activity as? CatalogActivity)?.openCartShareActivity(
                        cart,
                        userFiles,
                        quotes.filter { it.lastModifiedDate > 0 },
                        easyLabels
                    )
                    Analytics55.logEvent(A55Event.ProjectShared())
                    trackEvent(AnalyticConstants.Category.PROJECT, AnalyticConstants.Action.SHARE, cart._id)
                    Analytics55.logEvent(A55Event.ProjectShare(cart._id))
                    SFMCUtils.trackEvent(SFMCConstants.Event.SHARED_PROJECT)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Re-attached because onStop detached the view, and the uploads started below report back
        // through the presenter.
        cartDetailsPresenter.attachView(this)
        when (requestCode) {
            CART_REQUEST -> {

                // Both checks run, but only the one matching resultCode fires. 1352 closes this
                // screen.
                consumeResult(resultCode, 1352) {
                    parentFragmentManager.popBackStack()
                }

                // This constant is compared against the result code, not a request code.
                consumeResult(resultCode, CART_CHANGE_NAME_REQUEST_CODE) {
                    // A missing extra leaves the name unchanged.
                    data?.getStringExtra("CHANGE_NAME_CART_EXTRA")?.apply {
                        cart.name = this
                    }
                }
            }
            PHOTO_REQUEST -> {
                consumeResult(resultCode, Activity.RESULT_OK) {
                    // Nothing is uploaded if no temporary photo path was kept.
                    tmpPhotoPath?.let {
                        fitPhotoSize(it)
                        if (user.isBrickFlow) {
                            uploadImageSPIM(arrayListOf(it), true)
                        } else {
                            uploadDocumentByUri(it)
                        }
                    }
                }
            }

            FILE_REQUEST, DOCUMENT_REQUEST -> {
                consumeResult(resultCode, Activity.RESULT_OK) {
                    data?.data?.let {
                        if (user.isBrickFlow) {
                            uploadImageSPIM(arrayListOf(it))
                        } else {
                            uploadDocumentByUri(it)
                        }
                    }
                }
            }
            // Only multi-selection results that carry clipData are handled. A result without
            // clipData is ignored.
            658 -> {
                if (data != null && data.clipData != null) {
                    val itemsCount = data.clipData?.itemCount ?: 0
                    val countTotal = userFiles.size + itemsCount
                    // The limit counts existing files too. For example, 8 existing plus 3 selected
                    // gives 11, so an error is shown and nothing is uploaded.
                    if (countTotal > 10) {
                        showUploadFileError(CartFilesCountException())
                    } else {
                        val arrayUri = ArrayList<Uri>()
                        for (i in 0 until itemsCount) {
                            arrayUri.add(data.clipData!!.getItemAt(i).uri)
                        }
                        uploadImageSPIM(arrayUri)
                    }

                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun consumeResult(resultCode: Int, resultValue: Int, block: () -> Unit) {
        if (resultCode == resultValue) block()
    }

    // Halves the resolution of photos larger than MAX_IMAGE_PX_SIZE and overwrites the file
    private fun fitPhotoSize(uri: Uri) {
        uri.path?.let { path ->
            val options = BitmapFactory.Options().apply {
                // Reads only the dimensions, without allocating pixel memory.
                inJustDecodeBounds = true
            }
            // If the file can't be decoded, outWidth and outHeight are -1, so no resize happens.
            BitmapFactory.decodeFile(path, options)
            if (options.outWidth > MAX_IMAGE_PX_SIZE || options.outHeight > MAX_IMAGE_PX_SIZE) {
                options.inJustDecodeBounds = false
                // A single pass halves each side: 4000x3000 becomes 2000x1500. A 5000 px side only
                // drops to 2500, still above the limit.
                options.inSampleSize = 2
                val bitmap = BitmapFactory.decodeFile(path, options)
                bitmap.saveFile(path)
            }
        }
    }

    override fun showProgress(show: Boolean) {
        binding.carDetailProgress.setVisible(show)
    }

    override fun showCart(
        cart: Cart,
        userFiles: List<CartUserFile>,
        quotes: List<ProjectQuote>,
        dealers: List<DealersInfo>,
        easyLabels: List<EasyLabel>,
        currentEasyLabelInfo: CurrentEasyLabelInfo?
    ) {
        // Set first, so the menu and its handler become usable once the lateinit fields below are
        // assigned.
        dataLoaded = true
        setMenuVisibility(true)
        this.cart = cart
        this.userFiles = userFiles
        this.quotes = quotes
        this.easyLabels = easyLabels
        this.dealers = dealers
        // Undated quotes and labels are not counted. For example, 3 products + 1 bundle + 2 dated
        // quotes + 4 files + 0 labels shows "Name (10)".
        val quotesNumber = quotes.filter { it.lastModifiedDate > 0 }.size
        val labelsNumber = easyLabels.filter { it.lastModifiedDate > 0 }.size
        val countProjects =
            cart.cartProducts.size + cart.cartBundles.size + quotesNumber + cart.files.size + labelsNumber

        binding.carDetailToolbar.title = "${cart.name} ($countProjects)"
        this.cart.name = cart.name
        // An account lacking company name or city is dropped from the cart, and the cart is saved.
        if (cart.account?.companyName != null && cart.account?.city != null) {
            binding.carDetailToolbar.subtitle =
                "${cart.account?.companyName}, ${cart.account?.city}, ${cart.account?.country}"
        } else if (cart.account != null) {
            cart.account = null
            cartDetailsPresenter.lockScreenAndSave(cart)
        }
        if (user.isBrickFlow) {
            cartDetailsPresenter.getInvoiceHistory(cart.feId, cart._id)
        }
        // A non-empty client replaces any account subtitle set above.
        cart.clientDetails?.takeIf { !it.isEmpty }?.let {
            binding.carDetailToolbar.subtitle = getString(R.string.project_for) + " " + it.name
        }

        // Uses the unfiltered quote count. The banner shows only in Products mode with 5 or more
        // quotes.
        binding.bannerViewProjectDetails.setVisible(cartAdapter.mode == CartDetailsAdapter.Mode.Products && quotes.size >= 5)

        if (user.isBrickFlow) {
            // Brick flow rebuilds the file list from cart.files, discarding the userFiles passed
            // in.
            this.userFiles = ArrayList()
            for (file in cart.files) {
                val simpleDateFormat: SimpleDateFormat =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                val dateStr: String = simpleDateFormat.format(file.dateUpdated)
                this.userFiles += CartUserFile(file.id, file.fileName, file.fileSize.toLong(), dateStr, file.mimeType)
                arrayFileNames.add(file.fileName)
            }
        }

        cartAdapter.setContentData(
            cart,
            if (user.isBrickFlow) this.userFiles else userFiles,
            quotes,
            user.disclaimer,
            dealers.isNotEmpty(),
            easyLabels
        )
        // Tab order must match the ordinal order of CartDetailsAdapter.Mode.
        binding.carDetailContentTabs.selectTab(binding.carDetailContentTabs.getTabAt(cartAdapter.mode.ordinal))
        if (currentEasyLabelInfo != null) {
            // If the label is no longer present, nothing is opened. This is the last step, so
            // nothing else is skipped.
            val currentLabel = easyLabels.find { it._id == currentEasyLabelInfo.currentEasyLabelId } ?: return
            if (currentEasyLabelInfo.isNeedToOpenOverview) {
                openEasyLabelOverview(currentLabel)
            } else {
                openEasyLabel(currentLabel)
            }
        }
    }
}
