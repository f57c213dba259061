/*
 * Defines the analytics events the app can log: each nested subclass of the sealed A55Event fixes
 * an event name and builds a Bundle of parameters from its constructor arguments, often reading
 * fields from model objects or from a UserManager. Every subclass hands that Bundle to the base
 * constructor, which runs it through adjust to shorten long string values before exposing it as
 * the bundle property. Subclasses with optional parameters wrap their Bundle in notNulls first, so
 * the order is build, then filter where asked, then truncate. The companion holds these helpers, a
 * shared platform pair and the user-tracking check used by ProfileUpdate.
 */
package com.welvibex.torvaTro.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.fenmeria.UserManager
import com.welvibex.torvaTro.base.model.AdditionalService
import com.welvibex.torvaTro.base.model.Asset
import com.welvibex.torvaTro.base.model.Business
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.Case
import com.welvibex.torvaTro.base.model.Document
import com.welvibex.torvaTro.base.model.FAQ
import com.welvibex.torvaTro.base.model.InvoiceAccount
import com.welvibex.torvaTro.base.model.MonthlyPromo
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.base.model.Range
import com.welvibex.torvaTro.base.model.RecommendedApp
import com.welvibex.torvaTro.utils.LocaleUtils
import com.welvibex.torvaTro.utils.PreferenceHelpers
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Sealed, so every direct event type is declared here; a logger only needs name and bundle.
 * Subclass constructor arguments, including any notNulls call, are fully evaluated before this
 * constructor runs, so the bundle parameter already has its final keys when it arrives.
 */
sealed class A55Event(val name: String, bundle: Bundle) {
    /**
     * adjust edits the given Bundle in place and returns that same object, so the property and any
     * Bundle a caller passed in (QuoteEvents, the ForBrick events) are one object, and a caller
     * keeping its reference sees the truncated strings. Example: a 150-character search term is
     * stored as its first 99 characters plus the truncation character.
     */
    val bundle = adjust(bundle)
    /**
     * Each user field is read through safe calls and falls back to an empty string when
     * userManager or any link in the chain is null, so even a null userManager yields every key.
     * is_customer_impersonation is always empty, and is_federated_id and is_test_user are fixed
     * string constants rather than derived values.
     */
    class LoginSuccess(userManager: UserManager?) :
        A55Event("login", bundleOf(
            "company_id" to (userManager?.company?.companyId ?: ""),
            "company_name" to (userManager?.company?.companyName ?: ""),
            "customer_classification_category" to (userManager?.details?.profile?.code ?: ""),
            "customer_classifciation_sub_category" to (userManager?.details?.areaOfFocus?.areaOfFocusCode ?: ""),
            "is_customer_impersonation" to "",
            "is_federated_id" to "true",
            "is_schneider_employee" to (userManager?.isSesaUser ?: ""),
            "is_test_user" to "false",
            "user_id" to (userManager?.userId ?: ""),
            "user_type" to (userManager?.profileString ?: "")
        ))

    /**
     * bundleOf() with no pairs gives an empty Bundle, so only the event name is logged; the many
     * parameterless events below work the same way.
     */
    class SignOut :
        A55Event("sign_out", bundleOf())

    /**
     * Unlike LoginSuccess, country code and language get no fallback and this bundle skips
     * notNulls, so a null userManager leaves those two keys present with null values. The page
     * name is written to both page_category and page_top_category, and propDigitalPlatform adds
     * the shared platform pair from the companion.
     */
    class SignUp(userManager: UserManager?, name: String) :
        A55Event("sign_up", bundleOf(
            "account_type" to "",
            propDigitalPlatform,
            "digital_platform_country" to userManager?.country?.code,
            "environment" to "",
            "funnel_step" to "",
            "funnel_total_steps" to "",
            "page_category" to name,
            "page_top_category" to name,
            "page_language" to userManager?.countryLanguage,
            "user_id" to (userManager?.userId ?: "")
        ))

    /**
     * notNulls removes the two optional keys when they are not supplied, while the empty-string
     * flags survive because only null values are dropped. Example: Search("breaker") ends with
     * search_term, is_guided_search and refined_search; Search("breaker", 12) also keeps
     * site_search_results = 12.
     */
    class Search(query: String, resultsCount: Int? = null, searchCategory: String? = null) :
        A55Event("search", notNulls(bundleOf(
            "search_term" to query,
            "site_search_results" to resultsCount,
            "site_search_category" to searchCategory,
            "is_guided_search" to "",
            "refined_search" to ""
        )))


    /**
     * The private primary constructor takes every field as nullable, and each public constructor
     * fills only the subset that fits its source; notNulls then deletes the unused keys, so each
     * variant logs a different shape under the same select_item name. Example: a related Product
     * logs only type = relatedProduct and item_id = its commercial reference, while an FAQ with a
     * null id logs item_id as an empty string, which notNulls keeps.
     */
    class SelectItem private constructor(
        name: String? = null,
        position: Int? = null,
        category: String? = null,
        type: String? = null,
        itemId: String? = null
    ) :
        A55Event("select_item", notNulls(bundleOf(
            "search_term" to name,
            "search_results_position" to position,
            "search_category" to category,
            "type" to type,
            "item_id" to itemId
        ))) {

        //search form: name, category
        constructor(name: String, position: Int, category: String, itemId: String? = null) : this(
            name,
            position,
            category,
            null,
            itemId
        )

        //item id only
        constructor(itemId: String) : this(
            null,
            null,
            null,
            null,
            itemId
        )

        //product
        constructor(
            item: Product,
            isRelatedProduct: Boolean = false
        ) : this(
            null,
            null,
            null,
            if (!isRelatedProduct) "product" else "relatedProduct",
            item.commercialReference
        )

        //faq
        constructor(item: FAQ) : this(
            null,
            null,
            null,
            "faq",
            item.id ?: ""
        )

        //document
        constructor(item: Document) : this(
            null,
            null,
            null,
            "document",
            item._id
        )

        //offer
        constructor(item: Range) : this(
            null,
            null,
            null,
            "offer",
            item._id
        )

    }

    /**
     * Logged under the same select_item name as SelectItem but with a label key instead of type
     * and without notNulls, so passing category = null explicitly keeps a null label entry;
     * omitting it logs the default Related Products.
     */
    class SelectItemEventPB(productId: String, category: String? = "Related Products") :
        A55Event("select_item", bundleOf(
            "item_id" to productId,
            "label" to category
        ))

    /**
     * The account name is logged under the plain key name, the same key AccountSelect, AccountEdit
     * and AccountDelete use.
     */
    class SelectAccount(name: String) :
        A55Event("select_account", bundleOf(
            "name" to name
        ))

    /**
     * With no id, notNulls removes item_id and the event is sent with an empty bundle.
     */
    class SelectAccountClick(id: String? = null) :
        A55Event("select_account_click", notNulls(bundleOf(
            "item_id" to id
        )))

    /**
     * The typed term goes under search_term, the key Search also uses for its query.
     */
    class SearchAccount(term: String) :
        A55Event("search_account", bundleOf(
            "search_term" to term
        ))

    /**
     * This and ProductListBuyOnlineClick differ only in event name; both store the commercial
     * reference under com_ref, while most click events below use item_id.
     */
    class ProductDetailBuyOnlineClick(commercialReferenceID: String) :
        A55Event("product_detail_buy_online_click", bundleOf(
            "com_ref" to commercialReferenceID
        ))

    class ProductListBuyOnlineClick(commercialReferenceID: String) :
        A55Event("product_list_buy_online_click", bundleOf(
            "com_ref" to commercialReferenceID
        ))

    /**
     * The four datasheet events share one shape, the file name under item_id, and differ only in
     * event name.
     */
    class DatasheetClick(fileName: String) :
        A55Event("datasheet_click", bundleOf(
            "item_id" to fileName
        ))

    class DatasheetDelete(fileName: String) :
        A55Event("datasheet_delete", bundleOf(
            "item_id" to fileName
        ))

    class DatasheetDownload(fileName: String) :
        A55Event("datasheet_download", bundleOf(
            "item_id" to fileName
        ))

    class DatasheetShare(fileName: String) :
        A55Event("datasheet_share", bundleOf(
            "item_id" to fileName
        ))

    class CharacteristicsClick(comRef: String) :
        A55Event("characteristics_click", bundleOf(
            "item_id" to comRef
        ))

