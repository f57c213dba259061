/*
 * Starts the PDF export of an easy label for the fragment's cart. On success it flushes the
 * download status, and on failure it logs the error.
 */
package com.welvibex.torvaTro.projects.share

import com.welvibex.torvaTro.base.model.EasyLabel
import com.welvibex.torvaTro.kinvey.loge
import com.welvibex.torvaTro.projects.EasyLabelManager

internal fun generateEasyLabelPdf(fragment: ShareCartFragment, easyLabel: EasyLabel) {
    // runCatching drops anything thrown synchronously, such as requireActivity failing when the
    // fragment is detached.
    runCatching {
        EasyLabelManager.generatePDF(
            fragment.requireActivity(),
            easyLabel,
            { fragment.flushDownloadStatus() },
            { e -> loge("getEasyLabelEntity generatePDF", e) },
            fragment.cart.name
        )
    }
}
