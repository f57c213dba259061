package com.welvibex.torvaTro.more.workingHours

/**
 * Enum describing start screen origin for
 * displaying the correct working hours usage
 */
enum class WorkingHoursOrigin {
    /**
     * The order matters because ordinals are passed in bundles; 0 is the default.
     */
    LIVE_CHAT,
    CALL_TO_SUPPORT
}
