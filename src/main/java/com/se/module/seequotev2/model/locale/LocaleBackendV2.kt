/*
 * A response carrying a file name and its content as a Base64-encoded string, extending ParentRes.
 */
package com.se.module.seequotev2.model.locale

import com.se.module.seequotev2.model.backendV2.ParentRes

data class LocaleBackendV2(
    val fileName: String,
    val fileContentInBase64Format: String
) : ParentRes()
