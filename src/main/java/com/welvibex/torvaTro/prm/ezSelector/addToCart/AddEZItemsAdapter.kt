/*
 * Shows a selectable list of carts with one extra header row at adapter position 0, whose layout
 * and rules depend on the current Mode. One of setQuoteMode, setInvoiceMode, setSCProducts,
 * setEZProducts or setEasyLabelMode must run before the header is created, because
 * onCreateViewHolder reads quote, cartBundle or easyLabel with !!. Row taps change the `selected`
 * id set, rebind the rows and call updateDoneButton, which reports through canProceedListener
 * whether the flow may go on. Selected rows preview their totals through the mode's
 * selectionCalculator, and reading selectedItems runs the mode's cartUpdater on each selected
 * cart. Every list position is shifted by one to make room for the header.
 */
package com.welvibex.torvaTro.prm.ezSelector.addToCart

import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartBundle
import com.welvibex.torvaTro.base.model.CartProduct
import com.welvibex.torvaTro.base.model.EasyLabel
import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.base.model.Range
import com.welvibex.torvaTro.projects.AbstractProjectsList
import com.welvibex.torvaTro.projects.toTotalAccessoriesText
import com.welvibex.torvaTro.projects.toTotalItemsText
import com.welvibex.torvaTro.projects.toTotalProductsText
import com.welvibex.torvaTro.utils.EasyLabelNameFilter
import com.welvibex.torvaTro.utils.EmojiExcludeFilter
import com.welvibex.torvaTro.utils.afterTextChanged
import com.welvibex.torvaTro.utils.getSydalioString
import com.welvibex.torvaTro.utils.hideKeyboard
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.showKeyboard
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ItemAddEasyLabelToProjectBinding
import com.welvibex.qrcode.tocase.databinding.ItemAddQuoteToProjectBinding
import com.welvibex.qrcode.tocase.databinding.ItemCartEzSelectorAddBinding
import com.welvibex.qrcode.tocase.databinding.ItemEzBinding
import com.welvibex.qrcode.tocase.databinding.ItemScBinding

class AddEZItemsAdapter : AbstractProjectsList<AddEZItemsAdapter.CartViewHolder>(false) {

    /**
     * Each mode pairs the header view type with two functions: selectionCalculator returns the
     * item count and images shown on a selected row, and cartUpdater writes the pending products
     * or bundle into a cart when selectedItems is read.
     */
    enum class Mode(
        val headerType: Int,
        val selectionCalculator: (cart: Cart, safeEZProductsInBasket:  List<CartProduct>, safeSCBundle: CartBundle?) -> Pair<Int, List<String>>,
        val cartUpdater: (safeCart: Cart, products: List<CartProduct>, safeSCBundle: CartBundle?) -> Unit
    ) {
        /**
         * The count is the cart's own total, and images are deduplicated through a hash set, which
         * does not keep their order. Nothing is written into the cart.
         */
        QUOTE_ADD_TO_PRODUCT(TYPE_QUOTE_HEADER, { cart, _, _ ->
            val images = cart.cartProductImages.toHashSet()
            cart.totalItemsCount to images.toList()
        }, { _, _, _ -> }),

        /**
         * Counts distinct product ids across the cart and the basket, plus the cart's bundles.
         * Example: cart has A and B, basket has B and C, one bundle gives {A, B, C}.size 3 + 1 =
         * 4.
         */
        EZ_SELECTOR(TYPE_EZ_HEADER, { cart, safeEZProductsInBasket, _ ->
            val productIds = cart.cartProducts.map { it.productId}.toHashSet()

            productIds.addAll(safeEZProductsInBasket.map {it.productId })

            val images = cart.cartProductImages.toHashSet()
            // Non-null basket pictures go into the same hash set, so a picture already in the cart
            // is not listed twice.
            safeEZProductsInBasket.map { it.pictureString }.filterNotNullTo(images)

            (productIds.size + cart.cartBundles.size) to images.toList()
        }, { cart, safeEZProductsInBasket, _ ->
            safeEZProductsInBasket.forEach {
                // Each basket product is added with its own quantity.
                cart.addCartProduct(it, it.quantity)
            }
        }),

        /**
         * Example: a cart with totalItemsCount 5 that lacks the bundle shows 6, and one that
         * already has it shows 5.
         */
        SC_SELECTOR(TYPE_SC_HEADER, { cart, _, safeSCBundle ->
            val isCartAlreadyHasCurrentBundle = cart.getCartBundle(safeSCBundle) != null
            // The current bundle counts as one more item when the cart doesn't hold it yet
            val totalProductsCount = cart.totalItemsCount + (if (isCartAlreadyHasCurrentBundle) 0 else 1)

            val images = cart.cartProductImages
            val bundlePic = safeSCBundle?.picture
            // The bundle picture is added only when the bundle is new to this cart and has a
            // picture.
            if (!isCartAlreadyHasCurrentBundle && bundlePic != null) {
                images += bundlePic
            }

            totalProductsCount to images
        }, { cart, _, safeSCBundle ->
            if (safeSCBundle != null) {
                // A null bundle leaves the cart unchanged.
                cart.addCartBundle(safeSCBundle)
            }
        })
        ,
        EASY_LABEL_TO_PROJECT(TYPE_EASY_LABEL_HEADER, { cart, _, _ ->
            val images = cart.cartProductImages.toHashSet()
            cart.totalItemsCount to images.toList()
        }, { _, _, _ -> }),


        /**
         * Used for invoice mode. Its count and images match the quote mode, and it writes nothing
         * into the cart.
         */
        HIDE_HEADER(TYPE_HIDE_HEADER, { cart, _, _ ->
            val images = cart.cartProductImages.toHashSet()
            cart.totalItemsCount to images.toList()
        }, { _, _, _ -> }),
    }

