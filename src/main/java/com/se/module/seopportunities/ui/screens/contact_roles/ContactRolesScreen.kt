/*
 * Turns contact-role records into display rows and shows them as a scrolling list of expandable
 * entries under a top app bar with a back action. The public composable maps each
 * ContactRoleFieldData to a ContactRoleDataItem holding two key/value pairs: role to contact name,
 * then an email label to the email. It passes that list to a private overload that builds the
 * Scaffold. Back navigation pops the NavHostController stack when one is supplied.
 */
package com.se.module.seopportunities.ui.screens.contact_roles

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.se.module.seopportunities.R
import com.se.module.seopportunities.model.response.details.ContactRoleFieldData
import com.se.module.seopportunities.ui.composables.KeyValueListItem
import com.se.module.seopportunities.ui.composables.SEExpandableListItem
import com.se.module.seopportunities.ui.composables.SETopAppBar
import com.se.module.seopportunities.ui.theme.SEColorScreenBackground
import com.se.module.seopportunities.utils.safeGet

@Composable
fun ContactRolesScreen(
    controller: NavHostController?,
    contactRoleFieldDataList: List<ContactRoleFieldData>
) {
    // The mapping runs inside composition on every recomposition, because toContactRoleDataItem
    // needs stringResource.
    val contactRolesData = contactRoleFieldDataList.map {
        it.toContactRoleDataItem()
    }
    ContactRolesScreen(controller = controller, contactRolesData = contactRolesData)
}

@Composable
private fun ContactRoleFieldData.toContactRoleDataItem(): ContactRoleDataItem {
    // The check below is an exact, case-sensitive string match, so any other role, such as
    // "Secondary Partner Contact", is shown exactly as received.
    var role = role.safeGet()
    // The primary partner contact role is shown with a localized label
    if (role == "Primary Partner Contact") {
        role = stringResource(id = R.string.seopportunities_primarypartnercontact)
    }
    val contactName = contactName.safeGet()
    val contactEmail = contactEmail.safeGet()
    // The order sets the display order: the role row is first and the email row is second.
    val items = mutableListOf<KeyValueListItem>()
    items.add(KeyValueListItem(role, contactName))
    items.add(
        KeyValueListItem(
            stringResource(R.string.seopportunities_myopps_email),
            contactEmail
        )
    )

    return ContactRoleDataItem(items)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ContactRolesScreen(
    controller: NavHostController?,
    contactRolesData: List<ContactRoleDataItem> = emptyList(),
) {
    // If controller is null, as in the preview, the back action does nothing.
    Scaffold(topBar = {
        SETopAppBar(
            title = stringResource(R.string.seopportunities_detail_contactRoles),
            navigateBack = { controller?.popBackStack() }
        )
    },
        content = {
            Column(
                modifier = Modifier
                    .padding(it)
                    .fillMaxSize()
                    .background(SEColorScreenBackground)
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(vertical = 16.dp, horizontal = 0.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    // Each contact role becomes one expandable item, so an empty list shows only
                    // the bar and the background.
                    items(contactRolesData) { data ->
                        SEExpandableListItem(
                            list = data.keyValueListItems
                        )
                    }
                }
            }
        })
}



/**
 * Builds ContactRoleDataItem values directly, which skips the mapping and its string-resource
 * lookups.
 */
@Composable
@Preview
private fun ContactRolesScreenPreview() {
    ContactRolesScreen(
        controller = null,
        contactRolesData = listOf(
            ContactRoleDataItem(listOf(
                KeyValueListItem(key = "Primary Partner Contact", value = "Test Contact"),
                KeyValueListItem(key = "Email", value = "test.contact1@mail.example")
            )),
            ContactRoleDataItem(listOf(
                KeyValueListItem(key = "Secondary Partner Contact", value = "Test Contact"),
                KeyValueListItem(key = "Email", value = "test.contact2@mail.example")
            ))
        )
    )
}