    /**
     * Only the service url is recorded, so two services with the same url give identical entries.
     */
    class AdditionalServicesClick(service: AdditionalService) :
        A55Event("additional_services_click", bundleOf(
            "url" to service.url
        ))

    class GreenPremiumClick(comRef: String) :
        A55Event("green_premium_click", bundleOf(
            "item_id" to comRef
        ))

    /**
     * RewardsEligibleProductClick logs this same name with an empty bundle, so the two classes
     * produce identical entries.
     */
    class EligibleProductClick : A55Event("eligible_product_click", bundleOf())

    class EnvironmentalInformationClick(comRef: String) :
        A55Event("environmental_information_click", bundleOf(
            "item_id" to comRef
        ))

    class OverviewClick(id: String) :
        A55Event("overview_click", bundleOf(
            "item_id" to id
        ))

    class NodesClick(id: String) :
        A55Event("nodes_click", bundleOf(
            "item_id" to id
        ))

    class SubstitutionsClick(comRef: String) :
        A55Event("substitutions_click", bundleOf(
            "item_id" to comRef
        ))

    /**
     * Uses com_ref for the reference, whereas SubstitutionsClick above stores it under item_id.
     */
    class SubstitutionListClick(comRef: String) :
        A55Event("substitution_list_click", bundleOf(
            "com_ref" to comRef
        ))

    class MapClick(comRef: String) :
        A55Event("map_click", bundleOf(
            "item_id" to comRef
        ))

    /**
     * When id is omitted notNulls strips item_id and the event carries no parameters; Collapse
     * behaves the same way.
     */
    class Expand(id: String? = null) :
        A55Event("expand", notNulls(bundleOf(
            "item_id" to id
        )))

    class Collapse(id: String? = null) : A55Event(
        "collapse", notNulls(
            bundleOf(
                "item_id" to id
            )
        )
    )

    /**
     * type is fixed to document for the click, delete and share events, matching the type value
     * the document constructors of SelectItem and AddToWishlist use.
     */
    class DocumentClick(id: String) :
        A55Event("document_click", bundleOf(
            "item_id" to id,
            "type" to "document"
        ))

    class DocumentDelete(id: String) :
        A55Event("document_delete", bundleOf(
            "item_id" to id,
            "type" to "document"
        ))


    class DocumentShare(id: String) :
        A55Event("document_share", bundleOf(
            "item_id" to id,
            "type" to "document"
        ))

    /**
     * Logged under the generic name download rather than a document_ prefix. Name and type default
     * to empty strings, but an explicit null is kept as a null entry because this bundle skips
     * notNulls.
     */
    class DocumentDownload(documentId: String, documentName: String? = "", documentType: String? = "") :
        A55Event("download", bundleOf(
            "document_id" to documentId,
            "document_name" to documentName,
            "document_type" to documentType
        ))

    class DocumentListClick(id: String) :
        A55Event("document_list_click", bundleOf(
            "item_id" to id
        ))

    /**
     * Neither filter event carries parameters; the selected filters are reported separately
     * through DocumentTypeFilter and LanguageFilter.
     */
    class DocumentFilterClick() :
        A55Event("document_filter_click", bundleOf(
        ))

    class DocumentFilterApply() :
        A55Event("document_filter_apply", bundleOf(
        ))

    class DocumentTypeFilter(filterId: String) :
        A55Event("document_type_filter", bundleOf(
            "item_id" to filterId
        ))

    class LanguageFilter(filterId: String) :
        A55Event("language_filter", bundleOf(
            "item_id" to filterId
        ))

    class BuyOnlineDealerListClick(comRef: String) :
        A55Event("buy_online_dealer_list_click", bundleOf(
            "item_id" to comRef
        ))

    /**
     * The whole url is stored, and adjust cuts any value past 100 characters, so a long deep link
     * keeps only its first 99 characters plus the truncation character.
     */
    class DeeplinkView(url: String) :
        A55Event("deeplink_view", bundleOf(
            "url" to url
        ))

    /**
     * RewardsHomeTitleClick logs the same tile_click name with the same tile_name key, so the two
     * cannot be told apart once logged.
     */
    class TileClick(name: String) :
        A55Event("tile_click", bundleOf(
            "tile_name" to name
        ))

    /**
     * screen_class is the runtime class name of sender, so passing a different object for one
     * screen changes that value. The country is the display name of the current locale from
     * LocaleUtils, not the user's country code used by SignUp and ProfileUpdate. name is copied
     * into page_category, page_title, page_top_category and template, and null categories stay as
     * null entries since notNulls is not applied.
     */
    class ScreenView(sender: Any, name: String, category1: String?, category2: String?) :
        A55Event("screen_view", bundleOf(
            "screen_name" to name,
            "screen_class" to sender.javaClass.name,
            "screen_category1" to category1,
            "screen_category2" to category2,
            propDigitalPlatform,
            "digital_platform_country" to LocaleUtils.getCurrentLocale().displayCountry,
            "email_optin" to "",
            "environment" to "",
            "page_category" to name,
            "page_sub_category" to "",
            "page_sub_sub_category" to "",
            "page_title" to name,
            "page_top_category" to name,
            "template" to name
        ))

    /**
     * Private nested classes, so SessionStart and FirstOpen can only be instantiated from code
     * inside A55Event itself.
     */
    private class SessionStart :
        A55Event("session_start", bundleOf())

    private class FirstOpen :
        A55Event("first_open", bundleOf())

    /**
     * Each onboarding family is sealed and its subclasses fix start_point, so callers choose only
     * among the listed entry points rather than passing free text.
     */
    sealed class OnboardingOpen(startPoint: String) :
        A55Event("onboarding_open", bundleOf(
            "start_point" to startPoint
        )) {
        class Catalog : OnboardingOpen("catalog")
        class Home : OnboardingOpen("Home")
    }

    /**
     * The view, back and skip families also store the screen number as an Int under number;
     * whether counting starts at zero or one is up to the caller.
     */
    sealed class OnboardingView(startPoint: String, screenNumber: Int) :
        A55Event("onboarding_view", bundleOf(
            "start_point" to startPoint,
            "number" to screenNumber
        )) {
        class Catalog(screenNumber: Int) : OnboardingView("catalog", screenNumber)
        class Home(screenNumber: Int) : OnboardingView("home", screenNumber)
    }

    sealed class OnboardingBack(startPoint: String, screenNumber: Int) :
        A55Event("onboarding_back", bundleOf(
            "start_point" to startPoint,
            "number" to screenNumber
        )) {
        class Catalog(screenNumber: Int) : OnboardingBack("catalog", screenNumber)
        class Home(screenNumber: Int) : OnboardingBack("home", screenNumber)
    }

    sealed class OnboardingSkip(startPoint: String, screenNumber: Int) :
        A55Event("onboarding_skip", bundleOf(
            "start_point" to startPoint,
            "number" to screenNumber
        )) {
        class Catalog(screenNumber: Int) : OnboardingSkip("catalog", screenNumber)
        class Home(screenNumber: Int) : OnboardingSkip("home", screenNumber)
    }

    class NodeSelect(noteId: String) :
        A55Event("node_select", bundleOf(
            "item_id" to noteId
        ))

    class SubProductNodeSelect(noteId: String) :
        A55Event("sub_product_node_select", bundleOf(
            "item_id" to noteId
        ))

    /**
     * The subclass picks the type string; SettingsClick and SettingsAllow offer four types
     * including Log, while SettingsView offers only phone, camera and location.
     */
    sealed class SettingsClick(type: String) :
        A55Event("settings_click", bundleOf(
            "type" to type
        )) {
        class Phone : SettingsClick("phone")
        class Camera : SettingsClick("camera")
        class Location : SettingsClick("location")
        class Log : SettingsClick("Log")
    }

    sealed class SettingsAllow(type: String) :
        A55Event("settings_allow", bundleOf(
            "type" to type
        )) {
        class Phone : SettingsAllow("phone")
        class Camera : SettingsAllow("camera")
        class Location : SettingsAllow("location")
        class Log : SettingsAllow("Log")
    }

    sealed class SettingsView(type: String) :
        A55Event("settings_view", bundleOf(
            "type" to type
        )) {
        class Phone : SettingsView("phone")
        class Camera : SettingsView("camera")
        class Location : SettingsView("location")

    }

    class GoToSettingsClick() :
        A55Event("go_to_settings_click", bundleOf())

