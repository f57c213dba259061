/*
 * Maps stored integers to edit field kinds; find returns DEFAULT for any unknown value.
 */
package com.welvibex.torvaTro.widget

enum class EditTextType(value: Int) {
    DEFAULT(0), SPINNER(1), AUTOCOMPLETE(2);

    companion object {

        fun find(value: Int): EditTextType = when (value) {
            1 -> SPINNER
            2 -> AUTOCOMPLETE
            else -> DEFAULT
        }
    }
}
