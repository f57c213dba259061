/*
 * Passes each result Bundle to the lambda, substituting an empty Bundle for null and ignoring the
 * result code.
 */
package com.se.module.seidms.activities.receiver

import android.os.Bundle
import android.os.ResultReceiver

class SECIAMResultReceiver(private var receiver: (Bundle) -> Unit): ResultReceiver(null) {
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        receiver(resultData ?: Bundle())
    }
}