    /**
     * The submitted label is stored under value.
     */
    class FeedbackSubmit(label: String) :
        A55Event("feedback_submit", bundleOf("value" to label))

    /**
     * Each subclass fixes status to a literal, spaces included, such as rate us.
     */
    sealed class FeedbackRedirect(status: String) :
        A55Event("feedback_redirect", bundleOf("status" to status)) {
        class No : FeedbackRedirect("no")
        class RateUs : FeedbackRedirect("rate us")
        class RemindLater : FeedbackRedirect("remind later")
    }

    /**
     * Unlike the other sealed families, the subclass supplies the whole Bundle: Phone adds
     * support_type, and Default sends no parameters at all.
     */
    sealed class CallSupport(bundle: Bundle) :
        A55Event("call_support", bundle) {
        class Phone : CallSupport(bundleOf("support_type" to "Phone"))
        class Default() : CallSupport(bundleOf())
    }

    /**
     * The support type name is free text here, whereas CallSupport.Phone fixes it.
     */
    class CallSupportDial(name: String) :
        A55Event("call_support_dial", bundleOf(
            "support_type" to name
        ))

    /**
     * currency is read from the product's public price chain and is null when any link is missing;
     * price and quantity are taken from the product as they are, and without notNulls nulls stay
     * as null entries. item_variant is always empty, item_category always product, and item_brand
     * falls back to an empty string.
     */
    class AddToCart(
        product: Product,
        productName: String
    ) :
        A55Event("add_to_cart", bundleOf(
            "currency" to product.publicPrice?.priceCurrencyList?.priceCurrency,
            "item_brand" to (product.commercializedProduct?.brand ?: ""),
            "item_category" to "product",
            "item_id" to product.productId,
            "item_name" to productName,
            "item_variant" to "",
            "price" to product.price,
            "quantity" to product.quantity
        ))


    /**
     * Each public constructor maps one model type to an id, a name and a category label. The
     * values appear twice: flat at the top level, with the category under type, and again as the
     * single element of the items array with quantity 1. adjust only recurses into values that are
     * themselves Bundles, so strings inside the items array are not truncated.
     */
    class AddToWishlist private constructor(
        id: String?,
        name: String?,
        category: String
    ) :
        A55Event(
            "add_to_wishlist", bundleOf(
                "item_id" to id,
                "item_name" to name,
                "type" to category,
                "items" to arrayOf(
                    bundleOf(
                        "item_id" to id,
                        "item_name" to name,
                        "item_category" to category,
                        "quantity" to 1,
                    )
                )
            )
        ) {
        /**
         * For products the commercial reference serves as both id and name.
         */
        constructor(item: Product) : this(
            item.commercialReference,
            item.commercialReference,
            "product"
        )

        /**
         * For ranges the id and range name become item_id and item_name, with category offer.
         */
        constructor(item: Range) : this(
            item._id,
            item.rangeName,
            "offer"
        )

        /**
         * A null FAQ id or title becomes an empty string, so for FAQs both keys always hold
         * strings.
         */
        constructor(item: FAQ) : this(
            item.id ?: "",
            item.title ?: "",
            "faq"
        )

        constructor(item: Document) : this(
            item._id,
            item.title,
            "document"
        )
    }

    /**
     * Logged under the same add_to_wishlist name, but flat only with no items array, and productId
     * is used as both item_name and item_id. A missing price value or currency becomes an empty
     * string.
     */
    class AddToWishlistPB(product: Product) :
        A55Event("add_to_wishlist", bundleOf(
            "item_name" to product.productId,
            "item_id" to product.productId,
            "type" to "product",
            "item_category" to "product",
            "quantity" to 1,
            "value" to (product.publicPrice?.priceCurrencyList?.priceValue ?: ""),
            "currency" to (product.publicPrice?.priceCurrencyList?.priceCurrency ?: "")
        ))

    /**
     * Mirrors the AddToWishlist constructors for the same four model types, but emits only the
     * flat keys without an items array.
     */
    class RemoveFromWishlist private constructor(
        id: String?,
        name: String?,
        category: String
    ) :
        A55Event(
            "remove_from_wishlist", bundleOf(
                "item_id" to id,
                "item_name" to name,
                "type" to category
            )
        ) {
        constructor(item: Product) : this(
            item.commercialReference,
            item.commercialReference,
            "product"
        )

        constructor(item: Range) : this(
            item._id,
            item.rangeName,
            "offer"
        )

        constructor(item: FAQ) : this(
            item.id ?: "",
            item.title ?: "",
            "faq"
        )

        constructor(item: Document) : this(
            item._id,
            item.title,
            "document"
        )
    }

    /**
     * Only the product name is recorded, with no id, price or quantity as AddToCart has.
     */
    class RemoveFromCart(productName: String) :
        A55Event("remove_from_cart", bundleOf(
            "item_name" to productName
        ))

    /**
     * quantity is fixed at 1 and a null cart name becomes an empty string; ProjectCreatedForBrick
     * uses the same event name with a caller-built bundle.
     */
    class ProjectCreated(cart: Cart) :
        A55Event("project_created", bundleOf(
            "item_id" to cart._id,
            "item_name" to (cart.name ?: ""),
            "quantity" to 1
        ))

    /**
     * The project id-based events that follow all store the id under item_id and differ only in
     * event name.
     */
    class ProjectEdit(projectId: String) :
        A55Event("project_edit", bundleOf(
            "item_id" to projectId
        ))

    class ProjectDelete(projectId: String) :
        A55Event("project_delete", bundleOf(
            "item_id" to projectId
        ))

    class ProjectRefresh(projectId: String) :
        A55Event("project_refresh", bundleOf(
            "item_id" to projectId
        ))

    class ProjectShare(projectId: String) :
        A55Event("project_share", bundleOf(
            "item_id" to projectId
        ))

    class ProjectShared() :
        A55Event("project_shared", bundleOf())

    class ProjectSelect(projectId: String) :
        A55Event("project_select", bundleOf(
            "item_id" to projectId
        ))

    /**
     * The single items element always has an empty item_id, category dealer and quantity 1, so
     * name is the only varying value; as an array element it is not truncated by adjust.
     */
    class GenerateLead(name: String) :
        A55Event("generate_lead", bundleOf(
            "items" to arrayOf(
                bundleOf(
                    "item_id" to "",
                    "item_name" to name,
                    "item_category" to "dealer",
                    "quantity" to 1
                )
            )
        ))

    class AddClientClick(projectId: String) :
        A55Event("add_client_click", bundleOf(
            "item_id" to projectId
        ))

    class EditClientClick(projectId: String) :
        A55Event("edit_client_click", bundleOf(
            "item_id" to projectId
        ))

    class DeleteClientClick(projectId: String) :
        A55Event("delete_client_click", bundleOf(
            "item_id" to projectId
        ))

    class HomeRefresh() :
        A55Event("home_refresh", bundleOf())

    class ChatNoAgents() :
        A55Event("chat_noagents", bundleOf())

    /**
     * ChatStart and ChatEnd both record the given title under chat_type.
     */
    class ChatStart(title: String) :
        A55Event("chat_start", bundleOf(
            "chat_type" to title
        ))

    class ChatEnd(title: String) :
        A55Event("chat_end", bundleOf(
            "chat_type" to title
        ))

    /**
     * Only an explicit true gives Accepted; false, the default, and null all give Denied. The
     * event name comes from AnalyticConstants rather than a literal.
     */
    class ConsentSelectedEvent(consentStatus :Boolean? = false) : A55Event(
        AnalyticConstants.EventParameters.CONSENT_SELECTED.event,
        bundleOf(
            "choice"  to if(consentStatus == true) {
                "Accepted"
            } else {
                "Denied"
            },
            "type" to "Personalize Your Experience"
        )
    )

    /**
     * Reuses the screen_view name with only screen_name, so these entries lack the class, category
     * and page keys that ScreenView adds.
     */
    class ConsentScreenView(screenName :String) : A55Event("screen_view",
        bundleOf(
        "screen_name" to screenName
    ))

    class ChatClick() :
        A55Event("chat_click", bundleOf())

    class MaintenanceInformation() :
        A55Event("maintenance_information", bundleOf())

    class ScanResultsClick(value: String) :
        A55Event("scan_results_click", bundleOf(
            "value" to value
        ))

    class EZSelectorClick() :
        A55Event("ez_selector_click", bundleOf())