    /**
     * Set only by setInvoiceMode. When true, any non-empty selection can proceed without a name
     * check.
     */
    var invoice: Boolean = false


       /**
        * The header is built from this object in quote mode, and the header's text watcher writes
        * the edited name back into it. updateDoneButton then validates that name.
        */
       var quote: ProjectQuote? = null
           /**
            * Must be non-null before the easy-label header is created. The header writes the
            * edited name into it.
            */
           var easyLabel: EasyLabel? = null
        /**
         * Passed to the SC, quote and easy-label headers and invoked when their edit button is
         * tapped.
         */
        var editClickListener: (() -> Unit)? = null

    /**
     * Holds the basket products in EZ mode or the bundle's products in SC mode. The same list is
     * handed to the EZ header and to every row bind.
     */
    private val products = arrayListOf<CartProduct>()
    /**
     * The SC header edits this same object's name, so updateDoneButton and selectedItems see the
     * edited name.
     */
    var cartBundle: CartBundle? = null
    /**
     * Read when the EZ header is created. A non-blank rangeName also lets updateDoneButton proceed
     * in any mode.
     */
    var range: Range? = null
    /**
     * Read only when the EZ header is created. When true, that header shows the basket title and
     * the quantity sum.
     */
    var isFromBasket: Boolean = false
    /**
     * Updated by setItems and copied into each row holder when the holder is created. When true,
     * row taps keep at most one cart selected.
     */
    var isBrickFlow: Boolean = false
    var isVietnamUser: Boolean = false
    /**
     * Cart ids, not positions, so a selection survives reordering or refresh of the list.
     */
    private val selected = hashSetOf<String>()
    /**
     * Chooses the header type, the row preview and the cart update. Defaults to EZ mode until a
     * setter changes it.
     */
    private var mode = Mode.EZ_SELECTOR

    /**
     * Receives the result of updateDoneButton. While it is null, that method does no work.
     */
    var canProceedListener: ((Boolean) -> Unit)? = null

    /**
     * Invoked by the "attach to new" button of every header type.
     */
    var attachToNewProductListener: (() -> Unit)? = null

    /**
     * @return true if it wasn't already added
     */
    fun addItem(cartId: String): Boolean {
        // Only adds the id. It neither re-evaluates the Done state nor refreshes rows, so a caller
        // sees the change on the next bind or notify.
        return selected.add(cartId)
    }

