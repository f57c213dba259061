package com.se.module.sesupport.model.phonecall

/**
 * Common interface used by [CustomerCareContact] and [CustomerCareTeam]
 */
interface SEContactInformation {
    /**
     * Title is always present; info may be null for any entry.
     */
    val title: String
    val info: String?
}
