/*
 * Gathers the module's shared helpers. Backend, CDN and image URLs are chosen from
 * SEEQuotev2Module.env, and country checks and locale come from SEEQuotev2Module.country. The rest
 * are small view and dialog utilities, Spanish colour-name mappings, and conversions of quote
 * devices into backend V2 models. Both module fields are read on every call, so results follow any
 * later change to them. cDNUrl is derived from baseUrl by text replacement and the asset image URL
 * builders sit on cDNUrl, so a change to baseUrl moves them all. toFinalDevice converts one
 * AllDevice, resolving its product through getProducts and its attributes through
 * toFinalDistributionDeviceAttributes.
 */
package com.se.module.seequotev2.helper

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.se.module.seequotev2.R
import com.se.module.seequotev2.helper.launcher.SEEQuotev2Module
import com.se.module.seequotev2.model.backendV2.FdSaveResponse
import com.se.module.seequotev2.model.backendV2.FinalDevice
import com.se.module.seequotev2.model.backendV2.FinalDistributionDeviceAttributes
import com.se.module.seequotev2.model.backendV2.Load
import com.se.module.seequotev2.model.backendV2.VDIRes
import com.se.module.seequotev2.model.product.EnclosureSpecs
import com.se.module.seequotev2.model.product.FrameColor
import com.se.module.seequotev2.model.product.FunctionColor
import com.se.module.seequotev2.model.product.Product
import com.se.module.seequotev2.model.product.ProductAttribute
import com.se.module.seequotev2.model.product.QuestionOptionMapping
import com.se.module.seequotev2.model.quote.AllDevice
import com.se.module.seequotev2.model.quote.FdDeviceAttributes
import com.se.module.seequotev2.model.quote.Quote
import com.se.module.seequotev2.view.dialog.SEEQuoteV2DocumentOptionsDialog
import com.se.module.seequotev2.view.dialog.SEEQuotev2LoaderDialog
import java.util.ArrayList
import java.util.Locale

/**
 * Holds no state; each property below is a getter recomputed on every access.
 */
object SEEQuotev2Utils {

    val baseUrl: String
        get() {
            // Any env value not matched by the four listed cases yields an empty string.
            return when (SEEQuotev2Module.env) {
                SEEQuotev2Module.Environment.PROD -> "https://gw.quote-portal.example/"
                SEEQuotev2Module.Environment.PREPROD -> "https://uat1.quote-portal.example/apigateway/"
                SEEQuotev2Module.Environment.DEV -> "https://int-dev-gateway.quote-portal.example/"
                // LOCAL first takes the seequotev2.local.url system property. When that is absent
                // it builds a loopback URL on the port given by the backend.port integer property,
                // or 8765 when that is unset.
                SEEQuotev2Module.Environment.LOCAL -> System.getProperty("seequotev2.local.url", "http://127.0.0.1:${Integer.getInteger("backend.port", 8765)}/")
                else -> ""
            }
        }

    /** The SE instance (function groups); on this machine the stand-in serves it under sc/. */
    val seUrl: String
        get() = if (SEEQuotev2Module.env == SEEQuotev2Module.Environment.LOCAL) "${baseUrl}sc/" else "https://partner.example/sc/"

    /**
     * Derived by three plain substring replacements on baseUrl: the apigateway/ path segment and
     * the gw. host prefix are removed, and dev-gateway becomes dev-web. Replacements match
     * anywhere in the string, so the PROD, PREPROD and DEV base URLs each lose a different part. A
     * LOCAL URL passes through unchanged unless it contains one of those substrings.
     */
    val cDNUrl: String
        get() {
            return baseUrl.replace("apigateway/","").replace("gw.","").replace("dev-gateway","dev-web")
        }

}

/**
 * Only when the country is Spain, getFrameColorForImage and getFunctionColorForImage turn the NEW_
 * spelling of each pair into the OLD_ one.
 */
