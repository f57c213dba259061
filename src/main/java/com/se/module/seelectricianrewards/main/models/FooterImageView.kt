package com.se.module.seelectricianrewards.main.models

/**
 * Only a visibility flag; unlike DownArrowImageView it carries no image.
 */
data class FooterImageView(
    val show: Boolean
)
