/*
 * Builds an opportunity manager for this application and starts its module.
 */
package com.welvibex.torvaTro

import com.welvibex.torvaTro.utils.OpportunityManager

internal fun TorvaTroApplication.initOpportunityModuleOnMain() {
    OpportunityManager(this).initOpportunityModule()
}
