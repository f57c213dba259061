/*
 * Captures the TransactionDetails type so Gson can decode into it.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.TransactionDetails

class ActivityTransactionsTypeToken : TypeToken<TransactionDetails>() {
}
