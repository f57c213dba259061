/*
 * Answer kinds, each paired with a display string in value.
 */
package com.welvibex.torvaTro.base.model

enum class ProfileAnswerType(var value: String) {
    SINGLE("Single"),
    MULTIPLE("Multiple"),
    DROPDOWN("Dropdown"),
    DESCRIPTIVE("Descriptive")
}
