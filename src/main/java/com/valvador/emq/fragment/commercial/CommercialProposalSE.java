/*
 * Uses BOMCalculation's behaviour unchanged and adds nothing.
 */
package com.valvador.emq.fragment.commercial;

public class CommercialProposalSE extends BOMCalculation {
}