const val OLD_SPAIN_FRAME_COLOR_DECO = "Deco"
const val NEW_SPAIN_FRAME_COLOR_DECO = "DecoEssential"
const val OLD_SPAIN_FRAME_COLOR_ANTHRACITE = "antracita"
const val NEW_SPAIN_FRAME_COLOR_ANTHRACITE = "anthracite"
const val OLD_SPAIN_FUNCTION_COLOR_WHITE = "Polar"
const val NEW_SPAIN_FUNCTION_COLOR_WHITE = "White"

/**
 * True only for PROD; every other environment, LOCAL included, gives false.
 */
fun isEQuoteV2ProductionEnvironment(): Boolean {
    return when (SEEQuotev2Module.env) {
        SEEQuotev2Module.Environment.PROD -> true
        else -> false
    }
}

fun getModuleEnvironmentAsString(): String {
    return SEEQuotev2Module.env.toString()
}

/**
 * Returns an empty string when no country is set, never null.
 */
fun getModuleCountry(): String {
    return SEEQuotev2Module.country ?: ""
}

fun getModuleLanguage(): String {
    return SEEQuotev2Module.language ?: ""
}

fun View.enable() {
    isEnabled = true
}

fun View.disable() {
    isEnabled = false
}

/**
 * Divides by the system display density and truncates toward zero, using the whole display's
 * metrics rather than any window's; at density 2.0, 45 px gives 22.
 */
val Int.toDP: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()

/**
 * Multiplies by the system density and truncates; at density 2.75, 10 dp gives 27 px rather than
 * 27.5.
 */
val Int.toPX: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

fun showShortToast(str: String, context: Context) {
    Toast.makeText(context, str, Toast.LENGTH_SHORT).show()
}

