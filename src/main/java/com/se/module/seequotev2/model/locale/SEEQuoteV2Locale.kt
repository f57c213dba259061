/*
 * Holds one locale's UI text as parsed from a JSON document whose top-level keys are bound by Gson
 * through each property's @SerializedName. Single strings sit in String properties. Grouped
 * strings are read as HashMap<String, String>, so each entry under such a JSON object becomes a
 * map entry, and looking up an absent key yields null. Three groups are bound to the separate
 * types Documents, ProjectManagement and DbNames. Only the last five properties are declared
 * nullable, so only they force callers to handle a missing value at compile time.
 */
package com.se.module.seequotev2.model.locale

import com.google.gson.annotations.SerializedName

/**
 * The serialized names, not the Kotlin names, must match the JSON exactly, including case and the
 * mixed styles seen here, such as "Aa_Bold", "DescriptiononSLD", "dbNames" and
 * "Mobile_Translation". Several property names do not echo their keys: confirmNewOdaceMsg2 reads
 * "NOTE", noRetainOldOdace reads "NO" and yesMigrateToNewOdace reads "YES". Renaming a property
 * therefore leaves parsing unchanged, while editing an annotation string changes which key is
 * read. Gson rejects a class in which two fields declare the same serialized name, so every new
 * key must differ from all of those listed. Being a data class, equality, hashCode, toString and
 * copy cover every one of these properties.
 */
