/*
 * Groups a list of key-value rows into a single data item.
 */
package com.se.module.seopportunities.ui.screens.associated_installed_products

import com.se.module.seopportunities.ui.composables.KeyValueListItem

data class AssociatedInstalledProductsDataItem(val keyValueListItems: List<KeyValueListItem>)