    /**
     * The base list is filled first, then the flags are stored, and then the Done state is checked
     * again for the new list.
     */
    override fun setItems(
        items: List<Cart>,
        isBrickFlow: Boolean,
        isVietnamUser: Boolean
    ) {
        super.setItems(items, isBrickFlow, isVietnamUser)
        this.isBrickFlow = isBrickFlow
        this.isVietnamUser = isVietnamUser
        updateDoneButton()
    }

    /**
     * Acts only in brick flow and is a no-op otherwise. It refreshes the Done state and every row
     * even when nothing was selected.
     */
    fun clearSelection() {
        if (isBrickFlow) {
            if (selected.isNotEmpty()) {
                selected.clear()
            }
            updateDoneButton()
            notifyDataSetChanged()
        }
    }

    /**
     * Resolves each selected id against the non-section entries of flatItemList and skips ids that
     * match no listed cart. The order follows the hash set, not the list. In the EZ, SC and
     * invoice modes, each read runs cartUpdater again on the returned carts.
     */
    val selectedItems: List<Cart> get() {
        val selectedCarts = mutableListOf<Cart>()

        when(mode) {
            // These carts are returned as they are, with no products or bundle written in.
            Mode.QUOTE_ADD_TO_PRODUCT, Mode.EASY_LABEL_TO_PROJECT -> {
                // In the quote mode we don't require and access to the cart bundle or products below

                selected.forEach { selectedCartId ->
                    flatItemList.filterNot { it.isSection }
                        .map { it.child }
                        .find { it?._id == selectedCartId }
                        ?.let { selectedCarts += it }
                }
            }

            // Before a cart is returned, the basket products are added to it through EZ_SELECTOR's
            // cartUpdater.
            Mode.EZ_SELECTOR -> {
                selected.forEach { selectedCartId ->
                    flatItemList.filterNot { it.isSection }
                        .map { it.child }
                        .find { it?._id == selectedCartId }
                        ?.let {
                            mode.cartUpdater(it, products, cartBundle)
                            selectedCarts += it
                        }
                }



            }

            else -> {
                // SC_SELECTOR adds cartBundle to each cart, and HIDE_HEADER's updater changes
                // nothing.
                selected.forEach { selectedCartId ->
                    flatItemList.filterNot { it.isSection }
                        .map { it.child }
                        .find { it?._id == selectedCartId }
                        ?.let {
                            mode.cartUpdater(it, products, cartBundle)
                            selectedCarts += it
                        }
                }
            }
        }

        return selectedCarts
    }

    /**
     * Setting the quote together with the mode keeps the quote!! in onCreateViewHolder from
     * failing.
     */
    fun setQuoteMode(quote: ProjectQuote) {
        mode = Mode.QUOTE_ADD_TO_PRODUCT
        this.quote = quote
    }

    /**
     * Always switches to the header-less invoice mode. The flag itself only affects
     * updateDoneButton.
     */
    fun setInvoiceMode( isInvoiceMode:Boolean) {
        mode = Mode.HIDE_HEADER
        invoice = isInvoiceMode
    }

    /**
     * The bundle's products are copied into `products`, replacing whatever the EZ flow put there.
     */
    fun setSCProducts(cartBundle: CartBundle) {
        mode = Mode.SC_SELECTOR
        this.cartBundle = cartBundle
        products.clear()
        products.addAll(cartBundle.products)
    }

    /**
     * Replaces, rather than appends to, the previous product list.
     */
    fun setEZProducts(newProductList: List<CartProduct>) {
        mode = Mode.EZ_SELECTOR
        products.clear()
        products.addAll(newProductList)
    }

    fun setEasyLabelMode(easyLabel: EasyLabel) {
        mode = Mode.EASY_LABEL_TO_PROJECT
        this.easyLabel = easyLabel
    }

    /**
     * One extra row for the header at position 0.
     */
    override fun getItemCount() = super.getItemCount() + 1

    /**
     * Position 0 is always the header. Any other position is shifted down before the base class
     * decides, so flatPosition 3 is looked up as 2.
     */
    override fun getItemViewType(
        flatPosition: Int,
    ): Int {
        return if (flatPosition == 0) {
            mode.headerType
        } else {
            super.getItemViewType(flatPosition - 1)
        }
    }

