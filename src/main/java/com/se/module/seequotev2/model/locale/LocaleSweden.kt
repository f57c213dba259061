/*
 * Data class that pairs a file name with its content string, as a ParentRes.
 */
package com.se.module.seequotev2.model.locale

import com.se.module.seequotev2.model.sweden.ParentRes

data class LocaleSweden(val fileName: String, val fileContentInBase64Format: String) :
    ParentRes()
