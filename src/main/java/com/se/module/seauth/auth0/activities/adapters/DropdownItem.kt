package com.se.module.seauth.auth0.activities.adapters

/** One choice of a dropdown: the technical [key] and the text shown, [value]. */
data class DropdownItem(val key: String, val value: String)
