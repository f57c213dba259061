/*
 * Passes each received Bundle, which may be null, to the lambda and drops the result code.
 */
package com.se.module.seidms.activities

import android.os.Bundle
import android.os.ResultReceiver

class AuthResultReceiver(private var receiver: (Bundle?) -> Unit): ResultReceiver(null) {
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        receiver(resultData)
    }
}
