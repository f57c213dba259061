/*
 * Fixed event names used by the Tealium page-view and CTA events.
 */
package com.welvibex.torvaTro.analytics

object TealiumConstants {
    sealed class Event(val event: String) {
        object PAGE_VIEW : Event("page_view")
        object CTA_CLICK : Event("cta_click")
    }
}
