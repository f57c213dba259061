/*
 * Holds the string keys, table and column names, event labels, request and dialog codes and
 * room-id lookup lists that other classes refer to by name, plus three mutable defaults. Apart
 * from CS_BRAZIL_LINK, the list fields and WISER_MAX_QUANTITY, every public field is a primitive
 * or String literal, which makes it a compile-time constant. The compiler copies such values into
 * each class that reads them, so changing one here needs those classes recompiled too. The only
 * state that changes at run time is the three private default strings behind paired static setters
 * and getters. Each getter returns whatever its setter last stored, so a read before any set
 * returns the initial value.
 */
package com.valvador.emq.constants;

import java.util.Arrays;
import java.util.List;

/**
 * Serves only as a namespace: every field and method declared here is static and there is no
 * instance state, so callers read values as Constants.NAME without creating an object.
 */
public class Constants {
    public static final String POLE_COLUMN = "poles";
    public static final String ENGLISH_DESC = "eng_desc";
    /**
     * BRAZIL is a country code while BRAZILIAN is a language code, so Brazilian settings pair BR
     * with PT. The value "BR" also belongs to DISTRIBUTION_BOARD_RANGE_ID, and equals() cannot
     * tell which constant a stored "BR" came from.
     */
    public static final String BRAZIL = "BR";
    public static final String BRAZILIAN = "PT";
    public static final String PORT_DESC = "portuguese_desc";
    public static final String SURFACE_AREA = "surface_Area";
    public static final String VIEW_TYPE = "view_type";
    /**
     * These three codes take 0, 1 and 2, and the same small numbers recur in other groups here:
     * CREATE_EXCEL, SORT_TYPE and ROOM_FILLING_INSTANCE are 0, and CALL_BACK_INSTANCE and ONE are
     * 1. An int alone cannot say which group it belongs to. Two equal constants also cannot label
     * cases of one switch, because Java rejects duplicate case labels at compile time.
     */
    public static final int CURRENT_PROJECT_DATA = 0;
    public static final int OLD_PROJECT_DATA = 1;
    public static final int NEW_PROJECT_DATA = 2;
    public static final String IS_GUEST_MODE = "isGuestMode";
    public static final String FROM_PROJECT_DETAILS = "from_project_details";
    public static final String USER_FIRST_NAME = "first_name";
    public static final String USER_LAST_NAME = "last_name";
    public static final String USER_EMAIL = "email_address";
    public static final String POPULATE_EMAIL_ID = "populate_email";
    public static final transient long SPLASH_DELAY = 3000;
    public static final String LABOUR_ID = "LB";
    public static final String OTHER_MATERIALS_SCREEN = "Other Materials";
    public static final String MISCELLANEOUS_SCREEN = "Miscellaneous";
    public static final String NOTES_ID = "Notes";
    public static final String ADD_FUNCTION = "AddFunction";
    public static final String EVENT_CATEGORY_QUOTE = "Quote";

    /**
     * Event category labels are plain text compared exactly, hyphens and case included.
     * EVENT_CATEGORY_WISER_SECURITY holds "Wiser-Safety" rather than a word matching its name, so
     * code should use the constant instead of retyping the label.
     */
    public static final String EVENT_CATEGORY_AUTH = "Authentication";
    public static final String EVENT_CATEGORY_WISER_COMFORT = "Wiser-Comfort";
    public static final String EVENT_CATEGORY_WISER_LIGHT = "Wiser-Light";
    public static final String EVENT_CATEGORY_WISER_HEAT = "Wiser-Heat";
    public static final String EVENT_CATEGORY_WISER_SHUTTER = "Wiser-Shutter";
    public static final String EVENT_CATEGORY_WISER_SECURITY = "Wiser-Safety";
    public static final String EVENT_CATEGORY_WISER_SMART_HOME = "Smart-Home";
    public static final String EVENT_ACTION_BOM = "TOTAL_BOM_VALUE";
    public static final String FR_ROOM_TYPE_KEY_SOCKET_PRISES_EXCEPT_KITCHEN_2 = "FR_room_type_key_socket_prises_except_kitchen_2";
    public static final String GANG_TYPE_TEMPLATE = "gangtype";
    public static final String GANG_COLOR_FR = "gang_color_fr";
    public static final String GANG_TYPE_NAME = "gangname";

    /**
     * Several country and language pairs share one value: FRANCE and FRENCH are both "FR",
     * UK_ENGLISH and ENGLISH are "EN", SOUTH_AFRICA and SOUTH_AFRICAN are "ZA", and RUSSIAN and
     * RUSSIA are "RU". A country check and a language check built from such a pair accept the same
     * input. "EN" also equals QUE_ELECTRIC_NETWORK.
     */
    public static final String FRANCE = "FR";
    public static final String UNITED_KINGDOM = "GB";
    public static final String UK_ENGLISH = "EN";
    public static final String FRENCH = "FR";
    public static final String SWEDEN = "SE";
    public static final String SWEDISH = "SV";
    public static final String SOUTH_AFRICA = "ZA";
    public static final String SOUTH_AFRICAN = "ZA";
    public static final String SPANISH = "ES";
    public static final String ENGLISH = "EN";
    /**
     * These use the underscore language_COUNTRY form that Locale.toString() produces, so new
     * Locale("es", "ES").toString() equals SPANISH_ES. A hyphenated tag such as the one from
     * toLanguageTag() does not match any of them.
     */
    public static final String SPANISH_ES = "es_ES";
    public static final String SPANISH_US = "es_US";
    public static final String BRAZILIAN_PT_PT = "pt_PT";
    public static final String BRAZILIAN_PT_BR = "pt_BR";
    public static final String SPANISH_EU = "eu_ES";
    public static final String SPANISH_CA = "ca_ES";
    public static final String SPANISH_GL = "gl_ES";
    public static final String RUSSIAN = "RU";
    public static final String RUSSIA = "RU";
    /**
     * PDF is 1 and Excel is 0; any other int matches neither constant.
     */
    public static final int CREATE_PDF = 1;
    public static final int CREATE_EXCEL = 0;
    public static final String RETAILERS = "Retailers";
    public static final String DEFAULT_GANG_NAME = "default";
    // Key Value pair constants for storing values in shared preference
    public static final String PREF_COUNTRY = "pref_country";
    public static final String PREF_LANGUAGE = "pref_language";
    /**
     * PREF_USER_ID and USER_ID both hold "user_id", so within one preferences file they read and
     * write the same entry.
     */
    public static final String PREF_USER_ID = "user_id";
    public static final String PREF_USER_FIRST_NAME = "user_first_name";
    public static final String PREF_USER_LAST_NAME = "user_last_name";
    public static final String PREF_USER_EMAIL_ID = "user_email_id";
    public static final int SWIPE_DELETE_FUNCTION_WARNING = 17;
    public static final String SELECTED_POSITION = "selectedPosition";
    public static final String ADD_MATERIAL = "add_material";

    /**
     * Kept as text, so any comparison is by characters, not by number. For example,
     * "3.0".compareTo("10.0") is positive because '3' sorts after '1'; a numeric order needs the
     * parts parsed first.
     */
    public static final String SPIM_VERSION_CODE = "3.0";
    public static final int SORT_TYPE = 0;
    // Question constants
    public static final String QUE_SURFACE_AREA_ID = "SA";
    /**
     * Question codes are short uppercase ids matched exactly, and several reappear under other
     * names: SA as SURFACE_AREA_KEY, IR as INCOMER_RATING_KEY, TOW as TYPE_OF_WALL_KEY, LP as
     * LIGHTNING_PROTECTION_KEY, AC as AIR_CONDITION and WH as WATER_HEATER. Each is a separate
     * literal, so editing one leaves its twin at the old value. "ES" here also equals SPAIN and
     * SPANISH.
     */
    public static final String QUE_ELECTRIC_NETWORK = "EN";
    public static final String QUE_ELECTRIC_SHOWER = "ES";
    public static final String QUE_WATER_HEATER = "WH";
    public static final String QUE_AIR_CONDITION = "AC";
    public static final String QUE_BOILER = "BL";
    public static final String QUE_WASHING_MACHINE = "WM";
    public static final String QUE_ELECTRICAL_COOKING_PLATE = "ECP";
    public static final String QUE_LIGHTING_PROTECTION = "LP";
    public static final String QUE_INCOMING_RATING = "IR";
    public static final String QUE_ENCLOSURE_MOUNTING_TYPE = "EMS";
    public static final String QUE_TYPE_OF_WALL = "TOW";
    /**
     * Intended for a whole-string match such as String.matches: an optional leading minus, then
     * one or more ASCII digits. "-12" and "007" pass, while "12.5", "+3", "-" and the empty string
     * fail. A passing string can still be too long for Integer.parseInt; "99999999999" matches but
     * throws NumberFormatException.
     */
    public static final String REGEX = "-?[0-9]+";

