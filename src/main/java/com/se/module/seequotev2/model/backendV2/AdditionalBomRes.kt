/*
 * Response holding the returned entries, which default to null, alongside whatever ParentRes
 * carries.
 */
package com.se.module.seequotev2.model.backendV2

data class AdditionalBomRes(
        val additionalBomEntries: List<AdditionalBomEntry>? = null
): ParentRes()
