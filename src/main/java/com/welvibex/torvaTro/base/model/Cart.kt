/*
 * Holds a shopping cart's products, bundles, attached files, quote and easy-label counts, and
 * account and client data, and derives totals, counts, currency and table header and footer rows
 * from them. Adding an item that is already present merges quantities by id instead of appending a
 * second entry. makeEmail turns the cart into a CSV file with toCSVFile, exposes it through a
 * FileProvider URI, and starts either a share sheet or an email chooser. Parceling writes fields
 * in a fixed order with size prefixes and 0/1 null flags, and the private Parcel constructor must
 * read them back in exactly that order.
 */
package com.welvibex.torvaTro.base.model

import android.content.Context
import kotlinx.parcelize.parcelableCreator
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.FileProvider
import com.sydalio.android.Sydalio
import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.projects.QuoteManager
import com.welvibex.torvaTro.projects.formatPlainText
import com.welvibex.torvaTro.projects.toCSVFile
import com.welvibex.torvaTro.utils.getSydalioString
import com.welvibex.torvaTro.utils.toPriceString
import com.welvibex.qrcode.tocase.R
import java.math.BigDecimal

/**
 * Every property is mutable and has a default, so the no-arg this() call in the secondary
 * constructor builds an empty cart; data class copy is shallow, so a copy shares the same list
 * instances.
 */
