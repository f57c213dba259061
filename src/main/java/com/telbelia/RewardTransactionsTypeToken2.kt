/*
 * Captures RewardTransactions, the same type as RewardTransactionsTypeToken, for
 * RewardTransactionsResponseHandler2.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.RewardTransactions

class RewardTransactionsTypeToken2 : TypeToken<RewardTransactions>()