    class AreaOfFocusClick() :
        A55Event("area_of_focus_click", bundleOf())

    /**
     * Both the business value id and its display name are recorded, under item_id and value.
     */
    class BusinessClick(item: Business) :
        A55Event("business_click", bundleOf(
            "item_id" to item.valueId,
            "value" to item.valueName
        ))

    class DiscoverClick() :
        A55Event("discover_click", bundleOf())

    class CountryClick() :
        A55Event("country_click", bundleOf())

    class ProductSelectorClick() :
        A55Event("product_selector_click", bundleOf())

    class AboutClick() :
        A55Event("about_click", bundleOf())

    class ProfileClick() :
        A55Event("profile_click", bundleOf())

    class PermissionsClick() :
        A55Event("permissions_click", bundleOf())

    /**
     * The free-text value is stored under value; adjust caps it at 100 characters like every other
     * string.
     */
    class DeliveryDetailsClick(value: String) :
        A55Event("delivery_details_click", bundleOf(
            "value" to value
        ))

    class ProductRefresh(comRef: String) :
        A55Event("product_refresh", bundleOf(
            "item_id" to comRef
        ))

    class ProductListFilter() :
        A55Event("product_list_filter", bundleOf())

    /**
     * Select and cancel record the filter id under item_id, while ProductListFilter and
     * ProductFilterApply carry no parameters.
     */
    class ProductFilterSelect(filterId: String) :
        A55Event("product_filter_select", bundleOf(
            "item_id" to filterId
        ))

    class ProductFilterCancel(filterId: String) :
        A55Event("product_filter_cancel", bundleOf(
            "item_id" to filterId
        ))

    class ProductFilterApply() :
        A55Event("product_filter_apply", bundleOf())

    class DataPrivacyClick() :
        A55Event("data_privacy_click", bundleOf())

    class TcClick() :
        A55Event("tc_click", bundleOf())

    class FaqClick(id: String) :
        A55Event("faq_click", bundleOf(
            "item_id" to id
        ))

    class ScannerClick() :
        A55Event("scanner_click", bundleOf())

    class SearchClick() :
        A55Event("search_click", bundleOf())

    class SearchSuggestClick(term: String) :
        A55Event("search_suggest_click", bundleOf(
            "search_term" to term
        ))

    class SearchHistoryClick(term: String) :
        A55Event("search_history_click", bundleOf(
            "search_term" to term
        ))

    class SearchHistoryDelete() :
        A55Event("search_history_delete", bundleOf())

    /**
     * The subclass fixes type to one of four search categories, so the value set is closed at
     * compile time.
     */
    sealed class SearchFilter(type: String) :
        A55Event("search_filter", bundleOf(
            "type" to type
        )) {
        class Products : SearchFilter("products")
        class Documents : SearchFilter("documents")
        class Offers : SearchFilter("offers")
        class Faqs : SearchFilter("faqs")
    }

    /**
     * Event takes its type from AnalyticConstants; the other subclasses use fixed literals.
     */
    sealed class SearchScan(type: String) :
        A55Event("search_scan", bundleOf(
            "type" to type
        )) {
        class Event : SearchScan(AnalyticConstants.Page.SEARCH_SCAN_TYPE.page)
        class ExternalSearch : SearchScan("GoogleSearch")
        class Browser : SearchScan("Browser")
        class Email : SearchScan("Email")
        class CommercialReference : SearchScan("commercialReference")
        class SerialNumber : SearchScan("serialNumber")
    }

    class CatalogClick() :
        A55Event("catalog_click", bundleOf())

    /**
     * The company name is logged under name; account edits and deletes below use the same key.
     */
    class AccountSelect(companyName: String) :
        A55Event("account_select", bundleOf(
            "name" to companyName
        ))

    class AddAccountClick() :
        A55Event("add_account_click", bundleOf())

    class AccountEdit(companyName: String) :
        A55Event("account_edit", bundleOf(
            "name" to companyName
        ))

    class AccountDelete(companyName: String) :
        A55Event("account_delete", bundleOf(
            "name" to companyName
        ))

    /**
     * position is stored as an Int while id, name and state are strings.
     */
    class TrainingClick(
        position: Int,
        id: String,
        name: String,
        state: String
    ) :
        A55Event("training_click", bundleOf(
            "training_position" to position,
            "training_id" to id,
            "training_name" to name,
            "training_state" to state
        ))

    class TrainingOpen(id: String, title: String) :
        A55Event("training_open", bundleOf(
            "training_id" to id,
            "training_name" to title
        ))

    class TrainingShare(id: String, title: String) :
        A55Event("training_share", bundleOf(
            "training_id" to id,
            "training_name" to title
        ))

    class TrainingError(message: String) :
        A55Event("training_error", bundleOf(
            "error_reason" to message
        ))

    /**
     * Class and event names differ: TrainingRequestAccess logs training_access_request and
     * TrainingRequestAccessGranted logs training_access_requested.
     */
    class TrainingRequestAccess() :
        A55Event("training_access_request", bundleOf())

    class TrainingRequestAccessGranted() :
        A55Event("training_access_requested", bundleOf())

    /**
     * Positions arrive and are stored as strings here, unlike TrainingClick and WebinarClick,
     * which store Int positions.
     */
    class SuggestedTrainingItemsClick(sectionName: String, url: String, position: String, totalPositions: String) :
        A55Event("suggested_trainings_click", bundleOf(
            "section_name" to sectionName,
            "position" to position,
            "total_positions" to totalPositions,
            "url" to url
        ))

    class WebinarClick(position: Int) :
        A55Event("webinar_click", bundleOf(
            "webinar_position" to position
        ))

    class ObsolescenceReportSend() :
        A55Event("obsolescence_report_send", bundleOf())

    /**
     * A null error is logged as an empty error_type, so the key is always present.
     */
    class LoginError(error: String?) :
        A55Event("login_error", bundleOf(
            "error_type" to (error ?: "")
        ))

    class LoginCompleted(startPoint: String) :
        A55Event("login_completed", bundleOf(
            "start_point" to startPoint
        ))

    /**
     * Each subclass fixes start_point to a literal; RewardsCode instead takes its value from
     * AnalyticConstants.
     */
    sealed class LoginProceed(startPoint: String) :
        A55Event("login_proceed", bundleOf(
            "start_point" to startPoint
        )) {
        class Document : LoginProceed("Document")
        class Faq : LoginProceed("Faq")
        class Home : LoginProceed("Home")
        class Offer : LoginProceed("Offer")
        class Product : LoginProceed("Product")
        class ProductList : LoginProceed("productList")
        class Projects : LoginProceed("projects")
        class RewardsCode : LoginProceed(AnalyticConstants.Page.REWARDS_CODE.page)
        class Substitutions : LoginProceed("substitutions")
    }

    /**
     * Every campaign field is replaced with an empty string when null, so all four keys are always
     * present.
     */
    class CampaignDetails(term: String?, source: String?, medium: String?, campaign: String?) :
        A55Event("campaign_details", bundleOf(
            "term" to (term ?: ""),
            "source" to (source ?: ""),
            "medium" to (medium ?: ""),
            "campaign" to (campaign ?: "")
        ))

    /**
     * Without a reference, notNulls strips item_id and only the event name remains.
     */
    class RegisterAssetClick(comRef: String? = null) :
        A55Event("register_asset_click", notNulls(bundleOf(
            "item_id" to comRef
        )))

    class AccountLocationSearchClick() :
        A55Event("account_location_search_click", bundleOf())

    class AccountCreated() :
        A55Event("account_created", bundleOf())

    /**
     * These asset events pair com_ref with serial_number; SelectAsset below stores the serial
     * number under sn instead.
     */
    class AssetSafeRepository(comRef: String, serialNumber: String) :
        A55Event("asset_safe_repository", bundleOf(
            "com_ref" to comRef,
            "serial_number" to serialNumber
        ))

    class AssetDisclaimerDone() :
        A55Event("asset_disclaimer_done", bundleOf())
    class AssetUpdated() :
        A55Event("asset_updated", bundleOf())
    class AssetEdit(comRef: String, serialNumber: String) :
        A55Event("asset_edit", bundleOf(
            "com_ref" to comRef,
            "serial_number" to serialNumber
        ))

    class AssetVerification() :
        A55Event("asset_verification", bundleOf())

    class AssetRegistered(comRef: String, serialNumber: String) :
        A55Event("asset_registered", bundleOf(
            "com_ref" to comRef,
            "serial_number" to serialNumber
        ))

