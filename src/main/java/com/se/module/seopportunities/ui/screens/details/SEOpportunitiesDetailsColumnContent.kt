/*
 * Renders the read-only details of one opportunity as a vertical stack of header/value rows
 * separated by equal spacers. Every value is read from the `opportunityDetails` State, so the rows
 * recompose when the details change. The close-date row's icon sets the shared `showTooltip` flag
 * and the tooltip's dismiss callback clears it, so the icon and the tooltip are tied together only
 * through that one MutableState. When the stage counts as closed, a reason-for-closure row is
 * added and the tooltip is drawn lower to match.
 */
package com.se.module.seopportunities.ui.screens.details

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.se.module.seopportunities.R
import com.se.module.seopportunities.generated.SEOpportunitiesStringKeys
import com.se.module.seopportunities.model.response.details.SEOpportunitiesFieldData
import com.se.module.seopportunities.ui.composables.SEOpportunitiesHeaderWithValueView
import com.se.module.seopportunities.ui.composables.SEOpportunitiesTooltip
import com.se.module.seopportunities.utils.formatDateByLocale
import com.se.module.seopportunities.utils.safeGet
import com.se.module.seopportunities.utils.Utils
import kotlin.collections.joinToString

/**
 * `spaceInBetween` is a dp count used for every gap between rows. `showTooltip` is supplied by the
 * caller, so its value is decided outside this class. `context` is only used to look up the
 * localized stage label.
 */