data class SEEQuoteV2Locale(
    @SerializedName("ABOUT")
    val about: String,
    @SerializedName("ABOUT_US_PAGE")
    val aboutUsPage: HashMap<String, String>,
    @SerializedName("ACCESSORIES")
    val accessories: String,
    @SerializedName("ADD_TO_MY_LIST")
    val addToMyList: String,
    @SerializedName("ANDROID_LINK")
    val androidLink: String,
    @SerializedName("APPLE_LINK")
    val appleLink: String,
    @SerializedName("APPLICATION")
    val application: String,
    @SerializedName("APP_TITLE")
    val appTitle: String,
    @SerializedName("ASSOCIATED_FILES")
    val associatedFiles: String,
    @SerializedName("Aa_Bold")
    val aaBold: String,
    @SerializedName("Aa_Location")
    val aaLocation: String,
    @SerializedName("BOM")
    val bom: HashMap<String, String>,
    @SerializedName("CATALOG")
    val catalog: HashMap<String, String>,
    @SerializedName("COMMUNITY")
    val community: String,
    @SerializedName("COMMUNITY_FORUM")
    val communityForum: String,
    @SerializedName("COMMUNITY_FORUM_LINK")
    val communityForumLink: String,
    @SerializedName("CONFIGURATION")
    val configuration: String,
    @SerializedName("CONTACT")
    val contact: String,
    @SerializedName("CUSTOMERINFO")
    val customerInfo: String,
    @SerializedName("DESCRIPTION")
    val description: String,
    @SerializedName("DOCUMENTS")
    val documents: Documents,
    @SerializedName("DOWNLOAD_ALL")
    val downloadAll: String,
    @SerializedName("DOWNLOAD_EXCEL")
    val downloadExcel: String,
    @SerializedName("DOWNLOAD_PDF")
    val downloadPdf: String,
    @SerializedName("DescriptiononSLD")
    val descriptionOnSLD: String,
    @SerializedName("ENCLOSURE")
    val enclosure: String,
    @SerializedName("Enclosureconfig")
    val enclosureConfig: HashMap<String, String>,
    @SerializedName("FAQ")
    val faq: String,
    @SerializedName("FAQ_PAGE")
    val faqPage: HashMap<String, String>,
    @SerializedName("FAVORITE")
    val favorite: String,
    @SerializedName("FAVORITE_POPUP_MESSAGE")
    val favoritePopupMessage: String,
    @SerializedName("FAVORITE_TAB_POPUP_MESSAGE")
    val favoriteTabPopupMessage: String,
    @SerializedName("FD_ERROR_MESSAGES")
    val fdErrorMessages: HashMap<String, String>,
    @SerializedName("GLOBAL_VARIABLES")
    val globalVariables: HashMap<String, String>,
    @SerializedName("GUIDE_ME")
    val guideMe: String,
    @SerializedName("HEADER")
    val header: HashMap<String, String>,
    @SerializedName("HELP_N_SUPPORT")
    val helpNSupport: String,
    @SerializedName("HELP_N_SUPPORT_LINK")
    val helpNSupportLink: String,
    @SerializedName("HOME_PAGE_SUPPORT")
    val homePageSupport: HashMap<String, String>,
    @SerializedName("INFORMATION")
    val information: String,
    @SerializedName("LABLE_EDITOR")
    val labelEditor: HashMap<String, String>,
    @SerializedName("LOGIN")
    val login: String,
    @SerializedName("LOGIN_BUTTON")
    val loginButton: String,
    @SerializedName("LOGOUT")
    val logout: String,
    @SerializedName("MENU")
    val menu: String,
    @SerializedName("METALENCLOSUREWARNING")
    val metalEnclosureWarning: String,
    @SerializedName("MY_LIST")
    val myList: HashMap<String, String>,
    @SerializedName("NFC_15_100_STANDARD")
    val nfc15100Standard: String,
    @SerializedName("NOLOAD")
    val noLoad: String,
    @SerializedName("OLDERPROJECTS_POPUP")
    val oldProjectsPopup: String,
    @SerializedName("PASSWORD_RESET")
    val passwordReset: String,
    @SerializedName("PORTAL")
    val portal: String,
    @SerializedName("PRODUCT_CATALOG")
    val productCatalog: HashMap<String, String>,
    @SerializedName("PRODUCT_LIST_PER_FUNCTION")
    val productListPerFunction: String,
    @SerializedName("PRODUCT_LIST_PER_ROOM")
    val productListPerRoom: String,
    @SerializedName("PROFILE_UPDATE")
    val profileUpdate: String,
    @SerializedName("PROJECT")
    val project: String,
    @SerializedName("PROJECTINFO")
    val projectInfo: String,
    @SerializedName("PROJECT_CONFIGURATION")
    val projectConfiguration: HashMap<String, String>,
    @SerializedName("PROJECT_CUSTOMIZATION")
    val projectCustomization: HashMap<String, String>,
    @SerializedName("PROJECT_DOCUMETS")
    val projectDocuments: String,
    @SerializedName("PROJECT_MANAGEMENT")
    val projectManagement: ProjectManagement,
    @SerializedName("PROJECT_PLACEHOLDER")
    val projectPlaceholder: HashMap<String, String>,
    @SerializedName("RANGE")
    val range: String,
    @SerializedName("REFERENCE_LIST_COMMUNICATION_BOX")
    val referenceListCommunicationBox: String,
    @SerializedName("REFERENCE_LIST_COMMUNICATION_BOX_DESC")
    val referenceListCommunicationBoxDesc: String,
    @SerializedName("REGISTER_BUTTON")
    val registerButton: String,
    @SerializedName("RESELLER")
    val reseller: HashMap<String, String>,
    @SerializedName("ROOMS")
    val rooms: String,
    @SerializedName("ROOM_CONFIGURATION")
    val roomConfiguration: HashMap<String, String>,
    @SerializedName("SAVE")
    val save: String,
    @SerializedName("SAVE_THE_ELECTRICAL_PANEL")
    val savetheElectricalPanel: String,
    @SerializedName("SETTINGS")
    val settings: String,
    @SerializedName("SE_SITE")
    val seSite: String,
    @SerializedName("SKIP_MESSAGE")
    val skipMessage: String,
    @SerializedName("SLD_DISPLAY")
    val sldDisplay: HashMap<String, String>,
    @SerializedName("SMOKEDENCLOSUREWARNING")
    val smokeDenClosureWarning: String,
    @SerializedName("SUBMIT")
    val submit: String,
    @SerializedName("TERMSANDCONDITIONS")
    val termsAndCOnditions: String,
    @SerializedName("TERMS_CONDITIONS")
    val termsConditions: String,
    @SerializedName("TERMS_CONDITIONS_USERTRACKING")
    val termsConditionsUserTracking: String,
    @SerializedName("TERM_N_CONDITIONS")
    val termNConditions: String,
    @SerializedName("TITLE")
    val title: String,
    @SerializedName("USER")
    val user: String,
    @SerializedName("USER_REGISTRATION")
    val userRegistration: String,
    @SerializedName("WISERDETAILS_POPUP")
    val wiserDetailsPopup: HashMap<String, String>,
    @SerializedName("WISER_MESSAGE")
    val wiserMessage: HashMap<String, String>,
    @SerializedName("YOU_MUST_REGISTER")
    val youMustRegister: String,
    @SerializedName("dbNames")
    val dbNames: DbNames,
    @SerializedName("descriptionText")
    val descriptionText: HashMap<String, String>,
    @SerializedName("filterMyList")
    val filterMyList: HashMap<String, String>,
    @SerializedName("guideMeInfo1")
    val guideMeInfo1: String,
    @SerializedName("guideMeInfo2")
    val guideMeInfo2: String,
    @SerializedName("productFilterGroups")
    val productFilterGroups: HashMap<String, String>,
    @SerializedName("Mobile_Translation")
    val mobileTranslation: HashMap<String, String>,
    @SerializedName("OTHER_RANGE")
    val otherRange: String,
    @SerializedName("CONFIRM_NEWODACE_MSG")
    val confirmNewOdaceMsg: String?,
    @SerializedName("NOTE")
    val confirmNewOdaceMsg2: String?,
    @SerializedName("NO")
    val noRetainOldOdace: String?,
    @SerializedName("YES")
    val yesMigrateToNewOdace: String?,
    @SerializedName("MIGRATE_TO_NEWODACE")
    val migrateToNewOdace: String?
)
