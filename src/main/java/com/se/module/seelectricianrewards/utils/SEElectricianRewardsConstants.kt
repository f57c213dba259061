/*
 * Keeps the rewards code's fixed values in one companion object: relative server API paths, HTTP
 * method names, header names and values, token and bundle keys, screen and element names, status
 * words, country, ISO and locale codes, date patterns and upload limits. Every member is a const
 * val, so the compiler copies each value into the code that reads it and no state is created or
 * shared at run time. No call order applies; code reads these values by name. A changed value only
 * takes effect in code that is recompiled against it.
 */
package com.se.module.seelectricianrewards.utils

/**
 * The class has no instance members. All values live in the companion object, so callers reach
 * them through the class name, as in SEElectricianRewardsConstants.SEELECTRICIANREWARDS_GET,
 * without creating an instance.
 */
class SEElectricianRewardsConstants {

    /**
     * Naming the companion Param lets the same values also be written as
     * SEElectricianRewardsConstants.Param.NAME. Because the members are const, Java callers see
     * them as static fields of the outer class.
     */
    companion object Param {
        const val ELECTRICIANTOTAlREWARDS = "electricianTotalRewards"

    /**
     * access_token is a different string from jwt_access_token and id_token further down. A value
     * stored under one of these keys cannot be read back under another.
     */
    const val SEELECTRICIANREWARDS_ACCESS_TOKEN ="access_token"
    /**
     * A fixed name rather than a generated one, so every use in the same directory refers to the
     * same single file.
     */
    const val SEELECTRICIANREWARDS_VIEW_PDF_FILE = "temp.pdf"
    /**
     * Holds the same text as SEELECTRICIANREWARDS_CONTENT_TYPE further down. The two are separate
     * constants, so editing one leaves code that reads the other unchanged.
     */
    const val SEELECTRICIANREWARDS_APPLICATION_OR_JSON = "application/json"
    const val SEELECTRICIANREWARDS_BUNDLE_FILE_PATH = "BUNDLE_FILE_PATH"

    // API paths
    const val SEELECTRICIANREWARDS_QR_GET_API = "/api/v1.1/convergence/project/qrcodes"
    /**
     * Like every path in this object, the value starts with a slash and has no scheme or host, so
     * it only works once joined to a base address. The version segment differs between endpoints,
     * v1.1 for the QR list and v1 here, and must be kept per endpoint.
     */
    const val SEELECTRICIANREWARDS_HOME_API_END_POINT = "/api/v1/convergence/electrician/rewards-home"
    const val SEELECTRICIANREWARDS_QR_DELETE_API = "/api/v1/convergence/project/remove-qrcode"

    /**
     * A single line-feed character, the same one that splits each quarter label Q1 to Q4 into two
     * lines.
     */
    const val SEELECTRICIANREWARDS_NEW_LINE = "\n"
    const val SEELECTRICIANREWARDS_JWT_REFRESH_TOKEN = "jwt_refresh_token"
    const val SEELECTRICIANREWARDS_JWT_ACCESS_TOKEN = "jwt_access_token"
    /**
     * Four distinct failure messages, each naming its own token or authentication source in its
     * opening words. They are fixed English text, not localised.
     */
    const val SEELECTRICIANREWARDS_CIAM_REFRESH_TOKEN_ISSUE = "CIAM Refresh Token Error"
    const val SEELECTRICIANREWARDS_OKTA_REFRESH_TOKEN_ISSUE = "OKTA Refresh Token Error"
    const val SEELECTRICIANREWARDS_JWT_REFRESH_TOKEN_ISSUE = "Rewards JWT Refresh Token Error"
    const val SEELECTRICIANREWARDS_SERVER_AUTHENTICATION_ISSUE = "Rewards Server Authentication Error"
    const val SEELECTRICIANREWARDS_SPACE = " "
    const val SEELECTRICIANREWARDS_BUNDLE_IS_FILE_DELETED = "BUNDLE_IS_FILE_DELETED"
    const val SEELECTRICIANREWARDS_ACTION_FILE_DELETE_COMPLETE = "ACTION_FILE_DELETE_COMPLETE"
    /**
     * Authorization is the standard HTTP header name. HTTP treats header names as
     * case-insensitive.
     */
    const val SEELECTRICIANREWARDS_AUTHORIZATION_HEADER = "Authorization"
    const val SEELECTRICIANREWARDS_ACTION_HEADER_LABEL = "ActionHeaderLabel"
    const val SEELECTRICIANREWARDS_HOME= "Home"
    const val SEELECTRICIANREWARDS_REWARDS = "Rewards"
    const val SEELECTRICIANREWARDS_REWARDS_TITLE_LABEL = "RewardsTitleLabel"
    /**
     * The method names are lower case, while HTTP's own method tokens are upper case. Comparing
     * them with a request's method therefore needs these same strings or a case-insensitive check.
     */
    const val SEELECTRICIANREWARDS_PUT = "put"
    const val SEELECTRICIANREWARDS_POST = "post"
    const val SEELECTRICIANREWARDS_GET = "get"
    const val SEELECTRICIANREWARDS_DELETE = "delete"
    /**
     * Same value as SEELECTRICIANREWARDS_APPLICATION_OR_JSON above; the two can drift apart if
     * only one is edited.
     */
    const val SEELECTRICIANREWARDS_CONTENT_TYPE = "application/json"
    const val SEElectricianRewards_QR_CODES = "qrcodes"
    const val SEELECTRICIANREWARDS_SCROLLER = "mScroller"
    const val SEELECTRICIANREWARDS_INTERPOLATOR = "sInterpolator"
    const val SEELECTRICIANREWARDS_IMAGE_LOAD_SUCCESSFUL = "image loading successful"
    const val SEELECTRICIANREWARDS_IMAGE_LOAD_FAILED = "image loading failed"
    /**
     * A bare Int with no unit in its name. The unit comes from whichever timeout setting receives
     * it.
     */
    const val SEELECTRICIANREWARDS_TIME_OUT = 60
    const val SEELECTRICIANREWARDS_MAIN_SCREEN_BUTTON_TWO = "showButtonTwo"
    const val SEELECTRICIANREWARDS_MAIN_SCREEN_BUTTON_ONE = "showButtonOne"
    const val SEELECTRICIANREWARDS_MAIN_SCREEN_BUTTON_THREE = "showButtonThree"
    const val SEELECTRICIANREWARDS_VIDEO_LINK_BUTTON = "VideoLinkButton"
    const val SEELECTRICIANREWARDS_WEB_LINK_BUTTON = "WebLinkButton"
    const val SEELECTRICIANREWARDS_CLOSE_MODULE = "close module"
    const val SEELECTRICIANREWARDS_MODULE_FORCE_CLOSE_REASON = "module force close reason: "
    const val SEElectricianRewards_PLAY_BACK_POSITION = "playBackPosition"
    const val SEELECTRICIANREWARDS_TITLE = "title"
    const val SEELECTRICIANREWARDS_DESCRIPTION = "description"
    const val SEELECTRICIANREWARDS_IMAGE = "image"
    const val SEELECTRICIANREWARDS_FOOTER_ICON = "footerIcon"
    const val SEELECTRICIANREWARDS_VIDEO = "video"
    const val SEELECTRICIANREWARDS_BANNER = "banner"
    const val SEELECTRICIANREWARDS_AUDIO = "audio"
    const val RESULT = "result"
    const val SEELECTRICIANREWARDS_FILE = "file"
    const val SEELECTRICIANREWARDS_SHOW = "show"
    const val SEELECTRICIANREWARDS_ERROR = "error"
    const val SEELECTRICIANREWARDS_FILE_CHOOSER_POPUP = "FileChooserPopUp"
    const val SEELECTRICIANREWARDS_WATCH_VIDEO_LABEL = "WatchVideoLabel"
    const val SEELECTRICIANREWARDS_SCAN_QR_IMAGE_VIEW = "ScanQrImageView"
    const val SEELECTRICIANREWARDS_SCAN_QR_LAYOUT = "ScanQrLayout"
    const val SEELECTRICIANREWARDS_SEARCH_IMAGE_VIEW = "SearchImageView"
    const val SEELECTRICIANREWARDS_USED = "Used"
    const val SEELECTRICIANREWARDS_EXPIRED = "Expired"
    const val SEELECTRICIANREWARDS_UNSUCCESSFUL = "Unsuccessful"
    const val SEELECTRICIANREWARDS_GOT_IT_BUTTON = "GotItButton"
    const val SEELECTRICIANREWARDS_CAMERA_IMAGE_VIEW = "CameraImageView"
    const val SEELECTRICIANREWARDS_GALLERY_IMAGE_VIEW = "GalleryImageView"
    const val SEELECTRICIANREWARDS_CANCEL_BUTTON = "CancelButton"
    const val SEELECTRICIANREWARDS_GALLERY_LABEL = "GalleryLabel"
    /**
     * Distinct Int codes, 100 and 101. A new code of the same kind must not reuse either number,
     * or the two cases could no longer be told apart by value.
     */
    const val  SEELECTRICIANREWARDS_RES_IMAGE = 100
    const val  SEELECTRICIANREWARDS_RES_CAPTURE = 101
    const val SEELECTRICIANREWARDS_QR_CODE_PRODUCTS_LABEL = "QrCodeProductsLabel"
    const val SEELECTRICIANREWARDS_PRODUCT_NAME_LABEL = "ProductNameLabel"
    const val SEELECTRICIANREWARDS_SELLER_NAME_LABEL = "SellerNameLabel"
    const val SEELECTRICIANREWARDS_PURCHASE_DATE_LABEL = "PurchaseDateLabel"
    const val SEELECTRICIANREWARDS_SERIAL_NUM_LABEL = "SerialNumLabel"
    const val SEELECTRICIANREWARDS_MAX_QR_COUNT_LABEL = "MaxQrCountLabel"
    const val SEELECTRICIANREWARDS_PURCHASE_DATE_VIEW = "PurchaseDateView"
    const val SEELECTRICIANREWARDS_CONGRATULATIONS_LABEL = "CongratulationsLabel"
    const val SEELECTRICIANREWARDS_POINTS_LABEL = "PointsLabel"
    const val SEELECTRICIANREWARDS_REWARD_POINTS_LABEL = "RewardPointsLabel"
    const val SEELECTRICIANREWARDS_REWARD_POINTS_MESSAGE_LABEL = "RewardPointsMessageLabel"
    const val SEELECTRICIANREWARDS_STATE_NAME = "stateName"
    const val SEELECTRICIANREWARDS_CITY_NAME = "cityName"
    const val SEELECTRICIANREWARDS_SCAN_QR_CODE_IMAGE_VIEW = "ScanQrCodeImageView"
    const val SEELECTRICIANREWARDS_SCAN_QR_CODE_DIVIDER = "ScanQrCodeDivider"
    const val SEELECTRICIANREWARDS_SCAN_QR_CODE_LABEL = "ScanQrCodeLabel"
    const val SEELECTRICIANREWARDS_SCAN_QR_CODE_DESCRIPTION_LABEL = "ScanQrCodeDescriptionLabel"
    const val SEELECTRICIANREWARDS_SCAN_QR_CODE_VIEW = "ScanQrCodeView"
    const val SEELECTRICIANREWARDS_SCAN_QR_CODE_DETAILS_VIEW = "ScanQrCodeDetailsView"
    const val SEELECTRICIANREWARDS_CHOOSE_LABEL = "ChooseLabel"
    const val SEELECTRICIANREWARDS_OR_LABEL = "OrLabel"
    const val SEELECTRICIANREWARDS_SEARCH_RETAILER_LABEL = "SearchRetailerLabel"
    const val SEELECTRICIANREWARDS_ONLINE_OR_OFFLINE_LABEL = "OnlineOrOfflineLabel"
    const val SEELECTRICIANREWARDS_FIND_SHOP_NAME_LABEL = "FindShopNameLabel"
    const val SEELECTRICIANREWARDS_NOT_FINDING_RETAILER_LABEL = "NotFindingRetailerLabel"
    const val SEELECTRICIANREWARDS_ALLOWED_MAX_ATTACHMENT = "allowedMaxAttachment"
    const val SEELECTRICIANREWARDS_QUESTION_TITLE_LABEL = "QuestionTitleLabel"
    const val SEELECTRICIANREWARDS_QUESTION_LABEL = "QuestionLabel"
    const val SEELECTRICIANREWARDS_QUESTION_NOTE_LABEL = "QuestionNoteLabel"
    const val SEELECTRICIANREWARDS_RIGHT_ANSWER_LABEL = "RightAnswerLabel"
    const val SEELECTRICIANREWARDS_RIGHT_ANSWER_MESSAGE_LABEL = "RightAnswerMessageLabel"
    const val SEELECTRICIANREWARDS_WRONG_ANSWER_IMAGEVIEW = "WrongAnswerImageView"
    const val SEELECTRICIANREWARDS_WRONG_ANSWER_LABEL = "WrongAnswerLabel"
    const val SEELECTRICIANREWARDS_WRONG_ANSWER_MESSAGE_LABEL = "WrongAnswerMessageLabel"
    const val SEELECTRICIANREWARDS_RIGHT_ANSWER_IMAGEVIEW = "RightAnswerImageView"
    const val SEELECTRICIANREWARDS_QUESTIONS_VIEW = "QuestionsView"
    const val SEELECTRICIANREWARDS_GIFT_VOUCHERS_BUTTON = "GiftVouchersButton"
    const val SEELECTRICIANREWARDS_RETAILER_DETAILS_LABEL = "RetailerDetailsLabel"
    const val SEELECTRICIANREWARDS_SCAN_MORE_LABEL = "ScanMoreLabel"
    const val SEELECTRICIANREWARDS_EARNED = "Earned"
    const val SEELECTRICIANREWARDS_SCRATCH_AND_EARN_LABEL = "ScratchAndEarnLabel"
    const val SEELECTRICIANREWARDS_SCAN_MORE_IMAGE_VIEW = "ScanMoreImageView"
    const val SEELECTRICIANREWARDS_PROGRESS_TITLE_LABEL = "ProgressTitleLabel"
    const val SEELECTRICIANREWARDS_VERIFIED_TITLE_LABEL = "VerifiedTitleLabel"
    const val SEELECTRICIANREWARDS_REJECTED_TITLE_LABEL = "RejectedTitleLabel"
    const val SEELECTRICIANREWARDS_PROGRESS_COUNT_LABEL = "ProgressCountLabel"
    const val SEELECTRICIANREWARDS_VERIFIED_COUNT_LABEL = "VerifiedCountLabel"
    const val SEELECTRICIANREWARDS_REJECTED_COUNT_LABEL = "RejectedCountLabel"
    const val SEELECTRICIANREWARDS_UP_ARROW_IMAGE_VIEW = "UpArrowImageView"
    const val SEELECTRICIANREWARDS_DOWN_ARROW_IMAGE_VIEW = "DownArrowImageView"
    const val SEELECTRICIANREWARDS_REWARDS_POINTS_LABEL = "RewardsPointsLabel"
    const val SEELECTRICIANREWARDS_REWARDS_POINTS_VALUE_LABEL = "RewardsPointsValueLabel"
    const val SEELECTRICIANREWARDS_INVOICES_TITLE = "InvoicesTitle"
    /**
     * These three user paths differ only in their last segment. The monthly and quarterly report
     * paths pair with the MONTHLY and QUARTERLY words further down.
     */
    const val SEELECTRICIANREWARDS_CLAIMS_SET_TARGET = "/api/v1/convergence/users/set-monthly-target"
    const val SEELECTRICIANREWARDS_CLAIMS_REPORT_MONTHLY = "/api/v1/convergence/users/sales-report-monthly"
    const val SEELECTRICIANREWARDS_CLAIMS_REPORT_QUARTERLY = "/api/v1/convergence/users/sales-report-quarterly"
    const val SEELECTRICIANREWARDS_IMAGE_TYPE = "image_type"
    const val SEELECTRICIANREWARDS_PDF_TYPE = "pdf_type"
    /**
     * This path is identical to SEELECTRICIANREWARDS_SPECIAL_EVENTS_SUBMIT_POST. Only the HTTP
     * method used with it tells fetching apart from submitting.
     */
    const val SEELECTRICIANREWARDS_GET_SPECIAL_EVENT_DATA_API = "/api/v1/convergence/users/special-events"
    const val SEELECTRICIANREWARDS_REDEMPTION_API = "/api/v1/convergence/electrician/redemptions"
    /**
     * The event image path ends in a slash but the voucher path does not. Appending "x.png" gives
     * "/images/events/x.png" but "/images/vouchersx.png" unless the caller adds the slash itself.
     */
    const val SEELECTRICIANREWARDS_SPECIAL_EVENT_URL = "/images/events/"
    const val SEELECTRICIANREWARDS_GIFT_VOUCHER_URL = "/images/vouchers"
    const val SEELECTRICIANREWARDS_INVOICE_HISTORY_API = "/api/v1/convergence/users/invoices"
    const val SEELECTRICIANREWARDS_POINT_HISTORY_API = "/api/v1/convergence/users/transactions"
    const val SEELECTRICIANREWARDS_SPECIAL_EVENTS = "SpecialEvents"
    const val SEELECTRICIANREWARDS_SPECIAL_EVENTS_SUBMIT_POST = "/api/v1/convergence/users/special-events"
    const val SEELECTRICIANREWARDS_SPECIAL_EVENT_UNSUCCESSFUL = "Special Event Unsuccessful"
    const val SEELECTRICIANREWARDS_SPECIAL_EVENT_SUCCESSFUL = "Special Event successful"
    const val SEELECTRICIANREWARDS_POINTS_EARNED = "Points earned"
    const val SEELECTRICIANREWARDS_SCRATCH_CARD_UNSUCCESSFUL = "Scratch card Unsuccessful"
    const val SEELECTRICIANREWARDS_SCRATCH_CARD_SUCCESSFUL = "Scratch card Successful"
    const val SEELECTRICIANREWARDS_UPLOAD_INVOICE = "UploadInvoice"
    const val SEELECTRICIANREWARDS_INVOICES = "Invoices"
    const val SEELECTRICIANREWARDS_INVOICE_PDF_LABEL = "InvoicePdfLabel"
    const val SEELECTRICIANREWARDS_PDF_LAYOUT = "PdfLayout"
    const val SEELECTRICIANREWARDS_PDF_IMAGE_VIEW = "PdfImageView"
    const val SEELECTRICIANREWARDS_PDF_LABEL = "PdfLabel"
    const val SEELECTRICIANREWARDS_INVOICE_PROGRESS = "invoiceProgress"
    const val SEELECTRICIANREWARDS_INVOICE_VERIFIED = "invoiceVerified"
    const val SEELECTRICIANREWARDS_INVOICE_REJECTED = "invoiceRejected"
    const val SEELECTRICIANREWARDS_CREATED = "created"
    const val SEELECTRICIANREWARDS_VERIFIED = "Verified"
    /**
     * The trailing slash means an identifier is meant to follow directly. For example, appending
     * "42" gives "/api/v1/convergence/electrician/scratch-a-deal/42".
     */
    const val SEELECTRICIANREWARDS_SCRATCH_A_DEAL_API = "/api/v1/convergence/electrician/scratch-a-deal/"
    const val SEELECTRICIANREWARDS_SCRATCH_AMOUNT = "scratchAmount"
    const val SEELECTRICIANREWARDS_SCRATCH_CARD_POINTS_LABEL = "ScratchCardPointsLabel"
    const val SEELECTRICIANREWARDS_REWARDS_IMAGE_VIEW = "RewardsImageView"
    const val SEELECTRICIANREWARDS_UPLOAD_PDF_LAYOUT = "UploadPdfLayout"
    const val SEELECTRICIANREWARDS_UPLOAD_PDF_IMAGE_VIEW = "UploadPdfImageView"
    const val SEELECTRICIANREWARDS_UPLOAD_PDF_LABEL = "UploadPdfLabel"
    const val SEELECTRICIANREWARDS_UPLOAD_PDF_DESCRIPTION_LABEL = "UploadPdfDescriptionLabel"
    const val SEELECTRICIANREWARDS_UPLOAD_IMAGE_LAYOUT = "UploadImageLayout"
    const val SEELECTRICIANREWARDS_UPLOAD_IMAGE_IMAGE_VIEW = "UploadImageImageView"
    const val SEELECTRICIANREWARDS_UPLOAD_IMAGE_LABEL = "UploadImageLabel"
    const val SEELECTRICIANREWARDS_UPLOAD_IMAGE_DESCRIPTION_LABEL = "UploadImageDescriptionLabel"
    const val SEELECTRICIANREWARDS_SUBMIT_BUTTON = "SubmitButton"
    const val SEELECTRICIANREWARDS_REWARD_POINT = "rewardPoint"
    /**
     * A String "0", unlike SEELECTRICIANREWARDS_ZERO, which is the Int 0. They are not
     * interchangeable where a specific type is expected.
     */
    const val SEELECTRICIANREWARDS_DEFAULT_VALUE_ZERO = "0"
    const val SEELECTRICIANREWARDS_SCRATCH_AMOUNT_CODE = "SCRATCH_AMOUNT_CODE"
    const val SEELECTRICIANREWARDS_SCRATCH_ID_CODE = "SCRATCH_ID_CODE"
    const val SEELECTRICIANREWARDS_RETAILER_LIST_VIEW = "RetailerListView"
    const val SEELECTRICIANREWARDS_FILE_TYPE = "fileType"
    const val SEELECTRICIANREWARDS_INVOICE_IMAGE_LABEL = "InvoiceImageLabel"
    const val SEELECTRICIANREWARDS_SUBMIT_INVOICE_API = "/api/v1/convergence/electrician/invoice"
    /**
     * Header names are all short lower-case words. Their paired values for client and device are
     * SEELECTRICIANREWARDS_CLIENT_ID_HEADER_VALUE and SEELECTRICIANREWARDS_DEVICE_HEADER_VALUE
     * further down.
     */
    const val SEELECTRICIANREWARDS_COUNTRY_HEADER = "country"
    const val SEELECTRICIANREWARDS_CLIENT_ID_HEADER = "client"
    const val SEELECTRICIANREWARDS_DEVICE_HEADER = "device"
    const val SEELECTRICIANREWARDS_LOCALE_HEADER = "loc"
    /**
     * The upload path has no trailing slash. SEELECTRICIANREWARDS_REMOVE_FILE_API is the same path
     * plus "/", so a file identifier can be appended to it, as in "/api/v1/convergence/files/" +
     * "abc".
     */
    const val SEELECTRICIANREWARDS_FILE_UPLOAD_URL_V3 = "/api/v1/convergence/files"
    const val SEELECTRICIANREWARDS_MAX_COUNT_LABEL = "MaxCountLabel"
    /**
     * Plain Int counts: 40 for QR codes and 10 for files. A limit check that uses > rather than >=
     * lets one more item through, for example an 11th file against 10.
     */
    const val SEELECTRICIANREWARDS_MAX_QR_Code_UPLOAD_LIMIT = 40
    const val SEELECTRICIANREWARDS_MAX_COUNT_VALUE_LABEL = "MaxCountValueLabel"
    const val SEELECTRICIANREWARDS_MAX_FILES_UPLOAD_LIMIT = 10
    const val REWARDS_INVOICE_HISTORY_VERIFIED_SCREEN = "Rewards IZ Invoice History Verified"
    const val REWARDS_INVOICE_HISTORY_PENDING_SCREEN = "Rewards IZ Invoice History Pending"
    const val REWARDS_INVOICE_HISTORY_REJECTED_SCREEN = "Rewards IZ Invoice History Rejected"
    /**
     * Each extension includes its leading dot and is lower case. A case-sensitive endsWith check
     * on "scan.PDF" against ".pdf" is false unless the name is lower-cased first. Both ".jpeg" and
     * ".jpg" are listed separately.
     */
    const val SEELECTRICIANREWARDS_PDF_TYPE_FILE_FORMAT = ".pdf"
    const val SEELECTRICIANREWARDS_PNG_TYPE_FILE_FORMAT = ".png"
    const val SEELECTRICIANREWARDS_JPEG_TYPE_FILE_FORMAT = ".jpeg"
    const val SEELECTRICIANREWARDS_JPG_TYPE_FILE_FORMAT = ".jpg"
    const val SEELECTRICIANREWARDS_TXT_TYPE_FILE_FORMAT = ".txt"
    /**
     * A count of megabytes, not bytes. With 1024-based units, 5 becomes 5 × 1024 × 1024 =
     * 5,242,880 bytes; with decimal units it becomes 5,000,000. A size check must convert with the
     * same base as the byte count it is compared against.
     */
    const val SEELECTRICIANREWARDS_MAX_PDF_UPLOAD_FILE_SIZE_IN_MB = 5
    const val SEELECTRICIANREWARDS_CHECK_BYTE_COUNT = "checkByteCount"
    /**
     * In this pattern style, MM is the month and mm would be minutes, so the letters' case
     * matters. The value is day, month and four-digit year joined by hyphens, and
     * SEELECTRICIANREWARDS_SIMPLE_DISPLAY_DATE_FORMAT holds the same text.
     */
    const val SEELECTRICIANREWARDS_DATE_MONTH_YEAR_FORMAT = "dd-MM-yyyy"
    /**
     * The two QR verify paths are the same except for v2 against v1. Swapping the constants
     * changes which server version answers.
     */
    const val SEELECTRICIANREWARDS_QR_VERIFY_API = "/api/v2/convergence/electrician/qrcode/verify"
    const val SEELECTRICIANREWARDS_QR_VERIFY = "/api/v1/convergence/electrician/qrcode/verify"
    const val SEELECTRICIANREWARDS_CITY = "city"
    const val SEELECTRICIANREWARDS_STATE = "state"
    const val REWARDS_GIFT_VOUCHERS_SCREEN = "Rewards IZ Gift Vouchers"
    const val SEELECTRICIANREWARDS_REWARD_DOCUMENT_API = "/api/v1/convergence/reward-documents"
    const val SEELECTRICIANREWARDS_REWARD_DOCUMENT_URL = "/images/products/"
    const val SEELECTRICIANREWARDS_SCREEN_BACKGROUND_COLOR = "screen_background_color"
    const val SEELECTRICIANREWARDS_SCREEN_HEADER_BACKGROUND_COLOR = "screen_header_background_color"
    const val SEELECTRICIANREWARDS_SCREEN_HEADER_BACK_BUTTON_IMAGE = "screen_header_back_button_image"
    /**
     * Capitalised "Country" differs from the lower-case "country" used for the header and
     * country-name keys. String keys are case-sensitive, so these are separate keys.
     */
    const val SEELECTRICIANREWARDS_COUNTRY = "Country"
    const val SEELECTRICIANREWARDS_DEFAULT_IMAGE = "default_image"
    const val SEELECTRICIANREWARDS_REWARD_TRANSACTION_API = "/api/v1/convergence/users/rewards-and-transactions"
    /**
     * Country codes come in pairs: a two-letter ISO 3166-1 alpha-2 code and a three-letter alpha-3
     * code, such as MY and MYS here. Locale codes are language-region tags such as en-IN.
     */
    const val SEELECTRICIANREWARDS_MALAYSIA_COUNTRY_CODE = "MY"
    const val SEELECTRICIANREWARDS_VIEW = "View"
    const val SEELECTRICIANREWARDS_MALAYSIA_ISO_COUNTRY_CODE = "MYS"
    const val SEELECTRICIANREWARDS_INDIA_COUNTRY_CODE = "IN"
    const val SEELECTRICIANREWARDS_INDIA_ISO_COUNTRY_CODE = "IND"
    const val SEELECTRICIANREWARDS_INDIA_ENGLISH_LOCALE_CODE = "en-IN"
    const val SEELECTRICIANREWARDS_INDIA_HINDI_LOCALE_CODE = "hi-IN"
    /**
     * Both keys start with an underscore, which is part of the key; "id" without it would name a
     * different field.
     */
    const val SEELECTRICIANREWARDS_ID = "_id"
    const val SEELECTRICIANREWARDS_V = "_v"
    const val SEELECTRICIANREWARDS_SELECT_CITY = "Select City"
    const val SEELECTRICIANREWARDS_SELECT_STATE = "Select State"
    /**
     * 400 and 422 are the standard HTTP status codes for a bad request and an unprocessable
     * request. Comparing them with a response code works only as Int equality.
     */
    const val SEELECTRICIANREWARDS_ERROR_CODE_400 = 400
    const val SEELECTRICIANREWARDS_QUESTION = "question"
    const val SEELECTRICIANREWARDS_ANSWER = "answer"
    const val SEELECTRICIANREWARDS_IS_ANSWER_MATCH = "isAnswerMatch"
    const val SEELECTRICIANREWARDS_ZERO = 0
    const val SEELECTRICIANREWARDS_SCRATCH_CARD = "scratchCard"
    /**
     * A Double. A factor of 1.0 leaves any value it multiplies unchanged, for example 250 × 1.0 =
     * 250.0.
     */
    const val SEELECTRICIANREWARDS_SCROLL_FACTOR = 1.0
    /**
     * Fixed English three-letter month abbreviations. They are not derived from the device locale,
     * so they read the same in every language.
     */
    const val SEELECTRICIANREWARDS_JUL = "Jul"
    const val SEELECTRICIANREWARDS_AUG = "Aug"
    const val SEELECTRICIANREWARDS_MAR = "Mar"
    const val SEELECTRICIANREWARDS_APR = "Apr"
    const val SEELECTRICIANREWARDS_MAY = "May"
    const val SEELECTRICIANREWARDS_JUN = "Jun"
    const val SEELECTRICIANREWARDS_SEP = "Sep"
    const val SEELECTRICIANREWARDS_OCT = "Oct"
    const val SEELECTRICIANREWARDS_JAN = "Jan"
    const val SEELECTRICIANREWARDS_FEB = "Feb"
    const val SEELECTRICIANREWARDS_DEC = "Dec"
    const val SEELECTRICIANREWARDS_NOV = "Nov"
    const val SEELECTRICIANREWARDS_APPROVED = "Approved"
    const val SEELECTRICIANREWARDS_PENDING = "Pending"
    /**
     * The embedded line feed puts the quarter name on one line and its months below, so
     * "Q2\nApr-Jun" shows "Q2" over "Apr-Jun". The four labels split the calendar year into
     * three-month spans.
     */
    const val SEELECTRICIANREWARDS_Q1 = "Q1\nJan-Mar"
    const val SEELECTRICIANREWARDS_Q2 = "Q2\nApr-Jun"
    const val SEELECTRICIANREWARDS_Q3 = "Q3\nJul-Sep"
    const val SEELECTRICIANREWARDS_Q4 = "Q4\nOct-Dec"
    const val SEELECTRICIANREWARDS_REJECTED = "Rejected"
    const val SEELECTRICIANREWARDS_YES_LABEL = "YesLabel"
    const val SEELECTRICIANREWARDS_NO_LABEL = "NoLabel"
    /**
     * The authentication paths share the /auth/ prefix and differ only in the final segment.
     * SEELECTRICIANREWARDS_REFRESH_TOKEN_API below sits under the same prefix.
     */
    const val SEELECTRICIANREWARDS_SERVER_IDP_AUTHENTICATION = "/api/v1/convergence/auth/idp"
    const val SEELECTRICIANREWARDS_SERVER_CIAM_AUTHENTICATION= "/api/v1/convergence/auth/ciam"
    const val SEELECTRICIANREWARDS_TEMPORARY_LOGIN= "/api/v1/convergence/auth/signin-temp"
    const val SEELECTRICIANREWARDS_REFRESH_TOKEN = "refresh_token"
    const val SEELECTRICIANREWARDS_SELECT_LANGUAGE_API = "/api/v1/convergence/users/settings"
    const val SEELECTRICIANREWARDS_LANGUAGE_CODE_ENGLISH = "en"
    const val SEELECTRICIANREWARDS_REFRESH_TOKEN_API = "/api/v1/convergence/auth/refresh-token"
    /**
     * User-facing English sentences stored as literals, so their wording is fixed here and not
     * looked up per language.
     */
    const val SEELECTRICIANREWARDS_MOBILE_NUMBER_ALREADY_REGISTERED = "Mobile already exists, please login"
    const val SEELECTRICIANREWARDS_MOBILE_REQUIRED = "Mobile number is required"
    const val SEELECTRICIANREWARDS_FOOTER_IMAGE_VIEW = "FooterImageView"
    const val SEELECTRICIANREWARDS_MOBILE_NUMBER = "phone_number"
    const val SEELECTRICIANREWARDS_SELLER_MODEL = "sellerModel"
    const val SEELECTRICIANREWARDS_REGULAR_VOUCHER = "Regular Voucher"
    const val SEELECTRICIANREWARDS_SMART_PURSE = "Smart Purse"
    const val SEELECTRICIANREWARDS_MOBILE_NUMBER_CODE = "MobileNumberCode"
    const val SEELECTRICIANREWARDS_MODEL = "model"
    const val SEELECTRICIANREWARDS_CHILE_COUNTRY_CODE = "CL"
    const val SEELECTRICIANREWARDS_CHILE_ISO_COUNTRY_CODE = "CHL"
    const val SEELECTRICIANREWARDS_CHILE_LOCALE_CODE = "es-CL"
    /**
     * The Saudi Arabia general and English locale constants both hold "en-SA". Urdu and Arabic use
     * ur-SA and ar-SA.
     */
    const val SEELECTRICIANREWARDS_SAUDI_COUNTRY_CODE = "SA"
    const val SEELECTRICIANREWARDS_SAUDI_ARABIA_ISO_COUNTRY_CODE = "SAU"
    const val SEELECTRICIANREWARDS_SAUDI_ARABIA_LOCALE_CODE = "en-SA"
    const val SEELECTRICIANREWARDS_SAUDI_ARABIA_ENGLISH_LOCALE_CODE = "en-SA"
    const val SEELECTRICIANREWARDS_SAUDI_ARABIA_URDU_LOCALE_CODE = "ur-SA"
    const val SEELECTRICIANREWARDS_SAUDI_ARABIA_ARABIC_LOCALE_CODE = "ar-SA"
    const val SEELECTRICIANREWARDS_COUPON_VOUCHER_API = "/api/v1/convergence/electrician/coupon-vouchers"
    const val SEELECTRICIANREWARDS_COUPON_VOUCHER_REDEEM = "/api/v1/convergence/electrician/redeem"
    const val SEELECTRICIANREWARDS_CLAIMED_SALES = "Claimed Purchases"
    const val SEELECTRICIANREWARDS_MONTHLY_SALES = "Monthly Target"
    const val POINTS = "points"
    const val SEELECTRICIANREWARDS_ERROR_CODE_422 = 422
    const val SEELECTRICIANREWARDS_ADDITIONAL_DETAIL_API = "/api/v1/convergence/users/additionalDetails"
    const val SEELECTRICIANREWARDS_INVALID_MOBILE_NUMBER = "Please fill in a valid mobile number"
    /**
     * Coupon type words are all lower case and written without spaces, unlike the spaced display
     * forms "Retailer discount" and "Retailer gift" further down.
     */
    const val SEELECTRICIANREWARDS_COUPON_WALLET = "wallet"
    const val SEELECTRICIANREWARDS_COUPON_RETAILER_DISCOUNT = "retailerdiscount"
    const val SEELECTRICIANREWARDS_COUPON_RETAILER_GIFT = "retailergift"
    const val SEELECTRICIANREWARDS_COUPON_NORMAL = "normal"
    /**
     * Two distinct names, one for a preference file and one for a locker. Renaming either points
     * later reads at a different, empty store.
     */
    const val SEELECTRICIANREWARDS_SEPERSISTANT_PREF_FILE = "SEELECTRICIANREWARDS_PREF_FILE"
    const val SEELECTRICIANREWARDS_SEPERSISTANT_LOCKER = "SEELECTRICIANREWARDS_LOCKER"
    const val SEELECTRICIANREWARDS_COUNTRY_NAME= "country"
    const val SEELECTRICIANREWARDS_STATUS= "status"

    /**
     * Every screen name shares the prefix "Rewards IZ ", as do the invoice history and gift
     * voucher screen names above.
     */
    const val REWARDS_HOME_SCREEN = "Rewards IZ Home"
    const val REWARDS_SCAN_QR_SCREEN = "Rewards IZ Scan"
    const val REWARDS_UPLOAD_INVOICE_SCREEN = "Rewards IZ Upload Invoice"
    const val REWARDS_INVOICE_DETAILS_SCREEN = "Rewards IZ Invoice Details"
    const val REWARDS_RETAILERS_SCREEN = "Rewards IZ Retailers"
    const val REWARDS_POINTS_HISTORY_SCREEN = "Rewards IZ Points History"
    const val REWARDS_ADDITIONAL_INFO_SCREEN = "Rewards IZ Additional Information"
    const val REWARDS_REDEMPTIONS_SCREEN = "Rewards IZ Redemptions"
    const val REWARDS_INVOICE_INFORMATION_SCREEN = "Rewards IZ Invoice Information"
    const val REWARDS_DOCUMENT_SCREEN = "Rewards IZ Reward Document"
    const val REWARDS_REDEMPTION_DETAILS_SCREEN = "Rewards IZ Redemption Details"
    const val REWARDS_SCRATCH_CARD_SCREEN = "Rewards IZ Scratch Card"
    const val REWARDS_SPECIAL_EVENT_SCREEN = "Rewards IZ Special Event"
    /**
     * Notification identifiers share the lower-case prefix "convg_", and the two project entries
     * below add "projects_". Each must match its incoming identifier character for character.
     */
    const val NOTIFICATION_INVOICE_REWARD = "convg_invoice_reward"
    const val NOTIFICATION_GIFT_VOUCHER = "convg_gift_voucher"
    const val NOTIFICATION_REDEMPTION_COMPLETE = "convg_redemption_complete"
    const val NOTIFICATION_LEARNING_REWARD = "convg_learning_reward"
    const val NOTIFICATION_RETAILER_DISCOUNT = "convg_retailer_discount"
    const val NOTIFICATION_INVOICE_REJECTED = "convg_invoice_rejected"
    const val NOTIFICATION_REDEMPTION_REJECTED = "convg_redemption_rejected"
    const val NOTIFICATION_SPECIAL_EVENT_REJECTED_REWARD = "convg_specialevent_rejected"
    const val NOTIFICATION_SCRATCHCARD_REWARD = "convg_scratchcard_reward"
    const val NOTIFICATION_SPECIAL_EVENT_REWARD = "convg_specialevent_reward"
    const val NOTIFICATION_SPECIAL_EVENT_NO_POINT = "convg_specialevent_nopoint"
    const val CREATE_NEW_INVOICE = "convg_projects_new_invoice"
    const val INVOICE_HISTORY = "convg_projects_invoice_history"
    const val MONTHLY = "Monthly"
    const val QUARTERLY = "Quarterly"
    const val SOURCE = "source"
    const val TYPE = "type"

    const val BANNER_HOME_REWARD = "electricianrewardhome"
    /**
     * The value ends in "eventId=", so an event identifier is meant to be appended. For example,
     * adding "7" gives "specialevent?eventId=7".
     */
    const val BANNER_SPECIAL_EVENT_REWARD = "specialevent?eventId="
    const val BANNER_SCRATCH_CARD_REWARD = "scratchcard"
    const val WON = "Won"
    const val LOST = "Lost"
    const val SEELECTRICIANREWARDS_WON_LABEL = "WonLabel"
    const val SCRATCHCARD = "Scratch Card"
    /**
     * The Algeria general and French locale constants both hold "fr-DZ"; Arabic uses ar-DZ.
     */
    const val SEELECTRICIANREWARDS_ALGERIA_ARABIC_LOCALE_CODE = "ar-DZ"
    const val SEELECTRICIANREWARDS_ALGERIA_COUNTRY_CODE = "DZ"
    const val SEELECTRICIANREWARDS_ALGERIA_FRENCH_LOCALE_CODE = "fr-DZ"
    const val SEELECTRICIANREWARDS_ALGERIA_ISO_COUNTRY_CODE = "DZA"
    const val SEELECTRICIANREWARDS_ALGERIA_LOCALE_CODE = "fr-DZ"
    const val SEELECTRICIANREWARDS_MOROCCO_ARABIC_LOCALE_CODE = "ar-MA"
    const val SEELECTRICIANREWARDS_INDONESIA_COUNTRY_CODE = "ID"
    const val SEELECTRICIANREWARDS_INDONESIA_ISO_COUNTRY_CODE = "IDN"
    /**
     * Both "in-ID" and "id-ID" are kept because Java's Locale has historically reported Indonesian
     * as "in" even when built from "id", so either spelling can appear.
     */
    const val SEELECTRICIANREWARDS_INDONESIA_LOCALE_CODE = "in-ID"
    const val SEELECTRICIANREWARDS_INDONESIA_ENGLISH_LOCALE_CODE = "en-ID"
    const val SEELECTRICIANREWARDS_INDONESIA_ID_LOCALE_CODE = "id-ID"
    const val SEELECTRICIANREWARDS_NIGERIA_COUNTRY_CODE = "NG"
    const val SEELECTRICIANREWARDS_NIGERIA_ISO_COUNTRY_CODE = "NGA"
    const val SEELECTRICIANREWARDS_NIGERIA_LOCALE_CODE = "en-NG"
    const val SEELECTRICIANREWARDS_VIETNAM_COUNTRY_CODE = "VN"
    const val SEELECTRICIANREWARDS_VIETNAM_ENGLISH_LOCALE_CODE = "en-VN"
    const val SEELECTRICIANREWARDS_VIETNAM_ISO_COUNTRY_CODE = "VNM"
    const val SEELECTRICIANREWARDS_VIETNAM_LOCALE_CODE = "vi-VN"
    /**
     * A preference file name and a key within it. A value saved under key_locale is found only in
     * LOCALE_SHARED_PREF.
     */
    const val KEY_LOCALE = "key_locale"
    const val LOCALE_SHARED_PREFERENCE = "LOCALE_SHARED_PREF"

    const val SEELECTRICIANREWARDS_CALENDAR_IMAGE_VIEW = "CalendarImageView"
    const val SEELECTRICIANREWARDS_EGYPT_COUNTRY_CODE = "EG"
    const val SEELECTRICIANREWARDS_EGYPT_ENGLISH_LOCALE_CODE = "en-EG"
    const val SEELECTRICIANREWARDS_EGYPT_ARABIC_LOCALE_CODE = "ar-EG"
    const val SEELECTRICIANREWARDS_PHILIPPINES_COUNTRY_CODE = "PH"
    const val SEELECTRICIANREWARDS_PHILIPPINES_ISO_COUNTRY_CODE = "PHL"
    const val SEELECTRICIANREWARDS_EGYPT_ISO_COUNTRY_CODE = "EGY"
    const val SEELECTRICIANREWARDS_MOROCCO_ENGLISH_LOCALE_CODE = "en-MA"
    const val SEELECTRICIANREWARDS_MOROCCO_FRENCH_LOCALE_CODE = "fr-MA"
    const val SEELECTRICIANREWARDS_PHILIPPINES_ENGLISH_LOCALE_CODE = "en-PH"
    const val SEELECTRICIANREWARDS_PHILIPPINES_LOCALE_CODE = "en-PH"
    /**
     * "fil" is a three-letter language code, so this tag is longer than the two-letter ones around
     * it. The Philippines general and English constants both hold "en-PH".
     */
    const val SEELECTRICIANREWARDS_PHILIPPINES_PHILIPPINE_LOCALE_CODE = "fil-PH"
    const val SEELECTRICIANREWARDS_MOROCCO_ISO_COUNTRY_CODE = "MAR"
    /**
     * Same value as SEELECTRICIANREWARDS_MOROCCO_FRENCH_LOCALE_CODE, "fr-MA".
     */
    const val SEELECTRICIANREWARDS_MOROCCO_LOCALE_CODE = "fr-MA"
    const val SEELECTRICIANREWARDS_MOROCCO_COUNTRY_CODE = "MA"
    const val SEELECTRICIANREWARDS_COMMON_ELEMENTS = "CommonElements"
    const val SEELECTRICIANREWARDS_UPLOAD_INVOICE_BUTTON = "UploadInvoiceButton"
    const val SEELECTRICIANREWARDS_TAKE_PHOTO_LAYOUT = "TakePhotoLayout"
    const val SEELECTRICIANREWARDS_GALLERY_LAYOUT = "GalleryLayout"
    /**
     * This path contains an upper-case letter in "validate-secret-Code" and a singular "user"
     * segment, unlike the "users" paths above. Path text must be kept exactly as written.
     */
    const val SEELECTRICIANREWARDS_SECRET_CODE_API = "/api/v1/convergence/user/egypt/validate-secret-Code"
    const val SEELECTRICIANREWARDS_DEAL_OF_THE_DAY_API = "/api/v1/convergence/electrician/deals-of-the-day"
    const val SEELECTRICIANREWARDS_SUBMIT_DEAL_OF_THE_DAY_ANSWER = "/api/v1/convergence/electrician/submit-deal-of-the-day-answer"

    const val CHART = "chart"
    const val EVENT_TITLE = "event_title"
    const val FILES_COUNT = "files_count"
    const val FILTER_SELECTED = "filter_selected"
    const val FILTER_TYPE = "filter_type"
    const val QR_COUNT = "qr_count"
    const val SEELECTRICIANREWARDS_ARROW_IMAGE_VIEW = "ArrowImageView"
    const val SEELECTRICIANREWARDS_CHOOSE_ACTION_HEADER_LABEL = "ChooseActionHeaderLabel"
    const val SEELECTRICIANREWARDS_CHOOSE_SCAN_OR_UPLOAD_INVOICE = "ChooseScanOrUploadInvoice"
    const val SEELECTRICIANREWARDS_CITY_LABEL = "CityLabel"
    const val SEELECTRICIANREWARDS_CITY_LIST_API = "/api/v1/convergence/geographic/list/city"
    const val SEELECTRICIANREWARDS_CITY_VIEW = "CityView"
    /**
     * Header values paired with the client and device header names above. They are lower-case
     * literals, not values read from the device.
     */
    const val SEELECTRICIANREWARDS_CLIENT_ID_HEADER_VALUE = "electrician"
    /**
     * Same value as SEELECTRICIANREWARDS_MALAYSIA_COUNTRY_CODE, "MY".
     */
    const val SEELECTRICIANREWARDS_COUNTRY_CODE_MALAYSIA = "MY"
    const val SEELECTRICIANREWARDS_COUPON_ECODE = "ecode"
    const val SEELECTRICIANREWARDS_DEAL_BANNER = "dealBanner"
    const val SEELECTRICIANREWARDS_DEAL_OF_THE_DAY_SCREEN_UI = "DealOfTheDayScreenUI"
    const val SEELECTRICIANREWARDS_DEFAULT_BANNER = "defaultBanner"
    const val SEELECTRICIANREWARDS_DEVICE_HEADER_VALUE = "android"
    const val SEELECTRICIANREWARDS_DISMISS_BUTTON = "DismissButton"
    const val SEELECTRICIANREWARDS_DISPLAY_STATUS_SUCCESS = "Success"
    const val SEELECTRICIANREWARDS_DISTRICT_LABEL = "DistrictLabel"
    const val SEELECTRICIANREWARDS_DIVIDER_VIEW = "DividerView"
    const val SEELECTRICIANREWARDS_ID_TOKEN = "id_token"
    const val SEELECTRICIANREWARDS_INFORMATION_SCREEN = "InformationScreen"
    const val SEELECTRICIANREWARDS_INFO_IMAGE_VIEW = "InfoImageView"
    const val SEELECTRICIANREWARDS_IS_DEAL_AVAILABLE = "isDealAvailable"
    const val SEELECTRICIANREWARDS_LAST_INVOICE_UPLOAD_DATE = "lastInvoiceUploadDate"
    const val SEELECTRICIANREWARDS_LAST_REDEEMED_DATE = "lastRedeemedDate"
    const val SEELECTRICIANREWARDS_LAST_REDEEMED_LABEL = "LastRedeemedLabel"
    const val SEELECTRICIANREWARDS_LAST_UPLOADED_LABEL = "LastUploadedLabel"
    const val SEELECTRICIANREWARDS_LOADING = "Loading"
    const val SEELECTRICIANREWARDS_MAIN_SCREEN = "MainScreen"
    const val SEELECTRICIANREWARDS_MOBILE = "mobile"
    const val SEELECTRICIANREWARDS_NAME = "name"
    const val SEELECTRICIANREWARDS_NO = "No"
    const val SEELECTRICIANREWARDS_NOTES = "notes"
    const val SEELECTRICIANREWARDS_NO_RESULT_FOUND_LABEL = "NoResultFoundLabel"
    const val SEELECTRICIANREWARDS_OK_BUTTON = "OkButton"
    const val SEELECTRICIANREWARDS_ONLINE = "online"
    const val SEELECTRICIANREWARDS_PAGE_NO = "pageNo"
    const val SEELECTRICIANREWARDS_PDF_MIME_TYPE = "pdf"
    /**
     * Environment names are upper-case words. PREPROD, PROD and UAT are compared as exact strings
     * wherever they are checked.
     */
    const val SEELECTRICIANREWARDS_PREPROD = "PREPROD"
    const val SEELECTRICIANREWARDS_PROCESSING = "Processing"
    const val SEELECTRICIANREWARDS_PROD = "PROD"
    /**
     * Ends in a slash so a file identifier can follow. Without the identifier it is only the
     * upload path plus "/".
     */
    const val SEELECTRICIANREWARDS_REMOVE_FILE_API = "/api/v1/convergence/files/"
    const val SEELECTRICIANREWARDS_REMOVE_IMAGE_VIEW = "RemoveImageView"
    const val SEELECTRICIANREWARDS_REQUEST_CODE = "requestCode"
    const val SEELECTRICIANREWARDS_RETAILER_DISCOUNT = "Retailer discount"
    const val SEELECTRICIANREWARDS_RETAILER_GIFT = "Retailer gift"
    const val SEELECTRICIANREWARDS_RETAILER_LIST_API = "/api/v1/convergence/electrician/search-retailers"
    const val SEELECTRICIANREWARDS_RETAILER_LIST_LABEL = "RetailerListLabel"
    const val SEELECTRICIANREWARDS_ROLE_TYPE = "roleType"
    const val SEELECTRICIANREWARDS_SEARCH = "search"
    const val SEELECTRICIANREWARDS_SEARCH_RETAILER_SCREEN = "SearchRetailerScreen"
    const val SEELECTRICIANREWARDS_SEARCH_RETAILER_VIEW = "SearchRetailerView"
    /**
     * In this pattern, 'T' and 'Z' are quoted literals. The Z is matched as plain text and is not
     * read as a time zone, so the result is in whatever zone the formatter is set to. A value
     * looks like four-digit year, month, day, T, hours, minutes, seconds, milliseconds, then Z.
     */
    const val SEELECTRICIANREWARDS_SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    const val SEELECTRICIANREWARDS_SIMPLE_DISPLAY_DATE_FORMAT = "dd-MM-yyyy"
    const val SEELECTRICIANREWARDS_SOMETHING_WENT_WRONG = "Something went wrong, please try again"
    const val SEELECTRICIANREWARDS_SPECIAL_EVENT = "specialEvents"
    const val SEELECTRICIANREWARDS_STATE_LABEL = "StateLabel"
    const val SEELECTRICIANREWARDS_STATE_LIST_API = "/api/v1/convergence/geographic/list/state"
    const val SEELECTRICIANREWARDS_STATE_VIEW = "StateView"
    const val SEELECTRICIANREWARDS_SUCCESS = "success"
    const val SEELECTRICIANREWARDS_TAKE_PHOTO_LABEL = "TakePhotoLabel"
    const val SEELECTRICIANREWARDS_THAILAND_COUNTRY_CODE = "TH"
    const val SEELECTRICIANREWARDS_THAILAND_ENGLISH_LOCALE_CODE = "en-TH"
    const val SEELECTRICIANREWARDS_THAILAND_ISO_COUNTRY_CODE = "THA"
    const val SEELECTRICIANREWARDS_THAILAND_LOCALE_CODE = "th-TH"
    /**
     * "%20" is the percent-encoded form of a space in a URL. Replacing each space in "a b" with it
     * gives "a%20b".
     */
    const val SEELECTRICIANREWARDS_TWENTY_PERCENT = "%20"
    const val SEELECTRICIANREWARDS_UAT = "UAT"
    const val SEELECTRICIANREWARDS_UNAVAILABLE = "Unavailable"
    const val SEELECTRICIANREWARDS_UPLOAD_IMAGE_DIVIDER = "UploadImageDivider"
    const val SEELECTRICIANREWARDS_UPLOAD_IMAGE_VIEW = "UploadImageView"
    const val SEELECTRICIANREWARDS_UPLOAD_INVOICE_DETAILS_VIEW = "UploadInvoiceDetailsView"
    const val SEELECTRICIANREWARDS_UPLOAD_INVOICE_LABEL = "UploadInvoiceLabel"
    const val SEELECTRICIANREWARDS_UPLOAD_INVOICE_VIEW = "UploadInvoiceView"
    const val SEELECTRICIANREWARDS_UPLOAD_PDF_DIVIDER = "UploadPdfDivider"
    const val SEELECTRICIANREWARDS_YES = "Yes"

    }
}
