/*
 * Defines fixed string constants grouped into nested enums inside one object: categories, event
 * parameters, actions, labels, login types, pages, two page-category tiers and a numeric value.
 * Each constant pairs its Kotlin name with a string, or in Value a nullable Long, held in a
 * constructor property. The stored string often differs from the name; for example,
 * Category.DOCUMENTS carries "Document-List". The enums do not refer to one another. Category,
 * Action and Page declare their property as var, so it can be reassigned on the singleton
 * constants. Several constants within one enum carry the same string, so mapping a string back to
 * a constant is not one-to-one.
 */
package com.welvibex.torvaTro.analytics

/**
 * The object only namespaces the nested enums and declares no members of its own, so each enum is
 * reached as AnalyticConstants.Category, AnalyticConstants.Page and so on.
 */
object AnalyticConstants {

    /**
     * Each constant keeps its string in the category property, written as capitalized words joined
     * by hyphens in most entries. Because the property is var and enum constants are single
     * instances, one assignment changes the string for every holder of that constant until the
     * process ends. Category.valueOf matches the Kotlin name, not the string: valueOf("SEARCH")
     * returns SEARCH, while valueOf("Search") throws IllegalArgumentException.
     */
    enum class Category(var category: String) {
        /**
         * UNDEFINED is declared first, at ordinal 0. values() returns constants in declaration
         * order, so inserting an entry anywhere shifts the ordinal of every later constant.
         */
        UNDEFINED("Undefined"),
        AB_TESTING("AB-Test"),
        LOGIN("Login"),
        GUEST_LOGIN("Guest-Login"),
        SPLASH("Splash"),
        COUNTRY("Country"),
        COUNTRY_SEARCH("Country-Search"),
        ATTACHMENT("Attachment"),
        ADD_TO_PROJECT("Add-To-Project"),
        ADD_CONFIGURATION_TO_PROJECT("Add-Configuration-To-Project"),
        ADDITIONAL_SERVICES("Additional-Services"),
        ACCOUNT("Account"),
        ACCOUNT_SELECTION("Account-Selection"),
        AREA_OF_FOCUS("Area-Of-Focus"),
        ABOUT("About"),
        ASSET("Asset"),
        ASSETS("Assets"),
        KEY_DOCUMENTS ("Key-Documents"),
        ASSET_DISCLAIMER("Asset-Disclaimer"),
        ASSET_VERIFICATION("Asset-Verification"),
        BUSINESS("Business"),
        CALL_SUPPORT("Call-Support"),
        CAMERA("Camera"),
        LOG("Log"),
        CHAT("Chat"),
        CHARACTERISTICS("Characteristics"),
        CATEGORY("Category"),
        CATALOG("Catalog"),
        COMPANY("Company"),
        CONTACT_SUPPORT("Contact-Support"),
        DATA_PRIVACY("Data-Privacy"),
        DATASHEET("Datasheet"),
        DELETE_ACCOUNT("Delete-Account"),
        DELIVERY_DETAILS("Delivery-Details"),
        DOCUMENT("Document"),
        /**
         * Name and string diverge here: the plural constant DOCUMENTS carries "Document-List", not
         * "Documents".
         */
        DOCUMENTS("Document-List"),
        DOCUMENT_FILTER("Document-Filter"),
        DONE("Done"),
        EDIT_PROJECT("Edit-Project"),
        /**
         * This constant carries the singular "Eligible-Product", while REWARDS_ELIGIBLE_PRODUCT
         * further down carries "Eligible-Products"; the two strings differ only by the trailing s.
         */
        ELIGIBLE_PRODUCTS("Eligible-Product"),
        ELIGIBLE_PRODUCTS_SEARCH("Eligible-Product-Search"),
        EMAIL("Email"),
        ENVIRONMENTAL_INFORMATION("Environmental-Information"),
        EZ_SELECTOR("EZ-Selector"),
        /**
         * FAQ and FAQs are separate constants whose strings differ only by the final lowercase s.
         * An exact, case-sensitive comparison keeps them apart.
         */
        FAQ("FAQ"),
        FAQs("FAQs"),
        FAQ_SUPPORT("FAQ-Support"),
        FAQ_SEARCH("FAQ-Search"),
        FAQ_LIST("FAQ-List"),
        FILTER("Filter"),
        FILTER_LANGUAGE("Filter-Language"),
        FILTER_DOCUMENT_TYPE("Filter-Document-Type"),
        FIND_DISTRIBUTOR("Find-Distributor"),
        /**
         * GIFT_SHOP and REWARDS_BACK_TO_GIFT_SHOP both carry "Gift-Shop". A search of
         * Category.values() by string returns GIFT_SHOP, because it is declared first and values()
         * keeps declaration order.
         */
        GIFT_SHOP("Gift-Shop"),
        ACTIVITIES("Activities"),
        GO_TO_SETTINGS("Go-To-Settings"),
        GREEN_PREMIUM("Green-Premium"),
        HISTORY("History"),
        IMAGE("Image"),
        INVOICE("Invoice"),
        LOCATION("Location"),
        MAP("Map"),
        MORE("More"),
        MY_ACCOUNT("My-Account"),
        MY_PRODUCTS_FILTER("My-Products-Filter"),
        NEW_PROJECT("New-Project"),
        NEW_ACCOUNT("New-Account"),
        NODES("Nodes"),
        OFFER("Offer"),
        ORDERS("Orders"),
        ORDER("Order"),
        ORDERS_SEARCH("Orders-Search"),
        ORDERS_FILTER("Orders-Filter"),
        ORDER_TRACK("Order-Track"),
        OVERVIEW("Overview"),
        PERMISSIONS("Permissions"),
        PIN("Pin"),
        PHONE("Phone"),
        PO("PO"),
        PRODUCT("Product"),
        PRODUCTS("Products"),
        PRODUCT_LIST("Product-List"),
        PRODUCT_NODE("Product-Node"),
        PROFILE("Profile"),
        PROJECT("Project"),
        PROJECTS("Projects"),
        PROJECT_LIST("Project-List"),
        PROJECT_ACCOUNT("Project-Account"),
        PROJECT_PRODUCT("Project-Product"),
        CONFIGURATION("Configuration"),
        CONFIGURATION_PRODUCT("Configuration-Product"),
        PROJECT_CONFIGURATION("Project-Configuration"),
        /**
         * Here the string is the abbreviation "P&A". Page.PAGE_PRICE_AND_AVAILABILITY uses "Price
         * & Availability" and PageCategory1.PriceAndAvailability uses "Price&Availability", so the
         * same subject is spelled three ways across the enums.
         */
        PRICE_AND_AVAILABILITY("P&A"),
        PRM("PRM"),
        RATE_THIS_APP("Rate-This-App"),
        /**
         * REWARDS_REQUEST_CONTACT_US further down also carries "Request"; by string the two cannot
         * be told apart.
         */
        REQUEST("Request"),
        RECENTLY_VIEWED("Recently-Viewed"),
        RECOMMENDED_APP("Recommended-Apps"),
        REGISTER("Register"),
        REGISTER_ASSET("Register-Asset"),
        REGISTER_ASSET_COM_REF("Register-Asset-Com-Ref"),
        REGISTER_ASSET_SN("Register-Asset-SN"),
        /**
         * REWARDS_BROWSE_CATALOGUE also carries "Rewards", so only the constant, not its string,
         * distinguishes the two.
         */
        REWARDS("Rewards"),
        PROGRAMS("Programs"),
        PROGRAMS_ENROLLED_DETAILS("Programs-Enrolled-Details"),
        PROGRAMS_ELIGIBLE_DETAILS("Programs-Eligible-Details"),
        /**
         * The string "T&C" also appears as Page.PAGE_REWARD_TC. Those are different enum types, so
         * the constants never compare equal to each other.
         */
        REWARD_TC("T&C"),
        SEARCH("Search"),
        SEARCH_FILTER("Search-Filter"),
        SCAN_RESULT("Scan-Results"),
        SCANNER("Scanner"),
        SUB_PRODUCT_NODE("Sub-Product-Node"),
        SUBSTITUTIONS("Substitutions"),
        SUBSTITUTION_LIST("Substitution-List"),
        SHARE_PROJECT("Share-Project"),
        SUBSTITUTION_DOCUMENT("Substitution-Document"),
        PROJECT_FILE("Project-File"),
        PROJECT_USER_FILE("Project-User-File"),
        SUBCATEGORY("Sub-Category"),
        SUPPORT("Support"),
        SUGGEST("Suggest"),
        SIGN_OUT("Sign-Out"),
        SITE("Site"),
        SITES("Sites"),
        STATUS("Status"),
        STATUSES("Statuses"),
        DEEPLINK("Deeplink"),
        CHAT_NOW("Chat-Now"),
        RELATED_PRODUCT("Related-Product"),
        RELATED_PRODUCT_LIST("Related-Product-List"),
        BUY_ONLINE_DEALER_LIST("Buy-Online-Dealer-List"),
        BUY_ONLINE_DEALER("Buy-Online-Dealer"),
        BUY_ONLINE("Buy-Online"),
        ANTIFAKE_CHECK("Antifake-Check"),
        ANTIFAKE_CONTACT_ME("Antifake-Contact-Me"),
        DEALER_FILTER("Dealer-Filter"),
        DEALER_SEARCH("Dealer-Search"),
        USER_LOCATION("User-Location"),
        /**
         * UPLOAD_INVOICE and REWARDS_UPLOAD_INVOICE both carry "Upload-Invoice". Their category
         * values are equal, but UPLOAD_INVOICE == REWARDS_UPLOAD_INVOICE is false, because enum
         * equality is by identity.
         */
        UPLOAD_INVOICE("Upload-Invoice"),
        ALL_ACTIVITIES("All-Activities"),
        TRANSACTIONS("Transactions"),
        ACTIVITIY_FILTER("Activity-Filter"),
        INVOICE_ATTACHMENT("Invoice-Attachment"),
        DEVICE("Device"),
        PRODUCT_SELECTOR("Product-Selector"),
        NOTIFICATION("Notification"),
        NOTIFICATION_LIST("Notification-List"),
        NOTIFICATION_URL("Notification-URL"),
        ONBOARDING_GENERAL_CATALOG("Onboarding-General-Catalog"),
        ONBOARDING_HOME("Onboarding-Home"),
        ONBOARDING("Onboarding"),
        ASSET_EXTENDED_CATALOG("Asset-Extended-Catalog"),
        QUOTE("Quote"),
        FEATURE("Feature"),
        ADD_QUOTE_TO_PROJECT("Add-Quote-To-Project"),
        ADD_EASY_LABEL_TO_PROJECT("Add-Easy-Label-To-Project"),
        QUOTE_FILES("Quote-File"),
        PROJECT_CUSTOMER_SELECTION("Project-Customer-Selection"),
        PROJECT_CUSTOMER("Project-Customer"),
        PROJECT_DETAILS_DOCUMENTS("ProjectDetails-Documents"),
        PROJECT_DETAILS_PRODUCTS("ProjectDetails-Products"),
        QUOTE_FILE_DOWNLOADING("Quote-Files-Downloading"),
        MONTHLY_PROMO("Monthly-Promo"),
        SAFE_REPOSITORY("Safe-Repository"),
        EASY_LABEL("Easy-Label"),
        EASY_LABEL_FILE("Easy-Label-File"),
        WORKING_HOURS("WorkingHours"),
        AGENT_CONNECTED("Agent-Connected"),
        FEEDBACK("Feedback"),
        TRAININGS("Trainings"),
        TRAINING_DETAILS("Training-Details"),
        TRAINING_SEARCH("Training-Search"),
        SUGGESTED_TRAINING("Suggested-Training"),
        LOGIN_PROMOTION("Login-Promotion"),
        NEW_COMPANY("New-Company"),

