package com.se.module.seequotev2.helper

/**
 * enum class for the images of product parent categories
 */

enum class ProductScopeImage {
    /**
     * Constant names are used as written, including mixed casing and the digit suffix.
     */
    switches_and_sockets_1, SmartHomesolution, ElectricalSwitchboard, Communication
}
