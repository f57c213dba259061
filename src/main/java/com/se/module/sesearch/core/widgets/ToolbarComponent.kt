/*
 * Defaults for the search toolbar's icon size and editable attribute.
 */
package com.se.module.sesearch.core.widgets

const val DEFAULT_VALUE = ""

const val DEFAULT_RIGHT_ICON_SIZE = 22.0f

const val IS_EDITABLE_DEFAULT = true