/* Set DialogFragment width in percentage */
fun DialogFragment.setWidthPercent(percentage: Int) {
    // Width comes from the full display, not the parent window: 80 on a 1080 px wide display gives
    // 864 px. Height stays wrap-content, and nothing happens while the dialog or its window is
    // still null, so call it once the dialog exists.
    val percentWidth = percentage.toFloat() / 100
    val dm = Resources.getSystem().displayMetrics
    val rect = dm.run { Rect(0, 0, widthPixels, heightPixels) }
    val dialogWidth = rect.width() * percentWidth
    dialog?.window?.setLayout(dialogWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
}

fun SEEQuotev2LoaderDialog.hide() {
    this.dismiss()
}

/**
 * Counts only Wi-Fi and cellular transports as online. No active network, missing capabilities, or
 * any other transport such as Ethernet gives false. Only the transport type is checked.
 */
fun isInternetAvailable(context: Context): Boolean {
    (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).run {
        val network = activeNetwork ?: return false
        // When capabilities are null this block is skipped and control falls through to the final
        // false.
        getNetworkCapabilities(network)?.run {
            return when {
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                else -> false
            }
        }
    }
    return false
}

/**
 * The range, function and frame builders lowercase the name before inserting it, so
 * "Classic".getToRangeImageUrl() ends in range/classic.jpg under the CDN prefix.
 */
fun String.getToRangeImageUrl(): String {
    return "${SEEQuotev2Utils.cDNUrl}assets/images/modifystyle/range/${lowercase()}.jpg"
}

fun String.getToFunctionImageUrl(): String {
    return "${SEEQuotev2Utils.cDNUrl}assets/images/modifystyle/function/${lowercase()}.jpg"
}

fun String.getToFrameImageUrl(): String {
    return "${SEEQuotev2Utils.cDNUrl}assets/images/modifystyle/frame/${lowercase()}.jpg"
}

/**
 * The product-scope builders keep the receiver's case and only append the extension.
 */
fun String.getToProductScopeImageUrlJPG(): String {
    return "${SEEQuotev2Utils.cDNUrl}assets/images/$this.jpg"
}

fun String.getToProductScopeImageUrlPNG(): String {
    return "${SEEQuotev2Utils.cDNUrl}assets/images/$this.png"
}

/**
 * Uses a fixed host, so unlike the CDN builders it does not follow the module environment.
 */
fun String.getToProductImageUrl(): String {
    return "https://gw-api.vendor.example/sc/products/image/$this"
}

/**
 * Lowercases the whole receiver and adds no extension, so the caller supplies it; the variant
 * below appends .png without lowercasing.
 */
fun String.getToDwellingRoomImageUrl(): String {
    return "${SEEQuotev2Utils.cDNUrl}assets/images/room_images/${lowercase()}"
}

fun String.getToDwellingRoomImageUrlWithMimeType(): String {
    return "${SEEQuotev2Utils.cDNUrl}assets/images/room_images/$this.png"
}

/**
 * Spaces become %20 before the builder lowercases the rest. If the load fails, Glide shows the
 * livingroom image through the error request, and centerCrop fills the ImageView.
 */
fun loadUserDwellingRoomImage(endPoint: String, img: ImageView, context: Context) {
    /* Encode whitespaces in the endpoint so the image URL loads correctly */
    val formattedEndPoint = endPoint.replace(" ", "%20")
    Glide.with(context)
            .load(formattedEndPoint.getToDwellingRoomImageUrl())
            .error(Glide.with(context).load(DwellingRoomImage.livingroom.toString().getToDwellingRoomImageUrlWithMimeType()))
            .centerCrop()
            .into(img)
}

/**
 * Maps a room type id to an image name and defers to the string overload. Ids 1, 6 and 7, and any
 * unknown id, fall back to livingroom. For 9 the parent and bedroom names are joined by a space,
 * which the overload turns into %20.
 */
fun loadUserDwellingRoomImage(typeId: Int, img: ImageView, context: Context) {
    val url = when (typeId) {
        1 -> {
            DwellingRoomImage.livingroom.toString()
        }
        2 -> {
            DwellingRoomImage.bathroom.toString()
        }
        3 -> {
            DwellingRoomImage.kitchen.toString()
        }
        4 -> {
            DwellingRoomImage.wc.toString()
        }
        5 -> {
            DwellingRoomImage.bedroom.toString()
        }
        6 -> {
            DwellingRoomImage.livingroom.toString()
        }
        7 -> {
            DwellingRoomImage.livingroom.toString()
        }
        8 -> {
            DwellingRoomImage.outside.toString()
        }
        9 -> {
            DwellingRoomImage.parent.toString() + " ${DwellingRoomImage.bedroom}"
        }
        10 -> {
            DwellingRoomImage.ConnectedHomesolution.toString()
        }
        else -> {
            DwellingRoomImage.livingroom.toString()
        }
    }
    // Loads through the endpoint overload, which sets the same error image.
    loadUserDwellingRoomImage("$url.png", img, context)
}

/**
 * Matches SEEQuotev2Module.country exactly and case-sensitively. se gives Swedish with country SE,
 * es gives Spanish with country ES, and fr gives French with no country. Anything else, null
 * included, gives English.
 */
val locale: Locale get() {
    return when (SEEQuotev2Module.country) {
        "se" -> {
            Locale("sv", "se".uppercase())
        }
        "fr" -> {
            Locale.FRENCH
        }
        "es" -> {
            Locale("es", "es".uppercase())
        }
        else -> {
            Locale.ENGLISH
        }
    }
}

/**
 * Shows an indefinite snackbar with a fixed English message. The Dismiss action's empty listener
 * still closes it, since Snackbar dismisses itself after an action click. The snackbar is returned
 * to the caller.
 */
fun showSnackBarOnNoInternet(coordinator: CoordinatorLayout): Snackbar {
    val snackbar = Snackbar
            .make(coordinator, "No Internet Connection!", Snackbar.LENGTH_INDEFINITE)
            .setAction("Dismiss") {
            }
    snackbar.setActionTextColor(ContextCompat.getColor(coordinator.context, R.color.SEEQuoteV2_white))
    snackbar.show()
    return snackbar
}

/**
 * Known group ids put a string resource into txt and leave imageView untouched. Any other id is
 * treated as a range name: txt is cleared, and the name, trimmed and with spaces removed, is
 * loaded as a range image, so "Range A " requests range/rangea.jpg.
 */
fun setFunctionGroupImage(txt: TextView, imageView: ImageView, valueId: String, context: Context) {
    when (valueId) {
        "SOCKET" -> {
            txt.text = context.getString(R.string.seequotev2_icon_socket)
        }
        "COVER FRAME" -> {
            txt.text = context.getString(R.string.seequotev2_icon_socket)
        }
        "SWITCHES AND PUSH BUTTON" -> {
            txt.text = context.getString(R.string.seequotev2_icon_electricity_switch)
        }
        "MEDIA AND CONNECTIVITY" -> {
            txt.text = context.getString(R.string.seequotev2_icon_electricity_switchboard_hv)
        }
        "COMFORT" -> {
            txt.text = context.getString(R.string.seequotev2_icon_comfort)
        }
        "ACCESSORIES" -> {
            txt.text = context.getString(R.string.seequotev2_icon_accessories)
        }
        "WISER" -> {
            txt.text = context.getString(R.string.seequotev2_icon_logo_Wiser)
        }
        "OTHER PRODUCT" -> {
            txt.text = context.getString(R.string.seequotev2_icon_plus)
        }
        "OTHER RANGE" -> {
            txt.text = context.getString(R.string.seequotev2_icon_plus)
        }
        else -> {
            txt.text = ""
            val rangeName = valueId.trim().replace(" ", "")
            Glide
                    .with(imageView.context)
                    .load(rangeName.getToRangeImageUrl())
                    .fitCenter()
                    .into(imageView)
        }
    }
    // Only OTHER PRODUCT gets the round black background; resource 0 removes any background that
    // an earlier call set on the same view.
    if (valueId == "OTHER PRODUCT") {
        txt.setBackgroundResource(R.drawable.seequotev2_shape_round_black)
    } else {
        txt.setBackgroundResource(0)
    }
}

/**
 * Creates a new dialog on every call and shows it under a fixed tag, which findFragmentByTag can
 * use to find it.
 */
fun showDocumentBottomSheet(parentFragmentManager: FragmentManager) {
    val bottomSheet = SEEQuoteV2DocumentOptionsDialog()
    bottomSheet.show(parentFragmentManager, "SEEQuoteV2DocumentOptionsDialog")
}

/**
 * Deep-copies enclosureSpecs, productAttribute and each QuestionOptionMapping into new objects, so
 * changing isSelected on a copied mapping leaves the original alone. The other fields, including
 * supportedColors, supportedRanges and supportSpec, are passed to the new Product as the same
 * references. A null questionOptionMappings becomes an empty list in the copy.
 */
fun Product.copyProduct(): Product {
    return Product(
            enclosureSpecs = enclosureSpecs?.let {
                EnclosureSpecs(
                        it.enclosureSpecId,
                        it.productId,
                        it.numberOfModulesPerRow,
                        it.numberOfRows,
                        it.mountingType,
                        it.doorType,
                        it.multimediaEnclosure
                )
            },
            flush = flush,
            isBox = isBox,
            isEnclosure = isEnclosure,
            isFrame = isFrame,
            isFunction = isFunction,
            price = price,
            productAttribute = productAttribute?.let {
                ProductAttribute(
                        it.curve,
                        it.pole,
                        it.ampere,
                        it.ratedCurrent,
                        it.lcCurrent,
                        it.pitches
                )
            },
            productId = productId,
            productScopeId = productScopeId,
            productSupportSpecId = productSupportSpecId,
            productTypeId = productTypeId,
            reference = reference,
            supportSpec = supportSpec,
            supportedColors = supportedColors,
            supportedRanges = supportedRanges,
            surface = surface,
            quantity = quantity,
            viewType = viewType,
            isSelected = isSelected,
            fdQuestionId = fdQuestionId,
            questionOptionMappings = ArrayList<QuestionOptionMapping>().apply {
                questionOptionMappings?.forEach { questionOptionMapping ->
                    add(
                            QuestionOptionMapping(
                                    optionId = questionOptionMapping.optionId,
                                    optionKey = questionOptionMapping.optionKey,
                                    localeName = questionOptionMapping.localeName,
                                    isSelected = questionOptionMapping.isSelected
                            )
                    )
                }
            },
            description = description,
            functionQuantity = functionQuantity,
            secondaryReference = secondaryReference
    )
}

/* Builds the product reference followed by the EAN reference in a smaller blue text */
fun setProductReferenceSpannableString(reference: String?, eanReference: String?, context: Context): SpannableString {
    val _reference: String = reference ?: ""
    val _eanReference: String = if (eanReference.isNullOrEmpty()) "" else eanReference

    /* Set the product reference */
    val refString = "$_reference $_eanReference"
    // The separating space is always inserted, so the styled part starts right after the
    // reference. For example, "A1" and "123" give "A1 123" with indices 2 to 6 styled. With no EAN
    // the span covers only the trailing space.
    val refSpannableString = SpannableString(refString)
    val startIdx = _reference.length
    val endIdx = refString.length

    /* Style the part after the product reference */
    refSpannableString.setSpan(context.resources.getDimensionPixelSize(R.dimen.sp_12)?.let { AbsoluteSizeSpan(it) }, startIdx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    // Both spans are exclusive at each edge, so text later inserted at either boundary is not
    // styled.
    refSpannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.SEEQuoteV2_blue)), startIdx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    return refSpannableString
}

