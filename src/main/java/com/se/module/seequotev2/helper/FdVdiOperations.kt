package com.se.module.seequotev2.helper

/**
 * enum class to allow to implement the separate view logic for FDScreen & VDIScreen
 * they use the same UI initially with few logical changes post actions which is through this enum
 */

enum class FdVdiOperations {
    /**
     * FDScreen and VDIScreen share this enum, so each value must suit both screens.
     */
    NEXT, PREVIOUS, UPDATE, RESET, DONE
}
