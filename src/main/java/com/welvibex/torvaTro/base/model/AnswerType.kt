/*
 * Each constant keeps its string label, such as "Single" for SingleSelectable.
 */
package com.welvibex.torvaTro.base.model

enum class AnswerType(var value: String) {
    SingleSelectable("Single"),
    MultiSelectable("Multiple"),
    DropdownSelectable("Dropdown"),
    Descriptive("Descriptive")
}
