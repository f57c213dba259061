package com.se.module.seequotev2.helper

/**
 * enum of the implemented room options on the dropdown
 * dropdown menu is a common implementation for both DwellingScreen and WiringDeviceScreen
 * thus it should behave differently
 */

enum class RoomOptions {
    /**
     * DwellingScreen and WiringDeviceScreen share these options, and each screen handles them its
     * own way.
     */
    SELECT, EDIT, COPY, DELETE
}
