package com.se.module.seopportunities.ui.model

/** A label and its value, e.g. a currency code and its name. */
data class NameValuePair(val name: String, val value: String)