    /**
     * A null asset name or id becomes an empty string, and item_category is fixed to Asset.
     */
    class AssetSaved(asset: Asset) :
        A55Event("asset_saved", bundleOf(
            "item_name" to (asset.name ?: ""),
            "item_id" to (asset._id ?: ""),
            "item_category" to "Asset"
        ))

    class AssetDelete(comRef: String, serialNumber: String) :
        A55Event("asset_delete", bundleOf(
            "com_ref" to comRef,
            "serial_number" to serialNumber
        ))

    class AssetInput(comRef: String) :
        A55Event("asset_input", bundleOf(
            "com_ref" to comRef
        ))

    class PACheck(comRef: String) :
        A55Event("p_a_check", bundleOf(
            "item_id" to comRef
        ))

    class AssetDateInput(date: String) :
        A55Event("asset_date_input", bundleOf(
            "date" to date
        ))

    class PARefresh() :
        A55Event("p_a_refresh", bundleOf())

    /**
     * Open rather than sealed, so it can be subclassed directly; notNulls drops type when none is
     * given, and Offer fixes it to offer.
     */
    open class ImageClick(id: String, type: String? = null) :
        A55Event("image_click", notNulls(bundleOf(
            "item_id" to id,
            "type" to type
        ))) {
        class Offer(id: String) : ImageClick(id, "offer")
    }

    /**
     * Shares the image_click name with ImageClick but adds image type and position, and keeps a
     * null type as a null entry because notNulls is not applied.
     */
    class ImageClickPB(item_id: String, type: String?, image_type:String, image_position:String) :
        A55Event("image_click", bundleOf(
            "item_id" to item_id,
            "type" to type,
            "image_type" to image_type,
            "image_position" to image_position
        ))

    class MoreVideosEventPB(item_id: String) :
        A55Event("video_list_view", bundleOf(
            "item_id" to item_id
        ))

    /**
     * video_status is always start; the nullable video id, title and url remain as null entries
     * when missing.
     */
    class VideoViewStartedEventPB(item_id: String, youtube_id: String?, youtube_title: String?, youtube_url: String?) :
        A55Event("video_view_started", bundleOf(
            "item_id" to item_id,
            "video_id" to youtube_id,
            "video_title" to youtube_title,
            "video_url" to youtube_url,
            "video_status" to "start"
        ))

    class TabViewPB(tab_name: String) :
        A55Event("tab_view", bundleOf(
            "tab_name" to tab_name
        ))

    class CompareAddProductPB(item_id: String) :
        A55Event("compare_add_product", bundleOf(
            "item_id" to item_id
        ))

    class CompareRemoveProductPB(item_id: String) :
        A55Event("compare_remove_product", bundleOf(
            "item_id" to item_id
        ))

    class CompareViewPB() :
        A55Event("compare_view", bundleOf())

    /**
     * Abstract rather than sealed, so the compiler does not restrict where further subclasses are
     * declared; Yes and No fix the rating value.
     */
    abstract class FaqRate(value: String) :
        A55Event("faq_rate", bundleOf(
            "value" to value
        )
        ) {
        class No : FaqRate("No")
        class Yes : FaqRate("Yes")
    }

    /**
     * The subclass fixes value to the section the user opened.
     */
    sealed class MyCornerClick(value: String) :
        A55Event("my_corner_click", bundleOf(
            "value" to value
        )
        ) {
        class Products : MyCornerClick("Products")
        class FAQs : MyCornerClick("FAQs")
        class DocumentList : MyCornerClick("DocumentList")
    }

    class FaqShare(id: String) :
        A55Event("faq_share", bundleOf(
            "item_id" to id,
        ))

    class FaqListClick(id: String) :
        A55Event("faq_list_click", bundleOf(
            "item_id" to id
        )) {}

    /**
     * These invoice events carry no parameters; the empty class bodies add nothing.
     */
    class InvoiceUploadClick() :
        A55Event("invoice_upload_click", bundleOf()) {}

    class InvoiceAttachmentClick() :
        A55Event("invoice_attachment_click", bundleOf()) {}

    class InvoiceAttachmentAdd() :
        A55Event("invoice_attachment_add", bundleOf()) {}

    class InvoiceAttachmentRemove() :
        A55Event("invoice_attachment_remove", bundleOf()) {}

    class InvoiceCancel() :
        A55Event("invoice_cancel", bundleOf()) {}


    /**
     * The four attachment events record only the attachment name under name.
     */
    class AttachmentView(name: String) :
        A55Event("attachment_view", bundleOf(
            "name" to name
        ))

    class AttachmentDownload(name: String) :
        A55Event("attachment_download", bundleOf(
            "name" to name
        ))

    class AttachmentShare(name: String) :
        A55Event("attachment_share", bundleOf(
            "name" to name
        ))

    class AttachmentDelete(name: String) :
        A55Event("attachment_delete", bundleOf(
            "name" to name
        ))

    /**
     * Quote click, delete and rename store the quote id under item_id.
     */
    class QuoteClick(quoteId: String) :
        A55Event("quote_click", bundleOf(
            "item_id" to quoteId
        ))

    class QuoteDelete(quoteId: String) :
        A55Event("quote_delete", bundleOf(
            "item_id" to quoteId
        ))

    class QuoteRename(quoteId: String) :
        A55Event("quote_rename", bundleOf(
            "item_id" to quoteId
        ))

    class AddQuoteClick() :
        A55Event("add_quote_click", bundleOf())

    class CreateNewQuote :
        A55Event("create_new_quote", bundleOf())

    class AssetExtendedCatalogClick() :
        A55Event("asset_extended_catalog_click", bundleOf())

    class RateAppClick() :
        A55Event("rate_app_click", bundleOf())

    /**
     * The app's package id is logged under the url key.
     */
    class RecommendedAppsClick(app: RecommendedApp) :
        A55Event("recommended_apps_click", bundleOf(
            "url" to app.packageId
        ))

    class ViewClick(title: String) :
        A55Event("view_click", bundleOf(
            "title" to title
        ))

    class NotificationListClick() :
        A55Event("notification_list_click", bundleOf())

    /**
     * The notification events here store the notification id under item_id.
     */
    class NotificationSelect(id: String) :
        A55Event("notification_select", bundleOf(
            "item_id" to id
        ))

    class NotificationDelete(id: String) :
        A55Event("notification_delete", bundleOf(
            "item_id" to id
        ))

    class NotificationMarkasread(id: String) :
        A55Event("notification_markasread", bundleOf(
            "item_id" to id
        ))

    /**
     * The subclass fixes value to all or unread.
     */
    sealed class NotificationFilter(filterValue: String) :
        A55Event("notification_filter", bundleOf(
            "value" to filterValue
        )) {
        class All : NotificationFilter("all")
        class Unread : NotificationFilter("unread")
    }

    class NotificationUrlClick(url: String) :
        A55Event("notification_url_click", bundleOf(
            "url" to url
        ))

    /**
     * Records the order id together with its business unit, both as given.
     */
    class NotificationOrderSelect(id: String, businessUnit: String) :
        A55Event("notification_order_select", bundleOf(
            "item_id" to id,
            "business_unit" to businessUnit
        ))

    class NotificationListRefresh() :
        A55Event("notification_list_refresh", bundleOf())

    class OrdersFilter(type: String) :
        A55Event("orders_filter", bundleOf(
            "type" to type
        ))

    class OrderTrackClick(url: String) :
        A55Event("order_track_click", bundleOf(
            "url" to url
        ))

    /**
     * Each argument is optional and notNulls removes whichever is missing; with neither, the event
     * carries no parameters.
     */
    class SelectOrder(orderNumber: String? = null, type: String? = null) :
        A55Event("select_order", notNulls(bundleOf(
            "value" to orderNumber,
            "type" to type
        )))

    class SelectAsset(comRef: String, serialNumber: String) :
        A55Event("select_asset", bundleOf(
            "com_ref" to comRef,
            "sn" to serialNumber
        ))

    class FaqSubmit() :
        A55Event("faq_submit", bundleOf())

    class FaqAttachmentListView() :
        A55Event("faq_attachment_list_view", bundleOf())

    /**
     * The caller chooses both the event name and the bundle; the base constructor still truncates
     * that bundle in place, but no null filtering happens here.
     */
    class QuoteEvents(eventName:String,bundle: Bundle) :
        A55Event(eventName, bundle)

