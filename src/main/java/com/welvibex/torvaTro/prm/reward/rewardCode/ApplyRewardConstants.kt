/*
 * Groups the fixed keys, request codes, sizes and formats used by the reward-claim and QR-scanning
 * screens, plus one mutable holder for event QR data.
 */
package com.welvibex.torvaTro.prm.reward.rewardCode

/*
this constants class for apply reward
 */
object ApplyRewardConstants {
    const val GENERAL_SCREEN_WIDTH = 1080
    const val GENERAL_SCREEN_HEIGHT = 1920
    const val REWARD_SCAN_CODE = 101
    const val ONBOARDING_JOURNEY_SCAN_CODE = 102
    const val KEY_CLAIM_SUCCESS_DIALOG_POINT = "points"
    const val EXTRA_SCAN_RESULT = "scan_result"
    const val KEY_QR_CODE_COUNT = "qr_count"
    const val KEY_QR_CODE_LIMIT = "qr_limit"
    const val QR_CODE_ACTIVITY_DATA = "activityData"
    const val QR_CODE_ACTIVITY_TYPE = "activityType"
    const val QR_CODE_COUNTRY_CHANNEL = "countryChannel"
    const val QR_CODE_COUNTRY_TYPE = "countryCode"
    const val QR_CODE_VALID_FROM = "validFrom"
    const val QR_CODE_VALID_TILL = "validTill"

    /**
     * REWARD_ACTIVITY_TYPE and REWARD_ACTIVITY_DATA hold the same strings as QR_CODE_ACTIVITY_TYPE
     * and QR_CODE_ACTIVITY_DATA, so either pair reads the same keys.
     */
    const val EVENT_QR_SCANNED_RESULT = "event_qr_code_scanned_result"
    const val REWARD_PHYSICAL_EVENT = "Physical_Event"
    const val REWARD_DIGITAL_EVENT = "Digital_Event"
    const val REWARD_ACTIVITY_TYPE = "activityType"
    const val REWARD_ACTIVITY_DATA = "activityData"
    const val REWARD_VALID_DATE_FORMAT = "yyyy-MM-dd"
    const val REWARD_PRODUCT_LABEL = "ProductLabel"
    /**
     * This is mutable state on a process-wide singleton. It stays null until a caller assigns it,
     * then keeps that value for the life of the process.
     */
    var eventQRData: String? = null
    const val DELAY_TO_SHOW_KEYBOARD = 100L
}
