/*
 * Names the string values for entity record mapping types as compile-time constants, so they are
 * inlined wherever used.
 */
package com.se.module.seopportunities.model.response.details

object EntityRecordMappingType {
    const val PRM_FIELD_CONFIG = "PRM_FieldConfig"
    const val VCP = "VCP"
    const val PRODUCT_FAMILY = "ProductFamily"
    const val PROGRAM_PRODUCTS = "ProgramProducts"
    /**
     * Several values differ from their constant names, as here and for STAGES and ATTACHMENTS, so
     * compare against the value, not the name.
     */
    const val ASSOCIATED_INSTALLED_PRODUCTS = "InstalledProducts"
    const val PRODUCT_LINE_CATALOG = "ProductLineCatalog"
    const val STAGES = "Opp_Stage"
    const val COUNTRY = "Country"
    const val DETAILS = "Details"
    const val ATTACHMENTS = "ContentDocument"
    const val CONTACT_ROLE = "ContactRole"
    const val OPPORTUNITY_PRODUCT = "OpportunityProduct"
}
