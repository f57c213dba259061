/*
 * Turns a Cart into shareable text (CSV with or without prices, plain text, HTML) and a cached CSV
 * file, builds count labels and default project names, and assembles request headers and base
 * URLs. Each formatter walks the cart the same way: a header row, then the loose products, then a
 * blank separator if there were any, then each bundle's header and products, and, except in
 * formatToCSVWithoutPrices, a footer from getFooter. Every environment lookup indexes
 * Environments.configurations by PreferenceHelpers.getSelectedEnv, so results follow whichever
 * environment is selected at call time. getBearerToken feeds the Spim map, Glide and
 * DownloadManager headers.
 */
package com.welvibex.torvaTro.projects

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.sydalio.android.`$InternalALPlugin`
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.model.LazyHeaders
import com.welvibex.torvaTro.Environments
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.NotificationsApigeeConfig
import com.welvibex.torvaTro.utils.getSydalioString
import com.welvibex.torvaTro.utils.appendCSVRow
import com.welvibex.torvaTro.utils.appendStringWithSeparator
import com.welvibex.torvaTro.utils.appendTableHeader
import com.welvibex.torvaTro.utils.appendTableRow
import com.welvibex.torvaTro.utils.LocaleUtils
import com.welvibex.torvaTro.utils.PreferenceHelpers
import com.welvibex.qrcode.tocase.R
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap

/**
 * Only a count of exactly 1 takes the singular string; 0 and every other count, negatives
 * included, use the plural, so the 0 branch returns the same text as else.
 */
fun Int.toTotalProductsText(): String = when (this) {
    0 -> "0 ${getSydalioString(R.string.cart_item_products)}"
    1 -> "1 ${getSydalioString(R.string.cart_item_product)}"
    else -> "$this ${getSydalioString(R.string.cart_item_products)}"
}

/**
 * Singular only for exactly 1, so 0 reads as "0" followed by the plural accessories string.
 */
fun Int.toTotalAccessoriesText(): String = when (this) {
    1 -> "1 ${getSydalioString(R.string.cart_item_accessory)}"
    else -> "$this ${getSydalioString(R.string.cart_item_accessories)}"
}

fun Int.toTotalItemsText(): String = when (this) {
    1 -> "1 ${getSydalioString(R.string.cart_item)}"
    else -> "$this ${getSydalioString(R.string.cart_items)}"
}

fun Cart.formatToCSV(): String {
    val sb = StringBuilder()

    // The header list sets the column layout; the blank separator rows written below hold six
    // empty cells.
    sb.appendCSVRow(header)

    cartProducts.forEach { item -> sb.appendCSVRow(item.toRowValues()) }

    // The blank row between loose products and bundles is written only when at least one loose
    // product exists, so a bundle-only cart starts its first bundle right after the header.
    if (cartProducts.size > 0) {
        sb.appendCSVRow(listOf("", "", "", "", "", ""))
    }

    cartBundles.forEach { bundle ->
        val bundleHeader = bundle.header
        sb.appendCSVRow(bundleHeader)
        bundle.products.forEach { product -> sb.appendCSVRow(product.toRowValues()) }
        // Every bundle, the last included, is followed by a blank row, so the footer is preceded
        // by one whenever a bundle exists.
        sb.appendCSVRow(listOf("", "", "", "", "", ""))
    }

    sb.appendCSVRow(getFooter())

    return sb.toString()
}

fun Cart.formatToCSVWithoutPrices(): String {
    val sb = StringBuilder()

    sb.appendCSVRow(headerWithoutPrices)

    cartProducts.forEach { item -> sb.appendCSVRow(item.toRowValuesWithoutPrices()) }

    if (cartProducts.size > 0) {
        sb.appendCSVRow(listOf("", "", "", "", "", ""))
    }

    cartBundles.forEach { bundle ->
        val bundleHeader = bundle.header
        sb.appendCSVRow(bundleHeader)
        // Bundle products use the same row builder as the loose products in this CSV.
        bundle.products.forEach { product -> sb.appendCSVRow(product.toRowValuesWithoutPrices()) }
        sb.appendCSVRow(listOf("", "", "", "", "", ""))
    }

    return sb.toString()
}