    public static final String KEY_CHAUFFAGE = "Chauffage";
    public static final String WATER_HEATER = "WH";

    /**
     * These instance codes overlap the groups above and below: 0 equals CURRENT_PROJECT_DATA and 1
     * equals ROOM_LISTING_INSTANCE. BOM_RANGE_CHANGE_INSTANCE's 5 also equals WISER_MAX_QUANTITY
     * once that is unboxed.
     */
    public static final int ROOM_FILLING_INSTANCE = 0;
    public static final int CALL_BACK_INSTANCE = 1;
    public static final int BOM_RANGE_CHANGE_INSTANCE = 5;
    public static final int PROJECT_INSTANCE = 6;

    /**
     * ROOM_LISTING_INSTANCE (1) and ROOM_LISTING_FRAGMENT_INSTANCE (2) share values with
     * CALL_BACK_INSTANCE and INSTALLATION_DATE_INSTANCE, so these ids are only distinct within a
     * group that never mixes them.
     */
    public static final int ROOM_LISTING_INSTANCE = 1;
    public static final int ROOM_LISTING_FRAGMENT_INSTANCE = 2;

    /**
     * The three date-picker codes run 24, 25, 26. The middle value 25 is also
     * MAX_LENGTH_ROOM_NAME, which is a length rather than a code.
     */
    public static final int DATE_PICKER_INSTANCE_DIALOG = 24;
    public static final int COMMERCIAL_DATE_PICKER_INSTANCE_DIALOG = 25;
    public static final int PROJECT_STATUS_DATE_PICKER_INSTANCE_DIALOG = 26;
    public static final String CREATED_ON = "created_on";
    public static final int BOM_GANG_BREAK_DIALOG_INSTANCE = 11;
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    public static final String ID = "id";
    public static final String DB_VERSION = "db_version";
    /**
     * A date pattern in java.text.SimpleDateFormat letters: two-digit day, month and four-digit
     * year separated by slashes, then a 24-hour HH from 00 to 23, minutes and seconds. Letter case
     * matters here: lowercase hh would give 12-hour values without any marker, and uppercase MM is
     * month while mm is minutes.
     */
    public static final String DB_DATE_FORMAT = "dd/MM/yyyy HH:mm:ss";
    public static final String LOGGER_ERROR = "ERROR";
    public static final String PREF_SYNC_STATUS = "pref_sync_status";
    // Sync constants
    public static final String IMS_FEDERATED_ID = "ims_federated_id";

    public static final String IS_SWB_AVAILABLE = "isSwbAvailable";
    /**
     * Bathroom_SE and Toilet_SE also appear in ExcludedRoomsForComfortSE, but there they are typed
     * again as literals, so renaming an id here does not update that list.
     */
    public static final String Bathroom_SE = "room_key_id_72";
    public static final String Toilet_SE = "room_key_id_74";

    public static final String QUESTIONAIRE_VALUE = "value";

    public static final String COLOR_SELECTION = "ColorSelection";

    /**
     * ANSWER_CONDITION has the same value as CONDITION_ID, and ANSWER_DEFAULT_VALUE has the same
     * value as DEFAULT_VALUE, so either name addresses the same column or key.
     */
    public static final String ANSWER_VALUE_ID = "answer_value_id";
    public static final String ANSWER_ORIENTATION = "answer_orientation";
    public static final String ANSWER_VALUE = "answer_value";
    public static final String ANSWER_DEFAULT_VALUE = "default_value";
    public static final String ANSWER_CONDITION = "condition_id";

    public static final String QUOTE_OVERVIEW_SCREEN = "Quote Overview";
    public static final String EVENT_ACTION_SAVE_QUOTE = "Save Quote";
    public static final String EVENT_ACTION_PROJECT_LIST = "Project List";
    public static final String EVENT_ACTION_UPDATE = "Update";
    public static final String EVENT_ACTION_DELETE = "Delete";
    public static final String EVENT_ACTION_SWITCH = "Switch";
    /**
     * Unlike most keys here, these two action labels use CamelCase without spaces
     * ("ExcelDownload", "PDFDownload"), while the actions above contain spaces; labels are matched
     * as written.
     */
    public static final String EVENT_ACTION_ExcelDownload = "ExcelDownload";
    public static final String EVENT_ACTION_PDFDownload = "PDFDownload";
    public static final String SPIM_VERSION = "spim_version";
    public static final String SEPARATOR_GROUP = "separator_group";
    public static final String LAST_NAME = "last_name";
    public static final String PRICE_VALUE = "price_value";
    public static final String REFERENCE_NUMBER = "reference_number";
    public static final String REFERENCE_PRICE = "reference_price";
    public static final String REFERENCE_COUNT = "reference_count";
    public static final String REFERENCE_TYPE = "reference_type";
    public static final String REFERENCE = "reference";
    public static final String CONDITION_COUNT = "condition_count";
    public static final String FUNCTION_COLOR = "function_color";

    public static final String VERSION = "version";
    public static final String USER_INFO_SKIP = "user_info_skip";
    /**
     * Named numeric literals; THREE equals ROOM_LISTING_ADD_ROOM_INSTANCE and TYPE_MISC, so seeing
     * 3 elsewhere does not tell which one was meant.
     */
    public static final int THREE = 3;
    public static final String ADD_MATERIALS_ID = "AM";
    public static final String BREAK_GANG = "BreakGang";
    public static final String LOGIN_USER = "login_user";
    public static final String REGISTERED_USER = "register_user";
    public static final String CREATE_QUOTE = "Create-Quote";
    public static final String EDIT_QUOTE = "Edit-Quote";
    public static final String EVENT_ACTION_CREATE = "Create";
    public static final String EVENT_ACTION_EDIT = "Edit";
    public static final String DB_LABOR = "LABOUR_DB";
    public static final String WD_LABOR = "LABOUR_WD";
    public static final String ADD_MATERIALS = "add_materials";
    public static final String ADD_BOX_FRAME = "box_frame";
    public static final String PROJECT_ID = "project_id";
    public static final String QUOTATION_NAME = "quoteName";
    // Error messages
    public static final String ERROR_JSONOBJ = "jsonParam object not created";
    public static final String ERROR_ANSWERS = "answers object not created";
    public static final String ERROR_IMAGE = "Error while creating image";
    public static final String ERROR_DATEBASE = "Error while creating Database";
    public static final String ERROR_TEMP_ROOM = "tempRoomFunctionReferences object not created";
    public static final String COUNTRY_TABLE = "countries";
    public static final String PROJECT_COMPLETED = "project_completed";
    public static final String PROJECT_SHARED = "project_shared";
    public static final String CUST_INFO = "custinfo";
    public static final String COUNTRY = "country";
    public static final String STATUS = "status";
    public static final String CUSTOMER_TABLE = "customers";


    public static final String INSTALLATION_DATE = "installation_date";
    public static final String CALLBACK_DATE = "callback_date";
    public static final String IS_CURRENCY_VISIBLE = "is_currency_visible";

    /**
     * PROJECTS_COUNTRY holds "country", the same as COUNTRY, and USER_ID repeats PREF_USER_ID's
     * "user_id".
     */
    public static final String USER_NAME = "username";
    public static final String USER_ID = "user_id";
    public static final String PROJECTS_COUNTRY = "country";

