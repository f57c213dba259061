package com.se.module.seequotev2.helper

import android.os.Bundle

import com.se.module.seequotev2.helper.launcher.SEEQuotev2Module
import com.se.module.seequotev2.model.product.Product
import com.se.module.seequotev2.viewmodel.SEEQuoteV2ProjectConfigurationViewModel
import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics
import com.se.module.semodulemanager.model.SEModule

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * class holds the analytics constants values for SEEQuoteV2 Module
 */

object SEEQuoteV2AnalyticsUtil {

    // timestamp of the last analytics event
    private var eventTimestamp = 0L

    // A specified time in millisecond after 2 analytics event should be published. This prevent publish too much events in short time
    private var eventThreshold = 300L

    // specify the condition when tracking should be enabled or not
    private fun isEventAllowed(): Boolean {
        // The timestamp is updated even when the event is rejected, so calls spaced under 300 ms
        // keep blocking each other. Calls at 0, 200 and 400 ms are all dropped after the first gap
        // check. The starting value is zero, so the first call always passes.
        val currentTimeStamp = System.currentTimeMillis()
        val result = (currentTimeStamp - eventTimestamp) >= eventThreshold
        // specify the current timestamp
        eventTimestamp = currentTimeStamp
        return result
    }

    // Event when user open a screen
    private const val EVENT_SCREEN_VIEW = "screen_view"

    // Screen Names,constants for analytics
    const val SCREEN_NAME_CUSTOMIZE = "customize"
    const val SCREEN_NAME_CUSTOMIZE_ROOMS = "customize_rooms"
    const val SCREEN_NAME_CUSTOMIZE_WIRING_DEVICES = "wiring_devices"
    const val SCREEN_NAME_CUSTOMIZE_ELECTRICAL_SWB = "electrical_switchBoard"
    const val SCREEN_NAME_CUSTOMIZE_COMMUNICATION_BOX = "communication_box"

    const val SCREEN_NAME_CONFIGURE = "configure"
    const val SCREEN_NAME_PRODUCT_LIST = "product_list"

    const val SCREEN_DOCUMENT = "document_ready"
    const val SCREEN_ADD_ROOM = "add_room"
    const val SCREEN_HOUSING_STYLE = "housing_style"
    const val SCREEN_ROOM_STYLE = "room_style"

    // Translated implementation of the current screen name for analytics folder structure
    private const val BUSINESS_DIVISION = "energy_management"
    private const val BUSINESS_UNIT = "H&D"
    private const val CONFIGURATOR_NAME = "equoteV2"
    private const val DIGITAL_PLATFORM = "android"

    // currency symbol and its ISO code
    private const val FRANCE_SPAIN_CURRENCY = "\u200E\u20AC"
    private const val FRANCE_SPAIN_CURRENCY_ISO = "EUR"

    // cta name list
    const val CTA_NAME_ADD = "add"
    const val CTA_NAME_RESET = "reset"
    const val CTA_NAME_UPDATE = "update"
    const val CTA_NAME_DONE = "done"
    const val CTA_NAME_SUBMIT = "submit"

    /**
     * Fire [EVENT_SCREEN_VIEW] event
     *
     * @param screen name of the current screen
     * @param subScreen sub category of the current screen
     */
    fun onSetScreen(
        screen: String,
        subScreen: String
    ) {
        // Only screen views are throttled; CTA, download, cart and purchase events always post.
        if (!isEventAllowed()) return

        val bundle = Bundle()
        bundle.putString("business_division", BUSINESS_DIVISION)
        bundle.putString("business_unit", BUSINESS_UNIT)
        bundle.putString("configurator_name", CONFIGURATOR_NAME)
        bundle.putString("digital_platform", DIGITAL_PLATFORM)
        bundle.putString(
            "digital_platform_country",
            getModuleCountry().lowercase()
        )
        bundle.putString(
            "page_language",
            getModuleLanguage().lowercase()
        )
        bundle.putString(
            "environment",
            getModuleEnvironmentAsString().lowercase()
        )

        // Screen name
        bundle.putString("page_category", screen)
        bundle.putString("page_sub_category", subScreen)

        onTrackEvent(
            event = EVENT_SCREEN_VIEW,
            bundle = bundle
        )
    }

    /**
     * Use the [SEBusAnalytics] to post the analytics event
     *
     * @param event Type of the CTA
     * @param bundle [Bundle] of key & value
     * @see Bundle
     */
    private fun onTrackEvent(event: String, bundle: Bundle) {
        SEBusAnalytics.logEvent(
            agentName = "seequotev2",
            eventName = event,
            bundle = bundle,
            from = (SEEQuotev2Module.getInstance() as SEModule)
        )
    }

    // Event when user taps in a specific element
    private const val EVENT_CTA_CLICK = "cta_click"

    /**
     * Fires [EVENT_CTA_CLICK] event
     *
     * @param screen Location where button is clicked
     * @param buttonName Name of the button
     */
    fun onCtaEvent(
        screen: String,
        buttonName: String,
    ) {
        val bundle = Bundle()

        // configurator name
        bundle.putString("configurator_name", CONFIGURATOR_NAME)

        // CTA name
        bundle.putString("cta_location", screen)
        bundle.putString("cta_name", buttonName)

        onTrackEvent(
            event = EVENT_CTA_CLICK,
            bundle = bundle
        )
    }

    // Event when user downloads a file
    const val EVENT_FILE_DOWNLOAD = "file_download"