fun Cart.formatPlainText(disclaimer: String? = null): String {
    // Prices are included only when a non-empty disclaimer is passed and hasPricesAvailable() is
    // true; TextUtils.isEmpty treats null as empty, so the default null never includes prices and
    // disclaimer!! below never sees null.
    val isPriceListIncluded = !TextUtils.isEmpty(disclaimer) && hasPricesAvailable()
    val sb = StringBuilder()

    // With no products and no bundles, neither this header line nor the footer line is written.
    if (cartProducts.isNotEmpty() || cartBundles.isNotEmpty()) {
        sb.appendStringWithSeparator(
            "  :  ", "\n",
            listOf(header[0], header[1], header[4], header[5])
        )
    }

    cartProducts.forEach { item ->
        val row = item.toRowValues(!isPriceListIncluded)
        // Each product line keeps the same four columns (0, 1, 4, 5) as the header line, joined by
        // "  :  " and ended by a newline; toRowValues receives the negation of
        // isPriceListIncluded.
        sb.appendStringWithSeparator("  :  ", "\n", listOf(row[0], row[1], row[4], row[5]))
    }

    if (cartProducts.size > 0) {
        sb.append("\n")
    }

    // A bundle's title line uses only the first two cells of its header, followed by its products
    // with the same four columns as loose products.
    cartBundles.forEach { bundle ->
        sb.appendStringWithSeparator("  :  ", "\n", listOf(bundle.header[0], bundle.header[1]))
        bundle.products.forEach { product ->
            val row = product.toRowValues(!isPriceListIncluded)
            sb.appendStringWithSeparator(
                "  :  ",
                "\n",
                listOf(
                    row[0],
                    row[1],
                    row[4],
                    row[5]
                )
            )
        }
        // A blank line ends every bundle block, so consecutive bundles and the footer stay
        // visually apart.
        sb.append("\n")
    }

    if (cartProducts.isNotEmpty() || cartBundles.isNotEmpty()) {
        val footer = getFooter(isPriceListIncluded)
        // The footer line keeps three fields (0, 4, 5), unlike the four used for header and rows.
        sb.appendStringWithSeparator("  :  ", "\n", listOf(footer[0], footer[4], footer[5]))
    }

    if (isPriceListIncluded) {
        sb.append('\n')
        // The disclaimer comes after an empty line and is joined with an empty separator, so it is
        // written as one line ending in a newline.
        sb.appendStringWithSeparator("", "\n", listOf(disclaimer!!))
    }
    return sb.toString()
}

fun Cart.formatToHtml(): String {
    val sb = StringBuilder()
    // Inline CSS gives every table cell a collapsed black border and padding; the localized list
    // title is placed before the table.
    sb.append("<!DOCTYPE html><html><head><style>")
        .append("table, th, td {")
        .append("border: 1px solid black;")
        .append("border-collapse: collapse;")
        .append("}")
        .append("th, td {")
        .append("padding: 5px;")
        .append("}")
        .append("th {")
        .append("text-align: left;")
        .append("}")
        .append("</style></head><body><br>")
        .append(getSydalioString(R.string.share_product_list))
        .append("<table style=\"width:100%; font-size:70%;\">")

    sb.appendTableHeader(header)
    cartProducts.forEach { item -> sb.appendTableRow(item.toRowValues()) }

    if (cartProducts.size > 0) {
        sb.appendTableRow(listOf("", "", "", "", "", ""))
    }

    // In the HTML output bundles are not followed by blank rows, unlike the CSV formats.
    cartBundles.forEach { bundle ->
        sb.appendTableRow(bundle.header)
        bundle.products.forEach { product -> sb.appendTableRow(product.toRowValues()) }
    }

    sb.appendTableRow(getFooter())
    sb.append("</table>")
        .append(getSydalioString(R.string.email_was_sent_from_app))
        .append("</body></html>")
        .append("<br>")

    return sb.toString()
}

