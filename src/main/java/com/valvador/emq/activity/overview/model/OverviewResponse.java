package com.valvador.emq.activity.overview.model;

/**
 * The priced overview the service returns for a quote.
 */
public class OverviewResponse {
    public ProposalMeaJsonResponse proposal;
}
