package com.se.module.seidms.utils

import java.net.URI

object URLUtils {

    fun getDomainName(url: String): String{
        val uri = URI(url)
        val domain = uri.host
        return if (domain != null && domain.startsWith("www.")) {
            domain.substring(4)
        } else {
            domain ?: ""
        }
    }
}