    class RelatedProductListClick() : A55Event("related_product_list_click", bundleOf())

    /**
     * user_id comes from getUserTrackingId, so guests and users who have not accepted analytics
     * are logged with an empty user_id. Country code and language are nullable and kept as null
     * entries, while both classification levels fall back to empty strings.
     */
    class ProfileUpdate(user: UserManager) :
        A55Event(
            "profile_update",
            bundleOf(
                "user_id" to (user.getUserTrackingId() ?: ""),
                "app_customer_classification_level1" to (user.profile?.title ?: ""),
                "app_customer_classification_level2" to (user.areaOfFocus?.areaOfFocusCode ?: ""),
                "digital_platform_country" to user.country?.code,
                "language" to user.country?.languageAndroid,
            )
        )

    /**
     * Only the selections actually supplied survive notNulls. Example: Select(profile = "x",
     * profileCode = "1") keeps just the two level-one keys.
     */
    class Select(
        country: String? = null,
        profile: String? = null,
        profileCode: String? = null,
        aof: String? = null,
        aofCode: String? = null
    ) : A55Event(
        "select", notNulls(
            bundleOf(
                "digital_platform_country" to country,
                "app_customer_classif_l1" to profile,
                "app_customer_classif_l1_code" to profileCode,
                "app_customer_classif_l2" to aof,
                "app_customer_classif_l2_code" to aofCode,
            )
        )
    )

    class SelectSubcategory(id:String) :
        A55Event("select_subcategory", bundleOf("item_id" to id))

    /**
     * Logged as select_promo_banner, while ViewInternalPromotion uses view_internal_promotion;
     * both store the label as promotion_id, the title as promotion_name and the Int position as
     * location_id.
     */
    class SelectInternalPromotion(item: MonthlyPromo, pos: Int) :
        A55Event("select_promo_banner", bundleOf(
            "promotion_id" to (item.label ?: ""),
            "promotion_name" to (item.title ?: ""),
            "location_id" to pos
        ))

    class ViewInternalPromotion(item: MonthlyPromo, pos: Int) :
        A55Event("view_internal_promotion", bundleOf(
            "promotion_id" to (item.label ?: ""),
            "promotion_name" to (item.title ?: ""),
            "location_id" to pos
        ))


    class SupportClick() :
        A55Event("support_click", bundleOf())

    /**
     * Each case field falls back to an empty string when the case section or the field is null.
     */
    class SupportForm(case: Case) :
        A55Event("support_form", bundleOf(
            "serial_number" to (case.additionalDetails?.serialNumbers ?: ""),
            "product_sheet" to (case.caseInformation?.productReference ?: ""),
            "support_category" to (case.caseInformation?.category ?: "")
        ))

    class FindDistributorClick() :
        A55Event("find_distributor_click", bundleOf())

    /**
     * The subclass fixes value to List or Map.
     */
    sealed class FindDistributorView(type: String) :
        A55Event("find_distributor_view", bundleOf(
            "value" to type
        )) {
        class List : FindDistributorView("List")
        class Map : FindDistributorView("Map")
    }

    /**
     * The subclass fixes the sort literal, with the case as written in each one.
     */
    sealed class DistributorSort(sort: String) :
        A55Event("distributor_sort", bundleOf(
            "sort" to sort
        )) {
        class Distance : DistributorSort("Distance")
        class Name : DistributorSort("name")
        class ZipCode : DistributorSort("zipcode")
    }

    class DistributorPin(name: String) :
        A55Event("distributor_pin", bundleOf(
            "name" to name
        ))

    /**
     * The extra Pair is passed straight into bundleOf as a second entry, so each subclass chooses
     * which contact key appears beside name. Example: Phone("Shop", "123") yields name = Shop and
     * phone = 123.
     */
    sealed class DistributorContactShow(name: String, extra: Pair<String, String>) :
        A55Event("distributor_contact_show", bundleOf(
            "name" to name,
            extra
        )) {
        class Email(name: String, email: String) : DistributorContactShow(name, "email" to email)
        class Phone(name: String, phone: String) : DistributorContactShow(name, "phone" to phone)
        class Url(name: String, url: String) : DistributorContactShow(name, "url" to url)
    }

    class NearbyClick() :
        A55Event("nearby_click", bundleOf())

    class GiftShopClick() :
        A55Event("gift_shop_click", bundleOf())

    /**
     * Offer is the only start point defined, so start_point is Offer for every instance.
     */
    sealed class OfferRefresh(startPoint: String) :
        A55Event("offer_refresh", bundleOf(
            "start_point" to startPoint
        )) {
        class Offer : OfferRefresh("Offer")
    }

    /**
     * The project file events store the file name under name, except ProjectFileAdd, which has no
     * parameters.
     */
    class ProjectFileClick(fileName :String) :
        A55Event("project_file_click", bundleOf("name" to fileName))

    class ProjectFileAdd() :
        A55Event("project_file_add", bundleOf())

    class ProjectFileUpload(fileName: String) :
        A55Event("project_file_upload", bundleOf("name" to fileName))

    class ProjectFileDownload(fileName:String) :
        A55Event("project_file_download", bundleOf("name" to fileName))

    class ProjectFileShare(fileName:String) :
        A55Event("project_file_share", bundleOf("name" to fileName))

    class ProjectFileDelete(fileName:String) :
        A55Event("project_file_delete", bundleOf("name" to fileName))

    /**
     * The date is formatted as two-digit day, two-digit month and four-digit year separated by
     * slashes, using the default locale. SimpleDateFormat.format throws when given null or a value
     * that is neither a Date nor a Number, and runCatching turns that into an empty quote_date
     * instead of failing event creation.
     */
    class QuoteCreation(quote: ProjectQuote) :
        A55Event("quote_creation", bundleOf(
            "quote_id" to quote._id,
            "quote_date" to kotlin.runCatching {
                /**
                 * A new formatter is created for each event, so no SimpleDateFormat instance is
                 * shared between threads.
                 */
                SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(quote.lastModifiedDate)
            }.getOrElse { "" },
            "quote_name" to quote.name
        ))

    class QuoteOverview(quoteId: String) :
        A55Event("quote_overview", bundleOf(
            "item_id" to quoteId
        ))

    /**
     * The quote file events store the quote id under item_id and the file type under type.
     */
    class QuoteFileDownload(quoteId: String,fileType:String) :
        A55Event("quote_file_download", bundleOf(
            "item_id" to quoteId,
            "type" to fileType
        ))

    class QuoteFileShare(quoteId: String,fileType:String) :
        A55Event("quote_file_share", bundleOf(
            "item_id" to quoteId,
            "type" to fileType
        ))

    class QuoteFileDelete(quoteId: String,fileType:String) :
        A55Event("quote_file_delete", bundleOf(
            "item_id" to quoteId,
            "type" to fileType
        ))

    class QuoteFileClick(quoteId: String,fileType:String) :
        A55Event("quote_file_click", bundleOf(
            "item_id" to quoteId,
            "type" to fileType
        ))

    class AddProjectClick() :
        A55Event("add_project_click", bundleOf())

    class ProjectListRefresh() :
        A55Event("project_list_refresh", bundleOf())

    class ProjectListClick() :
        A55Event("project_list_click", bundleOf())

    /**
     * Configuration click and delete record both the item id and its name.
     */
    class ProjectConfigurationClick(itemId:String, itemName:String) :
        A55Event("project_configuration_click", bundleOf(
            "item_id" to itemId,
            "item_name" to itemName
        ))

    class ProjectConfigurationDelete(itemId:String,itemName:String) :
        A55Event("project_configuration_delete", bundleOf(
            "item_id" to itemId,
            "item_name" to itemName
        ))

    class ProjectProductSelect(comRef: String) :
        A55Event("project_product_select", bundleOf(
            "com_ref" to comRef
        ))

    class ProjectProductDelete(comRef: String) :
        A55Event("project_product_delete", bundleOf(
            "com_ref" to comRef
        ))

    class AddToProjectClick(comRef: String) :
        A55Event("add_to_project_click", bundleOf(
            "item_id" to comRef
        ))
    /**
     * configuration_status is always Open.
     */
    class ConfigurationOpen() :
        A55Event("configuration_open", bundleOf(
            "configuration_status" to "Open"
        ))

    class ConfigurationCreated() :
        A55Event("configuration_created", bundleOf())