fun Cart.toCSVFile(context: Context, isPricesNeeded: Boolean = true): File {
    // The file name comes from the localized product list title, so each call overwrites the
    // previous export in the cache directory. An IOException is logged and rethrown.
    val f = try {
        val file =
            File(
                context.cacheDir,
                `$InternalALPlugin`.getStringNoDefaultValue(
                    context,
                    R.string.title_Product_List
                ) + ".csv"
            )

        val bw = BufferedWriter(FileWriter(file))
        // isPricesNeeded selects formatToCSV, which ends with the footer row, or
        // formatToCSVWithoutPrices, which has no footer.
        if (isPricesNeeded) {
            bw.write(formatToCSV())
        } else {
            bw.write(formatToCSVWithoutPrices())
        }
        // Closing the writer flushes the buffered text to disk before the file is returned.
        bw.close()

        file
    } catch (ex: IOException) {
        Log.e("CartUtil", ex.message, ex)
        throw ex
    }

    return f
}

/**
 * Builds "<template> <date>" with the date as dd/MM/yyyy in the current locale, adding a "(n)"
 * suffix only when some cart already uses that exact name.
 */
fun getNewCartDefaultName(cartList: List<Cart>?): String {
    val locale = LocaleUtils.getCurrentLocale()
    val sdf = SimpleDateFormat("dd/MM/yyyy", locale)
    val currentDate = sdf.format(Calendar.getInstance().time)
    val defaultCartName = "${getSydalioString(R.string.new_project_name_template)} $currentDate"

    // A null or empty list cannot hold a clash, so the plain default name is returned directly.
    if (cartList == null) {
        return defaultCartName
    }

    if (cartList.isEmpty()) {
        return defaultCartName
    }

    // Verify if cartList contains carts with name equal to defaultCartName
    val existsCartWithDefaultName: Boolean = cartList.any { cart ->
        cart.name == defaultCartName
    }

    if (!existsCartWithDefaultName) {
        return defaultCartName
    }

    // Find the highest number already used as "(n)" suffix of the default name
    val currentDefaultNameRegex = "$defaultCartName ("
    val currentVersion = cartList.fold(0) { maxVersion, cart ->
        val cartName = cart.name ?: ""
        if (cartName.startsWith(currentDefaultNameRegex) && cartName.endsWith(")")) {
            // Removing the prefix and every ")" leaves the suffix text; anything non-numeric, such
            // as "N (x)", parses to 0 and never raises the maximum.
            val number = cartName
                .replace(currentDefaultNameRegex, "")
                .replace(")", "")
                .toIntOrNull() ?: 0

            if (number > maxVersion) number else maxVersion
        } else {
            maxVersion
        }
    }
    val nextVersion = currentVersion + 1

    return "$defaultCartName ($nextVersion)"
}

/**
 * Sends the environment bearer token as Authorization and the caller's token as Authentication;
 * getGlideHeaders and addHeaderForDownloadManagerBrick send the same five headers.
 */
fun getHeaderMapForSpim(
    accessToken: String,
    context: Context
): HashMap<String, String> {
    val headerMap = HashMap<String, String>()
    headerMap["accept"] = "*/*"
    headerMap["appId"] = "YOUR_APP_ID"
    headerMap["Authorization"] = getBearerToken(context)
    headerMap["Authentication"] = accessToken
    headerMap["User-Agent"] = "Chrome"
    return headerMap
}

/**
 * Only three headers here: the caller's token goes straight into Authorization, and no appId or
 * Authentication header is set.
 */
fun getHeaderMapForProgram(
    accessToken: String
): HashMap<String, String> {
    val headerMap = HashMap<String, String>()
    headerMap["accept"] = "*/*"
    headerMap["Authorization"] = accessToken
    headerMap["User-Agent"] = "Chrome"
    return headerMap
}

/**
 * LazyHeaders wraps the same five headers as getHeaderMapForSpim for image loads through Glide.
 */
