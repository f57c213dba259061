/*
 * Holds a named cart of products with an optional account, mapped to and from JSON through the
 * GenericJson @Key fields. Adding a product merges it by productId, and totals are summed with
 * BigDecimal, where a missing price or quantity counts as zero. One private table builder renders
 * the cart as a header row plus one row per product, using a row end and column separator chosen
 * by the caller. makeEmail uses it with a colon separator for the message body, and
 * prepareProductListFile uses it with commas to write a CSV into the cache directory. makeEmail
 * then attaches that file by FileProvider URI and opens either a generic share or an email
 * chooser, depending on whether an address was given.
 */
package com.welvibex.torvaTro.base.data.model

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v4.content.FileProvider
import android.text.TextUtils
import android.util.Log
import com.sydalio.android.Sydalio
import com.google.api.client.json.GenericJson
import com.google.api.client.util.Key
import com.welvibex.torvaTro.utils.toCurrencyString
import com.welvibex.qrcode.tocase.R
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.math.BigDecimal
import java.util.ArrayList

class Cart() : GenericJson() {

    /**
     * Secondary constructor for a new cart; cartProducts starts empty and _id stays unset.
     */
    constructor(name: String, cartAccount: CartAccount?) : this() {
        this.name = name
        this.account = cartAccount
    }

    companion object {
        const val COLLECTION = "cart"

        @JvmStatic
        fun calculateTotal(cartProducts: ArrayList<CartProduct>): BigDecimal {
            // Folds from zero: a null or empty priceValue counts as "0" and a null quantity as 0,
            // so (2.50 × 4) plus (no price × 3) gives 10.00 + 0 = 10.00.
            return cartProducts.fold(BigDecimal(0), { total, cartProduct ->
                val unitprice = cartProduct.price?.priceCurrencyList?.priceValue?.takeIf { !it.isEmpty() } ?: "0"
                val quantity = BigDecimal(cartProduct.quantity ?: 0)
                val price = BigDecimal(unitprice)
                total.add(quantity * price)
            })
        }
    }

    /**
     * lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    @Key
    public lateinit var _id: String

    @Key
    var lastModifiedDate: Long = 0

    @Key
    var account: CartAccount? = null

    @Key
    var cartProducts = ArrayList<CartProduct>()

    @Key
    var name: String? = null

    /**
     * An account counts only when its assetAccountId is non-null; otherwise callers get null even
     * though account is set.
     */
    fun getCartAccount(): CartAccount? = if (account?.assetAccountId != null) account else null

    /**
     * get addedProduct
     */
    fun getCartProduct(checkProduct: CartProduct?): CartProduct? {
        // A null argument returns null; otherwise the first product with an equal productId wins,
        // and two null productIds also match.
        checkProduct?.let {
            cartProducts.forEach { cartProduct ->
                if (cartProduct.productId == checkProduct.productId) {
                    return cartProduct
                }
            }
        }

        return null
    }

    /**
     * add A product to cart or update CartProduct quantity if already exist
     */
    fun addCartProduct(product: CartProduct, quantity: Int) {
        var addedCartProduct = getCartProduct(product)
        // Existing entries grow in place: quantity 2 plus 3 becomes 5, and no second row is added.
        if (addedCartProduct != null) {
            addedCartProduct.quantity = addedCartProduct.quantity!! + quantity
        } else {
            addedCartProduct = CartProduct(product, quantity)
            cartProducts.add(addedCartProduct)
        }

    }


    /** get the cart total price.
     **/
    val totalPrice: BigDecimal
        get() {
            return calculateTotal(cartProducts)
        }

    /** cart items that doesn't have unit price **/
    val productsWithoutPrice: List<CartProduct>
        get() {
            return cartProducts.filter {
                // Only a null priceValue counts as missing here.
                it.price?.priceCurrencyList?.priceValue == null
            }
        }

    /** currency of the first cart item that has one, empty if none **/
    val currency: String
        get() {
            return cartProducts.filter {
                it.price?.priceCurrencyList?.priceCurrency != null
            }.firstOrNull()?.price?.priceCurrencyList?.priceCurrency ?: ""

        }

    /**
     * Keeps cart order and skips products whose pictureString is null.
     */
    val cartProductImages: List<String>
        get() = cartProducts.filter {
            it.pictureString != null
        }.map { cartProduct ->
            cartProduct.pictureString!!
        }

    /**
     * Row layout is reference, unit price, quantity, total, so a product priced 2.50 with quantity
     * 4 gets a total of 2.50 × 4 = 10.00, formatted in the product's own currency.
     */
    private fun getFormattedTextForPublicPrices(
            context: Context, rowEnd: String, colSeparator: String
    ): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append(Sydalio.getStringNoDefaultValue(context, R.string.price_check_hint))
        stringBuilder.append(colSeparator)
        stringBuilder.append(
                Sydalio.getStringNoDefaultValue(
                        context, R.string.price_tv
                )
        )
        stringBuilder.append(colSeparator)
        stringBuilder.append(Sydalio.getStringNoDefaultValue(context, R.string.quantity))
        stringBuilder.append(colSeparator)
        stringBuilder.append(Sydalio.getStringNoDefaultValue(context, R.string.total))
        stringBuilder.append(rowEnd)