internal class SEOpportunitiesDetailsColumnContent(
	private val spaceInBetween: Float,
	private val opportunityDetails: State<SEOpportunitiesFieldData>,
	private val showTooltip: MutableState<Boolean>,
	private val context: Context
) {
	/**
	 * Must be called inside a ColumnScope, but it lays its rows out in its own Column with 16dp
	 * padding on all sides.
	 */
	@Composable
	fun ColumnScope.Details() {
		Column(modifier = Modifier.padding(all = 16.dp)) {
			// Name
			SEOpportunitiesHeaderWithValueView(
				header = stringResource(id = R.string.seopportunities_details_lbl_name),
				value = opportunityDetails.value.name
			)

			Spacer(modifier = Modifier.height(spaceInBetween.dp))

			// Account Name
			SEOpportunitiesHeaderWithValueView(
				header = stringResource(id = R.string.seopportunities_details_lbl_account_name),
				value = opportunityDetails.value.accountName
			)

			Spacer(modifier = Modifier.height(spaceInBetween.dp))

			// Type
			SEOpportunitiesHeaderWithValueView(
				header = stringResource(id = R.string.seopportunities_details_lbl_type),
				value = opportunityDetails.value.opptyType
			)

			Spacer(modifier = Modifier.height(spaceInBetween.dp))

			// Currency
			SEOpportunitiesHeaderWithValueView(
				header = stringResource(id = R.string.seopportunities_details_lbl_currency),
				value = opportunityDetails.value.currencyIsoCode
			)

			Spacer(modifier = Modifier.height(spaceInBetween.dp))

			// Destination Country
			SEOpportunitiesHeaderWithValueView(
				header = stringResource(id = R.string.seopportunities_details_lbl_destination_country),
				value = opportunityDetails.value.countryOfDestinationName,
			)

			Spacer(modifier = Modifier.height(spaceInBetween.dp))

			// Source
			SEOpportunitiesHeaderWithValueView(
				header = stringResource(id = R.string.seopportunities_details_lbl_source),
				value = opportunityDetails.value.opportunitySource
			)

			Spacer(modifier = Modifier.height(spaceInBetween.dp))

			// The Box stacks the tooltip over the owner, stage and close-date group, so the
			// tooltip's top padding is measured from the top of the owner row.
			Box() {
				Column() {

					// Owner Name
					SEOpportunitiesHeaderWithValueView(
						header = stringResource(id = R.string.seopportunities_details_lbl_owner_id),
						value = opportunityDetails.value.ownerName
					)

					// The stage label below is found by joining "seopportunities_stages" and the
					// stage with "_", sanitizing the result into a key and resolving it through
					// the Context, with the raw stage also passed to the lookup. For example,
					// stage "Won" gives "seopportunities_stages_Won" before sanitizing.
					Spacer(modifier = Modifier.height(spaceInBetween.dp))

					// Stage
					SEOpportunitiesHeaderWithValueView(
						header = stringResource(id = R.string.seopportunities_details_lbl_stage),
						value = SEOpportunitiesStringKeys.getStringFromKey(
							context,
							SEOpportunitiesStringKeys.sanitizeToKey(
								arrayOf(
									"seopportunities_stages",
									opportunityDetails.value.cpStage.safeGet()
								).joinToString("_")
							), opportunityDetails.value.cpStage
						)
					)

					// This is the same closed-stage test that picks the tooltip offset further
					// down, so the two must change together.
					if (Utils.isStageClosed(opportunityDetails.value.cpStage)) {
						Spacer(modifier = Modifier.height(spaceInBetween.dp))

						SEOpportunitiesHeaderWithValueView(
							header = stringResource(id = R.string.seopportunities_details_lbl_reason_for_closure),
							value = opportunityDetails.value.reasonClosedLost
						)
					}

					Spacer(modifier = Modifier.height(spaceInBetween.dp))

					// A null close date is turned into an empty string before it is formatted for
					// the locale.
					SEOpportunitiesHeaderWithValueView(
						header = stringResource(id = R.string.seopportunities_details_lbl_close_date),
						value = (opportunityDetails.value.closeDate ?: "").formatDateByLocale(),
						icon = ImageVector.vectorResource(id = R.drawable.seopportunities_icon_opp_tooltip),
						onIconClick = {
							showTooltip.value = true
						}
					)
				}


				// The tooltip is drawn only while the flag is true. It starts 48dp in, is 150dp
				// wide, and uses a top offset 55dp larger when the closure row adds height above
				// the close-date row.
				if (showTooltip.value) {
					// Shift the tooltip down when the extra "reason for closure" row is shown
					val offsetY = if (Utils.isStageClosed(opportunityDetails.value.cpStage)) 81.dp else 26.dp

					SEOpportunitiesTooltip(
						modifier = Modifier
							.wrapContentWidth()
							.padding(start = 48.dp, top = offsetY).width(150.dp),
						text = stringResource(id = R.string.seopportunities_details_tooltip_info)
					) {
						// The dismiss callback clears the shared flag, so the next recomposition
						// removes the tooltip.
						showTooltip.value = false
					}
				}
			}

			Spacer(modifier = Modifier.height(spaceInBetween.dp))

			// When both amounts are empty the row shows an empty value and no currency.
			var amount = ""
			// The text is the currency code, a space, then the first non-empty amount, with
			// `pfAmount` taking priority. For example, currency "EUR", `pfAmount` "" and
			// `opportunityAmount` "1200" give "EUR 1200".
			if (opportunityDetails.value.pfAmount.safeGet().isNotEmpty() || opportunityDetails.value.opportunityAmount.safeGet().isNotEmpty()) {
				val sb = StringBuilder()
				sb.append(opportunityDetails.value.currencyIsoCode)
				sb.append(" ")
				opportunityDetails.value.pfAmount.also { pfAmount ->
					if (pfAmount.safeGet().isNotEmpty()) {
						sb.append(opportunityDetails.value.pfAmount.safeGet())
					} else {
						opportunityDetails.value.opportunityAmount.also { amount ->
							if (amount.safeGet().isNotEmpty()) {
								sb.append(opportunityDetails.value.opportunityAmount.safeGet())
							}
						}
					}
				}
				// Only reached when at least one amount is non-empty, so the result always
				// contains an amount after the currency.
				amount = sb.toString()
			}


			// Amount
			SEOpportunitiesHeaderWithValueView(
				header = stringResource(id = R.string.seopportunities_details_lbl_amount),
				value = amount
			)

			Spacer(modifier = Modifier.height(spaceInBetween.dp))

			// Description
			SEOpportunitiesHeaderWithValueView(
				header = stringResource(id = R.string.seopportunities_details_lbl_description),
				value = opportunityDetails.value.description
			)

			// The end-user row is the last one, so no spacer follows it.
			Spacer(modifier = Modifier.height(spaceInBetween.dp))

			// End User Account Name
			SEOpportunitiesHeaderWithValueView(
				header = stringResource(id = R.string.seopportunities_details_lbl_end_user_account_name),
				value = opportunityDetails.value.endCustomerName
			)
		}
	}
}
