/*
 * Captures TransactionDetails as the parse target of RewardTransactionsResponseHandler3.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.TransactionDetails

class TransactionDetailsTypeToken : TypeToken<TransactionDetails>()
