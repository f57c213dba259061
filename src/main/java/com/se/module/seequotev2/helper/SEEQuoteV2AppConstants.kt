/*
 * Gathers the module's fixed values in one stateless object: service and asset URLs, string keys,
 * filter and document identifiers, and integer ids. Every member is a const val, so the compiler
 * copies each value into the code that reads it, and nothing needs initializing or calling in any
 * order. Several strings and integers repeat across groups, so a value alone does not show which
 * constant it came from.
 */
package com.se.module.seequotev2.helper

object SEEQuoteV2AppConstants {
    /**
     * Environment variants of one gateway base, chosen by the name's suffix. All four base URLs
     * here end in a slash, so a path appended to them should not start with one.
     */
    const val BASE_URL_EDESIGN_UAT = "https://api-uat.example/apigateway/"
    const val BASE_URL_EDESIGN_DEV = "https://api-dev.example/"
    const val BASE_URL_EDESIGN_PROD = "https://api.example/"
    const val BASE_URL_SE = "https://partner-api.example/sc/"
    const val BAD_GATEWAY="HTTP 502"
    const val Proposed_Solution="Proposed_Solution"
    /**
     * These values are the keys themselves, so changing one means anything stored under the old
     * string is no longer found through it.
     */
    const val TOKEN_PREF_KEY="token.pref.key"
    const val LOGIN_ID_TOKEN_PREF_KEY="login.id.token.pref.key"
    const val TIMESTAMP_ON_QUOTE_SAVE_KEY="timestamp.on.quote.save.key"
    const val PREVIOUS="PREVIOUS"
    const val ALERT="ALERT"
    const val CANCEL="CANCEL"
    const val NEXT="NEXT"
    /**
     * Unlike most keys here, these two carry an AppConstants. prefix, which keeps them distinct
     * from plain keys such as SELECT or REFERENCE.
     */
    const val DATA="AppConstants.data"
    const val INDEX="AppConstants.index"
    const val REFERENCE="REFERENCE"
    const val SELECT="SELECT"
    const val GLOBAL="GLOBAL"
    const val TAG="AppConstants"
    const val LABLES="LABLES"
    const val TRUE="TRUE"
    const val RANGE="RANGE"
    const val FALSE="FALSE"
    const val RENAME="RENAME"
    const val DELETE_BOM="DELETE_BOM"
    const val SELECT_PRODUCTS="SELECT_PRODUCTS"
    const val KEY_NA="NA"
    const val UPDATE="UPDATE"
    const val Add="Add"
    const val Ok="Ok"
    const val DISMISS="Dismiss"
    const val MIN_COUNT=60
    const val MAX_COUNT=120
    const val MAX_ROOM_COUNT=20
    const val CLICK_THRESHOLD=100
    /**
     * The formats are mixed: the first two are language tags, and the next three are English
     * country names. A comparison must use the same form as the text it is matched against.
     */
    const val COUNTRY_GLOBAL="en"
    const val COUNTRY_UK="en-GB"
    const val COUNTRY_FRANCE="France"
    const val COUNTRY_SPAIN="Spain"
    const val COUNTRY_SWEDEN="Sweden"
    /**
     * This is a literal English message rather than an upper-case key, as are DUPLICATE_ROOM,
     * ADD_ROOM and RENAME_ROOM below.
     */
    const val NO_INTERNET="No Internet Connection!"
    const val ENTER_THE_REFERENCE="ENTER_THE_REFERENCE"
    const val PRICE_WO_VAT="PRICE_WO_VAT"
    const val PRICE_W_VAT="PRICE_W_VAT"
    /**
     * These are release and _PPR pairs. The release entries point to the minified .min.js and
     * .min.css files, and the _PPR ones point to the unminified files under the same 2.X path.
     */
    const val WEB_VIEW_ADD_FUNCTION_SCRIPT_SRC="https://assets.example/release/wrapper/2.X/wrapper.min.js"
    const val WEB_VIEW_ADD_FUNCTION_SCRIPT_SRC_PPR="https://assets-preprod.example/release/wrapper/2.X/wrapper.js"
    const val WEB_VIEW_ADD_FUNCTION_LINK_HREF="https://assets.example/release/wrapper/2.X/wrapper.min.css"
    const val WEB_VIEW_ADD_FUNCTION_LINK_HREF_PPR="https://assets-preprod.example/release/wrapper/2.X/wrapper.css"
    /**
     * A lone dollar sign stays literal because no identifier or brace follows it in the string
     * template.
     */
    const val DOLLAR="$"
    const val ODACE_2011_OLD="Odace 2011"
    const val EXL_PRICEWITHVAT="EXL_PRICEWITHVAT"
    const val EXL_VAT="EXL_VAT"
    const val seequotev2_preference_key="equote_v2_preference"
    const val seequotev2_quote_overview_key="quote_overview_key"
    const val seequotev2_quote_key="quote_key"
    const val seequotev2_edit_quote_key="edit_quote_key"
    const val seequotev2_create_quote_key="create_quote_key"
    const val MODULE_IP = "MODULE_IP"

