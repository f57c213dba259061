package com.se.module.seelectricianrewards.main.models

/**
 * Only the show flag; equals and copy come from the data class.
 */
data class RightAnswerMessageLabel (val show:Boolean)
