package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.InvoicesDetails

/**
 * Captures InvoicesDetails as a runtime Type for GetRewardInvoicesConsumer2 parsing.
 */
class GetRewardInvoicesTypeToken2 : TypeToken<InvoicesDetails>()