    const val WISER_ROLLER_SHUTTER_CONTROL = "WISER_ROLLER_SHUTTER_CONTROL"
    const val WISER_LIGHTING_SWITCH = "WISER_LIGHTING_SWITCH"
    const val WISER_COMFORT_SWITCH = "WISER_COMFORT_SWITCH"
    const val WISER_ALARM_SWITCH = "WISER_ALARM_SWITCH"
    /**
     * This value uses a space where the other five use underscores, so it only equals text spelled
     * with that space.
     */
    const val WISER_THERMOSTAT = "WISER THERMOSTAT"
    const val WISER_SAFETY_CONTROL = "WISER_SAFETY_CONTROL"

    /**
     * Integer values are reused across groups in this object. For example, 1 is also
     * FD_ELECTRICAL_CONTEXT_CATEGORY_ID, 4 is also CONTROL_TYPE_4, and 5 is both VDI_CATEGORY_ID
     * and BEDROOM_TYPE_ID, so compare within one group at a time.
     */
    const val FD=1
    const val WD=2
    const val WS=3
    const val VDI =4
    const val VAT_Amt="VAT_Amt"
    const val FILTER_TYPE_OF_INSTALLATION="TYPE OF INSTALLATION"
    const val FILTER_FRAME_COLOR="FRAME COLOR"
    const val FILTER_COLOR="COLOR"
    const val FILTER_N_A="n/a"
    /**
     * This holds the same value as PRODUCT_SUB_SET_KEY near the end, so the two compare equal;
     * changing one without the other splits them.
     */
    const val FILTER_PRODUCT_SUBSET ="PRODUCTSUBSET"
    const val FILTER_PRICE="FILTER_PRICE"
    const val EXTENSION_BOX_FALSE=214
    const val EXTENSION_BOX_TRUE=215
    const val FD_ELECTRICAL_CONTEXT_CATEGORY_ID=1
    const val FD_PROTECTION_CATEGORY_ID=2
    const val FD_SPECIAL_LOADS_CATEGORY_ID=3
    const val FD_QUESTION_CATEGORY_QUESTION=6
    const val FD_QUESTION_CATEGORY_SUB_QUESTION=7
    const val FD_QUESTION_TYPE_WISER_HEATING=3
    const val FD_QUESTION_WISER=4
    /**
     * This string is the prefix of HOT_WATER_LOOP and its two variants below, but each of those
     * holds its full text, so editing this one does not update them.
     */
    const val FD_WISER_HEATING_TYPE="WISER_HEATING TYPE"
    const val ELECTRICAL_CONTEXT="ELECTRICAL CONTEXT"
    const val PROTECTIONS="PROTECTIONS"
    const val SPECIAL_LOADS="SPECIAL LOADS"
    const val ACTI_9="ACTI9"
    const val RESI_9="RESI9"
    const val SUB_HEAD="SUB_HEAD"
    const val THIRD_SUBTITLE="THIRD_SUBTITLE"
    const val BEDROOM_TYPE_ID=5
    const val HOME_OFFICE_TYPE_ID=6
    const val PARENT_BEDROOM_TYPE_ID=9
    const val VDI_CATEGORY_ID=5
    const val VDI_OPTION_ID=5000
    const val HUB_THERMOSTAT_QUESTION_ID=64
    const val HUB_PRODUCT_TYPE_ID=264

