/*
 * Captures RewardTransactions as the parse target for RewardTransactionsResponseHandler.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.RewardTransactions

class RewardTransactionsTypeToken : TypeToken<RewardTransactions>()