    class ConfigurationEdit() :
        A55Event("configuration_edit", bundleOf())

    class ConfigurationItemSelect(comRef:String) :
        A55Event("configuration_item_select", bundleOf(
            "com_ref" to comRef
        ))

    /**
     * date is a Long handed to SimpleDateFormat.format, which treats a Number as milliseconds
     * since the epoch; a null date makes format throw, and runCatching turns that into an empty
     * invoice_date. A null retailer or invoice name becomes an empty string.
     */
    class InvoiceUpload(retailer: InvoiceAccount?, invoiceName:String?, date:Long?) :
        A55Event("invoice_upload", bundleOf(
            "retailer_account" to (retailer?.companyName ?: ""),
            "invoice_name" to (invoiceName ?: ""),
            "invoice_date" to kotlin.runCatching {
                SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date)
            }.getOrElse { "" }
        ))

    /**
     * value is also kept as a public property, unlike other events whose arguments live only in
     * the bundle.
     */
    class InvoiceError(val value: String) : A55Event("invoice_error", bundleOf("value" to value))

    /**
     * The caller builds the whole bundle; the event name matches ProjectCreated.
     */
    class ProjectCreatedForBrick(bundle: Bundle):A55Event("project_created",bundle)

    /**
     * Logs project_edited, a different name from the project_edit used by ProjectEdit.
     */
    class ProjectEditedForBrick(bundle: Bundle):A55Event("project_edited",bundle){

    }

    /**
     * Abstract rather than sealed; each subclass fixes type to what was added to the project.
     */
    abstract class ToProjectAdded(type: String) :
        A55Event("to_project_added", bundleOf(
            "type" to type
        )) {
        class Product : ToProjectAdded("product")
        class Cart : ToProjectAdded("cart")
        class Configuration :
            ToProjectAdded("configuration")

        class Quote : ToProjectAdded("quote")
        class EasyLabel : ToProjectAdded("easylabel")
    }

    /**
     * Same to_project_added name as ToProjectAdded, but with a caller-built bundle.
     */
    class ToProjectAddForBrick(bundle: Bundle) :  A55Event("to_project_added", bundle)

    /**
     * buyOnlineButtonDisplayed is not a bundleOf entry: apply adds it afterwards only when
     * non-null, so the public constructors, which all pass null, produce bundles without that key.
     * quantity is always 1.
     */
    class ViewItem private constructor(id: String?, name: String?, category: String, buyOnlineButtonDisplayed: Boolean?) :
        A55Event("view_item", bundleOf(
            "item_id" to id,
            "item_name" to name,
            "item_category" to category,
            "quantity" to 1
        ).apply {
            /**
             * A null flag skips the put entirely, so the key is absent rather than null; the value
             * is the string True or False, not a Boolean.
             */
            buyOnlineButtonDisplayed?.let {
                putString("buy_online_button_displayed", if (it) "True" else "False")
            }
        }) {
        //offer
        constructor(item: Range) : this(
            item._id,
            item.rangeName,
            "offer",
            null
        )

        //faq
        constructor(item: FAQ) : this(item.id ?: "", item.title ?: "", "faq", null)

        //product
        constructor(item: Product) : this(
            item.commercialReference,
            item.commercialReference,
            "product",
            null
        )

        companion object {
            // The flag is true only when the product has at least one availability entry and the
            // e-shop switch is on; null availability counts as zero. Example: two availability
            // entries with the switch on log True; the same product with the switch off, or with
            // availability null, logs False.
            fun fromProductDetail(item: Product, isEShopBuyButtonEnabled: Boolean): ViewItem {
                return ViewItem(
                    item.commercialReference,
                    item.commercialReference,
                    "product", (item.availability?.count()
                        ?: 0) > 0 && isEShopBuyButtonEnabled
                )
            }
        }
    }

    /**
     * Same view_item name as ViewItem but with only item_id and no category or quantity.
     */
    class ViewItemId(id: String) : A55Event("view_item", bundleOf("item_id" to id))

    class SelectPo(value: String) :
        A55Event("select_po", bundleOf(
            "value" to value
        ))

    class SelectOrderGroup(type: String) :
        A55Event("select_order_group", bundleOf(
            "type" to type
        ))

    /**
     * The timestamp is whatever string the caller formats, and source defaults to in_app.
     */
    class OpportunityDeeplinkClick(source: String = "in_app", deepLinkSource: String, dateTime: String) : A55Event("deeplink_click", bundleOf(
        "source" to source,
        "deeplink_url" to deepLinkSource,
        "timestamp" to dateTime
    ))

    /**
     * Records the opportunity reached after a deep link, with the same default source and a
     * caller-formatted timestamp.
     */
    class OpportunityDeeplinkRedirectSuccess(source: String = "in_app", opportunityId: String, dateTime: String) : A55Event(
        "deeplink_redirect_success", bundleOf(
        "opportunity_id" to opportunityId,
        "source" to source,
        "timestamp" to dateTime
    ))

    /**
     * Records which gate blocked access and its message; interaction_type defaults to in_app.
     */
    class OpportunityDeeplinkGateAccessFailed(interactionType: String = "in_app", errorGate: String, errorMessage: String, dateTime: String) : A55Event(
        "deeplink_gate_access_failed", bundleOf(
        "interaction_type" to interactionType,
        "gate_name" to errorGate,
        "error_message" to errorMessage,
        "timestamp" to dateTime
    ))

    // Start Opportunities
    class OpportunityStartOpportunityHome(dateTime: String, entryPoint: String = "home_tile") : A55Event(
        "navigate_to_opportunities_home",
        bundleOf(
            "timestamp" to dateTime,
            "entry_point" to entryPoint
        ))

    /**
     * The profile journey click and popup view both default entry_point to home_opportunity_tile.
     */
    class OpportunityStartProfileJourney(dateTime: String, entryPoint: String = "home_opportunity_tile") : A55Event(
        "click_go_to_profile_journey",
        bundleOf(
            "timestamp" to dateTime,
            "entry_point" to entryPoint
        ))

    class OpportunityStartProfileJourneyViewPopup(dateTime: String, entryPoint: String = "home_opportunity_tile") : A55Event(
        "profile_journey_popup_view",
        bundleOf(
            "timestamp" to dateTime,
            "entry_point" to entryPoint
        ))
    //End Opportunities

    //Start Rewards
    class RewardsImageOverview(productName : String,
                               titleName : String,
                               itemCategory : String,
                               rewardId : String? = null
    ): A55Event("rewards_product_pictures_view", notNulls(bundleOf(
        "product_name" to productName,
        "title_name" to titleName,
        "category_name" to itemCategory,
        "reward_id" to rewardId
    )))

    /**
     * reward_id is optional and removed by notNulls when null; product name, title and category
     * are required strings, so these rewards view events share one four-key shape.
     */
    class RewardsSpecificItemClick(productName : String,
                                   titleName : String,
                                   itemCategory : String,
                                   rewardId : String? = null
    ): A55Event("rewards_product_view", notNulls(bundleOf(
        "product_name" to productName,
        "title_name" to titleName,
        "category_name" to itemCategory,
        "reward_id" to rewardId
    )))

    /**
     * quantity and points arrive and are stored as strings, not numbers.
     */
    class RewardsOrderSuccessfulClick(productName : String,
                                      subCategory: String,
                                      titleName : String,
                                      itemCategory : String,
                                      itemQuantity : String,
                                      points:String,
                                      rewardId : String? = null
    ): A55Event("reward_order_successful", notNulls(bundleOf(
        "product_name" to productName,
        "subcategory_name" to subCategory,
        "title_name" to titleName,
        "category_name" to itemCategory,
        "quantity" to itemQuantity,
        "points" to points,
        "reward_id" to rewardId
    )))


    /**
     * Same shape as the successful order plus the failure reason under reason.
     */
    class RewardsOrderUnSuccessfulClick(productName : String,
                                      subCategory: String,
                                      titleName : String,
                                      itemCategory : String,
                                      itemQuantity : String,
                                      points:String,
                                      failReason:String,
                                      rewardId : String? = null
    ): A55Event("reward_order_unsuccessful", notNulls(bundleOf(
        "product_name" to productName,
        "subcategory_name" to subCategory,
        "title_name" to titleName,
        "category_name" to itemCategory,
        "quantity" to itemQuantity,
        "points" to points,
        "reason" to failReason,
        "reward_id" to rewardId
    )))

    class RewardsHowToEarnPointsClick(productName : String,
                                      titleName : String,
                                      itemCategory : String,
                                      rewardId : String? = null
    ): A55Event("rewards_how_earn_points", notNulls(bundleOf(
        "product_name" to productName,
        "title_name" to titleName,
        "category_name" to itemCategory,
        "reward_id" to rewardId
    )))

    class RewardsRedeemClick(productName : String,
                             titleName : String,
                             itemCategory : String,
                             rewardId : String? = null
    ): A55Event("rewards_redeem_view", notNulls(bundleOf(
        "product_name" to productName,
        "title_name" to titleName,
        "category_name" to itemCategory,
        "reward_id" to rewardId
    )))

    /**
     * This and the next three classes reuse names of events declared earlier (SupportClick,
     * GiftShopClick, EligibleProductClick, InvoiceUploadClick) with empty bundles, so the logged
     * entries match those classes exactly.
     */
    class RewardsSupportClick: A55Event("support_click", bundleOf())
    class RewardsGiftShopClick: A55Event("gift_shop_click", bundleOf())
    class RewardsEligibleProductClick: A55Event("eligible_product_click", bundleOf())
    class RewardsInvoiceUploadClick: A55Event("invoice_upload_click", bundleOf())
    class RewardsAddCode: A55Event("rewards_add_code", bundleOf())
    /**
     * Another screen_view variant, carrying only screen_name and one category.
     */
    class RewardsScreenOverView(screenName: String, itemCategory : String): A55Event("screen_view",
        bundleOf(
            "screen_name" to screenName,
            "screen_category1" to itemCategory,
        ))

    class RewardsViewAllItemClick(titleName : String):A55Event("rewards_category_view", bundleOf(
        "title_name" to titleName
    ))

    class RewardsSurveyAbandoned: A55Event("surveys_abandoned", bundleOf())

    /**
     * survey_id is stored as an Int.
     */
    class RewardsSurveyCompleted(surveyTitle: String, surveyId: Int): A55Event("surveys_completed", bundleOf(
        "survey_title" to surveyTitle,
        "survey_id" to surveyId,
    ))

    /**
     * Three classes log rewards_points_awarded: this one stores points and the survey id under
     * code as Ints, RewardPointsAwarded stores all three as strings, and RewardsPointsAwarded
     * stores points as an Int with a string code, so the value type under points and code depends
     * on which class was used.
     */
    class RewardsSurveyPointsAwarded(points: Int, source: String, surveyId: Int): A55Event("rewards_points_awarded", bundleOf(
        "points" to points,
        "source" to source,
        "code" to surveyId,
    ))
    class RewardsSurveysStarted(surveyTitle: String, surveyId: Int): A55Event("surveys_started", bundleOf(
        "survey_title" to surveyTitle,
        "survey_id" to surveyId,
    ))
    /**
     * The user's onboarding choice is stored under choice.
     */
    class RewardsOnBoardingJourneyStart(choice: String): A55Event("rewards_onboarding_journey", bundleOf(
        "choice" to choice,
    ))

    class RewardsOnBoardingCompleted: A55Event("rewards_onboarding_completed", bundleOf())

    class RewardsOnBoardingStepStarted(stepName: String): A55Event("rewards_onboarding_step_started", bundleOf(
        "step_name" to stepName,
    ))

