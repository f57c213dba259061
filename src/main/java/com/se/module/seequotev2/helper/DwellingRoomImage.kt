package com.se.module.seequotev2.helper

/**
 * enum class for the images of room
 */

enum class DwellingRoomImage {
    /**
     * Constant names keep their mixed casing; renaming one changes its name() string.
     */
    ConnectedHomesolution, bathroom, kitchen, wc, livingroom, bedroom, outside, parent
}