        CART("Cart"),
        ADD_TO_CART("Add-To-Cart"),
        PRODUCTS_NUMBER("Products-Number"),
        GO_TO_CART("Go-To-Cart"),
        EMAIL_SELECTION("Email-Selection"),
        NEW_EMAIL_SELECTION("New-Email-Selection"),

        PROGRAM("Program"),
        PROGRAM_DETAILS("Program-Details"),

        /**
         * The name says add, but the string is "Add-Edit-Address", covering both add and edit.
         */
        ADD_ADDRESS("Add-Edit-Address"),
        /**
         * From here through EARN_MORE_POINTS, later words are lowercase, as in
         * "Redeem-Physical-gift", unlike the capitalized hyphenated strings above. String
         * comparisons against these values must match that case exactly.
         */
        REDEEM_PHYSICAL_REWARD("Redeem-Physical-gift"),
        REDEEM_DIGITAL_REWARD("Redeem-Digital-gift"),
        PHYSICAL_GIFT_DATA("Physical-gift-data"),
        EARN_MORE_POINTS("Earn-more-points"),
        ADDRESS_LIST("Address-List"),
        REWARDS_PRODUCTS_CATEGORY("Rewards-Product"),
        REWARDS_VIEW_ALL_CATEGORY("Rewards-Category"),
        REWARDS_PRODUCTS_PICTURE("Rewards-Product-Pictures"),
        REWARDS_REDEEM("Rewards-Redeem"),
        REWARDS_HOW_TO_EARN_MORE_POINTS("Rewards-How-Earn-Points"),
        REWARDS_ELIGIBLE_PRODUCT("Eligible-Products"),
        /**
         * This constant repeats "Upload-Invoice" from UPLOAD_INVOICE, so it contributes no new
         * string value.
         */
        REWARDS_UPLOAD_INVOICE("Upload-Invoice"),