    /**
     * Header holders copy range, products, the listeners and the other fields at creation time.
     * Values that change later are not shown until the header is created again. Any type that is
     * not a header type goes to the base class.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_EZ_HEADER -> EZItemHeaderViewHolder(
                ItemEzBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false),
                range,
                products,
                attachToNewProductListener,
                isFromBasket
            )

            TYPE_SC_HEADER -> SCItemHeaderViewHolder(
                ItemScBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false),
                cartBundle!!,
                {
                    // Runs on every edit of the bundle name. It re-evaluates Done and rebinds only
                    // the selected rows, because only those show the bundle in their preview.
                    updateDoneButton()
                    flatItemList.forEachIndexed { index, sectionWrapper ->
                        if (!sectionWrapper.isSection) {
                            if (sectionWrapper.child?._id in selected) {
                                // +1 because the calculation counts from 0 instead of depending on the visible header
                                notifyItemChanged(index+1)
                            }
                        }
                    }
                },
                editClickListener,

                attachToNewProductListener,
            )

            TYPE_QUOTE_HEADER -> QuoteHeaderViewHolder(
                ItemAddQuoteToProjectBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false),
                quote!!,
                {
                    // Same refresh as in SC mode, here triggered by edits of the quote name.
                    updateDoneButton()
                    flatItemList.forEachIndexed { index, sectionWrapper ->
                        if (!sectionWrapper.isSection) {
                            if (sectionWrapper.child?._id in selected) {
                                // +1 because the calculation counts from 0 instead of depending on the visible header
                                notifyItemChanged(index+1)
                            }
                        }
                    }
                },

                editClickListener,


                attachToNewProductListener,

            )

            TYPE_EASY_LABEL_HEADER -> EasyLabelHeaderViewHolder(
                ItemAddEasyLabelToProjectBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false),
                easyLabel!!,
                {
                    // Same refresh, triggered by edits of the easy-label name.
                    updateDoneButton()
                    flatItemList.forEachIndexed { index, sectionWrapper ->
                        if (!sectionWrapper.isSection) {
                            if (sectionWrapper.child?._id in selected) {
                                // +1 because the calculation counts from 0 instead of depending on the visible header
                                notifyItemChanged(index+1)
                            }
                        }
                    }
                },

                editClickListener,


                attachToNewProductListener,
            )

            // Invoice mode reuses the quote layout, but this holder hides its title and only wires
            // the attach button.
            TYPE_HIDE_HEADER -> InvoiceHeaderViewHolder(
                ItemAddQuoteToProjectBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false),
                attachToNewProductListener,
            )

            else -> super.onCreateViewHolder(viewGroup, viewType)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, flatPosition: Int) {
        // Header holders fill themselves in their constructors, so they are skipped here. Every
        // other holder is bound with the position shifted past the header.
        if (viewHolder !is EZItemHeaderViewHolder &&
            viewHolder !is SCItemHeaderViewHolder &&
            viewHolder !is QuoteHeaderViewHolder &&
            viewHolder !is AddToCartViewHolder &&
            viewHolder !is EasyLabelHeaderViewHolder &&
            viewHolder !is InvoiceHeaderViewHolder
        ) {
            super.onBindViewHolder(viewHolder, flatPosition - 1)
        }
    }

    /**
     * The brick-flow flags are copied into the holder only here, at creation.
     */
    override fun createChildViewHolder(childViewGroup: ViewGroup, viewType: Int): CartViewHolder {
        val holder = CartViewHolder(
                ItemCartEzSelectorAddBinding.inflate(LayoutInflater.from(childViewGroup.context), childViewGroup, false)
        )
        holder.setBrickFlow(isBrickFlow, isVietnamUser)

        holder.binding.root.setOnClickListener {

            // The position is read at tap time and shifted by one to index flatItemList. The cast
            // assumes the tapped row holds a cart.
            val cart = flatItemList[holder.adapterPosition - 1].child as Cart

            // Brick flow keeps a single selection. Because the set is cleared before the toggle, a
            // tap on the already selected cart clears it and then adds it back, so that cart stays
            // selected.
            if (isBrickFlow && selected.isNotEmpty()  )
                selected.clear()

            if (cart._id in selected) {
                selected.remove(cart._id)
            } else {
                selected.add(cart._id)
            }


            updateDoneButton()
            // Rebinds every row so that a previously selected row in brick flow loses its veil.
            // The tapped holder is then bound directly with the new state.
            notifyDataSetChanged()
            holder.bind(cart, cart._id in selected, products, cartBundle, mode)
        }
        return holder
    }

