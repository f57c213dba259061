/*
 * Contract for a view that can open a URI in a custom tab.
 */
package com.welvibex.torvaTro.customTab

import android.net.Uri

interface CustomTabStarterMVPView {
    fun openCustomTab(uri: Uri)
}
