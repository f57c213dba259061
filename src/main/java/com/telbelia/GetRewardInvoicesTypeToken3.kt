package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.RewardInvoices

/**
 * Supplies RewardInvoices' runtime Type to GetRewardInvoicesConsumer3 for Gson parsing.
 */
class GetRewardInvoicesTypeToken3 : TypeToken<RewardInvoices>()