data class Cart(
    var _id: String = "",

    var name: String? = null,

    var cartProducts: ArrayList<CartProduct> = arrayListOf(),

    var cartBundles: ArrayList<CartBundle> = arrayListOf(),

    var files: ArrayList<CartFile> = arrayListOf(),

    var account: CartAccount? = null,

    var lastModifiedDate: Long = 0,

    var quoteNumber: Int = 0,

    var easyLabelNumber: Int = 0,

    var clientDetails: SPIMClientDetails? = SPIMClientDetails(),

    var syncState: SyncState? = SyncState.Default,

    var customFieldsMap: CustomFieldsMap? = CustomFieldsMap(),

    var buildingSize: String? = null,

    var feId: String = ""

) : Parcelable {

    /**
     * An account whose assetAccountId is null is treated the same as having no account at all.
     */
    val cartAccount: CartAccount? get() {
        return if (account != null && account?.assetAccountId != null)
            account
        else
            null
    }

    /**
     * Matches by productId only, so a different CartProduct instance with the same id is found; a
     * null argument or no match gives null.
     */
    fun getCartProduct(product: CartProduct?): CartProduct? {
        if (product != null) {
            return cartProducts.find { product.productId == it.productId }
        }

        return null
    }

    /**
     * Matches by uniqueId only; a null argument or no match gives null.
     */
    fun getCartBundle(cartBundle: CartBundle?): CartBundle? {
        if (cartBundle != null) {
            return cartBundles.find { cartBundle.uniqueId == it.uniqueId }
        }

        return null
    }

    /**
     * If a product with the same productId is already present, only its quantity grows, e.g. 3
     * plus 2 gives 5, and the argument is not stored; otherwise a new CartProduct built from
     * product and quantity is appended. Zero or negative quantities are not rejected.
     */
    fun addCartProduct(product: CartProduct, quantity: Int) {
        val cartProduct = getCartProduct(product)

        if (cartProduct != null) {
            cartProduct.quantity += quantity
        } else {
            cartProducts.add(CartProduct(product, quantity))
        }
    }

    /**
     * A new bundle is stored as the very instance passed in, so later changes to that object show
     * up in the cart; an existing bundle with the same uniqueId instead absorbs the argument's
     * quantity.
     */
    fun addCartBundle(cartBundle: CartBundle) {
        val cartBundleProduct = getCartBundle(cartBundle)

        if (cartBundleProduct != null) {
            cartBundleProduct.quantity += cartBundle.quantity
        } else {
            cartBundles.add(cartBundle)
        }
    }

    /**
     * Loose products contribute price times quantity, and a null or empty priceValue counts as
     * zero, e.g. "2.50"×4 plus an unpriced ×3 gives 10.00. A non-numeric priceValue makes the
     * BigDecimal constructor throw NumberFormatException.
     */
    val totalPrice: BigDecimal get() {
        var sum = BigDecimal.ZERO
        cartProducts.forEach {
            val priceValue = it.price?.priceCurrencyList?.priceValue

            val total = if (priceValue.isNullOrEmpty())
                BigDecimal.ZERO
            else
                BigDecimal(priceValue)

            sum = sum.add(total.multiply(BigDecimal(it.quantity)))
        }

        var bundlesTotal = BigDecimal.ZERO
        cartBundles.forEach {
            // Each bundle adds its quantity times totalProducts, e.g. 2 × 40.00 = 80.00.
            bundlesTotal = bundlesTotal.add(BigDecimal(it.quantity).multiply(it.totalProducts))
        }

        return sum.add(bundlesTotal)
    }

    /**
     * Get all products from cart products and from products in cart bundles.
     * Filter only products without price
     */
    val productsWithoutPrice: List<CartProduct> get() {
        val result: MutableList<CartProduct> = mutableListOf()

        cartProducts.forEach {
            // Only a null priceValue counts as missing here, so an empty string is treated as
            // priced, while totalPrice values it at zero.
            if (it.price?.priceCurrencyList?.priceValue == null) {
                result.add(it)
            }
        }

        cartBundles.forEach { cartBundle ->
            cartBundle.products.forEach {
                if (it.price?.priceCurrencyList?.priceValue == null) {
                    result.add(it)
                }
            }
        }

        return result
    }

    /**
     * A currency from the first loose product that has one wins over any bundle currency; with
     * neither, the result is an empty string. Currencies of later items are not consulted.
     */
    val currency: String get() {
        val product = cartProducts.firstOrNull { it.price?.priceCurrencyList?.priceCurrency != null }
        val cartBundle = cartBundles.firstOrNull { it.currency != null }

        return when {
            product != null -> {
                product.price?.priceCurrencyList?.priceCurrency.orEmpty()
            }
            cartBundle != null -> {
                cartBundle.currency.orEmpty()
            }

            else -> ""
        }
    }

    /**
     * Only loose products are consulted, so a cart holding only bundles yields an empty postfix.
     */
    val currencyPostfix: String get() {
        val product = cartProducts.firstOrNull { it.price?.priceCurrencyList?.pricePostfix != null }

        if (product != null) {
            return product.price?.priceCurrencyList?.pricePostfix.orEmpty()
        }

        return ""
    }

    /**
     * Builds the display order: quoteNumber quote placeholders first, then product pictures,
     * bundle pictures, then easyLabelNumber easy-label placeholders, skipping items without a
     * picture. E.g. quoteNumber 2, one product with a picture and easyLabelNumber 1 give [QUOTE,
     * QUOTE, pic, EASY LABEL].
     */
    val cartProductImages: MutableList<String> get() {
        val result = mutableListOf<String>()

        repeat(quoteNumber) {
            result.add(IMAGE_QUOTE_PLACEHOLDER)
        }

        result.addAll(cartProducts.mapNotNull { it.pictureString })
        result.addAll(cartBundles.mapNotNull { it.picture })

        repeat(easyLabelNumber) {
            result.add(IMAGE_EASY_LABEL_PLACEHOLDER)
        }

        return result
    }

    /**
     * Counts loose products plus every product inside each bundle, ignoring quantities; an empty
     * bundle adds nothing.
     */
    val totalProductsCount: Int get() {
        return cartProducts.size + cartBundles.sumOf { it.products.size }
    }

    /**
     * Returns total count of products, bundles, quotes, files and easy labels
     */
    val totalItemsCount: Int get() {
        // Each bundle counts once whatever its contents, e.g. 2 products, 1 bundle of 5, 3 quotes,
        // 1 file and 0 labels give 7.
        return cartProducts.size +
                cartBundles.size +
                quoteNumber +
                files.size +
                easyLabelNumber
    }

    /**
     * Six column titles; getFooter returns a row of the same width so the currency and total line
     * up under the last two columns.
     */
    val header: List<String> get() {
        return listOf(
            R.string.cart_price_list_commref_title,
            R.string.quantity,
            R.string.cart_price_list_description_title,
            R.string.price_tv,
            R.string.cart_price_list_currency_title,
            R.string.cart_price_list_subtotal_title
        ).map { getSydalioString(it) }
    }

    /**
     * Three-column variant used when the list is shown without prices.
     */
    val headerWithoutPrices: List<String> get() {
        return listOf(
            R.string.cart_price_list_commref_title,
            R.string.quantity,
            R.string.cart_price_list_description_title
        ).map { getSydalioString(it) }
    }

    /**
     * The total label fills the first column, the currency the fifth and the formatted total the
     * sixth, with empty strings between to match header. When isDisclaimerAvailable is true the
     * currency postfix is left off the total.
     */
    fun getFooter(isDisclaimerAvailable: Boolean = false): List<String> {
        val totalText = Sydalio.getString(R.string.total, "")

        return listOf(
            totalText,
            "",
            "",
            "",
            currency,
            totalPrice.toPriceString("", if (isDisclaimerAvailable) "" else currencyPostfix)
        )
    }

    @Suppress("NestedBlockDepth")
    fun makeEmail(
        context: Context,
        emailAddress: String?,
        quotes: List<ProjectQuote>? = null,
        disclaimer: String? = null
    ) {
        // The body is the share intro, the disclaimer as plain text and the sent-from-app line,
        // separated by blank lines.
        val emailString = `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.share_product_list) +
                "\n\n" +
                formatPlainText(disclaimer) +
                "\n\n" +
                `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.email_was_sent_from_app)

        // The CSV and its URI are created for every path; the authority must match a FileProvider
        // registered as packageName.provider, or getUriForFile throws IllegalArgumentException.
        val file = this.toCSVFile(context)
        val fileUri =
            FileProvider.getUriForFile(context, "${context.packageName}.provider", file)

        // Without an address, a single-attachment share is built when quotes is null, otherwise a
        // multi-attachment share.
        if (emailAddress == null) {
            val intent = when {
                quotes == null -> {
                    Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(
                            Intent.EXTRA_SUBJECT,
                            `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.sharing_project)
                        )
                        putExtra(
                            Intent.EXTRA_TEXT,
                            emailString
                        )

                        putExtra(
                            Intent.EXTRA_STREAM,
                            fileUri
                        )
                    }
                }

                else -> {
                    // Multiple-send so the CSV and every local file of every quote travel together
                    // in one EXTRA_STREAM list.
                    Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                        type = "multipart/mixed"
                        putExtra(
                            Intent.EXTRA_SUBJECT,
                            `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.sharing_project)
                        )
                        putExtra(
                            Intent.EXTRA_TEXT,
                            emailString
                        )
                        val uris = ArrayList<Uri>()

                        // Add cart as file
                        if (cartProducts.isNotEmpty() || cartBundles.isNotEmpty()) {
                            uris.add(fileUri)
                        }

                        // Add quotes
                        quotes.forEach { quote ->
                            QuoteManager.getLocalFiles(quote._id).forEach { pdfFile ->
                                uris.add(
                                    FileProvider.getUriForFile(
                                        context,
                                        "${context.packageName}.provider",
                                        pdfFile
                                    )
                                )
                            }
                        }

                        putParcelableArrayListExtra(
                            Intent.EXTRA_STREAM,
                            uris
                        )
                    }
                }
            }

            // The share starts only if some activity can handle it; otherwise nothing happens and
            // no error is reported. The read grant lets the receiving app open the content URIs.
            if (intent.resolveActivity(context.packageManager) != null) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                context.startActivity(intent)
            }
        } else {
            // With an address the recipient is prefilled and the CSV is always attached; quotes
            // are ignored on this path.
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "vnd.android.cursor.dir/email"
                putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
                putExtra(Intent.EXTRA_STREAM, fileUri)
                putExtra(
                    Intent.EXTRA_SUBJECT,
                    `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.sharing_project)
                )
                putExtra(Intent.EXTRA_TEXT, emailString)
            }

            // Wrapped in a chooser titled with the faq_send_email string, so the user picks the
            // sending app each time.
            context.startActivity(
                Intent.createChooser(
                    intent,
                    `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.faq_send_email)
                )
            )
        }
    }

    /**
     * True when any loose product or any product inside a bundle has a non-null price object; a
     * price whose value is null still counts here, unlike in productsWithoutPrice.
     */
    fun hasPricesAvailable(): Boolean {
        val product = cartProducts.firstOrNull { it.price != null }
        if (product == null) {
            val cartBundle = cartBundles.firstOrNull { b ->
                b.products.any { it.price != null }
            }

            if (cartBundle == null) return false
        }

        return true
    }

    /**
     * Starts from all defaults and sets only the name and the account.
     */
    constructor(name: String, cartAccount: CartAccount?) : this() {
        this.name = name
        account = cartAccount
    }

    companion object {
        /**
         * Marker strings that cartProductImages inserts in place of picture references.
         */
        const val IMAGE_QUOTE_PLACEHOLDER = "QUOTE"
        const val IMAGE_EASY_LABEL_PLACEHOLDER = "EASY LABEL"

        @JvmField
        val CREATOR: Parcelable.Creator<Cart> = object : Parcelable.Creator<Cart> {
            override fun createFromParcel(source: Parcel): Cart = Cart(source)
            override fun newArray(size: Int): Array<Cart?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: each list is a count followed
     * by that many entries, and each nullable object is a 0/1 flag followed by its contents only
     * when the flag is nonzero. Adding or reordering a field means changing both methods together.
     * _id and feId are read with !!, so a null there throws, and SyncState.valueOf throws on an
     * unknown name.
     */
    private constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString(),
        arrayListOf<CartProduct>().apply {
            // The count prefix from writeToParcel says how many entries follow; each one is read
            // by its own creator.
            repeat(source.readInt()) {
                add(CartProduct.CREATOR.createFromParcel(source))
            }
        },
        arrayListOf<CartBundle>().apply {
            repeat(source.readInt()) {
                add(CartBundle.CREATOR.createFromParcel(source))
            }
        },
        arrayListOf<CartFile>().apply {
            repeat(source.readInt()) {
                add(CartFile.CREATOR.createFromParcel(source))
            }
        },
        if (source.readInt() == 0) null else CartAccount.CREATOR.createFromParcel(source),
        source.readLong(),
        source.readInt(),
        source.readInt(),
        if (source.readInt() == 0) null else parcelableCreator<SPIMClientDetails>().createFromParcel(source),
        if (source.readInt() == 0) null else SyncState.valueOf(source.readString()!!),
        if (source.readInt() == 0) null else CustomFieldsMap.CREATOR.createFromParcel(source),
        source.readString(),
        source.readString()!!,
    )

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0

    /**
     * Writes the layout that the private Parcel constructor reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(_id)
        writeString(name)
        writeInt(cartProducts.size)
        cartProducts.forEach { it.writeToParcel(dest, flags) }
        writeInt(cartBundles.size)
        cartBundles.forEach { it.writeToParcel(dest, flags) }
        writeInt(files.size)
        files.forEach { it.writeToParcel(dest, flags) }
        // The 1 flag precedes the account's contents; the !! is reached only after the null check.
        if (account == null) {
            writeInt(0)
        } else {
            writeInt(1)
            account!!.writeToParcel(dest, flags)
        }
        writeLong(lastModifiedDate)
        writeInt(quoteNumber)
        writeInt(easyLabelNumber)
        if (clientDetails == null) {
            writeInt(0)
        } else {
            writeInt(1)
            clientDetails!!.writeToParcel(dest, flags)
        }

        // SyncState is written by its enum name and rebuilt with valueOf, so writer and reader
        // must share the same enum constants.
        if (syncState == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(syncState?.name)
        }

        if (customFieldsMap == null) {
            writeInt(0)
        } else {
            writeInt(1)
            customFieldsMap!!.writeToParcel(dest, flags)
        }

        // buildingSize may be null; feId is a non-null String, so the reader's !! on it holds.
        writeString(buildingSize)
        writeString(feId)
    }
}
