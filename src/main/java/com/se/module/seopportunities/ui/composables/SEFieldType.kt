/*
 * Names the kinds of field: text, unit, amount and dropdown.
 */
package com.se.module.seopportunities.ui.composables

enum class SEFieldType {
    Text, Unit, Amount, Dropdown
}
