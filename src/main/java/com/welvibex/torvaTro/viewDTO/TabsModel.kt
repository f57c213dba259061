/*
 * Pairs a tab's title with the fragment shown for that tab.
 */
package com.welvibex.torvaTro.viewDTO

import androidx.fragment.app.Fragment

data class TabsModel(val title: String, val fragment: Fragment)