    public static final String PROJECT_STATUS = "project_status";
    public static final String PROJECT_PRIORITY = "project_priority";
    public static final String PROJECT_TYPE = "project_type";
    public static final String PROJECT_DEMO = "project_demo";
    public static final String PROJECT_NOTES = "notes";
    public static final String RANGE_FIXED_ID = "rangeFixedId";
    public static final String RANGE_COLOR_FIXED_ID = "rangeColorFixedId";
    public static final String IS_DEFAULT = "is_default";
    public static final String IS_VISIBLE = "is_visible";
    public static final String IS_DISPLAYED = "is_displayed";
    public static final String CURRENCY_SIGN = "currency_sign";
    public static final String CURRENCY_NAME = "currency_name";
    /**
     * INSTALLATION_DATE_INSTANCE shares 2 with ROOM_LISTING_FRAGMENT_INSTANCE, NEW_PROJECT_DATA,
     * TYPE_LABOUR, ADD_MATERIAL_REFERENCES and TWO.
     */
    public static final int INSTALLATION_DATE_INSTANCE = 2;
    public static final int EMAIL_INSTANCE = 7;
    public static final String MATERIAL_DESC_EN = "material_descEN";
    public static final String MATERIAL_DESC = "material_desc";
    public static final String ROOM_FIXED_ID = "roomFixedId";
    public static final String FUNCTION_FIXED_ID = "functionFixedId";
    public static final String ADD_MISC = "AddMisc";
    public static final String MODIFY_MISC = "ModifyMisc";
    public static final String ADD_LABOUR = "AddLabour";
    public static final String MODIFY_LABOUR = "ModifyLabour";
    public static final String ADD_ROOM_EVENT = "AddRoom";
    public static final int ADD_MATERIAL_REQUEST = 101;

    public static final String DELETE_LABOUR = "DeleteLabour";
    public static final String DEVICE_TYPE = "device_type";
    public static final String QUOTATION_FINISH_DATE = "quotation_finish_date";

    public static final String STATUS_CONFIGURED = "status_configured";
    public static final String ELECTRIC_NETWORK_KEY = "ENV";
    public static final String LANGUAGE_DESC = "language_desc";
    public static final String COUNTRY_CODE = "country_code";
    public static final String LANGUAGE = "language";
    public static final String VOLTAGE_REF = "voltage_ref";
    public static final String DEMO_QUOTE = "demo_quote";

    /**
     * PROJECT_TABLE and PROJECTS both hold "projects".
     */
    public static final String PROJECT_TABLE = "projects";
    public static final String FILE_NAME = "file_name";
    /**
     * VIEW_TYPE_AM and ADD_MATERIALS_ID both hold "AM", which is also the suffix of
     * TOTAL_PRICE_DISC_AM.
     */
    public static final String VIEW_TYPE_AM = "AM";
    public static final String TOTAL_PRICE_ID = "TP";
    /**
     * The gang-reset codes form a run: BUILD 31, FINISH 32 and SWAP_DELETE 33. These sit just
     * after ALL_USERDATA_NOT_AVAILABLE (30) and just before WD_FR_CIRCUIT_ALERT (34).
     */
    public static final int GANG_RESET_CONDITION_BUILD_3 = 31;
    /**
     * NA and NOT_ENABLE both hold "NA".
     */
    public static final String NA = "NA";
    public static final String CUSTOMER_ID = "cust_id";
    public static final String FOLDER_ID = "folder_id";
    public static final String QUANTITY = "quantity";
    public static final String DEV_TRACKING_ID = "UA-00000000-1";
    public static final String PREP_TRACKING_ID = "UA-00000000-3";
    public static final String PROD_TRACKING_ID = "UA-00000000-4";
    public static final String ENV_PREP = "PREPROD";
    /**
     * TRACKING_ID repeats the literal of PREP_TRACKING_ID rather than referring to it. Switching
     * the active id therefore means editing this line, not the DEV, PREP or PROD entries above,
     * and nothing in this class ties ENV_PREP to the id chosen here.
     */
    public static final String TRACKING_ID = "UA-00000000-3";
    public static final String IS_MULTIPLE = "is_multiple";

    public static final String LIST_OF_ROOMS = "listofrooms";

    public static final String CONFIGURATIONS = "configurations";
    public static final String TIME_STAMP = "time_stamp";

    public static final String EVENT_ACTION_NOTE = "Note";
    public static final String EVENT_ACTION_SAVE = "Save";
    public static final String EVENT_ACTION_SCOPE = "Scope";
    public static final String EVENT_ACTION_BACKWARD_COMPATIBILITY = "Incompatible quotations";

    /**
     * RESTRICTED_ITEMS_DEFAULT_RANGE is 9, one above ROOM_RANGE_WARNING's 8.
     */
    public static final int RESTRICTED_ITEMS_DEFAULT_RANGE = 9;

    /**
     * One selection key per country, each ending in "_gang"; the matching country or language
     * codes live in the separate constants above.
     */
    public static final String SPAIN_GANG_SELECTION = "spain_gang";
    public static final String FRANCE_GANG_SELECTION = "france_gang";
    public static final String BRAZIL_GANG_SELECTION = "brazil_gang";
    public static final String RUSSIA_GANG_SELECTION = "russia_gang";
    public static final String SWEDEN_GANG_SELECTION = "sweden_gang";
    public static final String SOUTH_AFRICA_GANG_SELECTION = "south_africa_gang";



    public static final String RESTRICTED_WD_ITEMS = "restricted_wd_warning";

    public static final String WD_REF_SELECTION_PARAMETER = "wd_ref_selection_parameter";

    public static final String BR_SOCKET11 = "";

    public static final String BR_SOCKET45 = "";


    public static final String PROJECT_VAT_PERCENTAGE = "vat";


    public static final String SUBTITLES = "sub_titles";
    public static final String CHECKED_ITEM = "checked";
    /**
     * PRICE_TABLE_V2 ("price_v2") and PRICE_TABLE ("price") are separate names, so code must pick
     * the one its query targets.
     */
    public static final String PRICE_TABLE_V2 = "price_v2";
    public static final String GANG_REFERENCE_TABLE = "gangs_ref";
    public static final String GANG_TEMPLATES_TABLE = "gangtemplates";
    public static final String GANG_TEMPLATES_DRAWABLES = "drawables";
    /**
     * If used with String.split, none of ":", "#" or ";" is a regex metacharacter, so each splits
     * literally. For example, "a:b#c:d".split(GANG_SEPARATOR) gives "a:b" and "c:d", and each of
     * those splits on GANG_DELIMITER into two parts. split drops trailing empty strings, so
     * "a:b:".split(":") yields only "a" and "b".
     */
    public static final String GANG_DELIMITER = ":";
    public static final String GANG_SEPARATOR = "#";
    public static final String CONFIG_ID = "configId";

    public static final String BOARD_DELIMITER = ";";
    // for restricting range in Room Filling
    public static final int ROOM_RANGE_WARNING = 8;

    public static final String ENCLOSURE_CONDITION = "enclosure_condition";

    /**
     * BOX_FRAME holds "box_frame", the same as ADD_BOX_FRAME. The quantity keys further down
     * append "_quantity" to the box, cover and fixing frame names.
     */
    public static final String ME_9MM = "me_9mm";
    public static final String BOX_FRAME = "box_frame";
    public static final String COVER_FRAME = "cover_frame";
    public static final String FIXING_FRAME = "fixing_frame";

    public static final String MISC_CABLES = "misc_cables";

    public static final String MAX_QUANTITY = "max_quantity";

    // ---------------MISC Table Constants---------------//
    public static final String MISC_PARAM_NAME = "param_name";
    /**
     * MISCELLANEOUS_TABLE ("misc_params") and PROJECT_MISCELLANEOUS_TABLE ("project_params") are
     * different tables, although the MISC_PARAM_* and PROJECT_MISC_PARAM_* column names repeat the
     * same strings.
     */
    public static final String MISCELLANEOUS_TABLE = "misc_params";

    public static final String OVERVIEW_DESCRIPTION = "overview_description";

    public static final int INCOMER_RATING_WARNING = 16;

    public static final String INCOMER_RATING_POPUP = "incomer_rating_popup";


    public static final String FUNCTION_RESTRICTION = "restricted";


