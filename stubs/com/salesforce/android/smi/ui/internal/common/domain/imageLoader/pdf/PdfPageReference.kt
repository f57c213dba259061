// Stand-in for the in-app messaging SDK's PDF page key (the SDK is not served here): one page of a PDF file.
package com.salesforce.android.smi.ui.internal.common.domain.imageLoader.pdf

import java.io.File

data class PdfPageReference(val file: File, val index: Int)
