package com.welvibex.torvaTro.projects.cartdetails.cartRetailers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.analytics.SFMCConstants
import com.welvibex.torvaTro.analytics.SFMCUtils
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.network.DealersInfo
import com.welvibex.torvaTro.base.model.network.DealersProduct
import com.welvibex.torvaTro.injection.lazyViewModel
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.views.IconedButton
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ActivityCartRetailersBinding
import com.brinorio.qrcode.tocase.base.adapters.MultiTypeRecyclerViewAdapter
import com.brinorio.qrcode.tocase.base.adapters.SimpleViewHolder
import com.brinorio.qrcode.tocase.base.adapters.ViewTypeHandler
import com.brinorio.qrcode.tocase.base.utils.observeWith
import java.math.BigDecimal
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class CartRetailersActivity : BaseActivity(), AnalyticsUtil {

    override fun getScreenName(): AnalyticConstants.Page {
        return AnalyticConstants.Page.PAGE_PROJECT_BUY_ONLINE
    }

    override fun getScreenCategory1(): AnalyticConstants.PageCategory1 {
        return AnalyticConstants.PageCategory1.Shop
    }

    override fun getScreenCategory2(): AnalyticConstants.PageCategory2 {
        return AnalyticConstants.PageCategory2.UNDEFINED
    }

    sealed class Item {
        class Header(val itemsCount: Int): Item()
        class Group(val trackInfo: String, val index: Int, val icon: String, val title: String, val amount: String): Item()
        class Product(val icon: String, val title: String, val available: Boolean): Item()
        class Button(
            val trackInfo: String,
            val comRefs: String,
            val url: String,
            val retailerCartId: String?,
            val dealersProduct: List<DealersProduct>,
            val retailerName: String,
            val currencyCode: String?
        ): Item()
        object Space: Item()
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCartRetailersBinding.inflate(layoutInflater)
    }

    private val model: CartRetailersViewModel by lazyViewModel { appComponent()!!.cartRetailersViewModel().create() }

    // Index of the expanded dealer group, -1 when all groups are collapsed
    private var expandedItemIndex: Int = 0
    private var data: List<DealersInfo> = emptyList()
    private lateinit var adapter: MultiTypeRecyclerViewAdapter<Item>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.cartRetailersToolbar.title = getSydalioString(R.string.commerce_connector_buy_online)
        binding.cartRetailersToolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // The loader hides the list while a transfer request runs, and the early return ignores
        // the result until loading ends. An empty message means success and opens the returned
        // URL; any other message is shown as an error.
        model.cartTransfer.observeWith(this) {
            showLoader(it.isLoading)
            if (it.isLoading) return@observeWith
            it.data.getOrNull()?.let { response ->
                if (TextUtils.isEmpty(response.message)) {
                    startCustomTab(Uri.parse(response.url))
                } else {
                    showServerErrorDialog(response.message)
                }
            }
            it.data.exceptionOrNull()?.let { t ->
                setupError(t)
            }
        }

        // A missing extra makes the !! throw, and any failure while building the list closes the
        // screen instead of showing an empty one.
        try {
            @Suppress("UNCHECKED_CAST")
            data = intent.getSerializableExtra(DATA) as ArrayList<DealersInfo>
            setupContent()
        } catch (t: Throwable) {
            finish()
        }
        (binding.cartRetailersToolbar.parent as? View)?.applyEdgeToEdgeInsetsCompat()
        binding.root.applyEdgeToEdgeInsetsCompat(left = false, bottom = true)
    }

    private fun setupContent() {
        adapter = MultiTypeRecyclerViewAdapter<Item>(emptyList(),null,
            ViewTypeHandler({ it is Item.Header }, ::HeaderViewHolder),
            ViewTypeHandler({ it is Item.Group }, ::GroupViewHolder),
            ViewTypeHandler({ it is Item.Product }, ::ProductViewHolder),
            ViewTypeHandler({ it is Item.Button }, ::ButtonViewHolder),
            ViewTypeHandler({ it is Item.Space }, ::SpaceViewHolder),
        )

        binding.cartRetailersList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.cartRetailersList.adapter = adapter

        invalidateContent()
    }

    private fun invalidateContent() {
        val items = mutableListOf<Item>()
        // The header counts dealers, not products.
        items.add(Item.Header(data.size))
        var i = 0
        data.forEachIndexed { index, dealer ->
            i = index
            // Used as the tracking label for both the group and its button. For example, a dealer
            // "X" with 3 products gives "X - 3".
            val groupAmount = "${dealer.name} - ${dealer.products.size}"
            // Product ids joined by "-", e.g. "p1-p2".
            val dealersProduct = dealer.products.joinToString("-") { it.productId }
            // For example, 2 of 3 products available shows "2/3". A missing logo becomes an empty
            // string.
            items.add(Item.Group(groupAmount, i, dealer.logo?: "", dealer.name ?: "", "${dealer.availableCount}/${dealer.products.size}"))
            // Only the group whose index equals expandedItemIndex lists its products. With -1, no
            // group matches.
            if (i == expandedItemIndex) {
                dealer.products.forEach { product ->
                    items.add(Item.Product(product.pictureString ?: "", product.productId, product.inStocked.equals(AVAILABILITY_YES, true) ))
                }
            }
            // The buy button appears only in the expanded group, and only when at least one
            // product is available.
            if (i == expandedItemIndex && dealer.availableCount > 0) {
                items.add(Item.Button(groupAmount, dealersProduct, dealer.siteUrl ?: "", dealer.retailerCartId, dealer.products, dealer.name ?: "", dealer.currencyCode ))
            }
            items.add(Item.Space)
        }
        // The list is fully rebuilt and rebound, so every group's arrow is refreshed after a
        // single index change.
        adapter.data = items
        adapter.notifyDataSetChanged()
    }

    private fun setupError(t: Throwable) {
        // These three exception types get the connection message; every other failure gets the
        // generic server error.
        when(t) {
            is UnknownHostException, is IllegalStateException, is SocketTimeoutException -> showServerErrorDialog(getSydalioString(R.string.check_cnx_message))
            else -> showServerErrorDialog(getSydalioString(R.string.server_error_pls_try_again))
        }
    }

    private fun showLoader(isLoading: Boolean) {
        // The loader and the list are never visible at the same time.
        binding.cartRetailerLoader.setVisible(isLoading)
        binding.cartRetailersList.setVisible(!isLoading)
    }

    private inner class HeaderViewHolder(parent: ViewGroup): SimpleViewHolder<Item.Header>(R.layout.item_cart_retailer_header, parent) {
        private val itemCartRetailerTitle = itemView.findViewById<TextView>(R.id.itemCartRetailerTitle)

        override fun bind(item: Item.Header) {
            super.bind(item)
            itemCartRetailerTitle.text = getSydalioString(R.string.project_retailers_count, "count", item.itemsCount.toString())
        }
    }

    private inner class GroupViewHolder(parent: ViewGroup): SimpleViewHolder<Item.Group>(R.layout.item_cart_retailer_group, parent) {
        private val itemCartRetailerGroupLogo = itemView.findViewById<ImageView>(R.id.itemCartRetailerGroupLogo)
        private val itemCartRetailerGroupTitle = itemView.findViewById<TextView>(R.id.itemCartRetailerGroupTitle)
        private val itemCartRetailerGroupAmount = itemView.findViewById<TextView>(R.id.itemCartRetailerGroupAmount)
        private val itemCartRetailerGroupArrow = itemView.findViewById<ImageView>(R.id.itemCartRetailerGroupArrow)

        init {
            itemView.setOnClickListener {
                // The click is ignored until the holder has been bound.
                val item = itemData?: return@setOnClickListener
                // Only one group can be open. Tapping the open group collapses everything (-1),
                // and tapping another group moves the expansion to it.
                val action = if (item.index == expandedItemIndex) {
                    expandedItemIndex = -1
                    AnalyticConstants.Action.COLLAPSE
                } else {
                    expandedItemIndex = item.index
                    AnalyticConstants.Action.EXPAND
                }
                trackEvent(AnalyticConstants.Category.BUY_ONLINE, action, item.trackInfo)
                // The lead event is logged on expand only, not on collapse.
                if (action == AnalyticConstants.Action.EXPAND) {
                    Analytics55.logEvent(A55Event.GenerateLead(item.title))
                }
                invalidateContent()
            }
        }

        override fun bind(item: Item.Group) {
            super.bind(item)
            itemCartRetailerGroupLogo.loadImage(item.icon)
            itemCartRetailerGroupTitle.text = item.title
            itemCartRetailerGroupAmount.text = item.amount
            // 0° marks the expanded group and 180° a collapsed one.
            itemCartRetailerGroupArrow.rotation = if (item.index == expandedItemIndex) 0f else 180f
        }
    }

    private inner class ProductViewHolder(parent: ViewGroup): SimpleViewHolder<Item.Product>(R.layout.item_cart_retailer_product, parent) {
        private val itemCartRetailerProductLogo = itemView.findViewById<ImageView>(R.id.itemCartRetailerProductLogo)
        private val itemCartRetailerProductTitle = itemView.findViewById<TextView>(R.id.itemCartRetailerProductTitle)
        private val itemCartRetailerProductInStock = itemView.findViewById<TextView>(R.id.itemCartRetailerProductInStock)
        private val itemCartRetailerProductOfStock = itemView.findViewById<TextView>(R.id.itemCartRetailerProductOfStock)

        override fun bind(item: Item.Product) {
            super.bind(item)
            itemCartRetailerProductLogo.loadImage(item.icon)
            itemCartRetailerProductTitle.text = item.title
            itemCartRetailerProductInStock.setVisible(item.available)
            itemCartRetailerProductOfStock.setVisible(!item.available)
        }
    }

    private inner class ButtonViewHolder(parent: ViewGroup): SimpleViewHolder<Item.Button>(R.layout.item_cart_retailer_button, parent) {
        private val itemCartRetailerBtn = itemView.findViewById<IconedButton>(R.id.itemCartRetailerBtn)

        init {
            itemCartRetailerBtn.setOnClickListener {
                val item = itemData ?: return@setOnClickListener
                // With no retailer cart id (null or empty), the dealer site opens directly.
                // Otherwise a cart transfer is requested, and its result is handled by the
                // cartTransfer observer in onCreate.
                if (TextUtils.isEmpty(item.retailerCartId)) {
                    trackEvent(AnalyticConstants.Category.BUY_ONLINE_DEALER, label = item.url)
                    startCustomTab(Uri.parse(item.url))
                } else {
                    trackEventLabel(item)
                    SFMCUtils.trackEvent(SFMCConstants.Event.TRANSFERED_TO_RETAILER_CART, SFMCConstants.Attribute.RETAILER_NAME.attribute, item.retailerName)
                    // The id is non-null here because TextUtils.isEmpty returns true for null.
                    model.loadCartTransferInfo(item.retailerCartId!!, item.dealersProduct)
                }
            }
        }

        private fun trackEventLabel(data: Item.Button) {
            // The total is the sum of price × quantity. An empty price counts as zero, a missing
            // quantity counts as 1, and a non-numeric price makes BigDecimal throw
            // NumberFormatException. For example, "10.50" × 2 plus "" gives 21.00.
            var productsTotalPrice = BigDecimal.ZERO
            data.dealersProduct.forEach { product ->
                val itemPrice = if (product.price.isEmpty()) BigDecimal.ZERO
                else BigDecimal(product.price)

                val itemsCount = BigDecimal(product.quantity ?: 1)
                productsTotalPrice = productsTotalPrice.add(itemPrice.multiply(itemsCount))

            }
            // The label is "<trackInfo>_<ids joined by ','>_<total><currency>", e.g. "X -
            // 2_p1,p2_21.00EUR". A null currency is appended as the text "null".
            trackEvent(AnalyticConstants.Category.BUY_ONLINE, AnalyticConstants.Action.VIEW, "${itemData!!.trackInfo}_${itemData!!.dealersProduct.joinToString (",") {
                    it.productId
                }}_$productsTotalPrice${data.currencyCode}", mapOf(12 to itemData!!.comRefs))
        }
    }

    private inner class SpaceViewHolder(parent: ViewGroup): SimpleViewHolder<Item.Space>(R.layout.item_cart_retailer_space, parent)

    companion object {
        /**
         * The same key is written by getIntent and read in onCreate.
         */
        private const val DATA = "data"

        const val AVAILABILITY_NO = "no"
        /**
         * Availability is compared to this value ignoring case.
         */
        const val AVAILABILITY_YES = "yes"

        fun getIntent(context: Context, dealers: List<DealersInfo>): Intent {
            val intent = Intent(context, CartRetailersActivity::class.java)
            // The list is copied into an ArrayList because putParcelableArrayListExtra only
            // accepts that type.
            intent.putExtra(DATA, ArrayList(dealers))
            return intent
        }
    }
}
