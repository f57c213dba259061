/*
 * Renders installed-product records as a scrolling column of expandable items, one item per
 * record, under a top bar with a back action. The public composable turns each
 * AssociatedInstalledProductsFieldData into an AssociatedInstalledProductsDataItem of seven
 * localized key/value rows. It then hands that list to a private overload that builds the Scaffold
 * and the LazyColumn. Because the conversion reads string resources, it can only run inside
 * composition.
 */
package com.se.module.seopportunities.ui.screens.associated_installed_products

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.se.module.seopportunities.R
import com.se.module.seopportunities.model.response.details.AssociatedInstalledProductsFieldData
import com.se.module.seopportunities.ui.composables.KeyValueListItem
import com.se.module.seopportunities.ui.composables.SEExpandableListItem
import com.se.module.seopportunities.ui.composables.SETopAppBar
import com.se.module.seopportunities.ui.theme.NunitoFontFamily
import com.se.module.seopportunities.ui.theme.SEColorScreenBackground
import com.se.module.seopportunities.utils.safeGet

/**
 * Entry point for other files, since the overload below is private to this file. An empty input
 * list gives a screen with only the top bar and an empty list.
 */
@Composable
fun AssociatedInstalledProductsScreen(controller: NavHostController?,
                                      associatedInstalledProductsFieldData: List<AssociatedInstalledProductsFieldData>) {

    // Runs again on every recomposition of this function because the result is not remembered. It
    // must stay inside composition since the mapper calls stringResource, and the output keeps the
    // input order.
    val list = associatedInstalledProductsFieldData.map { data ->
        data.toAssociatedInstalledProductsDataItem()
    }

    // The named arguments navController and list only match the private overload's parameters, so
    // this call resolves to that overload instead of calling itself.
    AssociatedInstalledProductsScreen(navController = controller, list = list)
}


/**
 * Builds the layout from already-mapped items. The list parameter defaults to empty, so the screen
 * can be called without any data.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AssociatedInstalledProductsScreen(navController: NavHostController?,
                                              list: List<AssociatedInstalledProductsDataItem> = listOf()) {
    // Scaffold passes in paddingValues that account for the top bar. Applying them to the Column
    // keeps the first item from being drawn under the bar.
    Scaffold(
        topBar = {
            SETopAppBar(
                title = stringResource(R.string.seopportunities_detail_installedProducts),
                navigateBack = { navController?.popBackStack() }
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .background(color = SEColorScreenBackground),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The 16dp vertical contentPadding adds space before the first item and after the
                // last one, while spacedBy(4.dp) only adds gaps between items. With two items the
                // column is laid out as 16 + item + 4 + item + 16 dp.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(horizontal = 0.dp, vertical = 16.dp),
                    reverseLayout = false,
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // With key = null each item is identified by its index, so any state held
                    // inside SEExpandableListItem stays with the position rather than with a
                    // particular product. Every item gets the same non-bold Nunito key style.
                    items(items = list, key = null) { item ->
                        SEExpandableListItem(
                            list = item.keyValueListItems,
                            keyTextStyle = TextStyle(
                                fontWeight = FontWeight.Normal,
                                fontFamily = NunitoFontFamily
                            )
                        )
                    }
                }

            }
        }
    )
}


@Composable
private fun AssociatedInstalledProductsFieldData.toAssociatedInstalledProductsDataItem(): AssociatedInstalledProductsDataItem {
    // Each value goes through safeGet before display. The first two rows leave allowMultipleLines
    // at its default, and the remaining five pass false explicitly.
    val listOfKeyValueData = listOf(
        KeyValueListItem(
            key = stringResource(R.string.seopportunities_myopps_device_type),
            value = this.deviceType.safeGet(),
        ),
        KeyValueListItem(
            key = stringResource(R.string.seopportunities_myopps_lifecycle_status),
            value = this.lifeCycleStatus.safeGet(),
        ),
        KeyValueListItem(
            key = stringResource(R.string.seopportunities_myopps_installed_at_account),
            value = this.installedAtAccountName.safeGet(),
            allowMultipleLines = false
        ),
        KeyValueListItem(
            key = stringResource(R.string.seopportunities_myopps_location),
            value = this.location.safeGet(),
            allowMultipleLines = false
        ),
        KeyValueListItem(
            key = stringResource(R.string.seopportunities_myopps_brand),
            value = this.brand.safeGet(),
            allowMultipleLines = false
        ),
        KeyValueListItem(
            key = stringResource(R.string.seopportunities_myopps_product_sku),
            value = this.sku.safeGet(),
            allowMultipleLines = false
        ),
        KeyValueListItem(
            key = stringResource(R.string.seopportunities_myopps_serial_number),
            value = this.serialNumber.safeGet(),
            allowMultipleLines = false
        )

    )

    return AssociatedInstalledProductsDataItem(keyValueListItems = listOfKeyValueData)
}


/**
 * Uses literal keys instead of string resources and fewer rows than the mapper produces. The first
 * item has five rows and the second has six, so the preview shows items of different lengths.
 */
@Composable
@Preview
private fun AssociatedInstalledProductsScreenPreview() {
    // Passing null for the controller works because the back action uses a safe call, so pressing
    // back in the preview does nothing.
    AssociatedInstalledProductsScreen(
        navController = null,
        list = listOf(
            AssociatedInstalledProductsDataItem(
                keyValueListItems = listOf(
                    KeyValueListItem(
                        key = "Device type",
                        value = "Cooling solutions - Room air conditioners",
                    ),
                    KeyValueListItem(
                        key = "Lifecycle status",
                        value = "Scrapped",
                    ),
                    KeyValueListItem(
                        key = "Installed at account",
                        value = "Northwind Holdings Ltd.",
                        allowMultipleLines = false
                    ),
                    KeyValueListItem(
                        key = "Location",
                        value = "NORTHWIND HOLDINGS LTD.",
                        allowMultipleLines = false
                    ),
                    KeyValueListItem(
                        key = "Brand",
                        value = "Acme Corp",
                        allowMultipleLines = false
                    )

                )
            ),
            AssociatedInstalledProductsDataItem(
                keyValueListItems = listOf(
                    KeyValueListItem(
                        key = "Device type",
                        value = "Cooling solutions - Room air conditioners",
                    ),
                    KeyValueListItem(
                        key = "Lifecycle status",
                        value = "Scrapped",
                    ),
                    KeyValueListItem(
                        key = "Installed at account",
                        value = "Northwind Holdings Ltd.",
                        allowMultipleLines = false
                    ),
                    KeyValueListItem(
                        key = "Location",
                        value = "NORTHWIND HOLDINGS LTD.",
                        allowMultipleLines = false
                    ),
                    KeyValueListItem(
                        key = "Brand",
                        value = "Acme Corp",
                        allowMultipleLines = false
                    ),
                    KeyValueListItem(
                        key = "Product SKU",
                        value = "ACSC100",
                        allowMultipleLines = false
                    )
                )
            ),
        )
    )
}