    public static final int GANG_RESET_CONDITION_FINISH_3 = 32;


    public static final int GANG_RESET_CONDITION_SWAP_DELETE_3 = 33;

    public static final String SMART_HOME_CONFIGURATIONS = "smart_home_configurations";

    public static final String GROUP_DETAILS = "group_details";

    public static final String OTHER_MATERIAL = "Other_material";
    public static final String CSV_SENT = "csv_sent";
    /**
     * SHARED_PREF_FILENAME and EMQ_SHARED_PREF hold the same text, so passing either to
     * getSharedPreferences opens the same preferences file.
     */
    public static final String SHARED_PREF_FILENAME = "emq_shared_pref";
    public static final String SYNC_DONE = "sync_done";
    public static final String EMQ_RESTRICTED_WD_WARNING = "EMQ_RESTRICTED_WD_WARNING";
    public static final String FUNCTION = "function";
    public static final String E_STORAGE_CONFIG_ID = "estorage_config_id";
    public static final String FUNCTIONS = "functions";
    public static final String RANGE_CONFIGURED = "range_configured";
    public static final String ROOMS = "rooms";
    public static final int ALL_USERDATA_NOT_AVAILABLE = 30;

    public static final String CURRENCY_LEFT = "currency_left";

    public static final int ROOM_FILLING_DIALOG_INSTANCE = 4;
    public static final String BOM_PRICE = "bom_price";


    public static final String ACCOMMODATION_TEMPLATES_TABLE = "accomodationtemplates";
    public static final String ACCOMODATIONFILLING_TABLE = "accomodationfilling";
    public static final String ACCOMMODATION_TYPE = "accomodation_type";


    public static final String WIRING_DEVICE_REFERENCE_TABLE = "wiringdevices_ref";
    public static final String WIRING_DEVICE_REFERENCE_LANG = "wiringdevices_lang";


    public static final String BLM_FILE_ID = "blm_file_id";
    public static final String CONFIG_FILE_ID = "configFileId";
    public static final String MIME_TYPE = "mimeType";
    public static final String ROOM_TEMPLATES_TABLE = "roomtemplates";
    public static final String BLM_FOLDER_NAME = "";

    public static final String PREF_MAIL_SENT = "mail_sent_";

    public static final String E_STORAGE_QUOTE_FILE_ID = "estorage_quote_file_id";
    public static final String E_STORAGE_XLS_FILE_ID = "estorage_xls_file_id";
    public static final String E_STORAGE_PDF_FILE_ID = "estorage_pdf_file_id";
    public static final String E_STORAGE_XLS_COM_FILE_ID = "estorage_xls_com_file_id";

    public static final String CRC = "CRC";

    public static final String FUNCTION_LABOUR_TYPE = "function_labour_type";

    public static final String CURRENT = "current";

    /**
     * ENCLOSURE_KEY's "EMS" equals QUE_ENCLOSURE_MOUNTING_TYPE, and ELECTRIC_SHOWERS_KEY's "ES"
     * equals SPAIN, SPANISH and QUE_ELECTRIC_SHOWER; only the context in which a code is read
     * separates them.
     */
    public static final String ENCLOSURE_KEY = "EMS";
    public static final String ENCLOSURE_MOUNTING_TYPE_KEY = "EMT";
    public static final String TYPE_OF_WALL_KEY = "TOW";
    public static final String INCOMER_RATING_KEY = "IR";
    public static final String SURFACE_AREA_KEY = "SA";
    public static final String ELECTRIC_SHOWERS_KEY = "ES";
    /**
     * These keys contain spaces and mixed case, and they are compared exactly as written; trimming
     * or changing the case of either side breaks the match.
     */
    public static final String PORTE_TABLEAU_KEY = "Porte tableau";
    public static final String COFFRET_DE_COMMUNICATION_KEY = "Coffret de communication";

    /**
     * ONE and TWO duplicate other codes in this class (CREATE_PDF is 1, TYPE_LABOUR is 2), so
     * these names carry no meaning beyond the number itself.
     */
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final String ZA_FUNCTION_KEY = "ZA_function_key";

    public static final String ALREA_RANGE = "Alrea";
    public static final String OVALIS_RANGE = "Ovalis";

    /**
     * Arrays.asList returns a fixed-size list: add and remove throw UnsupportedOperationException,
     * while set writes through. Because the field is shared, a set made by any caller is seen by
     * every other reader. Its three codes equal WISER_LIGHTING_FR, WISER_SHUTTER_FR and
     * WISER_HEATING_FR, but as copied literals rather than references to those constants.
     */
    public static final List<String> WISER_QUESTIONS_FRANCE = Arrays.asList("LCWSR", "SCWSR", "HCWSR");
    public static final String WISER_HEADER_FR = "FRENCH_WISER_HEADER_1";

    public static final String WISER_LIGHTING_FR = "LCWSR";
    public static final String WISER_SHUTTER_FR = "SCWSR";
    public static final String ExcludedRoomForWiser_FR = "room_key_id_71";
    public static final String TYPE_OF_HEATING_FR = "TDC";
    public static final String TYPE_OF_RADIATOR_FR = "RADTP";
    public static final String WISER_HEATING_FR = "HCWSR";
    public static final String WISER_SMART_HOME_FR = "SMHMSL";


    /**
     * room_key_id_50 is the only room excluded for heating, and it is also in the lighting and
     * shutter exclusion lists below.
     */
    public static final List<String> ExcludedRoomsForHeatingFR = Arrays.asList("room_key_id_50");

    /**
     * The shutter list is the lighting list without room_key_id_49. So contains("room_key_id_49")
     * is true for lighting and false for shutter. contains uses equals, so "room_key_id_5" matches
     * none of these entries, although a prefix test would.
     */
    public static final List<String> ExcludedRoomsForLightingFR = Arrays.asList("room_key_id_48", "room_key_id_49", "room_key_id_50", "room_key_id_53");
    public static final List<String> ExcludedRoomsForShutterFR = Arrays.asList("room_key_id_48", "room_key_id_50", "room_key_id_53");

    /**
     * A list built from one argument has size 1, so isEmpty() is false and a loop over it runs
     * once; the same holds for ExcludedRoomsForComfortES, ExcludedRoomsForHeatingES and
     * ExcludedRoomsForComfortFR.
     */
    public static final List<String> ExcludedRoomsForSecurityFR = Arrays.asList("");
    /**
     * Declared as a boxed Integer, so comparing it with an int unboxes it. Comparing it with
     * another Integer using == tests object identity rather than value; intValue() or equals
     * avoids that.
     */
    public static final Integer WISER_MAX_QUANTITY = 5;
    /**
     * Holds the same two codes as WISER_COMFORT_SE and WISER_SECURITY_SE, again as separate
     * literals that must be kept in step by hand.
     */
    public static final List<String> WISER_QUESTIONS_SWEDEN = Arrays.asList("CMFWSR", "SFTCWSR");
    public static final String WISER_COMFORT_SE = "CMFWSR";
    /**
     * WISER_HEADER_ES holds the same text as WISER_HEADER_FR.
     */
    public static final String WISER_HEADER_ES = "FRENCH_WISER_HEADER_1";
    public static final String WISER_SECURITY_SE = "SFTCWSR";
    public static final String WISER_SMART_HOME_SE = "SMHMSL";
    /**
     * This literal contains a non-ASCII letter written directly in the source, so the compiler
     * must read the file in the encoding it was saved in. With a mismatched source encoding the
     * stored description changes and no longer equals text from other sources.
     */
    public static final String SmartHomeRoomDesc_SE = "Smarta Hem lösningar";
    /**
     * The Swedish room ids run 72 (bathroom), 73 (kitchen), 74 (toilet), 75 (living room), 76
     * (bedroom), 77 (hallway) and 78 (balcony). The smart-home room sits apart at 101, and the
     * other countries use 99 (FR) and 100 (ES) for theirs.
     */
    public static final String SmartHomeRoomTypeKey_SE = "room_key_id_101";
    public static final String Hallway_SE = "room_key_id_77";
    public static final String LivingRoom_SE = "room_key_id_75";
    public static final String Kitchen_SE = "room_key_id_73";
    public static final String Balcony_SE = "room_key_id_78";
    public static final String BedroomRoom_SE = "room_key_id_76";
    public static final String MAPPING_LEVEL = "mapping_level";


