package com.welvibex.torvaTro

import com.welvibex.torvaTro.utils.OpportunityManager

internal fun TorvaTroApplication.initOpportunityModule() {
    // Each call builds a new manager; setup happens in initOpportunityModule.
    OpportunityManager(this).initOpportunityModule()
}