/**
 * Pairs with RewardsOnBoardingStepStarted through the same step_name key.
 */
class RewardsOnBoardingStepCompleted(stepName: String): A55Event("rewards_onboarding_step_completed", bundleOf(
"step_name" to stepName,
))

    class RewardPointsAwarded(points: String, source: String, eventId: String) : A55Event(
        "rewards_points_awarded", bundleOf(
            "points" to points,
            "source" to source,
            "code" to eventId
        )
    )

    class RewardsPointsAwarded(points: Int, source: String, code: String) : A55Event(
        "rewards_points_awarded", bundleOf(
            "points" to points,
            "source" to source,
            "code" to code
        )
    )

    /**
     * Class and event names differ here: RewardsEditAddressClick logs edit_address_view and
     * RewardsAddAddressClick logs add_new_address_view.
     */
    class RewardsAddressEdited(): A55Event("address_edited", bundleOf())


    class RewardsEditAddressClick: A55Event("edit_address_view", bundleOf())

    class RewardsAddressCreated(): A55Event("address_created", bundleOf())

    class RewardsAddAddressClick: A55Event("add_new_address_view", bundleOf())

    class RewardsAddressDeleteClick: A55Event("address_deleted", bundleOf())

    /**
     * Records the error reason and its source; the other survey and code failure events store only
     * one reason string.
     */
    class RewardsSurveysApiError(errorReason: String, source: String): A55Event("surveys_error", bundleOf(
        "error_reason" to errorReason,
        "source" to source,
    ))

    class RewardsSurveysNotAvailable(reason: String): A55Event("surveys_not_available", bundleOf(
        "reason" to reason,
    ))

    class RewardsCodeFailure(errorReason: String): A55Event("rewards_code_failure", bundleOf(
        "error_reason" to errorReason,
    ))

    class RewardsCompletedSurvey: A55Event("rewards_complete_survey", bundleOf())

    /**
     * eventName is stored as tile_name under the tile_click event, the same shape TileClick
     * produces.
     */
    class RewardsHomeTitleClick(eventName: String): A55Event("tile_click", bundleOf(
        "tile_name" to eventName
    ))

    /**
     * Both rewards invoice events take a caller-built bundle; only the event name is fixed here.
     */
    class SubmitInvoiceForBrick(bundle: Bundle) :  A55Event(
        "rewardsiz_invoice_submitted", bundle)

    class InvoiceOverviewForBrick(bundle: Bundle) :  A55Event(
        "rewardsiz_invoice_history_view", bundle)

    //End Rewards

    override fun toString(): String {
        // Shows the bundle after any filtering and truncation, since the property holds the
        // adjusted object.
        return "Event: $name | Data: $bundle"
    }


    companion object {

        /**
         * A single Pair spread into bundleOf by SignUp and ScreenView, so both log the same
         * platform value.
         */
        private val propDigitalPlatform = "digital_platform" to "TorvaTroApp"

        // Removes keys whose value is null
        private fun notNulls(bundle: Bundle): Bundle {
            // The key set is copied with toList before removing, so entries are not deleted from
            // the live set while it is being iterated. The same Bundle is returned after mutation.
            bundle.keySet().toList().forEach {
                if (bundle.get(it) == null)
                    bundle.remove(it)
            }
            return bundle
        }

        // Truncates long string values, also in nested bundles
        private fun adjust(bundle: Bundle): Bundle {
            // Iterates the live key set while replacing values; putBundle and putString only
            // overwrite existing keys, so the loop adds and removes none. Nested Bundles are
            // processed recursively, but arrays of Bundles such as the items entries are not, and
            // non-string values like Int or Long pass through unchanged.
            bundle.keySet().forEach { key ->
                val value = bundle.get(key)
                if (value is Bundle) {
                    // adjust mutates and returns the same nested Bundle, so this writes back the
                    // object that was already stored.
                    bundle.putBundle(key, adjust(value))
                }
                // Example: a 120-character value becomes its first 99 characters plus the one
                // truncation character, 100 in total; a value of exactly 100 characters is left as
                // is.
                if (value is String && value.length > FB_MAX_STRING_LENGTH) {
                    bundle.putString(key, value.take(FB_MAX_STRING_LENGTH - 1) + FB_STRING_TRUNCATE_SYMOL)
                }
            }
            return bundle
        }

        /**
         * Upper bound on a string parameter's length, counting the appended truncation character.
         */
        private const val FB_MAX_STRING_LENGTH = 100
        /**
         * A single Char, so appending it adds exactly one to the length.
         */
        private const val FB_STRING_TRUNCATE_SYMOL = '\u2026'

        private fun UserManager.getUserTrackingId(): String? {
            // Guest status is checked first, so the stored preference is only read for non-guest
            // users.
            return if (isGuestUser || !isIdTrackEnabled())
                null
            else
                userId
        }

        private fun isIdTrackEnabled(): Boolean {
            // A missing preference value counts as not accepted, so tracking ids are withheld
            // until the user explicitly opts in.
            return PreferenceHelpers.getUserAcceptedAnalyticsValue(Analytics55.app) ?: false
        }

    }

}