        /**
         * The string "Rewards" matches REWARDS above. A lookup by string over values() returns
         * REWARDS first.
         */
        REWARDS_BROWSE_CATALOGUE("Rewards"),
        REWARDS_ADDRESS("Address"),
        REWARDS_ADD_ADDRESS("Add-New-Address"),
        REWARDS_EDIT_ADDRESS("Edit-Address"),
        /**
         * This constant repeats "Gift-Shop" from GIFT_SHOP.
         */
        REWARDS_BACK_TO_GIFT_SHOP("Gift-Shop"),
        /**
         * This constant repeats "Request" from REQUEST.
         */
        REWARDS_REQUEST_CONTACT_US("Request"),
        REWARDS_ORDER_CATEGORY("Reward"),

        ONBOARDING_JOURNEY("OnBoarding-Journey"),
        /**
         * This is the last constant. No semicolon is needed after it, because the enum body
         * declares nothing after its entries.
         */
        OPPORTUNITY("Opportunity")
    }

    /**
     * The string is held in the read-only property event, so unlike Category these strings cannot
     * be reassigned. The styles vary: most entries are space-separated phrases, REWARDS is all
     * lowercase, and CONSENT_SELECTED is snake_case.
     */
    enum class EventParameters (val event: String){
        REWARDS("rewards"),
        GIFT_CARDS("Gift Cards"),
        REWARDS_REDEEMED("Rewards Redeemed"),
        REWARDS_PRODUCTS_DETAILS("Rewards Product"),
        PARTNER_PROGRAMS("Partner Programs"),
        ALL_SURVEYS_COMPLETED("All surveys completed"),
        SURVEY_SUBMIT_ERROR_SOURCE("Surveys API"),
        CLAIM_REWARDS_ERROR_SOURCE("Claim rewards API"),
        REWARDS_SURVEY_SOURCE("Survey"),
        REWARDS_ON_BOARDING_START("Start"),
        REWARDS_ON_BOARDING_DECLINE("Decline"),
        REWARDS_ON_BOARDING_SCAN_QR_CODE("Scan QR"),
        REWARDS_ON_BOARDING_SCAN_EX_DOCUMENT("Explore Documents"),
        REWARDS_ON_BOARDING_SCAN_EX_WATCH_VIDEO("Watch Video"),
        REWARDS_ON_BOARDING_SCAN_EX_TRAINING("Explore Trainings"),
        /**
         * This constant carries "Profile information", the same string as
         * REWARDS_OBG_PROFILE_INFO. A string search over values() returns this constant, since it
         * is declared earlier.
         */
        REWARDS_ON_BOARDING_SCAN_PROFILE("Profile information"),
        /**
         * The string differs from REWARDS_ON_BOARDING_SCAN_QR_CODE above only by the "Onboarding "
         * prefix: "Onboarding Scan QR" versus "Scan QR". The same prefix rule separates the next
         * two entries from their counterparts above.
         */
        REWARDS_ON_BOARDING_QR("Onboarding Scan QR"),
        REWARDS_ON_BOARDING_WATCH_VIDEO("Onboarding Watch Video"),
        REWARDS_OBG_EXPLORE_DOC("Onboarding Explore Documents"),
        REWARDS_OBG_EXPLORE_TRAININGS("Onboarding Explore Trainings"),
        REWARDS_OBG_PROFILE_INFO("Profile information"),
        REWARDS_OBG_ENTER("Enter"),
        CONSENT("Consent"),
        CONSENT_MANAGEMENT("Consent Management"),
        /**
         * The string is lowercase with an underscore, so it equals neither CONSENT nor
         * CONSENT_MANAGEMENT, even under a case-insensitive comparison.
         */
        CONSENT_SELECTED("consent_selected")
    }