    /**
     * String equality is case-sensitive, so this value does not match Share_All's "Share_All"
     * further down.
     */
    const val SHARE_ALL="share_all"
    const val VIEW_ALL="view_all"

    const val DUPLICATE_ROOM="Room name already exists"
    //QuoteOverview
    const val Total="Total"
    const val Sub_Total="Sub_Total"
    const val RESET="RESET"
    const val QUANTITY="QUANTITY"
    const val DONE="DONE"
    const val ADD_ROOM="Room added successfully"
    const val RENAME_ROOM="Room Renamed successfully"

    /**
     * This equals DOCUMENT_SLD, just as Electrical_Switches_Info equals DESCRIPTION, so each pair
     * is interchangeable as a value.
     */
    const val SLD = "SLD"
    const val Electrical_Switches = "Electrical_switchboard"
    const val Switches_and_Sockets = "Switches_Sockets"
    const val Smart_Home_Solution_Wiser = "SMART_HOME_SOLUTION"
    const val SMART_HOME_SOLUTION_LOWER_CASE = "SMART_HOME_SOLUTION"
    const val SPECIAL_LOADS_LOWER_CASE = "SPECIAL_LOADS_LOWER_CASE"
    const val CoffretDecommunication = "Coffret_Decommunication"
    const val Share_All = "Share_All"
    const val Select_Document_Type = "Select_Document_Type"
    const val Generate_Documents = "Generate_Documents"
    const val View_All_Pdf_Documents = "View_All_Pdf_Documents"
    const val Mobile_Generated_Documents_Message = "Mobile_Generated_Documents_Message"
    const val Save_Project = "Save_Project"

    const val ENERGY_MANAGEMENT = "Energy Management"
    const val WISER_HEATING_TYPE = "WISER_HEATING_TYPE"
    const val CONNECTED_ENERGY_MANAGEMENT = "CONNECTED_ENERGY_MANAGEMENT"

    const val HEATING_TYPE_SOURCE_KEY = "HEATING_TYPE_SOURCE"
    const val MOBILE_HEATING_TYPE = "MOBILE_HEATING_TYPE"

    const val RADIATOR_TYPE="RADIATOR_TYPE"
    const val COLLECTIVE_HEATING = "COLLECTIVE_HEATING"
    /**
     * The value is FD_WISER_HEATING_TYPE plus _RADIATOR_WITH_HOT_WATER_LOOP, and the next two
     * append _COLLECTIVE_HEATING and _INDIVIDUAL_BOILER. A startsWith check against this value
     * therefore also matches both of them.
     */
    const val HOT_WATER_LOOP="WISER_HEATING TYPE_RADIATOR_WITH_HOT_WATER_LOOP"
    const val HOT_WATER_LOOP_COLLECTIVE_HEATING="WISER_HEATING TYPE_RADIATOR_WITH_HOT_WATER_LOOP_COLLECTIVE_HEATING"
    const val HOT_WATER_LOOP_INDIVIDUAL_BOILER="WISER_HEATING TYPE_RADIATOR_WITH_HOT_WATER_LOOP_INDIVIDUAL_BOILER"