    /**
     * The single excluded Swedish security room equals BedroomRoom_SE's value.
     */
    public static final List<String> ExcludedRoomsForSecuritySE = Arrays.asList("room_key_id_76");
    public static final String ExcludedRoomForWiser_ES = "";

    /**
     * The three excluded Swedish comfort rooms are the values of Bathroom_SE, Toilet_SE and
     * Hallway_SE.
     */
    public static final List<String> ExcludedRoomsForComfortSE = Arrays.asList("room_key_id_72", "room_key_id_74", "room_key_id_77");
    /**
     * "SMHMSL" is shared by WISER_SMART_HOME_FR, _SE and _ES, so the code alone does not identify
     * the country; the room type keys (99, 101, 100) do differ.
     */
    public static final String WISER_SMART_HOME_ES = "SMHMSL";
    public static final String SmartHomeRoomDesc_ES = "Solucion de Hogar Inteligente";
    public static final String SmartHomeRoomTypeKey_ES = "room_key_id_100";
    public static final String WISER_LIGHTING_ES = "LCWSR";
    public static final String WISER_SHUTTER_ES = "SCWSR";
    public static final String WISER_SECURITY_ES = "SFTCWSR";
    /**
     * English variants of text columns append "EN" directly to the base name, as in param_name and
     * param_nameEN, function_desc and function_descEN, and room_type and room_typeEN.
     */
    public static final String MISC_PARAM_NAME_EN = "param_nameEN";
    public static final String MISC_PARAM_VALUE = "param_value";
    public static final String MISC_PARAM_TYPE = "param_type";
    public static final String LIGHTNING_PROTECTION_KEY = "LP";


    /**
     * The lighting and shutter exclusion lists for Spain hold identical entries, and the last one
     * equals CUSTOM_ROOM. They are still separate list objects, so a set on one leaves the other
     * unchanged.
     */
    public static final List<String> ExcludedRoomsForLightingES = Arrays.asList("room_key_id_30", "room_key_id_32", "room_key_id_34", "customroom");
    public static final List<String> ExcludedRoomsForComfortES = Arrays.asList("");


    public static final List<String> ExcludedRoomsForShutterES = Arrays.asList("room_key_id_30", "room_key_id_32", "room_key_id_34", "customroom");
    public static final List<String> ExcludedRoomsForHeatingES = Arrays.asList("");
    /**
     * Its entries equal WISER_LIGHTING_ES, WISER_SHUTTER_ES and WISER_SECURITY_ES; like the other
     * question lists, it is fixed-size.
     */
    public static final List<String> WISER_QUESTIONS_SPAIN = Arrays.asList("LCWSR", "SCWSR", "SFTCWSR");

    /**
     * room_key_id_34 is excluded for security and also for lighting and shutter, while
     * room_key_id_33 appears only in this list.
     */
    public static final List<String> ExcludedRoomsForSecurityES = Arrays.asList("room_key_id_33", "room_key_id_34");


    public static final String SUBTITLES_EN = "sub_titlesEN";
    public static final String SELECTION_NAME_EN = "selection_nameEN";
    public static final String PROJECT_PARAMS = "project_params";
    public static final String LOCATION = "location";
    public static final String MISC_PARAM_CATEGORY = "category";
    public static final String PROJECT_MISCELLANEOUS_TABLE = "project_params";
    public static final String PROPOSAL_UI_TABLE = "proposal";
    /**
     * PROPOSAL_VIEW_TYPE, VIEW_TYPE and DISPLAY_TYPE all hold "view_type".
     */
    public static final String PROPOSAL_VIEW_TYPE = "view_type";

    public static final String WIRING_DEVICES_SCREEN = "Wiring Devices";
    public static final String PROPOSAL_GROUP_ITEM = "group_item";

    public static final String AREA = "area";
    public static final String ADD_ROOM = "Add Room";

    public static final String RANGE_SELECTION = "RangeSelection";
    public static final String CANCEL = "Cancel";
    public static final String SAVE = "Save";
    /**
     * ROOM_LISTING_ADD_ROOM_INSTANCE (3) and ROOM_LISTING_FRAGMENT_GANG_BREAKING_INSTANCE (15) sit
     * apart from the other room-listing codes, 1 and 2.
     */
    public static final int ROOM_LISTING_ADD_ROOM_INSTANCE = 3;
    public static final int ROOM_LISTING_FRAGMENT_GANG_BREAKING_INSTANCE = 15;

    public static final String MISC_PARAM_DESC = "param_desc";

    public static final String BOM_DESC = "bomDesc";
    public static final String COMMERCIAL_REF = "commercialRefs";
    public static final String SEND_MAIL = "send_mail";
    public static final String FLUSH_SWITCH = "Flush Switches";
    public static final String FLUSH_SWITCH_TABLE = "flush_switch";


    public static final String NAVIGATED_FROM = "navigatedFrom";

    public static final String COUNTRY_ID = "country_id";
    public static final String COUNTRY_NAME = "country_name";
    public static final String CURRENCY = "currency";
    public static final String EMAIL = "email";
    public static final String ZIPCODE = "zipcode";
    public static final String CITY = "city";
    public static final String FEDERATED_ID_USER = "federated_id";

    /**
     * An Android application package name. When it is set on an Intent through setPackage,
     * resolution is limited to that one app, and startActivity throws ActivityNotFoundException if
     * that app is not installed.
     */
    public static final String MAIL_PACKAGE = "com.google.android.gm";


    public static final String PROJECT_NAME = "project_name";


    /**
     * Dialog codes 20 through 23 are consecutive and are followed by the date pickers at 24 to 26.
     */
    public static final int PROJECT_DELETE_POPUP = 20;
    public static final int PROJECT_SORTING = 21;
    public static final int EMAIL_REMINDER_DIALOG = 22;
    public static final int EMAIL_CONFIRMATION_DIALOG = 23;
    public static final String EMAIL_SENT_DATE = "email_sent_date";
    public static final String EMAIL_REMINDER_SHOWN = "email_reminder_shown";


    public static final String PREF_SOLUTION_WISER_IP_OPTION = "pref_solution_wiser_ip_option";
    public static final String PROJECT_DELETE_STATUS = "project_delete_status";


    /**
     * The alert codes here are spread across the class: 34, 35, 37, 38, 39, 40, 41 and 42, with 36
     * used by ROOM_FILLING_NOT_SAVED_DIALOG_INSTANCE.
     */
    public static final int FRANCE_MODULE_IP_ALERT = 35;

    public static final String EMAIL_SCHNEIDER_LINK_ENGLISH = "http://home.vendor.example";
    public static final String EMAIL_SCHNEIDER_LINK_SPAIN = "http://www.vendor-es.example/es/home/";
    public static final String EMAIL_SCHNEIDER_LINK_BRAZIL = "http://home.vendor-br.example/pt/";
    public static final String EMAIL_SCHNEIDER_LINK_RUSSIA = "http://home.vendor-ru.example/ru/";
    public static final String EMAIL_SCHNEIDER_LINK_CSV_RU = "http://partners.vendor-ru.example/ru/electricians/";
    public static final String EMAIL_SCHNEIDER_LINK_SOUTH_AFRICA = "http://www.vendor-za.example/en/home/";


    public static final int WD_FR_CIRCUIT_ALERT = 34;

    public static final String MAPPING_ID = "mapping_id";

    public static final int SOLUTION_WISER_IP_OPTION_INFO_ALERT = 38;
    public static final int QUESTION_SCREEN_TRADE_PRICE_INSTANCE = 37;
    public static final String SMART_HOME_DEVICES = "smartHomeDevices";
    public static final String GANG_NAME = "gang_name";

    public static final int IP_MODULE_COMPULSORY_INFO_ALERT = 39;


    public static final int SOLUTION_WISER_INFO_ALERT = 40;

    public static final int POINT_OUTSIDE_ALERT = 41;


    public static final String GANG_CAPACITY = "gang_capacity";
    public static final String NOT_ENABLE = "NA";

