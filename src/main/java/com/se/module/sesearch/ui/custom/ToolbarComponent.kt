package com.se.module.sesearch.ui.custom

/**
 * Constants values
 */

// default empty value
internal const val DEFAULT_VALUE = ""

// Value that define the default size of icon
internal const val DEFAULT_RIGHT_ICON_SIZE = 22f

// this will define if the field is editable or not by default
internal const val IS_EDITABLE_DEFAULT = true