    /**
     * The action property is var, with the same effect as in Category: a reassignment is seen
     * through every reference to the constant. Most strings are single PascalCase words such as
     * "CheckAgain", while the PROGRAM_ entries use hyphenated phrases.
     */
    enum class Action(var action: String) {
        AB_A("VariantA"),
        AB_B("VariantB"),
        ALLOW("Allow"),
        APPEAR("Appear"),
        APPLY("Apply"),
        ASSET_VERIFIED("AssetVerified"),
        SHARE("Share"),
        SEND("Send"),
        SEARCH("Search"),
        CALL("Call"),
        CHECK_AGAIN("CheckAgain"),
        CLOSE("Close"),
        CLEAR("Clear"),
        CATALOG("Catalog"),
        OPEN("Open"),
        COLLAPSE("Collapse"),
        DATE("Date"),
        DELETE("Delete"),
        INPUT("Input"),
        INFO("Info"),
        VIEW("View"),
        FILTER("Filter"),
        DOWNLOAD("Download"),
        BACK("Back"),
        FAVORITE("Favorite"),
        UNFAVORITE("Unfavorite"),
        SELECT("Select"),
        SELECTED("Selected"),
        LOGIN("Login"),
        CREATE("Create"),
        REMOVE("Remove"),
        REFRESH("Refresh"),
        REGISTER("Register"),
        TAP("Tap"),
        UNDO("Undo"),
        DONE("Done"),
        EDIT("Edit"),
        EXPAND("Expand"),
        CANCEL("Cancel"),
        UPDATE("Update"),
        GUEST_VIEW("GuestView"),
        NO_AGENTS("NoAgents"),
        NO_RESPONSE("NoResponse"),
        ALREADY_CHATTING("AlreadyChatting"),
        STATUS("Status"),
        SAVE("Save"),
        JOIN("Join"),
        UPLOAD("Upload"),
        ADD("Add"),
        ERROR("Error"),
        PULL_TO_REFRESH("PullToRefresh"),
        ROOT_CHECK("RootCheck"),
        MARK_AS_READ("MarkAsRead"),
        SKIP("Skip"),
        RENAME("Rename"),
        OVERVIEW("Overview"),
        RATE("Rate"),
        SUBMIT("Submit"),
        INTERNET_CHECK("InternetCheck"),