    public static final String CUSTOMER_INFO = "customerinfo";
    public static final int AUTHENTICATION_REQUEST = 1001;
    public static final int POINT_COFFRET_ALERT = 42;


    /**
     * "00" and "0" are different strings even though Integer.parseInt returns 0 for both, so
     * "00".equals(ZERO) is false and only a numeric comparison treats them alike.
     */
    public static final String ZERO_ZERO = "00";
    public static final String ZERO = "0";


    /**
     * The DISC_ ids end with the section codes AM, DB and WD, which equal ADD_MATERIALS_ID,
     * DISTRIBUTION_BOARD_ID and WIRING_DEVICES_ID. The total-price ids VAT_TP, DISC_TP, PEV_TP and
     * UF_TP share the _TP ending with TOTAL_PRICE_ID.
     */
    public static final String TOTAL_PRICE_VAT = "VAT_TP";
    public static final String TOTAL_PRICE_DISC_AM = "DISC_AM";
    public static final String TOTAL_PRICE_DISC_DB = "DISC_DB";
    public static final String TOTAL_PRICE_DISC_WD = "DISC_WD";


    /**
     * The French light keys are numbered 22, 23, 24, 25, 31 and 32, and each must match in full;
     * the socket keys use their own series ending in 1, 2, 31, 41 and 51.
     */
    public static final String FR_ROOM_TYPE_KEY_LIGHT_ALL_25 = "FR_room_type_key_light_all_25";
    public static final String FR_ROOM_TYPE_KEY_LIGHT_ALL_31 = "FR_room_type_key_light_all_31";

    public static final String FR_ROOM_TYPE_KEY_LIGHT_ALL_32 = "FR_room_type_key_light_all_32";


    public static final int SPAIN_ADD_FUNCTION_WARNING = 29;

    /**
     * Each break-dialog choice has its own result code: ROOM maps to 12, ALL to 13 and
     * NON_CONFIGURED to 14, as declared further down.
     */
    public static final String BOM_GANG_BREAK_DIALOG_ALL = "ALL";
    public static final String BOM_GANG_BREAK_DIALOG_ROOM = "ROOM";

    public static final String BOM_GANG_BREAK_DIALOG_ALL_NON_CONFIGURED = "NON_CONFIGURED";
    /**
     * The gang availability reset codes follow the same ordering as the dialog choices: ROOM is
     * 43, ALL is 44 and ROOM_NON_CONFIGURED is 45.
     */
    public static final int GANG_AVAILABILITY_RESET_CONDITION_ROOM = 43;
    public static final int GANG_AVAILABILITY_RESET_CONDITION_ALL = 44;
    public static final int GANG_AVAILABILITY_RESET_CONDITION_ROOM_NON_CONFIGURED = 45;
    public static final String ROOM_FILL_ID = "room_fill_id";

