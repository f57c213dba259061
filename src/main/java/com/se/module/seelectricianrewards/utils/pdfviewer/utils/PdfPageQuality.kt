package com.se.module.seelectricianrewards.utils.pdfviewer.utils

/** The width in pixels each PDF page is rendered at. */
enum class PdfPageQuality(val width: Int) {
    QUALITY_720(720),
    QUALITY_1080(1080),
    QUALITY_1440(1440)
}