    const val WISER_HUB_COUNT_ALERT63="WISER_HUB_COUNT_ALERT63"
    const val WISER_MESSAGE_NOTE63="WISER_MESSAGE_NOTE63"
    const val HUB="Hub"
    const val WISER_HUB_REFERENCE = "CCT501801"
    const val WISER_HUB_COUNT_ALERT126="WISER_HUB_COUNT_ALERT126"
    const val STATIC_WISER_HUB_MIN_COUNT="wiserhubcountminvalue"
    const val STATIC_WISER_HUB_MAX_COUNT="wiserhubcountmaxvalue"
    /**
     * Each of these is the matching key above wrapped in angle brackets, so keep each pair in step
     * if either value changes.
     */
    const val STATIC_WISER_HUB_COUNT_MIN_VALUE="<wiserhubcountminvalue>"
    const val STATIC_WISER_HUB_COUNT_MAX_VALUE="<wiserhubcountmaxvalue>"
    const val NUMBER_OF_PHASES="NUMBER_OF_PHASES"
    const val NUMBER_OF_RJ45="NUMBER_OF_RJ45"

    const val EXTENSION_BOX = "EXTENSION_BOX"
    const val WISERDETAILS_POPUP_ADD_THERMOSTAT = "WISERDETAILS_POPUP_ADD_THERMOSTAT"

    const val SELECTION_VIEW="SELECTION_VIEW"
    const val FUNCTION_GROUPS="FUNCTION_GROUPS"
    const val DOCUMENTS="DOCUMENTS"
    const val CUSTOMIZE="CUSTOMIZE"
    const val COMMON="COMMON"

    const val DOCUMENTS_READY="DOCUMENTS_READY"
    const val CONFIRM_INFO="CONFIRM_INFO"
    const val DOC_TITLE="DOC_TITLE"
    const val CONTEXT="CONTEXT"
    const val DESCRIPTION="DESCRIPTION"

    const val ADD_FUNCTION="ADD_FUNCTION"
    const val ADD_SUCCESS="ADD_SUCCESS"
    const val RENAME_SUCCESS="RENAME_SUCCESS"
    const val COPY_SUCCESS="COPY_SUCCESS"
    const val RENAME_EXIST="RENAME_EXIST"
    const val HOUSING_STYLE="HOUSING_STYLE"
    const val MODIFY_HOUSING_STYLE="MODIFY_HOUSING_STYLE"
    const val PROJECT_UPDATED_MESSAGE="PROJECT_UPDATED_MESSAGE"

    const val MOBILE_HOUSING_TYPE="MOBILE_HOUSING_TYPE"
    const val MOBILE_HOUSING_SIZE="MOBILE_HOUSING_SIZE"
    const val MOBILE_CONTROL_YOUR="MOBILE_CONTROL_YOUR"
    const val MOBILE_PROJECT_CONFIGURATION="MOBILE_PROJECT_CONFIGURATION"
    const val SUBMIT="SUBMIT"
    const val PROJECT_NAME="PROJECT_NAME"

    const val SOC_COUNTRY="COUNTRY"
    const val SOC_CITY="CITY"
    const val SOC_ZIP="ZIP"
    const val SOC_TITLE="TITLE"
    const val SOC_ADDRESS="ADDRESS"
    const val SOC_COMPANY_NAME="COMPANY_NAME"
    const val SOC_PHONE_NO="PHONE_NO"
    const val SOC_PLACE="PLACE"
    const val SOC_DATE="DATE"
    const val SOC_RESPONSIBLE_SIGNATORY_NAME="RESPONSIBLE_SIGNITORY_NAME"
    const val SOC_PROJECT_PANEL_REF="PROJECT_AND_PANEL_REF"

    const val HOURS="HOURS"
    /**
     * The lengths pair with the maxima: two digits allow at most 99 and three allow at most 999.
     * With DEVICE_MIN_COUNT as the floor, the ranges are 0..99 and 0..999.
     */
    const val DEVICE_LENGTH_TWO=2
    const val DEVICE_LENGTH_THREE=3
    const val DEVICE_MAX_COUNT_TWO_DIGIT=99
    const val DEVICE_MAX_COUNT_THREE_DIGIT=999
    const val DEVICE_MIN_COUNT=0

