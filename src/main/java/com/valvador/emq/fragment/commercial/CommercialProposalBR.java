package com.valvador.emq.fragment.commercial;

/**
 * CommercialProposalBR
 *
 */
public class CommercialProposalBR extends BOMCalculation {
}
