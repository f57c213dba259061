/*
 * Holds the name prefixes for string resources for stages and product lines.
 */
package com.se.module.seopportunities.constants

object StringXmlKeyPrefix {
    const val STAGE_PREFIX = "seopportunities_stages"
    const val PRODUCT_LINE_PREFIX = "seopportunities_SEProdLine"
}
