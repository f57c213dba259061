package com.se.module.seelectricianrewards.main.models

/**
 * Wraps a single show flag; unlike its siblings, it is not Serializable.
 */
data class UploadIqamaCardLabel(
	val show: Boolean
)