/**
 * True for Sweden, Spain or France. Each check compares SEEQuotev2Module.country to its code
 * ignoring case, and a null country matches none of them.
 */
fun isBackendV2Country(): Boolean {
    return isBackendV2CountrySweden() || isBackendV2CountrySpain() || isBackendV2CountryFrance()
}

fun isBackendV2CountrySweden(): Boolean {
    return SEEQuotev2Module.country.equals(other = "se", ignoreCase = true)
}

fun isBackendV2CountrySpain(): Boolean {
    return SEEQuotev2Module.country.equals(other = "es", ignoreCase = true)
}

fun isBackendV2CountryFrance(): Boolean {
    return SEEQuotev2Module.country.equals(other = "fr", ignoreCase = true)
}

/**
 * In Spain the name is cut at the first underscore, and White in any case becomes Polar:
 * "White_Gloss" gives Polar, "Black_Matt" gives Black. Elsewhere spaces are trimmed and removed. A
 * null receiver or name gives an empty string on both paths, never null.
 */
fun FunctionColor?.getFunctionColorForImage():String? {
    val function = this
    if (isBackendV2CountrySpain()) {
        var newFunctionColor = ""
        var isFunctionColorString: Boolean
        // split always returns at least one element for a non-null name, so the else branch runs
        // only when the name is null.
        val splitWords = function?.name?.split("_")
        if (!splitWords.isNullOrEmpty()) {
            splitWords[0].also { newFunctionColor = it }
            isFunctionColorString = true
        } else {
            isFunctionColorString = false
        }
        if (!isFunctionColorString) function?.name?.also { newFunctionColor = it }
        return if (newFunctionColor.equals(NEW_SPAIN_FUNCTION_COLOR_WHITE, true)) {
            OLD_SPAIN_FUNCTION_COLOR_WHITE
        } else {
            newFunctionColor
        }
    }
    return function?.name?.trim()?.replace(" ", "") ?: ""
}

