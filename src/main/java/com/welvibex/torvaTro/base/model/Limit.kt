/*
 * Groups limits on file count, file size, total size and invoice name length.
 */
package com.welvibex.torvaTro.base.model

import androidx.annotation.Keep

@Keep
data class Limit(val files: Int,
                 val fileSize: Long,
                 val size: Long,
                 val invoiceNameMaxLength: Int)
