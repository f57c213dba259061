package com.se.module.setermsofuse.activities

/**
 * The string values, not the constant names, travel inside the Intent, so the sender and the
 * reader must use the same constant.
 */
internal object IntentExtraKeys {

    /** FILE_PATH key is used for Intent extras  */
    const val FILE_PATH = "filePath"

    /** SECONDARY_FILE_PATH key is used for Intent extras  */
    const val SECONDARY_FILE_PATH = "secondaryFilePath"

    /** ACCEPTANCE_DATE key is used for Intent extras  */
    const val ACCEPTANCE_DATE = "acceptanceDate"

    /** IS_UPDATED_FILE key is used for Intent extras  */
    const val IS_UPDATED_FILE = "isUpdatedToU"

    /**HAS_PRIVACY_NOTICE key is used for Intent extras**/
    const val HAS_PRIVACY_NOTICE = "hasPrivacyNotice"

    /** IS_PRIMARY_USER key is used for Intent extras  */
    const val IS_PRIMARY_USER = "isPrimaryUser"

    /** IS_DEFAULT_FILE key is used for Intent extras  */
    const val IS_DEFAULT_FILE = "isDefaultFile"

    /** FEATURE_NAME key is used for Intent extras  */
    const val FEATURE_NAME = "featureName"

    /** ACTIVITY_FROM key is used for Intent extras  */
    const val ACTIVITY_FROM = "activity_from"

    /** VERSION key is used for Intent extras  */
    const val VERSION = "version"

    /** KEY key is used for Intent extras  */
    const val KEY = "key"

    /* Key for the trust level **/
    const val TRUST_LEVEL_KEY = "IstrustedAdmin"

    /* Get the Primary User **/
    const val AIL_PRIMARY_USER_KEY = "Feature;Primary_Contact";

    /**Enum class to know which activity the current Intent is launched from */
    enum class ActivityFrom {
        IS_FROM_APPLICATION_ACCEPTANCE_LINK, /** launched from the application acceptance link**/
        IS_FROM_SHOW_FEATURE_TNC, /** launched from the feature terms listing**/
        IS_FROM_FEATURE_ACCEPTANCE_VIEW_SECONDARY, /** launched from the feature acceptance view as secondary user**/
        IS_FROM_FEATURE_ACCEPTANCE_VIEW_PRIMARY, /** launched from the feature acceptance view as primary user**/
        /**
         * The review screen picks these values from the user role and the tapped link. The main
         * link always uses IS_FROM_REVIEW_TOU_LINK. The secondary link uses the SECONDARY value
         * for a primary user and the PRIMARY value for a secondary user.
         */
        IS_FROM_REVIEW_TOU_LINK,  /** launched from ReviewFeatureTermsOfUseAcceptanceActivity**/
        IS_FROM_REVIEW_PRIMARY_TOU_LINK,  /**launched from ReviewFeatureTermsOfUseAcceptanceActivity. Opens the primary terms from the secondary link of a secondary user**/
        IS_FROM_REVIEW_SECONDARY_TOU_LINK, /** launched from ReviewFeatureTermsOfUseAcceptanceActivity. Opens the secondary terms from the secondary link of a primary user**/
    }

}
