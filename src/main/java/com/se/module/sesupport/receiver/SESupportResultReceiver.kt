package com.se.module.sesupport.receiver

import android.os.Bundle
import android.os.ResultReceiver
import com.se.module.sesupport.exceptions.SESupportModuleException
import kotlin.Result

/**
 * Class to listen to SESupport actions that will send
 * any errors and action state back to them
 * [receiver] - Function in parent module that will receive and handle result data
 */
class SESupportResultReceiver(
    private var receiver: (Result<Bundle?>) -> Unit
) : ResultReceiver(null) {

    companion object {
        const val SESUPPORT_RESULT_CODE_OK = 0
        const val SESUPPORT_RESULT_CODE_ERROR = 1
        const val SESUPPORT_RESULT_EXTRA_ERROR = "extraError"
        const val SESUPPORT_RESULT_EXTRA_CALLBACK = "resultReceiverExtra"
    }

    /**
     * With a null handler this runs on whichever thread calls send, so receiver must cope with
     * that thread.
     */
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        when (resultCode) {
            SESUPPORT_RESULT_CODE_OK -> {
                receiver(Result.success(resultData))
            }
            SESUPPORT_RESULT_CODE_ERROR -> {
                // A missing or non-Throwable error extra still yields a failure, wrapped in
                // SESupportModuleException.
                val exception: Throwable = (resultData?.getSerializable(SESUPPORT_RESULT_EXTRA_ERROR) as? Throwable) ?: SESupportModuleException("Unknown error sent to SESupportResultReceiver")
                receiver(Result.failure(exception))
            }
            else -> {
                // Unrecognised result codes are treated as success.
                receiver(Result.success(resultData))
            }
        }
    }
}
