/*
 * Gson type token that captures InvoicesDetails for parsing JSON responses.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.InvoicesDetails

class GetActivityInvoicesTypeToken : TypeToken<InvoicesDetails>() {}