    override fun onBindChildViewHolder(
            holder: CartViewHolder,
            item: Cart) {


        // Selection state and the mode's preview inputs are passed on every bind, because recycled
        // holders keep nothing from earlier binds.
        holder.bind(item, item._id in selected, products, cartBundle, mode)
    }

    /**
     * Disable the Done button if the user didn't select necessary items or didn't enter a valid name
     */
    private fun updateDoneButton() {
        if (canProceedListener == null) {
            // There is no need to do any work if there is no listener attached to it
            return
        }

        // The name may hold letters, digits, parentheses, space, hyphen, underscore, slash and
        // characters from U+0400 to U+04FF, with a length of 1 to 25. The same pattern is used in
        // QuoteHeaderViewHolder, so the error text and the Done state agree only while both
        // patterns match.
        val isQuoteNameValid = if (quote?.name?.matches("^[a-zA-Z0-9() \\-_/\\u0400-\\u04FF]*$".toRegex()) == true) {
            (1..25).contains(quote?.name?.length)
        } else {
            false
        }

        // Only the label length is checked here, from 1 to 35 characters, with no check on which
        // characters it contains.
        val isLabelNameValid = (1..35).contains(easyLabel?.name?.length)

        // Proceeding needs a non-empty selection and one of these: invoice mode, a valid quote
        // name, a valid label name, EZ mode (with or without a range), or a range with a name.
        canProceedListener!!.invoke(

            if (selected.isEmpty()) {
                // If there is no selected items (projects, products, etc.
                // in the list, cannot proceed
                false
            } else if (invoice){
                true
            }else {
                // If there are some items, check for the valid name
                (quote != null && !quote?.name.isNullOrBlank() && isQuoteNameValid) ||
                        (easyLabel != null && !easyLabel?.name.isNullOrBlank() && isLabelNameValid) ||
                        mode == Mode.EZ_SELECTOR || range?.rangeName.isNullOrBlank().not()
            } && (cartBundle?.name?.isNotBlank() ?: true) // only a bundle with a blank name blocks proceeding
        )
    }