        /**
         * In the PROGRAM_ entries the string reorders the words of the name. For example,
         * PROGRAM_ENROLLED_VIEW carries "View-Enrolled" and PROGRAM_ELIGIBLE_VIEW carries
         * "View-Eligible".
         */
        PROGRAM_ENROLLED_VIEW("View-Enrolled"),
        PROGRAM_ELIGIBLE_VIEW("View-Eligible"),
        PROGRAM_TAP_BENEFITS("Tap-Benefits"),
        PROGRAM_TAP_REQUIREMENTS("Tap-Requirements"),
        PROGRAM_TAP_EXPEND("Expand-All-Benefits"),
        PROGRAM_TAP_COLLAPSE("Collapse-All-Benefits"),
        PROGRAM_TAP_EXPLORE("Explore"),
        PROGRAM_TAP_SHOW("Show-Completed"),
        PROGRAM_TAP_HIDE("Hide-Completed"),
        PROGRAM_TAP_STEPPER("Tap-Stepper"),
        PROGRAM_WITHOUT_BENEFITS_VIEW("Without-Benefits-View"),
        PROGRAM_EXPAND_BENEFITS("Expand-Benefits"),
        PROGRAM_COLLAPSE_BENEFITS("Collapse-Benefits"),
        PROGRAM_EXPAND_DETAIL_BENEFITS("Expand-Benefit-Detail"),
        PROGRAM_COLLAPSE_DETAIL_BENEFITS("Collapse-Benefit-Detail"),
        PROGRAM_COMPLETE("Program-Complete"),
        PROGRAM_LEVEL_COMPLETE("Level-Complete"),
        PROGRAM_TASK_COMPLETE("Task-Complete"),
        PROGRAM_BENEFIT_DEEPLINK("View-Benefit-Deeplink"),
        PROGRAM_BENEFIT_WEBLINK("View-Benefit-Weblink"),
        PROGRAM_REQUIREMENTS_WEBLINK("View-Requirement-Weblink"),

        //rewards

        REWARDS_GIFT_VIEW("View"),
        /**
         * Three rewards constants add no new strings. REWARDS_GIFT_VIEW equals VIEW ("View"), this
         * one equals SAVE ("Save"), and REWARDS_DELETE_ADDRESS below equals DELETE ("Delete").
         * They differ from those constants only by identity.
         */
        REWARDS_ADDRESS_SAVE("Save"),
        REWARDS_DELETE_ADDRESS("Delete"),
        REWARDS_ORDER_SUCCESSFUL("Order-Successful"),
        REWARDS_ORDER_UNSUCCESSFUL("Order-Unsuccessful")
    }

    /**
     * The label property is read-only. The constants All and Unread are named in mixed case, and
     * valueOf needs that exact spelling: Label.valueOf("All") returns the constant, while
     * Label.valueOf("ALL") throws IllegalArgumentException.
     */
    enum class Label(val label: String) {
        SUCCESS("Success"),
        FAILURE("Failure"),
        OFFERS("Offers"),
        EMPTY_STRING(""),
        ALL_RETAILERS("All retailers"),
        SELECTED_LOCATION("Selected location"),
        PRODUCTS("Products"),
        DOCUMENTS("Documents"),
        FAQS("FAQs"),
        MAP("Map"),
        LIST("List"),
        /**
         * ORDER_NUMBER and PO_NUMBER keep a space and a # sign ("Order #", "PO #").
         * SEARCH_ORDER_NUMBER and SEARCH_PO_NUMBER below are joined words without the sign
         * ("OrderNumber", "PONumber").
         */
        ORDER_NUMBER("Order #"),
        PO_NUMBER("PO #"),
        OPEN_SETTINGS("Open Settings"),
        SEARCH_ORDER_NUMBER("OrderNumber"),
        SEARCH_PO_NUMBER("PONumber"),
        All("all"),
        INVOICES("Invoices"),
        TRANSACTIONS("Transactions"),
        AB_GUEST_SESSION_START("Guest Session Start"),
        AB_CLICK_LOGIN_NOW("Click LoginNow"),
        AB_CLICK_LOGIN_IN_LOGIN_NOW("Click Login in LoginNow"),