    const val ACCESSORIES = "ACCESSORIES"
    const val SWITCHES_SOCKETS = "SWITCHES_SOCKETS"
    const val DOOR_FOR_EXTENSION_BOX = "DOOR_FOR_EXTENSION_BOX"
    const val ELECTRICAL_SWITCHBOARD = "ELECTRICAL_SWITCHBOARD"
    const val WIRING_DEVICE ="WIRING_DEVICE"
    const val ELECTRICAL_SHUTTERS ="ELECTRICAL_SHUTTERS"
    const val INTERNET_ROUTER_SOLUTION ="INTERNET_ROUTER_SOLUTION"
    const val COFFRET_DECOMMUNICATION ="COFFRET_DECOMMUNICATION"
    const val OTHER_PRODUCT ="OTHER PRODUCT"
    const val Labour="Labour"
    const val With_Price="With_Price"
    const val Without_Price="Without_Price"
    const val DISCOUNT="DISCOUNT"
    const val Add_Others="Add_Others"
    const val Additional_Discount="Additional_Discount"
    const val VAT_Per="VAT"
    const val DISCOUNT_Per="DISCOUNT %"
    const val VAT=-1
    const val Add_Labour="Add_Labour"

    const val addRoom="addRoom"
    const val Room_Style="Room_Style"
    const val ROOMS="ROOMS"
    const val SELECTIONS="SELECTIONS"
    const val Home="Home"
    const val ROOM_NAME="Room_Name"
    const val PDF_TYPE="application/pdf"
    const val ELECTRICAL_KEY="ELECTRICAL"
    const val function="function"
    const val modify_style="modify_style"
    const val box="box"
    const val ref="ref."
    const val frames="frames"
    const val unit="unit"
    const val LABOUR_BOM_CATEGORY_ID=2
    const val OTHERS_BOM_CATEGORY_ID=1
    const val OTHER_LABOUR_DELETE_ID=3
    const val SAVE="SAVE"
    const val ALL_COLOR_ID=9999
    const val DWELLING_SIZE_KEY="DWELLING_SIZE"
    const val Frame_Color="Frame_Color"
    const val Function_Color="Function_Color"
    const val INTERNET_ROUTER_SOLUTION_AMBIANCE="AMBIANT"

    const val WISER="WISER"
    const val SWITCHBOARD_LOCALE="SWITCHBOARD"

    const val Electrical_Switches_Info="DESCRIPTION"
    const val Switches_and_Sockets_Info="SOCKETS_DESCRIPTION"

    /**
     * These extensions include the leading dot, while PDF, EXCEL and XLSX below do not, so pick
     * the form that fits where the string is joined.
     */
    const val PDF_EXTENSION=".pdf"
    const val XLSX_EXTENSION=".xlsx"
    const val Smart_Home_Solution_Wiser_Info = "Wiser_Product_Description"

    const val PDF="pdf"
    const val EXCEL="excel"
    const val XLSX="xlsx"
    const val EXCEL_TYPE="application/vnd.ms-excel"
    const val T3F3="T3F3"
    const val T3H3="T3H3"
    /**
     * The integer types 1 and 2 stand apart from the DOCUMENT_* name strings that follow; nothing
     * in this object maps one to the other.
     */
    const val DOCUMENT_TYPE_PDF=1
    const val DOCUMENT_TYPE_EXCEL=2
    const val DOCUMENT_DECLARATION="DeclarationOfConformity"
    const val DOCUMENT_LABEL="Labels"
    const val DOCUMENT_SLD="SLD"
    const val DOCUMENT_CIRCUIT="ElectricCircuitTable"
    const val DOCUMENT_PRODUCT_LIST="ProductList"
    const val DOCUMENT_SWITCHBOARD="SwitchBoard"
    const val DOCUMENT_REPORT="ControlReport"

    const val BORDER="Border"
    const val CONTROL_TYPE_4=4
    const val Delete_POPUP_SUBTITLE="Delete_POPUP_SUBTITLE"
    const val GENERIC_ROOM="Generic_Room"
    const val Others="Others"
    const val PRODUCT_SUB_SET_KEY="PRODUCTSUBSET"
    const val PROJECTTYPE="PROJECTTYPE"
    const val WISER_DEVICE_MAX_COUNT=2
}