        for (cartProduct in cartProducts) {

            val productPrice = cartProduct.price
            val productPriceCurrency = productPrice?.priceCurrencyList?.priceValue
            val currency = productPrice?.priceCurrencyList?.priceCurrency
            // Null when the value is null, blank or not parsable as a number, which sends the row
            // to the placeholder branch below.
            var unitPrice: String? = parsePrice(productPriceCurrency, currency)

            var totalPrice =
                    if (TextUtils.isEmpty(productPrice?.priceCurrencyList?.priceValue)) {
                        "${productPrice?.priceCurrencyList?.priceCurrency} --"
                    } else {
                        BigDecimal(productPrice?.priceCurrencyList?.priceValue).multiply(
                                BigDecimal(cartProduct.quantity ?: 0)
                        ).toCurrencyString( productPrice?.priceCurrencyList?.priceCurrency)
                    }
            // A null quantity is written as 0.
            val quantity = cartProduct?.quantity ?: 0
            // Without a usable unit price, the unit column shows the localized placeholder and the
            // total column shows "--".
            if (unitPrice != null) {
                // values containing the separator are quoted so the row stays intact
                if (unitPrice.contains(colSeparator)) {
                    unitPrice = "\"$unitPrice\""
                }
                if (totalPrice.contains(colSeparator)) {
                    totalPrice = "\"$totalPrice\""
                }
            } else {
                unitPrice = Sydalio.getStringNoDefaultValue(context, R.string.cart_detail_price)
                totalPrice = "--"
            }

            // The commercialReference is appended as is and never quoted, unlike the price
            // columns.
            stringBuilder.append(cartProduct.commercialReference)
            stringBuilder.append(colSeparator)
            stringBuilder.append(unitPrice)
            stringBuilder.append(colSeparator)
            stringBuilder.append(quantity)
            stringBuilder.append(colSeparator)
            stringBuilder.append(totalPrice)
            stringBuilder.append(rowEnd)
        }

        return stringBuilder.toString()
    }

    private fun parsePrice(value: String?, currency: String?): String? {
        return if (value.isNullOrBlank()) null else try {
            BigDecimal(value).toCurrencyString(currency)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * builds the share text with the public prices list of the cart
     * and sends it together with the product list file
     */
    fun makeEmail(context: Context, emailAddress: String?) {
        // Uses "  :  " as the separator, so the quoting in the table builder rarely applies to the
        // body text; the total uses the cart-level currency.
        val mailText = (
                Sydalio
                    .getStringNoDefaultValue(context, R.string.share_product_list) + "\n\n" +
                        getFormattedTextForPublicPrices(
                                context,
                                "\n",
                                "  :  "
                        ) + "\n\n" +
                        Sydalio.getStringNoDefaultValue(context, R.string.total) + ": " +
                        calculateTotal(cartProducts).toCurrencyString( currency) + "\n\n" +
                        Sydalio.getStringNoDefaultValue(
                                context, R.string.email_was_sent_from_app
                        )
                )
        // Both branches attach the same freshly written CSV; getUriForFile throws
        // IllegalArgumentException if no provider with authority packageName + ".provider" covers
        // the cache directory.
        if (emailAddress == null) {
            val uri: Uri = FileProvider.getUriForFile(
                    context,
                    context.packageName + ".provider", prepareProductListFile(context)
            )

            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            share.putExtra(
                    Intent.EXTRA_SUBJECT,
                    Sydalio.getStringNoDefaultValue(context, R.string.sharing_project)
            )
            share.putExtra(Intent.EXTRA_TEXT, mailText)
            share.putExtra(Intent.EXTRA_STREAM, uri)
            // The share is started only when some activity can handle it, and read permission on
            // the file URI is granted to that receiver.
            if (share.resolveActivity(context.packageManager) != null) {
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                context.startActivity(share)
            }
            return
        } else {
            val uri = FileProvider.getUriForFile(
                    context, context.packageName + ".provider", prepareProductListFile(context)
            )

            val share = Intent(Intent.ACTION_SEND)
            // The email branch goes through a chooser and sets the recipient through EXTRA_EMAIL.
            share.type = "vnd.android.cursor.dir/email"
            share.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
            share.putExtra(Intent.EXTRA_STREAM, uri)
            share.putExtra(
                    Intent.EXTRA_SUBJECT,
                    Sydalio.getStringNoDefaultValue(context, R.string.sharing_project)
            )
            share.putExtra(Intent.EXTRA_TEXT, mailText)
            context.startActivity(
                    Intent.createChooser(
                            share,
                            Sydalio.getStringNoDefaultValue(context, R.string.faq_send_email)
                    )
            )
        }

    }

    private fun prepareProductListFile(context: Context): File {
        var productListFile: File

        try {
            // The file name comes from a localized string, and FileWriter truncates the file, so
            // each call replaces the previous list.
            productListFile = File(
                    context.cacheDir,
                    Sydalio.getStringNoDefaultValue(context, R.string.title_Product_List) + ".csv"
            )
            val writer = BufferedWriter(FileWriter(productListFile))

            // The total line is wrapped in quotes so that a comma inside the formatted amount
            // stays in one CSV field.
            writer.write(getFormattedTextForPublicPrices(context, "\n", ",") + "\n\n" +
                    "\"" + Sydalio.getStringNoDefaultValue(context, R.string.total) + ": " +
                    calculateTotal(cartProducts).toCurrencyString( currency) + "\"")
            writer.close()
        } catch (e: IOException) {
            Log.e("PublicPrice", e.message, e)
            // On a write failure, the exception is passed on to the caller.
            throw e
        }

        return productListFile
    }
}