        Unread("unread"),
        REMIND_LATER("remind later"),
        RATE_US("rate us"),
        NO("no"),
        INCREASE("increase"),
        DECREASE("decrease"),
        CLICK("click"),
        CANCEL("cancel"),
        DELETE("delete"),
        WITH_PRICES("with prices"),
        WITHOUT_PRICES("without prices"),
        SWIPE("swipe"),
        QUANTITY("quantity"),
        /**
         * These two strings are capitalized ("Enrolled", "Eligible"), unlike the lowercase entries
         * around them.
         */
        PROGRAM_ENROLLED("Enrolled"),
        PROGRAM_ELIGIBLE("Eligible"),
        /**
         * The entries from PRODUCT_NAME to SUBCATEGORY_NAME use snake_case strings, unlike the
         * spaced phrases above.
         */
        PRODUCT_NAME("product_name"),
        TITLE_NAME("title_name"),
        CATEGORY_NAME("category_name"),
        SUBCATEGORY_NAME("subcategory_name"),
        /**
         * This constant carries "quantity", the same string as QUANTITY. The two labels compare
         * equal, but the constants stay distinct.
         */
        REWARDS_ORDER_QUANTITY("quantity"),
        REWARDS_POINTS ("points"),

        /**
         * Name and string differ: this constant carries only "reason".
         */
        REWARDS_API_FAILED("reason"),
        ELECTRICIAN_TILE_IZ ("iz")

    }

    /**
     * The enum has two constants. REGULAR carries "LoginUser" rather than a word matching its
     * name, so any comparison against the string must use that value.
     */
    enum class LoginType(val type: String){
        GUEST("Guest"),
        REGULAR("LoginUser")
    }