    /**
     * Fires [EVENT_FILE_DOWNLOAD] event
     *
     * @param documentName Name of the downloaded document
     * @param documentType Type of the downloaded document
     */
    fun onDocumentDownloadEvent(
        documentName: String,
        documentType: String,
    ) {
        val bundle = Bundle()

        // configurator name
        bundle.putString("configurator_name", CONFIGURATOR_NAME)

        // document details
        bundle.putString("document_name", documentName)
        bundle.putString("document_type", documentType)

        onTrackEvent(
            event = EVENT_FILE_DOWNLOAD,
            bundle = bundle
        )
    }

    // Event when user open a product list screen
    const val EVENT_VIEW_CART = "view_cart"

    /**
     * Fires [EVENT_VIEW_CART] event
     *
     * @param screen Location where product list section is displayed
     * @param currency Used currency in selected country
     * @param productList list of [Product] to be added in the cart
     * @param vM ViewModel
     */
    fun onProductListViewCartEvent(
        screen: String,
        currency: String,
        productList: List<Product>?,
        vM: SEEQuoteV2ProjectConfigurationViewModel? = null,
    ) {
        onIncrementDecrement(
            EVENT_VIEW_CART,
            screen,
            currency,
            productList,
            0,
            vM
        )
    }

    // Event when user add a product item to cart
    const val EVENT_ADD_TO_CART = "add_to_cart"

    // Event when user remove a product item from cart
    const val EVENT_REMOVE_FROM_CART = "remove_from_cart"

    /**
     * Fires the given cart event
     *
     * @param event Name of the event. EVENT_ADD_TO_CART or EVENT_REMOVE_FROM_CART
     * @param screen Location where product list section is displayed
     * @param currency Used currency in selected country
     * @param productList list of [Product], its details are added only when it holds a single product
     * @param quantityChanged changed product quantity value in the ui
     * @param vM ViewModel
     */
    fun onIncrementDecrement(
        event: String,
        screen: String,
        currency: String,
        productList: List<Product>?,
        quantityChanged: Int,
        vM: SEEQuoteV2ProjectConfigurationViewModel? = null,
    ) {
        val bundle = Bundle()

        // configurator name
        bundle.putString("configurator_name", CONFIGURATOR_NAME)

        // CTA name
        bundle.putString("cta_location", screen)
        // For Sweden, currency, vat, subTotal and item_price are never sent;
        // item_secondary_reference is sent instead.
        if (!isBackendV2CountrySweden()) {
            bundle.putString(
                "currency",
                getCurrencyISOCode(currency)
            )
        }

        if (!isBackendV2CountrySweden() && vM != null) {
            // The list must hold at least three entries. Index 2 goes to "vat" and index 1 to
            // "subTotal"; index 0 is not read.
            val pricesList = vM.productsQuantityAndPriceForAnalytics
            val qty = pricesList[1]
            val totalPrice = pricesList[2]
            bundle.putString("vat", totalPrice)
            bundle.putString("subTotal", qty)
        }

        // Item fields are added only for a list of exactly one product. A null list, an empty
        // list, or a list of several products sends no item details.
        productList?.takeIf { it.size == 1 }?.forEach { product ->
            // product details
            bundle.putInt("item_id", product.productId)
            bundle.putString("item_reference", product.reference)
            if (isBackendV2CountrySweden()) {
                bundle.putString(
                    "item_secondary_reference",
                    product.secondaryReference
                )
            }
            bundle.putInt(
                "item_quantity",
                if (quantityChanged == 0) product.quantity else quantityChanged
            )
            if (!isBackendV2CountrySweden()) {
                bundle.putDouble(
                    "item_price",
                    BigDecimal(product.price.toString()).setScale(
                        2,
                        RoundingMode.HALF_EVEN
                    ).toDouble()
                )
            }
        }

        onTrackEvent(
            event = event,
            bundle = bundle
        )
    }

    /**
     * replace [FRANCE_SPAIN_CURRENCY] to [FRANCE_SPAIN_CURRENCY_ISO]
     * for analytics requirement
     *
     * @param currency potential currency(€) value
     * @return possible value ISO Code(EUR)
     */
    private fun getCurrencyISOCode(currency: String): String {
        // This is an exact match; any other currency string is returned as given.
        return if (currency == FRANCE_SPAIN_CURRENCY) FRANCE_SPAIN_CURRENCY_ISO else currency
    }

    // Event when user save a quote
    private const val EVENT_SAVE_QUOTE = "purchase"

    /**
     * Fires [EVENT_SAVE_QUOTE] event
     *
     * @param vM ViewModel
     * @param screen Location where product list section is displayed
     */
    fun onSaveQuote(
        vM: SEEQuoteV2ProjectConfigurationViewModel,
        screen: String
    ) {
        // A purchase event carries totals from the view model but no item fields, since the
        // product list is null.
        onIncrementDecrement(
            EVENT_SAVE_QUOTE,
            screen,
            vM.currency,
            null,
            0,
            vM
        )
    }

    // Event categories
    const val EVENT_CATEGORY_CREATE_QUOTE = "Create-Quote"

    const val EVENT_CATEGORY_EDIT_QUOTE = "Edit-Quote"

    const val EVENT_CATEGORY_QUOTE_OVERVIEW = "Quote-Overview"

    // Room dialog names
    const val DIALOG_COPY_ROOM = "copy_room"
    const val DIALOG_ADD_FUNCTION = "add_function"
    const val DIALOG_EDIT_ROOM = "edit_room"
    const val DIALOG_DELETE_ROOM = "delete_room"

    // Dialog Names
    const val DIALOG_NAME_LABOUR = "labour"
    const val DIALOG_NAME_OTHER = "others"

    // Document names
    const val DIALOG_DOCUMENT = "select_document_type"
}
