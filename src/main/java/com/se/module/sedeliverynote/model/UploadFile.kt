/*
 * Holds the five string fields describing one file to upload, as an immutable value.
 */
package com.se.module.sedeliverynote.model

data class UploadFile(val description: String,
                      val pathOnClient: String,
                      val firstPublishLocationId: String,
                      val networkId: String,val versionData: String
)
