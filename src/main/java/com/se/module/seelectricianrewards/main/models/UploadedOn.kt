package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

/**
 * A single show flag, made Serializable so it can be stored in parcels or serialized streams.
 */
data class UploadedOn(
	val show: Boolean
) : Serializable