/**
 * In Spain the name is cut at the first underscore, and only names starting with DecoEssential are
 * rewritten. DecoEssential becomes Deco, and a trailing anthracite becomes antracita, all ignoring
 * case, so "DecoEssentialAnthracite_Matt" gives "Decoantracita". Other Spanish names keep their
 * first segment. Outside Spain the name is trimmed with spaces removed.
 */
fun FrameColor?.getFrameColorForImage(): String {
    val frame = this
    return if (isBackendV2CountrySpain()) {
        var frameColor = ""
        var isFrameColorString: Boolean
        val splitWords = frame?.name?.split("_")
        if (!splitWords.isNullOrEmpty()) {
            splitWords[0].also { frameColor = it }
            isFrameColorString = true
        } else {
            isFrameColorString = false
        }
        if (!isFrameColorString) frame?.name?.also { frameColor = it }
        if (frameColor.startsWith(NEW_SPAIN_FRAME_COLOR_DECO, true)) {
            frameColor = frameColor.replace(NEW_SPAIN_FRAME_COLOR_DECO, OLD_SPAIN_FRAME_COLOR_DECO, true)
            if (frameColor.endsWith(NEW_SPAIN_FRAME_COLOR_ANTHRACITE, true)) {
                // This if-else is the value of the outer Spain branch, so the replaced string is
                // what the function returns.
                frameColor.replace(NEW_SPAIN_FRAME_COLOR_ANTHRACITE, OLD_SPAIN_FRAME_COLOR_ANTHRACITE, true)
            } else {
                frameColor
            }
        } else {
            frameColor
        }
    } else {
        frame?.name?.trim()?.replace(" ", "") ?: ""
    }
}