    /**
     * Row holder for one cart. It shows the name, an image collage and a count line, which brick
     * flow replaces with QR or promo text.
     */
    class CartViewHolder(
            val binding: ItemCartEzSelectorAddBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private val container = binding.container

        private val image = binding.addImgCart
        private val veil = binding.veil
        private val title = binding.titleCartAdd
        private val itemsQuantity = binding.itemsTxt
        var isBrick = false
        var isVietnamUser: Boolean = false

        fun setBrickFlow(isBrickFlow: Boolean, isVietnamUser: Boolean) {
            isBrick = isBrickFlow
            this.isVietnamUser = isVietnamUser
        }



        /**
         * Whatever this cart needs is set explicitly on each call, because recycled holders keep
         * the alpha, enabled state and texts from earlier binds.
         */
        fun bind(item: Cart,
            isSelected: Boolean,
            safeEZProductsInBasket: List<CartProduct>,
            safeSCBundle: CartBundle?,
            mode: Mode
        ) {



            title.text = item.name

            val totalItemsText: String
            val images: List<String>

            if (isSelected) {
                veil.setVisible(true)

                // A selected row previews what the cart will look like once the pending products,
                // bundle, quote or label is added.
                val currentData = mode.selectionCalculator(item, safeEZProductsInBasket, safeSCBundle)
                totalItemsText = when (mode) {
                    // Quote and label modes count the item being added as one more. Example: a
                    // cart with 4 items shows 5.
                    Mode.QUOTE_ADD_TO_PRODUCT, Mode.EASY_LABEL_TO_PROJECT -> currentData.first + 1
                    else ->  currentData.first
                }.toTotalItemsText()
                images = currentData.second
            } else {
                // If the item is not selected, show the default values
                veil.setVisible(false)
                // An unselected row shows the cart's own total and images.
                totalItemsText = item.totalItemsCount.toTotalItemsText()
                images = item.cartProductImages
            }
            // Resets the dimming and disabling that an earlier bind may have left on this recycled
            // holder.
            container.alpha = 1f

            container.isEnabled=true

            var textItemReplaceWithQR: String



            // In brick flow the count line is replaced by QR or promo text, while the images still
            // follow the selection.
            if (isBrick) {

                if (isVietnamUser) {

                    // Carts without a project type name show the details-needed text instead of a
                    // QR count.
                    if (!item.customFieldsMap?.projectTypeName.isNullOrEmpty()) {
                        var totalCodes: Int? = null
                        item.customFieldsMap?.let {
                            if (it.allowedQRcode!= null){
                                // Remaining codes are the allowed codes minus the scanned ones.
                                // Example: 10 allowed and 3 scanned gives 7.
                                totalCodes = it.allowedQRcode!! - it.qrCodeCount!!
                            }
                        }

                        textItemReplaceWithQR = getSydalioString(R.string.mysa_allowed_qr_codes, "qr_count", totalCodes.toString())
                        // A closed project is shown dimmed and cannot be tapped.
                        if (item.customFieldsMap != null && item.customFieldsMap?.status != null && item.customFieldsMap?.status == "Closed") {
                            container.alpha = 0.4f
                            container.isEnabled=false
                        }else{
                            container.alpha = 1f
                        }
                    } else {
                        textItemReplaceWithQR = getSydalioString(R.string.mysa_details_needed)
                    }
                } else {

                    container.alpha = 1f
                    container.isEnabled=true
                    if (!item.customFieldsMap?.projectTypeName.isNullOrEmpty()) {
                        container.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.white))

                        // Calling toString on a null status gives "null", so a null status also
                        // passes this check. The else branch below is reached only when the status
                        // string is empty.
                        if (item.customFieldsMap?.promoCodeStatus.toString().isNotEmpty()) {

                            if (item.customFieldsMap?.promoCodeStatus.toString() == "Earned") {

                                // An earned promo shows the applied text followed by the code, and
                                // the row is dimmed and disabled.
                                textItemReplaceWithQR = getSydalioString(R.string.mysa_promocode_applied) + item.customFieldsMap?.promoCode

                                container.alpha = 0.4f
                                container.isEnabled=false
                            } else {
                                container.alpha = 1f
                                textItemReplaceWithQR = getSydalioString(R.string.mysa_qrcodes_scanned, "qr_count", (item.customFieldsMap?.qrCodeCount).toString())
                            }
                        } else {
                            container.alpha = 1f
                            textItemReplaceWithQR = getSydalioString(R.string.mysa_qrcodes_scanned, "qr_count", (item.customFieldsMap?.qrCodeCount).toString())
                        }
                    } else {
                        textItemReplaceWithQR =  getSydalioString(R.string.mysa_details_needed)
                    }
                }
                itemsQuantity.text = textItemReplaceWithQR
            } else {

                itemsQuantity.text = totalItemsText
            }
            // The grey project icon is the placeholder image.
            image.loadImages(images, R.drawable.icon_project_grey)
        }
    }

    /**
     * EZ header. It is filled once from the constructor arguments, and later changes to the
     * products list are not reflected.
     */
    class EZItemHeaderViewHolder(
        binding: ItemEzBinding,
        range: Range?,
        products: ArrayList<CartProduct>,
        attachToNewProductListener: (() -> Unit)?,
        fromBasket: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {
        private val image = binding.image
        private val title = binding.title
        private val description = binding.description
        private val badge = binding.badge
        private val attachToProjectEZ = binding.attachToNewProjectEZ

        init {
            attachToProjectEZ.setOnClickListener {
                attachToNewProductListener?.invoke()
            }

            // Only the "final-part" and "accessory" designations are counted. The badge uses the
            // full list size, so products with other designations appear only in the badge.
            var mainProducts = 0
            var accessories = 0
            products.forEach {
                when (it.designation) {
                    "final-part" -> {
                        mainProducts++
                    }
                    "accessory" -> {
                        accessories++
                    }
                }
            }

            // Without a range, the first product that has a picture supplies the image, and the
            // title keeps its layout text.
            if (range == null) {
                val photo = products.find { it.pictureString != null }?.pictureString
                image.loadImage(photo, R.drawable.image_not_found)
            } else {
                image.loadImage(range.picture)
                title.text = range.rangeName
            }

            badge.text = products.size.toString()
            // Example: 3 final parts and 2 accessories give the product text for 3, then " + ",
            // then the accessory text for 2. With no accessories, nothing is appended.
            description.text = mainProducts.toTotalProductsText() +
                    if (accessories > 0) " + ${accessories.toTotalAccessoriesText()}"
                    else ""

            // The basket variant overrides the title, hides the badge and sums quantities instead.
            // Example: quantities 2 and 3 give 5.
            if(fromBasket){
                title.text = getSydalioString(R.string.add_cart_to_project_text)
                badge.setVisible(false)
                description.text = products.sumBy { it.quantity }.toTotalProductsText()
            }
        }
    }

    /**
     * SC header. It shows the bundle and lets the user rename it, writing every change straight
     * into the shared bundle.
     */
    class SCItemHeaderViewHolder(
        binding: ItemScBinding,
        cartBundle: CartBundle,
        listener: () -> Unit,
        editClickListener: (() -> Unit)?,
        attachToNewProductListener: (() -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        private val logo = binding.logo
        val title = binding.title
        private val price = binding.price
        private val attachToNewProjectSC = binding.attachToNewProjectSC
        val edit = binding.edit

        init {
            logo.loadImage(cartBundle.picture)
            title.setText(cartBundle.name)
            price.text = cartBundle.products.size.toTotalProductsText()
            attachToNewProjectSC.setOnClickListener {
                attachToNewProductListener?.invoke()
            }

            // Editing is unlocked only by the edit button. The emoji filter is installed at that
            // point, so the initial name is not filtered.
            edit.setOnClickListener {
                editClickListener?.invoke()
                title.filters = arrayOf(EmojiExcludeFilter())
                title.isEnabled = true
                title.setSelection(title.text.length)
                title.requestFocus()
                title.showKeyboard()

                title.setOnEditorActionListener { textView, actionId, keyEvent ->
                    return@setOnEditorActionListener when (actionId) {
                        EditorInfo.IME_ACTION_DONE -> {
                            // Done locks the field only when it holds non-blank text. The action
                            // is consumed either way, so a blank name keeps the keyboard open.
                            if (title.text.trim().isNotEmpty()) {
                                edit.setVisible(true)
                                title.isEnabled = false
                                title.hideKeyboard()
                            }
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }

                // The edit button stays hidden until Done locks a non-blank name.
                edit.setVisible(false)
            }

            // Each keystroke renames the bundle, then lets the adapter re-check Done and refresh
            // the selected rows.
            title.afterTextChanged {
                cartBundle.name = title.text.toString()
                listener()
            }
        }
    }

    /**
     * Easy-label header. It edits the label name in place and shows an error while the name is
     * blank.
     */
    class EasyLabelHeaderViewHolder(
        binding: ItemAddEasyLabelToProjectBinding,
        labelData: EasyLabel,
        listener: () -> Unit,
        editClickListener: (() -> Unit)?,
        attachToNewProductListener: (() -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        internal val edit = binding.edit
        internal val title = binding.title
        private val titleError = binding.titleError

        init {
            title.setText(labelData.name)
            // The filters are installed after setText, so they limit the user's edits but not the
            // initial name. The 30-character cap is below the 35 allowed by updateDoneButton.
            title.filters = arrayOf(InputFilter.LengthFilter(30), EasyLabelNameFilter())

            binding.attachToNewProject.setOnClickListener {
                attachToNewProductListener?.invoke()
            }

            // Tapping edit unlocks the title, places the cursor at the end and opens the keyboard.
            edit.setOnClickListener {
                editClickListener?.invoke()
                title.isEnabled = true

                title.setSelection(title.text.length)
                title.requestFocus()
                title.showKeyboard()

                title.setOnEditorActionListener { textView, actionId, keyEvent ->

                    return@setOnEditorActionListener when (actionId) {
                        EditorInfo.IME_ACTION_DONE -> {
                            // Done locks the field only when it holds non-blank text, and the
                            // action is consumed either way.
                            if (title.text?.trim()?.isNotEmpty()==true) {
                                edit.setVisible(true)
                                title.isEnabled = false
                                title.hideKeyboard()
                            }
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }

                edit.setVisible(false)
            }

            // Only blankness is flagged here. The length range is left to updateDoneButton.
            title.afterTextChanged {

                labelData.name = title.text.toString()

                if (it?.isBlank() == true) {
                    titleError.setText(R.string.project_name_format_warning)
                    titleError.setVisible(true)
                } else {
                    titleError.text = ""
                    titleError.setVisible(false)
                }

                listener()
            }
        }
    }


    /**
     * Invoice header. It hides the title view, so only the attach button remains.
     */
    class InvoiceHeaderViewHolder(
        binding: ItemAddQuoteToProjectBinding,
        attachToNewProductListener: (() -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        private val attachToNewProjectQuote = binding.attachToNewProjectQuote
        private val headerView = binding.titleView


        init {
            headerView.visibility = View.GONE

            attachToNewProjectQuote.setOnClickListener {
                 attachToNewProductListener?.invoke()
            }
        }
    }



    /**
     * Quote header. It edits the quote name in place and shows a format error using the same rules
     * as updateDoneButton.
     */
    class QuoteHeaderViewHolder(
        binding: ItemAddQuoteToProjectBinding,
        quote: ProjectQuote,
        listener: () -> Unit,
        editClickListener: (() -> Unit)?,
        attachToNewProductListener: (() -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        internal val edit = binding.edit
        private val logo = binding.logo
        internal val title = binding.title
        private val titleError = binding.titleError
        private val attachToNewProjectQuote = binding.attachToNewProjectQuote
        private val headerView = binding.titleView

        init {
            // The 25-character filter is installed only when edit is tapped, so the initial name
            // can be longer. Such a name fails the 1..25 check until it is shortened.
            title.setText(quote.name)


            attachToNewProjectQuote.setOnClickListener {
                attachToNewProductListener?.invoke()
            }

            edit.setOnClickListener {

                editClickListener?.invoke()
                // The 25-character cap matches the upper bound of the name check.
                title.filters = arrayOf(EmojiExcludeFilter(), InputFilter.LengthFilter(25))
                title.isEnabled = true

                title.setSelection(title.text.length)
                title.requestFocus()
                title.showKeyboard()

               title.setOnEditorActionListener { textView, actionId, keyEvent ->
                    return@setOnEditorActionListener when (actionId) {
                        EditorInfo.IME_ACTION_DONE -> {
                            // Done locks the field only when it holds non-blank text, and the
                            // action is consumed either way.
                            if (title.text?.trim()?.isNotEmpty()==true) {
                                edit.setVisible(true)
                                title.isEnabled = false
                                title.hideKeyboard()
                            }
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }

                edit.setVisible(false)
            }

            // The error shows for a blank name, a length outside 1..25 or a character outside the
            // pattern. Example: "Kitchen (2)" passes, while an emoji or a 26-character name fails.
            title.afterTextChanged {
                quote.name = title.text.toString()
                val matchesNameRegex =  it?.matches("^[a-zA-Z0-9() \\-_/\\u0400-\\u04FF]*$".toRegex()) ?: false
                val lengthLimit = !(1..25).contains(it?.length)

                if (it.isNullOrBlank() || lengthLimit || !matchesNameRegex) {
                    titleError.setText(R.string.project_name_format_warning)
                    titleError.setVisible(true)

                } else {
                    titleError.text = ""
                    titleError.setVisible(false)

                }
                // The name is written into the quote before listener runs, so updateDoneButton
                // checks the edited name.
                listener()
            }
        }

    }

    /**
     * Header view types returned by getItemViewType for position 0 and matched in
     * onCreateViewHolder.
     */
    companion object {
        private const val TYPE_EZ_HEADER = 1
        private const val TYPE_SC_HEADER = 2
        private const val TYPE_QUOTE_HEADER = 3
        private const val TYPE_EASY_LABEL_HEADER = 4
        private const val TYPE_HIDE_HEADER = 5
    }
}
