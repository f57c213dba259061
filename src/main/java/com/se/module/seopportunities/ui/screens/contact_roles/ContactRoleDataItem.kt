/*
 * Groups a list of key-value rows into one contact role item.
 */
package com.se.module.seopportunities.ui.screens.contact_roles

import com.se.module.seopportunities.ui.composables.KeyValueListItem

data class ContactRoleDataItem(val keyValueListItems: List<KeyValueListItem>)