/**
 * Devices with fdDeviceAttributes are kept one entry each. The rest are grouped by room id and
 * product id: the first one seen gets quantity 1, and each later match adds 1 to it and is
 * dropped. Three such devices in one room with one product thus give one entry of quantity 3. The
 * quantity is changed on the caller's own objects.
 */
fun getTheDevices(quote: Quote?): MutableList<AllDevice> {
    val finalDevices = arrayListOf<AllDevice>()
    val singleDevices = mutableMapOf<String, AllDevice>()
    quote?.allDevices?.forEach {
        val key = "${it.userDwellingRoomId}_${it.productId}"
        if (it.fdDeviceAttributes != null) {
            finalDevices.add(it)
        } else {
            if (singleDevices[key] == null) {
                it.quantity = 1
                singleDevices[key] = it
            } else {
                singleDevices[key]?.run {
                    quantity += 1
                }
            }
        }
    }
    // Result order: FD devices in input order, then grouped devices in first-seen order
    // (mutableMapOf keeps insertion order), then additionalDevices.
    finalDevices.addAll(singleDevices.values.toList())
    quote?.additionalDevices?.let { finalDevices.addAll(it) }
    // additionalDevices is cleared on the quote after being appended, so a second call on the same
    // quote no longer includes them; a null quote gives an empty list.
    quote?.also { it.additionalDevices = null }
    return finalDevices
}

/**
 * Collects product references from the FD response first, then from the VDI response, skipping
 * null or empty ones. distinct keeps the first occurrence, so [A, B] and [B, C] give [A, B, C].
 */
fun getProductRefForDescription(fdData: FdSaveResponse?, vdiData: VDIRes?): List<String> {
    val prefCodes = arrayListOf<String>()
    fdData?.finalDevices?.forEach {
        val productId = it.product?.reference
        if (!productId.isNullOrEmpty()) {
            prefCodes.add(productId)
        }
    }
    vdiData?.vdiDevices?.forEach {
        val reference = it.reference
        if (!reference.isNullOrEmpty()) {
            prefCodes.add(reference)
        }
    }
    return prefCodes.distinct()
}

/**
 * Linear search for the first product with the matching id; null when none matches or the list is
 * null.
 */
fun getProducts(
        productId: Int,
        productsList: List<com.se.module.seequotev2.model.backendV2.Product>?
): com.se.module.seequotev2.model.backendV2.Product? {
    return productsList?.find {
        it.productId == productId
    }
}

/**
 * Builds one FinalDevice from this device, resolving its product by id through getProducts, which
 * scans the list once per device. guidedModeInsertion maps null to null, 0 to false and any other
 * value to true. isPowerTag is true when isDefaultPowerTag is true and otherwise falls back to
 * isPowerTag. position goes to enclosureIndex, and fields with no source here are null.
 */
