/*
 * Points Gson at TransactionDetails as the parse target for reward-transaction search responses.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.TransactionDetails

class SearchRewardTransactionsTypeToken: TypeToken<TransactionDetails>()