    /**
     * The page property is var, like Category.category. Strings are space-separated words; for
     * example, PAGE_MY_ORDER_LIST carries "My Order List". Most names add a PAGE_ prefix that the
     * strings leave out, while several entries near the end, such as REWARDS_GIFT_SHOP and
     * SURVEYS_CONTENT, have no prefix.
     */
    enum class Page(var page: String) {
        UNDEFINED("Undefined"),
        PAGE_SPLASH("Splash"),
        PAGE_WELCOME_SCREEN("Welcome Screen"),
        PAGE_MORE("More"),
        PAGE_COUNTRY_SELECTION("Country Selection"),
        PAGE_PROFILE_SELECTION("Profile Selection"),
        PAGE_AREA_OF_FOCUS("Area Of Focus"),
        PAGE_NEW_COMPANY("New Company"),
        PAGE_PERMISSIONS("Permissions"),
        PAGE_LOCATION("Location"),
        PAGE_PHONE("Phone"),
        PAGE_CAMERA("Camera"),
        PAGE_LOG("Log"),
        PAGE_ABOUT("About"),
        PAGE_SEARCH("Search"),
        PAGE_SEARCH_RESULTS("Search Results"),
        PAGE_REGISTER_ASSET_SN("Register Asset SN"),
        PAGE_FAQ_LIST("FAQ List"),
        PAGE_FAQ_DETAILS("FAQ Details"),
        PAGE_FAQ_ATTACHMENT_LIST("Attachment List"),
        PAGE_DOCUMENT_FILTER("Document Filter"),
        PAGE_NOTIFICATION_LIST("Notification List"),
        PAGE_NOTIFICATION_DETAILS("Notification Details"),
        PAGE_DOCUMENTS_LIST("Document List"),
        PAGE_OFFER_DETAILS("Offer Details"),
        PAGE_OFFER_DESCRIPTION("Offer Description"),
        PAGE_NODE_LIST("Node List"),
        PAGE_PRODUCT_LIST("Product List"),
        PAGE_RELATED_PRODUCT_LIST("Related Product List"),
        PAGE_PRODUCT_DETAILS("Product Details"),
        PAGE_COMPARE_PRODUCTS("Compare Products"),
        PAGE_PRODUCT_DESCRIPTION("Product Description"),
        PAGE_PRODUCT_FILTERS("Product Filters"),
        PAGE_SCAN("Scan"),
        PAGE_GENERAL_CATALOG("General Catalog"),
        PAGE_CATEGORY_LIST("Category List"),
        PAGE_OFFER_LIST("Offer List"),
        PAGE_GREEN_PREMIUM("Green Premium"),
        PAGE_ENVIRONMENTAL_INFORMATION("Environmental Information"),
        PAGE_FIND_DISTRIBUTOR("Find Distributor"),
        /**
         * The constant name is plural, but the string is "Asset List".
         */
        PAGE_ASSETS("Asset List"),
        PAGE_ASSET_DETAILS("Asset Details"),
        PAGE_ASSET_PRODUCT_INFORMATION("Asset Product Information"),
        PAGE_ASSET_DISCLAIMER("Asset Disclaimer"),
        PAGE_ASSET_VERIFICATION("Asset Verification"),
        PAGE_DELETE_ASSET("Delete Asset"),
        PAGE_MY_DOCUMENT_LIST("My Document List"),
        PAGE_MY_FAQ_LIST("My FAQ List"),
        /**
         * This constant carries "FAQ Support". Category has a separate FAQ_SEARCH with
         * "FAQ-Search", so the two enums do not share this wording.
         */
        PAGE_FAQ_SEARCH("FAQ Support"),
        PAGE_NEW_CASE("New Case"),
        PAGE_CALL_SUPPORT("Call Support"),
        PAGE_CHAT("Chat"),
        PAGE_CHAT_LIST("Chat List"),
        PAGE_STATUS_SELECTION("Status Selection"),
        PAGE_SUBSTITUTION_LIST("Substitution List"),
        PAGE_PROJECT_DETAILS("Project Details"),
        PAGE_PROJECT_LIST("Project List"),
        PAGE_NEW_PROJECT("New Project"),
        PAGE_PROJECT_EDIT("Project Edit"),
        PAGE_PROJECT_SHARE("Project Share"),
        PAGE_PROJECT_BUY_ONLINE("Buy Online"),
        PAGE_ADD_TO_PROJECT("Add To Project"),
        PAGE_ACCOUNT_SELECTION("Account Selection"),
        PAGE_NEW_ACCOUNT("New Account"),
        PAGE_ORDER_DETAILS("Order Details"),
        PAGE_DELIVERY_DETAILS("Delivery Details"),
        PAGE_MY_ORDER_LIST("My Order List"),
        PAGE_MY_ORDERS_SEARCH("My Orders Search"),
        PAGE_ORDERS_SEARCH_RESULTS("Orders Search Results"),
        PAGE_MY_PRODUCT_LIST("My Product List"),
        /**
         * The ampersand has spaces around it here, unlike PageCategory1.PriceAndAvailability
         * ("Price&Availability").
         */
        PAGE_PRICE_AND_AVAILABILITY("Price & Availability"),
        PAGE_CHECK_PRICE_AND_AVAILABILITY("Check Price & Availability"),
        PAGE_COMPANY_SELECTION("Company Selection"),
        PAGE_EASY_SELECTOR("Easy Selector"),
        PAGE_REGISTER_ASSET_COM_REF("Register Asset Com Ref"),
        PAGE_MY_REWARD("My Rewards"),
        PAGE_UPLOAD_INVOICE("Upload Invoice"),
        PAGE_ELIGIBLE_PRODUCTS("Eligible Product List"),
        PAGE_ACTIVITIES("Activities"),
        PAGE_ALL_ACTIVITIES("All Activities"),
        PAGE_REWARD_TC("T&C"),
        /**
         * Name and string differ: this constant carries "Buy Online Dealer List".
         */
        PAGE_COMMERCE_CONNECTOR("Buy Online Dealer List"),
        PAGE_CONFIGURATION_DETAILS("Configuration Details"),
        PAGE_ONBOARDING("Onboarding"),
        PAGE_ASSETS_EXTENDED_BUSINESS("Asset Extended Business"),
        PAGE_ASSETS_EXTENDED_CHILD("Asset Extended Child"),
        PAGE_ASSETS_EXTENDED_SEARCH("Asset Extended Search"),
        PAGE_HOME("Home"),
        PAGE_PROJECT_CUSTOMER_SELECTION("Project Customer Selection"),
        PAGE_PROJECT_CUSTOMER_CREATION("Project Customer Creation"),
        PAGE_QUOTE_FILES_DOWNLOADING("Quote Files Downloading"),
        PAGE_WORKING_HOURS("Working Hours"),
        PAGE_LOCATION_SEARCH("Location Search"),
        PAGE_TRAININGS_LIST("Training Catalog"),
        PAGE_TRAININGS_LIST_SUGGEST("Suggested Training"),
        PAGE_KEY_DOCUMENTS("Key Documents"),
        PAGE_TRAINING_DETAILS("Training Details"),
        PAGE_FEEDBACK_MORE("Feedback More"),
        PAGE_LOGIN_PROMOTION("Login Promotion"),
        PAGE_OBSOLESCENCE_REPORT("Obsolescence Report"),
        PAGE_CART("Cart"),

        PAGE_PROGRAMS("Programs"),
        PAGE_PROGRAMS_ENROLLED_LIST("Programs Enrolled List"),
        PAGE_PROGRAMS_ELIGIBLE_LIST("Programs Eligible List"),
        PAGE_PROGRAMS_ENROLLED_DETAILS("Programs Enrolled Details"),
        PAGE_PROGRAMS_ELIGIBLE_DETAILS("Programs Eligible Details"),
        PAGE_PROGRAMS_BENEFITS("Programs Benefits"),

