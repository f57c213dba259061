package com.se.module.seelectricianrewards.main.models

/**
 * A data class, so two instances with equal show compare equal.
 */
data class QrCodeProductsLabel(val show: Boolean)