fun AllDevice.toFinalDevice(products: List<com.se.module.seequotev2.model.backendV2.Product>?): FinalDevice {
    return FinalDevice(
            addToGuidedMode = guidedModeInsertion?.let { it != 0 },
            columnNumber = columnNumber,
            creationDate = creationDate,
            deviceID = deviceId,
            deviceInformation = null,
            deviceOptionID = optionId,
            discount = discount,
            dwellingRoomTypeName = null,
            enclosureIndex = position,
            finalDistributionDeviceAttributes = fdDeviceAttributes?.toFinalDistributionDeviceAttributes(),
            isDefaultEnclosure = isDefaultEnclosure,
            isDeviceToBeAddedInRoom = null,
            isImageNotAvailableInPIM = null,
            isOnMyList = onMyList,
            isOnSwitchboard = onSwb,
            isOnWorkbench = onWorkbench,
            product = getProducts(productId, products),
            productId = productId,
            productImage = null,
            rowNumber = rowNumber,
            savedState = savedState,
            userDwellingRoomId = userDwellingRoomId,
            userId = userId,
            isPowerTag = if (isDefaultPowerTag != null && isDefaultPowerTag != false) isDefaultPowerTag else isPowerTag,
            isTop = isTop,
            isBottom = isBottom,
            isPowerTagTB = isPowerTagTB
    )
}

/**
 * linkedDeviceID falls back to linkedId when null, and a null wireSize becomes an empty string.
 * Each load is copied into a new Load, while a null loads list stays null.
 */
fun FdDeviceAttributes.toFinalDistributionDeviceAttributes(): FinalDistributionDeviceAttributes {
    return FinalDistributionDeviceAttributes(
            ampere = null,
            coilProtection = null,
            configureDevice = null,
            configureDeviceImageID = configureImageId,
            dwellingRoomTypeID = dwellingRoomTypeId,
            isCustomizedRoomTestAvailable = null,
            isCustomizedSLDDescriptionAvailable = null,
            labelTypeID = labelTypeId,
            linkedDeviceID = linkedDeviceID ?: linkedId,
            loadMark = loadMark,
            loads = loads?.map {
                Load(
                        applicationGroupDescription = it.applicationGroupDescription,
                        applicationGroupID = it.applicationGroupId,
                        applicationGroupName = it.applicationGroupName,
                        applicationImageName = it.applicationImageName,
                        isCustomizedSldDesc = it.isCustomizedSldDesc
                )
            },
            phaseTypeID = null,
            pictogramText = null,
            roomName = roomName,
            sldText = null,
            transformer = null,
            wireSize = wireSize ?: "",
            wireTypeID = wireTypeId,
            deviceInformationText = null,
            linkedDeviceIds = linkedIds,
            linkedId = linkedId
    )
}

/* On Android 15+ applies the system bar and display cutout insets to the root view */
fun setStatusBarColor(root: View) {
    // Below API 35 no listener is installed and the view's padding and margins are left as they
    // are.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        ViewCompat.setOnApplyWindowInsetsListener(root) { view, windowInsets ->
            val insets = windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
            )
            // Left, top and right insets become padding while the existing bottom padding is kept;
            // the bottom inset goes into the bottom margin instead.
            view.setPadding(insets.left, insets.top, insets.right, view.paddingBottom)
            // The root's layout params must be MarginLayoutParams; any other type makes this cast
            // throw when insets are dispatched.
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = insets.bottom
            view.layoutParams = params
            // Returning CONSUMED stops these insets from being passed on to child views.
            WindowInsetsCompat.CONSUMED
        }
    }
}

/**
 * true gives 1 and false gives 0.
 */
val Boolean.toInt: Int get() {
    return this.let{ if (it) 1 else 0 }
}

fun isAppInReleaseMode(): Boolean {
    return true
}