        PAGE_PROGRAMS_ENROLLED_REQUIREMENTS("Programs Enrolled Requirements"),
        PAGE_PROGRAMS_ELIGIBLE_REQUIREMENTS("Programs Eligible Requirements"),
        PAGE_PROGRAMS_ENROLLED_REQUIREMENTS_WEB_VIEW("Programs Enrolled Requirements WebView"),
        PAGE_PROGRAMS_ELIGIBLE_REQUIREMENTS_WEB_VIEW("Programs Eligible Requirements WebView"),
        PAGE_EXPLORE_PROGRAMS_WEBVIEW("Explore Programs Webview"),

        PAGE_PROGRAM_DETAILS("Program Details"),
        PAGE_PHY_REWARD_REDEEM("Redeem Now Physical"),
        PAGE_PHY_ORDER_PLACED("Order Placed"),
        /**
         * This constant carries "Your Addresses", the same as REWARDS_ADD_ADDRESS further down. A
         * string-to-constant search over values() returns this earlier declaration.
         */
        PAGE_REWARD_ADDRESS_LIST("Your Addresses"),
        PAGE_PHYSICAL_PRODUCT_FRAGMENT("Physical product Gift"),
        PAGE_VIEWALL_ITEMS_FRAGMENT("View All Item Rewards"),
        PAGE_DIGITAL_REWARD_REDEEM("Redeem Now Digital"),
        PAGE_DIGITAL_GIFT_DETAILS("Virtual Gift Details"),
        PAGE_REWARD_EDIT_ADDRESS_LIST("Edit Address"),
        PAGE_EARN_MORE_POINTS_REWARD_REDEEM("Redeem Now Earn More Points"),
        REWARDS_GIFT_SHOP("Gift Shop"),
        REWARDS_PRODUCTS("Rewards Product"),
        REWARDS_ITEM_CATEGORY("Rewards Category"),
        REWARDS_EARN_POINTS("Rewards How Earn Points"),
        REWARDS_ADD_NEW_ADDRESS("Add New Address"),
        /**
         * This constant shares "Your Addresses" with PAGE_REWARD_ADDRESS_LIST and differs from
         * REWARDS_ADD_NEW_ADDRESS ("Add New Address") just above.
         */
        REWARDS_ADD_ADDRESS("Your Addresses"),
        REWARDS_ITEM_ORDER("Rewards Redeem"),
        REWARDS_ORDER_SUCCESS("Rewards Order Success"),
        REWARDS_ADD_EDIT_ADDRESS("Address Details"),
        REWARDS_SURVEY_LIST("Surveys List"),
        SURVEYS_CONTENT("Surveys Content"),
        PAGE_ONBOARDING_JOURNEY("Rewards Onboarding"),
        REWARD_EVENT_CODE("Event code"),
        /**
         * "event" is the only Page string that starts in lowercase.
         */
        SEARCH_SCAN_TYPE("event"),
        REWARDS_CODE("Rewards code"),
        PROFILE_INFORMATION_SURVEY("Profile Information Survey"),
        PAGE_SELECT_QR_CODE("Project Upload Invoice"),
        /**
         * This is the final Page constant. Entries added after it need a comma placed after this
         * one.
         */
        PAGE_ON_YOUR_RADAR("On Your Radar")
    }

    /**
     * The value property is read-only. Apart from UNDEFINED, the constants have PascalCase names,
     * so valueOf("HomePage") returns HomePage while valueOf("HOMEPAGE") throws
     * IllegalArgumentException. The value of HomePage is "Homepage", with a lowercase p.
     */
    enum class PageCategory1 (val value: String){
        UNDEFINED(""),
        HomePage("Homepage"),
        Profile("Profile"),
        /**
         * The string has a space and a lowercase second word ("Gated content"), unlike the
         * PascalCase name.
         */
        GatedContent("Gated content"),
        PartnerPrograms("Partner Programs"),
        Products("Products"),
        Search("Search"),
        FAQ("FAQ"),
        Shop("Shop"),
        PriceAndAvailability("Price&Availability"),
        Orders("Orders"),
        Support("Support"),
        Training("Training")
    }

    /**
     * This enum declares a single constant, so values() has size 1, and UNDEFINED is both its
     * first and last entry.
     */
    enum class PageCategory2 (val value: String){
        UNDEFINED("")

    }

    /** The GA event value sent with an event; UNDEFINED sends none. */
    enum class Value(val value: Long?) {
        /**
         * Because value is typed Long?, reading UNDEFINED.value gives null. Callers need a null
         * check or ?: before using it as a number.
         */
        UNDEFINED(null),
        /**
         * The literal 1 is typed as Long because the parameter is Long?, so SELECT.value == 1L
         * holds.
         */
        SELECT(1)
    }
}