    public static final String ACCOMMODATION_ID = "accomodation_id";
    public static final int ACCOMMODATION_WARNING = 28;
    public static final String ADDRESS_LINE1 = "address_line1";
    public static final String ADDRESS_LINE2 = "address_line2";
    /**
     * ADD_MATERIAL_CATEGORY (1) and ADD_MATERIAL_REFERENCES (2) are small ints that overlap many
     * other codes here.
     */
    public static final int ADD_MATERIAL_CATEGORY = 1;
    public static final String ADD_MATERIAL_CATEGORY_TABLE = "addmaterials_category";
    public static final String ADD_MATERIAL_DESC = "addmaterial_desc";
    public static final String ADD_MATERIAL_MASTER_TABLE = "addmaterials_master";
    public static final String ADD_MATERIAL_PROJECT_TABLE = "addmaterials_project";
    public static final int ADD_MATERIAL_REFERENCES = 2;
    public static final String AIR_CONDITION = "AC";
    /**
     * Most table names carry a _v2 suffix (answers, boards, colours, enclosures, questions,
     * ranges), and the names must match the schema exactly.
     */
    public static final String ANSWER_MASTER_TABLE = "answer_master_v2";
    public static final String ANSWER_VALUES_TABLE = "answer_value_master_v2";
    public static final String ANSWER_VALUE_EN = "answer_valueEN";
    public static final String AREA_MAX = "area_max";
    public static final String AREA_MIN = "area_min";
    public static final String AREA_ROOM_LISTING = "area_room_listing";
    public static final String BOARD_DETAILS_TABLE = "board_details_v2";
    public static final String BOARD_ID = "db_id";
    /**
     * Board mapping keys are multi-word French phrases matched exactly, spacing and capitals
     * included.
     */
    public static final String BOARD_MAPPING_COFFRET_ALL_KEY = "Coffret";
    public static final String BOARD_MAPPING_CO_EFF = "co_eff";
    public static final String BOARD_MAPPING_INTERRUPT_DIFFERENTIAL_KEY = "Interrupteur differentiel group";
    public static final String BOARD_MAPPING_PGN_ALL_KEY = "Peigne all";
    public static final String BOARD_MAPPING_PGN_GROUP_KEY = "Peigne groupe";
    public static final String BOARD_MAPPING_PLATINE_BLOC_DE_COMMANDE_KEY = "Platine bloc de commande";
    public static final String BOARD_MAPPING_PLATINE_DISJONTEUR_DE_BRANCHMENT_KEY = "Platine disjonteur de branchement";
    public static final String BOARD_MAPPING_TABLE = "board_mapping_v2";
    public static final String BOARD_REFERENCE_TABLE = "board_reference_v2";
    public static final String BOM_DESCRIPTION = "bom_description";
    public static final int BOM_GANG_BREAK_DIALOG_ALL_NON_CONFIGURED_RESULT = 14;
    public static final int BOM_GANG_BREAK_DIALOG_ALL_RESULT = 13;
    public static final int BOM_GANG_BREAK_DIALOG_ROOM_RESULT = 12;
    public static final String BOX_FRAME_QUANTITY = "box_frame_quantity";
    public static final String BROCHURE_1 = "http://download.vendor.example/files?p_Reference=Catalogo%20EZ9&p_EnDocType=Catalog&p_File_Id=891417196&p_File_Name=Catalogo_Easy9_050515+-+baixa.pdf ";
    public static final String BROCHURE_1_ES = "http://my-home.vendor.example/documents/es/es/by-style/ELEGANCE_ESMKT03018L10.pdf";
    public static final String BROCHURE_2 = "http://download.vendor.example/files?p_File_Id=672933732&p_File_Name=Catalogo_Miluz_A4_BX.PDF";
    public static final String BROCHURE_2_ES = "http://my-home.vendor.example/documents/es/es/by-style/UNICA_2012.pdf";
    public static final String BROCHURE_3_ES = "http://www.vendores.example/documents/local/productos-servicios/distribucion_electrica/acti9/ESMKT03030A11_Promocional%20Acti%209_998-2915_ES_lowres.pdf";
    /**
     * Function key ids share the "fn_id_" prefix followed by a number. Comparing with equals keeps
     * "fn_id_9" apart from "fn_id_90", while startsWith("fn_id_9") would accept both.
     */
    public static final String BR_SOCKET11_KEY_ID = "fn_id_9";
    public static final String BR_SOCKET45_KEY_ID = "fn_id_10";
    public static final String CALL_BACK_DIALOG_SHOW = "callback_dialog";
    public static final String COLOR = "color";
    public static final String COLOR_EN = "colorEN";
    public static final String COLOR_TABLE = "color_v2";
    public static final String CONDITION_ID = "condition_id";
    public static final String COVER_FRAME_QUANTITY = "cover_frame_quantity";
    /**
     * This value is produced by a String.replace call, so it is not a compile-time constant. It is
     * computed once during class initialization, and other classes read it from this field at run
     * time instead of copying it in.
     */
    public static final String CS_BRAZIL_LINK = "http://home.vendor-br.example/pt/how-to-contact-schneider-electric/".replace("schneider-electric", "us");
    public static final String CS_RUSSIA_LINK = "http://www.vendor-ru.example/sites/russia/ru/support/contact/customer-care-contact.page";
    public static final String CS_SOUTH_AFRICA_LINK = "http://www.vendor-za.example/sites/rsa/en/support/contact/customer-care-contact.page";
    public static final String CS_SPAIN_LINK = "http://www.vendores.example/sites/spain/es/soporte/soporte.page";
    public static final String CUADRO_ELECTRICO = "ES_cuadro_electrico";
    public static final String CUSTOM_ROOM = "customroom";
    /**
     * Product reference codes kept as plain text; they are compared as whole strings, hyphens
     * included.
     */
    public static final String ComfortWiserRef_Dimmer = "WDE002961";
    public static final String ComfortWiserRef_DimmerModule = "CCT5011-0002";
    public static final String ComfortWiserRef_DoubleSocketOutlet = "WDE002182";
    public static final String ComfortWiserRef_SocketOutlet = "WDE002172";
    public static final String ComfortWiserRef_SwitchModule = "CCT5010-0002";
    // Runtime defaults, changed through the setters below
    private static String DEFAULT_COLOR_NAME = "";
    private static String DEFAULT_RANGE = "";
    private static String DEFAULT_RANGE_COLOR = "";
    public static final String DEFAULT_VALUE = "default_value";
    public static final String DELETE_FUNCTION = "DeleteFunction";
    public static final String DELETE_FUNCTION_NAME = "Delete Function";
    public static final String DELETE_MISC = "DeleteMisc";
    public static final String DELETE_ROOM = "DeleteRoom";
    public static final String DEVICE = "device";
    public static final String DISPLAY_ORDER = "display_order";
    public static final String DISPLAY_TYPE = "view_type";
    public static final String DISPLAY_VALUES = "display_values";
    public static final String DISTRIBUTION_BOARD_ID = "DB";
    public static final String DISTRIBUTION_BOARD_PRICE = "distributionboards_price";
    public static final String DISTRIBUTION_BOARD_RANGE_ID = "BR";
    public static final String DISTRIBUTION_BOARD_REF = "distributionboards_ref";
    public static final String DISTRIBUTION_BOARD_SCREEN = "Distribution Board";
    /**
     * EMQ_SHARED_PREF holds the same file name as SHARED_PREF_FILENAME.
     */
    public static final String EMQ_SHARED_PREF = "emq_shared_pref";
    public static final String ENCLOSURE_TABLE = "enclosure_v2";
    public static final String ENCLOSURE_TYPE = "enclosure_type";
    public static final String EVENT_LABEL__WiserCount = "Count";
    public static final String EVENT_LABEL__WiserOff = "OFF";
    public static final String EVENT_LABEL__WiserOn = "ON";
    /**
     * Lower-case text: Boolean.parseBoolean ignores case, but String.equals does not, so
     * "False".equals(FALSE) is false. The same applies to YES.
     */
    public static final String FALSE = "false";
    public static final String FILENAME = "fileName";
    public static final String FIRST_NAME = "first_name";
    public static final String FIXING_FRAME_QUANTITY = "fixing_frame_quantity";
    public static final int FOUR = 4;
    public static final String FR_ROOM_TYPE_KEY_LIGHT_ALL_22 = "FR_room_type_key_light_all_22";
    public static final String FR_ROOM_TYPE_KEY_LIGHT_ALL_23 = "FR_room_type_key_light_all_23";
    public static final String FR_ROOM_TYPE_KEY_LIGHT_ALL_24 = "FR_room_type_key_light_all_24";
    public static final String FR_ROOM_TYPE_KEY_SOCKET_PRISES_CUISINE_EXCEPT_KITCHEN_1 = "FR_room_type_key_socket_prises_cuisine_except_kitchen_1";
    public static final String FR_ROOM_TYPE_KEY_SOCKET_PRISES_EXCEPT_KITCHEN_1 = "FR_room_type_key_socket_prises_except_kitchen_1";
    public static final String FR_ROOM_TYPE_KEY_SOCKET_PRISES_EXCEPT_KITCHEN_31 = "FR_room_type_key_socket_prises_except_kitchen_31";
    public static final String FR_ROOM_TYPE_KEY_SOCKET_PRISES_EXCEPT_KITCHEN_41 = "FR_room_type_key_socket_prises_except_kitchen_41";
    public static final String FR_ROOM_TYPE_KEY_SOCKET_PRISES_EXCEPT_KITCHEN_51 = "FR_room_type_key_socket_prises_except_kitchen_51";
    public static final String FUNCTION_DESC = "function_desc";
    public static final String FUNCTION_DESC_EN = "function_descEN";
    public static final String FUNCTION_ID = "function_id";
    /**
     * FUNCTION_PRICE's "price" also equals PRICE_TABLE, so one string names both a column and a
     * table.
     */
    public static final String FUNCTION_PRICE = "price";
    public static final String FUNCTION_QUANTITY = "function_quantity";
    public static final String FUNCTION_RANGE = "function_range";
    public static final String FUNCTION_SCREEN = "Function Screen";
    public static final String GANG_ID = "gang_id";
    public static final String GANG_SCREEN = "Gang Screen";
    public static final String GANG_TYPE = "gang_type";
    public static final String GET_ADD_MATERIALS_CATEGORY = "get_add_materials_category";
    public static final String GET_OTHER_MATERIALS_CATEGORY = "get_other_materials_category";
    public static final String GET_QUOTATION_OVERVIEW = "get_quotation_overview";
    public static final String KITCHEN_SOCKETS = "sockets";
    public static final String LABOUR = "labour";
    public static final String LABOUR_SCREEN = "Labour";
    public static final String LAST_UPDATED = "last_updated";
    public static final String LEVER_CONFIGURED = "lever_configured";
    public static final String MAXIMUM_ROOMS = "max_rooms";
    /**
     * A room name of 25 characters meets this limit, and one of 26 exceeds it.
     */
    public static final int MAX_LENGTH_ROOM_NAME = 25;
    /**
     * In each country the second warning threshold is twice the first: Spain uses 60 and 120, and
     * France uses 63 and 126. Sweden has a single threshold of 120.
     */
    public static final int MAX_WISERWARNING_1_ES = 60;
    public static final int MAX_WISERWARNING_1_FR = 63;
    public static final int MAX_WISERWARNING_2_ES = 120;
    public static final int MAX_WISERWARNING_2_FR = 126;
    public static final int MAX_WISERWARNING_SE = 120;
    public static final String MEA_PROJECT_ID = "mea_project_id";
    public static final String MISCELLANEOUS_ID = "MISC";
    public static final String MODIFIED_DATE = "modifiedDate";
    public static final String MODIFIED_ON = "modified_on";
    public static final String OTHER_MATERIALS_CATEGORY_SCREEN = "Category Screen";
    public static final String PARTNER_BR = "http://partners.vendor-br.example/pt/";
    public static final String PARTNER_ES = "http://partners.vendores.example/es/installers/";
    public static final String PARTNER_RU = "http://partners.vendor-ru.example/ru/electricians/";
    public static final String PARTNER_ZA = "http://www.vendor-za.example/sites/rsa/en/customers/satisfy-our-customers/electricians.page";
    public static final String PDF_SENT = "pdf_sent";
    public static final String PHONE_NUMBER = "phone";
    public static final String PHONE_NUMBER2 = "phone2";
    public static final String PREF_ACCESS_TOKEN = "access_token";
    public static final String PREF_IP_MODULE_COMPULSORY = "pref_ip_module_compulsory";
    public static final String PREF_POINT_COFFRET = "pref_point_coffret";
    public static final String PREF_POINT_EXTERIOR = "pref_point_outside";
    public static final String PREF_USER_INFO = "user_info_pref";
    public static final String PREVIEW_PDF = "PreviewPDF";
    public static final String PRICE_REF = "price_ref";
    public static final String PRICE_TABLE = "price";
    public static final String PRODUCT_SELECTOR_ID = "productSelectorId";
    public static final String PROJECTS = "projects";
    public static final String PROJECT_AM_DISCOUNT = "am_disc";
    public static final String PROJECT_DB_DISCOUNT = "db_disc";
    public static final String PROJECT_DB_LABOUR_DISCOUNT = "db_labour_disc";
    /**
     * PROJECT_ID1 holds "projectId" in camel case, while PROJECT_ID holds "project_id", so the two
     * do not address the same key.
     */
    public static final String PROJECT_ID1 = "projectId";
    /**
     * The PROJECT_MISC_* column names repeat the MISC_PARAM_* strings exactly, so the project
     * table uses the same column names as the master table.
     */
    public static final String PROJECT_MISC_CATEGORY = "category";
    public static final String PROJECT_MISC_PARAM_DESC = "param_desc";
    public static final String PROJECT_MISC_PARAM_ID = "param_id";
    public static final String PROJECT_MISC_PARAM_NAME = "param_name";
    public static final String PROJECT_MISC_PARAM_TYPE = "param_type";
    public static final String PROJECT_MISC_PARAM_VALUE = "param_value";
    /**
     * PROJECT_SYNC_STATUS ("sync_status") and PREF_SYNC_STATUS ("pref_sync_status") are different
     * keys.
     */
    public static final String PROJECT_SYNC_STATUS = "sync_status";
    /**
     * Project discount columns follow a name_disc pattern, with separate entries for labour on the
     * distribution-board and wiring-device sections.
     */
    public static final String PROJECT_TOTAL_DISCOUNT = "total_disc";
    public static final String PROJECT_VDI_DISCOUNT = "vdi_disc";
    public static final String PROJECT_WD_DISCOUNT = "wd_disc";
    public static final String PROJECT_WD_LABOUR_DISCOUNT = "wd_labour_disc";
    public static final String PROPOSAL_CONDITION = "proposal_condition";
    public static final String PROPOSAL_PARENT = "parent";
    public static final String PROPOSAL_PARENT_SUB_TITLE = "parent_subtitle";
    public static final String PROPOSAL_TITLE_NAME = "name";
    public static final String PROPOSAL_TITLE_NAME_EN = "nameEN";
    public static final String QUESTION_ID = "question_id";
    public static final String QUESTION_MASTER_TABLE = "question_master_v2";
    public static final String QUESTION_NAME = "question_name";
    public static final String QUESTION_NAME_EN = "question_nameEN";
    public static final String QUESTION_ORIENTATION = "question_orientation";
    public static final String QUESTION_TRADE_WARNING = "QUESTION_TRADE_WARNING";
    public static final String QUESTION_VISIBILITY = "questionnaire_visibility";
    /**
     * Ends with a hyphen, so the text that follows is appended directly to it.
     */
    public static final String QUOTE = "quote-";
    public static final String RANGE = "range";
    public static final String RANGE_COLOR = "range_color";
    public static final String RANGE_COLOR_EN = "range_colorEN";
    public static final String RANGE_GROUP = "range_group";
    public static final String RANGE_LEVEL = "range_level";
    public static final int RANGE_LEVEL_WARNING = 27;
    public static final String RANGE_TABLE = "range_v2";
    public static final String RANGE_TYPE = "range_type";
    public static final String RANGE_TYPE_EN = "range_typeEN";
    public static final String RETAILERS_FLAG = "retailer_flag";
    public static final String RJ45 = "";
    public static final String RJ45_KEY_ID = "fn_id_27";
    public static final String RJ_SOCKET = "";
    public static final String RJ_SOCKET_KEY_ID = "fn_id_25";
    public static final String ROOM_CONFIG_ID = "room_config_id";
    public static final String ROOM_DELETE = "Room Delete";
    public static final String ROOM_DESC = "room_desc";
    public static final String ROOM_DESC_EN = "room_descEN";
    public static final int ROOM_FILLING_NOT_SAVED_DIALOG_INSTANCE = 36;
    public static final String ROOM_FILLING_TABLE = "roomfillinggangs";
    public static final String ROOM_ID = "room_id";
    public static final String ROOM_KEY_ID = "room_key_id";
    public static final String ROOM_RANK = "room_rank";
    public static final String ROOM_TYPE = "room_type";
    public static final String ROOM_TYPE_EN = "room_typeEN";
    public static final String ROOM_TYPE_KEY = "room_type_key";
    public static final String ROOM_TYPE_OTHER = "other";
    public static final String RSA_LEVEL2_GANGS = "rsa_level2_gangs";
    public static final String SELECTION_NAME = "selection_name";
    public static final String SELECTION_PARAMETER = "selection_parameter";
    public static final int SEND_MAIL_INSTANCE = 10;
    public static final String SERIAL_NO = "serial_no";
    public static final String SORTING_TYPE = "sorting_type";
    public static final String SPAIN = "ES";
    public static final String SYNC = "sync";
    public static final String SYNC_REQUIRED = "sync_required";
    public static final String SmartHomeRoomDesc_FR = "Maison Connect\u00e9e";
    public static final String SmartHomeRoomTypeKey_FR = "room_key_id_99";
    public static final String TERMS_CONDITION = "file:///android_asset/terms_cond_";
    public static final int TERMS_CONDITIONS_INSTANCE_MAIN_SCREEN = 18;
    public static final int TERMS_CONDITIONS_INSTANCE_MAIN_SCREEN_LOGIN = 19;
    /**
     * The connection and socket timeouts hold the same value, so both limits are equal.
     */
    public static final int TIMEOUT_CONNECTION = 60000;
    public static final int TIMEOUT_SOCKET = 60000;
    public static final String TOTAL_PRICE_DISCOUNT = "DISC_TP";
    public static final String TOTAL_PRICE_EX_VAT = "PEV_TP";
    public static final String TOTAL_PRICE_UTILITY = "UF_TP";
    /**
     * TYPE_LABOUR (2) and TYPE_MISC (3) sit among many other 2s and 3s in this class.
     */
    public static final int TYPE_LABOUR = 2;
    public static final int TYPE_MISC = 3;
    public static final String UNIT_PRICE = "UnitPrice";
    /**
     * UPDATE_AMOUNT_FIELD_FOR_MISC is another 1, the same as ONE, CREATE_PDF and
     * CALL_BACK_INSTANCE.
     */
    public static final int UPDATE_AMOUNT_FIELD_FOR_MISC = 1;
    public static final String WALL_TYPE = "wall_type";
    public static final String WATER_PROOF_RANGE_BUTTON = "";
    public static final String WATER_PROOF_RANGE_BUTTON_KEY_ID = "fn_id_31";
    public static final String WATER_PROOF_RANGE_SOCKET = "";
    public static final String WATER_PROOF_RANGE_SOCKET_KEY_ID = "fn_id_29";
    public static final String WATER_PROOF_RANGE_SWITCH = "";
    public static final String WATER_PROOF_RANGE_SWITCH_KEY_ID = "fn_id_30";
    public static final String WIRING_DEVICES_ID = "WD";
    public static final String WIRING_DEVICES_TABLE = "wiringdevices";
    public static final String YES = "yes";
    /**
     * Like the other one-argument lists, it has size 1 and is fixed-size.
     */
    public static final List<String> ExcludedRoomsForComfortFR = Arrays.asList("");

