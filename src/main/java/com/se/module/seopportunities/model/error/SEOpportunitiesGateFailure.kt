/*
 * Describes each way the opportunities gate can fail, as string and drawable resource ids that a
 * screen can show as a title, an optional description, an optional icon and an optional action
 * button. Each subtype fixes its ids through the base constructor. Only IncompleteCompanyInfo
 * turns the button on and passes a caller-supplied click handler through. The other cases keep the
 * defaults of no button and a null callback.
 */
package com.se.module.seopportunities.model.error

import com.se.module.seopportunities.R

/**
 * The nullable ids and callback default to null for cases that lack them. showActionButton and
 * actionButtonTextRes are set separately, so a case that wants a labelled button must set both.
 */
sealed class SEOpportunitiesGateFailure(
    val titleRes: Int,
    val descriptionRes: Int? = null,
    val showActionButton: Boolean = false,
    val actionButtonTextRes: Int? = null,
    val iconRes: Int? = null,
    val onActionClick: (() -> Unit)? = null
) {
    /**
     * This is a data class rather than an object because it carries a handler. Equality compares
     * the lambda reference, so two instances with different handlers are unequal. The handler may
     * be null even though showActionButton is true.
     */
    data class IncompleteCompanyInfo(
        val actionClick: (() -> Unit)? = null
    ) : SEOpportunitiesGateFailure(
        titleRes = R.string.seopportunities_error_title_incomplete_info,
        descriptionRes = R.string.seopportunities_error_description_incomplete_info,
        showActionButton = true,
        actionButtonTextRes = R.string.seopportunities_error_button_complete_info,
        iconRes = R.drawable.seopportunities_icon_incomplete_info,
        onActionClick = actionClick
    )

    data object FeatureComingSoon : SEOpportunitiesGateFailure(
        titleRes = R.string.seopportunities_error_title_feature_coming_soon,
        descriptionRes = R.string.seopportunities_error_description_feature_coming_soon,
        iconRes = R.drawable.seopportunities_icon_feature_coming_soon
    )

    /**
     * This case has only a title and an icon, with no description.
     */
    data object NoPermission : SEOpportunitiesGateFailure(
        titleRes = R.string.seopportunities_error_title_no_permission,
        iconRes = R.drawable.seopportunities_icon_error_gate_failed
    )

    data object OpportunityAccepted : SEOpportunitiesGateFailure(
        titleRes = R.string.seopportunities_error_title_opportunity_accepted,
        iconRes = R.drawable.seopportunities_icon_opportunity_accepted
    )

    /**
     * This case uses the same title, description and icon as OpportunityRetracted and stays a
     * separate object only so that callers can tell the two apart.
     */
    data object OpportunityRejected : SEOpportunitiesGateFailure(
        titleRes = R.string.seopportunities_error_title_opportunity_retracted,
        descriptionRes = R.string.seopportunities_error_description_opportunity_retracted_or_rejected,
        iconRes = R.drawable.seopportunities_icon_error_gate_failed

    )

    data object OpportunityRetracted : SEOpportunitiesGateFailure(
        titleRes = R.string.seopportunities_error_title_opportunity_retracted,
        descriptionRes = R.string.seopportunities_error_description_opportunity_retracted_or_rejected,
        iconRes = R.drawable.seopportunities_icon_error_gate_failed
    )
}