fun getGlideHeaders(accessToken: String, context: Context): Headers {
    return LazyHeaders.Builder()
        .addHeader("accept", "*/*")
        .addHeader("appId", "YOUR_APP_ID")
        .addHeader("Authorization", getBearerToken(context))
        .addHeader("Authentication", accessToken)
        .addHeader("User-Agent", "Chrome")
        .build()
}

/**
 * Adds the headers to the given request in place and returns that same instance for chaining.
 */
fun addHeaderForDownloadManagerBrick(
    request: DownloadManager.Request,
    accessToken: String,
    context: Context
): DownloadManager.Request {
    request.addRequestHeader("accept", "*/*")
    request.addRequestHeader("appId", "YOUR_APP_ID")
    request.addRequestHeader("Authorization", getBearerToken(context))
    request.addRequestHeader("Authentication", accessToken)
    request.addRequestHeader("User-Agent", "Chrome")
    return request
}

/**
 * Reads bearer_token_for_spim from the selected environment's configuration on every call, so
 * switching environments takes effect immediately.
 */
fun getBearerToken(context: Context): String =
    "${Environments.configurations[PreferenceHelpers.getSelectedEnv(context)].getString("bearer_token_for_spim")}"

/**
 * A getter property, re-evaluated on each access, that uses the application instance instead of a
 * passed Context.
 */
val baseUrlForSPIM: String get() =
    "${
        Environments.configurations[PreferenceHelpers.getSelectedEnv(
            TorvaTroApplication.instance
        )].getString("brick_base_url_spim")
    }"

fun getBaseUrlForProgram(): String =
    "${
        Environments.configurations[PreferenceHelpers.getSelectedEnv(
            TorvaTroApplication.instance
        )].getString("program_base_url_spim")
    }"

fun getApigeeConfigNotifications(): NotificationsApigeeConfig? {
    // The selected configuration is read by the same key whether it is a Bundle or an Intent; any
    // other type yields null.
    return when (val config = Environments.configurations[PreferenceHelpers.getSelectedEnv(
        TorvaTroApplication.instance
    )]) {
        is Bundle -> {
            // API 33 and above use the typed overload; older versions read untyped and return null
            // when the value is missing or of another type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                config.getSerializable(
                    "notifications_apigee_config",
                    NotificationsApigeeConfig::class.java
                )
            } else {
                val intentAsSerializable = config.getSerializable("notifications_apigee_config")
                if (intentAsSerializable is NotificationsApigeeConfig) {
                    intentAsSerializable
                } else {
                    null
                }
            }
        }
        is Intent -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                config.getSerializableExtra(
                    "notifications_apigee_config",
                    NotificationsApigeeConfig::class.java
                )
            } else {
                val intentAsSerializable = config.getSerializableExtra("notifications_apigee_config")
                if (intentAsSerializable is NotificationsApigeeConfig) {
                    intentAsSerializable
                } else {
                    null
                }
            }
        }
        else -> null
    }
}

/**
 * Get the base URL for SDL CMS endpoints.
 * Uses the URL of the notifications Apigee config when present,
 * otherwise the one of the selected environment.
 */
val baseUrlForSDLCMS: String get() {
    // Falls back to sdl_cms_base_url when there is no notifications config or its url is null.
    return getApigeeConfigNotifications()?.url
        ?: ("${
            Environments.configurations[PreferenceHelpers.getSelectedEnv(
                TorvaTroApplication.instance
            )].getString("sdl_cms_base_url")
        }")
}

/**
 * Get the prefix for prepending banner paths of SDL CMS
 */
fun getBannerUrlPrefixForSDLCMS(): String =
    "${
        Environments.configurations[PreferenceHelpers.getSelectedEnv(
            TorvaTroApplication.instance
        )].getString("sdl_cms_banner_url_prefix")
    }"

/**
 * The getter builds a new three-element array on each access, listing "image/jpg" alongside
 * "image/jpeg".
 */
val mimeImages: Array<String> get() =
    arrayOf("image/png", "image/jpeg", "image/jpg")