    /**
     * Stores the argument as given, null included; the value from the last call is what
     * getDefaultRange returns afterwards.
     */
    public static void setDefaultRange(String s) {
        DEFAULT_RANGE = s;
    }

    /**
     * Returns the value most recently stored by setDefaultRange, or the field's initial value if
     * the setter has not been called yet.
     */
    public static String getDefaultRange() {
        return DEFAULT_RANGE;
    }

    /**
     * Overwrites the shared default range colour and accepts null unchanged; each call replaces
     * the previous value for every caller.
     */
    public static void setDefaultRangeColor(String s) {
        DEFAULT_RANGE_COLOR = s;
    }

    /**
     * Returns whatever setDefaultRangeColor last stored, or the initial value before the first
     * set.
     */
    public static String getDefaultRangeColor() {
        return DEFAULT_RANGE_COLOR;
    }

    /**
     * Replaces the shared default colour name; nothing checks the argument, so an empty or null
     * value is stored as is.
     */
    public static void setDefaultColorName(String s) {
        DEFAULT_COLOR_NAME = s;
    }

    /**
     * Reads the shared colour name as most recently set by setDefaultColorName, or the initial
     * value if no set has happened.
     */
    public static String getDefaultColorName() {
        return DEFAULT_COLOR_NAME;
    }
}
